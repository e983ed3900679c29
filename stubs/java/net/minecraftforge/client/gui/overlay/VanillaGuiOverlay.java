// Stand-in for Forge 47's net.minecraftforge.client.gui.overlay.VanillaGuiOverlay (the overlays the stand-in frame posts), written from the mod's calls; not Forge's code.
package net.minecraftforge.client.gui.overlay;

import net.minecraft.resources.ResourceLocation;

public enum VanillaGuiOverlay {
    CROSSHAIR("crosshair"), HOTBAR("hotbar"), PLAYER_HEALTH("player_health"), FOOD_LEVEL("food_level"),
    MOUNT_HEALTH("mount_health"), EXPERIENCE_BAR("experience_bar");

    private final NamedGuiOverlay type;

    VanillaGuiOverlay(String path) { type = new NamedGuiOverlay(new ResourceLocation("minecraft", path)); }

    public ResourceLocation id() { return type.id(); }

    public NamedGuiOverlay type() { return type; }
}
