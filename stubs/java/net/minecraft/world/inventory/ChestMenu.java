// Stand-in for Minecraft 1.20.1's net.minecraft.world.inventory.ChestMenu, written from the mod's calls; not Mojang's code.
package net.minecraft.world.inventory;

import net.minecraft.world.Container;
import net.minecraft.world.entity.player.Inventory;

public class ChestMenu extends AbstractContainerMenu {
    private final Container container;

    public ChestMenu(MenuType<?> type, int id, Inventory inventory, Container container, int rows) {
        super(type, id);
        this.container = container;
    }

    public Container m_39261_() { return container; }
}
