// Stand-in for Shoulder Surfing's API IEventBus; not that mod's code.
package com.github.exopandora.shouldersurfing.api.event;

public interface IEventBus {
    void register(Object handler);
}
