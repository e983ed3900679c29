// Stand-in for Minecraft 1.20.1's net.minecraft.client.model.geom.ModelLayers, written from the mod's calls; not Mojang's code.
package net.minecraft.client.model.geom;

import net.minecraft.resources.ResourceLocation;

public class ModelLayers {
    public static final ModelLayerLocation f_171162_ = new ModelLayerLocation(new ResourceLocation("minecraft:player"), "main");
}
