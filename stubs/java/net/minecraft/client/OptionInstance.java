// Stand-in for Minecraft 1.20.1's OptionInstance (only its TooltipSupplier); not Mojang's code.
package net.minecraft.client;

import net.minecraft.client.gui.components.Tooltip;

public final class OptionInstance<T> {
    @FunctionalInterface
    public interface TooltipSupplier<T> {
        Tooltip m_257630_(T value);
    }
}
