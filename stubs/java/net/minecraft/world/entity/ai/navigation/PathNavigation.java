// Stand-in for Minecraft 1.20.1's net.minecraft.world.entity.ai.navigation.PathNavigation, written from the mod's calls; not Mojang's code.
// No path finding: a straight line to the target through the MoveControl.
package net.minecraft.world.entity.ai.navigation;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.phys.Vec3;

import org.jetbrains.annotations.Nullable;

/**
 * Steers straight at the target with no path search, so any move request reports success, unlike
 * Minecraft, which fails when no path exists.
 */
public class PathNavigation {
    protected final Mob f_26494_;
    protected double f_26497_;
    @Nullable private Vec3 target;

    public PathNavigation(Mob mob) { f_26494_ = mob; }

    public boolean m_26519_(double x, double y, double z, double speed) {
        target = new Vec3(x, y, z);
        f_26497_ = speed;
        return true;
    }
    public boolean m_5624_(Entity entity, double speed) { return m_26519_(entity.m_20185_(), entity.m_20186_(), entity.m_20189_(), speed); }
    public void m_26573_() { target = null; }
    public boolean m_26571_() { return target == null; }
    @Nullable public BlockPos m_26567_() { return target == null ? null : BlockPos.m_274561_(target.f_82479_, target.f_82480_, target.f_82481_); }

    public void m_7638_() {
        if (target == null) return;
        double dx = target.f_82479_ - f_26494_.m_20185_(), dz = target.f_82481_ - f_26494_.m_20189_();
        double dy = f_26494_.m_20068_() ? target.f_82480_ - f_26494_.m_20186_() : 0;
        if (dx * dx + dz * dz + dy * dy < 1.0) target = null;
        else f_26494_.m_21566_().m_6849_(target.f_82479_, target.f_82480_, target.f_82481_, f_26497_);
    }
}
