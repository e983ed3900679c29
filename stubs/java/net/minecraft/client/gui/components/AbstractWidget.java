// Stand-in for Minecraft 1.20.1's AbstractWidget; not Mojang's code.
package net.minecraft.client.gui.components;

import net.minecraft.network.chat.Component;

public abstract class AbstractWidget {
    protected int f_93620_, f_93621_, f_93618_, f_93619_;
    private Component f_93614_;
    private Tooltip f_256816_;

    protected AbstractWidget(int x, int y, int width, int height, Component message) {
        f_93620_ = x;
        f_93621_ = y;
        f_93618_ = width;
        f_93619_ = height;
        f_93614_ = message;
    }

    public void m_93666_(Component message) { f_93614_ = message; }

    public void m_257544_(Tooltip tooltip) { f_256816_ = tooltip; }

    // Stand-in only.
    public String describe() {
        return f_93614_.getString() + " @" + f_93620_ + "," + f_93621_ + " " + f_93618_ + "x" + f_93619_
                + (f_256816_ == null ? "" : " | tooltip: " + f_256816_.message().getString());
    }
}
