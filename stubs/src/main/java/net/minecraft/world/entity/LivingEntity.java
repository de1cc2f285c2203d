// Stand-in for Minecraft 1.20.1 / Forge 47 so the mod builds and runs without the game.
package net.minecraft.world.entity;

public class LivingEntity extends Entity {
    private float health = 20.0F;

    public LivingEntity(double x, double y, double z, float width, float height) {
        super(x, y, z, width, height);
    }

    public void setHealth(float health) {
        this.health = health;
    }

    @Override
    public boolean m_6084_() {
        return super.m_6084_() && health > 0.0F;
    }
}
