/*
 * Builds a fixed pose as an animation of zero length, in which each of five named model parts gets
 * a single rotation keyframe at time zero. Applying it holds those parts at set angles and plays
 * no motion. Both arms share -155 on the first axis. Both legs share -65 on the first axis and are
 * mirrored at +50 and -50 on the second.
 */
package net.lorlelio.smop.client.niras;

import net.minecraft.client.animation.AnimationChannel;
import net.minecraft.client.animation.AnimationDefinition;
import net.minecraft.client.animation.Keyframe;
import net.minecraft.client.animation.KeyframeAnimations;

/**
 * Static prone rider pose: a single rotation keyframe per body part.
 */
public final class NirasRiderPose {

    /**
     * All five channels use the same rotation target and the same interpolation constant. With
     * only one keyframe per channel, the interpolation has nothing to blend between, so each part
     * sits at its stated angles.
     */
    public static final AnimationDefinition PRONE =
            AnimationDefinition.Builder.m_232275_(0.0F)
                    .m_232279_("head",      new AnimationChannel(AnimationChannel.Targets.f_232251_, new Keyframe(0.0F, KeyframeAnimations.m_253186_(-80.0F,   0.0F, 0.0F), AnimationChannel.Interpolations.f_232229_)))
                    .m_232279_("right_arm", new AnimationChannel(AnimationChannel.Targets.f_232251_, new Keyframe(0.0F, KeyframeAnimations.m_253186_(-155.0F,  0.0F, 0.0F), AnimationChannel.Interpolations.f_232229_)))
                    .m_232279_("left_arm",  new AnimationChannel(AnimationChannel.Targets.f_232251_, new Keyframe(0.0F, KeyframeAnimations.m_253186_(-155.0F,  0.0F, 0.0F), AnimationChannel.Interpolations.f_232229_)))
                    .m_232279_("right_leg", new AnimationChannel(AnimationChannel.Targets.f_232251_, new Keyframe(0.0F, KeyframeAnimations.m_253186_(-65.0F,  50.0F, 0.0F), AnimationChannel.Interpolations.f_232229_)))
                    .m_232279_("left_leg",  new AnimationChannel(AnimationChannel.Targets.f_232251_, new Keyframe(0.0F, KeyframeAnimations.m_253186_(-65.0F, -50.0F, 0.0F), AnimationChannel.Interpolations.f_232229_)))
                    .m_232282_();

    private NirasRiderPose() {
    }
}
