// Stand-in for Minecraft 1.20.1's net.minecraft.world.entity.item.ItemEntity, written from the mod's calls; not Mojang's code.
package net.minecraft.world.entity.item;

import java.util.UUID;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MoverType;
import net.minecraft.world.entity.TraceableEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

import org.jetbrains.annotations.Nullable;

public class ItemEntity extends Entity implements TraceableEntity {
    private ItemStack item = ItemStack.f_41583_;
    private int f_31985_;
    @Nullable private UUID f_31988_;

    public ItemEntity(EntityType<? extends ItemEntity> type, Level level) { super(type, level); }

    public ItemEntity(Level level, double x, double y, double z, ItemStack stack) {
        this(EntityType.f_20461_, level);
        m_6034_(x, y, z);
        // Starts with a fixed upward push, where Minecraft adds a random sideways one of up to 0.1
        // on x and z.
        m_20334_(0, 0.2, 0);
        item = stack;
    }

    @Override protected void m_8097_() { }

    public ItemStack m_32055_() { return item; }
    public void m_32052_(@Nullable UUID thrower) { f_31988_ = thrower; }

    @Nullable
    @Override
    public Entity m_19749_() {
        for (Entity e : m_9236_().allEntities()) if (e.m_20148_().equals(f_31988_)) return e;
        return null;
    }

    @Override
    public void m_8119_() {
        super.m_8119_();
        // There is no pickup delay and no merging with nearby stacks, both of which Minecraft's
        // dropped items have.
        if (item.m_41619_()) { m_146870_(); return; }
        Vec3 v = m_20184_();
        if (m_20069_()) v = new Vec3(v.f_82479_ * 0.99, v.f_82480_ < 0.06 ? v.f_82480_ + 5.0E-4 : v.f_82480_, v.f_82481_ * 0.99);
        else if (!m_20068_()) v = v.m_82520_(0, -0.04, 0);
        m_20256_(v);
        m_6478_(MoverType.SELF, v);
        v = m_20184_();
        double drag = m_20096_() ? 0.6 * 0.98 : 0.98;
        m_20334_(v.f_82479_ * drag, v.f_82480_ * 0.98, v.f_82481_ * drag);
        if (++f_31985_ >= 6000) m_146870_();
    }

    @Override
    protected void m_7380_(CompoundTag tag) {
        tag.m_128365_("Item", item.m_41739_(new CompoundTag()));
        tag.m_128405_("Age", f_31985_);
        if (f_31988_ != null) tag.m_128359_("Thrower", f_31988_.toString());
    }

    @Override
    protected void m_7378_(CompoundTag tag) {
        item = ItemStack.m_41712_(tag.m_128469_("Item"));
        f_31985_ = tag.m_128451_("Age");
        f_31988_ = tag.m_128441_("Thrower") ? UUID.fromString(tag.m_128461_("Thrower")) : null;
    }
}
