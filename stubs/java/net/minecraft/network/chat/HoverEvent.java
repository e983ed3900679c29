// Stand-in for Minecraft 1.20.1's net.minecraft.network.chat.HoverEvent, written from its callers; not Mojang's code.
package net.minecraft.network.chat;

public class HoverEvent {
    private final Action<?> action;
    private final Object value;

    public <T> HoverEvent(Action<T> action, T value) { this.action = action; this.value = value; }

    @Override public String toString() { return "HoverEvent{action=" + action.name + ", value=" + value + "}"; }

    public static class Action<T> {
        /**
         * Only show_text exists here; Minecraft also defines show_item and show_entity.
         */
        public static final Action<Component> f_130831_ = new Action<>("show_text");
        private final String name;

        private Action(String name) { this.name = name; }
    }
}
