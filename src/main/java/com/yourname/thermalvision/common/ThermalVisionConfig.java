/*
 * Fixed tuning values for thermal vision: detection range, use duration and cooldowns, entity
 * filters, glow and outline sizes and opacities, block contour colour and extent, and sound
 * levels. All are static final primitives with no shared mutable state, so javac inlines them into
 * any code that reads them, and changing one means recompiling that code too.
 */
package com.yourname.thermalvision.common;

public final class ThermalVisionConfig {
    /**
     * Private, so the class is never instantiated and serves only as a holder of constants.
     */
    private ThermalVisionConfig() {
    }

    public static final int CHUNKS_IN_RANGE = 6;
    public static final int BLOCKS_PER_CHUNK = 16;
    /**
     * Derived rather than typed out, so it follows both factors: 6 chunks times 16 blocks gives 96
     * blocks.
     */
    public static final int DEFAULT_RANGE_BLOCKS = CHUNKS_IN_RANGE * BLOCKS_PER_CHUNK;

    public static final int TOTAL_USE_TICKS = 1200;
    /**
     * Both cooldowns are zero, so they add no wait.
     */
    public static final int COOLDOWN_TICKS = 0;
    public static final int DENIED_COOLDOWN_TICKS = 0;

    public static final boolean IGNORE_INVISIBLE_ENTITIES = true;
    public static final boolean IGNORE_SPECTATORS = true;

    public static final float OUTER_AURA_WIDTH_SCALE = 5.6F;
    public static final float OUTER_AURA_HEIGHT_SCALE = 2.55F;
    public static final float BODY_GLOW_WIDTH_SCALE = 3.15F;
    public static final float BODY_GLOW_HEIGHT_SCALE = 1.62F;
    public static final float HOTSPOT_WIDTH_SCALE = 1.82F;
    public static final float HOTSPOT_HEIGHT_SCALE = 0.88F;
    public static final float HEAD_GLOW_WIDTH_SCALE = 1.4F;
    public static final float HEAD_GLOW_HEIGHT_SCALE = 0.66F;
    public static final float GROUND_GLOW_SCALE = 4.15F;

    /**
     * Each alpha lies between 0 and 1, and the hotspot alone is at the full 1.00.
     */
    public static final float OUTER_AURA_ALPHA = 0.78F;
    public static final float BODY_GLOW_ALPHA = 0.90F;
    public static final float HOTSPOT_ALPHA = 1.00F;
    public static final float HEAD_GLOW_ALPHA = 0.88F;
    public static final float GROUND_GLOW_ALPHA = 0.48F;

    public static final float BODY_OUTLINE_WIDTH_SCALE = 2.30F;
    public static final float BODY_OUTLINE_HEIGHT_SCALE = 1.26F;
    public static final float HEAD_OUTLINE_WIDTH_SCALE = 1.38F;
    public static final float HEAD_OUTLINE_HEIGHT_SCALE = 0.48F;

    public static final float BODY_OUTLINE_ALPHA = 1.00F;
    public static final float HEAD_OUTLINE_ALPHA = 0.98F;

    public static final int BLOCK_CONTOUR_HORIZONTAL_RANGE = 10;
    public static final int BLOCK_CONTOUR_VERTICAL_RANGE = 6;
    /**
     * Colour components use a 0 to 1 scale, matching the alpha beside them.
     */
    public static final float BLOCK_CONTOUR_RED = 0.18F;
    public static final float BLOCK_CONTOUR_GREEN = 0.42F;
    public static final float BLOCK_CONTOUR_BLUE = 0.88F;
    public static final float BLOCK_CONTOUR_ALPHA = 0.44F;
    public static final float BLOCK_CONTOUR_LINE_WIDTH = 1.35F;

    public static final float TOGGLE_ON_SOUND_VOLUME = 0.85F;
    public static final float TOGGLE_ON_SOUND_PITCH = 1.0F;
    public static final float LOOP_SOUND_VOLUME = 0.34F;
    public static final float LOOP_SOUND_PITCH = 1.0F;
    public static final float BREAK_SOUND_VOLUME = 0.95F;
    public static final float BREAK_SOUND_PITCH = 1.0F;
}
