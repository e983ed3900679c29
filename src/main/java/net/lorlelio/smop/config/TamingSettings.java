/*
 * Defines one "tame_items" list in the builder's current section. The caller supplies the line
 * that describes how an item is offered. Any String entry passes validation, and the list may be
 * empty. filter() hands the list to ParsedLists on every call, and isTameItem matches a stack
 * against that result.
 */
package net.lorlelio.smop.config;

import java.util.List;

import net.minecraft.world.item.ItemStack;
import net.minecraftforge.common.ForgeConfigSpec;

/**
 * The tame items a species accepts when it's offered by hand, checked against the live config list.
 */
public final class TamingSettings {
    public final ForgeConfigSpec.ConfigValue<List<? extends String>> tameItems;

    /**
     * Pushes no section of its own, so the key lands wherever the caller has pushed (TangoSettings
     * pushes "taming" first).
     */
    TamingSettings(ForgeConfigSpec.Builder b, String how, List<String> defaults) {
        this.tameItems = b.comment(
                "Items that tame it: ids (\"minecraft:rabbit\") and item tags (\"#forge:raw_fishes\").",
                how,
                "Entries that match no item are skipped with a warning in the log. Empty = cannot be",
                "tamed with food (/smop tame still works).",
                ServerConfig.INSTANT).defineListAllowEmpty(List.of("tame_items"),
                () -> defaults,
                entry -> entry instanceof String);
    }

    public IdTagFilter filter() { return ParsedLists.filter(tameItems); }

    public boolean isTameItem(ItemStack stack) { return ItemMatch.matches(filter(), stack); }
}
