// Stand-in for Forge's FMLPaths; not Forge's code.
package net.minecraftforge.fml.loading;

import java.nio.file.Path;

public enum FMLPaths {
    GAMEDIR, CONFIGDIR;

    public Path get() {
        Path game = Path.of(System.getProperty("standin.gamedir", "")).toAbsolutePath();
        return this == GAMEDIR ? game : game.resolve("config");
    }
}
