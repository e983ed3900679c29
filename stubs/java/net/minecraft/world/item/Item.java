// Stand-in for Minecraft 1.20.1's net.minecraft.world.item.Item (with Forge's additions), written from its callers; not Mojang's code.
package net.minecraft.world.item;

import java.util.function.Consumer;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.food.FoodProperties;
import net.minecraftforge.client.extensions.common.IClientItemExtensions;
import org.jetbrains.annotations.Nullable;

public class Item {
    @Nullable private final FoodProperties food;

    public Item(Properties properties) { this.food = properties.food; }

    @Nullable public FoodProperties getFoodProperties(ItemStack stack, @Nullable LivingEntity entity) { return food; }

    public void initializeClient(Consumer<IClientItemExtensions> consumer) {}

    @Override public String toString() {
        ResourceLocation id = BuiltInRegistries.f_257033_.m_7981_(this);
        // Prints unregistered_item when the key lookup gives null; Minecraft's defaulted item
        // registry gives air's key instead.
        return id == null ? "unregistered_item" : id.m_135815_();
    }

    public static class Properties {
        int maxStackSize = 64;
        @Nullable FoodProperties food;

        public Properties m_41487_(int max) { maxStackSize = max; return this; }
        public Properties m_41489_(FoodProperties f) { food = f; return this; }
    }
}
