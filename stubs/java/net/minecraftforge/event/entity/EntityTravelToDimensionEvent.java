// Stand-in for Forge 47's net.minecraftforge.event.entity.EntityTravelToDimensionEvent, written from the mod's calls; not Forge's code.
package net.minecraftforge.event.entity;

import net.minecraft.world.entity.Entity;
import net.minecraftforge.eventbus.api.Cancelable;

@Cancelable
public class EntityTravelToDimensionEvent extends EntityEvent {
    public EntityTravelToDimensionEvent(Entity entity) { super(entity); }
}
