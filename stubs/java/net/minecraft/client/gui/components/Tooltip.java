// Stand-in for Minecraft 1.20.1's Tooltip; not Mojang's code.
package net.minecraft.client.gui.components;

import net.minecraft.network.chat.Component;

public class Tooltip {
    private final Component f_256850_;

    private Tooltip(Component message) { f_256850_ = message; }

    public static Tooltip m_257550_(Component message) { return new Tooltip(message); }

    // Stand-in only.
    public Component message() { return f_256850_; }
}
