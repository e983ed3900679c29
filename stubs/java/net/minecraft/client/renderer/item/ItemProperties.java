// Stand-in for Minecraft 1.20.1's ItemProperties; not Mojang's code.
package net.minecraft.client.renderer.item;

import java.util.*;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;

public class ItemProperties {
    /**
     * Starts empty, while the game's starts with vanilla ones like bow pull.
     */
    private static final Map<Item, Map<ResourceLocation, ClampedItemPropertyFunction>> f_117825_ = new HashMap<>();

    public static void m_174570_(Item item, ResourceLocation name, ClampedItemPropertyFunction property) {
        f_117825_.computeIfAbsent(item, i -> new LinkedHashMap<>()).put(name, property);
    }

    // Stand-in only.
    public static Map<ResourceLocation, ClampedItemPropertyFunction> forItem(Item item) { return f_117825_.getOrDefault(item, Map.of()); }
}
