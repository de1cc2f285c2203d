// Stand-in for Minecraft 1.20.1 / Forge 47 so the mod builds and runs without the game.
package com.mojang.blaze3d.platform;

public final class InputConstants {
    public static final int KEY_V = 86;
}
