// Stand-in for Minecraft 1.20.1's net.minecraft.world.level.biome.MobSpawnSettings, written from its callers; not Mojang's code.
package net.minecraft.world.level.biome;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobCategory;

public class MobSpawnSettings {
    private final Map<MobCategory, List<SpawnerData>> spawners;

    private MobSpawnSettings(Map<MobCategory, List<SpawnerData>> spawners) { this.spawners = spawners; }

    // Stand-in only: the spawners of one category (vanilla gives a weighted list).
    public List<SpawnerData> spawners(MobCategory category) { return spawners.getOrDefault(category, List.of()); }

    public static class Builder {
        protected final Map<MobCategory, List<SpawnerData>> f_48362_ = new EnumMap<>(MobCategory.class);

        public Builder m_48376_(MobCategory category, SpawnerData data) {
            f_48362_.computeIfAbsent(category, c -> new ArrayList<>()).add(data);
            return this;
        }

        /**
         * Carries over only the per-category lists; the game's settings also hold a creature spawn
         * probability and per-mob spawn costs, which this stub cannot set.
         */
        public MobSpawnSettings m_48381_() {
            Map<MobCategory, List<SpawnerData>> copy = new EnumMap<>(MobCategory.class);
            f_48362_.forEach((c, l) -> copy.put(c, List.copyOf(l)));
            return new MobSpawnSettings(copy);
        }
    }

    public static class SpawnerData {
        public final EntityType<?> f_48404_;
        public final int f_48405_, f_48406_;
        private final int weight;

        public SpawnerData(EntityType<?> type, int weight, int minCount, int maxCount) {
            f_48404_ = type; this.weight = weight; f_48405_ = minCount; f_48406_ = maxCount;
        }

        // Stand-in only: the spawn weight (vanilla wraps it in a Weight).
        public int weight() { return weight; }

        @Override public String toString() { return BuiltInRegistries.f_256780_.m_7981_(f_48404_) + "*(" + f_48405_ + "-" + f_48406_ + "):" + weight; }
    }
}
