/*
 * Declares the mod's two sound events in a deferred register tied to the mod id. The suppliers
 * give a value only after register has attached the register to the mod event bus and registration
 * has run.
 */
package com.example.ffpsurvivalfixes.registry;

import java.util.function.Supplier;

import com.example.ffpsurvivalfixes.FFPSurvivalFixes;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.registries.DeferredRegister;

public class ModSounds {
    public static final DeferredRegister<SoundEvent> SOUND_EVENTS =
            DeferredRegister.create(Registries.SOUND_EVENT, FFPSurvivalFixes.MOD_ID);

    /**
     * The registry path and the sound location match, so this event's id is
     * ffpsurvivalfixes:six_am.
     */
    public static final Supplier<SoundEvent> SIX_AM_SOUND = SOUND_EVENTS.register("six_am",
            () -> SoundEvent.createVariableRangeEvent(ResourceLocation.fromNamespaceAndPath(FFPSurvivalFixes.MOD_ID, "six_am")));

    public static final Supplier<SoundEvent> NIGHT_START_SOUND = SOUND_EVENTS.register("night_start",
            () -> SoundEvent.createVariableRangeEvent(ResourceLocation.fromNamespaceAndPath(FFPSurvivalFixes.MOD_ID, "night_start")));

    /**
     * Must be called while the mod is being built, before the bus fires registry events, as the
     * FFPSurvivalFixes constructor does.
     */
    public static void register(IEventBus eventBus) {
        SOUND_EVENTS.register(eventBus);
    }
}
