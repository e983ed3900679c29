// Stand-in for Forge 47's InputEvent; not Forge's code.
package net.minecraftforge.client.event;

import net.minecraftforge.eventbus.api.*;

public abstract class InputEvent extends Event {
    @Cancelable
    public static class InteractionKeyMappingTriggered extends InputEvent {
        private final int button;

        public InteractionKeyMappingTriggered(int button) { this.button = button; }

        public boolean isAttack() { return button == 0; }

        public boolean isUseItem() { return button == 1; }

        /**
         * Empty here; Forge records whether the hand swings.
         */
        public void setSwingHand(boolean value) {}
    }
}
