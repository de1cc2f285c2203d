// Stand-in for Minecraft 1.20.1 / Forge 47 so the mod builds and runs without the game.
package net.minecraft.world.level.block;

import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.shapes.VoxelShape;

public class Block {
    /** True only for the full unit cube. */
    public static boolean m_49916_(VoxelShape shape) {
        if (shape.m_83281_()) {
            return false;
        }
        AABB box = shape.m_83215_();
        return box.f_82288_ == 0.0D && box.f_82289_ == 0.0D && box.f_82290_ == 0.0D
                && box.f_82291_ == 1.0D && box.f_82292_ == 1.0D && box.f_82293_ == 1.0D;
    }
}
