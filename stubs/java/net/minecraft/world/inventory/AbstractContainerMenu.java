// Stand-in for Minecraft 1.20.1's net.minecraft.world.inventory.AbstractContainerMenu, written from the mod's calls; not Mojang's code.
package net.minecraft.world.inventory;

public abstract class AbstractContainerMenu {
    public final int f_38840_;

    protected AbstractContainerMenu(MenuType<?> type, int id) {
        this.f_38840_ = id;
    }
}
