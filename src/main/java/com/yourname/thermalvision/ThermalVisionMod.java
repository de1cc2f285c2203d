/*
 * Wires the mod into Forge when the loader constructs it. The toggle key is registered through the
 * mod event bus. Client ticks, GUI overlay draws and level render stages on the game event bus go
 * to the state, HUD and world-renderer handlers.
 */
package com.yourname.thermalvision;

import com.yourname.thermalvision.client.ClientThermalVisionState;
import com.yourname.thermalvision.client.ThermalVisionHudOverlay;
import com.yourname.thermalvision.client.ThermalVisionWorldRenderer;

import net.minecraftforge.client.event.RegisterKeyMappingsEvent;
import net.minecraftforge.client.event.RenderGuiOverlayEvent;
import net.minecraftforge.client.event.RenderLevelStageEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.EventPriority;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

@Mod("thermal_vision")
public final class ThermalVisionMod {
    public ThermalVisionMod() {
        IEventBus modBus = FMLJavaModLoadingContext.get().getModEventBus();
        // The key is only registered once RegisterKeyMappingsEvent is posted on the mod bus after
        // construction, so the lambda defers it until then.
        modBus.addListener(EventPriority.NORMAL, false, RegisterKeyMappingsEvent.class,
                event -> event.register(ClientThermalVisionState.TOGGLE_KEY));

        IEventBus forgeBus = MinecraftForge.EVENT_BUS;
        // This listener receives both START and END tick phases, and onClientTick filters them
        // itself.
        forgeBus.addListener(EventPriority.NORMAL, false, TickEvent.ClientTickEvent.class, ClientThermalVisionState::onClientTick);
        forgeBus.addListener(EventPriority.NORMAL, false, RenderGuiOverlayEvent.Post.class, ThermalVisionHudOverlay::render);
        forgeBus.addListener(EventPriority.NORMAL, false, RenderLevelStageEvent.class, ThermalVisionWorldRenderer::render);
    }
}
