// Stand-in for Minecraft 1.20.1 / Forge 47 so the mod builds and runs without the game.
package com.mojang.blaze3d.vertex;

public final class DefaultVertexFormat {
    /** Position, colour, texture and lightmap. */
    public static final VertexFormat f_85820_ = new VertexFormat();
}
