// Stand-in for Minecraft 1.20.1's net.minecraft.world.entity.item.PrimedTnt, written from the mod's calls; not Mojang's code.
// Goes off as an EXPLODE game event only: no blast, no damage.
package net.minecraft.world.entity.item;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.MoverType;
import net.minecraft.world.entity.TraceableEntity;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.gameevent.GameEvent;
import net.minecraft.world.phys.Vec3;

import org.jetbrains.annotations.Nullable;

public class PrimedTnt extends Entity implements TraceableEntity {
    private int fuse = 80;

    public PrimedTnt(EntityType<? extends PrimedTnt> type, Level level) { super(type, level); }

    @Override protected void m_8097_() { }

    /**
     * The owner is always null, where Minecraft gives the entity that lit the TNT.
     */
    @Nullable @Override public LivingEntity m_19749_() { return null; }

    @Override
    public void m_8119_() {
        super.m_8119_();
        Vec3 v = m_20068_() ? m_20184_() : m_20184_().m_82520_(0, -0.04, 0);
        m_20256_(v);
        m_6478_(MoverType.SELF, v);
        v = m_20184_();
        double drag = m_20096_() ? 0.7 * 0.98 : 0.98;
        m_20334_(v.f_82479_ * drag, v.f_82480_ * 0.98, v.f_82481_ * drag);
        // The fuse ends with no blast, where Minecraft explodes the TNT with power 4.
        if (--fuse <= 0) {
            m_146870_();
            m_146850_(GameEvent.f_157812_);
        }
    }

    @Override protected void m_7380_(CompoundTag tag) { tag.m_128405_("Fuse", fuse); }
    @Override protected void m_7378_(CompoundTag tag) { fuse = tag.m_128451_("Fuse"); }
}
