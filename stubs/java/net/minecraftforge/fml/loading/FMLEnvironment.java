// Stand-in for Forge's FMLEnvironment (set by the stand-in's mod loader); not Forge's code.
package net.minecraftforge.fml.loading;

import net.minecraftforge.api.distmarker.Dist;

public class FMLEnvironment {
    public static Dist dist = Dist.CLIENT;
}
