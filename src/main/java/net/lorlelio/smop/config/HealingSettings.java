package net.lorlelio.smop.config;

import java.util.List;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.common.ForgeConfigSpec;

import org.jetbrains.annotations.Nullable;

/**
 * What a hurt, tamed animal of some species eats to heal, and how much it gives
 * back. Each species passes its own defaults.
 *
 * <p>An entry picks the item (id, tag, or the whole meat/food class) and states
 * how it heals - a number restores that much health, {@code nutrition} uses the
 * food's own nutrition value instead. See {@link HealingTable} for matching
 * order.
 */
public final class HealingSettings {
    public final ForgeConfigSpec.ConfigValue<List<? extends String>> items;

    HealingSettings(ForgeConfigSpec.Builder b, List<String> defaults) {
        b.push("healing");
        // The spec only checks that each element is a String. The what=howMuch format is parsed
        // later by HealingTable, so malformed entries still load and are reported by ConfigCheck.
        items = b.comment(
                        "What a hurt, tamed one eats to heal: \"what=howMuch\".",
                        "what: an item id, an item tag (\"#minecraft:fishes\"), *meat (any meat) or *edible (any food).",
                        "howMuch: health restored (0 = does not heal), or nutrition = the item's food value, at least 2.",
                        "An item on several entries takes its id first, then its highest tag, then *meat, then *edible.",
                        "Malformed entries are skipped with a warning in the log. Empty = never heals from food.",
                        ServerConfig.INSTANT)
                .defineListAllowEmpty(List.of("items"), () -> defaults, o -> o instanceof String);
        b.pop();
    }

    /**
     * ConfigCheck and amountFor both read the list through this.
     */
    public HealingTable table() {
        return ParsedLists.healing(items);
    }

    /** How much health eating this stack restores - 0 if it does not heal. */
    public float amountFor(ItemStack stack, @Nullable LivingEntity eater) {
        return ItemMatch.healing(table(), stack, eater);
    }
}
