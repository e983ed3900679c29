// Stand-in for Forge 47's net.minecraftforge.client.event.RenderGuiOverlayEvent, written from the mod's calls; not Forge's code.
package net.minecraftforge.client.event;

import net.minecraftforge.client.gui.overlay.NamedGuiOverlay;
import net.minecraftforge.eventbus.api.Cancelable;
import net.minecraftforge.eventbus.api.Event;

public abstract class RenderGuiOverlayEvent extends Event {
    private final NamedGuiOverlay overlay;
    private final float partialTick;

    protected RenderGuiOverlayEvent(NamedGuiOverlay overlay, float partialTick) {
        this.overlay = overlay;
        this.partialTick = partialTick;
    }

    public NamedGuiOverlay getOverlay() { return overlay; }

    public float getPartialTick() { return partialTick; }

    /** Cancelled: the overlay is not drawn this frame. */
    @Cancelable
    public static class Pre extends RenderGuiOverlayEvent {
        public Pre(NamedGuiOverlay overlay, float partialTick) { super(overlay, partialTick); }
    }
}
