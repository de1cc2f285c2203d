// Stand-in for Minecraft 1.20.1 / Forge 47 so the mod builds and runs without the game.
package net.minecraft.world.entity.player;

import net.minecraft.world.entity.LivingEntity;

public class Player extends LivingEntity {
    private final boolean spectator;

    public Player(double x, double y, double z, boolean spectator) {
        super(x, y, z, 0.6F, 1.8F);
        this.spectator = spectator;
    }

    public boolean m_5833_() {
        return spectator;
    }
}
