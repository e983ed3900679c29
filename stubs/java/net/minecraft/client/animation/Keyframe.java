// Stand-in for Minecraft 1.20.1's net.minecraft.client.animation.Keyframe, written from the mod's calls; not Mojang's code.
package net.minecraft.client.animation;

import org.joml.Vector3f;

public record Keyframe(float f_232283_, Vector3f f_232284_, AnimationChannel.Interpolation f_232285_) {
}
