// Stand-in for Minecraft 1.20.1 / Forge 47 so the mod builds and runs without the game.
package com.mojang.blaze3d.shaders;

public class Uniform {
    private final float[] values;

    public Uniform(float[] values) {
        this.values = values;
    }

    public void m_5985_(float value) {
        values[0] = value;
    }

    public float value() {
        return values[0];
    }
}
