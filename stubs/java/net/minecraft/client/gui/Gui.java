// Stand-in for Minecraft 1.20.1's Gui (the overlay message is printed); not Mojang's code.
package net.minecraft.client.gui;

import net.minecraft.network.chat.Component;

public class Gui {
    public void m_93063_(Component message, boolean animateColor) { System.out.println("[overlay] " + message.getString()); }
}
