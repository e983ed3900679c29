// Stand-in for Forge's net.minecraftforge.fml.loading.FMLEnvironment, written for the mod's side checks; not Forge's code.
package net.minecraftforge.fml.loading;

import net.minecraftforge.api.distmarker.Dist;

public class FMLEnvironment {
    /** Set by the stand-in's mod loader to the side being loaded. */
    public static Dist dist = Dist.CLIENT;
}
