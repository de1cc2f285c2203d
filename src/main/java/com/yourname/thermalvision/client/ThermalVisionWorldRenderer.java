/*
 * Draws a thermal-vision overlay into the world at the after-entities stage while the client state
 * is active. It outlines solid blocks near the camera, then stacks glowing camera-facing quads
 * over nearby living entities. render gathers the targets and gives the pose the negated camera
 * position. It draws block contours through a buffered line render type and, when targets exist,
 * switches to additive blending with depth testing off. It then runs an aura pass and an outline
 * pass and restores the render state. Each entity draw first walks the voxel grid from the camera
 * to three heights on the entity, so a glow appears only if some line reaches it without crossing
 * a fully occluding block.
 */
package com.yourname.thermalvision.client;

import com.mojang.blaze3d.platform.GlStateManager;
import com.mojang.blaze3d.systems.RenderSystem;
import com.mojang.blaze3d.vertex.BufferBuilder;
import com.mojang.blaze3d.vertex.BufferUploader;
import com.mojang.blaze3d.vertex.DefaultVertexFormat;
import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.Tesselator;
import com.mojang.blaze3d.vertex.VertexConsumer;
import com.mojang.blaze3d.vertex.VertexFormat;
import com.yourname.thermalvision.common.ThermalVisionConfig;

import java.util.List;

import net.minecraft.client.Camera;
import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.client.renderer.GameRenderer;
import net.minecraft.client.renderer.LevelRenderer;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.Mth;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.minecraft.world.phys.shapes.VoxelShape;
import net.minecraftforge.client.event.RenderLevelStageEvent;

import org.joml.Matrix4f;
import org.joml.Quaternionf;

/**
 * Holds only static members; the private constructor stops it being instantiated.
 */
public final class ThermalVisionWorldRenderer {

    /**
     * Bound to texture slot 0 by the aura pass; the outline pass binds the second texture instead,
     * so each pass samples only its own image.
     */
    private static final ResourceLocation HEAT_AURA_TEXTURE = new ResourceLocation("thermal_vision", "textures/effect/heat_aura.png");
    private static final ResourceLocation HEAT_OUTLINE_TEXTURE = new ResourceLocation("thermal_vision", "textures/effect/heat_outline.png");

    private ThermalVisionWorldRenderer() {
    }

    /**
     * Called for every level render stage event, but does work only at AFTER_ENTITIES and only
     * while ClientThermalVisionState reports active, so it draws once per frame at most.
     */
    public static void render(RenderLevelStageEvent event) {
        if (!ClientThermalVisionState.isActive()) {
            return;
        }
        if (event.getStage() != RenderLevelStageEvent.Stage.AFTER_ENTITIES) {
            return;
        }

        Minecraft minecraft = Minecraft.m_91087_();
        ClientLevel level = minecraft.f_91073_;
        LocalPlayer localPlayer = minecraft.f_91074_;
        // Both are null outside a loaded world, and every later step reads blocks or entity
        // positions from them.
        if (level == null || localPlayer == null) {
            return;
        }

        PoseStack poseStack = event.getPoseStack();
        Camera camera = event.getCamera();
        Vec3 cameraPos = camera.m_90583_();
        // Targets are collected before any drawing so the entity passes and their state changes
        // can be skipped entirely when the list is empty.
        List<LivingEntity> targets = getTargets(level, localPlayer);

        // This call and the one at the end bracket all drawing and must stay paired, or the pose
        // would leak into later stages.
        poseStack.m_85836_();
        // After this, block and entity code passes plain world coordinates and they land relative
        // to the camera.
        poseStack.m_85837_(-cameraPos.f_82479_, -cameraPos.f_82480_, -cameraPos.f_82481_);

        renderBlockContours(minecraft, level, poseStack, cameraPos);

        if (!targets.isEmpty()) {
            applyThermalRenderState();
            renderAuraPass(level, poseStack, targets, camera, event.getPartialTick());
            renderOutlinePass(level, poseStack, targets, camera, event.getPartialTick());
            restoreThermalRenderState();
        }

        poseStack.m_85849_();
    }

    /**
     * Draws a line box around each nearby block that has a collision-style shape and at least one
     * exposed face, using a shared buffer source flushed once at the end.
     */
    private static void renderBlockContours(
            Minecraft minecraft,
            ClientLevel level,
            PoseStack poseStack,
            Vec3 cameraPos
    ) {
        MultiBufferSource.BufferSource bufferSource = minecraft.m_91269_().m_110104_();
        VertexConsumer contourBuffer = bufferSource.m_6299_(RenderType.m_110504_());
        RenderSystem.enableBlend();
        RenderSystem.defaultBlendFunc();
        RenderSystem.enableDepthTest();
        // Depth writes are off while depth testing stays on, so the lines are hidden by nearer
        // geometry but do not hide each other.
        RenderSystem.depthMask(false);
        RenderSystem.disableCull();
        RenderSystem.lineWidth(ThermalVisionConfig.BLOCK_CONTOUR_LINE_WIDTH);

        BlockPos origin = BlockPos.m_274446_(cameraPos);
        BlockPos.MutableBlockPos pos = new BlockPos.MutableBlockPos();
        int horizontalRadius = ThermalVisionConfig.BLOCK_CONTOUR_HORIZONTAL_RANGE;
        int verticalRadius = ThermalVisionConfig.BLOCK_CONTOUR_VERTICAL_RANGE;
        // The cutoff is a single sphere-like radius from both configured ranges; with a horizontal
        // range of 8 and a vertical range of 4 it is 64 + 16 = 80, so block centres farther than
        // about 8.94 from the camera are skipped even inside the loop box.
        double maxDistanceSqr = horizontalRadius * horizontalRadius + verticalRadius * verticalRadius;

        for (int x = -horizontalRadius; x <= horizontalRadius; x++) {
            for (int y = -verticalRadius; y <= verticalRadius; y++) {
                for (int z = -horizontalRadius; z <= horizontalRadius; z++) {
                    pos.m_122178_(origin.m_123341_() + x, origin.m_123342_() + y, origin.m_123343_() + z);
                    double centerX = pos.m_123341_() + 0.5D - cameraPos.f_82479_;
                    double centerY = pos.m_123342_() + 0.5D - cameraPos.f_82480_;
                    double centerZ = pos.m_123343_() + 0.5D - cameraPos.f_82481_;
                    // Distances use block centres against the exact camera position, not the
                    // rounded origin, so the cutoff moves smoothly as the camera moves within a
                    // block.
                    if (centerX * centerX + centerY * centerY + centerZ * centerZ > maxDistanceSqr) {
                        continue;
                    }

                    BlockState state = level.m_8055_(pos);
                    if (!shouldRenderBlockContour(level, pos, state)) {
                        continue;
                    }

                    // The shape is fetched again here because its bounds are needed;
                    // shouldRenderBlockContour has already rejected empty shapes.
                    VoxelShape shape = state.m_60808_(level, pos);
                    if (shape.m_83281_()) {
                        continue;
                    }
                    AABB bounds = shape.m_83215_();
                    LevelRenderer.m_109646_(
                            poseStack,
                            contourBuffer,
                            bounds.m_82338_(pos),
                            ThermalVisionConfig.BLOCK_CONTOUR_RED,
                            ThermalVisionConfig.BLOCK_CONTOUR_GREEN,
                            ThermalVisionConfig.BLOCK_CONTOUR_BLUE,
                            ThermalVisionConfig.BLOCK_CONTOUR_ALPHA
                    );
                }
            }
        }

        // Flushing after the loop sends every queued line in one batch before the line width,
        // depth mask, culling and blending are reset for whatever renders next.
        bufferSource.m_109912_(RenderType.m_110504_());
        RenderSystem.lineWidth(1.0F);
        RenderSystem.depthMask(true);
        RenderSystem.enableCull();
        RenderSystem.disableBlend();
    }

    /**
     * Rejects air and any block holding a fluid, then any block whose shape is empty, and only
     * then pays for the six-neighbour scan.
     */
    private static boolean shouldRenderBlockContour(ClientLevel level, BlockPos pos, BlockState state) {
        if (state.m_60795_() || !state.m_60819_().m_76178_()) {
            return false;
        }
        if (state.m_60808_(level, pos).m_83281_()) {
            return false;
        }
        return hasExposedFace(level, pos);
    }

    /**
     * Checks the six neighbours in Direction order and returns on the first one that is air, fails
     * m_60815_, or has a shape that Block.m_49916_ rejects; a block enclosed on all sides returns
     * false and gets no contour.
     */
    private static boolean hasExposedFace(ClientLevel level, BlockPos pos) {
        BlockPos.MutableBlockPos neighbor = new BlockPos.MutableBlockPos();
        for (Direction direction : Direction.values()) {
            neighbor.m_122159_(pos, direction);
            BlockState neighborState = level.m_8055_(neighbor);
            if (neighborState.m_60795_() || !neighborState.m_60815_()) {
                return true;
            }
            VoxelShape faceShape = neighborState.m_60768_(level, neighbor);
            if (!Block.m_49916_(faceShape)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Binds the aura texture, starts a quad buffer, appends every target's aura quads and uploads
     * them in one draw; it relies on applyThermalRenderState having set the shader beforehand.
     */
    private static void renderAuraPass(
            ClientLevel level,
            PoseStack poseStack,
            List<LivingEntity> targets,
            Camera camera,
            float partialTick
    ) {
        RenderSystem.setShaderTexture(0, HEAT_AURA_TEXTURE);
        BufferBuilder buffer = Tesselator.m_85913_().m_85915_();
        buffer.m_166779_(VertexFormat.Mode.QUADS, DefaultVertexFormat.f_85820_);

        for (LivingEntity target : targets) {
            renderTargetAura(level, poseStack, buffer, target, camera, partialTick);
        }

        BufferUploader.m_231202_(buffer.m_231175_());
    }

    /**
     * Same buffer cycle as the aura pass but with the outline texture; running it second draws
     * outlines on top of the auras.
     */
    private static void renderOutlinePass(
            ClientLevel level,
            PoseStack poseStack,
            List<LivingEntity> targets,
            Camera camera,
            float partialTick
    ) {
        RenderSystem.setShaderTexture(0, HEAT_OUTLINE_TEXTURE);
        BufferBuilder buffer = Tesselator.m_85913_().m_85915_();
        buffer.m_166779_(VertexFormat.Mode.QUADS, DefaultVertexFormat.f_85820_);

        for (LivingEntity target : targets) {
            renderTargetOutline(level, poseStack, buffer, target, camera, partialTick);
        }

        BufferUploader.m_231202_(buffer.m_231175_());
    }

    /**
     * The blend factors SRC_ALPHA and ONE make each quad add its alpha-weighted colour to the
     * frame, so overlapping glows brighten instead of covering each other. Depth testing is off,
     * so glows on visible targets draw over whatever lies in front of them.
     */
    private static void applyThermalRenderState() {
        RenderSystem.setShader(GameRenderer::m_172835_);
        RenderSystem.setShaderColor(1.0F, 1.0F, 1.0F, 1.0F);
        RenderSystem.enableBlend();
        RenderSystem.blendFunc(
                GlStateManager.SourceFactor.SRC_ALPHA,
                GlStateManager.DestFactor.ONE
        );
        RenderSystem.disableDepthTest();
        RenderSystem.depthMask(false);
        RenderSystem.disableCull();
    }

    /**
     * Puts back depth, culling and the default blend function, and resets the shader colour for
     * later renderers.
     */
    private static void restoreThermalRenderState() {
        RenderSystem.depthMask(true);
        RenderSystem.enableDepthTest();
        RenderSystem.enableCull();
        RenderSystem.defaultBlendFunc();
        RenderSystem.disableBlend();
        RenderSystem.setShaderColor(1.0F, 1.0F, 1.0F, 1.0F);
    }

    /**
     * Uses a box built from the player's bounds and DEFAULT_RANGE_BLOCKS as a coarse query, then
     * applies an exact squared-distance test in the predicate; a range of 32 gives a limit of
     * 1024.
     */
    private static List<LivingEntity> getTargets(ClientLevel level, Player localPlayer) {
        double maxDistance = ThermalVisionConfig.DEFAULT_RANGE_BLOCKS;
        AABB searchBox = localPlayer.m_20191_().m_82400_(maxDistance);
        return level.m_6443_(
                LivingEntity.class,
                searchBox,
                entity -> isValidTarget(entity, localPlayer, maxDistance * maxDistance)
        );
    }

    /**
     * Filters in order: the local player only when the camera option check returns true, then
     * entities that fail the liveness checks, then those failing m_20145_, then spectator players,
     * and finally those beyond the squared range.
     */
    private static boolean isValidTarget(LivingEntity entity, Player localPlayer, double maxDistanceSqr) {
        if (entity == localPlayer && Minecraft.m_91087_().f_91066_.m_92176_().m_90612_()) {
            return false;
        }
        if (!entity.m_6084_() || entity.m_213877_()) {
            return false;
        }
        if (entity.m_20145_()) {
            return false;
        }
        if (entity instanceof Player player && player.m_5833_()) {
            return false;
        }
        return entity.m_20280_(localPlayer) <= maxDistanceSqr;
    }

    private static void renderTargetAura(
            ClientLevel level,
            PoseStack poseStack,
            BufferBuilder buffer,
            LivingEntity entity,
            Camera camera,
            float partialTick
    ) {
        // The box is interpolated so the glow follows the entity between ticks instead of jumping
        // once per tick.
        AABB bb = interpolatedBox(entity, partialTick);
        if (!hasThermalLineOfSight(level, camera.m_90583_(), bb)) {
            return;
        }
        Vec3 center = bb.m_82399_();
        // Small entities are raised to at least 0.7 tall and 0.45 wide so their glow stays
        // visible; a 0.5-tall box is treated as 0.7.
        double height = Math.max(bb.m_82376_(), 0.7D);
        double width = Math.max(Math.max(bb.m_82362_(), bb.m_82385_()), 0.45D);
        // The pulse is 0.9 plus a tenth of the Mth.m_14031_ result for the entity's tick count
        // plus partial tick, scaled by 0.22, and it scales only the outer aura.
        float pulse = 0.9F + 0.1F * Mth.m_14031_((entity.f_19797_ + partialTick) * 0.22F);

        // Four billboards are stacked at 52, 56, 70 and 90 percent of the height, with green
        // rising toward the hotspot; for a 1.8-tall box the head glow sits 1.62 above the base.
        renderCameraBillboard(
                poseStack,
                buffer,
                camera.m_253121_(),
                center.f_82479_,
                bb.f_82289_ + height * 0.52D,
                center.f_82481_,
                (float) width * ThermalVisionConfig.OUTER_AURA_WIDTH_SCALE * pulse,
                (float) height * ThermalVisionConfig.OUTER_AURA_HEIGHT_SCALE * pulse,
                1.0F,
                0.30F,
                0.02F,
                ThermalVisionConfig.OUTER_AURA_ALPHA
        );
        renderCameraBillboard(
                poseStack,
                buffer,
                camera.m_253121_(),
                center.f_82479_,
                bb.f_82289_ + height * 0.56D,
                center.f_82481_,
                (float) width * ThermalVisionConfig.BODY_GLOW_WIDTH_SCALE,
                (float) height * ThermalVisionConfig.BODY_GLOW_HEIGHT_SCALE,
                1.0F,
                0.58F,
                0.04F,
                ThermalVisionConfig.BODY_GLOW_ALPHA
        );
        renderCameraBillboard(
                poseStack,
                buffer,
                camera.m_253121_(),
                center.f_82479_,
                bb.f_82289_ + height * 0.70D,
                center.f_82481_,
                (float) width * ThermalVisionConfig.HOTSPOT_WIDTH_SCALE,
                (float) height * ThermalVisionConfig.HOTSPOT_HEIGHT_SCALE,
                1.0F,
                0.92F,
                0.14F,
                ThermalVisionConfig.HOTSPOT_ALPHA
        );
        renderCameraBillboard(
                poseStack,
                buffer,
                camera.m_253121_(),
                center.f_82479_,
                bb.f_82289_ + height * 0.90D,
                center.f_82481_,
                (float) width * ThermalVisionConfig.HEAD_GLOW_WIDTH_SCALE,
                (float) height * ThermalVisionConfig.HEAD_GLOW_HEIGHT_SCALE,
                1.0F,
                0.78F,
                0.08F,
                ThermalVisionConfig.HEAD_GLOW_ALPHA
        );
        // The flat ground glow sits 0.035 above the box bottom to avoid sharing a plane with the
        // floor.
        renderHorizontalGlow(
                poseStack,
                buffer,
                center.f_82479_,
                bb.f_82289_ + 0.035D,
                center.f_82481_,
                (float) width * ThermalVisionConfig.GROUND_GLOW_SCALE,
                1.0F,
                0.28F,
                0.02F,
                ThermalVisionConfig.GROUND_GLOW_ALPHA
        );
    }

    /**
     * Draws two outline billboards per visible target, body at half height and head at 88 percent,
     * with the same size clamps and line-of-sight rule as the aura.
     */
    private static void renderTargetOutline(
            ClientLevel level,
            PoseStack poseStack,
            BufferBuilder buffer,
            LivingEntity entity,
            Camera camera,
            float partialTick
    ) {
        AABB bb = interpolatedBox(entity, partialTick);
        if (!hasThermalLineOfSight(level, camera.m_90583_(), bb)) {
            return;
        }
        Vec3 center = bb.m_82399_();
        double height = Math.max(bb.m_82376_(), 0.7D);
        double width = Math.max(Math.max(bb.m_82362_(), bb.m_82385_()), 0.45D);

        renderCameraBillboard(
                poseStack,
                buffer,
                camera.m_253121_(),
                center.f_82479_,
                bb.f_82289_ + height * 0.50D,
                center.f_82481_,
                (float) width * ThermalVisionConfig.BODY_OUTLINE_WIDTH_SCALE,
                (float) height * ThermalVisionConfig.BODY_OUTLINE_HEIGHT_SCALE,
                1.0F,
                0.64F,
                0.04F,
                ThermalVisionConfig.BODY_OUTLINE_ALPHA
        );
        renderCameraBillboard(
                poseStack,
                buffer,
                camera.m_253121_(),
                center.f_82479_,
                bb.f_82289_ + height * 0.88D,
                center.f_82481_,
                (float) width * ThermalVisionConfig.HEAD_OUTLINE_WIDTH_SCALE,
                (float) height * ThermalVisionConfig.HEAD_OUTLINE_HEIGHT_SCALE,
                1.0F,
                0.96F,
                0.28F,
                ThermalVisionConfig.HEAD_OUTLINE_ALPHA
        );
    }

    /**
     * Samples three points on the entity's vertical axis, middle first, then 86 percent and 18
     * percent of the height; for a 1.8-tall box these are 0.9, 1.548 and 0.324 above the base. Any
     * clear line is enough.
     */
    private static boolean hasThermalLineOfSight(ClientLevel level, Vec3 cameraPos, AABB bb) {
        Vec3 center = bb.m_82399_();
        double height = Math.max(bb.m_82376_(), 0.7D);

        if (hasUnblockedThermalLine(level, cameraPos, new Vec3(center.f_82479_, bb.f_82289_ + height * 0.50D, center.f_82481_))) {
            return true;
        }
        if (hasUnblockedThermalLine(level, cameraPos, new Vec3(center.f_82479_, bb.f_82289_ + height * 0.86D, center.f_82481_))) {
            return true;
        }
        return hasUnblockedThermalLine(level, cameraPos, new Vec3(center.f_82479_, bb.f_82289_ + height * 0.18D, center.f_82481_));
    }

    // Walks the voxel grid from one point to the other and stops at the first fully occluding block.
    private static boolean hasUnblockedThermalLine(ClientLevel level, Vec3 from, Vec3 to) {
        Vec3 delta = to.m_82546_(from);
        double distance = delta.m_82553_();
        // Coincident points are treated as visible, which also avoids dividing by zero when
        // normalising.
        if (distance < 0.001D) {
            return true;
        }

        Vec3 direction = delta.m_82490_(1.0D / distance);
        // The starting cell is never tested for occlusion, so a camera inside a solid block can
        // still see out.
        BlockPos startPos = BlockPos.m_274446_(from);
        BlockPos targetPos = BlockPos.m_274446_(to);
        int blockX = startPos.m_123341_();
        int blockY = startPos.m_123342_();
        int blockZ = startPos.m_123343_();

        // An axis with zero direction gets step 0, and the helpers then give it infinite distances
        // so the walk never picks it.
        int stepX = sign(direction.f_82479_);
        int stepY = sign(direction.f_82480_);
        int stepZ = sign(direction.f_82481_);

        // These hold the distance along the ray to the next grid plane on each axis; tDelta holds
        // the distance between successive planes.
        double tMaxX = firstBoundaryDistance(from.f_82479_, direction.f_82479_, stepX);
        double tMaxY = firstBoundaryDistance(from.f_82480_, direction.f_82480_, stepY);
        double tMaxZ = firstBoundaryDistance(from.f_82481_, direction.f_82481_, stepZ);
        double tDeltaX = stepDistance(direction.f_82479_, stepX);
        double tDeltaY = stepDistance(direction.f_82480_, stepY);
        double tDeltaZ = stepDistance(direction.f_82481_, stepZ);
        // Caps the walk at the Manhattan length plus a margin of 8; from (0,0,0) to (3,1.5,0.2)
        // that is ceil(4.7) + 8 = 13 steps.
        int maxSteps = Math.max(
                1,
                (int) Math.ceil(Math.abs(to.f_82479_ - from.f_82479_) + Math.abs(to.f_82480_ - from.f_82480_)
                        + Math.abs(to.f_82481_ - from.f_82481_)) + 8
        );
        BlockPos.MutableBlockPos checkPos = new BlockPos.MutableBlockPos();

        for (int i = 0; i < maxSteps; i++) {
            double traveled;
            // Stepping across the nearest boundary keeps the visited cells exactly those the
            // segment passes through; ties favour X, then Y.
            if (tMaxX <= tMaxY && tMaxX <= tMaxZ) {
                blockX += stepX;
                traveled = tMaxX;
                tMaxX += tDeltaX;
            } else if (tMaxY <= tMaxZ) {
                blockY += stepY;
                traveled = tMaxY;
                tMaxY += tDeltaY;
            } else {
                blockZ += stepZ;
                traveled = tMaxZ;
                tMaxZ += tDeltaZ;
            }

            // A boundary beyond the segment end means the endpoint was reached with no blocker.
            if (traveled > distance) {
                return true;
            }
            // The target cell is accepted before its block is tested, so the block holding the
            // sample point never hides it.
            if (blockX == targetPos.m_123341_() && blockY == targetPos.m_123342_() && blockZ == targetPos.m_123343_()) {
                return true;
            }

            checkPos.m_122178_(blockX, blockY, blockZ);
            if (blocksThermal(level, checkPos)) {
                return false;
            }
        }
        // Running out of steps counts as visible.
        return true;
    }

    /**
     * Air, blocks holding fluid, and blocks failing m_60815_ let the line pass; otherwise the
     * block occludes only if Block.m_49916_ accepts its shape.
     */
    private static boolean blocksThermal(ClientLevel level, BlockPos pos) {
        BlockState state = level.m_8055_(pos);
        if (state.m_60795_() || !state.m_60819_().m_76178_()) {
            return false;
        }
        if (!state.m_60815_()) {
            return false;
        }
        return Block.m_49916_(state.m_60768_(level, pos));
    }

    private static int sign(double value) {
        if (value > 0.0D) {
            return 1;
        }
        if (value < 0.0D) {
            return -1;
        }
        return 0;
    }

    /**
     * Returns how far along the unit ray the first grid plane lies; origin 2.3 with direction 0.5
     * gives (3 - 2.3) / 0.5 = 1.4, and with direction -0.5 gives 0.3 / 0.5 = 0.6.
     */
    private static double firstBoundaryDistance(double origin, double direction, int step) {
        if (step > 0) {
            return (Math.floor(origin) + 1.0D - origin) / direction;
        }
        if (step < 0) {
            return (origin - Math.floor(origin)) / -direction;
        }
        return Double.POSITIVE_INFINITY;
    }

    /**
     * Crossing one whole cell takes 1 / |direction|, so direction 0.5 gives 2.0.
     */
    private static double stepDistance(double direction, int step) {
        return step == 0 ? Double.POSITIVE_INFINITY : Math.abs(1.0D / direction);
    }

    /**
     * Builds a width by height quad centred on the given point and turned by the camera rotation,
     * so it always faces the viewer; the pose change is undone before returning.
     */
    private static void renderCameraBillboard(
            PoseStack poseStack,
            BufferBuilder buffer,
            Quaternionf cameraRotation,
            double x,
            double y,
            double z,
            float width,
            float height,
            float red,
            float green,
            float blue,
            float alpha
    ) {
        poseStack.m_85836_();
        poseStack.m_85837_(x, y, z);
        poseStack.m_252781_(cameraRotation);
        Matrix4f matrix = poseStack.m_85850_().m_252922_();

        float halfWidth = width * 0.5F;
        float halfHeight = height * 0.5F;

        // Vertices run counter-clockwise from bottom-left, and the bottom edge gets v = 1 so the
        // texture appears upright.
        addThermalVertex(buffer, matrix, -halfWidth, -halfHeight, 0.0F, 0.0F, 1.0F, red, green, blue, alpha);
        addThermalVertex(buffer, matrix, halfWidth, -halfHeight, 0.0F, 1.0F, 1.0F, red, green, blue, alpha);
        addThermalVertex(buffer, matrix, halfWidth, halfHeight, 0.0F, 1.0F, 0.0F, red, green, blue, alpha);
        addThermalVertex(buffer, matrix, -halfWidth, halfHeight, 0.0F, 0.0F, 0.0F, red, green, blue, alpha);

        poseStack.m_85849_();
    }

    /**
     * Unlike the billboard this works on the current matrix without a local pose change, placing
     * the corners directly around the given world point in the horizontal plane.
     */
    private static void renderHorizontalGlow(
            PoseStack poseStack,
            BufferBuilder buffer,
            double x,
            double y,
            double z,
            float diameter,
            float red,
            float green,
            float blue,
            float alpha
    ) {
        Matrix4f matrix = poseStack.m_85850_().m_252922_();
        float half = diameter * 0.5F;
        float centerX = (float) x;
        float centerY = (float) y;
        float centerZ = (float) z;

        addThermalVertex(buffer, matrix, centerX - half, centerY, centerZ - half, 0.0F, 0.0F, red, green, blue, alpha);
        addThermalVertex(buffer, matrix, centerX + half, centerY, centerZ - half, 1.0F, 0.0F, red, green, blue, alpha);
        addThermalVertex(buffer, matrix, centerX + half, centerY, centerZ + half, 1.0F, 1.0F, red, green, blue, alpha);
        addThermalVertex(buffer, matrix, centerX - half, centerY, centerZ + half, 0.0F, 1.0F, red, green, blue, alpha);
    }

    /**
     * The calls must follow this exact sequence, because the buffer expects position, colour,
     * texture and light data in the order of the format the pass began with.
     */
    private static void addThermalVertex(
            BufferBuilder buffer,
            Matrix4f matrix,
            float x,
            float y,
            float z,
            float u,
            float v,
            float red,
            float green,
            float blue,
            float alpha
    ) {
        // 15728880 is the full-brightness packed lightmap value
        buffer.m_252986_(matrix, x, y, z)
                .m_85950_(red, green, blue, alpha)
                .m_7421_(u, v)
                .m_85969_(15728880)
                .m_5752_();
    }

    /**
     * Blends the fields f_19790_, f_19791_ and f_19792_ with the current coordinates by
     * partialTick, then shifts the current box by the difference.
     */
    private static AABB interpolatedBox(Entity entity, float partialTick) {
        double x = Mth.m_14139_(partialTick, entity.f_19790_, entity.m_20185_());
        double y = Mth.m_14139_(partialTick, entity.f_19791_, entity.m_20186_());
        double z = Mth.m_14139_(partialTick, entity.f_19792_, entity.m_20189_());
        return entity.m_20191_().m_82386_(x - entity.m_20185_(), y - entity.m_20186_(), z - entity.m_20189_());
    }
}
