// Stand-in for Minecraft 1.20.1's net.minecraft.world.entity.LivingEntity, written from the mod's calls; not Mojang's code.
package net.minecraft.world.entity;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.util.RandomSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.AttributeMap;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.attributes.DefaultAttributes;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.gameevent.GameEvent;
import net.minecraft.world.phys.Vec3;

import org.jetbrains.annotations.Nullable;

public abstract class LivingEntity extends Entity {
    private final AttributeMap f_20943_;
    private final Map<MobEffect, MobEffectInstance> f_20945_ = new LinkedHashMap<>();
    private ItemStack mainHand = ItemStack.f_41583_, offHand = ItemStack.f_41583_;
    private float health, speed, f_20898_;
    public float f_20883_, f_20885_, f_20900_, f_20901_, f_20902_;
    protected boolean f_20899_;
    private boolean f_20890_;
    private int f_20954_, f_20919_, f_20950_;
    @Nullable private LivingEntity f_20949_;

    protected LivingEntity(EntityType<? extends LivingEntity> type, Level level) {
        super(type, level);
        f_20943_ = new AttributeMap(DefaultAttributes.m_22297_(type));
        health = m_21233_();
        f_20883_ = f_20885_ = m_146908_();
    }

    public static AttributeSupplier.Builder m_21183_() {
        return AttributeSupplier.m_22244_().m_22266_(Attributes.f_22276_).m_22266_(Attributes.f_22278_)
                .m_22266_(Attributes.f_22279_).m_22266_(Attributes.f_22284_).m_22266_(Attributes.f_22285_);
    }

    @Override protected void m_8097_() { }

    public AttributeMap m_21204_() { return f_20943_; }
    @Nullable public AttributeInstance m_21051_(Attribute attribute) { return f_20943_.m_22146_(attribute); }
    public double m_21133_(Attribute attribute) { return f_20943_.m_22181_(attribute); }
    private double valueOr0(Attribute attribute) { return f_20943_.m_22171_(attribute) ? m_21133_(attribute) : 0; }
    public int m_21230_() { return (int) Math.floor(valueOr0(Attributes.f_22284_)); }
    public float m_21223_() { return health; }
    public void m_21153_(float value) { health = Math.max(0, Math.min(m_21233_(), value)); }
    public float m_21233_() { return (float) m_21133_(Attributes.f_22276_); }
    public boolean m_21224_() { return health <= 0; }
    @Override public boolean m_6084_() { return !m_213877_() && health > 0; }
    public boolean m_6162_() { return false; }
    public RandomSource m_217043_() { return f_19796_; }
    @Override public EntityDimensions m_6972_() { return super.m_6972_().m_20388_(m_6162_() ? 0.5f : 1f); }

    public void m_21008_(InteractionHand hand, ItemStack stack) {
        if (hand == InteractionHand.MAIN_HAND) mainHand = stack; else offHand = stack;
    }
    public ItemStack m_21205_() { return mainHand; }
    public ItemStack m_21206_() { return offHand; }

    @Override public float m_6080_() { return f_20885_; }
    @Override public void m_5616_(float yHeadRot) { f_20885_ = yHeadRot; }
    @Override public void m_5618_(float yBodyRot) { f_20883_ = yBodyRot; }
    public void m_7910_(float speed) { this.speed = speed; }
    public void m_6862_(boolean jumping) { f_20899_ = jumping; }
    /**
     * The jump is always 0.42 here; the game scales it by the block's jump factor and adds Jump
     * Boost.
     */
    public void m_6135_() {
        Vec3 v = m_20184_();
        m_20334_(v.f_82479_, 0.42, v.f_82481_);
        if (m_20142_()) {
            double yaw = Math.toRadians(m_146908_());
            m_20256_(m_20184_().m_82520_(-Math.sin(yaw) * 0.2, 0, Math.cos(yaw) * 0.2));
        }
    }
    /**
     * Forge's knockback event is not posted here, so nothing can cancel or change the push.
     */
    public void m_147240_(double strength, double x, double z) {
        strength *= 1 - valueOr0(Attributes.f_22278_);
        if (strength <= 0) return;
        Vec3 v = m_20184_(), push = new Vec3(x, 0, z).m_82541_().m_82490_(strength);
        m_20334_(v.f_82479_ / 2 - push.f_82479_, m_20096_() ? Math.min(0.4, v.f_82480_ / 2 + strength) : v.f_82480_, v.f_82481_ / 2 - push.f_82481_);
    }

    @Override
    public void m_8119_() {
        super.m_8119_();
        if (f_20949_ != null && (!f_20949_.m_6084_() || f_19797_ - f_20950_ > 100)) f_20949_ = null;
        if (health > m_21233_()) health = m_21233_();
        for (MobEffectInstance e : List.copyOf(f_20945_.values())) {
            if (!e.m_19552_(this, () -> { })) f_20945_.remove(e.m_19544_());
        }
        m_8107_();
        if (m_21224_()) m_6153_();
    }

    public void m_8107_() {
        if (f_20954_ > 0) f_20954_--;
        if (m_21224_()) {
            f_20899_ = false;
            f_20900_ = f_20902_ = 0;
        } else if (!m_9236_().m_5776_()) {
            m_6140_();
        }
        if (f_20899_) {
            if (m_20069_()) m_20256_(m_20184_().m_82520_(0, 0.04, 0));
            else if (m_20096_() && f_20954_ == 0) { m_6135_(); f_20954_ = 10; }
        } else {
            f_20954_ = 0;
        }
        f_20900_ *= 0.98f;
        f_20902_ *= 0.98f;
        if (m_20159_()) return;
        Vec3 input = new Vec3(f_20900_, f_20901_, f_20902_);
        if (m_6688_() instanceof Player rider && m_6084_()) {
            Vec3 ridden = m_274312_(rider, input);
            m_274498_(rider, ridden);
            m_7910_(m_245547_(rider));
            m_7023_(ridden);
        } else {
            m_7023_(input);
        }
    }

    protected void m_6153_() { if (++f_20919_ >= 20 && !m_213877_()) m_142687_(RemovalReason.KILLED); }
    protected void m_6140_() { }
    protected void m_274498_(Player rider, Vec3 input) { }
    protected Vec3 m_274312_(Player rider, Vec3 input) { return new Vec3(rider.f_20900_, 0, rider.f_20902_); }
    protected float m_245547_(Player rider) { return (float) m_21133_(Attributes.f_22279_); }

    public void m_7023_(Vec3 input) {
        if (m_20069_()) {
            m_19920_(Math.max(0.02f, speed * 0.2f), input);
            m_6478_(MoverType.SELF, m_20184_());
            Vec3 v = m_20184_().m_82490_(0.8);
            m_20256_(m_20068_() ? v : v.m_82520_(0, -0.005, 0));
        } else {
            boolean ground = m_20096_();
            m_19920_(ground ? speed : 0.02f, input);
            m_6478_(MoverType.SELF, m_20184_());
            Vec3 v = m_20184_();
            // Ground drag is fixed at 0.546, ordinary friction 0.6 times 0.91; the game reads the
            // block underfoot, so ice and slime slide differently there.
            double drag = ground ? 0.546 : 0.91, dy = m_20068_() ? v.f_82480_ : v.f_82480_ - 0.08;
            m_20334_(v.f_82479_ * drag, dy * 0.98, v.f_82481_ * drag);
        }
    }

    /**
     * A weaker effect is rejected outright; the game keeps a weaker but longer one hidden to
     * resume later, and posts Forge's effect events.
     */
    public boolean m_7292_(MobEffectInstance effect) {
        MobEffectInstance old = f_20945_.get(effect.m_19544_());
        if (old != null && (old.m_19564_() > effect.m_19564_()
                || old.m_19564_() == effect.m_19564_() && (old.m_267577_() || !effect.m_267577_() && old.m_19557_() >= effect.m_19557_()))) {
            return false;
        }
        f_20945_.put(effect.m_19544_(), effect);
        return true;
    }
    public boolean m_21023_(MobEffect effect) { return f_20945_.containsKey(effect); }
    public Collection<MobEffectInstance> m_21220_() { return f_20945_.values(); }

    @Nullable public LivingEntity m_21188_() { return f_20949_; }
    public int m_21213_() { return f_20950_; }
    public boolean m_6779_(LivingEntity target) { return target.m_142066_(); }
    public boolean m_142066_() { return !m_20147_() && !m_5833_() && m_6084_(); }
    /**
     * Only level and distance are checked; the game also traces a ray for blocks in between.
     */
    public boolean m_142582_(Entity other) { return other.m_9236_() == m_9236_() && m_20280_(other) < 128 * 128; }

    @Override
    public boolean m_6469_(DamageSource source, float amount) {
        if (m_6673_(source) || m_9236_().m_5776_() || m_21224_()) return false;
        boolean fresh = f_19802_ <= 10;
        if (!fresh && amount <= f_20898_) return false;
        float dealt = fresh ? amount : amount - f_20898_;
        f_20898_ = amount;
        if (fresh) f_19802_ = 20;
        m_6475_(source, dealt);
        if (source.m_7639_() instanceof LivingEntity attacker) {
            f_20949_ = attacker;
            f_20950_ = f_19797_;
        }
        Entity direct = source.m_7640_();
        if (fresh && direct != null) m_147240_(0.4, direct.m_20185_() - m_20185_(), direct.m_20189_() - m_20189_());
        // Death only sends these two signals; the game's death handling with its event, drops and
        // experience is not run.
        if (m_21224_() && !m_213877_() && !f_20890_) {
            f_20890_ = true;
            m_146850_(GameEvent.f_223707_);
            m_9236_().m_7605_(this, (byte) 3);
        }
        return true;
    }

    protected void m_6475_(DamageSource source, float amount) {
        float armor = m_21230_(), toughness = (float) valueOr0(Attributes.f_22285_);
        // Armor always applies here; the game skips it for armor-bypassing sources and adds
        // enchantments, Resistance, absorption and Forge's damage events.
        amount *= 1 - Math.max(armor * 0.2f, Math.min(20, armor - amount / (2 + toughness / 4))) / 25;
        if (amount <= 0) return;
        m_21153_(health - amount);
        m_146850_(GameEvent.f_223706_);
    }

    /**
     * Effects are not saved, and attributes are stored as name to base value rather than the
     * game's list with modifiers.
     */
    @Override
    protected void m_7380_(CompoundTag tag) {
        tag.m_128350_("Health", health);
        CompoundTag attrs = new CompoundTag();
        for (AttributeInstance a : f_20943_.instances()) attrs.m_128347_(a.m_22099_().m_22087_(), a.m_22115_());
        tag.m_128365_("Attributes", attrs);
    }

    @Override
    protected void m_7378_(CompoundTag tag) {
        CompoundTag attrs = tag.m_128469_("Attributes");
        for (AttributeInstance a : f_20943_.instances()) {
            if (attrs.m_128441_(a.m_22099_().m_22087_())) a.m_22100_(attrs.m_128459_(a.m_22099_().m_22087_()));
        }
        if (tag.m_128441_("Health")) health = tag.m_128457_("Health");
    }
}
