// Stand-in for Minecraft 1.20.1's net.minecraft.network.syncher.EntityDataAccessor, written from its callers; not Mojang's code.
package net.minecraft.network.syncher;

public class EntityDataAccessor<T> {
    private final int f_135010_;

    public EntityDataAccessor(int id) { f_135010_ = id; }

    public int m_135015_() { return f_135010_; }
}
