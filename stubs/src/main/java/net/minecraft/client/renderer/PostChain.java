// Stand-in for Minecraft 1.20.1 / Forge 47 so the mod builds and runs without the game.
package net.minecraft.client.renderer;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.mojang.blaze3d.shaders.Uniform;

import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import net.minecraft.resources.ResourceLocation;

/** A post effect built from the passes of its JSON, read through the thread's context class loader. */
public class PostChain {
    private final String name;
    private final List<PostPass> passes = new ArrayList<>();

    public PostChain(ResourceLocation location) {
        name = location.toString();
        for (JsonElement pass : readJson(location).getAsJsonArray("passes")) {
            ResourceLocation program = new ResourceLocation(pass.getAsJsonObject().get("name").getAsString());
            passes.add(new PostPass(new EffectInstance(program)));
        }
    }

    public String m_110022_() {
        return name;
    }

    /** The named uniform of the first pass whose program has it, or null. */
    public Uniform uniform(String uniformName) {
        for (PostPass pass : passes) {
            Uniform uniform = pass.effect.m_108952_(uniformName);
            if (uniform != null) {
                return uniform;
            }
        }
        return null;
    }

    static JsonObject readJson(ResourceLocation location) {
        return JsonParser.parseString(new String(read(location), StandardCharsets.UTF_8)).getAsJsonObject();
    }

    static byte[] read(ResourceLocation location) {
        String path = "assets/" + location.namespace() + "/" + location.path();
        try (InputStream in = Thread.currentThread().getContextClassLoader().getResourceAsStream(path)) {
            if (in == null) {
                throw new IllegalStateException("Missing resource " + path);
            }
            return in.readAllBytes();
        } catch (IOException exception) {
            throw new UncheckedIOException(exception);
        }
    }
}
