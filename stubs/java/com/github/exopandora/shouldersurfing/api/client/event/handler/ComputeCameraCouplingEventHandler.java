// Stand-in for Shoulder Surfing's API ComputeCameraCouplingEventHandler; not that mod's code.
package com.github.exopandora.shouldersurfing.api.client.event.handler;

import com.github.exopandora.shouldersurfing.api.client.event.ComputeCameraCouplingEvent;

@FunctionalInterface
public interface ComputeCameraCouplingEventHandler {
    void handle(ComputeCameraCouplingEvent event);
}
