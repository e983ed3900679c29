// Stand-in for Minecraft 1.20.1's net.minecraft.world.entity.projectile.ProjectileUtil, written from the mod's calls; not Mojang's code.
package net.minecraft.world.entity.projectile;

import java.util.Optional;
import java.util.function.Predicate;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.Vec3;

import org.jetbrains.annotations.Nullable;

public final class ProjectileUtil {
    private ProjectileUtil() { }

    @Nullable
    public static EntityHitResult m_37287_(Entity shooter, Vec3 from, Vec3 to, AABB area, Predicate<Entity> filter, double maxDistanceSqr) {
        Entity best = null;
        double bestD = maxDistanceSqr;
        for (Entity e : shooter.m_9236_().m_6249_(shooter, area, filter)) {
            if (e.m_20201_() == shooter.m_20201_()) continue;
            // Only clipped hits count, so a box that already holds the start point is missed,
            // where Minecraft takes it at distance zero.
            Optional<Vec3> hit = e.m_20191_().m_82371_(from, to);
            if (hit.isEmpty()) continue;
            double d = from.m_82557_(hit.get());
            if (d < bestD || best == null && d <= bestD) {
                best = e;
                bestD = d;
            }
        }
        return best == null ? null : new EntityHitResult(best);
    }
}
