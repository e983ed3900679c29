// Stand-in for Forge 47's net.minecraftforge.client.event.InputEvent, written from the mod's calls; not Forge's code.
package net.minecraftforge.client.event;

import net.minecraft.client.KeyMapping;
import net.minecraft.world.InteractionHand;
import net.minecraftforge.eventbus.api.Cancelable;
import net.minecraftforge.eventbus.api.Event;

public abstract class InputEvent extends Event {
    /** An attack (button 0) or use (button 1) click; cancelled, the game does nothing with it. */
    @Cancelable
    public static class InteractionKeyMappingTriggered extends InputEvent {
        private final int button;
        private final KeyMapping keyMapping;
        private final InteractionHand hand;
        private boolean swingHand = true;

        public InteractionKeyMappingTriggered(int button, KeyMapping keyMapping, InteractionHand hand) {
            this.button = button;
            this.keyMapping = keyMapping;
            this.hand = hand;
        }

        public boolean isAttack() { return button == 0; }

        public boolean isUseItem() { return button == 1; }

        public KeyMapping getKeyMapping() { return keyMapping; }

        public InteractionHand getHand() { return hand; }

        public void setSwingHand(boolean value) { swingHand = value; }

        public boolean shouldSwingHand() { return swingHand; }
    }
}
