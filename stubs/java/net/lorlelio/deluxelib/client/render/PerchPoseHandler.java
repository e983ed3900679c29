// Stand-in for the maker's library (deluxelib), from the mod's calls: a percher's renderer posing its host.
package net.lorlelio.deluxelib.client.render;

import net.minecraft.client.model.HumanoidModel;
import net.minecraft.world.entity.LivingEntity;

public interface PerchPoseHandler {
    void applyHostPose(LivingEntity perched, HumanoidModel<?> model, LivingEntity host);
}
