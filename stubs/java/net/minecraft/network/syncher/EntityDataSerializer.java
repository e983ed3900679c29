// Stand-in for Minecraft 1.20.1's net.minecraft.network.syncher.EntityDataSerializer, written from its callers; not Mojang's code.
package net.minecraft.network.syncher;

public interface EntityDataSerializer<T> {
}
