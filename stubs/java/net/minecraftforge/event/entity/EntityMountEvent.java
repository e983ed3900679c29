// Stand-in for Forge 47's net.minecraftforge.event.entity.EntityMountEvent, written from the mod's calls; not Forge's code.
package net.minecraftforge.event.entity;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;
import net.minecraftforge.eventbus.api.Cancelable;

@Cancelable
public class EntityMountEvent extends EntityEvent {
    private final Entity mounted;
    private final Level level;
    private final boolean isMounting;

    public EntityMountEvent(Entity mounting, Entity mounted, Level level, boolean isMounting) {
        super(mounting);
        this.mounted = mounted;
        this.level = level;
        this.isMounting = isMounting;
    }

    public Entity getEntityMounting() { return getEntity(); }
    public Entity getEntityBeingMounted() { return mounted; }
    public Level getLevel() { return level; }
    public boolean isDismounting() { return !isMounting; }
}
