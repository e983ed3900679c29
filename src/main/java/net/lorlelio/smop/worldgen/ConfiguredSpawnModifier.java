package net.lorlelio.smop.worldgen;

import com.mojang.serialization.Codec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import net.lorlelio.smop.config.IdTagFilter;
import net.lorlelio.smop.config.ServerConfig;
import net.lorlelio.smop.config.SpawnSettings;
import net.minecraft.core.Holder;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.biome.MobSpawnSettings;
import net.minecraftforge.common.world.BiomeModifier;
import net.minecraftforge.common.world.ModifiableBiomeInfo;
import net.minecraftforge.registries.ForgeRegistries;

import org.jetbrains.annotations.Nullable;

/**
 * Config-driven natural spawn registration for our mobs.
 *
 * In the ADD phase, adds the mob to every biome its per-mob biome filter
 * selects (by biome id or biome tag), using the configured weight and group
 * sizes. Disabled mobs, a weight <= 0, and mobs without a ServerConfig entry
 * add nothing.
 */
public record ConfiguredSpawnModifier(EntityType<?> entity) implements BiomeModifier {

    /**
     * The serialized form holds only the entity id under "entity". Weight, group sizes and biome
     * filter are read from ServerConfig each time modify runs, not from the JSON.
     */
    public static final Codec<ConfiguredSpawnModifier> CODEC =
            RecordCodecBuilder.create(instance -> instance.group(
                    ForgeRegistries.ENTITY_TYPES.getCodec()
                            .fieldOf("entity").forGetter(ConfiguredSpawnModifier::entity)
            ).apply(instance, ConfiguredSpawnModifier::new));

    @Override
    public void modify(Holder<Biome> biome, Phase phase,
                       ModifiableBiomeInfo.BiomeInfo.Builder builder) {
        // All other phases leave the biome untouched.
        if (phase != Phase.ADD) return;

        SpawnSettings s = settingsFor(entity);
        if (s == null || !s.enabled() || s.weight() <= 0) return;

        // Per-mob filter: matches the biome id, or a biome tag.
        IdTagFilter filter = s.biomeFilter();
        String id = biome.m_203543_()
                .map(key -> key.m_135782_().toString())
                .orElse("");
        // Tag strings are checked only through this callback. A malformed tag string makes the
        // ResourceLocation constructor throw.
        if (!filter.matches(id, tag -> biome.m_203656_(TagKey.m_203882_(Registries.f_256952_,
                new ResourceLocation(tag))))) {
            return;
        }

        // Uses the mob's own category. Weight and min/max group come straight from config and are
        // not range-checked here.
        builder.getMobSpawnSettings().m_48376_(entity.m_20674_(),
                new MobSpawnSettings.SpawnerData(entity, s.weight(),
                        s.minGroup(), s.maxGroup()));
    }

    /** Per-mob spawn config from ServerConfig; null for unknown/unconfigured ids. */
    @Nullable
    public static SpawnSettings settingsFor(EntityType<?> type) {
        ResourceLocation key = ForgeRegistries.ENTITY_TYPES.getKey(type);
        // Only entity types in the smop namespace have config. Every other type gets null, so
        // modify adds nothing for it.
        if (key == null || !"smop".equals(key.m_135827_())) return null;
        // Keyed by registry path, so a new mob needs a case here or it never gets natural spawns.
        return switch (key.m_135815_()) {
            case "gt" -> ServerConfig.GT.spawn;
            case "hell_hippo" -> ServerConfig.HELL_HIPPO.spawn;
            case "nirasmosaurus" -> ServerConfig.NIRAS.spawn;
            case "kriftognathus" -> ServerConfig.KRIFTO.spawn;
            case "tangoftero" -> ServerConfig.TANGO.spawn;
            case "salmon" -> ServerConfig.SALMON.spawn;
            default -> null;
        };
    }

    @Override
    public Codec<? extends BiomeModifier> codec() {
        return SMOPWorldgen.CONFIGURED_SPAWN.get();
    }
}
