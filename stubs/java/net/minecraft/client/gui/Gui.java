// Stand-in for Minecraft 1.20.1's net.minecraft.client.gui.Gui, written from the mod's calls; not Mojang's code.
package net.minecraft.client.gui;

import net.minecraft.network.chat.Component;

public class Gui {
    private Component f_92990_;

    public void m_93063_(Component message, boolean animateColor) {
        f_92990_ = message;
        System.out.println("[overlay] " + message.getString());
    }

    /** Stand-in only: the text of the current overlay message ("" when none). */
    public String overlayMessage() { return f_92990_ == null ? "" : f_92990_.getString(); }
}
