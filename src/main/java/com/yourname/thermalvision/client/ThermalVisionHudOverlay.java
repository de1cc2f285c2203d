/*
 * Draws the thermal-vision HUD on top of the hotbar, but only while ClientThermalVisionState
 * reports active. render checks both conditions and takes the screen width and height from the
 * Minecraft instance. It then layers two translucent full-screen tints and a scanline band every
 * four rows, followed by the vignette and finally the header text. The class keeps no state of its
 * own; the countdown comes from ClientThermalVisionState.remainingTicks.
 */
package com.yourname.thermalvision.client;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.network.chat.Component;
import net.minecraftforge.client.event.RenderGuiOverlayEvent;
import net.minecraftforge.client.gui.overlay.VanillaGuiOverlay;

public final class ThermalVisionHudOverlay {
    private static final int COLD_FALLBACK_DARKEN_ARGB = 0x28000000;
    private static final int COLD_FALLBACK_BLUE_ARGB = 0x2410315E;
    private static final int SCANLINE_ARGB = 0x235A9DDE;
    private static final int TEXT_ARGB = 0xFFB7E6FF;
    private static final int HEADER_ARGB = 0x8A020812;
    private static final int VIGNETTE_ARGB = 0xEA000000;
    /**
     * Number of rows and columns inward from each edge that the vignette covers, one per step.
     */
    private static final int VIGNETTE_CURVE_STEPS = 72;

    private ThermalVisionHudOverlay() {
    }

    public static void render(RenderGuiOverlayEvent.Post event) {
        if (!ClientThermalVisionState.isActive()) {
            return;
        }
        // The Post event fires after each overlay, so checking for the hotbar makes the drawing
        // happen once per frame.
        if (event.getOverlay() != VanillaGuiOverlay.HOTBAR.type()) {
            return;
        }

        Minecraft minecraft = Minecraft.m_91087_();
        GuiGraphics graphics = event.getGuiGraphics();
        int width = minecraft.m_91268_().m_85445_();
        int height = minecraft.m_91268_().m_85446_();

        graphics.m_280509_(0, 0, width, height, COLD_FALLBACK_DARKEN_ARGB);
        graphics.m_280509_(0, 0, width, height, COLD_FALLBACK_BLUE_ARGB);
        // Passes a one-row band every fourth row, so rows 0, 4, 8 and so on.
        for (int y = 0; y < height; y += 4) {
            graphics.m_280509_(0, y, width, y + 1, SCANLINE_ARGB);
        }

        // Drawn after the tints so it sits on top of them; the text comes last so the header stays
        // readable.
        drawRoundedVignette(graphics, width, height);

        drawStatusText(minecraft, graphics, width);
    }

    // Darkens the screen edges with insets that grow along a square-root curve, giving rounded corners.
    private static void drawRoundedVignette(GuiGraphics graphics, int width, int height) {
        // At a width of 320, 320/5 = 64 is below the floor, so 96 is used; at 1000 the inset is
        // 200.
        int maxHorizontalInset = Math.max(96, width / 5);
        int maxVerticalInset = Math.max(72, height / 4);
        for (int step = 0; step < VIGNETTE_CURVE_STEPS; step++) {
            float progress = step / (float) (VIGNETTE_CURVE_STEPS - 1);
            float curve = (float) Math.sqrt(progress);
            // The alpha falls off quadratically: 234 at step 0, about 58 at progress 0.5 and 0 at
            // step 71. The cap of 255 is never reached.
            int alpha = Math.min(255, (int) (234.0F * (1.0F - progress) * (1.0F - progress)));
            // Only the alpha byte is set, so the colour is black.
            int color = alpha << 24;

            // The inset is 0 at step 0, so the outermost row spans the full width, and it reaches
            // the maximum inset at the last step.
            int xInset = Math.round(maxHorizontalInset * curve);
            int yInset = Math.round(maxVerticalInset * curve);

            graphics.m_280509_(xInset, step, width - xInset, step + 1, color);
            // Mirrors the top row: step 0 is the bottom row, height-1.
            graphics.m_280509_(xInset, height - step - 1, width - xInset, height - step, color);
            // Left column at x = step; the next call mirrors it at width-step-1.
            graphics.m_280509_(step, yInset, step + 1, height - yInset, color);
            graphics.m_280509_(width - step - 1, yInset, width - step, height - yInset, color);
        }
    }

    private static void drawStatusText(Minecraft minecraft, GuiGraphics graphics, int width) {
        // Rounds ticks up to whole seconds, so 21 ticks gives (21+19)/20 = 2 and 0 ticks gives 0.
        // Below -20 ticks the max keeps the value at 0.
        int seconds = Math.max(0, (ClientThermalVisionState.remainingTicks() + 19) / 20);
        graphics.m_280509_(0, 0, width, 18, HEADER_ARGB);
        graphics.m_280614_(minecraft.f_91062_, Component.m_237113_("THERMAL"), 8, 6, TEXT_ARGB, false);
        graphics.m_280614_(minecraft.f_91062_, Component.m_237113_("USE " + seconds + "s"), 72, 6, TEXT_ARGB, false);
        // The chunk count is a fixed string here and is not computed from any setting.
        graphics.m_280614_(minecraft.f_91062_, Component.m_237113_("6 chunks"), 138, 6, TEXT_ARGB, false);
    }
}
