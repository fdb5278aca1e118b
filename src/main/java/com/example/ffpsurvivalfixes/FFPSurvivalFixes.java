/*
 * Mod entry point: the constructor gets the mod event bus, registers the sound events on it, and
 * then adds client-only listeners when running on the client.
 */
package com.example.ffpsurvivalfixes;

import com.example.ffpsurvivalfixes.registry.ModSounds;

import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.common.Mod;
import net.neoforged.fml.loading.FMLEnvironment;

@Mod(FFPSurvivalFixes.MOD_ID)
public class FFPSurvivalFixes {

    public static final String MOD_ID = "ffpsurvivalfixes";

    public FFPSurvivalFixes(IEventBus modBus) {
        ModSounds.register(modBus);

        // Client setup runs only on the physical client, so a dedicated server skips it.
        if (FMLEnvironment.dist == Dist.CLIENT) {
            FFPSurvivalFixesClient.init(modBus);
        }
    }
}
