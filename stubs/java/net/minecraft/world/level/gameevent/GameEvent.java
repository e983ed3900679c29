// Stand-in for Minecraft 1.20.1's net.minecraft.world.level.gameevent.GameEvent, written from the mod's calls; not Mojang's code.
package net.minecraft.world.level.gameevent;

import java.util.List;
import java.util.stream.Stream;

import net.minecraft.core.Holder;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.GameEventTags;
import net.minecraft.tags.TagKey;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.block.state.BlockState;

import org.jetbrains.annotations.Nullable;

public class GameEvent {
    static {
        String[] all = ("block_activate block_attach block_change block_close block_deactivate block_destroy "
                + "block_detach block_open block_place container_close container_open drink eat elytra_glide "
                + "entity_damage entity_die entity_dismount entity_interact entity_mount entity_place entity_roar "
                + "entity_shake equip explode flap fluid_pickup fluid_place hit_ground instrument_play "
                + "item_interact_finish item_interact_start jukebox_play jukebox_stop_play lightning_strike "
                + "note_block_play prime_fuse projectile_land projectile_shoot resonate_1 resonate_10 resonate_11 "
                + "resonate_12 resonate_13 resonate_14 resonate_15 resonate_2 resonate_3 resonate_4 resonate_5 "
                + "resonate_6 resonate_7 resonate_8 resonate_9 sculk_sensor_tendrils_clicking shear shriek splash "
                + "step swim teleport").split(" ");
        List<String> silent = List.of("entity_roar", "entity_shake", "item_interact_start", "jukebox_play", "jukebox_stop_play",
                "sculk_sensor_tendrils_clicking", "shriek");
        for (String name : all) register(name);
        // Tags are bound in code from these lists; in the game, game event tags are loaded from
        // data.
        BuiltInRegistries.f_256726_.bindTag(GameEventTags.f_144302_, ids(Stream.of(all).filter(n -> !silent.contains(n))));
        BuiltInRegistries.f_256726_.bindTag(GameEventTags.f_144303_,
                ids(Stream.of("hit_ground", "item_interact_finish", "item_interact_start", "projectile_shoot", "step", "swim")));
    }

    public static final GameEvent f_157792_ = byName("block_change");
    public static final GameEvent f_157794_ = byName("block_destroy");
    public static final GameEvent f_157797_ = byName("block_place");
    public static final GameEvent f_223706_ = byName("entity_damage");
    public static final GameEvent f_223707_ = byName("entity_die");
    public static final GameEvent f_268533_ = byName("entity_dismount");
    public static final GameEvent f_223708_ = byName("entity_interact");
    public static final GameEvent f_268500_ = byName("entity_mount");
    public static final GameEvent f_157812_ = byName("explode");
    public static final GameEvent f_157770_ = byName("hit_ground");
    public static final GameEvent f_157772_ = byName("lightning_strike");
    public static final GameEvent f_157777_ = byName("projectile_land");
    public static final GameEvent f_157778_ = byName("projectile_shoot");
    public static final GameEvent f_157784_ = byName("splash");
    public static final GameEvent f_157785_ = byName("step");
    public static final GameEvent f_157786_ = byName("swim");

    private final String f_157789_;
    private Holder.Reference<GameEvent> f_204527_;

    /**
     * Only a name is kept; the game's events also carry a notification radius.
     */
    private GameEvent(String name) { f_157789_ = name; }

    private static void register(String name) {
        GameEvent event = new GameEvent(name);
        event.f_204527_ = BuiltInRegistries.f_256726_.register(new ResourceLocation(name), event);
    }

    private static List<ResourceLocation> ids(Stream<String> names) { return names.map(ResourceLocation::new).toList(); }

    // Stand-in only.
    @Nullable
    public static GameEvent byName(String id) {
        ResourceLocation key = new ResourceLocation(id);
        return BuiltInRegistries.f_256726_.m_7804_(key) ? BuiltInRegistries.f_256726_.m_7745_(key) : null;
    }

    public String m_157821_() { return f_157789_; }
    public boolean m_204528_(TagKey<GameEvent> tag) { return f_204527_.m_203656_(tag); }

    @Override public String toString() { return "GameEvent{" + f_157789_ + "}"; }

    public record Context(@Nullable Entity f_223711_, @Nullable BlockState f_223712_) {
        public static Context m_223717_(@Nullable Entity entity) { return new Context(entity, null); }
    }
}
