package net.lorlelio.smop.entity;

import java.util.UUID;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.OwnableEntity;
import net.minecraftforge.event.entity.living.LivingChangeTargetEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/**
 * Keeps a companion from turning on a sibling it shares an owner with, and keeps other owned mobs
 * of the same owner from turning on a companion.
 */
@Mod.EventBusSubscriber(modid = "smop")
public final class PetTargetEvents {
    private PetTargetEvents() { }

    @SubscribeEvent
    public static void onChangeTarget(LivingChangeTargetEvent event) {
        LivingEntity target = event.getNewTarget();
        if (target == null) {
            return;
        }
        LivingEntity attacker = event.getEntity();
        // Events that involve no SMOPAnimal on either side are left alone, including two vanilla
        // pets sharing an owner.
        if (!(attacker instanceof SMOPAnimal) && !(target instanceof SMOPAnimal)) {
            return;
        }

        if (attacker instanceof OwnableEntity pet && target instanceof OwnableEntity other) {
            UUID owner = pet.m_21805_();
            // A null UUID on the attacker never cancels. A null on the target's side fails equals,
            // so two unowned mobs are never protected from each other.
            if (owner != null && owner.equals(other.m_21805_())) {
                // Cancelling refuses the change of target.
                event.setCanceled(true);
            }
        }
    }
}
