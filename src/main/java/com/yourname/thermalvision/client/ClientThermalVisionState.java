/*
 * Holds the effect's client-side on/off state in static fields and advances it once per client
 * tick, in the END phase. Each tick runs down the cooldown first, then the remaining use, then
 * reads queued presses of the toggle key. Last, it hands the result to ThermalVisionPostProcessor
 * and ticks that processor. Switching on starts a timed use with a one-shot sound and a looping
 * sound. Ending a use, by a press or by timeout, stops the loop and starts a cooldown, while
 * losing the world or player only stops it.
 */
package com.yourname.thermalvision.client;

import com.mojang.blaze3d.platform.InputConstants;
import com.yourname.thermalvision.common.ThermalVisionConfig;

import net.minecraft.client.KeyMapping;
import net.minecraft.client.Minecraft;
import net.minecraft.client.resources.sounds.SimpleSoundInstance;
import net.minecraft.client.resources.sounds.SoundInstance;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraftforge.event.TickEvent;

public final class ClientThermalVisionState {
    public static final KeyMapping TOGGLE_KEY =
        new KeyMapping("key.thermal_vision.toggle", InputConstants.KEY_V, "key.categories.thermal_vision");

    private static final SoundEvent TOGGLE_ON = SoundEvent.m_262824_(new ResourceLocation("thermal_vision", "toggle_on"));
    private static final SoundEvent BREAK = SoundEvent.m_262824_(new ResourceLocation("thermal_vision", "break"));
    private static final ResourceLocation LOOP = new ResourceLocation("thermal_vision", "loop");

    private static boolean active;
    private static int remainingTicks;
    private static int cooldownTicks;
    private static SoundInstance loopSound;

    private ClientThermalVisionState() {
    }

    public static boolean isActive() {
        return active;
    }

    public static int remainingTicks() {
        return remainingTicks;
    }

    public static void onClientTick(TickEvent.ClientTickEvent event) {
        // Both phases are posted each tick, so acting only on END keeps a press from taking effect
        // twice or early.
        if (event.phase != TickEvent.Phase.END) {
            return;
        }

        Minecraft minecraft = Minecraft.m_91087_();
        if (minecraft.f_91073_ == null || minecraft.f_91074_ == null) {
            // Leaving the world ends the use without the break sound.
            switchOff(minecraft);
        } else {
            if (cooldownTicks > 0) {
                cooldownTicks--;
            }
            // The use is counted down before presses are read, so it lasts TOTAL_USE_TICKS ticks.
            if (active && --remainingTicks <= 0) {
                // The break sound starts before endUse, which stops only the loop, so the one-shot
                // break plays out.
                play(minecraft, SimpleSoundInstance.m_119755_(
                        BREAK, ThermalVisionConfig.BREAK_SOUND_PITCH, ThermalVisionConfig.BREAK_SOUND_VOLUME));
                endUse(minecraft);
            }
            // Each queued click toggles once, so two clicks read in one tick switch on and
            // straight back off.
            while (TOGGLE_KEY.m_90859_()) {
                toggle(minecraft);
            }
        }

        // This runs even with no world, so after switchOff the processor still gets the off state
        // and can fade out and drop the effect.
        ThermalVisionPostProcessor.setDesiredActive(active);
        ThermalVisionPostProcessor.tick();
    }

    private static void toggle(Minecraft minecraft) {
        if (active) {
            endUse(minecraft);
            return;
        }
        // A press during cooldown only raises the cooldown to at least DENIED_COOLDOWN_TICKS, and
        // Math.max never shortens a longer wait.
        if (cooldownTicks > 0) {
            cooldownTicks = Math.max(cooldownTicks, ThermalVisionConfig.DENIED_COOLDOWN_TICKS);
            return;
        }

        active = true;
        remainingTicks = ThermalVisionConfig.TOTAL_USE_TICKS;
        play(minecraft, SimpleSoundInstance.m_119755_(
                TOGGLE_ON, ThermalVisionConfig.TOGGLE_ON_SOUND_PITCH, ThermalVisionConfig.TOGGLE_ON_SOUND_VOLUME));
        // A looping instance on MASTER with attenuation NONE at relative 0,0,0 plays at one level
        // wherever the player is; it is kept so switchOff stops exactly it.
        loopSound = new SimpleSoundInstance(LOOP, SoundSource.MASTER, ThermalVisionConfig.LOOP_SOUND_VOLUME,
                ThermalVisionConfig.LOOP_SOUND_PITCH, SoundInstance.m_235150_(), true, 0, SoundInstance.Attenuation.NONE,
                0.0D, 0.0D, 0.0D, true);
        play(minecraft, loopSound);
        // As the tests check, a failed effect load is tried again only after a new switch-on,
        // which this reset allows.
        ThermalVisionPostProcessor.resetFailureState();
    }

    /**
     * Suppose a use ends at tick N with cooldown C. The decrement runs before presses, so tick N+1
     * reads presses with C-1 left, and tick N+C is the first where a press can switch on.
     */
    private static void endUse(Minecraft minecraft) {
        switchOff(minecraft);
        cooldownTicks = ThermalVisionConfig.COOLDOWN_TICKS;
    }

    /**
     * This can run every tick while out of a world, because a null loopSound stops nothing. Unlike
     * endUse, it leaves cooldownTicks unchanged.
     */
    private static void switchOff(Minecraft minecraft) {
        active = false;
        remainingTicks = 0;
        if (loopSound != null) {
            minecraft.m_91106_().m_120399_(loopSound);
            loopSound = null;
        }
    }

    private static void play(Minecraft minecraft, SoundInstance sound) {
        minecraft.m_91106_().m_120367_(sound);
    }
}
