// Stand-in for Minecraft 1.20.1 / Forge 47 so the mod builds and runs without the game.
package net.minecraft.client.renderer;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.minecraft.world.phys.AABB;

import org.joml.Matrix4f;

public class LevelRenderer {
    /** Writes the box's 12 edges, two vertices each, into the consumer. */
    public static void m_109646_(PoseStack poseStack, VertexConsumer consumer, AABB box,
            float red, float green, float blue, float alpha) {
        Matrix4f matrix = poseStack.m_85850_().m_252922_();
        double[][] bounds = {{box.f_82288_, box.f_82291_}, {box.f_82289_, box.f_82292_}, {box.f_82290_, box.f_82293_}};
        for (int axis = 0; axis < 3; axis++) {
            for (int edge = 0; edge < 4; edge++) {
                for (int end = 0; end < 2; end++) {
                    double[] corner = new double[3];
                    corner[axis] = bounds[axis][end];
                    corner[(axis + 1) % 3] = bounds[(axis + 1) % 3][edge & 1];
                    corner[(axis + 2) % 3] = bounds[(axis + 2) % 3][edge >> 1];
                    // Each vertex gets only a position and a color; the game's version also writes
                    // a normal for every vertex, which its lines format needs.
                    consumer.m_252986_(matrix, (float) corner[0], (float) corner[1], (float) corner[2])
                            .m_85950_(red, green, blue, alpha)
                            .m_5752_();
                }
            }
        }
    }
}
