// Stand-in for Minecraft 1.20.1's Minecraft: the client half of the one-process game, nothing drawn; not Mojang's code.
package net.minecraft.client;

import java.lang.reflect.Field;
import java.util.*;

import com.github.exopandora.shouldersurfing.api.event.PluginEventBus;
import com.mojang.blaze3d.vertex.*;
import net.lorlelio.deluxelib.client.camera.CameraShaker;
import net.minecraft.client.gui.*;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.model.*;
import net.minecraft.client.model.geom.*;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.client.renderer.*;
import net.minecraft.client.renderer.blockentity.BlockEntityRenderDispatcher;
import net.minecraft.client.renderer.entity.*;
import net.minecraft.client.renderer.item.ItemProperties;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.packs.resources.ResourceManager;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.projectile.ProjectileUtil;
import net.minecraft.world.item.*;
import net.minecraft.world.phys.*;
import net.minecraftforge.client.event.*;
import net.minecraftforge.client.extensions.common.IClientItemExtensions;
import net.minecraftforge.client.gui.overlay.VanillaGuiOverlay;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.fml.ModList;

public class Minecraft {
    private static final int LIGHT = 0xF000F0, OVERLAY = 655360;
    private static final float PARTIAL_TICK = 0f;
    private static final MultiBufferSource BUFFERS = renderType -> new VertexConsumer() {};
    private static Minecraft instance;
    private static final String[] HUMANOID = {"head", "body", "right_arm", "left_arm", "right_leg", "left_leg"};

    public LocalPlayer f_91074_;
    public ClientLevel f_91073_;
    public Screen f_91080_;
    public final Options f_91066_ = new Options();
    public final Gui f_91065_ = new Gui();
    public final Font f_91062_ = new Font();
    private final ResourceManager resourceManager = new ResourceManager() {};
    private final EntityModelSet entityModels = new EntityModelSet();
    private final BlockEntityRenderDispatcher blockEntityRenderDispatcher = new BlockEntityRenderDispatcher();
    private final EntityRenderDispatcher entityRenderDispatcher = new EntityRenderDispatcher();
    private final Map<Item, IClientItemExtensions> itemExtensions = new HashMap<>();
    private PluginEventBus shoulderSurfing;

    /**
     * Minecraft's constructor sets this single instance; here it is created lazily on the first
     * call.
     */
    public static Minecraft m_91087_() {
        if (instance == null) instance = new Minecraft();
        return instance;
    }

    public EntityRenderDispatcher m_91290_() { return entityRenderDispatcher; }

    public EntityModelSet m_167973_() { return entityModels; }

    public BlockEntityRenderDispatcher m_167982_() { return blockEntityRenderDispatcher; }

    public ResourceManager m_91098_() { return resourceManager; }

    /**
     * The screen is initialised at a fixed 400×240; Minecraft sizes it from the window, calls
     * removed() on the old screen, and swaps null for the title or death screen.
     */
    public void m_91152_(Screen screen) {
        f_91080_ = screen;
        if (screen != null) screen.m_6575_(this, 400, 240);
    }

    // Stand-in only.
    public void start(ServerLevel level, LocalPlayer player) {
        f_91074_ = player;
        f_91073_ = new ClientLevel(level);
        f_91080_ = null;
        CameraShaker.install();
        if (shoulderSurfing == null && ModList.get().isLoaded("shouldersurfing")) shoulderSurfing = PluginEventBus.loadPlugins();
    }

    private void followPlayer() {
        if (f_91074_ != null && f_91074_.m_9236_() instanceof ServerLevel level && (f_91073_ == null || f_91073_.serverLevel() != level))
            f_91073_ = new ClientLevel(level);
    }

    // Stand-in only: a key by name, or by its mapping's name end (descend, inventory).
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

    // Stand-in only.
    public void tickClient(TickEvent.Phase phase) {
        followPlayer();
        if (phase == TickEvent.Phase.START && f_91074_ != null) {
            Options o = f_91066_;
            f_91074_.applyInput(axis(o.f_92085_, o.f_92087_), axis(o.f_92086_, o.f_92088_), o.f_92089_.m_90857_());
            while (o.f_92096_.m_90859_()) interact(0);
            while (o.f_92095_.m_90859_()) interact(1);
        }
        MinecraftForge.EVENT_BUS.post(new TickEvent.ClientTickEvent(phase));
    }

    private static float axis(KeyMapping plus, KeyMapping minus) { return (plus.m_90857_() ? 1f : 0f) - (minus.m_90857_() ? 1f : 0f); }

    /**
     * Attack and use go straight to the player's methods for an entity within 3 blocks; Minecraft
     * picks from the crosshair, routes through MultiPlayerGameMode and swings the arm on attack.
     */
    private void interact(int button) {
        if (MinecraftForge.EVENT_BUS.post(new InputEvent.InteractionKeyMappingTriggered(button))) return;
        LocalPlayer p = f_91074_;
        Vec3 eye = p.m_146892_(), look = p.m_20252_(1f).m_82490_(3.0);
        EntityHitResult hit = ProjectileUtil.m_37287_(p, eye, eye.m_82549_(look), p.m_20191_().m_82369_(look).m_82400_(1.0),
                e -> e != p && e.m_6084_() && !(e instanceof ItemEntity) && EntitySelector.f_20408_.test(e), 9.0);
        if (hit == null) return;
        if (button == 0) p.m_5706_(hit.m_82443_());
        else p.m_36157_(hit.m_82443_(), InteractionHand.MAIN_HAND);
    }

    // Stand-in only: one frame's lines; prints nothing.
    public List<String> frame() {
        followPlayer();
        List<String> out = new ArrayList<>();
        LocalPlayer p = f_91074_;
        ViewportEvent.ComputeCameraAngles angles = new ViewportEvent.ComputeCameraAngles(PARTIAL_TICK, p.m_146908_(), p.m_146909_(), 0f);
        MinecraftForge.EVENT_BUS.post(angles);
        out.add("camera yaw=" + f(angles.getYaw()) + " pitch=" + f(angles.getPitch()) + " roll=" + f(angles.getRoll()));
        // FOV starts at a fixed 70 with partial tick 0; Minecraft starts from the player's FOV
        // option and the frame's partial tick.
        ViewportEvent.ComputeFov fov = new ViewportEvent.ComputeFov(PARTIAL_TICK, 70.0, true);
        MinecraftForge.EVENT_BUS.post(fov);
        out.add("fov " + f(fov.getFOV()));
        // Only one overlay gets a Pre event per frame here; Forge's GUI posts one for each overlay
        // it renders.
        VanillaGuiOverlay o = p.m_20202_() instanceof LivingEntity ? VanillaGuiOverlay.MOUNT_HEALTH : VanillaGuiOverlay.FOOD_LEVEL;
        out.add("overlays hidden: " + (MinecraftForge.EVENT_BUS.post(new RenderGuiOverlayEvent.Pre(o.type())) ? o.id() : "none"));
        for (Entity e : f_91073_.allEntities()) out.add(draw(e));
        if (entityRenderDispatcher.m_114382_(p) instanceof LivingEntityRenderer<?, ?> r && r.m_7200_() instanceof HumanoidModel<?> h)
            out.add("player pose " + String.join(" ", pose(h, true)));
        heldItem(p, out);
        if (shoulderSurfing != null) out.add(shoulderSurfing.frameLine(p));
        return out;
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private String draw(Entity e) {
        EntityRenderer<? super Entity> r = entityRenderDispatcher.m_114382_(e);
        String line = "entity " + e.m_19879_() + " " + EntityType.m_20613_(e.m_6095_());
        if (r == null) return line + " (no renderer)";
        line += " renderer=" + r.getClass().getSimpleName();
        PoseStack poseStack = new PoseStack();
        // Here the Pre and Post events wrap the renderer call; in Forge,
        // LivingEntityRenderer.render posts them itself, and Minecraft renders through
        // EntityRenderDispatcher, which adds shadow and fire.
        if (e instanceof LivingEntity living && r instanceof LivingEntityRenderer lr) {
            if (MinecraftForge.EVENT_BUS.post(new RenderLivingEvent.Pre(living))) return line + " (render cancelled)";
            r.m_7392_(e, e.m_146908_(), PARTIAL_TICK, poseStack, BUFFERS, LIGHT);
            MinecraftForge.EVENT_BUS.post(new RenderLivingEvent.Post(living));
            Model model = lr.m_7200_();
            return line + " model=" + model.getClass().getSimpleName() + " shadow=" + f(r.shadowRadius()) + posed(model);
        }
        r.m_7392_(e, e.m_146908_(), PARTIAL_TICK, poseStack, BUFFERS, LIGHT);
        return line + " shadow=" + f(r.shadowRadius());
    }

    private void heldItem(LocalPlayer p, List<String> out) {
        ItemStack stack = p.m_21205_();
        if (stack.m_41619_()) return;
        Item item = stack.m_41720_();
        String line = "held " + BuiltInRegistries.f_257033_.m_7981_(item);
        // initializeClient runs lazily, once per item, on the first frame it is held; Forge's Item
        // calls it once when constructed on the client.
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

    private static String posed(Model model) {
        List<String> turned = pose(model, false);
        if (turned.isEmpty()) return " pose: rest";
        return " pose: " + String.join(" ", turned.subList(0, Math.min(8, turned.size())))
                + (turned.size() > 8 ? " +" + (turned.size() - 8) + " more" : "");
    }

    // The parts (all, or those turned away from zero) by name.
    private static List<String> pose(Model model, boolean all) {
        Map<String, ModelPart> parts = new LinkedHashMap<>();
        if (model instanceof HumanoidModel<?> h) {
            ModelPart[] limbs = {h.f_102808_, h.f_102810_, h.f_102811_, h.f_102812_, h.f_102813_, h.f_102814_};
            for (int i = 0; i < 6; i++) parts.put(HUMANOID[i], limbs[i]);
        } else if (model instanceof HierarchicalModel<?> h) collect("root", h.m_142109_(), parts);
        List<String> out = new ArrayList<>();
        parts.forEach((name, p) -> {
            if (all || p.f_104203_ != 0 || p.f_104204_ != 0 || p.f_104205_ != 0) out.add(name + "=" + rot(p));
        });
        return out;
    }

    // ModelPart keeps its children's names private.
    @SuppressWarnings("unchecked")
    private static void collect(String name, ModelPart part, Map<String, ModelPart> out) {
        out.put(name, part);
        try {
            Field children = ModelPart.class.getDeclaredField("f_104213_");
            children.setAccessible(true);
            ((Map<String, ModelPart>) children.get(part)).forEach((n, c) -> collect(n, c, out));
        } catch (ReflectiveOperationException ex) {
            throw new IllegalStateException(ex);
        }
    }

    private static String rot(ModelPart p) {
        return "(" + f(Math.toDegrees(p.f_104203_)) + "," + f(Math.toDegrees(p.f_104204_)) + "," + f(Math.toDegrees(p.f_104205_)) + ")";
    }

    private static String f(double v) { return String.format(Locale.ROOT, "%.1f", v + 0.0); }
}
