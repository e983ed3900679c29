/*
 * When Entity Model Features is loaded, makes SMOP rider and perch poses override its animations
 * on humanoid body models. Render pre and post listeners push and pop the living entity being
 * drawn on a shared stack. The EMF hook reads the top of that stack to tell whether the root being
 * animated is that entity's body model. When a pose applies, the start callback cancels EMF's
 * animation. The end callback resets EMF's custom parts, applies the SMOP pose and copies limbs to
 * the skin overlays. Each client tick empties the stack.
 */
package net.lorlelio.smop.compat.emf;

import java.util.ArrayDeque;
import java.util.Deque;

import net.lorlelio.deluxelib.client.PerchClient;
import net.lorlelio.deluxelib.client.render.PerchPoseHandler;
import net.lorlelio.deluxelib.client.render.RiderPoseHandler;
import net.lorlelio.smop.SMOP;
import net.minecraft.client.Minecraft;
import net.minecraft.client.model.HumanoidModel;
import net.minecraft.client.model.PlayerModel;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.LivingEntityRenderer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraftforge.client.event.RenderLivingEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.EventPriority;

import org.jetbrains.annotations.Nullable;

import traben.entity_model_features.EMFAnimationApi;
import traben.entity_model_features.models.IEMFModel;
import traben.entity_model_features.models.parts.EMFModelPartCustom;
import traben.entity_model_features.models.parts.EMFModelPartRoot;

final class EmfPoses {

    /**
     * A stack, so that when one render begins inside another, the inner entity is current and the
     * outer one becomes current again after the inner Post.
     */
    private static final Deque<LivingEntity> RENDERING = new ArrayDeque<>();

    /**
     * Must only run when EMF is loaded, because the classes it references belong to EMF. If the
     * hook cannot be registered, no listeners are added.
     */
    static void register() {
        try {
            EMFAnimationApi.registerAnimationHook(new Hook());
        } catch (Exception | LinkageError e) {
            SMOP.LOGGER.warn("Could not hook into Entity Model Features; its animations will override SMOP rider and perch poses", e);
            return; // leave the stack empty and stay inert
        }

        // Track the living entity being rendered so any EMF model-node animation can be harmonized.
        MinecraftForge.EVENT_BUS.addListener(EventPriority.LOWEST, true, RenderLivingEvent.Pre.class, e -> {
            // The listener runs last and also receives cancelled events, but it pushes only if the
            // event is still uncancelled, so a cancelled render never leaves an entry behind.
            if (!e.isCanceled()) RENDERING.push(e.getEntity());
        });
        MinecraftForge.EVENT_BUS.addListener(EventPriority.LOWEST, true, RenderLivingEvent.Post.class, e -> {
            // The identity check leaves the stack unchanged when a Post does not match the top.
            if (RENDERING.peek() == e.getEntity()) RENDERING.pop();
        });
        // Drops entries whose Post never arrived, so the stack cannot grow across frames.
        MinecraftForge.EVENT_BUS.addListener(EventPriority.NORMAL, false, TickEvent.ClientTickEvent.class, e -> RENDERING.clear());

        SMOP.LOGGER.info("Entity Model Features found: SMOP rider and perch poses take precedence over its animations");
    }

    private static final class Hook extends EMFAnimationApi.EMFAnimationHook {

        @Override
        public boolean onAnimationStart(AnimationContext ctx, boolean cancelled) {
            LivingEntity entity = RENDERING.peek();
            // Returning true lets EMF animate as usual; false, for example for a player riding a
            // SMOP mount whose handler accepts the pair, skips it.
            if (entity == null || bodyModel(entity, ctx.animatingModelRoot()) == null) return true; // not the body model of the rendered entity
            // skip EMF's animation while one of our rider or perch poses applies
            return riderPose(entity) == null && perchPose(entity) == null;
        }

        @Override
        public void onAnimationEnd(AnimationContext ctx, boolean cancelled) {
            LivingEntity entity = RENDERING.peek();
            HumanoidModel<?> model;
            if (entity == null || (model = bodyModel(entity, ctx.animatingModelRoot())) == null) return;

            RiderPoseHandler rider = riderPose(entity);
            // A rider pose takes precedence; perching is only checked when there is none.
            PerchPoseHandler perch = rider == null ? perchPose(entity) : null;
            // Looked up again because perchPose returns only the handler, not the perched entity.
            LivingEntity perchedOn = perch == null ? null : perchedOn(entity);
            if (rider == null && perchedOn == null) return; // not riding or hosting one of ours

            // Reset EMF's custom parts to their initial pose before applying ours.
            ctx.animatingModelRoot().m_171331_().forEach(p -> {
                if (p instanceof EMFModelPartCustom custom) custom.m_233569_();
            });

            if (rider != null) {
                // The cast holds because riderPose only returns a handler when the vehicle is a
                // LivingEntity.
                rider.applyRiderPose((LivingEntity) entity.m_20202_(), model, entity);
            } else {
                perch.applyHostPose(perchedOn, model, entity);
            }
            // Runs after the pose so the overlays follow the final limb positions.
            copySkinLayers(model);
        }
    }

    /** EMF hooks every EMF model — act only when the animated root belongs to the body model of the entity being rendered. */
    private static @Nullable HumanoidModel<?> bodyModel(LivingEntity entity, EMFModelPartRoot animatedRoot) {
        // Only living renderers whose model is a HumanoidModel qualify.
        if (!(renderer(entity) instanceof LivingEntityRenderer<?, ?> r) || !(r.m_7200_() instanceof HumanoidModel<?> body)) return null;
        // Identity comparison: the EMF root of this body model must be the exact root being
        // animated.
        if (!(body instanceof IEMFModel emf) || emf.emf$getEMFRootModel() != animatedRoot) return null;
        return body;
    }

    private static @Nullable RiderPoseHandler riderPose(LivingEntity entity) {
        // All three must hold: a living vehicle, an entity type in the "smop" namespace, and a
        // renderer implementing RiderPoseHandler that accepts this vehicle and rider.
        if (entity.m_20202_() instanceof LivingEntity vehicle && isOurs(vehicle)
                && renderer(vehicle) instanceof RiderPoseHandler h && h.canApplyTo(vehicle, entity)) {
            return h;
        }
        return null;
    }

    private static @Nullable PerchPoseHandler perchPose(LivingEntity entity) {
        Minecraft mc = Minecraft.m_91087_();
        if (entity == mc.f_91074_ && mc.f_91066_.m_92176_().m_90612_()) return null;

        LivingEntity perchedOn = perchedOn(entity);
        if (perchedOn == null || !isOurs(perchedOn)) return null;
        return renderer(perchedOn) instanceof PerchPoseHandler h ? h : null;
    }

    /** The living entity perched on the given host, resolved by id, or null. */
    private static @Nullable LivingEntity perchedOn(LivingEntity entity) {
        // -1 means nothing is perched. A client level must also exist to resolve the id.
        int id = PerchClient.perchedEntityIdFor(entity.m_19879_());
        Minecraft mc = Minecraft.m_91087_();
        return id != -1 && mc.f_91073_ != null && mc.f_91073_.m_6815_(id) instanceof LivingEntity l ? l : null;
    }

    private static boolean isOurs(Entity entity) {
        // Compares the namespace of the entity type's registry id with "smop".
        return "smop".equals(EntityType.m_20613_(entity.m_6095_()).m_135827_());
    }

    /** Syncs a PlayerModel's sleeves, pants and jacket to the posed arms, legs and body. */
    private static void copySkinLayers(HumanoidModel<?> body) {
        if (body instanceof PlayerModel<?> p) {
            // Each overlay part copies the pose of the limb or body part it covers.
            p.f_103374_.m_104315_(p.f_102812_);
            p.f_103375_.m_104315_(p.f_102811_);
            p.f_103376_.m_104315_(p.f_102814_);
            p.f_103377_.m_104315_(p.f_102813_);
            p.f_103378_.m_104315_(p.f_102810_);
        }
    }

    private static @Nullable EntityRenderer<?> renderer(Entity entity) {
        return Minecraft.m_91087_().m_91290_().m_114382_(entity);
    }

    /**
     * Static helpers only; not instantiable.
     */
    private EmfPoses() {}
}
