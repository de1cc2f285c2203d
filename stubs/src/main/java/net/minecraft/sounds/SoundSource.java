// Stand-in for Minecraft 1.20.1 / Forge 47 so the mod builds and runs without the game.
package net.minecraft.sounds;

public enum SoundSource {
    MASTER
}
