// Stand-in for Minecraft 1.20.1's net.minecraft.network.chat.Style, written from its callers; not Mojang's code.
package net.minecraft.network.chat;

import net.minecraft.ChatFormatting;
import org.jetbrains.annotations.Nullable;

// Immutable; unset values are null. Nothing is drawn, so only what the mod sets is kept.
public final class Style {
    public static final Style f_131099_ = new Style(null, null, null, null);
    @Nullable private final ChatFormatting color;
    @Nullable private final Boolean underlined;
    @Nullable private final ClickEvent clickEvent;
    @Nullable private final HoverEvent hoverEvent;

    private Style(@Nullable ChatFormatting color, @Nullable Boolean underlined, @Nullable ClickEvent clickEvent, @Nullable HoverEvent hoverEvent) {
        this.color = color; this.underlined = underlined; this.clickEvent = clickEvent; this.hoverEvent = hoverEvent;
    }

    public Style m_131140_(@Nullable ChatFormatting c) { return new Style(c != null && c.m_126664_() ? c : null, underlined, clickEvent, hoverEvent); }
    public Style m_131162_(@Nullable Boolean u) { return new Style(color, u, clickEvent, hoverEvent); }
    public Style m_131142_(@Nullable ClickEvent e) { return new Style(color, underlined, e, hoverEvent); }
    public Style m_131144_(@Nullable HoverEvent e) { return new Style(color, underlined, clickEvent, e); }

    public Style m_131157_(ChatFormatting f) {
        return f == ChatFormatting.RESET ? f_131099_ : f == ChatFormatting.UNDERLINE ? m_131162_(true) : f.m_126664_() ? m_131140_(f) : this;
    }

    @Override public String toString() {
        return "Style{color=" + color + ", underlined=" + underlined + ", clickEvent=" + clickEvent + ", hoverEvent=" + hoverEvent + "}";
    }
}
