/*
 * Box model for the Niras. Its setup first runs the base per-part step; then, when the entity's
 * current action maps to a clip, it samples that clip at the action's elapsed time and applies it
 * to the bones. The bone names in createLayer are the names the clips are applied to.
 */
package net.lorlelio.smop.client.model;

import net.lorlelio.smop.client.niras.NirasAbilityAnimations;
import net.lorlelio.smop.entity.niras.NirasmosaurusEntity;
import net.minecraft.client.animation.AnimationDefinition;
import net.minecraft.client.animation.KeyframeAnimations;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import org.joml.Vector3f;

/** The Niras model: plays the ability animation of its current action on its bones. */
public class NirasmosaurusModel extends SMOPMobModel<NirasmosaurusEntity> {
    /**
     * Scratch vector handed to KeyframeAnimations on each call; one instance is shared by every
     * Niras model.
     */
    private static final Vector3f CACHE = new Vector3f();

    public NirasmosaurusModel(ModelPart root) {
        super(root);
    }

    public static LayerDefinition createLayer(float size) {
        return layer(size, "gNirasmo:root", "gBodyparts:gNirasmo", "gChest_n_corals:gBodyparts", "gChest:gChest_n_corals",
                "gNeck:gBodyparts", "gTroath:gNeck", "gChin:gNeck", "gHead:gNeck", "gUpperjaw:gHead", "gLowerjaw:gHead",
                "GEyes:gHead", "gLeft_saliva:gHead", "gRight_saliva:gHead", "gTail:gBodyparts", "gFin:gTail",
                "gFlippers:gBodyparts", "gLeftfrontflipper:gFlippers", "gRightfrontflipper:gFlippers",
                "gLeftbackflipper:gFlippers", "gRightbackflipper:gFlippers");
    }

    /** The clip of an action, or null; the leap plays in place. */
    public static AnimationDefinition clip(String action) {
        return switch (action) {
            case "death_roll" -> NirasAbilityAnimations.death_roll;
            case "shake_attack" -> NirasAbilityAnimations.shake_attack;
            case "boost" -> NirasAbilityAnimations.boost;
            case "swam_dive" -> NirasAbilityAnimations.SWAM_DIVE_IN_PLACE;
            default -> null;
        };
    }

    @Override
    public void m_6973_(NirasmosaurusEntity niras, float limbSwing, float limbSwingAmount, float ageInTicks, float headYaw, float headPitch) {
        super.m_6973_(niras, limbSwing, limbSwingAmount, ageInTicks, headYaw, headPitch);
        AnimationDefinition clip = clip(niras.currentAction());
        if (clip != null) {
            // Elapsed time is actionTicks from the entity plus the fraction between ageInTicks and
            // its f_19797_ counter. Multiplying by 50 turns ticks into milliseconds at 20 ticks a
            // second, so 12 ticks plus 0.5 gives 625 ms.
            float ticks = niras.actionTicks() + (ageInTicks - niras.f_19797_);
            KeyframeAnimations.m_232319_(this, clip, (long) (ticks * 50F), 1F, CACHE);
        }
    }
}
