// Stand-in for Forge 47's RenderGuiOverlayEvent; not Forge's code.
package net.minecraftforge.client.event;

import net.minecraftforge.client.gui.overlay.NamedGuiOverlay;
import net.minecraftforge.eventbus.api.*;

public abstract class RenderGuiOverlayEvent extends Event {
    /**
     * Forge's event also carries graphics, window and partial tick.
     */
    private final NamedGuiOverlay overlay;

    protected RenderGuiOverlayEvent(NamedGuiOverlay overlay) { this.overlay = overlay; }

    public NamedGuiOverlay getOverlay() { return overlay; }

    @Cancelable
    public static class Pre extends RenderGuiOverlayEvent {
        public Pre(NamedGuiOverlay overlay) { super(overlay); }
    }
}
