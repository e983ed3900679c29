package net.lorlelio.smop.client;

import net.minecraft.client.KeyMapping;

/** The mod's keys: the mount's inventory and, in water, sinking. */
public final class SMOPKeybinds {
    private static final String CATEGORY = "key.categories.smop";

    public static final KeyMapping OPEN_INVENTORY = new KeyMapping("key.smop.open_inventory", 73, CATEGORY);
    public static final KeyMapping DESCEND = new KeyMapping("key.smop.descend", 88, CATEGORY);

    private SMOPKeybinds() {
    }
}
