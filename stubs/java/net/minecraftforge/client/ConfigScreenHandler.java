// Stand-in for Forge 47's net.minecraftforge.client.ConfigScreenHandler, written from the mod's calls; not Forge's code.
package net.minecraftforge.client;

import java.util.Optional;
import java.util.function.BiFunction;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.Screen;
import net.minecraftforge.fml.ModList;

public class ConfigScreenHandler {
    public record ConfigScreenFactory(BiFunction<Minecraft, Screen, Screen> screenFunction) {}

    /** The config screen maker a mod registered, as the mod list's Config button finds it (stand-in: by mod id). */
    public static Optional<BiFunction<Minecraft, Screen, Screen>> getScreenFactoryFor(String modId) {
        return ModList.get().getModContainerById(modId)
                .flatMap(c -> c.getCustomExtension(ConfigScreenFactory.class))
                .map(ConfigScreenFactory::screenFunction);
    }
}
