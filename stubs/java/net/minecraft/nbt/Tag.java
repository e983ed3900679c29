// Stand-in for Minecraft 1.20.1's net.minecraft.nbt.Tag, written from its callers; not Mojang's code.
package net.minecraft.nbt;

public interface Tag {
}
