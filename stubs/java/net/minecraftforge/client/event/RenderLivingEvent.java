// Stand-in for Forge 47's RenderLivingEvent; not Forge's code.
package net.minecraftforge.client.event;

import net.minecraft.client.model.EntityModel;
import net.minecraft.world.entity.LivingEntity;
import net.minecraftforge.eventbus.api.*;

public abstract class RenderLivingEvent<T extends LivingEntity, M extends EntityModel<T>> extends Event {
    /**
     * Forge's event also carries renderer, pose stack, buffers, partial tick and light.
     */
    private final T entity;

    protected RenderLivingEvent(T entity) { this.entity = entity; }

    public T getEntity() { return entity; }

    @Cancelable
    public static class Pre<T extends LivingEntity, M extends EntityModel<T>> extends RenderLivingEvent<T, M> {
        public Pre(T entity) { super(entity); }
    }

    public static class Post<T extends LivingEntity, M extends EntityModel<T>> extends RenderLivingEvent<T, M> {
        public Post(T entity) { super(entity); }
    }
}
