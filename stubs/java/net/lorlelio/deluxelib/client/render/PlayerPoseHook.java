// Stand-in for the maker's library (deluxelib): its player-render hook running the rider and perch poses.
package net.lorlelio.deluxelib.client.render;

import net.lorlelio.deluxelib.client.PerchClient;
import net.minecraft.client.Minecraft;
import net.minecraft.client.model.*;
import net.minecraft.world.entity.LivingEntity;

public final class PlayerPoseHook {
    public static void apply(LivingEntity player, HumanoidModel<?> model) {
        Minecraft mc = Minecraft.m_91087_();
        if (player.m_20202_() instanceof LivingEntity vehicle && mc.m_91290_().m_114382_(vehicle) instanceof RiderPoseHandler h
                && h.canApplyTo(vehicle, player)) {
            h.applyRiderPose(vehicle, model, player);
        } else {
            if (player == mc.f_91074_ && mc.f_91066_.m_92176_().m_90612_()) return;
            int id = PerchClient.perchedEntityIdFor(player.m_19879_());
            if (id == -1 || mc.f_91073_ == null || !(mc.f_91073_.m_6815_(id) instanceof LivingEntity perched)
                    || !(mc.m_91290_().m_114382_(perched) instanceof PerchPoseHandler h)) return;
            h.applyHostPose(perched, model, player);
        }
        if (model instanceof PlayerModel<?> p) p.copyLayers();
    }
}
