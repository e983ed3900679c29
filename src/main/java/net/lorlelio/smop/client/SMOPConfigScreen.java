/*
 * Builds a client settings screen with two on/off toggles and a done button. Each toggle writes
 * its new value to the client config and saves it at once, so there is no separate apply step. The
 * screen is opened through the config-screen extension point set up by register. It remembers the
 * screen it was opened from and shows that screen again when closed.
 */
package net.lorlelio.smop.client;

import net.lorlelio.smop.config.SMOPClientConfig;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.components.CycleButton;
import net.minecraft.client.gui.components.Tooltip;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.CommonComponents;
import net.minecraft.network.chat.Component;
import net.minecraftforge.client.ConfigScreenHandler;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

import org.jetbrains.annotations.NotNull;

public final class SMOPConfigScreen extends Screen {

    private final Screen parent;

    private SMOPConfigScreen(Screen parent) {
        super(Component.m_237115_("config.smop.title"));
        this.parent = parent;
    }

    public static void register(FMLJavaModLoadingContext context) {
        // The factory ignores the client argument and keeps the current screen as the parent that
        // closing returns to.
        context.registerExtensionPoint(ConfigScreenHandler.ConfigScreenFactory.class,
                () -> new ConfigScreenHandler.ConfigScreenFactory((mc, screen) -> new SMOPConfigScreen(screen)));
    }

    @Override
    protected void m_7856_() {
        // Rows are centered with a 310-wide button starting at half width minus 155. They start a
        // sixth of the way down, 24 apart; on a 240-tall screen the rows land at y 64 and 88.
        this.m_142416_(CycleButton.m_168916_(SMOPClientConfig.MODERN_SPAWN_EGGS.get())
                .m_232498_(v -> Tooltip.m_257550_(Component.m_237115_("config.smop.modern_spawn_eggs.tooltip")))
                .m_168936_(f_96543_ / 2 - 155, f_96544_ / 6 + 24, 310, 20,
                        Component.m_237115_("config.smop.modern_spawn_eggs"),
                        (btn, value) -> {
                            // Saving right after set makes each click persist without any further
                            // step.
                            SMOPClientConfig.MODERN_SPAWN_EGGS.set(value);
                            SMOPClientConfig.MODERN_SPAWN_EGGS.save();
                        }));
        this.m_142416_(CycleButton.m_168916_(SMOPClientConfig.CAMERA_EFFECTS.get())
                .m_232498_(v -> Tooltip.m_257550_(Component.m_237115_("config.smop.camera_effects.tooltip")))
                .m_168936_(f_96543_ / 2 - 155, f_96544_ / 6 + 48, 310, 20,
                        Component.m_237115_("config.smop.camera_effects"),
                        (btn, value) -> {
                            SMOPClientConfig.CAMERA_EFFECTS.set(value);
                            SMOPClientConfig.CAMERA_EFFECTS.save();
                        }));
        // Done calls m_7379_, the same path that returns to the parent screen.
        this.m_142416_(Button.m_253074_(CommonComponents.f_130655_, b -> m_7379_())
                .m_252987_(f_96543_ / 2 - 100, f_96544_ / 6 + 168, 200, 20).m_253136_());
    }

    @Override
    public void m_88315_(@NotNull GuiGraphics g, int mx, int my, float pt) {
        // The background is drawn first so the title and widgets painted after it stay on top.
        m_280273_(g);
        g.m_280653_(f_96547_, f_96539_, f_96543_ / 2, 15, 0xFFFFFF);
        super.m_88315_(g, mx, my, pt);
    }

    @Override
    public void m_7379_() {
        // Guarded so nothing happens when no client reference is set.
        if (f_96541_ != null) f_96541_.m_91152_(parent);
    }
}
