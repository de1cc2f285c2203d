// Stand-in for Minecraft 1.20.1 / Forge 47: plays the game's part with the mod, so its jobs can be seen without the game.
package net.minecraft.client.main;

import com.mojang.blaze3d.vertex.BufferBuilder;
import com.mojang.blaze3d.vertex.BufferUploader;
import com.mojang.blaze3d.vertex.PoseStack;
import com.yourname.thermalvision.ThermalVisionMod;
import com.yourname.thermalvision.client.ClientThermalVisionState;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.client.Camera;
import net.minecraft.client.KeyMapping;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.client.renderer.PostChain;
import net.minecraft.client.resources.sounds.SimpleSoundInstance;
import net.minecraft.client.resources.sounds.SoundInstance;
import net.minecraft.client.sounds.SoundManager;
import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.client.event.RegisterKeyMappingsEvent;
import net.minecraftforge.client.event.RenderGuiOverlayEvent;
import net.minecraftforge.client.event.RenderLevelStageEvent;
import net.minecraftforge.client.gui.overlay.VanillaGuiOverlay;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

import org.joml.Quaternionf;
import org.joml.Vector3f;

public class Main {
    /**
     * Unlike Minecraft's Main, which reads launch options and starts the game client, this main
     * ignores its arguments and runs a scripted session. It builds a stone floor with a stone wall
     * and a glass wall at z=5, places four mobs, constructs the mod and presses its key once. It
     * then posts up to 2000 client ticks, printing each change of state, sound and post effect,
     * and renders full frames at ticks 30 and 1190. It stops once the effect is off and dropped.
     */
    public static void main(String[] args) {
        Minecraft minecraft = new Minecraft(640, 360);
        ClientLevel level = new ClientLevel();
        for (int x = -12; x <= 12; x++) {
            for (int z = -12; z <= 12; z++) {
                level.setBlock(new BlockPos(x, 64, z), BlockState.STONE);
            }
        }
        for (int y = 65; y <= 67; y++) {
            for (int x = -7; x <= -1; x++) {
                level.setBlock(new BlockPos(x, y, 5), BlockState.STONE);
            }
            for (int x = 2; x <= 8; x++) {
                level.setBlock(new BlockPos(x, y, 5), BlockState.GLASS);
            }
        }
        Map<String, LivingEntity> mobs = new LinkedHashMap<>();
        mobs.put("in the open", new LivingEntity(0.5D, 65.0D, 9.5D, 0.6F, 1.95F));
        mobs.put("behind the stone wall", new LivingEntity(-3.5D, 65.0D, 9.5D, 0.6F, 1.95F));
        mobs.put("behind the glass", new LivingEntity(5.5D, 65.0D, 9.5D, 0.6F, 1.95F));
        mobs.put("invisible", new LivingEntity(-0.5D, 65.0D, 3.5D, 0.6F, 1.95F));
        mobs.get("invisible").setInvisible(true);
        LocalPlayer player = new LocalPlayer(0.5D, 65.0D, 0.5D);
        level.addEntity(player);
        mobs.values().forEach(level::addEntity);
        minecraft.f_91073_ = level;
        minecraft.f_91074_ = player;
        Camera camera = new Camera(new Vec3(0.5D, 66.62D, 0.5D), new Quaternionf());
        System.out.println("level: stone floor, stone wall and glass wall at z=5, player at (0.5, 65, 0.5), mobs " + mobs.keySet());

        new ThermalVisionMod();
        RegisterKeyMappingsEvent keys = new RegisterKeyMappingsEvent();
        FMLJavaModLoadingContext.get().getModEventBus().post(keys);
        KeyMapping toggle = keys.keyMappings.get(0);
        System.out.println("mod constructed, key registered: " + toggle.name + " (key code " + toggle.key + ")");

        toggle.press();
        System.out.println("toggle key pressed");
        SoundManager sounds = minecraft.m_91106_();
        boolean wasActive = false;
        String lastEffect = null;
        float lastFade = 0.0F;
        for (int tick = 1; tick <= 2000; tick++) {
            MinecraftForge.EVENT_BUS.post(new TickEvent.ClientTickEvent(TickEvent.Phase.START));
            MinecraftForge.EVENT_BUS.post(new TickEvent.ClientTickEvent(TickEvent.Phase.END));
            boolean active = ClientThermalVisionState.isActive();
            PostChain effect = minecraft.f_91063_.m_109149_();
            String effectName = effect == null ? null : effect.m_110022_();
            float fade = effect == null ? 0.0F : effect.uniform("Fade").value();

            if (active != wasActive) {
                System.out.printf("tick %d: thermal vision %s, %d ticks left%n", tick, active ? "on" : "off",
                        ClientThermalVisionState.remainingTicks());
            }
            report(tick, "played", sounds.played);
            report(tick, "stopped", sounds.stopped);
            if (effectName != null && !effectName.equals(lastEffect)) {
                System.out.printf("tick %d: post effect %s loaded, Fade %.3f%n", tick, effectName, fade);
            } else if (effectName == null && lastEffect != null) {
                System.out.printf("tick %d: post effect dropped after the fade-out%n", tick);
            } else if (fade > 0.9995F && lastFade <= 0.9995F) {
                System.out.printf("tick %d: Fade reached %.3f%n", tick, fade);
            }
            if (tick == 30 || tick == 1190) {
                frame(tick, camera, mobs);
            }
            if (!active && effectName == null) {
                break;
            }
            wasActive = active;
            lastEffect = effectName;
            lastFade = fade;
        }
    }

    private static void report(int tick, String what, List<SoundInstance> sounds) {
        while (!sounds.isEmpty()) {
            SimpleSoundInstance sound = (SimpleSoundInstance) sounds.remove(0);
            System.out.printf("tick %d: sound %s %s (volume %.2f, pitch %.2f%s)%n", tick, what, sound.location(),
                    sound.volume(), sound.pitch(), sound.looping() ? ", looping" : "");
        }
    }

    private static void frame(int tick, Camera camera, Map<String, LivingEntity> mobs) {
        BufferUploader.DRAWS.clear();
        GuiGraphics gui = new GuiGraphics();
        MinecraftForge.EVENT_BUS.post(new RenderLevelStageEvent(RenderLevelStageEvent.Stage.AFTER_ENTITIES, new PoseStack(), camera, 0.5F));
        MinecraftForge.EVENT_BUS.post(new RenderGuiOverlayEvent.Post(VanillaGuiOverlay.HOTBAR.type(), gui));
        System.out.printf("tick %d frame: HUD %s over %d fills%n", tick, gui.strings, gui.fills.size());
        for (BufferUploader.Draw draw : BufferUploader.DRAWS) {
            List<BufferBuilder.Vertex> vertices = draw.buffer().vertices();
            if (draw.texture() == null) {
                System.out.printf("  block contours: %d blue line boxes%n", vertices.size() / 24);
            } else {
                System.out.printf("  %s: %d vertices, on %s%n", draw.texture(), vertices.size(), glowing(vertices, camera, mobs));
            }
        }
    }

    /** The mobs that some quad of the draw is centred on. */
    private static List<String> glowing(List<BufferBuilder.Vertex> vertices, Camera camera, Map<String, LivingEntity> mobs) {
        List<String> names = new ArrayList<>();
        for (int i = 0; i < vertices.size(); i += 4) {
            Vector3f centre = new Vector3f();
            for (int j = i; j < i + 4; j++) {
                centre.add(vertices.get(j).position());
            }
            centre.div(4.0F);
            mobs.forEach((name, mob) -> {
                if (!names.contains(name) && Math.abs(centre.x + camera.m_90583_().f_82479_ - mob.m_20185_()) < 0.01D
                        && Math.abs(centre.z + camera.m_90583_().f_82481_ - mob.m_20189_()) < 0.01D) {
                    names.add(name);
                }
            });
        }
        return names;
    }
}
