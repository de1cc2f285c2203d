// Stand-in for Minecraft 1.20.1 / Forge 47 so the mod builds and runs without the game.
package net.minecraft.client.gui;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.network.chat.Component;

/** Records the fills (x1, y1, x2, y2, ARGB colour) and the strings drawn. */
public class GuiGraphics {
    public final List<int[]> fills = new ArrayList<>();
    public final List<String> strings = new ArrayList<>();

    public void m_280509_(int x1, int y1, int x2, int y2, int color) {
        fills.add(new int[] {x1, y1, x2, y2, color});
    }

    /** Returns where the string ends; the stand-in's font is 6 pixels a character. */
    public int m_280614_(Font font, Component text, int x, int y, int color, boolean dropShadow) {
        strings.add(text.getString());
        return x + 6 * text.getString().length();
    }
}
