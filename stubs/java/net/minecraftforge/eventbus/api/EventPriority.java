// Stand-in for Forge's net.minecraftforge.eventbus.api.EventPriority, written from the mod's calls; not Forge's code.
package net.minecraftforge.eventbus.api;

public enum EventPriority {
    HIGHEST, HIGH, NORMAL, LOW, LOWEST
}
