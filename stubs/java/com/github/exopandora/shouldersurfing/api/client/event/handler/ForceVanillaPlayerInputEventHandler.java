// Stand-in for Shoulder Surfing's API ForceVanillaPlayerInputEventHandler; not that mod's code.
package com.github.exopandora.shouldersurfing.api.client.event.handler;

import com.github.exopandora.shouldersurfing.api.client.event.ForceVanillaPlayerInputEvent;

@FunctionalInterface
public interface ForceVanillaPlayerInputEventHandler {
    void handle(ForceVanillaPlayerInputEvent event);
}
