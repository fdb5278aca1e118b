// Stand-in for the game client: loads the mod as a client, then each tick from the day time given
// advances a client and a server level, ticks an Endo01 and renders the GUI layers, printing it all.
package net.minecraft.client.main;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;
import net.mudhut.ffpackage.level.entity.AbstractEndoEntity;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.fml.ModLoader;

public class Main {
    public static void main(String[] args) throws Exception {
        ModLoader loader = new ModLoader(Dist.CLIENT);
        System.out.println("Sound events " + loader.soundEvents.keySet() + ", GUI layers " + loader.guiLayers.keySet());
        Minecraft mc = Minecraft.getInstance();
        mc.level = new Level(true, Long.parseLong(args[0]));
        mc.player = new LocalPlayer();
        Level serverLevel = new Level(false, mc.level.getDayTime());
        AbstractEndoEntity endo = (AbstractEndoEntity) ModLoader.load("net.mudhut.ffpackage.level.entity.Endo01").getConstructor(Level.class).newInstance(serverLevel);
        endo.setSpawnPosition(Vec3.ZERO);
        endo.absMoveTo(3, 0, 0, 45, 0);
        for (int tick = 1; tick <= Integer.parseInt(args[1]); tick++) {
            mc.level.tickTime();
            serverLevel.tickTime();
            endo.tick();
            System.out.printf("Tick %d, day time %d: Endo01 %.3f blocks from its stage, facing %.0f%s%n", tick, serverLevel.getDayTime(),
                    endo.position().x, endo.getYRot(), endo.position().distanceToSqr(Vec3.ZERO) == 0 ? ", on it" : "");
            GuiGraphics guiGraphics = new GuiGraphics();
            loader.guiLayers.values().forEach(layer -> layer.render(guiGraphics, null));
        }
    }
}
