// Stand-in for Minecraft 1.20.1's net.minecraft.world.entity.EntityType, written from the mod's calls; not Mojang's code.
package net.minecraft.world.entity;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.item.PrimedTnt;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

import org.jetbrains.annotations.Nullable;

public class EntityType<T extends Entity> {
    public static final EntityType<Player> f_20532_ = register("player", Builder.<Player>m_20710_(MobCategory.MISC).m_20699_(0.6f, 1.8f));
    public static final EntityType<ItemEntity> f_20461_ = register("item", Builder.<ItemEntity>m_20704_(ItemEntity::new, MobCategory.MISC).m_20699_(0.25f, 0.25f));
    public static final EntityType<PrimedTnt> f_20515_ = register("tnt", Builder.<PrimedTnt>m_20704_(PrimedTnt::new, MobCategory.MISC).m_20699_(0.98f, 0.98f));

    private final EntityFactory<T> f_20535_;
    private final MobCategory f_20536_;
    private final EntityDimensions f_20547_;

    public EntityType(EntityFactory<T> factory, MobCategory category, EntityDimensions dimensions) {
        f_20535_ = factory;
        f_20536_ = category;
        f_20547_ = dimensions;
    }

    private static <T extends Entity> EntityType<T> register(String id, Builder<T> builder) {
        EntityType<T> type = builder.m_20712_(id);
        BuiltInRegistries.f_256780_.register(new ResourceLocation(id), type);
        return type;
    }

    public static ResourceLocation m_20613_(EntityType<?> type) { return BuiltInRegistries.f_256780_.m_7981_(type); }

    /**
     * Skips the game's feature-flag check, which gives null for a type not enabled in the level.
     */
    @Nullable public T m_20615_(Level level) { return f_20535_.m_20721_(this, level); }
    public MobCategory m_20674_() { return f_20536_; }
    public EntityDimensions m_20680_() { return f_20547_; }

    public String m_20675_() {
        ResourceLocation key = m_20613_(this);
        // The game names an unregistered type entity.unregistered_sadface, not
        // entity.unregistered.
        return key == null ? "entity.unregistered" : "entity." + key.m_135827_() + "." + key.m_135815_().replace('/', '.');
    }
    public Component m_20676_() { return Component.m_237115_(m_20675_()); }

    @Override public String toString() { return m_20675_(); }

    @FunctionalInterface
    public interface EntityFactory<T extends Entity> {
        @Nullable T m_20721_(EntityType<T> type, Level level);
    }

    public static class Builder<T extends Entity> {
        private final EntityFactory<T> f_20685_;
        private final MobCategory f_20686_;
        private EntityDimensions f_20694_ = new EntityDimensions(0.6f, 1.8f);

        private Builder(EntityFactory<T> factory, MobCategory category) {
            f_20685_ = factory;
            f_20686_ = category;
        }

        public static <T extends Entity> Builder<T> m_20704_(EntityFactory<T> factory, MobCategory category) { return new Builder<>(factory, category); }
        public static <T extends Entity> Builder<T> m_20710_(MobCategory category) { return new Builder<>((type, level) -> null, category); }

        public Builder<T> m_20699_(float width, float height) { f_20694_ = new EntityDimensions(width, height); return this; }
        public EntityType<T> m_20712_(String id) { return new EntityType<>(f_20685_, f_20686_, f_20694_); }
    }
}
