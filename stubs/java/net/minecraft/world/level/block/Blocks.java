// Stand-in for Minecraft 1.20.1's net.minecraft.world.level.block.Blocks, written from its callers; not Mojang's code.
package net.minecraft.world.level.block;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.BlockTags;
import net.minecraft.world.level.block.state.BlockBehaviour;

// Air, and the wools and carpets (which dampen vibrations).
public final class Blocks {
    static {
        List<ResourceLocation> dampening = new ArrayList<>();
        for (String color : "white orange magenta light_blue yellow lime pink gray light_gray cyan purple blue brown green red black".split(" ")) {
            dampening.add(new ResourceLocation(color + "_wool"));
            dampening.add(new ResourceLocation(color + "_carpet"));
        }
        BuiltInRegistries.f_256975_.register(new ResourceLocation("air"), new Block(BlockBehaviour.Properties.m_284310_()));
        for (ResourceLocation id : dampening) BuiltInRegistries.f_256975_.register(id, new Block(BlockBehaviour.Properties.m_284310_()));
        // Only air, wools and carpets are registered, and the tag is bound in code, not loaded
        // from data.
        BuiltInRegistries.f_256975_.bindTag(BlockTags.f_215836_, dampening);
    }

    private Blocks() {}
}
