// Stand-in for Forge 47's IClientItemExtensions; not Forge's code.
package net.minecraftforge.client.extensions.common;

import net.minecraft.client.renderer.BlockEntityWithoutLevelRenderer;

public interface IClientItemExtensions {
    IClientItemExtensions DEFAULT = new IClientItemExtensions() {};

    default BlockEntityWithoutLevelRenderer getCustomRenderer() { return null; }
}
