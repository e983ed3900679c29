// Stand-in for Forge 47's VanillaGuiOverlay (those the stand-in frame posts); not Forge's code.
package net.minecraftforge.client.gui.overlay;

import net.minecraft.resources.ResourceLocation;

public enum VanillaGuiOverlay {
    FOOD_LEVEL("food_level"), MOUNT_HEALTH("mount_health");

    private final NamedGuiOverlay type;

    VanillaGuiOverlay(String path) { type = new NamedGuiOverlay(new ResourceLocation("minecraft", path)); }

    public ResourceLocation id() { return type.id(); }

    public NamedGuiOverlay type() { return type; }
}
