// Stand-in for Minecraft 1.20.1's EntityRenderDispatcher; not Mojang's code.
package net.minecraft.client.renderer.entity;

import java.util.*;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.entity.player.PlayerRenderer;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.player.Player;

public class EntityRenderDispatcher {
    private final Map<EntityType<?>, EntityRenderer<?>> f_114362_ = new HashMap<>();
    private PlayerRenderer playerRenderer;

    @SuppressWarnings("unchecked")
    public <T extends Entity> EntityRenderer<? super T> m_114382_(T entity) {
        if (entity instanceof Player) {
            // Every player gets one wide-arm renderer here. Minecraft picks the default or slim
            // renderer by the player's skin model.
            if (playerRenderer == null) playerRenderer = new PlayerRenderer(context(), false);
            return (EntityRenderer<? super T>) (EntityRenderer<?>) playerRenderer;
        }
        EntityRenderer<?> r = f_114362_.get(entity.m_6095_());
        if (r == null) {
            EntityRendererProvider<?> provider = EntityRenderers.f_174031_.get(entity.m_6095_());
            if (provider == null) return null;
            f_114362_.put(entity.m_6095_(), r = provider.m_174009_(context()));
        }
        return (EntityRenderer<? super T>) r;
    }

    private static EntityRendererProvider.Context context() { return new EntityRendererProvider.Context(Minecraft.m_91087_().m_167973_()); }
}
