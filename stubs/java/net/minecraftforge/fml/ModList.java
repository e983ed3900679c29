// Stand-in for Forge's ModList; not Forge's code.
package net.minecraftforge.fml;

import java.util.*;

public class ModList {
    private static final ModList INSTANCE = new ModList();
    private final List<ModContainer> mods = new ArrayList<>();

    public static ModList get() { return INSTANCE; }

    // The ids in system property standin.mods count as loaded.
    public boolean isLoaded(String modId) {
        return modId.equals("forge") || modId.equals("minecraft") || getModContainerById(modId).isPresent()
                || Arrays.asList(System.getProperty("standin.mods", "").split(",")).contains(modId);
    }

    public Optional<ModContainer> getModContainerById(String modId) { return mods.stream().filter(m -> m.getModId().equals(modId)).findFirst(); }

    // Stand-in only.
    public void add(ModContainer container) { mods.add(container); }
}
