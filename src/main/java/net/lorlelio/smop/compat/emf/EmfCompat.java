package net.lorlelio.smop.compat.emf;

import net.minecraftforge.fml.ModList;

/**
 * Optional compat with the Entity Model Features (EMF) mod.
 *
 * Classes referencing EMF are only loaded when EMF is present.
 */
public final class EmfCompat {

    public static final String MOD_ID = "entity_model_features";

    /**
     * EmfPoses is touched only after this check, so EMF classes never load when the mod is absent.
     */
    public static void init() {
        if (ModList.get().isLoaded(MOD_ID)) {
            EmfPoses.register();
        }
    }

    private EmfCompat() {}
}
