// Stand-in for Forge's FMLJavaModLoadingContext, written from the mod's calls; not Forge's code.
package net.minecraftforge.fml.javafmlmod;

import java.util.function.Supplier;

import net.minecraftforge.common.ForgeConfigSpec;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.ModContainer;
import net.minecraftforge.fml.config.ConfigTracker;
import net.minecraftforge.fml.config.ModConfig;

public class FMLJavaModLoadingContext {
    private final ModContainer container;

    public FMLJavaModLoadingContext(ModContainer container) { this.container = container; }

    public IEventBus getModEventBus() { return container.getEventBus(); }

    public void registerConfig(ModConfig.Type type, ForgeConfigSpec spec) {
        ConfigTracker.INSTANCE.trackConfig(new ModConfig(type, spec, container.getModId()));
    }

    public <T> void registerExtensionPoint(Class<T> point, Supplier<? extends T> extension) { container.registerExtensionPoint(point, extension); }
}
