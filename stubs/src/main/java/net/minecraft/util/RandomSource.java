// Stand-in for Minecraft 1.20.1 / Forge 47 so the mod builds and runs without the game.
package net.minecraft.util;

import java.util.Random;

public class RandomSource extends Random {
}
