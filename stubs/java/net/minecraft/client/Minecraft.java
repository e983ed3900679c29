// Stand-in for Minecraft 1.20.1's net.minecraft.client.Minecraft: the client half of the one-process stand-in game
// (keys, screens, renderers, one frame at a time, nothing drawn), written from the mod's calls; not Mojang's code.
package net.minecraft.client;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import com.github.exopandora.shouldersurfing.api.event.PluginEventBus;
import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;
import net.lorlelio.deluxelib.client.camera.CameraShaker;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.Gui;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.model.HierarchicalModel;
import net.minecraft.client.model.HumanoidModel;
import net.minecraft.client.model.Model;
import net.minecraft.client.model.geom.EntityModelSet;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.client.renderer.BlockEntityWithoutLevelRenderer;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.blockentity.BlockEntityRenderDispatcher;
import net.minecraft.client.renderer.entity.EntityRenderDispatcher;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.ItemRenderer;
import net.minecraft.client.renderer.entity.LivingEntityRenderer;
import net.minecraft.client.renderer.item.ItemProperties;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.packs.resources.ResourceManager;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntitySelector;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.projectile.ProjectileUtil;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemDisplayContext;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.client.event.InputEvent;
import net.minecraftforge.client.event.RenderGuiOverlayEvent;
import net.minecraftforge.client.event.RenderLivingEvent;
import net.minecraftforge.client.event.ViewportEvent;
import net.minecraftforge.client.extensions.common.IClientItemExtensions;
import net.minecraftforge.client.gui.overlay.VanillaGuiOverlay;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.fml.ModList;

public class Minecraft {
    private static final int LIGHT = 0xF000F0, OVERLAY = 655360;
    private static final float PARTIAL_TICK = 0f;
    private static final VertexConsumer NO_VERTICES = new VertexConsumer() {};
    private static final MultiBufferSource BUFFERS = renderType -> NO_VERTICES;
    private static Minecraft instance;

    public LocalPlayer f_91074_;
    public ClientLevel f_91073_;
    public Screen f_91080_;
    public final Options f_91066_ = new Options();
    public final Gui f_91065_ = new Gui();
    public final Font f_91062_ = new Font();
    private final ResourceManager resourceManager = new ResourceManager() {};
    private final EntityModelSet entityModels = new EntityModelSet();
    private final BlockEntityRenderDispatcher blockEntityRenderDispatcher = new BlockEntityRenderDispatcher();
    private final ItemRenderer itemRenderer = new ItemRenderer();
    private final EntityRenderDispatcher entityRenderDispatcher = new EntityRenderDispatcher();
    private final Map<Item, IClientItemExtensions> itemExtensions = new HashMap<>();
    private PluginEventBus shoulderSurfing;

    public static Minecraft m_91087_() {
        if (instance == null) instance = new Minecraft();
        return instance;
    }

    public EntityRenderDispatcher m_91290_() { return entityRenderDispatcher; }

    public EntityModelSet m_167973_() { return entityModels; }

    public BlockEntityRenderDispatcher m_167982_() { return blockEntityRenderDispatcher; }

    public ResourceManager m_91098_() { return resourceManager; }

    public ItemRenderer m_91291_() { return itemRenderer; }

    public void m_91152_(Screen screen) {
        f_91080_ = screen;
        if (screen != null) screen.m_6575_(this, 400, 240);
    }

    /** Stand-in only: the client joins the world as this player, standing in that level. */
    public void start(ServerLevel level, LocalPlayer player) {
        f_91074_ = player;
        f_91073_ = new ClientLevel(level);
        f_91080_ = null;
        CameraShaker.install();
        if (shoulderSurfing == null && ModList.get().isLoaded("shouldersurfing")) shoulderSurfing = PluginEventBus.loadPlugins();
    }

    // The client level follows the player into whatever level it is in now.
    private void followPlayer() {
        if (f_91074_ != null && f_91074_.m_9236_() instanceof ServerLevel level && (f_91073_ == null || f_91073_.serverLevel() != level))
            f_91073_ = new ClientLevel(level);
    }

    /** Stand-in only: presses or releases a key by its name: forward, back, left, right, jump, attack, use, or the end of a
     * registered key mapping's name (descend for key.smop.descend, inventory for key.smop.open_inventory). */
    public void setKey(String name, boolean down) {
        for (KeyMapping k : f_91066_.f_92059_) {
            String full = k.m_90860_(), last = full.substring(full.lastIndexOf('.') + 1);
            if (full.equals(name) || last.equals(name) || last.endsWith("_" + name)) {
                k.press(down);
                return;
            }
        }
        throw new IllegalArgumentException("unknown key " + name);
    }

    /** Stand-in only: one client tick phase. At START the keys move the player and each attack/use click is handled. */
    public void tickClient(TickEvent.Phase phase) {
        followPlayer();
        if (phase == TickEvent.Phase.START && f_91074_ != null) {
            Options o = f_91066_;
            f_91074_.applyInput(axis(o.f_92085_, o.f_92087_), axis(o.f_92086_, o.f_92088_), o.f_92089_.m_90857_());
            while (o.f_92096_.m_90859_()) interact(0, o.f_92096_);
            while (o.f_92095_.m_90859_()) interact(1, o.f_92095_);
        }
        MinecraftForge.EVENT_BUS.post(new TickEvent.ClientTickEvent(phase));
    }

    private static float axis(KeyMapping plus, KeyMapping minus) { return (plus.m_90857_() ? 1f : 0f) - (minus.m_90857_() ? 1f : 0f); }

    private void interact(int button, KeyMapping key) {
        InputEvent.InteractionKeyMappingTriggered event = new InputEvent.InteractionKeyMappingTriggered(button, key, InteractionHand.MAIN_HAND);
        if (MinecraftForge.EVENT_BUS.post(event)) return;
        Entity target = lookedAt(3.0);
        if (target == null) return;
        if (button == 0) f_91074_.m_5706_(target);
        else f_91074_.m_36157_(target, InteractionHand.MAIN_HAND);
    }

    private Entity lookedAt(double reach) {
        LocalPlayer p = f_91074_;
        Vec3 eye = p.m_146892_(), look = p.m_20252_(1f).m_82490_(reach);
        EntityHitResult hit = ProjectileUtil.m_37287_(p, eye, eye.m_82549_(look), p.m_20191_().m_82369_(look).m_82400_(1.0),
                e -> e != p && e.m_6084_() && !(e instanceof ItemEntity) && EntitySelector.f_20408_.test(e), reach * reach);
        return hit == null ? null : hit.m_82443_();
    }

    /** Stand-in only: one frame: camera, FOV, overlays, every entity drawn, the player's pose, the held item,
     * Shoulder Surfing's answers. Returns one line each; prints nothing. */
    public List<String> frame() {
        followPlayer();
        List<String> out = new ArrayList<>();
        LocalPlayer p = f_91074_;
        ViewportEvent.ComputeCameraAngles angles = new ViewportEvent.ComputeCameraAngles(PARTIAL_TICK, p.m_146908_(), p.m_146909_(), 0f);
        MinecraftForge.EVENT_BUS.post(angles);
        out.add("camera yaw=" + f(angles.getYaw()) + " pitch=" + f(angles.getPitch()) + " roll=" + f(angles.getRoll()));
        ViewportEvent.ComputeFov fov = new ViewportEvent.ComputeFov(PARTIAL_TICK, 70.0, true);
        MinecraftForge.EVENT_BUS.post(fov);
        out.add("fov " + f(fov.getFOV()));
        List<String> hidden = new ArrayList<>();
        boolean mounted = p.m_20202_() instanceof LivingEntity;
        for (VanillaGuiOverlay o : VanillaGuiOverlay.values()) {
            if (o == VanillaGuiOverlay.MOUNT_HEALTH ? !mounted : o == VanillaGuiOverlay.FOOD_LEVEL && mounted) continue;
            if (MinecraftForge.EVENT_BUS.post(new RenderGuiOverlayEvent.Pre(o.type(), PARTIAL_TICK))) hidden.add(o.id().toString());
        }
        out.add("overlays hidden: " + (hidden.isEmpty() ? "none" : String.join(" ", hidden)));
        for (Entity e : f_91073_.allEntities()) out.add(draw(e));
        if (entityRenderDispatcher.m_114382_(p) instanceof LivingEntityRenderer<?, ?> r && r.m_7200_() instanceof HumanoidModel<?> h)
            out.add("player pose head=" + rot(h.f_102808_) + " body=" + rot(h.f_102810_) + " right_arm=" + rot(h.f_102811_)
                    + " left_arm=" + rot(h.f_102812_) + " right_leg=" + rot(h.f_102813_) + " left_leg=" + rot(h.f_102814_));
        heldItem(p, out);
        if (shoulderSurfing != null) out.add(shoulderSurfing.frameLine(p));
        return out;
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private String draw(Entity e) {
        EntityRenderer<? super Entity> r = entityRenderDispatcher.m_114382_(e);
        String line = "entity " + e.m_19879_() + " " + EntityType.m_20613_(e.m_6095_());
        if (r == null) return line + " (no renderer)";
        PoseStack poseStack = new PoseStack();
        if (e instanceof LivingEntity living && r instanceof LivingEntityRenderer lr) {
            if (MinecraftForge.EVENT_BUS.post(new RenderLivingEvent.Pre(living, lr, PARTIAL_TICK, poseStack, BUFFERS, LIGHT)))
                return line + " renderer=" + r.getClass().getSimpleName() + " (render cancelled)";
            r.m_7392_(e, e.m_146908_(), PARTIAL_TICK, poseStack, BUFFERS, LIGHT);
            MinecraftForge.EVENT_BUS.post(new RenderLivingEvent.Post(living, lr, PARTIAL_TICK, poseStack, BUFFERS, LIGHT));
            Model model = lr.m_7200_();
            return line + " renderer=" + r.getClass().getSimpleName() + " model=" + model.getClass().getSimpleName()
                    + " shadow=" + f(r.shadowRadius()) + posed(model);
        }
        r.m_7392_(e, e.m_146908_(), PARTIAL_TICK, poseStack, BUFFERS, LIGHT);
        return line + " renderer=" + r.getClass().getSimpleName() + " shadow=" + f(r.shadowRadius());
    }

    private void heldItem(LocalPlayer p, List<String> out) {
        ItemStack stack = p.m_21205_();
        if (stack.m_41619_()) return;
        Item item = stack.m_41720_();
        String line = "held " + BuiltInRegistries.f_257033_.m_7981_(item);
        BlockEntityWithoutLevelRenderer custom = itemExtensions.computeIfAbsent(item, i -> {
            IClientItemExtensions[] found = {IClientItemExtensions.DEFAULT};
            i.initializeClient(ext -> found[0] = ext);
            return found[0];
        }).getCustomRenderer();
        if (custom != null) {
            custom.m_108829_(stack, ItemDisplayContext.FIRST_PERSON_RIGHT_HAND, new PoseStack(), BUFFERS, LIGHT, OVERLAY);
            line += " drawn by " + custom.getClass().getSimpleName();
        }
        out.add(line);
        ItemProperties.forItem(item).forEach((name, fn) -> out.add("held property " + name + "=" + f(fn.m_141951_(stack, f_91073_, p, 0))));
    }

    // The parts the model turned away from zero, by name (at most 8).
    private static String posed(Model model) {
        Map<String, ModelPart> parts = new LinkedHashMap<>();
        if (model instanceof HumanoidModel<?> h) {
            parts.put("head", h.f_102808_);
            parts.put("body", h.f_102810_);
            parts.put("right_arm", h.f_102811_);
            parts.put("left_arm", h.f_102812_);
            parts.put("right_leg", h.f_102813_);
            parts.put("left_leg", h.f_102814_);
        } else if (model instanceof HierarchicalModel<?> h) collect("root", h.m_142109_(), parts);
        List<String> turned = new ArrayList<>();
        parts.forEach((name, part) -> {
            if (part.f_104203_ != 0 || part.f_104204_ != 0 || part.f_104205_ != 0) turned.add(name + "=" + rot(part));
        });
        if (turned.isEmpty()) return " pose: rest";
        return " pose: " + String.join(" ", turned.subList(0, Math.min(8, turned.size())))
                + (turned.size() > 8 ? " +" + (turned.size() - 8) + " more" : "");
    }

    private static Field childrenField;

    // ModelPart keeps its children's names to itself; they are read here to name the parts.
    @SuppressWarnings("unchecked")
    private static void collect(String name, ModelPart part, Map<String, ModelPart> out) {
        out.put(name, part);
        try {
            if (childrenField == null) {
                childrenField = ModelPart.class.getDeclaredField("f_104213_");
                childrenField.setAccessible(true);
            }
            ((Map<String, ModelPart>) childrenField.get(part)).forEach((n, c) -> collect(n, c, out));
        } catch (ReflectiveOperationException ex) {
            throw new IllegalStateException(ex);
        }
    }

    private static String rot(ModelPart p) {
        return "(" + f(Math.toDegrees(p.f_104203_)) + "," + f(Math.toDegrees(p.f_104204_)) + "," + f(Math.toDegrees(p.f_104205_)) + ")";
    }

    private static String f(double v) { return String.format(Locale.ROOT, "%.1f", v + 0.0); }
}
