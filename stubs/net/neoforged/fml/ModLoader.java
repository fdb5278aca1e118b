// Stand-in for the NeoForge loader: reads the mods.toml, starts Mixin, finds the annotated classes in
// the mod's class files, builds the mod with its bus and posts the registration events.
package net.neoforged.fml;

import java.net.URL;
import java.nio.file.*;
import java.util.*;
import java.util.stream.Stream;

import org.objectweb.asm.ClassReader;
import org.objectweb.asm.tree.ClassNode;

import com.electronwill.nightconfig.core.Config;
import com.electronwill.nightconfig.toml.TomlParser;

import net.minecraft.client.gui.LayeredDraw;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.*;
import net.neoforged.fml.common.*;
import net.neoforged.fml.loading.*;
import net.neoforged.neoforge.client.event.*;
import net.neoforged.neoforge.registries.RegisterEvent;

public class ModLoader {
    private final IEventBus modBus = BusBuilder.builder().build();
    private final IEventBus gameBus = BusBuilder.builder().build();
    public final Map<ResourceLocation, Object> soundEvents;
    public final Map<ResourceLocation, LayeredDraw.Layer> guiLayers = new LinkedHashMap<>();

    public ModLoader(Dist dist) throws Exception {
        URL modsToml = ModLoader.class.getResource("/META-INF/neoforge.mods.toml");
        Config toml = new TomlParser().parse(modsToml);
        HostMixinService.start(toml.<List<Config>>get("mixins").stream().map(mixin -> mixin.<String>get("config")).toList());
        FMLEnvironment.dist = dist;
        String modId = toml.<List<Config>>get("mods").get(0).get("modId");
        try (Stream<Path> files = Files.walk(Path.of(modsToml.toURI()).getParent().getParent())) {
            for (Path file : (Iterable<Path>) files.filter(f -> f.toString().endsWith(".class"))::iterator) {
                ClassNode node = new ClassNode();
                new ClassReader(Files.readAllBytes(file)).accept(node, ClassReader.SKIP_CODE);
                if (node.visibleAnnotations != null && node.visibleAnnotations.stream().anyMatch(a -> a.desc.startsWith("Lnet/neoforged/fml/common/"))) {
                    Class<?> found = Class.forName(node.name.replace('/', '.'), false, ModLoader.class.getClassLoader());
                    Mod mod = found.getAnnotation(Mod.class);
                    EventBusSubscriber subscriber = found.getAnnotation(EventBusSubscriber.class);
                    if (mod != null && mod.value().equals(modId)) {
                        // Needs a constructor taking only the bus; NeoForge also accepts
                        // ModContainer and Dist parameters.
                        found.getConstructor(IEventBus.class).newInstance(modBus);
                    } else if (subscriber != null && subscriber.modid().equals(modId) && List.of(subscriber.value()).contains(dist)) {
                        (subscriber.bus() == EventBusSubscriber.Bus.MOD ? modBus : gameBus).register(found);
                    }
                }
            }
        }
        // Fires RegisterEvent only for sound events; NeoForge fires it for every registry.
        soundEvents = modBus.post(new RegisterEvent(Registries.SOUND_EVENT)).entries;
        if (dist == Dist.CLIENT) {
            modBus.post(new EntityRenderersEvent.RegisterLayerDefinitions());
            guiLayers.putAll(modBus.post(new RegisterGuiLayersEvent()).layers);
        }
    }

    /** Loads a game class through Mixin's transforming class loader. */
    public static Class<?> load(String name) throws ClassNotFoundException { return Class.forName(name, true, HostMixinService.CLASSES); }
}
