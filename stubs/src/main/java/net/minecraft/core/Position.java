// Stand-in for Minecraft 1.20.1 / Forge 47 so the mod builds and runs without the game.
package net.minecraft.core;

public interface Position {
    double x();

    double y();

    double z();
}
