// Stand-in for Forge 47's net.minecraftforge.event.entity.living.LivingChangeTargetEvent, written from the mod's calls; not Forge's code.
package net.minecraftforge.event.entity.living;

import net.minecraft.world.entity.LivingEntity;
import net.minecraftforge.eventbus.api.Cancelable;

import org.jetbrains.annotations.Nullable;

@Cancelable
public class LivingChangeTargetEvent extends LivingEvent {
    @Nullable private final LivingEntity newTarget;

    public LivingChangeTargetEvent(LivingEntity entity, @Nullable LivingEntity newTarget) {
        super(entity);
        this.newTarget = newTarget;
    }

    @Nullable public LivingEntity getNewTarget() { return newTarget; }
}
