// Stand-in for Minecraft 1.20.1's net.minecraft.world.entity.Mob, written from the mod's calls; not Mojang's code.
package net.minecraft.world.entity;

import net.minecraft.util.Mth;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.control.JumpControl;
import net.minecraft.world.entity.ai.control.LookControl;
import net.minecraft.world.entity.ai.control.MoveControl;
import net.minecraft.world.entity.ai.goal.GoalSelector;
import net.minecraft.world.entity.ai.navigation.PathNavigation;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.gameevent.GameEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.living.LivingChangeTargetEvent;

import org.jetbrains.annotations.Nullable;

/**
 * Attacks count only the attack damage and attack knockback attributes, and interaction goes
 * straight to the subclass hook; the game's Mob does more in both, as noted below.
 */
public abstract class Mob extends LivingEntity {
    public final GoalSelector f_21345_ = new GoalSelector(), f_21346_ = new GoalSelector();
    protected LookControl f_21365_ = new LookControl(this);
    protected MoveControl f_21342_ = new MoveControl(this);
    protected JumpControl f_21343_ = new JumpControl(this);
    protected PathNavigation f_21344_ = new PathNavigation(this);
    @Nullable private LivingEntity f_21362_;
    private boolean aggressive;

    protected Mob(EntityType<? extends Mob> type, Level level) {
        super(type, level);
        if (level != null && !level.m_5776_()) m_8099_();
    }

    public static AttributeSupplier.Builder m_21552_() {
        return LivingEntity.m_21183_().m_22268_(Attributes.f_22277_, 16).m_22266_(Attributes.f_22282_);
    }

    protected void m_8099_() { }

    public LookControl m_21563_() { return f_21365_; }
    public MoveControl m_21566_() { return f_21342_; }
    public JumpControl m_21569_() { return f_21343_; }
    public PathNavigation m_21573_() { return f_21344_; }

    @Nullable public LivingEntity m_5448_() { return f_21362_; }

    public void m_6710_(@Nullable LivingEntity target) {
        LivingChangeTargetEvent event = new LivingChangeTargetEvent(this, target);
        if (!MinecraftForge.EVENT_BUS.post(event)) f_21362_ = event.getNewTarget();
    }

    public void m_21561_(boolean aggressive) { this.aggressive = aggressive; }
    public boolean m_21523_() { return false; }
    public int m_8132_() { return 40; }
    public int m_8085_() { return 75; }

    public void m_21564_(float zza) { f_20902_ = zza; }
    public void m_21567_(float yya) { f_20901_ = yya; }
    @Override public void m_7910_(float speed) { super.m_7910_(speed); m_21564_(speed); }

    @Nullable
    @Override
    public LivingEntity m_6688_() { return m_146895_() instanceof Mob m ? m : null; }

    @Override
    protected void m_6140_() {
        f_21346_.m_25373_();
        f_21345_.m_25373_();
        f_21344_.m_7638_();
        f_21342_.m_8126_();
        f_21365_.m_8128_();
        f_21343_.m_8124_();
    }

    @Override
    public void m_8119_() {
        super.m_8119_();
        double dx = m_20185_() - f_19854_, dz = m_20189_() - f_19856_;
        if (dx * dx + dz * dz > 2.5E-7) f_20883_ = m_146908_();
        float turn = Mth.m_14177_(f_20885_ - f_20883_);
        if (Math.abs(turn) > m_8085_()) f_20883_ = f_20885_ - Math.signum(turn) * m_8085_();
    }

    public boolean m_7327_(Entity target) {
        // Only the two attribute values count here; the game's version also adds enchantment
        // damage and knockback, sets the target on fire for fire aspect and slows the attacker
        // after knocking back.
        boolean hit = target.m_6469_(m_269291_().m_269333_(this), (float) m_21133_(Attributes.f_22281_));
        double kb = m_21204_().m_22171_(Attributes.f_22282_) ? m_21133_(Attributes.f_22282_) : 0;
        if (hit && kb > 0 && target instanceof LivingEntity living) {
            double yaw = Math.toRadians(m_146908_());
            living.m_147240_(kb * 0.5, Math.sin(yaw), -Math.cos(yaw));
        }
        return hit;
    }

    @Override
    public InteractionResult m_6096_(Player player, InteractionHand hand) {
        // Goes straight to the subclass hook; the game's version first handles leads and items
        // such as name tags and spawn eggs.
        if (!m_6084_()) return InteractionResult.PASS;
        InteractionResult result = m_6071_(player, hand);
        if (result.m_19077_()) m_146852_(GameEvent.f_223708_, player);
        return result;
    }

    protected InteractionResult m_6071_(Player player, InteractionHand hand) { return InteractionResult.PASS; }
}
