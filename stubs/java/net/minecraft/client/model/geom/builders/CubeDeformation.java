// Stand-in for Minecraft 1.20.1's net.minecraft.client.model.geom.builders.CubeDeformation, written from the mod's calls; not Mojang's code.
package net.minecraft.client.model.geom.builders;

public class CubeDeformation {
    public static final CubeDeformation f_171458_ = new CubeDeformation(0, 0, 0);
    public final float f_171459_, f_171460_, f_171461_;

    public CubeDeformation(float x, float y, float z) { f_171459_ = x; f_171460_ = y; f_171461_ = z; }

    public CubeDeformation m_171469_(float more) { return new CubeDeformation(f_171459_ + more, f_171460_ + more, f_171461_ + more); }
}
