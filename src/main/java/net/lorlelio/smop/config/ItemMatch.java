/*
 * Matches item stacks against config filters and healing tables by turning the stack's item into
 * its registry id string and passing along a tag test that builds a TagKey when asked. Both public
 * methods stop early, with false or 0, when the stack reports m_41619_ or its item has no registry
 * key, so filters and tables only ever receive a real id.
 */
package net.lorlelio.smop.config;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.food.FoodProperties;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.registries.ForgeRegistries;

import org.jetbrains.annotations.Nullable;

/** Matching an item stack against config {@link IdTagFilter}s at runtime. */
public final class ItemMatch {

    /** Whether the stack matches an id/#tag filter. */
    public static boolean matches(IdTagFilter filter, ItemStack stack) {
        if (stack.m_41619_()) {
            return false;
        }
        ResourceLocation id = ForgeRegistries.ITEMS.getKey(stack.m_41720_());
        // The tag callback runs lazily: IdTagFilter.matches calls it only when the id itself is
        // not listed, and stops at the first tag that matches.
        return id != null && filter.matches(id.toString(), tag -> hasTag(stack, tag));
    }

    /** The healing a stack can give for the given mob. */
    public static float healing(HealingTable table, ItemStack stack, @Nullable LivingEntity eater) {
        if (stack.m_41619_()) {
            return 0;
        }
        ResourceLocation id = ForgeRegistries.ITEMS.getKey(stack.m_41720_());
        if (id == null) {
            return 0;
        }
        FoodProperties food = stack.getFoodProperties(eater);
        return table.healing(id.toString(), tag -> hasTag(stack, tag),
                food != null && food.m_38746_(), food != null, food == null ? 0 : food.m_38744_());
    }

    /**
     * A new TagKey is built on every call rather than cached, once for each tag name the filter or
     * table tests.
     */
    private static boolean hasTag(ItemStack stack, String tag) {
        return stack.m_204117_(TagKey.m_203882_(Registries.f_256913_, new ResourceLocation(tag)));
    }

    private ItemMatch() {
    }
}
