// Stand-in for Minecraft 1.20.1 / Forge 47 so the mod builds and runs without the game.
package com.mojang.blaze3d.vertex;

import com.mojang.blaze3d.systems.RenderSystem;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.resources.ResourceLocation;

/** Records each draw, with the texture bound at unit 0, where the host can read it. */
public final class BufferUploader {
    public static final List<Draw> DRAWS = new ArrayList<>();

    public static void m_231202_(BufferBuilder.RenderedBuffer buffer) {
        DRAWS.add(new Draw(RenderSystem.SHADER_TEXTURES[0], buffer));
    }

    public record Draw(ResourceLocation texture, BufferBuilder.RenderedBuffer buffer) {
    }
}
