// Stand-in for Minecraft 1.20.1's Button; not Mojang's code.
package net.minecraft.client.gui.components;

import net.minecraft.network.chat.Component;

public class Button extends AbstractButton {
    protected final OnPress f_93717_;

    protected Button(int x, int y, int width, int height, Component message, OnPress onPress) {
        super(x, y, width, height, message);
        f_93717_ = onPress;
    }

    public static Builder m_253074_(Component message, OnPress onPress) { return new Builder(message, onPress); }

    @Override
    public void m_5691_() { f_93717_.m_93750_(this); }

    @FunctionalInterface
    public interface OnPress {
        void m_93750_(Button button);
    }

    public static class Builder {
        private final Component f_252401_;
        private final OnPress f_252468_;
        private int f_252538_, f_252462_, f_252510_ = 150, f_252447_ = 20;

        Builder(Component message, OnPress onPress) {
            f_252401_ = message;
            f_252468_ = onPress;
        }

        public Builder m_252987_(int x, int y, int width, int height) {
            f_252538_ = x;
            f_252462_ = y;
            f_252510_ = width;
            f_252447_ = height;
            return this;
        }

        /**
         * Minecraft's build() also passes a narration supplier and the builder's tooltip; this
         * builder has neither.
         */
        public Button m_253136_() { return new Button(f_252538_, f_252462_, f_252510_, f_252447_, f_252401_, f_252468_); }
    }
}
