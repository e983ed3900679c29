package net.lorlelio.smop.entity;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.function.Function;

import net.lorlelio.smop.config.ServerConfig;
import net.lorlelio.smop.entity.krifto.KriftognathusEntity;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.server.players.PlayerList;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.portal.PortalInfo;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.common.util.ITeleporter;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.EntityTravelToDimensionEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.eventbus.api.EventPriority;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.server.ServerLifecycleHooks;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Carries companions along when their owner changes dimension, so nothing gets stranded in the old
 * dimension.
 *
 * <p>The pets near the player are noted as the player leaves, and once the player has arrived they
 * are moved to the player's feet in the new dimension.</p>
 */
@Mod.EventBusSubscriber(modid = "smop")
public final class PortalCompanions {
    private PortalCompanions() { }

    private record Pending(ResourceKey<Level> from, List<SMOPAnimal> pets) { }

    /**
     * Holds one entry per player UUID. A newer departure replaces the older one.
     */
    private static final Map<UUID, Pending> PENDING = new HashMap<>();

    /**
     * Notes the companions within the configured radius that will follow: those perched on the player
     * always, those following the player only if the config allows it.
     */
    @SubscribeEvent(priority = EventPriority.LOWEST)
    public static void onTravel(EntityTravelToDimensionEvent event) {
        if (event.isCanceled() || !(event.getEntity() instanceof ServerPlayer player)) {
            return;
        }
        boolean followers = ServerConfig.PORTALS.petsFollowThroughPortals();
        double radius = ServerConfig.PORTALS.petPortalRadius();

        List<SMOPAnimal> pets = player.m_284548_().m_6443_(SMOPAnimal.class,
                player.m_20191_().m_82400_(radius),
                pet -> pet.m_6084_() && (isPerchedOn(pet, player) || followers && pet.isFollowing(player)));
        // Drops any earlier entry, so an old list is never applied to this crossing.
        if (pets.isEmpty()) {
            PENDING.remove(player.m_20148_());
            return;
        }
        // The departure level's key is stored so that arrival can be matched to this crossing.
        PENDING.put(player.m_20148_(), new Pending(player.m_9236_().m_46472_(), pets));
    }

    /** The owner has landed; follow. */
    @SubscribeEvent
    public static void onChangedDimension(PlayerEvent.PlayerChangedDimensionEvent event) {
        if (!(event.getEntity() instanceof ServerPlayer player)) {
            return;
        }
        Pending pending = PENDING.remove(player.m_20148_());
        // The entry is already removed, so a mismatched departure is discarded, not kept for
        // later.
        if (pending == null || !pending.from().equals(event.getFrom())) {
            return;
        }

        ServerLevel destination = player.m_284548_();
        ITeleporter toPlayer = new ToPlayer(player);
        for (SMOPAnimal pet : pending.pets()) {
            if (!pet.m_6084_() || pet.m_213877_() || pet.m_9236_().m_46472_() != pending.from()) {
                //Died, was removed or left the old dimension in the meantime
                continue;
            }
            // Moves the pet with the player's teleporter rather than through a portal. A null
            // result means the pet did not arrive and is skipped.
            Entity arrived = pet.changeDimension(destination, toPlayer);
            if (arrived != null) {
                arrived.m_20091_();
            }
        }
    }

    /** Leaving the End by its exit portal, the owner lands by a respawn, with no dimension change event. */
    @SubscribeEvent
    public static void onRespawn(PlayerEvent.PlayerRespawnEvent event) {
        if (event.isEndConquered()) {
            onChangedDimension(new PlayerEvent.PlayerChangedDimensionEvent(event.getEntity(), Level.f_46430_,
                    event.getEntity().m_9236_().m_46472_()));
        }
    }

    /**
     * Drop anything whose owner never arrived, so that a cancelled crossing does not pin the set
     * indefinitely. A real crossing changes dimension before the tick ends, so it is consumed above,
     * except leaving the End: that owner arrives by a respawn on a later tick and is kept until then.
     */
    @SubscribeEvent
    public static void onServerTick(TickEvent.ServerTickEvent event) {
        // An entry still present at END, but for an owner waiting on its respawn from the End, is
        // cleared along with its pet list.
        if (event.phase == TickEvent.Phase.END && !PENDING.isEmpty()) {
            //Anything else still pending now was not a completing crossing
            PlayerList players = ServerLifecycleHooks.getCurrentServer().m_6846_();
            PENDING.keySet().removeIf(id -> {
                ServerPlayer owner = players.m_11259_(id);
                return owner == null || !owner.f_8944_;
            });
        }
    }

    private static boolean isPerchedOn(SMOPAnimal pet, ServerPlayer player) {
        // Only a KriftognathusEntity can count as perched. Any other species must be following to
        // qualify.
        return pet instanceof KriftognathusEntity krifto && krifto.getPerchTargetId() == player.m_19879_();
    }

    /**
     * Places an entity at the player's position, facing the player's way, with no speed.
     */
    private record ToPlayer(ServerPlayer player) implements ITeleporter {
        @Nullable
        @Override
        public PortalInfo getPortalInfo(@NotNull Entity entity, @NotNull ServerLevel destWorld,
                                        @NotNull Function<ServerLevel, PortalInfo> defaultPortalInfo) {
            // Places the entity at the player's current position with zero velocity. The player is
            // already in the destination by the time this runs.
            return new PortalInfo(player.m_20182_(), Vec3.f_82478_, player.m_146908_(), entity.m_146909_());
        }

        @NotNull
        @Override
        public Entity placeEntity(@NotNull Entity entity, @NotNull ServerLevel currentWorld,
                                  @NotNull ServerLevel destWorld, float yaw,
                                  @NotNull Function<Boolean, Entity> repositionEntity) {
            //No portal is placed; getPortalInfo already gives the spot.
            return repositionEntity.apply(false);
        }
    }
}
