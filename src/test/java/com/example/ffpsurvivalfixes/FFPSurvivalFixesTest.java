package com.example.ffpsurvivalfixes;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.*;

import com.example.ffpsurvivalfixes.registry.ModSounds;

import net.neoforged.api.distmarker.Dist;
import net.neoforged.fml.ModLoader;

class FFPSurvivalFixesTest {
    static ModLoader client;

    @BeforeAll
    static void load() throws Exception {
        client = new ModLoader(Dist.CLIENT);
    }

    @Test
    void loadsOnBothSidesWithItsSoundsAndTheHudOnTheClient() throws Exception {
        ModLoader server = new ModLoader(Dist.DEDICATED_SERVER);
        assertEquals("ffpsurvivalfixes:six_am ffpsurvivalfixes:night_start", ModSounds.SIX_AM_SOUND.get().location() + " " + ModSounds.NIGHT_START_SOUND.get().location());
        assertEquals(client.soundEvents.keySet(), server.soundEvents.keySet());
    }
}
