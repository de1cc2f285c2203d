// Stand-in for Minecraft 1.20.1 / Forge 47 so the mod builds and runs without the game.
package net.minecraft.world.level.block.state;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.material.FluidState;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.shapes.VoxelShape;

public class BlockState {
    public static final BlockState AIR = new BlockState(true, false, VoxelShape.EMPTY, VoxelShape.EMPTY);
    public static final BlockState STONE = new BlockState(false, true, VoxelShape.BLOCK, VoxelShape.BLOCK);
    /** A full block that lets light through, so it cannot occlude. */
    public static final BlockState GLASS = new BlockState(false, false, VoxelShape.BLOCK, VoxelShape.BLOCK);
    public static final BlockState SLAB;

    static {
        VoxelShape bottomHalf = new VoxelShape(new AABB(0.0D, 0.0D, 0.0D, 1.0D, 0.5D, 1.0D));
        SLAB = new BlockState(false, true, bottomHalf, bottomHalf);
    }

    private final boolean air;
    private final boolean canOcclude;
    private final VoxelShape shape;
    private final VoxelShape occlusionShape;

    public BlockState(boolean air, boolean canOcclude, VoxelShape shape, VoxelShape occlusionShape) {
        this.air = air;
        this.canOcclude = canOcclude;
        this.shape = shape;
        this.occlusionShape = occlusionShape;
    }

    public boolean m_60795_() {
        return air;
    }

    public FluidState m_60819_() {
        // Every state here gives the empty fluid, whereas in the game a waterlogged block reports
        // its water.
        return FluidState.EMPTY;
    }

    public boolean m_60815_() {
        return canOcclude;
    }

    /**
     * The level and position are ignored, so a state has the same shape everywhere.
     */
    public VoxelShape m_60808_(BlockGetter level, BlockPos pos) {
        return shape;
    }

    public VoxelShape m_60768_(BlockGetter level, BlockPos pos) {
        return occlusionShape;
    }
}
