// Stand-in for Minecraft 1.20.1 / Forge 47 so the mod builds and runs without the game.
package net.minecraft.client.sounds;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.resources.sounds.SoundInstance;

/** Records what plays and what stops. */
public class SoundManager {
    public final List<SoundInstance> played = new ArrayList<>();
    public final List<SoundInstance> stopped = new ArrayList<>();

    public void m_120367_(SoundInstance sound) {
        played.add(sound);
    }

    public void m_120399_(SoundInstance sound) {
        stopped.add(sound);
    }
}
