// Stand-in for Minecraft 1.20.1's net.minecraft.client.model.geom.ModelPart, written from the mod's calls; not Mojang's code.
package net.minecraft.client.model.geom;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;
import java.util.List;
import java.util.Map;
import java.util.NoSuchElementException;
import java.util.stream.Stream;
import net.minecraft.client.model.geom.builders.CubeDeformation;
import org.joml.Quaternionf;
import org.joml.Vector3f;

public class ModelPart {
    public float f_104200_, f_104201_, f_104202_, f_104203_, f_104204_, f_104205_;
    public float f_233553_ = 1, f_233554_ = 1, f_233555_ = 1;
    private final List<Cube> f_104212_;
    private final Map<String, ModelPart> f_104213_;
    private PartPose f_233557_ = PartPose.f_171404_;

    public ModelPart(List<Cube> cubes, Map<String, ModelPart> children) { f_104212_ = cubes; f_104213_ = children; }

    public ModelPart m_171324_(String name) {
        ModelPart child = f_104213_.get(name);
        if (child == null) throw new NoSuchElementException("Can't find part " + name);
        return child;
    }

    public boolean m_233562_(String name) { return f_104213_.containsKey(name); }
    public Stream<ModelPart> m_171331_() { return Stream.concat(Stream.of(this), f_104213_.values().stream().flatMap(ModelPart::m_171331_)); }

    public void m_104315_(ModelPart o) {
        f_104200_ = o.f_104200_; f_104201_ = o.f_104201_; f_104202_ = o.f_104202_;
        f_104203_ = o.f_104203_; f_104204_ = o.f_104204_; f_104205_ = o.f_104205_;
    }

    public void m_233560_(PartPose pose) { f_233557_ = pose; }
    public void m_233569_() { m_171322_(f_233557_); f_233553_ = f_233554_ = f_233555_ = 1; }

    public void m_171322_(PartPose p) {
        f_104200_ = p.f_171405_; f_104201_ = p.f_171406_; f_104202_ = p.f_171407_;
        f_104203_ = p.f_171408_; f_104204_ = p.f_171409_; f_104205_ = p.f_171410_;
    }

    public void m_252854_(Vector3f v) { f_104200_ += v.x; f_104201_ += v.y; f_104202_ += v.z; }
    public void m_252899_(Vector3f v) { f_104203_ += v.x; f_104204_ += v.y; f_104205_ += v.z; }
    public void m_253072_(Vector3f v) { f_233553_ += v.x; f_233554_ += v.y; f_233555_ += v.z; }

    // Nothing is drawn: the part only places itself on the pose stack and walks its children.
    public void m_104306_(PoseStack poseStack, VertexConsumer consumer, int light, int overlay, float r, float g, float b, float a) {
        poseStack.m_85836_();
        poseStack.m_252880_(f_104200_ / 16f, f_104201_ / 16f, f_104202_ / 16f);
        poseStack.m_252781_(new Quaternionf().rotationZYX(f_104205_, f_104204_, f_104203_));
        poseStack.m_85841_(f_233553_, f_233554_, f_233555_);
        // There is no visible flag, so a hidden part cannot be skipped as it can be in Minecraft.
        for (ModelPart child : f_104213_.values()) child.m_104306_(poseStack, consumer, light, overlay, r, g, b, a);
        poseStack.m_85849_();
    }

    /**
     * Keeps only the grown box corners, without the polygons and texture coordinates that
     * Minecraft's cubes hold.
     */
    public static final class Cube {
        public final float f_104335_, f_104336_, f_104337_, f_104338_, f_104339_, f_104340_;

        public Cube(float x, float y, float z, float w, float h, float d, CubeDeformation g) {
            f_104335_ = x - g.f_171459_; f_104336_ = y - g.f_171460_; f_104337_ = z - g.f_171461_;
            f_104338_ = x + w + g.f_171459_; f_104339_ = y + h + g.f_171460_; f_104340_ = z + d + g.f_171461_;
        }
    }
}
