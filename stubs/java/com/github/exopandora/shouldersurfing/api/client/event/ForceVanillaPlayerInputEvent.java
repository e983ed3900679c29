// Stand-in for Shoulder Surfing's API ForceVanillaPlayerInputEvent; not that mod's code.
package com.github.exopandora.shouldersurfing.api.client.event;

import com.github.exopandora.shouldersurfing.api.event.ResultEvent;
import net.minecraft.world.entity.Entity;

public class ForceVanillaPlayerInputEvent extends ResultEvent {
    private final Entity cameraEntity;

    public ForceVanillaPlayerInputEvent(Entity cameraEntity) { this.cameraEntity = cameraEntity; }

    public Entity getCameraEntity() { return cameraEntity; }
}
