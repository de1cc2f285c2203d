// Stand-in for Minecraft 1.20.1 / Forge 47 so the mod builds and runs without the game.
package com.mojang.blaze3d.systems;

import com.mojang.blaze3d.platform.GlStateManager;

import java.util.function.Supplier;

import net.minecraft.client.renderer.ShaderInstance;
import net.minecraft.resources.ResourceLocation;

/** Keeps the render state it is given; nothing is sent to a GPU. */
public final class RenderSystem {
    public static boolean blend;
    public static boolean additiveBlend;
    public static boolean depthTest;
    public static boolean depthMask = true;
    public static boolean cull = true;
    public static float lineWidth = 1.0F;
    public static ShaderInstance shader;
    public static final float[] SHADER_COLOR = {1.0F, 1.0F, 1.0F, 1.0F};
    public static final ResourceLocation[] SHADER_TEXTURES = new ResourceLocation[12];

    public static void enableBlend() {
        blend = true;
    }

    public static void disableBlend() {
        blend = false;
    }

    public static void defaultBlendFunc() {
        additiveBlend = false;
    }

    /**
     * Only whether the pair is SRC_ALPHA, ONE is kept here, whereas Minecraft's
     * RenderSystem.blendFunc passes any pair of factors to OpenGL.
     */
    public static void blendFunc(GlStateManager.SourceFactor source, GlStateManager.DestFactor destination) {
        additiveBlend = source == GlStateManager.SourceFactor.SRC_ALPHA && destination == GlStateManager.DestFactor.ONE;
    }

    public static void enableDepthTest() {
        depthTest = true;
    }

    public static void disableDepthTest() {
        depthTest = false;
    }

    public static void depthMask(boolean mask) {
        depthMask = mask;
    }

    public static void enableCull() {
        cull = true;
    }

    public static void disableCull() {
        cull = false;
    }

    public static void lineWidth(float width) {
        lineWidth = width;
    }

    public static void setShader(Supplier<ShaderInstance> supplier) {
        shader = supplier.get();
    }

    public static void setShaderColor(float red, float green, float blue, float alpha) {
        SHADER_COLOR[0] = red;
        SHADER_COLOR[1] = green;
        SHADER_COLOR[2] = blue;
        SHADER_COLOR[3] = alpha;
    }

    public static void setShaderTexture(int unit, ResourceLocation texture) {
        SHADER_TEXTURES[unit] = texture;
    }
}
