// Stand-in for Forge's ConfigTracker; not Forge's code.
package net.minecraftforge.fml.config;

import java.io.*;
import java.nio.file.*;
import java.util.*;

public class ConfigTracker {
    public static final ConfigTracker INSTANCE = new ConfigTracker();
    private final List<ModConfig> configs = new ArrayList<>();
    private final Map<ModConfig, Path> loaded = new LinkedHashMap<>();

    /**
     * A config whose file name is already tracked is added again here; Forge throws instead.
     */
    public void trackConfig(ModConfig config) { configs.add(config); }

    public void loadConfigs(ModConfig.Type type, Path folder) {
        try {
            Files.createDirectories(folder);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        for (ModConfig c : configs) {
            if (c.type() != type) continue;
            Path file = folder.resolve(c.fileName());
            c.spec().load(file);
            loaded.put(c, file);
        }
    }

    // Stand-in only.
    public void reload() { loaded.forEach((c, file) -> c.spec().load(file)); }
}
