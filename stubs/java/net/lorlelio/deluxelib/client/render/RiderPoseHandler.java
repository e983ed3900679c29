// Stand-in for the maker's library (deluxelib), from the mod's calls: a mount's renderer posing its rider.
package net.lorlelio.deluxelib.client.render;

import net.minecraft.client.model.HumanoidModel;
import net.minecraft.world.entity.LivingEntity;

public interface RiderPoseHandler {
    boolean canApplyTo(LivingEntity vehicle, LivingEntity rider);

    void applyRiderPose(LivingEntity vehicle, HumanoidModel<?> model, LivingEntity rider);
}
