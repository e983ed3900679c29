// Stand-in only: the client-side loading events Forge posts on a mod's bus.
package net.minecraftforge.client;

import net.minecraft.client.Minecraft;
import net.minecraftforge.client.event.*;
import net.minecraftforge.eventbus.api.IEventBus;

public final class ClientModLoading {
    public static void postClientEvents(IEventBus modBus) {
        Minecraft mc = Minecraft.m_91087_();
        modBus.post(new RegisterKeyMappingsEvent(mc.f_91066_));
        modBus.post(new EntityRenderersEvent.RegisterLayerDefinitions(mc.m_167973_()));
        modBus.post(new EntityRenderersEvent.RegisterRenderers());
    }
}
