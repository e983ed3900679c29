// Stand-in for Minecraft 1.20.1's net.minecraft.world.level.block.state.BlockState, written from its callers; not Mojang's code.
package net.minecraft.world.level.block.state;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.tags.TagKey;
import net.minecraft.world.level.block.Block;

public class BlockState {
    /**
     * Holds only the block; this stub has no property values.
     */
    private final Block block;

    public BlockState(Block block) { this.block = block; }

    public boolean m_204336_(TagKey<Block> tag) {
        var registry = BuiltInRegistries.f_256975_;
        return registry.m_7854_(block).flatMap(registry::m_203636_).map(h -> h.m_203656_(tag)).orElse(false);
    }

    @Override public String toString() { return "Block{" + BuiltInRegistries.f_256975_.m_7981_(block) + "}"; }
}
