// Stand-in for Forge 47's net.minecraftforge.event.entity.EntityAttributeCreationEvent, written from its callers; not Forge's code.
package net.minecraftforge.event.entity;

import java.util.Map;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraftforge.eventbus.api.Event;

public class EntityAttributeCreationEvent extends Event {
    private final Map<EntityType<? extends LivingEntity>, AttributeSupplier> map;

    public EntityAttributeCreationEvent(Map<EntityType<? extends LivingEntity>, AttributeSupplier> map) { this.map = map; }

    /**
     * Rejects repeats within this event; Forge instead rejects types with vanilla default
     * attributes.
     */
    public void put(EntityType<? extends LivingEntity> type, AttributeSupplier supplier) {
        if (map.containsKey(type)) throw new IllegalStateException("Duplicate attributes for " + type);
        map.put(type, supplier);
    }
}
