// Stand-in for Minecraft 1.20.1's Font (nothing is drawn); not Mojang's code.
package net.minecraft.client.gui;

public class Font {
}
