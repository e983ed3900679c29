// Stand-in for Forge's net.minecraftforge.fml.ModLoadingContext, written from the mod's calls; not Forge's code.
package net.minecraftforge.fml;

public class ModLoadingContext {
    private static final ModLoadingContext INSTANCE = new ModLoadingContext();
    private ModContainer active;

    public static ModLoadingContext get() {
        return INSTANCE;
    }

    public ModContainer getActiveContainer() {
        return active;
    }

    /** Stand-in only: the loader sets the mod being constructed. */
    public void setActiveContainer(ModContainer container) {
        active = container;
    }
}
