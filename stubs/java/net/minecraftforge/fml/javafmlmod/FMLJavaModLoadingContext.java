// Stand-in for Forge's net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext, written from the mod's calls; not Forge's code.
package net.minecraftforge.fml.javafmlmod;

import java.util.function.Supplier;

import net.minecraftforge.common.ForgeConfigSpec;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.ModContainer;
import net.minecraftforge.fml.ModLoadingContext;
import net.minecraftforge.fml.config.ModConfig;

public class FMLJavaModLoadingContext {
    private final ModContainer container;

    public FMLJavaModLoadingContext(ModContainer container) {
        this.container = container;
    }

    /** The context of the mod being loaded. */
    public static FMLJavaModLoadingContext get() {
        return new FMLJavaModLoadingContext(ModLoadingContext.get().getActiveContainer());
    }

    public IEventBus getModEventBus() {
        return container.getEventBus();
    }

    public void registerConfig(ModConfig.Type type, ForgeConfigSpec spec) {
        container.addConfig(new ModConfig(type, spec, container.getModId()));
    }

    public <T> void registerExtensionPoint(Class<T> point, Supplier<? extends T> extension) {
        container.registerExtensionPoint(point, extension);
    }
}
