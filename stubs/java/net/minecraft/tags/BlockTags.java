// Stand-in for Minecraft 1.20.1's net.minecraft.tags.BlockTags, written from its callers; not Mojang's code.
package net.minecraft.tags;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.Block;

// Members are bound by Blocks.
public final class BlockTags {
    public static final TagKey<Block> f_215836_ = TagKey.m_203882_(Registries.f_256747_, new ResourceLocation("dampens_vibrations"));

    private BlockTags() {}
}
