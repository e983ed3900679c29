// Stand-in for Minecraft 1.20.1's net.minecraft.world.inventory.MenuType, written from the mod's calls; not Mojang's code.
package net.minecraft.world.inventory;

public final class MenuType<T extends AbstractContainerMenu> {
    public static final MenuType<ChestMenu> f_39957_ = new MenuType<>();
}
