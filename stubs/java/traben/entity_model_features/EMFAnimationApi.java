// Stand-in for Entity Model Features' EMFAnimationApi; not that mod's code.
package traben.entity_model_features;

import java.util.*;

import traben.entity_model_features.models.parts.EMFModelPartRoot;

public final class EMFAnimationApi {
    private static final List<EMFAnimationHook> HOOKS = new ArrayList<>();

    public static void registerAnimationHook(EMFAnimationHook hook) { HOOKS.add(hook); }

    // Stand-in only.
    public static void animationPass(EMFModelPartRoot root, Runnable emfPose) {
        EMFAnimationHook.AnimationContext ctx = new EMFAnimationHook.AnimationContext(root);
        boolean cancelled = false;
        for (EMFAnimationHook hook : HOOKS) if (!hook.onAnimationStart(ctx, cancelled)) cancelled = true;
        if (!cancelled) emfPose.run();
        for (EMFAnimationHook hook : HOOKS) hook.onAnimationEnd(ctx, cancelled);
    }

    public abstract static class EMFAnimationHook {
        public abstract boolean onAnimationStart(AnimationContext ctx, boolean cancelled);

        public abstract void onAnimationEnd(AnimationContext ctx, boolean cancelled);

        public record AnimationContext(EMFModelPartRoot animatingModelRoot) {}
    }
}
