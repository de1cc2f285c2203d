// Stand-in for Minecraft 1.20.1 / Forge 47 so the mod builds and runs without the game.
package net.minecraft.client;

public enum CameraType {
    FIRST_PERSON, THIRD_PERSON_BACK;

    public boolean m_90612_() {
        return this == FIRST_PERSON;
    }
}
