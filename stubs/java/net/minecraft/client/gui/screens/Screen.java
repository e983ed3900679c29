// Stand-in for Minecraft 1.20.1's Screen; not Mojang's code.
package net.minecraft.client.gui.screens;

import java.util.*;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.*;
import net.minecraft.client.gui.components.*;
import net.minecraft.network.chat.Component;

public abstract class Screen {
    protected final Component f_96539_;
    protected Minecraft f_96541_;
    public int f_96543_, f_96544_;
    protected Font f_96547_;
    private final List<AbstractWidget> f_169369_ = new ArrayList<>();

    protected Screen(Component title) { f_96539_ = title; }

    public final void m_6575_(Minecraft minecraft, int width, int height) {
        f_96541_ = minecraft;
        f_96547_ = minecraft.f_91062_;
        f_96543_ = width;
        f_96544_ = height;
        f_169369_.clear();
        m_7856_();
    }

    protected void m_7856_() {}

    protected <T extends AbstractWidget> T m_142416_(T widget) {
        f_169369_.add(widget);
        return widget;
    }

    /**
     * Draws nothing in this stub, not even the added widgets, unlike Minecraft, whose Screen
     * render draws each renderable widget.
     */
    public void m_88315_(GuiGraphics graphics, int mouseX, int mouseY, float partialTick) {}

    /**
     * Draws nothing here, while Minecraft's version fills the screen background.
     */
    public void m_280273_(GuiGraphics graphics) {}

    public void m_7379_() { f_96541_.m_91152_(null); }

    // Stand-in only.
    public void click(int index) {
        if (index < 0 || index >= f_169369_.size() || !(f_169369_.get(index) instanceof AbstractButton b))
            throw new IllegalArgumentException("no button " + index + " on this screen");
        b.m_5691_();
    }

    // Stand-in only.
    public List<String> describe() {
        GuiGraphics g = new GuiGraphics();
        m_88315_(g, 0, 0, 0);
        List<String> lines = new ArrayList<>();
        for (String s : g.drawnText) lines.add("text: " + s);
        for (int i = 0; i < f_169369_.size(); i++) lines.add("[" + i + "] " + f_169369_.get(i).describe());
        return lines;
    }
}
