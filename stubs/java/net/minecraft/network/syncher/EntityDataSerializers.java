// Stand-in for Minecraft 1.20.1's net.minecraft.network.syncher.EntityDataSerializers, written from its callers; not Mojang's code.
package net.minecraft.network.syncher;

public final class EntityDataSerializers {
    public static final EntityDataSerializer<Integer> f_135028_ = new EntityDataSerializer<>() { };
    public static final EntityDataSerializer<String> f_135030_ = new EntityDataSerializer<>() { };

    private EntityDataSerializers() { }
}
