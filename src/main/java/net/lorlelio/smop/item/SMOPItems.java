/*
 * Registers the mod's items in one deferred register under the "smop" namespace: two foods, a
 * spear that supplies its own client renderer, and one spawn egg per mob, built through the shared
 * egg helper. Each entry is given as a supplier, so the item objects are made when the register
 * fires rather than when this class loads.
 */
package net.lorlelio.smop.item;

import java.util.function.Consumer;
import java.util.function.Supplier;

import net.lorlelio.smop.client.projectile.NirasSpearItemRenderer;
import net.lorlelio.smop.entity.SMOPEntities;
import net.minecraft.client.renderer.BlockEntityWithoutLevelRenderer;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.food.FoodProperties;
import net.minecraft.world.item.Item;
import net.minecraftforge.client.extensions.common.IClientItemExtensions;
import net.minecraftforge.common.ForgeSpawnEggItem;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

/** Krifto meat (named by the Krifto healing default), the Niras spear, and a spawn egg per mob. */
public final class SMOPItems {
    /**
     * Every RegistryObject below is only a handle, and it holds no item until the item registry
     * has been filled.
     */
    public static final DeferredRegister<Item> ITEMS = DeferredRegister.create(ForgeRegistries.ITEMS, "smop");

    /**
     * Raw and cooked meat use the same builder chain. The cooked item passes 6 and 0.6F where the
     * raw one passes 2 and 0.3F, which is three times the first value and twice the second.
     */
    public static final RegistryObject<Item> KRIFTO_MEAT = ITEMS.register("krifto_meat", () -> new Item(new Item.Properties()
            .m_41489_(new FoodProperties.Builder().m_38760_(2).m_38758_(0.3F).m_38757_().m_38767_())));
    public static final RegistryObject<Item> COOKED_KRIFTO_MEAT = ITEMS.register("cooked_krifto_meat", () -> new Item(new Item.Properties()
            .m_41489_(new FoodProperties.Builder().m_38760_(6).m_38758_(0.6F).m_38757_().m_38767_())));
    /**
     * The spear is an anonymous Item subclass so that it can override the Forge client hook below.
     */
    public static final RegistryObject<Item> NIRAS_SPEAR = ITEMS.register("niras_spear", () -> new Item(new Item.Properties().m_41487_(1)) {
        @Override
        public void initializeClient(Consumer<IClientItemExtensions> consumer) {
            // The renderer handed out here is what ClientTest sees when it reports the held spear
            // as "drawn by NirasSpearItemRenderer".
            consumer.accept(new IClientItemExtensions() {
                @Override
                public BlockEntityWithoutLevelRenderer getCustomRenderer() {
                    return NirasSpearItemRenderer.get();
                }
            });
        }
    });

    /**
     * Each egg takes a background colour and then a highlight colour, in the parameter order of
     * egg.
     */
    public static final RegistryObject<Item> GT_SPAWN_EGG = egg("gt", SMOPEntities.GT, 0x4A3B2A, 0xC9A66B);
    public static final RegistryObject<Item> HELL_HIPPO_SPAWN_EGG = egg("hell_hippo", SMOPEntities.HELL_HIPPO, 0x5A1E14, 0xE0702A);
    public static final RegistryObject<Item> NIRASMOSAURUS_SPAWN_EGG = egg("nirasmosaurus", SMOPEntities.NIRASMOSAURUS, 0x2E5A6B, 0xA8D0C8);
    public static final RegistryObject<Item> KRIFTOGNATHUS_SPAWN_EGG = egg("kriftognathus", SMOPEntities.KRIFTOGNATHUS, 0x6B5B2E, 0xE8D8A0);
    public static final RegistryObject<Item> TANGOFTERO_SPAWN_EGG = egg("tangoftero", SMOPEntities.TANGOFTERO, 0x3E4A2A, 0xB8B070);
    public static final RegistryObject<Item> SALMON_SPAWN_EGG = egg("salmon", SMOPEntities.SALMON, 0xA04030, 0x3A6A50);

    /**
     * The registry name is mob plus "_spawn_egg", so "gt" becomes "gt_spawn_egg", the id the
     * client test holds as smop:gt_spawn_egg. The entity type stays a supplier, so the egg can be
     * built before that type is resolved.
     */
    private static RegistryObject<Item> egg(String mob, Supplier<? extends EntityType<? extends Mob>> type, int background, int highlight) {
        return ITEMS.register(mob + "_spawn_egg", () -> new ForgeSpawnEggItem(type, background, highlight, new Item.Properties()));
    }

    private SMOPItems() {
    }
}
