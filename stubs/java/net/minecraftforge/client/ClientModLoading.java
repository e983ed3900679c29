// Stand-in only (no Forge counterpart by this name): the client-side loading events Forge posts on a mod's bus.
package net.minecraftforge.client;

import net.minecraft.client.Minecraft;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.client.event.RegisterKeyMappingsEvent;
import net.minecraftforge.eventbus.api.IEventBus;

public final class ClientModLoading {
    private ClientModLoading() {}

    /** Key mappings go into the options, layer definitions into the entity model set, renderer providers into EntityRenderers. */
    public static void postClientEvents(IEventBus modBus) {
        Minecraft mc = Minecraft.m_91087_();
        modBus.post(new RegisterKeyMappingsEvent(mc.f_91066_));
        modBus.post(new EntityRenderersEvent.RegisterLayerDefinitions(mc.m_167973_()));
        modBus.post(new EntityRenderersEvent.RegisterRenderers());
    }
}
