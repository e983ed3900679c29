package net.lorlelio.smop.config;

import net.lorlelio.smop.entity.gt.GTEntity;
import net.lorlelio.smop.entity.hellhippo.HellHippoEntity;
import net.lorlelio.smop.entity.krifto.KriftognathusEntity;
import net.lorlelio.smop.entity.niras.NirasmosaurusEntity;
import net.lorlelio.smop.entity.salmon.SalmonEntity;
import net.lorlelio.smop.entity.tangoftero.TangofteroEntity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraftforge.event.entity.EntityJoinLevelEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/**
 * Applies each mob's server-config stats (max health, damage, etc.) when it joins a level. Runs on every load, so a
 * changed config value takes effect the next time the mob loads.
 */
@Mod.EventBusSubscriber(modid = "smop")
public final class MobStatApplier {

    @SubscribeEvent
    public static void onJoin(EntityJoinLevelEvent event) {
        if (event.getLevel().m_5776_()) {
            return;
        }
        // Only living entities carry these attributes; every other entity is left alone.
        if (event.getEntity() instanceof LivingEntity mob) {
            applyTo(mob, event.loadedFromDisk());
        }
    }

    /**
     * Sets {@code mob}'s attributes from config; {@code false} for a mob this mod doesn't configure. A fresh spawn
     * gets full health; a mob loaded from disk keeps its saved health, only capped at its max.
     */
    public static boolean applyTo(LivingEntity mob, boolean loadedFromDisk) {
        // The first matching type wins. A mob class extending one of these would take that earlier
        // branch's stats.
        if (mob instanceof GTEntity) {
            base(mob, Attributes.f_22276_, ServerConfig.GT.maxHealth());
            base(mob, Attributes.f_22281_, ServerConfig.GT.biteDamage());
        } else if (mob instanceof HellHippoEntity) {
            base(mob, Attributes.f_22276_, ServerConfig.HELL_HIPPO.maxHealth());
            base(mob, Attributes.f_22281_, ServerConfig.HELL_HIPPO.attackDamage());
            base(mob, Attributes.f_22284_, ServerConfig.HELL_HIPPO.armor());
        } else if (mob instanceof NirasmosaurusEntity) {
            base(mob, Attributes.f_22276_, ServerConfig.NIRAS.maxHealth());
            base(mob, Attributes.f_22281_, ServerConfig.NIRAS.attackDamage());
        } else if (mob instanceof KriftognathusEntity) {
            base(mob, Attributes.f_22276_, ServerConfig.KRIFTO.maxHealth());
            base(mob, Attributes.f_22281_, ServerConfig.KRIFTO.biteDamage());
        } else if (mob instanceof TangofteroEntity) {
            base(mob, Attributes.f_22276_, ServerConfig.TANGO.maxHealth());
            base(mob, Attributes.f_22281_, ServerConfig.TANGO.attackDamage());
        } else if (mob instanceof SalmonEntity) {
            base(mob, Attributes.f_22276_, ServerConfig.SALMON.maxHealth());
            base(mob, Attributes.f_22281_, ServerConfig.SALMON.attackDamage());
        } else {
            return false;
        }
        // This runs after the base values above are written, so the compare uses the new config. A
        // fresh spawn is filled to the new max. A saved value over it, e.g. 30 against a max
        // lowered to 20, becomes 20.
        if (!loadedFromDisk || mob.m_21223_() > mob.m_21233_()) {
            mob.m_21153_(mob.m_21233_());
        }
        return true;
    }

    private static void base(LivingEntity mob, Attribute attribute, double value) {
        AttributeInstance instance = mob.m_21051_(attribute);
        // An entity without this attribute keeps its old value and no error is raised.
        if (instance != null) {
            instance.m_22100_(value);
        }
    }

    private MobStatApplier() {
    }
}
