// Stand-in for Minecraft 1.20.1's net.minecraft.client.model.geom.builders.LayerDefinition, written from the mod's calls; not Mojang's code.
package net.minecraft.client.model.geom.builders;

import net.minecraft.client.model.geom.ModelPart;

public class LayerDefinition {
    private final MeshDefinition f_171559_;
    private final int texWidth, texHeight;

    private LayerDefinition(MeshDefinition mesh, int texWidth, int texHeight) { f_171559_ = mesh; this.texWidth = texWidth; this.texHeight = texHeight; }

    public static LayerDefinition m_171565_(MeshDefinition mesh, int texWidth, int texHeight) { return new LayerDefinition(mesh, texWidth, texHeight); }
    public ModelPart m_171564_() { return f_171559_.m_171576_().m_171583_(texWidth, texHeight); }
}
