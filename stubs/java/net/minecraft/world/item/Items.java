// Stand-in for Minecraft 1.20.1's net.minecraft.world.item.Items, written from its callers; not Mojang's code.
// Food values are the game's 1.20.1 ones.
package net.minecraft.world.item;

import java.util.List;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;
import net.minecraft.world.food.FoodProperties;

public final class Items {
    public static final Item f_41852_ = register("air", new Item.Properties());

    static {
        register("stick", new Item.Properties());
        register("white_wool", new Item.Properties());
        // Food carries only nutrition, saturation and meat; Minecraft also gives rotten flesh a
        // chance of hunger, and pufferfish poison, hunger and nausea.
        for (String food : List.of("carrot 3 0.6", "cod 2 0.1", "salmon 2 0.1", "tropical_fish 1 0.1", "pufferfish 1 0.1",
                "cooked_cod 5 0.6", "cooked_salmon 6 0.8", "beef 3 0.3 meat", "cooked_beef 8 0.8 meat", "rabbit 3 0.3 meat",
                "rotten_flesh 4 0.1 meat")) {
            String[] f = food.split(" ");
            FoodProperties.Builder b = new FoodProperties.Builder().m_38760_(Integer.parseInt(f[1])).m_38758_(Float.parseFloat(f[2]));
            register(f[0], new Item.Properties().m_41489_((f.length > 3 ? b.m_38757_() : b).m_38767_()));
        }
        BuiltInRegistries.f_257033_.bindTag(TagKey.m_203882_(Registries.f_256913_, new ResourceLocation("fishes")),
                List.of("cod", "cooked_cod", "salmon", "cooked_salmon", "tropical_fish", "pufferfish").stream().map(ResourceLocation::new).toList());
    }

    private static Item register(String name, Item.Properties properties) {
        Item item = new Item(properties);
        BuiltInRegistries.f_257033_.register(new ResourceLocation(name), item);
        return item;
    }

    private Items() {}
}
