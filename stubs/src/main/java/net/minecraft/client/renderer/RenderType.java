// Stand-in for Minecraft 1.20.1 / Forge 47 so the mod builds and runs without the game.
package net.minecraft.client.renderer;

import com.mojang.blaze3d.vertex.VertexFormat;

public class RenderType {
    private static final RenderType LINES = new RenderType(VertexFormat.Mode.LINES);

    final VertexFormat.Mode mode;

    private RenderType(VertexFormat.Mode mode) {
        this.mode = mode;
    }

    public static RenderType m_110504_() {
        return LINES;
    }
}
