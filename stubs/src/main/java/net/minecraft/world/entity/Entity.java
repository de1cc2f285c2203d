// Stand-in for Minecraft 1.20.1 / Forge 47 so the mod builds and runs without the game.
package net.minecraft.world.entity;

import net.minecraft.world.phys.AABB;

public class Entity {
    public double f_19790_;
    public double f_19791_;
    public double f_19792_;
    public int f_19797_;
    /**
     * The position is fixed at construction in this stub, so the bounding box and distances never
     * change, unlike the game's entities, which move.
     */
    private final double x;
    private final double y;
    private final double z;
    private final float width;
    private final float height;
    private boolean removed;
    private boolean invisible;

    public Entity(double x, double y, double z, float width, float height) {
        this.x = f_19790_ = x;
        this.y = f_19791_ = y;
        this.z = f_19792_ = z;
        this.width = width;
        this.height = height;
    }

    public double m_20185_() {
        return x;
    }

    public double m_20186_() {
        return y;
    }

    public double m_20189_() {
        return z;
    }

    public AABB m_20191_() {
        return new AABB(x - width / 2.0D, y, z - width / 2.0D, x + width / 2.0D, y + height, z + width / 2.0D);
    }

    public double m_20280_(Entity other) {
        double dx = x - other.x;
        double dy = y - other.y;
        double dz = z - other.z;
        return dx * dx + dy * dy + dz * dz;
    }

    public boolean m_6084_() {
        return !removed;
    }

    public boolean m_213877_() {
        return removed;
    }

    public void discard() {
        removed = true;
    }

    public boolean m_20145_() {
        return invisible;
    }

    public void setInvisible(boolean invisible) {
        this.invisible = invisible;
    }
}
