// Stand-in for Minecraft 1.20.1's net.minecraft.world.entity.Entity, written from the mod's calls; not Mojang's code.
package net.minecraft.world.entity;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;
import java.util.function.BiConsumer;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.RandomSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageSources;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.gameevent.DynamicGameEventListener;
import net.minecraft.world.level.gameevent.GameEvent;
import net.minecraft.world.level.portal.PortalInfo;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.common.util.ITeleporter;
import net.minecraftforge.event.entity.EntityMountEvent;
import net.minecraftforge.event.entity.EntityTravelToDimensionEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;

import org.jetbrains.annotations.Nullable;

public abstract class Entity {
    private static int f_19843_;

    private int f_19848_ = ++f_19843_;
    protected UUID f_19820_ = UUID.randomUUID();
    private final EntityType<?> f_19847_;
    private Level f_19853_;
    public double f_19854_, f_19856_;
    private Vec3 f_19825_ = Vec3.f_82478_, f_19827_ = Vec3.f_82478_;
    private float f_19857_, f_19858_;
    private AABB f_19828_;
    private EntityDimensions f_19815_;
    private float f_19816_;
    private boolean f_19861_;
    public int f_19797_, f_19802_;
    private int f_19839_;
    protected final RandomSource f_19796_ = RandomSource.m_216327_();
    protected final SynchedEntityData f_19804_ = new SynchedEntityData();
    private final List<Entity> passengers = new ArrayList<>();
    @Nullable private Entity f_19824_;
    private boolean removed, f_19840_, noGravity, shiftKeyDown, sprinting;

    public Entity(EntityType<?> type, Level level) {
        f_19847_ = type;
        f_19853_ = level;
        f_19815_ = type.m_20680_();
        m_8097_();
        m_6034_(0, 0, 0);
        f_19816_ = m_6380_(f_19815_);
    }

    protected abstract void m_8097_();
    protected abstract void m_7378_(CompoundTag tag);
    protected abstract void m_7380_(CompoundTag tag);

    public int m_19879_() { return f_19848_; }
    public void m_20234_(int id) { f_19848_ = id; }
    public UUID m_20148_() { return f_19820_; }
    public EntityType<?> m_6095_() { return f_19847_; }
    public Level m_9236_() { return f_19853_; }
    public void m_284535_(Level level) { f_19853_ = level; }
    public DamageSources m_269291_() { return f_19853_.m_269111_(); }
    public Component m_7755_() { return f_19847_.m_20676_(); }
    public Component m_5446_() { return m_7755_(); }
    public void m_213846_(Component message) { }
    public int m_8088_() { return 0; }

    public CommandSourceStack m_20203_() {
        MinecraftServer server = f_19853_.m_7654_();
        return new CommandSourceStack(server, f_19853_ instanceof ServerLevel s ? s : null, f_19825_, this, m_8088_(), m_7755_().getString());
    }

    public Vec3 m_20182_() { return f_19825_; }
    public double m_20185_() { return f_19825_.f_82479_; }
    public double m_20186_() { return f_19825_.f_82480_; }
    public double m_20189_() { return f_19825_.f_82481_; }
    public double m_20227_(double scale) { return m_20186_() + m_20206_() * scale; }
    public double m_20188_() { return m_20186_() + f_19816_; }
    public Vec3 m_146892_() { return new Vec3(m_20185_(), m_20188_(), m_20189_()); }
    public BlockPos m_20183_() { return BlockPos.m_274561_(m_20185_(), m_20186_(), m_20189_()); }
    public AABB m_20191_() { return f_19828_; }
    public float m_20205_() { return f_19815_.f_20377_(); }
    public float m_20206_() { return f_19815_.f_20378_(); }
    public float m_20192_() { return f_19816_; }
    public EntityDimensions m_6972_() { return f_19847_.m_20680_(); }
    protected float m_6380_(EntityDimensions dims) { return dims.f_20378_() * 0.85f; }
    public void m_6210_() {
        f_19815_ = m_6972_();
        f_19816_ = m_6380_(f_19815_);
        f_19828_ = f_19815_.m_20393_(f_19825_);
    }

    public void m_6034_(double x, double y, double z) {
        f_19825_ = new Vec3(x, y, z);
        f_19828_ = f_19815_.m_20393_(f_19825_);
    }
    public void m_7678_(double x, double y, double z, float yRot, float xRot) {
        m_6034_(x, y, z);
        f_19854_ = x; f_19856_ = z;
        m_146922_(yRot); m_146926_(xRot);
    }
    public void m_146867_() { f_19854_ = m_20185_(); f_19856_ = m_20189_(); }

    public float m_146908_() { return f_19857_; }
    public void m_146922_(float yRot) { f_19857_ = yRot; }
    public float m_146909_() { return f_19858_; }
    /**
     * Pitch is clamped to -90..90 on every set; the game's setter stores the value as given and
     * clamps only when the look is turned.
     */
    public void m_146926_(float xRot) { f_19858_ = Math.max(-90, Math.min(90, xRot)); }
    protected void m_19915_(float yRot, float xRot) { m_146922_(yRot % 360); m_146926_(xRot % 360); }
    public float m_6080_() { return 0; }
    public void m_5616_(float yHeadRot) { }
    public void m_5618_(float yBodyRot) { }
    /**
     * partialTick is ignored, so the current rotation is used with no interpolation between ticks.
     */
    public Vec3 m_20252_(float partialTick) { return Vec3.m_82498_(f_19858_, f_19857_); }
    public Vec3 m_20154_() { return m_20252_(1); }

    public float m_20270_(Entity other) { return (float) Math.sqrt(m_20280_(other)); }
    public double m_20280_(Entity other) { return f_19825_.m_82557_(other.f_19825_); }
    public double m_20275_(double x, double y, double z) { return f_19825_.m_82531_(x, y, z); }

    public Vec3 m_20184_() { return f_19827_; }
    public void m_20256_(Vec3 motion) { f_19827_ = motion; }
    public void m_20334_(double x, double y, double z) { f_19827_ = new Vec3(x, y, z); }
    public boolean m_20096_() { return f_19861_; }
    public boolean m_20068_() { return noGravity; }
    public void m_20242_(boolean noGravity) { this.noGravity = noGravity; }
    /**
     * Fixed at 0.6 for every entity; in the game plain entities start at zero and living ones at
     * 0.6, and the value can be changed.
     */
    public float m_274421_() { return 0.6f; }

    /**
     * Movement has no block collision: the only obstacle is the floor height from Level.floorY,
     * unlike the game's full collision against blocks and entities.
     */
    public void m_6478_(MoverType type, Vec3 d) {
        double x = m_20185_(), y = m_20186_(), nx = x + d.f_82479_, ny = y + d.f_82480_, nz = m_20189_() + d.f_82481_;
        if (x < 0 && nx >= 0 && y < Level.floorY(nx) - m_274421_()) nx = x;
        double floor = Level.floorY(nx);
        f_19861_ = ny <= floor && d.f_82480_ <= 0;
        if (f_19861_ && f_19827_.f_82480_ < 0) f_19827_ = new Vec3(f_19827_.f_82479_, 0, f_19827_.f_82481_);
        m_6034_(nx, Math.max(ny, floor), nz);
    }

    public void m_19920_(float amount, Vec3 input) {
        double len = input.m_82556_();
        if (len < 1.0E-7) return;
        Vec3 v = (len > 1 ? input.m_82541_() : input).m_82490_(amount);
        double s = Math.sin(Math.toRadians(f_19857_)), c = Math.cos(Math.toRadians(f_19857_));
        f_19827_ = f_19827_.m_82520_(v.f_82479_ * c - v.f_82481_ * s, v.f_82480_, v.f_82481_ * c + v.f_82479_ * s);
    }

    /**
     * Water is one Level.isWater check at x and y; the game tracks whether the entity's box
     * touches water, and bubble columns never count here.
     */
    public boolean m_20069_() { return Level.isWater(m_20185_(), m_20186_()); }
    public boolean m_20072_() { return m_20069_(); }

    public boolean m_6144_() { return shiftKeyDown; }
    public void m_20260_(boolean down) { shiftKeyDown = down; }
    public boolean m_20161_() { return m_6144_(); }
    public boolean m_20142_() { return sprinting; }
    public void m_6858_(boolean sprinting) { this.sprinting = sprinting; }
    public boolean m_20147_() { return f_19840_; }
    public void m_20331_(boolean invulnerable) { f_19840_ = invulnerable; }
    public boolean m_6673_(DamageSource source) { return removed || f_19840_ && !source.m_19390_(); }
    public boolean m_213854_() { return false; }
    public boolean m_5833_() { return false; }
    public boolean m_7307_(Entity other) { return false; }
    public SoundSource m_5720_() { return SoundSource.NEUTRAL; }

    public boolean m_213877_() { return removed; }
    public boolean m_6084_() { return !removed; }
    public void m_146870_() { m_142687_(RemovalReason.DISCARDED); }
    public void m_142687_(RemovalReason reason) {
        removed = true;
        m_8127_();
        for (Entity p : List.copyOf(passengers)) p.m_8127_();
    }

    public boolean m_6469_(DamageSource source, float amount) { return false; }
    public InteractionResult m_6096_(Player player, InteractionHand hand) { return InteractionResult.PASS; }
    public void m_7822_(byte id) { }

    /**
     * Ticking only counts down the two timers; the game's base tick also handles fire, fluids,
     * portals and more.
     */
    public void m_8119_() {
        if (f_19839_ > 0) f_19839_--;
        if (f_19802_ > 0) f_19802_--;
    }

    /**
     * The game skips this sound for silent entities; this stub has no silent flag and always plays
     * it.
     */
    public void m_5496_(SoundEvent sound, float volume, float pitch) {
        f_19853_.m_6263_(null, m_20185_(), m_20186_(), m_20189_(), sound, m_5720_(), volume, pitch);
    }
    public void m_146850_(GameEvent event) { m_146852_(event, this); }
    public void m_146852_(GameEvent event, @Nullable Entity source) {
        f_19853_.m_214171_(event, f_19825_, GameEvent.Context.m_223717_(source));
    }
    public void m_213651_(BiConsumer<DynamicGameEventListener<?>, ServerLevel> action) { }

    public List<Entity> m_20197_() { return List.copyOf(passengers); }
    @Nullable public Entity m_146895_() { return passengers.isEmpty() ? null : passengers.get(0); }
    public boolean m_20160_() { return !passengers.isEmpty(); }
    public boolean m_20159_() { return f_19824_ != null; }
    @Nullable public Entity m_20202_() { return f_19824_; }
    public Entity m_20201_() { return f_19824_ == null ? this : f_19824_.m_20201_(); }
    @Nullable public LivingEntity m_6688_() { return null; }
    public boolean m_20329_(Entity vehicle) { return m_7998_(vehicle, false); }

    public boolean m_7998_(Entity vehicle, boolean force) {
        if (vehicle == f_19824_ || vehicle.m_20201_() == this) return false;
        if (!force && (m_6144_() || !vehicle.passengers.isEmpty())) return false;
        if (MinecraftForge.EVENT_BUS.post(new EntityMountEvent(this, vehicle, f_19853_, true))) return false;
        m_8127_();
        if (m_20159_()) return false;
        f_19824_ = vehicle;
        vehicle.passengers.add(this);
        vehicle.m_146852_(GameEvent.f_268500_, this);
        vehicle.m_7332_(this);
        return true;
    }
    public void m_8127_() {
        Entity vehicle = f_19824_;
        if (vehicle == null || MinecraftForge.EVENT_BUS.post(new EntityMountEvent(this, vehicle, f_19853_, false))) return;
        forceDetach();
        // The rider is placed beside the vehicle, half both widths plus 0.1 out along the
        // vehicle's yaw; the game asks the vehicle for a dismount location instead.
        double side = (vehicle.m_20205_() + m_20205_()) / 2 + 0.1, yaw = Math.toRadians(vehicle.m_146908_());
        m_7678_(vehicle.m_20185_() + Math.cos(yaw) * side, vehicle.m_20186_(), vehicle.m_20189_() + Math.sin(yaw) * side, f_19857_, f_19858_);
        for (Entity p : passengers) m_7332_(p);
    }
    // Stand-in only: leaves the vehicle without asking anyone.
    public void forceDetach() {
        Entity vehicle = f_19824_;
        if (vehicle == null) return;
        f_19824_ = null;
        vehicle.passengers.remove(this);
        vehicle.m_146852_(GameEvent.f_268533_, this);
    }
    public void m_19877_() {
        for (Entity p : List.copyOf(passengers)) p.m_8127_();
        m_8127_();
    }
    public void m_7332_(Entity passenger) { m_19956_(passenger, Entity::m_6034_); }
    protected void m_19956_(Entity passenger, MoveFunction move) {
        // The rider sits at 0.75 of the vehicle's height; the game also adds the passenger's own
        // riding offset.
        if (passengers.contains(passenger)) move.m_20372_(passenger, m_20185_(), m_20186_() + m_20206_() * 0.75, m_20189_());
    }
    public void m_6083_() {
        m_20256_(Vec3.f_82478_);
        m_8119_();
        if (f_19824_ != null) f_19824_.m_7332_(this);
    }

    @FunctionalInterface
    public interface MoveFunction { void m_20372_(Entity entity, double x, double y, double z); }

    public void m_20091_() { f_19839_ = 300; }

    @Nullable
    public Entity changeDimension(ServerLevel destination, ITeleporter teleporter) {
        if (!(f_19853_ instanceof ServerLevel from) || removed) return null;
        if (MinecraftForge.EVENT_BUS.post(new EntityTravelToDimensionEvent(this))) return null;
        PortalInfo info = teleporter.getPortalInfo(this, destination,
                d -> new PortalInfo(new Vec3(m_20185_(), Math.max(m_20186_(), Level.floorY(m_20185_())), m_20189_()), f_19827_, f_19857_, f_19858_));
        if (info == null) return null;
        m_19877_();
        Entity arrived = teleporter.placeEntity(this, from, destination, f_19857_, spawnPortal -> {
            from.removeEntityNow(this);
            f_19853_ = destination;
            m_7678_(info.f_77676_.f_82479_, info.f_77676_.f_82480_, info.f_77676_.f_82481_, info.f_77678_, info.f_77679_);
            m_20256_(info.f_77677_);
            destination.m_7967_(this);
            return this;
        });
        if (arrived instanceof ServerPlayer player && player.m_9236_() == destination) {
            MinecraftForge.EVENT_BUS.post(new PlayerEvent.PlayerChangedDimensionEvent(player, from.m_46472_(), destination.m_46472_()));
        }
        return arrived;
    }

    public CompoundTag m_20240_(CompoundTag tag) {
        // Flat X/Y/Z, motion and rotation keys and a string UUID differ from the game's Pos,
        // Motion and Rotation lists and int-array UUID, so these tags don't match the game's
        // saves.
        tag.m_128347_("X", m_20185_()); tag.m_128347_("Y", m_20186_()); tag.m_128347_("Z", m_20189_());
        tag.m_128347_("MotionX", f_19827_.f_82479_); tag.m_128347_("MotionY", f_19827_.f_82480_); tag.m_128347_("MotionZ", f_19827_.f_82481_);
        tag.m_128350_("Yaw", f_19857_); tag.m_128350_("Pitch", f_19858_);
        tag.m_128379_("OnGround", f_19861_);
        tag.m_128379_("NoGravity", noGravity);
        tag.m_128379_("Invulnerable", f_19840_);
        tag.m_128359_("UUID", f_19820_.toString());
        m_7380_(tag);
        return tag;
    }
    public void m_20258_(CompoundTag tag) {
        m_7678_(tag.m_128459_("X"), tag.m_128459_("Y"), tag.m_128459_("Z"), tag.m_128457_("Yaw"), tag.m_128457_("Pitch"));
        m_20334_(tag.m_128459_("MotionX"), tag.m_128459_("MotionY"), tag.m_128459_("MotionZ"));
        f_19861_ = tag.m_128471_("OnGround");
        noGravity = tag.m_128471_("NoGravity");
        f_19840_ = tag.m_128471_("Invulnerable");
        if (tag.m_128441_("UUID")) f_19820_ = UUID.fromString(tag.m_128461_("UUID"));
        m_7378_(tag);
    }

    @Override
    public String toString() {
        return String.format("%s#%d(%.2f, %.2f, %.2f)", m_7755_().getString(), f_19848_, m_20185_(), m_20186_(), m_20189_());
    }

    public enum RemovalReason { KILLED, DISCARDED }
}
