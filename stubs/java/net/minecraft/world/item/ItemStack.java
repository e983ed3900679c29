// Stand-in for Minecraft 1.20.1's net.minecraft.world.item.ItemStack (with Forge's additions), written from its callers; not Mojang's code.
package net.minecraft.world.item;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.food.FoodProperties;
import org.jetbrains.annotations.Nullable;

public final class ItemStack {
    public static final ItemStack f_41583_ = new ItemStack((Item) null, 0);
    @Nullable private final Item item;
    /**
     * Holds only an item and a count: no tag data is kept, copied or written, unlike Minecraft,
     * which saves it under "tag".
     */
    private int count;

    public ItemStack(Item item) { this(item, 1); }
    public ItemStack(@Nullable Item item, int count) { this.item = item; this.count = count; }

    public boolean m_41619_() { return item == null || item == Items.f_41852_ || count <= 0; }
    public Item m_41720_() { return m_41619_() ? Items.f_41852_ : item; }
    public int m_41613_() { return m_41619_() ? 0 : count; }
    public void m_41774_(int n) { count -= n; }
    public ItemStack m_41777_() { return m_41619_() ? f_41583_ : new ItemStack(item, count); }
    public boolean m_41790_() { return false; }

    public boolean m_204117_(TagKey<Item> tag) {
        var registry = BuiltInRegistries.f_257033_;
        return registry.m_7854_(m_41720_()).flatMap(registry::m_203636_).map(h -> h.m_203656_(tag)).orElse(false);
    }

    @Nullable public FoodProperties getFoodProperties(@Nullable LivingEntity entity) { return m_41720_().getFoodProperties(this, entity); }

    public CompoundTag m_41739_(CompoundTag tag) {
        tag.m_128359_("id", String.valueOf(BuiltInRegistries.f_257033_.m_7981_(m_41720_())));
        tag.m_128344_("Count", (byte) m_41613_());
        return tag;
    }

    public static ItemStack m_41712_(CompoundTag tag) {
        return new ItemStack(BuiltInRegistries.f_257033_.m_7745_(ResourceLocation.m_135820_(tag.m_128461_("id"))), tag.m_128445_("Count"));
    }

    @Override public String toString() { return m_41613_() + " " + m_41720_(); }
}
