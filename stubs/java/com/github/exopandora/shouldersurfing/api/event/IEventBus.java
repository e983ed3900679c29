// Stand-in for Shoulder Surfing's API com.github.exopandora.shouldersurfing.api.event.IEventBus, written from the mod's calls; not that mod's code.
package com.github.exopandora.shouldersurfing.api.event;

public interface IEventBus {
    /** A handler is kept under each handler interface it implements. */
    void register(Object handler);
}
