/*
 * Runs a full-screen post-processing effect that fades in and out. Callers set the wanted state
 * with setDesiredActive, and each tick moves fade toward 1 or 0. While fade is visible, tick loads
 * THERMAL_POST_EFFECT; it unloads it once fade is near zero or when either of two Minecraft fields
 * is null. The fade value reaches the shader's "Fade" uniform through a reflective chain: renderer
 * field, then PostChain, then pass list, then effect instance, then uniform getter, then float
 * setter. All state is static, and a load exception sets failed until resetFailureState is called.
 */
package com.yourname.thermalvision.client;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.PostChain;
import net.minecraft.resources.ResourceLocation;

public final class ThermalVisionPostProcessor {
    private static final ResourceLocation THERMAL_POST_EFFECT =
        new ResourceLocation("thermal_vision", "shaders/post/thermal_vision.json");
    private static final String FADE_UNIFORM = "Fade";
    /**
     * 1/23 per tick, so a full fade-in takes 23 ticks; the fade-out step of 1/18 takes 18 ticks.
     */
    private static final float FADE_IN_STEP = 0.04347826F;
    private static final float FADE_OUT_STEP = 0.055555556F;

    /**
     * True only while an effect loaded by this class is believed to be in place; disable relies on
     * it.
     */
    private static boolean loaded;
    private static boolean failed;
    private static boolean desiredActive;
    private static float fade;

    private ThermalVisionPostProcessor() {
    }

    public static void setDesiredActive(boolean shouldBeActive) {
        desiredActive = shouldBeActive;
    }

    public static void tick() {
        Minecraft minecraft = Minecraft.m_91087_();
        boolean canRender = minecraft.f_91073_ != null && minecraft.f_91074_ != null;
        if (!canRender) {
            // Clears the request as well, so once rendering is possible again a caller must call
            // setDesiredActive(true) again.
            desiredActive = false;
            fade = 0.0F;
            disable(minecraft);
            return;
        }

        updateFadeValue();

        // Keeps the effect loaded during the fade-out and unloads it only when fade is effectively
        // zero.
        if (!desiredActive && fade <= 0.001F) {
            disable(minecraft);
            return;
        }

        // Enable does nothing while the loaded effect is still in place, but the uniform is pushed
        // on every call.
        enable(minecraft);
        applyFadeUniform(minecraft);
    }

    /**
     * Lets enable try the load again on the next tick in which the effect is wanted.
     */
    public static void resetFailureState() {
        failed = false;
    }

    private static void updateFadeValue() {
        float target = desiredActive ? 1.0F : 0.0F;
        if (fade < target) {
            // For example, fade 0.98 steps to min(1, 1.0235) = 1, so the value never overshoots
            // its target.
            fade = Math.min(target, fade + FADE_IN_STEP);
        } else if (fade > target) {
            fade = Math.max(target, fade - FADE_OUT_STEP);
        }
    }

    private static void enable(Minecraft minecraft) {
        // The game drops its post effect itself on respawn or a change of dimension; it is loaded again.
        if ((loaded && minecraft.f_91063_.m_109149_() != null) || failed) {
            return;
        }

        try {
            minecraft.f_91063_.m_109128_(THERMAL_POST_EFFECT);
            loaded = true;
        } catch (RuntimeException exception) {
            // Zeroing fade means a later retry starts fading in from 0.
            failed = true;
            fade = 0.0F;
            disable(minecraft);
        }
    }

    private static void disable(Minecraft minecraft) {
        // Unloads only what this class loaded, so the renderer is left alone if the load never
        // happened.
        if (!loaded) {
            return;
        }

        minecraft.f_91063_.m_109086_();
        loaded = false;
    }

    private static void applyFadeUniform(Minecraft minecraft) {
        if (!loaded) {
            return;
        }

        PostChain postChain = findThermalPostChain(minecraft);
        if (postChain == null) {
            return;
        }

        Object uniform = findUniform(postChain, FADE_UNIFORM);
        if (uniform == null) {
            return;
        }

        setFloatUniform(uniform, fade);
    }

    // Scans the game renderer's fields reflectively; prefers the thermal chain, else the first PostChain found.
    private static PostChain findThermalPostChain(Minecraft minecraft) {
        PostChain fallback = null;
        // getDeclaredFields looks only at the renderer's own class, not its superclasses.
        for (Field field : minecraft.f_91063_.getClass().getDeclaredFields()) {
            if (!PostChain.class.isAssignableFrom(field.getType())) {
                continue;
            }

            try {
                field.setAccessible(true);
                Object value = field.get(minecraft.f_91063_);
                if (!(value instanceof PostChain postChain)) {
                    continue;
                }

                if (fallback == null) {
                    fallback = postChain;
                }

                String name = postChain.m_110022_();
                if (name != null && name.contains("thermal_vision")) {
                    return postChain;
                }
            } catch (IllegalAccessException ignored) {
            }
        }

        // May be a PostChain unrelated to thermal vision, and is null if the renderer has none.
        return fallback;
    }

    private static Object findUniform(PostChain postChain, String uniformName) {
        // If no pass list is found, the empty list makes this return null, and no uniform is set.
        for (Object pass : findPostPasses(postChain)) {
            Object effect = findEffectInstance(pass);
            if (effect == null) {
                continue;
            }

            Object uniform = getUniform(effect, uniformName);
            if (uniform != null) {
                return uniform;
            }
        }

        return null;
    }

    // Finds the first non-empty list field whose elements are post passes.
    private static List<?> findPostPasses(PostChain postChain) {
        for (Field field : postChain.getClass().getDeclaredFields()) {
            if (!List.class.isAssignableFrom(field.getType())) {
                continue;
            }

            try {
                field.setAccessible(true);
                Object value = field.get(postChain);
                if (value instanceof List<?> list && !list.isEmpty()) {
                    Object first = list.get(0);
                    // Matches on the class name text, because the pass type is not referenced
                    // directly here.
                    if (first != null && first.getClass().getName().contains("PostPass")) {
                        return list;
                    }
                }
            } catch (IllegalAccessException ignored) {
            }
        }

        return List.of();
    }

    private static Object findEffectInstance(Object pass) {
        for (Field field : pass.getClass().getDeclaredFields()) {
            String typeName = field.getType().getName();
            // The first matching field is returned even if its value is null; findUniform then
            // skips that pass.
            if (typeName.endsWith("EffectInstance") || typeName.endsWith("ShaderInstance")) {
                try {
                    field.setAccessible(true);
                    return field.get(pass);
                } catch (IllegalAccessException ignored) {
                }
            }
        }

        return null;
    }

    // Calls any public String -> *Uniform method on the effect until one returns a uniform.
    private static Object getUniform(Object effect, String uniformName) {
        // getMethods includes inherited public methods, and it returns them in no fixed order.
        for (Method method : effect.getClass().getMethods()) {
            if (method.getParameterCount() != 1 || method.getParameterTypes()[0] != String.class) {
                continue;
            }

            if (!method.getReturnType().getName().endsWith("Uniform")) {
                continue;
            }

            try {
                Object uniform = method.invoke(effect, uniformName);
                if (uniform != null) {
                    return uniform;
                }
            } catch (ReflectiveOperationException ignored) {
            }
        }

        return null;
    }

    // Sets the value through the first public void method taking a single float that succeeds.
    private static void setFloatUniform(Object uniform, float value) {
        for (Method method : uniform.getClass().getMethods()) {
            if (method.getParameterCount() != 1 || method.getParameterTypes()[0] != float.class) {
                continue;
            }
            // Requiring a void return narrows the candidates to setter-shaped methods.
            if (method.getReturnType() != void.class) {
                continue;
            }

            try {
                method.invoke(uniform, value);
                // Stops after the first invoke that does not throw.
                return;
            } catch (ReflectiveOperationException ignored) {
            }
        }
    }
}
