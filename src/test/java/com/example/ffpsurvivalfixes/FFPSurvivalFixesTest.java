/*
 * Runs the mod against the stub game and checks what it prints and how an Endo01 moves. A client
 * ModLoader is built once and shared, so its sound events and GUI layers are registered before any
 * test runs. hud() drives the singleton Minecraft client tick by tick and captures the text its
 * layers draw, which the clock, 12 AM and 6 AM tests match. endo01() builds an Endo01 through the
 * Mixin class loader on a chosen Level, so its mode and movement can be ticked and read back.
 */
package com.example.ffpsurvivalfixes;

import static org.junit.jupiter.api.Assertions.*;

import java.io.*;
import java.util.*;

import org.junit.jupiter.api.*;

import com.example.ffpsurvivalfixes.registry.ModSounds;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;
import net.mudhut.ffpackage.level.entity.AbstractEndoEntity;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.fml.ModLoader;

class FFPSurvivalFixesTest {
    static ModLoader client;

    @BeforeAll
    static void load() throws Exception {
        client = new ModLoader(Dist.CLIENT);
    }

    /** What the HUD prints each tick from dayTime on, two frames a tick. */
    static List<String> hud(long dayTime, int ticks) {
        // Entry i holds the output printed after i + 1 ticks, at day time dayTime + i + 1; each
        // call replaces the level and player left on the singleton by an earlier call.
        Minecraft.getInstance().level = new Level(true, dayTime);
        Minecraft.getInstance().player = new LocalPlayer();
        PrintStream out = System.out;
        List<String> printed = new ArrayList<>();
        for (int tick = 0; tick < ticks; tick++) {
            ByteArrayOutputStream frames = new ByteArrayOutputStream();
            System.setOut(new PrintStream(frames));
            Minecraft.getInstance().level.tickTime();
            for (int frame = 0; frame < 2; frame++) client.guiLayers.values().forEach(layer -> layer.render(new GuiGraphics(), null));
            System.setOut(out);
            printed.add(frames.toString());
        }
        return printed;
    }

    static AbstractEndoEntity endo01(Level level, Vec3 stage) throws Exception {
        // Loading through ModLoader.load passes the class through Mixin's transformer, so the
        // mod's mixins apply to it.
        AbstractEndoEntity endo = (AbstractEndoEntity) ModLoader.load("net.mudhut.ffpackage.level.entity.Endo01").getConstructor(Level.class).newInstance(level);
        endo.setSpawnPosition(stage);
        // Starts 3 blocks from the origin along x, facing 45, the values the movement tests
        // measure against.
        endo.absMoveTo(3, 0, 0, 45, 0);
        return endo;
    }

    @Test
    void loadsOnBothSidesWithItsSoundsAndTheHudOnTheClient() throws Exception {
        ModLoader server = new ModLoader(Dist.DEDICATED_SERVER);
        assertEquals("ffpsurvivalfixes:six_am ffpsurvivalfixes:night_start", ModSounds.SIX_AM_SOUND.get().location() + " " + ModSounds.NIGHT_START_SOUND.get().location());
        // One comparison checks three things: both sides register the same sounds, the client has
        // only the fnaf_hud layer and the server has none.
        assertEquals(client.soundEvents.keySet() + "[ffpsurvivalfixes:fnaf_hud][]", server.soundEvents.keySet() + "" + client.guiLayers.keySet() + server.guiLayers.keySet());
    }

    @Test
    void showsTheDayOrNightAndA12HourClock() {
        // Each time is read after one tick from dayTime − 1: 0 shows 6 AM, 18000 opens Night 1 at
        // 12 AM, and 47999 still reads Night 2 at 5 AM.
        Map.of(0L, "Day 1.*6 AM", 6000L, "Day 1.*12 PM", 17999L, "Day 1.*11 PM", 18000L, "Night 1.*12 AM", 47999L, "Night 2.*5 AM").forEach((dayTime, text) ->
                assertTrue(hud(dayTime - 1, 1).get(0).matches("(?s).*\"" + text.replace(".*", "\" at 410,20.*\"") + "\" at 410,32.*"), text));
    }

    @Test
    void twelveAmPlaysOnceAndShowsTheNightFor80TicksButNotOnJoiningAtNight() {
        assertFalse(String.join("", hud(18999, 5)).matches("(?s).*(12:00 AM|Sound).*"));
        // Index i is day time 41801 + i, so index 199 is 42000, the 12 AM that begins Night 2.
        List<String> ticks = hud(41800, 300);
        assertEquals(1, String.join("", ticks).split("Sound ffpsurvivalfixes:night_start plays").length - 1);
        assertTrue(ticks.get(199).matches("(?s)Sound ffpsurvivalfixes:night_start.*\"12:00 AM\" at 56,35 colour 00FFFFFF scale 3.0.*"));
        // Index 278 is the 80th tick counted from 199; by index 279 the banner is gone.
        assertTrue(ticks.get(278).matches("(?s).*\"12:00 AM\" at 56,35 colour 0CFFFFFF.*\"Night 2\" at 59,47 colour 0CFFFFFF.*"));
        assertFalse(ticks.get(279).contains("12:00 AM"));
    }

    @Test
    void sixAmPlaysOnceAndFadesOver160Ticks() {
        // Index 199 reaches 24000: the alpha is 00 there, FF at 239 and 06 at 358, the 160th and
        // last tick shown.
        List<String> ticks = hud(23800, 400);
        // The split text includes the file path, which LocalPlayer prints only when the .ogg
        // exists.
        assertEquals(1, String.join("", ticks).split("Sound ffpsurvivalfixes:six_am plays assets/ffpsurvivalfixes/sounds/six_am.ogg").length - 1);
        assertTrue(ticks.get(199).matches("(?s)Sound ffpsurvivalfixes:six_am.*\"6 AM\" at 68,41 colour 00FFFFFF scale 3.0.*"));
        assertTrue(ticks.get(239).contains("\"6 AM\" at 68,41 colour FFFFFFFF") && ticks.get(358).contains("\"6 AM\" at 68,41 colour 06FFFFFF"));
        assertFalse(ticks.get(359).contains("\"6 AM\" at 68,41"));
    }

    @Test
    void endo01IsInDaytimeModeUntil12Am() throws Exception {
        AbstractEndoEntity evening = endo01(new Level(false, 14000), null), night = endo01(new Level(false, 19000), null);
        // At 14000 the stub level already counts as night, yet Endo01 must stay idle and
        // configurable.
        assertTrue(evening.level().isNight() && evening.shouldBeIdle() && evening.canOpenConfigMenu() && evening.canBeConfigured());
        assertFalse(night.shouldBeIdle() || night.canOpenConfigMenu() || night.canBeConfigured());
    }

    @Test
    void endo01WalksBackToItsStageByDayAndRoamsAtNight() throws Exception {
        Level level = new Level(false, 17900);
        AbstractEndoEntity endo = endo01(level, Vec3.ZERO);
        endo.tick();
        endo.tick();
        // 2.775 is 3 − 2 × 0.1125: two ticks of walking toward the stage at the origin.
        assertEquals(2.775, endo.position().x, 1e-9);
        for (int tick = 0; tick < 6; tick++) endo.tick();
        // A walk toward −x by the stub navigation would set the facing to 90, so 45 means the
        // facing set in endo01 is kept.
        assertEquals(45, endo.getYRot());
        endo.absMoveTo(0, 1, 0, 0, 0);
        // From one block away, a single tick lands it exactly on the stage.
        endo.tick();
        assertEquals(0, endo.position().distanceToSqr(Vec3.ZERO));
        // Ticks the endo at each day time from 17900 through 24000, across the whole night and
        // into the next day.
        for (; level.getDayTime() < 24001; level.tickTime()) endo.tick();
        assertTrue(endo.position().x > 4, "roamed at night, walks back the next day");
    }

    @Test
    void endo01WithoutAStageOrOnTheClientStaysPut() throws Exception {
        for (AbstractEndoEntity endo : List.of(endo01(new Level(false, 1000), null), endo01(new Level(true, 1000), Vec3.ZERO))) {
            endo.tick();
            endo.tick();
            assertEquals(3, endo.position().x);
        }
    }
}
