// Stand-in for Minecraft 1.20.1's net.minecraft.client.gui.Font: nothing is drawn, so it holds nothing; not Mojang's code.
package net.minecraft.client.gui;

public class Font {
}
