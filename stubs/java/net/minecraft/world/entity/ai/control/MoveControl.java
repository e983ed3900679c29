// Stand-in for Minecraft 1.20.1's net.minecraft.world.entity.ai.control.MoveControl, written from the mod's calls; not Mojang's code.
package net.minecraft.world.entity.ai.control;

import net.minecraft.util.Mth;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.attributes.Attributes;

public class MoveControl {
    protected final Mob f_24974_;
    protected double f_24975_, f_24976_, f_24977_, f_24978_;
    /**
     * Only one pending move exists here; the game's control also has strafe and jump states.
     */
    private boolean moving;

    public MoveControl(Mob mob) { f_24974_ = mob; }

    public boolean m_24995_() { return moving; }
    public double m_24999_() { return f_24978_; }
    public double m_25000_() { return f_24975_; }
    public double m_25002_() { return f_24977_; }

    public void m_6849_(double x, double y, double z, double speed) {
        f_24975_ = x; f_24976_ = y; f_24977_ = z; f_24978_ = speed;
        moving = true;
    }

    public void m_8126_() {
        Mob mob = f_24974_;
        if (!moving) {
            mob.m_21564_(0);
            mob.m_21567_(0);
            return;
        }
        moving = false;
        double dx = f_24975_ - mob.m_20185_(), dy = f_24976_ - mob.m_20186_(), dz = f_24977_ - mob.m_20189_();
        if (dx * dx + dy * dy + dz * dz < 2.5E-7) {
            mob.m_21564_(0);
            return;
        }
        float yaw = (float) Math.toDegrees(Math.atan2(dz, dx)) - 90;
        mob.m_146922_(mob.m_146908_() + Mth.m_14036_(Mth.m_14177_(yaw - mob.m_146908_()), -90, 90));
        float speed = (float) (f_24978_ * mob.m_21133_(Attributes.f_22279_));
        mob.m_7910_(speed);
        // The game's base move control has no vertical-speed branch like this one.
        if (mob.m_20068_()) {
            mob.m_21567_(Math.abs(dy) < 0.1 ? 0 : dy > 0 ? speed : -speed);
        } else if (dy > mob.m_274421_() && dx * dx + dz * dz < Math.max(1, mob.m_20205_())) {
            mob.m_21569_().m_24901_();
        }
    }
}
