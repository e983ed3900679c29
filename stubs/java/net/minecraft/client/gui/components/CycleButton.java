// Stand-in for Minecraft 1.20.1's CycleButton; not Mojang's code.
package net.minecraft.client.gui.components;

import java.util.List;
import java.util.function.Function;

import net.minecraft.client.OptionInstance;
import net.minecraft.network.chat.Component;

public class CycleButton<T> extends AbstractButton {
    private final Component caption;
    private final Builder<T> builder;
    private final OnValueChange<T> f_168864_;
    private T f_168860_;

    private CycleButton(int x, int y, int w, int h, Component caption, Builder<T> builder, OnValueChange<T> onValueChange) {
        super(x, y, w, h, caption);
        this.caption = caption;
        this.builder = builder;
        f_168864_ = onValueChange;
        m_168892_(builder.initial);
    }

    public static Builder<Boolean> m_168916_(boolean initial) {
        // The labels are plain literals here; Minecraft uses its translated on/off option texts.
        return new Builder<>(List.of(true, false), v -> Component.m_237113_(v ? "ON" : "OFF"), initial);
    }

    public void m_168892_(T value) {
        f_168860_ = value;
        m_93666_(Component.m_237113_(caption.getString() + ": " + builder.valueText.apply(value).getString()));
        if (builder.tooltip != null) m_257544_(builder.tooltip.m_257630_(value));
    }

    /**
     * Always steps forward; Minecraft steps back while Shift is held, and moves from a kept index,
     * not indexOf.
     */
    @Override
    public void m_5691_() {
        List<T> values = builder.values;
        m_168892_(values.get((values.indexOf(f_168860_) + 1) % values.size()));
        f_168864_.m_168965_(this, f_168860_);
    }

    @FunctionalInterface
    public interface OnValueChange<T> {
        void m_168965_(CycleButton<T> button, T value);
    }

    public static class Builder<T> {
        private final List<T> values;
        private final Function<T, Component> valueText;
        private final T initial;
        private OptionInstance.TooltipSupplier<T> tooltip;

        Builder(List<T> values, Function<T, Component> valueText, T initial) {
            this.values = values;
            this.valueText = valueText;
            this.initial = initial;
        }

        public Builder<T> m_232498_(OptionInstance.TooltipSupplier<T> tooltip) {
            this.tooltip = tooltip;
            return this;
        }

        public CycleButton<T> m_168936_(int x, int y, int width, int height, Component caption, OnValueChange<T> onValueChange) {
            return new CycleButton<>(x, y, width, height, caption, this, onValueChange);
        }
    }
}
