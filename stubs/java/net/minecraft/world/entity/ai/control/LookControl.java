// Stand-in for Minecraft 1.20.1's net.minecraft.world.entity.ai.control.LookControl, written from the mod's calls; not Mojang's code.
package net.minecraft.world.entity.ai.control;

import net.minecraft.util.Mth;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;

public class LookControl {
    protected final Mob f_24937_;
    protected float f_24938_, f_24939_;
    protected int f_186068_;
    protected double f_24941_, f_24942_, f_24943_;

    public LookControl(Mob mob) { f_24937_ = mob; }

    public void m_24960_(Entity entity, float yMaxSpeed, float xMaxAngle) {
        f_24941_ = entity.m_20185_();
        f_24942_ = entity instanceof LivingEntity ? entity.m_20188_() : (entity.m_20191_().f_82289_ + entity.m_20191_().f_82292_) / 2;
        f_24943_ = entity.m_20189_();
        f_24938_ = yMaxSpeed;
        f_24939_ = xMaxAngle;
        f_186068_ = 2;
    }

    public void m_8128_() {
        Mob mob = f_24937_;
        if (f_186068_ > 0) {
            f_186068_--;
            double dx = f_24941_ - mob.m_20185_(), dy = f_24942_ - mob.m_20188_(), dz = f_24943_ - mob.m_20189_();
            if (dx * dx + dz * dz > 1.0E-6) {
                float yaw = (float) Math.toDegrees(Math.atan2(dz, dx)) - 90;
                mob.f_20885_ = m_24956_(mob.f_20885_, yaw, f_24938_);
            }
            float pitch = (float) -Math.toDegrees(Math.atan2(dy, Math.sqrt(dx * dx + dz * dz)));
            mob.m_146926_(m_24956_(mob.m_146909_(), pitch, f_24939_));
        } else {
            mob.f_20885_ = m_24956_(mob.f_20885_, mob.f_20883_, 10);
            mob.m_146926_(0);
        }
        // The head is clamped to the body on every tick here; the game does this only while the
        // mob's navigation has not finished.
        float off = Mth.m_14177_(mob.f_20885_ - mob.f_20883_);
        if (Math.abs(off) > mob.m_8085_()) mob.f_20885_ = mob.f_20883_ + Math.signum(off) * mob.m_8085_();
        if (Math.abs(mob.m_146909_()) > mob.m_8132_()) mob.m_146926_(Math.signum(mob.m_146909_()) * mob.m_8132_());
    }

    protected float m_24956_(float from, float to, float maxStep) {
        return from + Mth.m_14036_(Mth.m_14118_(from, to), -maxStep, maxStep);
    }
}
