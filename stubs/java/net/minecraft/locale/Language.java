// Stand-in for Minecraft 1.20.1's net.minecraft.locale.Language, written from its callers; not Mojang's code.
package net.minecraft.locale;

import com.google.gson.JsonParser;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.net.JarURLConnection;
import java.net.URISyntaxException;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

// English names: the game's few that are used, then every assets/<namespace>/lang/en_us.json on the classpath.
public class Language {
    private static Language instance;
    /**
     * Holds only this one vanilla key, while the game's default language loads every entry of its
     * own en_us file.
     */
    private final Map<String, String> entries = new HashMap<>(Map.of("gui.done", "Done"));

    /**
     * Always English here, while the game's instance is replaced with the selected language on the
     * client.
     */
    public static synchronized Language m_128107_() {
        if (instance == null) instance = new Language();
        return instance;
    }

    public String m_6834_(String key) { return entries.getOrDefault(key, key); }

    private Language() {
        try {
            for (URL assets : Collections.list(Language.class.getClassLoader().getResources("assets"))) {
                List<String> namespaces = assets.getProtocol().equals("jar")
                        ? ((JarURLConnection) assets.openConnection()).getJarFile().stream().map(e -> e.getName().split("/"))
                                .filter(p -> p.length == 4 && p[0].equals("assets") && p[2].equals("lang") && p[3].equals("en_us.json")).map(p -> p[1]).toList()
                        : Arrays.stream(new File(assets.toURI()).listFiles()).filter(d -> new File(d, "lang/en_us.json").isFile()).map(File::getName).toList();
                for (String ns : namespaces) {
                    try (Reader in = new InputStreamReader(new URL(assets.toString().replaceAll("/$", "") + "/" + ns + "/lang/en_us.json").openStream(), StandardCharsets.UTF_8)) {
                        JsonParser.parseReader(in).getAsJsonObject().entrySet().forEach(e -> entries.put(e.getKey(), e.getValue().getAsString()));
                    }
                }
            }
        } catch (IOException | URISyntaxException e) {
            throw new IllegalStateException("Cannot read the language files", e);
        }
    }
}
