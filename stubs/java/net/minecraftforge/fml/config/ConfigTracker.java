// Stand-in for Forge's net.minecraftforge.fml.config.ConfigTracker, written from the mod's calls; not Forge's code.
package net.minecraftforge.fml.config;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class ConfigTracker {
    public static final ConfigTracker INSTANCE = new ConfigTracker();
    private final List<ModConfig> configs = new ArrayList<>();
    private final Map<ModConfig, Path> loaded = new LinkedHashMap<>();

    public void trackConfig(ModConfig config) {
        configs.add(config);
    }

    /** Loads (creating or correcting) every tracked config of the type from the folder. */
    public void loadConfigs(ModConfig.Type type, Path folder) {
        try {
            Files.createDirectories(folder);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        for (ModConfig c : configs) {
            if (c.getType() != type) continue;
            Path file = folder.resolve(c.getFileName());
            c.getSpec().load(file);
            loaded.put(c, file);
        }
    }

    /** Stand-in only: re-reads every loaded file, as Forge does when one changes on disk. */
    public void reload() {
        loaded.forEach((c, file) -> c.getSpec().load(file));
    }
}
