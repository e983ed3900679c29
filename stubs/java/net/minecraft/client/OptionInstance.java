// Stand-in for Minecraft 1.20.1's net.minecraft.client.OptionInstance (only its TooltipSupplier), written from the mod's calls; not Mojang's code.
package net.minecraft.client;

import net.minecraft.client.gui.components.Tooltip;

public final class OptionInstance<T> {
    private OptionInstance() {}

    @FunctionalInterface
    public interface TooltipSupplier<T> {
        Tooltip m_257630_(T value);
    }
}
