// Stand-in for Minecraft 1.20.1's net.minecraft.world.entity.AgeableMob, written from its callers; not Mojang's code.
package net.minecraft.world.entity;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.Level;

import org.jetbrains.annotations.Nullable;

public abstract class AgeableMob extends PathfinderMob {
    protected int f_146733_;

    protected AgeableMob(EntityType<? extends AgeableMob> type, Level level) { super(type, level); }

    @Nullable public abstract AgeableMob m_142606_(ServerLevel level, AgeableMob partner);

    public void m_146762_(int age) {
        boolean wasBaby = m_6162_();
        f_146733_ = age;
        if (wasBaby != m_6162_()) m_6210_();
    }
    @Override public boolean m_6162_() { return f_146733_ < 0; }
    public void m_6863_(boolean baby) { m_146762_(baby ? -24000 : 0); }

    @Override
    public void m_8107_() {
        super.m_8107_();
        if (m_6084_() && f_146733_ != 0) m_146762_(f_146733_ < 0 ? f_146733_ + 1 : f_146733_ - 1);
    }

    @Override
    protected void m_7380_(CompoundTag tag) {
        super.m_7380_(tag);
        // Only Age is saved here; the game also writes ForcedAge.
        tag.m_128405_("Age", f_146733_);
    }

    @Override
    protected void m_7378_(CompoundTag tag) {
        super.m_7378_(tag);
        m_146762_(tag.m_128451_("Age"));
    }
}
