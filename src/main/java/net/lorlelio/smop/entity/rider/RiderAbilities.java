package net.lorlelio.smop.entity.rider;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.LivingEntity;

/** The mount takes on its rider's abilities: a creative rider's mount is not hurt. */
public final class RiderAbilities {

    public static void sync(LivingEntity mount, ServerPlayer rider) {
        mount.m_20331_(rider.m_150110_().f_35934_);
    }

    private RiderAbilities() {
    }
}
