package com.example.ffpsurvivalfixes.client;

import com.example.ffpsurvivalfixes.FFPSurvivalFixes;
import com.example.ffpsurvivalfixes.registry.ModSounds;

import java.lang.ref.WeakReference;

import net.minecraft.client.Minecraft;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.Level;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.client.event.RegisterGuiLayersEvent;

@EventBusSubscriber(modid = FFPSurvivalFixes.MOD_ID, value = Dist.CLIENT, bus = EventBusSubscriber.Bus.MOD)
public class FnafHudOverlay {

    /**
     * Static state is shared by every world the client joins; day/night is seeded again per level.
     */
    private static boolean lastWasNight = false;
    private static WeakReference<Level> stateLevel = new WeakReference<>(null);
    /**
     * Render runs many times per game tick; this lets timers and transition checks advance once
     * per tick. Game time stops advancing while paused, so the animations freeze too.
     */
    private static long lastProcessedGameTime = -1;
    private static int sixAmTicksRemaining = 0;
    private static int twelveAmTicksRemaining = 0;

    private static final int SIX_AM_ANIMATION_TICKS = 160; // 8s at 20 TPS
    private static final int TWELVE_AM_ANIMATION_TICKS = 80; // 4s at 20 TPS

    @SubscribeEvent
    public static void registerGuiLayers(RegisterGuiLayersEvent event) {
        event.registerAboveAll(ResourceLocation.fromNamespaceAndPath(FFPSurvivalFixes.MOD_ID, "fnaf_hud"), (guiGraphics, deltaTracker) -> {
            Minecraft mc = Minecraft.getInstance();
            if (mc.player == null || mc.level == null) return;

            Level level = mc.level;
            long dayTime = level.getDayTime();
            // Day counter starts at 1. Example: dayTime 42000 gives night 2 with cycle position
            // 18000, which counts as night.
            long nightNumber = (dayTime / 24000L) + 1L;
            long dayTimeInCycle = dayTime % 24000L;
            long currentGameTime = level.getGameTime();

            // 12 AM is start of night (night is 18000 to 24000)
            boolean currentIsNight = dayTimeInCycle >= 18000L;

            // Seeding from the first rendered frame of each level keeps a player who joins at night
            // from getting the 12 AM animation.
            if (stateLevel.get() != level) {
                lastWasNight = currentIsNight;
                stateLevel = new WeakReference<>(level);
                sixAmTicksRemaining = 0;
                twelveAmTicksRemaining = 0;
            }

            // Deterministic transition detection based on game time
            if (currentGameTime != lastProcessedGameTime) {
                lastProcessedGameTime = currentGameTime;

                // Count down timers if active
                if (sixAmTicksRemaining > 0) sixAmTicksRemaining--;
                if (twelveAmTicksRemaining > 0) twelveAmTicksRemaining--;

                // Trigger 6 AM transition
                if (lastWasNight && !currentIsNight) {
                    // Fires when the cycle wraps from 23999 to 0, which the clock below shows as 6
                    // AM.
                    sixAmTicksRemaining = SIX_AM_ANIMATION_TICKS;
                    if (mc.player != null) {
                        mc.player.playSound(ModSounds.SIX_AM_SOUND.get(), 1.0f, 1.0f);
                    }
                }

                // Trigger 12 AM transition
                if (!lastWasNight && currentIsNight) {
                    twelveAmTicksRemaining = TWELVE_AM_ANIMATION_TICKS;
                    if (mc.player != null) {
                        mc.player.playSound(ModSounds.NIGHT_START_SOUND.get(), 1.0f, 1.0f);
                    }
                }

                // Updated only inside the per-tick block so a transition is seen exactly once.
                lastWasNight = currentIsNight;
            }

            int screenWidth = mc.getWindow().getGuiScaledWidth();
            int screenHeight = mc.getWindow().getGuiScaledHeight();

            // Calculate in-game time
            double mcHours = (dayTimeInCycle / 1000.0 + 6.0) % 24.0;
            int iHours = (int) mcHours;
            int hour12 = iHours % 12;
            // Hours 0 and 12 both read as 12 on a 12-hour clock.
            if (hour12 == 0) hour12 = 12;
            String ampm = (iHours >= 12) ? "PM" : "AM";
            String timeStr = hour12 + " " + ampm;

            // Draw Day/Night Text
            String prefix = currentIsNight ? "Night " : "Day ";
            String nightText = prefix + nightNumber;
            int x = screenWidth - 70;
            int y = 20;

            guiGraphics.drawString(mc.font, nightText, x, y, 0xFFFFFF, true);
            guiGraphics.drawString(mc.font, timeStr, x, y + 12, 0xFFFFFF, true);

            if (sixAmTicksRemaining > 0) {
                // Three-phase animation: Fade In, Hold, Fade Out
                int alpha;
                // Example: remaining 160 gives alpha 0, and 121 gives 39 * 6.375 = 248. From 120
                // down to 41 it holds at 255, and 1 gives 6.
                if (sixAmTicksRemaining > (SIX_AM_ANIMATION_TICKS - 40)) {
                    // Fade in: 0 to 255 over 40 ticks (2s)
                    alpha = (int)((SIX_AM_ANIMATION_TICKS - sixAmTicksRemaining) * 6.375f); // 255/40
                } else if (sixAmTicksRemaining > 40) {
                    // Hold at full alpha for 80 ticks (4s)
                    alpha = 255;
                } else {
                    // Fade out: 255 to 0 over the last 40 ticks (2s)
                    alpha = (int)(sixAmTicksRemaining * 6.375f);
                }
                
                // Clamped so the shift below can never push a value past 0xFF into the sign bit.
                alpha = Math.max(0, Math.min(255, alpha));
                int color = (alpha << 24) | 0xFFFFFF;

                String text = "6 AM";
                // Push and pop keep the 3x scale from leaking into later GUI layers.
                guiGraphics.pose().pushPose();
                float scale = 3.0f;
                guiGraphics.pose().scale(scale, scale, 1.0f);
                
                int textWidth = mc.font.width(text);
                // After scaling, coordinates are in scaled units. Screen size is divided by the
                // scale, while font width is already in those units. Example: width 480 centres at
                // 80.
                int drawX = (int)(screenWidth / 2.0f / scale) - (textWidth / 2);
                int drawY = (int)(screenHeight / 2.0f / scale) - 4;
                
                guiGraphics.drawString(mc.font, text, drawX, drawY, color, false);
                guiGraphics.pose().popPose();
            }

            if (twelveAmTicksRemaining > 0) {
                // Three-phase animation: Fade In (1s), Hold at 100% (2s), Fade Out (1s)
                int alpha;
                // Example: remaining 80 gives alpha 0, and 61 gives 19 * 12.75 = 242. It holds
                // from 60 down to 21, and 20 gives 255.
                if (twelveAmTicksRemaining > (TWELVE_AM_ANIMATION_TICKS - 20)) {
                    // Fade in: 0 to 255 over 20 ticks (1s)
                    alpha = (int)((TWELVE_AM_ANIMATION_TICKS - twelveAmTicksRemaining) * 12.75f); // 255/20
                } else if (twelveAmTicksRemaining > 20) {
                    // Hold at full alpha for 40 ticks (2s)
                    alpha = 255;
                } else {
                    // Fade out: 255 to 0 over the last 20 ticks (1s)
                    alpha = (int)(twelveAmTicksRemaining * 12.75f);
                }

                alpha = Math.max(0, Math.min(255, alpha));
                int color = (alpha << 24) | 0xFFFFFF;
                
                String twelveText = "12:00 AM";
                String nightHeader = "Night " + nightNumber;

                guiGraphics.pose().pushPose();
                float scale = 3.0f;
                guiGraphics.pose().scale(scale, scale, 1.0f);
                
                int textWidth = mc.font.width(twelveText);
                int nightWidth = mc.font.width(nightHeader);
                int drawX = (int)(screenWidth / 2.0f / scale) - (textWidth / 2);
                int drawXNight = (int)(screenWidth / 2.0f / scale) - (nightWidth / 2);
                // Raised by 10 so the time line and the night line 12 units below sit around the
                // centre.
                int drawY = (int)(screenHeight / 2.0f / scale) - 10;

                guiGraphics.drawString(mc.font, twelveText, drawX, drawY, color, false);
                guiGraphics.drawString(mc.font, nightHeader, drawXNight, drawY + 12, color, false);
                
                guiGraphics.pose().popPose();
            }
        });
    }
}
