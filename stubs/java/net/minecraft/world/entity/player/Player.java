// Stand-in for Minecraft 1.20.1's net.minecraft.world.entity.player.Player, written from the mod's calls; not Mojang's code.
package net.minecraft.world.entity.player;

import com.mojang.authlib.GameProfile;

import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityDimensions;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

import org.jetbrains.annotations.Nullable;

public abstract class Player extends LivingEntity {
    private final GameProfile f_36084_;
    private final Abilities f_36077_ = new Abilities();

    public Player(Level level, BlockPos pos, float yRot, GameProfile profile) {
        super(EntityType.f_20532_, level);
        f_36084_ = profile;
        f_19820_ = profile.getId();
        m_7678_(pos.m_123341_() + 0.5, pos.m_123342_(), pos.m_123343_() + 0.5, yRot, 0);
    }

    public static AttributeSupplier.Builder m_36340_() {
        return LivingEntity.m_21183_().m_22268_(Attributes.f_22281_, 1).m_22268_(Attributes.f_22279_, 0.1);
    }

    public abstract boolean m_5833_();
    public abstract boolean m_7500_();

    public final Inventory f_36093_ = new Inventory(this);
    @Nullable public AbstractContainerMenu f_36096_;

    public GameProfile m_36316_() { return f_36084_; }
    public Inventory m_150109_() { return f_36093_; }
    public Abilities m_150110_() { return f_36077_; }
    public void m_5661_(Component message, boolean actionBar) { }

    @Override public Component m_7755_() { return Component.m_237113_(f_36084_.getName()); }
    @Override public SoundSource m_5720_() { return SoundSource.PLAYERS; }
    /**
     * Eye height is 1.62 in every pose; Minecraft lowers it when crouching, swimming or sleeping.
     */
    @Override protected float m_6380_(EntityDimensions dims) { return 1.62f; }
    @Override public boolean m_142066_() { return !f_36077_.f_35934_ && super.m_142066_(); }
    @Override public boolean m_6673_(DamageSource source) { return super.m_6673_(source) || f_36077_.f_35934_; }
    @Override protected void m_6153_() { }

    @Override
    public void m_8119_() {
        super.m_8119_();
        f_20885_ = f_20883_ = m_146908_();
    }

    @Override
    public void m_8107_() {
        m_7910_((float) (m_21133_(Attributes.f_22279_) * (m_20142_() ? 1.3 : 1)));
        super.m_8107_();
    }

    /**
     * Deals only the plain attribute damage, with none of Minecraft's critical hits, knockback,
     * sweeping or enchantment bonuses.
     */
    public void m_5706_(Entity target) {
        float damage = (float) m_21133_(Attributes.f_22281_);
        if (damage > 0) target.m_6469_(m_269291_().m_269075_(this), damage);
    }

    public InteractionResult m_36157_(Entity target, InteractionHand hand) {
        return m_5833_() ? InteractionResult.PASS : target.m_6096_(this, hand);
    }

    @Nullable
    public ItemEntity m_36176_(ItemStack stack, boolean includeThrower) {
        if (stack.m_41619_()) return null;
        ItemEntity item = new ItemEntity(m_9236_(), m_20185_(), m_20188_() - 0.3, m_20189_(), stack);
        if (includeThrower) item.m_32052_(m_20148_());
        // Throws straight along the look direction with no random spread, unlike Minecraft's
        // player drop.
        item.m_20256_(m_20252_(1).m_82490_(0.3).m_82520_(0, 0.1, 0));
        m_9236_().m_7967_(item);
        return item;
    }
}
