package net.lorlelio.smop.entity.rider;

import java.util.UUID;

import net.lorlelio.smop.entity.RiderControllable;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.LivingEntity;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Tracks the current rider for one mount and syncs the rider's abilities onto
 * the mount whenever a new rider mounts.
 */
public final class RiderSession {

    @Nullable
    private UUID riderId;

    /**
     * Mirrors the riding player's sprint state onto the mount and tracks which rider
     * is aboard (re-syncing abilities on a new rider). Returns the rider, or null
     * when unridden.
     */
    @Nullable
    public <T extends LivingEntity & RiderControllable> ServerPlayer tick(@NotNull T mount) {

        if (mount.m_6688_() instanceof ServerPlayer rider) {

            // Abilities are synced only when the rider changes, not on every tick.
            if (!rider.m_20148_().equals(riderId)) {
                riderId = rider.m_20148_();
                RiderAbilities.sync(mount, rider);
            }

            // Computed before the mount is updated on the next line, so it is true only on the
            // tick the rider's flag turns on while the mount's is still off.
            boolean started = rider.m_20142_() && !mount.m_20142_();
            mount.m_6858_(rider.m_20142_());

            if (started) mount.onSprintStart(rider);
            return rider;

        } else {
            // Cleared so a player who remounts counts as a new rider and gets a fresh sync.
            riderId = null;
            if (mount.m_20142_()) mount.m_6858_(false);
            return null;
        }
    }
}
