// Stand-in for Forge's BiomeModifier; not Forge's code.
package net.minecraftforge.common.world;

import com.mojang.serialization.Codec;
import net.minecraft.core.Holder;
import net.minecraft.world.level.biome.Biome;

/**
 * Forge's first Phase is BEFORE_EVERYTHING, not PRE_PROCESSING.
 */
public interface BiomeModifier {
    void modify(Holder<Biome> biome, Phase phase, ModifiableBiomeInfo.BiomeInfo.Builder builder);

    Codec<? extends BiomeModifier> codec();

    enum Phase {
        PRE_PROCESSING, ADD, REMOVE, MODIFY, AFTER_EVERYTHING
    }
}
