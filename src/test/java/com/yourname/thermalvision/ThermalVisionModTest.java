/*
 * Drives the mod end to end against the stub game. A static block constructs the mod and takes its
 * key once for the whole class. Each test gets a fresh Minecraft, one no-world tick to clear
 * static state left by other tests, and a new level holding the local player. Tests press the
 * toggle key and post client ticks, overlay events and an AFTER_ENTITIES render stage on the Forge
 * bus. They then read back the recorded sounds, post effect, HUD fills and strings, and uploaded
 * vertex buffers, where vertex counts stand for shapes: 24 per contour box, 20 per aura and 8 per
 * outline.
 */
package com.yourname.thermalvision;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.mojang.blaze3d.platform.InputConstants;
import com.mojang.blaze3d.vertex.BufferUploader;
import com.mojang.blaze3d.vertex.PoseStack;
import com.yourname.thermalvision.client.ClientThermalVisionState;

import java.util.List;

import net.minecraft.client.Camera;
import net.minecraft.client.CameraType;
import net.minecraft.client.KeyMapping;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.client.resources.sounds.SimpleSoundInstance;
import net.minecraft.client.sounds.SoundManager;
import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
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
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class ThermalVisionModTest {
    /**
     * Every test shares this key, taken from the single registration, because the mod is
     * constructed only once.
     */
    private static final KeyMapping TOGGLE;

    static {
        // Forge constructs the @Mod class once and then posts the key registration on the mod bus.
        new ThermalVisionMod();
        RegisterKeyMappingsEvent keys = new RegisterKeyMappingsEvent();
        FMLJavaModLoadingContext.get().getModEventBus().post(keys);
        TOGGLE = keys.keyMappings.get(0);
    }

    private Minecraft minecraft;
    private ClientLevel level;

    @BeforeEach
    void enterNewWorld() {
        // The newest Minecraft becomes the current instance, so the mod's handlers act on this
        // one.
        minecraft = new Minecraft(320, 240);
        // With no world a tick switches the mod off and drops its effect, whatever an earlier test left.
        tick(1);
        // That tick stops the earlier test's loop sound on this new client's sound manager, so the
        // stopped list is cleared to start empty.
        sounds().stopped.clear();
        level = world();
    }

    @Test
    void startRegistersTheToggleKey() {
        assertEquals("key.thermal_vision.toggle", TOGGLE.name);
        assertEquals(InputConstants.KEY_V, TOGGLE.key);
        assertEquals("key.categories.thermal_vision", TOGGLE.category);
    }

    @Test
    void pressSwitchesOnAtTheEndOfATickWithItsSoundsAndASecondPressSwitchesOff() {
        TOGGLE.press();
        MinecraftForge.EVENT_BUS.post(new TickEvent.ClientTickEvent(TickEvent.Phase.START));
        // START changes nothing, and the switch-on happens on END.
        assertFalse(ClientThermalVisionState.isActive());
        MinecraftForge.EVENT_BUS.post(new TickEvent.ClientTickEvent(TickEvent.Phase.END));
        assertTrue(ClientThermalVisionState.isActive());
        // The indexes follow the order in toggle: the one-shot toggle_on is played before the
        // loop.
        SimpleSoundInstance toggleOn = (SimpleSoundInstance) sounds().played.get(0);
        SimpleSoundInstance loop = (SimpleSoundInstance) sounds().played.get(1);
        assertEquals(new ResourceLocation("thermal_vision", "toggle_on"), toggleOn.location());
        assertFalse(toggleOn.looping());
        assertEquals(new ResourceLocation("thermal_vision", "loop"), loop.location());
        assertTrue(loop.looping());

        press();
        assertFalse(ClientThermalVisionState.isActive());
        // A press off stops only the loop instance.
        assertEquals(List.of(loop), sounds().stopped);
    }

    @Test
    void aUseLasts1200TicksThenBreaksWithItsSound() {
        press();
        // The switch-on tick does not count down, because 1200 is set after the countdown has run.
        // After 1199 more ticks 1 is left, and the next tick reaches 0 and breaks.
        assertEquals(1200, ClientThermalVisionState.remainingTicks());
        tick(1199);
        assertTrue(ClientThermalVisionState.isActive());
        tick(1);
        assertFalse(ClientThermalVisionState.isActive());
        // Index 2 comes after toggle_on and loop, and the sound stopped is that same loop
        // instance.
        assertEquals(new ResourceLocation("thermal_vision", "break"), ((SimpleSoundInstance) sounds().played.get(2)).location());
        assertSame(sounds().played.get(1), sounds().stopped.get(0));
    }

    @Test
    void leavingTheWorldSwitchesOffSilently() {
        press();
        minecraft.f_91073_ = null;
        tick(1);
        assertFalse(ClientThermalVisionState.isActive());
        // No break sound joins the two switch-on sounds, and only the loop is stopped.
        assertEquals(2, sounds().played.size());
        assertEquals(1, sounds().stopped.size());
    }

    @Test
    void postEffectFadesInOver23TicksAndOutOver18ThenIsDropped() {
        press();
        // The switch-on tick plus 22 more makes 23 ticks, by which Fade has reached 1.
        tick(22);
        assertEquals("thermal_vision:shaders/post/thermal_vision.json", minecraft.f_91063_.m_109149_().m_110022_());
        assertEquals(1.0F, fade(), 1.0E-6F);
        // On respawn or a change of dimension the game drops its post effect itself.
        minecraft.f_91063_.m_109086_();
        // One tick later the effect is loaded again and already at full Fade instead of fading in
        // anew.
        tick(1);
        assertEquals(1.0F, fade(), 1.0E-6F);
        press();
        // The switch-off tick plus 16 more makes 17 ticks with some fade left, and the 18th tick
        // drops the effect.
        tick(16);
        assertTrue(fade() > 0.0F);
        tick(1);
        assertNull(minecraft.f_91063_.m_109149_());
    }

    @Test
    void aFailedLoadIsNotRetriedUntilTheNextSwitchOn() {
        Thread thread = Thread.currentThread();
        ClassLoader resources = thread.getContextClassLoader();
        // A class loader with no parent finds no resources, which makes the switch-on tick's
        // effect load fail; the finally block restores the loader for later code.
        thread.setContextClassLoader(new ClassLoader(null) {
        });
        try {
            press();
        } finally {
            thread.setContextClassLoader(resources);
        }
        assertNull(minecraft.f_91063_.m_109149_());
        // The effect is still null after another tick while on, so there is no retry.
        tick(1);
        assertNull(minecraft.f_91063_.m_109149_());
        // Switching off and on again allows a new load, which now succeeds.
        press();
        press();
        assertNotNull(minecraft.f_91063_.m_109149_());
    }

    @Test
    void hudShowsTheStatusOncePerFrame() {
        press();
        GuiGraphics gui = hud(VanillaGuiOverlay.HOTBAR);
        // 1200 ticks at 20 per second show as 60s.
        assertEquals(List.of("THERMAL", "USE 60s", "6 chunks"), gui.strings);
        assertFalse(gui.fills.isEmpty());
    }

    @Test
    void hudDrawsNothingWhileOffOrOnOtherOverlaysAndRoundsSecondsUp() {
        assertTrue(hud(VanillaGuiOverlay.HOTBAR).fills.isEmpty());
        press();
        // Only the HOTBAR overlay event draws, so CROSSHAIR gives no fills even while on.
        assertTrue(hud(VanillaGuiOverlay.CROSSHAIR).fills.isEmpty());
        // 1200 - 1179 leaves 21 ticks, which is 1.05 s and shows rounded up as 2s.
        tick(1179);
        assertEquals("USE 2s", hud(VanillaGuiOverlay.HOTBAR).strings.get(1));
    }

    @Test
    void aMobInSightGetsAnAuraAndAnOutline() {
        press();
        // The mob stands 6 blocks ahead on open ground. Draw 0 is the contour pass, so its aura
        // and outline are draws 1 and 2.
        level.addEntity(mob());
        List<BufferUploader.Draw> draws = frame();
        assertEquals(new ResourceLocation("thermal_vision", "textures/effect/heat_aura.png"), draws.get(1).texture());
        assertEquals(20, draws.get(1).buffer().vertices().size());
        assertEquals(new ResourceLocation("thermal_vision", "textures/effect/heat_outline.png"), draws.get(2).texture());
        assertEquals(8, draws.get(2).buffer().vertices().size());
    }

    @Test
    void onlyAFullOccludingBlockHidesAMobAndNeverItsOwnBlock() {
        press();
        // The three-high column at z=3 lies between the eye and the mob at z=6.5: stone hides the
        // mob, while glass and a slab do not. Stone at z=6 fills the block the mob stands in, so
        // the mob still glows.
        assertEquals(0, glowingWithColumn(BlockState.STONE, 3));
        assertEquals(1, glowingWithColumn(BlockState.GLASS, 3));
        assertEquals(1, glowingWithColumn(BlockState.SLAB, 3));
        assertEquals(1, glowingWithColumn(BlockState.STONE, 6));
    }

    @Test
    void targetsLeaveOutTheInvisibleSpectatorsDeadRemovedFarAndTheFirstPersonPlayer() {
        press();
        LivingEntity invisible = mob();
        invisible.setInvisible(true);
        LivingEntity dead = mob();
        dead.setHealth(0.0F);
        LivingEntity removed = mob();
        removed.discard();
        // Each entity is tried alone in a fresh level. The last one is 96.5 blocks from the camera
        // along z and is left out, while the one at 95.5 counts.
        for (LivingEntity skipped : List.of(invisible, new Player(0.5D, 65.0D, 6.5D, true), dead, removed,
                new LivingEntity(0.5D, 65.0D, 97.0D, 0.6F, 1.95F))) {
            world().addEntity(skipped);
            assertEquals(0, glowing());
        }
        world().addEntity(new LivingEntity(0.5D, 65.0D, 96.0D, 0.6F, 1.95F));
        assertEquals(1, glowing());

        // This level holds only the local player, who is not a target in first person but is in
        // third person.
        world();
        assertEquals(0, glowing());
        minecraft.f_91066_.setCameraType(CameraType.THIRD_PERSON_BACK);
        assertEquals(1, glowing());
    }

    @Test
    void anExposedBlockGetsABlueContour() {
        press();
        level.setBlock(new BlockPos(3, 66, 3), BlockState.STONE);
        List<BufferUploader.Draw> draws = frame();
        assertNull(draws.get(0).texture());
        // Contours are drawn untextured, and 24 vertices make the one box.
        assertEquals(24, draws.get(0).buffer().vertices().size());
        assertArrayEquals(new float[] {0.18F, 0.42F, 0.88F, 0.44F}, draws.get(0).buffer().vertices().get(0).color());
    }

    @Test
    void contoursLeaveOutEnclosedBlocksAndBlocksBeyondTheRadius() {
        press();
        // In this 3x3x3 stone cube the centre block (4, 66, 4) is enclosed, leaving 26 boxes. The
        // block at (10, 70, 5) lies beyond the radius, so the total is 26 * 24 vertices.
        for (int x = 3; x <= 5; x++) {
            for (int y = 65; y <= 67; y++) {
                for (int z = 3; z <= 5; z++) {
                    level.setBlock(new BlockPos(x, y, z), BlockState.STONE);
                }
            }
        }
        level.setBlock(new BlockPos(10, 70, 5), BlockState.STONE);
        assertEquals(26 * 24, frame().get(0).buffer().vertices().size());
    }

    private static void tick(int count) {
        for (int i = 0; i < count; i++) {
            // START then END, as the game posts each client tick.
            MinecraftForge.EVENT_BUS.post(new TickEvent.ClientTickEvent(TickEvent.Phase.START));
            MinecraftForge.EVENT_BUS.post(new TickEvent.ClientTickEvent(TickEvent.Phase.END));
        }
    }

    private static void press() {
        // Queues one click, which the END phase of the following tick reads.
        TOGGLE.press();
        tick(1);
    }

    private SoundManager sounds() {
        return minecraft.m_91106_();
    }

    private float fade() {
        return minecraft.f_91063_.m_109149_().uniform("Fade").value();
    }

    /** A new level holding the local player, at eye height 66.62 in the camera's place. */
    private ClientLevel world() {
        ClientLevel world = new ClientLevel();
        LocalPlayer player = new LocalPlayer(0.5D, 65.0D, 0.5D);
        world.addEntity(player);
        minecraft.f_91073_ = world;
        minecraft.f_91074_ = player;
        return world;
    }

    private static LivingEntity mob() {
        // The mob stands six blocks in front of the player along z and is 0.6 wide and 1.95 tall.
        return new LivingEntity(0.5D, 65.0D, 6.5D, 0.6F, 1.95F);
    }

    private GuiGraphics hud(VanillaGuiOverlay overlay) {
        GuiGraphics gui = new GuiGraphics();
        MinecraftForge.EVENT_BUS.post(new RenderGuiOverlayEvent.Post(overlay.type(), gui));
        return gui;
    }

    /** The draws of one frame: the contour lines first, then the aura and outline passes if any mob is a target. */
    private List<BufferUploader.Draw> frame() {
        BufferUploader.DRAWS.clear();
        // The camera sits at the eye point named in world()'s javadoc, with an identity rotation.
        Camera camera = new Camera(new Vec3(0.5D, 66.62D, 0.5D), new Quaternionf());
        MinecraftForge.EVENT_BUS.post(new RenderLevelStageEvent(RenderLevelStageEvent.Stage.AFTER_ENTITIES, new PoseStack(), camera, 0.0F));
        return BufferUploader.DRAWS;
    }

    /** How many mobs glow: each aura is five quads. */
    private int glowing() {
        List<BufferUploader.Draw> draws = frame();
        // Fewer than two draws means only the contour pass ran, so no mob glows.
        return draws.size() < 2 ? 0 : draws.get(1).buffer().vertices().size() / 20;
    }

    private int glowingWithColumn(BlockState state, int z) {
        ClientLevel world = world();
        world.addEntity(mob());
        // Fills x=0, y 65 to 67 at the given z, in line between the eye and the mob.
        for (int y = 65; y <= 67; y++) {
            world.setBlock(new BlockPos(0, y, z), state);
        }
        return glowing();
    }
}
