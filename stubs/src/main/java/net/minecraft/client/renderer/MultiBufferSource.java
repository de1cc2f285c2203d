// Stand-in for Minecraft 1.20.1 / Forge 47 so the mod builds and runs without the game.
package net.minecraft.client.renderer;

import com.mojang.blaze3d.vertex.BufferBuilder;
import com.mojang.blaze3d.vertex.BufferUploader;
import com.mojang.blaze3d.vertex.DefaultVertexFormat;
import com.mojang.blaze3d.vertex.VertexConsumer;

import java.util.HashMap;
import java.util.Map;

public interface MultiBufferSource {
    VertexConsumer m_6299_(RenderType type);

    /** Batches by render type; ending a batch records it as a draw with no texture. */
    class BufferSource implements MultiBufferSource {
        private final Map<RenderType, BufferBuilder> batches = new HashMap<>();

        @Override
        public VertexConsumer m_6299_(RenderType type) {
            return batches.computeIfAbsent(type, key -> {
                BufferBuilder builder = new BufferBuilder();
                builder.m_166779_(key.mode, DefaultVertexFormat.f_85820_);
                return builder;
            });
        }

        public void m_109912_(RenderType type) {
            BufferBuilder builder = batches.remove(type);
            if (builder != null) {
                BufferUploader.DRAWS.add(new BufferUploader.Draw(null, builder.m_231175_()));
            }
        }
    }
}
