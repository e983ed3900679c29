// Stand-in for Minecraft 1.20.1's net.minecraft.world.level.EntityGetter, written from the mod's calls; not Mojang's code.
package net.minecraft.world.level;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.UUID;
import java.util.function.Predicate;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.targeting.TargetingConditions;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.phys.AABB;

import org.jetbrains.annotations.Nullable;

public interface EntityGetter {
    // Stand-in only: a copy of the entities present; every query uses it.
    List<Entity> allEntities();

    /**
     * Separate parts of multipart entities are never listed, unlike Minecraft's level query, which
     * adds each matching ender dragon part.
     */
    default List<Entity> m_6249_(@Nullable Entity except, AABB box, Predicate<? super Entity> filter) {
        return m_6443_(Entity.class, box, e -> e != except && filter.test(e));
    }
    default <T extends Entity> List<T> m_6443_(Class<T> type, AABB box, Predicate<? super T> filter) {
        List<T> out = new ArrayList<>();
        for (Entity e : allEntities()) {
            if (type.isInstance(e) && e.m_20191_().m_82381_(box) && filter.test(type.cast(e))) out.add(type.cast(e));
        }
        return out;
    }
    default <T extends Entity> List<T> m_45976_(Class<T> type, AABB box) { return m_6443_(type, box, e -> !e.m_5833_()); }

    default List<? extends Player> m_6907_() {
        List<Player> out = new ArrayList<>();
        for (Entity e : allEntities()) if (e instanceof Player p) out.add(p);
        return out;
    }

    @Nullable
    default Player m_46003_(UUID uuid) {
        for (Player p : m_6907_()) if (p.m_20148_().equals(uuid)) return p;
        return null;
    }

    @Nullable
    default Player m_5788_(double x, double y, double z, double distance, @Nullable Predicate<Entity> filter) {
        Player best = null;
        double bestD = distance < 0 ? Double.MAX_VALUE : distance * distance;
        for (Player p : m_6907_()) {
            double d = p.m_20275_(x, y, z);
            if ((filter == null || filter.test(p)) && d < bestD) { best = p; bestD = d; }
        }
        return best;
    }
    @Nullable
    default Player m_45949_(TargetingConditions conditions, LivingEntity from, double x, double y, double z) {
        return m_45982_(m_6907_(), conditions, from, x, y, z);
    }
    @Nullable
    default Player m_45946_(TargetingConditions conditions, LivingEntity from) {
        return m_45949_(conditions, from, from.m_20185_(), from.m_20186_(), from.m_20189_());
    }

    @Nullable
    default <T extends LivingEntity> T m_45982_(List<? extends T> candidates, TargetingConditions conditions,
                                                 @Nullable LivingEntity from, double x, double y, double z) {
        return candidates.stream().filter(e -> conditions.m_26885_(from, e))
                .min(Comparator.comparingDouble(e -> e.m_20275_(x, y, z))).orElse(null);
    }
    @Nullable
    default <T extends LivingEntity> T m_45963_(Class<? extends T> type, TargetingConditions conditions,
                                                 @Nullable LivingEntity from, double x, double y, double z, AABB box) {
        return m_45982_(m_6443_(type, box, e -> true), conditions, from, x, y, z);
    }
}
