// Stand-in for Forge 47's net.minecraftforge.client.gui.overlay.NamedGuiOverlay (nothing is drawn, so only its id), written from the mod's calls; not Forge's code.
package net.minecraftforge.client.gui.overlay;

import net.minecraft.resources.ResourceLocation;

public record NamedGuiOverlay(ResourceLocation id) {
}
