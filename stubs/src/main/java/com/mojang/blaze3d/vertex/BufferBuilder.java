// Stand-in for Minecraft 1.20.1 / Forge 47 so the mod builds and runs without the game.
package com.mojang.blaze3d.vertex;

import java.util.ArrayList;
import java.util.List;

import org.joml.Matrix4f;
import org.joml.Vector3f;

/** Keeps each vertex, its position transformed by the given matrix, with colour, uv and light. */
public class BufferBuilder implements VertexConsumer {
    private final List<Vertex> vertices = new ArrayList<>();
    private VertexFormat.Mode mode;
    private Vector3f position;
    private final float[] color = new float[4];
    private float u;
    private float v;
    private int light;

    /**
     * The format argument is ignored here and a second begin simply restarts, whereas Minecraft's
     * BufferBuilder.begin throws when it is already building.
     */
    public void m_166779_(VertexFormat.Mode mode, VertexFormat format) {
        this.mode = mode;
        vertices.clear();
    }

    @Override
    public VertexConsumer m_252986_(Matrix4f matrix, float x, float y, float z) {
        position = matrix.transformPosition(x, y, z, new Vector3f());
        return this;
    }

    @Override
    public VertexConsumer m_85950_(float red, float green, float blue, float alpha) {
        color[0] = red;
        color[1] = green;
        color[2] = blue;
        color[3] = alpha;
        return this;
    }

    @Override
    public VertexConsumer m_7421_(float u, float v) {
        this.u = u;
        this.v = v;
        return this;
    }

    @Override
    public VertexConsumer m_85969_(int packedLight) {
        light = packedLight;
        return this;
    }

    @Override
    public void m_5752_() {
        vertices.add(new Vertex(position, color.clone(), u, v, light));
    }

    public RenderedBuffer m_231175_() {
        RenderedBuffer buffer = new RenderedBuffer(mode, List.copyOf(vertices));
        vertices.clear();
        return buffer;
    }

    public record Vertex(Vector3f position, float[] color, float u, float v, int light) {
    }

    public record RenderedBuffer(VertexFormat.Mode mode, List<Vertex> vertices) {
    }
}
