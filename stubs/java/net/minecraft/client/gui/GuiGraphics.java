// Stand-in for Minecraft 1.20.1's GuiGraphics (records the text drawn); not Mojang's code.
package net.minecraft.client.gui;

import java.util.*;

import net.minecraft.network.chat.Component;

public class GuiGraphics {
    // Stand-in only.
    public final List<String> drawnText = new ArrayList<>();

    public void m_280653_(Font font, Component text, int x, int y, int color) { drawnText.add(text.getString()); }
}
