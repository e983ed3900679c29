package net.lorlelio.smop.compat.shouldersurfing;

import com.github.exopandora.shouldersurfing.api.client.event.handler.ComputeCameraCouplingEventHandler;
import com.github.exopandora.shouldersurfing.api.client.event.handler.ForceVanillaPlayerInputEventHandler;
import com.github.exopandora.shouldersurfing.api.event.IEventBus;
import com.github.exopandora.shouldersurfing.api.plugin.IShoulderSurfingPlugin;

import net.lorlelio.smop.entity.RiderControllable;
import net.minecraft.client.Minecraft;
import net.minecraft.world.entity.Entity;

import org.jetbrains.annotations.Nullable;

/**
 * Shoulder Surfing compat: while riding a {@link RiderControllable}, the camera is coupled to the
 * player and vanilla player input is forced.
 */
public class SMOPShoulderSurfingPlugin implements IShoulderSurfingPlugin {

    @Override
    public void register(IEventBus eventBus) {
        eventBus.register((ComputeCameraCouplingEventHandler) event -> {
            // This reads the local player, not an entity from the event. With no player loaded,
            // the result is false.
            if (ridesOurMount(Minecraft.m_91087_().f_91074_)) {
                event.setResult(true);
                event.cancel(); // couple camera to player
            }
        });

        eventBus.register((ForceVanillaPlayerInputEventHandler) event -> {
            if (ridesOurMount(event.getCameraEntity())) {
                // force vanilla player input while riding our mount
                event.setResult(true);
                event.cancel();
            }
        });
    }

    /**
     * A null entity returns false. Any vehicle that implements RiderControllable counts as our
     * mount.
     */
    private static boolean ridesOurMount(@Nullable Entity entity) {
        return entity != null && entity.m_20202_() instanceof RiderControllable;
    }
}
