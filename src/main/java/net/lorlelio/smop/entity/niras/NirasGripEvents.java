package net.lorlelio.smop.entity.niras;

import net.minecraftforge.event.entity.EntityMountEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

// A rider held in Niras's grip cannot dismount on their own; the server cancels the attempt.
@Mod.EventBusSubscriber(modid = "smop")
public final class NirasGripEvents {

    private NirasGripEvents() {}

    @SubscribeEvent
    public static void onMount(EntityMountEvent event) {
        // Only care about dismount attempts.
        if (!event.isDismounting() || event.getLevel().m_5776_()) return;
        if (!(event.getEntityBeingMounted() instanceof NirasmosaurusEntity niras)) return;

        if (!niras.isGripping(event.getEntityMounting())) return;

        // Cancelling the event keeps the rider seated, but only for a rider this Niras is
        // gripping, so every other dismount goes through normally.
        event.setCanceled(true);
    }
}
