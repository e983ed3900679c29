// Stand-in for Minecraft 1.20.1's net.minecraft.client.renderer.entity.EntityRenderDispatcher, written from the mod's calls; not Mojang's code.
package net.minecraft.client.renderer.entity;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.entity.player.PlayerRenderer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.player.Player;

public class EntityRenderDispatcher {
    private final Map<EntityType<?>, EntityRenderer<?>> f_114362_ = new HashMap<>();
    private PlayerRenderer playerRenderer;

    // Each renderer is made from its registered provider the first time its type is drawn, then kept.
    @SuppressWarnings("unchecked")
    public <T extends Entity> EntityRenderer<? super T> m_114382_(T entity) {
        if (entity instanceof Player) {
            if (playerRenderer == null) playerRenderer = new PlayerRenderer(context(), false);
            return (EntityRenderer<? super T>) (EntityRenderer<?>) playerRenderer;
        }
        EntityType<?> type = entity.m_6095_();
        EntityRenderer<?> r = f_114362_.get(type);
        if (r == null) {
            EntityRendererProvider<?> provider = EntityRenderers.f_174031_.get(type);
            if (provider == null) return null;
            f_114362_.put(type, r = provider.m_174009_(context()));
        }
        return (EntityRenderer<? super T>) r;
    }

    private EntityRendererProvider.Context context() {
        Minecraft mc = Minecraft.m_91087_();
        return new EntityRendererProvider.Context(this, mc.m_91291_(), mc.m_91098_(), mc.m_167973_(), mc.f_91062_);
    }
}
