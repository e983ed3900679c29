// Stand-in for Minecraft 1.20.1's net.minecraft.world.entity.TamableAnimal, written from the mod's calls; not Mojang's code.
package net.minecraft.world.entity;

import java.util.UUID;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.entity.animal.Animal;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

import org.jetbrains.annotations.Nullable;

public abstract class TamableAnimal extends Animal implements OwnableEntity {
    private boolean tame, f_21800_;
    @Nullable private UUID owner;

    protected TamableAnimal(EntityType<? extends TamableAnimal> type, Level level) { super(type, level); }

    public boolean m_21824_() { return tame; }
    public void m_21828_(Player player) {
        tame = true;
        owner = player.m_20148_();
    }
    @Nullable @Override public UUID m_21805_() { return owner; }
    public boolean m_21830_(LivingEntity entity) { return entity == m_269323_(); }
    public boolean m_21827_() { return f_21800_; }
    public void m_21839_(boolean sit) { f_21800_ = sit; }

    @Override public boolean m_6779_(LivingEntity target) { return !m_21830_(target) && super.m_6779_(target); }
    @Override public boolean m_7307_(Entity other) {
        LivingEntity o = tame ? m_269323_() : null;
        if (tame && other == o) return true;
        return o != null ? o.m_7307_(other) : super.m_7307_(other);
    }

    @Override
    protected void m_7380_(CompoundTag tag) {
        super.m_7380_(tag);
        // Stored as a string here; the game writes the owner as a UUID and has no Tame key,
        // setting tameness on load from whether an owner was read.
        if (owner != null) tag.m_128359_("Owner", owner.toString());
        tag.m_128379_("Tame", tame);
        tag.m_128379_("Sitting", f_21800_);
    }

    @Override
    protected void m_7378_(CompoundTag tag) {
        super.m_7378_(tag);
        owner = tag.m_128441_("Owner") ? UUID.fromString(tag.m_128461_("Owner")) : null;
        tame = tag.m_128471_("Tame");
        f_21800_ = tag.m_128471_("Sitting");
    }
}
