// Stand-in for Minecraft 1.20.1's net.minecraft.client.gui.GuiGraphics, written from the mod's calls; not Mojang's code.
// Nothing is drawn: the text a screen draws is recorded.
package net.minecraft.client.gui;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.network.chat.Component;

public class GuiGraphics {
    /** Stand-in only: the text drawn, in order. */
    public final List<String> drawnText = new ArrayList<>();

    public void m_280653_(Font font, Component text, int x, int y, int color) { drawnText.add(text.getString()); }
}
