// Stand-in for Minecraft 1.20.1 / Forge 47 so the mod builds and runs without the game.
package com.mojang.blaze3d.platform;

public final class GlStateManager {
    public enum SourceFactor { SRC_ALPHA }

    public enum DestFactor { ONE }
}
