// Stand-in for Minecraft 1.20.1's net.minecraft.client.model.geom.builders.CubeListBuilder, written from the mod's calls; not Mojang's code.
package net.minecraft.client.model.geom.builders;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.client.model.geom.ModelPart;

public class CubeListBuilder {
    final List<ModelPart.Cube> f_171475_ = new ArrayList<>();

    public static CubeListBuilder m_171558_() { return new CubeListBuilder(); }

    public CubeListBuilder m_171481_(float x, float y, float z, float w, float h, float d) { return m_171488_(x, y, z, w, h, d, CubeDeformation.f_171458_); }

    /**
     * No texture offset or mirror flag is recorded, though Minecraft's builder records both.
     */
    public CubeListBuilder m_171488_(float x, float y, float z, float w, float h, float d, CubeDeformation g) {
        f_171475_.add(new ModelPart.Cube(x, y, z, w, h, d, g));
        return this;
    }
}
