/*
 * Entity renderers built by SMOPClientSetup, each returning a texture at textures/entity/<mob>.png
 * in the smop namespace. Ageable fixes its texture once at construction. Niras and Krifto extend
 * it and also act as pose handlers from the deluxelib render package, changing how a humanoid
 * rider or host is posed. Niras copies the rotation keyframes of a stored pose into the model's
 * parts through pose(), while Krifto sets the right arm directly.
 */
package net.lorlelio.smop.client.renderer;

import net.lorlelio.deluxelib.client.render.CustomMobRenderer;
import net.lorlelio.deluxelib.client.render.PerchPoseHandler;
import net.lorlelio.deluxelib.client.render.RiderPoseHandler;
import net.lorlelio.smop.client.AgeableCustomMobRenderer;
import net.lorlelio.smop.client.niras.NirasRiderPose;
import net.lorlelio.smop.entity.gt.GTEntity;
import net.lorlelio.smop.entity.krifto.KriftognathusEntity;
import net.lorlelio.smop.entity.niras.NirasmosaurusEntity;
import net.minecraft.client.animation.AnimationChannel;
import net.minecraft.client.animation.AnimationDefinition;
import net.minecraft.client.model.EntityModel;
import net.minecraft.client.model.HumanoidModel;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import org.joml.Vector3f;

/** The mod's entity renderers. */
public final class SMOPRenderers {

    private static ResourceLocation texture(String mob) {
        return new ResourceLocation("smop", "textures/entity/" + mob + ".png");
    }

    /** A mob with a baby model. */
    public static class Ageable<T extends Mob> extends AgeableCustomMobRenderer<T> {
        /**
         * Resolved once from the mob name, so every entity of the type, adult or baby, uses the
         * same texture.
         */
        private final ResourceLocation texture;

        public Ageable(EntityRendererProvider.Context ctx, EntityModel<T> adult, EntityModel<T> baby, float shadow, String mob) {
            super(ctx, adult, baby, shadow);
            this.texture = texture(mob);
        }

        @Override
        public ResourceLocation m_5478_(T entity) {
            return texture;
        }
    }

    public static class GT extends CustomMobRenderer<GTEntity, EntityModel<GTEntity>> {
        public GT(EntityRendererProvider.Context ctx, EntityModel<GTEntity> model) {
            // Shadow size 2.0, the largest of the mod's renderers, whose others run from 0.4 to
            // 1.2.
            super(ctx, model, 2.0F);
        }

        @Override
        public ResourceLocation m_5478_(GTEntity entity) {
            // A new location is built on each call rather than stored.
            return texture("gt");
        }
    }

    /** Draws its controlling rider lying prone on its back. */
    public static class Niras extends Ageable<NirasmosaurusEntity> implements RiderPoseHandler {
        public Niras(EntityRendererProvider.Context ctx, EntityModel<NirasmosaurusEntity> adult, EntityModel<NirasmosaurusEntity> baby) {
            super(ctx, adult, baby, 1.0F, "nirasmosaurus");
        }

        @Override
        public boolean canApplyTo(LivingEntity vehicle, LivingEntity rider) {
            // Only the controlling rider is posed; other passengers, and riders of other vehicles,
            // keep their usual pose.
            return vehicle instanceof NirasmosaurusEntity niras && niras.m_6688_() == rider;
        }

        @Override
        public void applyRiderPose(LivingEntity vehicle, HumanoidModel<?> model, LivingEntity rider) {
            pose(model, NirasRiderPose.PRONE);
        }
    }

    /** Raises its host's arm while perched. */
    public static class Krifto extends Ageable<KriftognathusEntity> implements PerchPoseHandler {
        public Krifto(EntityRendererProvider.Context ctx, EntityModel<KriftognathusEntity> adult, EntityModel<KriftognathusEntity> baby) {
            super(ctx, adult, baby, 0.4F, "kriftognathus");
        }

        @Override
        public void applyHostPose(LivingEntity perched, HumanoidModel<?> model, LivingEntity host) {
            // f_102811_ is the part that pose() maps to "right_arm". −2.6 radians on x is about
            // −149°, with a small −0.2 on z.
            model.f_102811_.f_104203_ = -2.6F;
            model.f_102811_.f_104205_ = -0.2F;
        }
    }

    /** Sets the humanoid parts to a static pose's rotations (its keyframes at time 0). */
    static void pose(HumanoidModel<?> model, AnimationDefinition pose) {
        // Bones other than the five humanoid names map to null and are skipped, as are
        // non-rotation channels; if a bone has several rotation channels, the last one wins.
        pose.f_232257_().forEach((bone, channels) -> {
            ModelPart part = switch (bone) {
                case "head" -> model.f_102808_;
                case "right_arm" -> model.f_102811_;
                case "left_arm" -> model.f_102812_;
                case "right_leg" -> model.f_102813_;
                case "left_leg" -> model.f_102814_;
                default -> null;
            };
            for (AnimationChannel channel : channels) {
                if (part != null && channel.f_232211_() == AnimationChannel.Targets.f_232251_) {
                    // Only the first keyframe of the channel is read; any later keyframes have no
                    // effect.
                    Vector3f rotation = channel.f_232212_()[0].f_232284_();
                    part.f_104203_ = rotation.x();
                    part.f_104204_ = rotation.y();
                    part.f_104205_ = rotation.z();
                }
            }
        });
    }

    private SMOPRenderers() {
    }
}
