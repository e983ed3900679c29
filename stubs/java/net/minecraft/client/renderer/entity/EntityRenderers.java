// Stand-in for Minecraft 1.20.1's EntityRenderers; not Mojang's code.
package net.minecraft.client.renderer.entity;

import java.util.*;

import net.minecraft.world.entity.*;

public class EntityRenderers {
    static final Map<EntityType<?>, EntityRendererProvider<?>> f_174031_ = new HashMap<>();

    public static <T extends Entity> void m_174036_(EntityType<? extends T> type, EntityRendererProvider<T> provider) { f_174031_.put(type, provider); }
}
