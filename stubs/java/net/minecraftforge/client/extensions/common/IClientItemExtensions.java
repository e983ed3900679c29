// Stand-in for Forge 47's net.minecraftforge.client.extensions.common.IClientItemExtensions, written from the mod's calls; not Forge's code.
package net.minecraftforge.client.extensions.common;

import net.minecraft.client.renderer.BlockEntityWithoutLevelRenderer;

public interface IClientItemExtensions {
    IClientItemExtensions DEFAULT = new IClientItemExtensions() {};

    /** Null: the item is drawn from its item model, not by a renderer of its own. */
    default BlockEntityWithoutLevelRenderer getCustomRenderer() { return null; }
}
