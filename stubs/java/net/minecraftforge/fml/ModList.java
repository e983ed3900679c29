// Stand-in for Forge's net.minecraftforge.fml.ModList, written from the mod's calls; not Forge's code.
package net.minecraftforge.fml;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Optional;

public class ModList {
    private static final ModList INSTANCE = new ModList();
    private final List<ModContainer> mods = new ArrayList<>();

    public static ModList get() {
        return INSTANCE;
    }

    /** Loaded mods, forge and minecraft, and the ids in system property standin.mods (comma list). */
    public boolean isLoaded(String modId) {
        return modId.equals("forge") || modId.equals("minecraft") || getModContainerById(modId).isPresent()
                || Arrays.asList(System.getProperty("standin.mods", "").split(",")).contains(modId);
    }

    public Optional<ModContainer> getModContainerById(String modId) {
        return mods.stream().filter(m -> m.getModId().equals(modId)).findFirst();
    }

    /** Stand-in only: the loader adds each mod it loads. */
    public void add(ModContainer container) {
        mods.add(container);
    }
}
