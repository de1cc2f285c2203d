// Stand-in for Minecraft 1.20.1 / Forge 47 so the mod builds and runs without the game.
package net.minecraft.client.renderer;

import net.minecraft.resources.ResourceLocation;

public class GameRenderer {
    private static final ShaderInstance POSITION_COLOR_TEX_LIGHTMAP = new ShaderInstance();

    private PostChain postEffect;

    public static ShaderInstance m_172835_() {
        return POSITION_COLOR_TEX_LIGHTMAP;
    }

    /** Loads the post effect whose JSON is at assets/namespace/path; a missing mod file throws. */
    public void m_109128_(ResourceLocation location) {
        postEffect = new PostChain(location);
    }

    public void m_109086_() {
        postEffect = null;
    }

    public PostChain m_109149_() {
        return postEffect;
    }
}
