/*
 * Client-side setup: init subscribes registerLayerDefinitions to the mod bus, and the type of that
 * method's parameter decides which event it receives.
 */
package com.example.ffpsurvivalfixes;

import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.client.event.EntityRenderersEvent;

public class FFPSurvivalFixesClient {

    public static void init(IEventBus modBus) {
        modBus.addListener(FFPSurvivalFixesClient::registerLayerDefinitions);
    }

    public static void registerLayerDefinitions(EntityRenderersEvent.RegisterLayerDefinitions event) {
    }
}
