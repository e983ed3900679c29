/*
 * Registers the six mob types on a DeferredRegister under the "smop" namespace. On the mod event
 * bus, it gives each type an attribute set built from ServerConfig values read when the event
 * fires. register() wraps each builder in a supplier, so no EntityType exists until the register
 * fires. registerAttributes resolves each RegistryObject, which needs those types to exist
 * already. stats() supplies four attributes common to all six, and single types add their own on
 * top.
 */
package net.lorlelio.smop.entity;

import net.lorlelio.smop.config.ServerConfig;
import net.lorlelio.smop.entity.gt.GTEntity;
import net.lorlelio.smop.entity.hellhippo.HellHippoEntity;
import net.lorlelio.smop.entity.krifto.KriftognathusEntity;
import net.lorlelio.smop.entity.niras.NirasmosaurusEntity;
import net.lorlelio.smop.entity.salmon.SalmonEntity;
import net.lorlelio.smop.entity.tangoftero.TangofteroEntity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobCategory;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.monster.Monster;
import net.minecraftforge.event.entity.EntityAttributeCreationEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

/**
 * The six entity types, under the names ConfiguredSpawnModifier.settingsFor keys on, and their attributes.
 */
@Mod.EventBusSubscriber(modid = "smop", bus = Mod.EventBusSubscriber.Bus.MOD)
public final class SMOPEntities {
    public static final DeferredRegister<EntityType<?>> ENTITY_TYPES = DeferredRegister.create(ForgeRegistries.ENTITY_TYPES, "smop");

    /**
     * Sizes are width then height. The GT's 3.5 × 4.5 is the box that GTEntity.distanceToBody
     * shrinks, and the Kriftognathus width of 0.9 feeds its bite reach.
     */
    public static final RegistryObject<EntityType<GTEntity>> GT = register("gt", GTEntity::new, MobCategory.MONSTER, 3.5F, 4.5F);
    public static final RegistryObject<EntityType<HellHippoEntity>> HELL_HIPPO = register("hell_hippo", HellHippoEntity::new, MobCategory.CREATURE, 2.0F, 1.6F);
    public static final RegistryObject<EntityType<NirasmosaurusEntity>> NIRASMOSAURUS = register("nirasmosaurus", NirasmosaurusEntity::new, MobCategory.CREATURE, 2.2F, 1.4F);
    public static final RegistryObject<EntityType<KriftognathusEntity>> KRIFTOGNATHUS = register("kriftognathus", KriftognathusEntity::new, MobCategory.CREATURE, 0.9F, 0.9F);
    public static final RegistryObject<EntityType<TangofteroEntity>> TANGOFTERO = register("tangoftero", TangofteroEntity::new, MobCategory.CREATURE, 1.4F, 1.6F);
    /**
     * Salmon alone uses WATER_CREATURE and GT alone MONSTER; the other four are CREATURE.
     */
    public static final RegistryObject<EntityType<SalmonEntity>> SALMON = register("salmon", SalmonEntity::new, MobCategory.WATER_CREATURE, 0.9F, 0.5F);

    private static <T extends Mob> RegistryObject<EntityType<T>> register(String name, EntityType.EntityFactory<T> factory,
                                                                          MobCategory category, float width, float height) {
        // The lambda holds off building until the registry asks for the type; the id given to the
        // last builder call is the namespaced name, such as "smop:hell_hippo".
        return ENTITY_TYPES.register(name, () -> EntityType.Builder.m_20704_(factory, category).m_20699_(width, height).m_20712_("smop:" + name));
    }

    /** The attributes of each type; health and damage are set again from config as each mob joins. */
    @SubscribeEvent
    public static void registerAttributes(EntityAttributeCreationEvent event) {
        // GT starts from Monster's base attributes and the other five from Mob's, so only GT
        // inherits Monster's defaults under the values set here.
        event.put(GT.get(), stats(Monster.m_33035_(), ServerConfig.GT.maxHealth(), ServerConfig.GT.biteDamage(), 0.25).m_22265_());
        // Hell Hippo alone adds an armor value from its config section on top of stats().
        event.put(HELL_HIPPO.get(), stats(Mob.m_21552_(), ServerConfig.HELL_HIPPO.maxHealth(), ServerConfig.HELL_HIPPO.attackDamage(), 0.25)
                .m_22268_(Attributes.f_22284_, ServerConfig.HELL_HIPPO.armor()).m_22265_());
        event.put(NIRASMOSAURUS.get(), stats(Mob.m_21552_(), ServerConfig.NIRAS.maxHealth(), ServerConfig.NIRAS.attackDamage(), 0.25).m_22265_());
        // Kriftognathus alone sets f_22280_, to a fixed 0.6, and like Tangoftero it moves at 0.3
        // instead of 0.25.
        event.put(KRIFTOGNATHUS.get(), stats(Mob.m_21552_(), ServerConfig.KRIFTO.maxHealth(), ServerConfig.KRIFTO.biteDamage(), 0.3)
                .m_22268_(Attributes.f_22280_, 0.6).m_22265_());
        event.put(TANGOFTERO.get(), stats(Mob.m_21552_(), ServerConfig.TANGO.maxHealth(), ServerConfig.TANGO.attackDamage(), 0.3).m_22265_());
        event.put(SALMON.get(), stats(Mob.m_21552_(), ServerConfig.SALMON.maxHealth(), ServerConfig.SALMON.attackDamage(), 0.25).m_22265_());
    }

    /**
     * Health, damage and speed come from the caller, while f_22277_ is fixed at 32 for all six;
     * GTEntity's constructor overwrites it with target_range for each GT.
     */
    private static AttributeSupplier.Builder stats(AttributeSupplier.Builder builder, double health, double damage, double speed) {
        return builder.m_22268_(Attributes.f_22276_, health).m_22268_(Attributes.f_22281_, damage)
                .m_22268_(Attributes.f_22279_, speed).m_22268_(Attributes.f_22277_, 32.0);
    }

    private SMOPEntities() {
    }
}
