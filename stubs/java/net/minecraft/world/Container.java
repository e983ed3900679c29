// Stand-in for Minecraft 1.20.1's net.minecraft.world.Container, written from the mod's calls; not Mojang's code.
package net.minecraft.world;

import net.minecraft.world.item.ItemStack;

public interface Container {
    int m_6643_();

    ItemStack m_8020_(int slot);

    void m_6836_(int slot, ItemStack stack);
}
