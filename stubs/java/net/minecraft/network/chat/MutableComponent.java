// Stand-in for Minecraft 1.20.1's net.minecraft.network.chat.MutableComponent, written from its callers; not Mojang's code.
package net.minecraft.network.chat;

import java.util.ArrayList;
import java.util.List;
import java.util.function.UnaryOperator;
import net.minecraft.ChatFormatting;
import net.minecraft.locale.Language;
import org.jetbrains.annotations.Nullable;

public class MutableComponent implements Component {
    @Nullable private final String text, key;
    private final List<Component> siblings = new ArrayList<>();
    private Style style = Style.f_131099_;

    MutableComponent(@Nullable String text, @Nullable String key) { this.text = text; this.key = key; }

    public MutableComponent m_7220_(Component sibling) { siblings.add(sibling); return this; }
    public MutableComponent m_130938_(UnaryOperator<Style> op) { style = op.apply(style); return this; }
    public MutableComponent m_130940_(ChatFormatting f) { style = style.m_131157_(f); return this; }

    @Override public String getString() {
        StringBuilder sb = new StringBuilder(text != null ? text : Language.m_128107_().m_6834_(key));
        for (Component s : siblings) sb.append(s.getString());
        return sb.toString();
    }

    /**
     * Gives the plain text here, unlike Minecraft, whose text shows the contents, style and
     * siblings.
     */
    @Override public String toString() { return getString(); }
}
