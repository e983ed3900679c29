// Stand-in for Minecraft 1.20.1's net.minecraft.world.inventory.MenuConstructor, written from the mod's calls; not Mojang's code.
package net.minecraft.world.inventory;

import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;

@FunctionalInterface
public interface MenuConstructor {
    AbstractContainerMenu m_7208_(int id, Inventory inventory, Player player);
}
