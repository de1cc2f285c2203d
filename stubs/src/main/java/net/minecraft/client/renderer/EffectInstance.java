// Stand-in for Minecraft 1.20.1 / Forge 47 so the mod builds and runs without the game.
package net.minecraft.client.renderer;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.mojang.blaze3d.shaders.Uniform;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.resources.ResourceLocation;

/** A program's uniforms, from its JSON; a program of the minecraft namespace is the game's own. */
public class EffectInstance {
    private final Map<String, Uniform> uniforms = new HashMap<>();

    EffectInstance(ResourceLocation program) {
        // Programs of the minecraft namespace get no uniforms in this stub, whereas the game loads
        // and compiles them like any other program.
        if (program.namespace().equals("minecraft")) {
            return;
        }
        JsonObject json = PostChain.readJson(new ResourceLocation(program.namespace(), "shaders/program/" + program.path() + ".json"));
        ResourceLocation fragment = new ResourceLocation(json.get("fragment").getAsString());
        // The fragment source is only read, so a missing file throws, but it is never compiled as
        // the game would do.
        PostChain.read(new ResourceLocation(fragment.namespace(), "shaders/program/" + fragment.path() + ".fsh"));
        for (JsonElement element : json.getAsJsonArray("uniforms")) {
            JsonObject uniform = element.getAsJsonObject();
            JsonArray given = uniform.getAsJsonArray("values");
            float[] values = new float[uniform.get("count").getAsInt()];
            for (int i = 0; i < values.length && i < given.size(); i++) {
                values[i] = given.get(i).getAsFloat();
            }
            uniforms.put(uniform.get("name").getAsString(), new Uniform(values));
        }
    }

    public Uniform m_108952_(String name) {
        return uniforms.get(name);
    }
}
