// Stand-in for Minecraft 1.20.1's net.minecraft.server.level.ServerLevel (one flat level of the integrated server), written from its callers; not Mojang's code.
package net.minecraft.server.level;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.function.BooleanSupplier;

import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.gameevent.DynamicGameEventListener;
import net.minecraft.world.level.gameevent.GameEvent;
import net.minecraft.world.level.gameevent.GameEventListener;
import net.minecraft.world.phys.Vec3;

public class ServerLevel extends Level {
    private final MinecraftServer server;
    private final List<GameEventListener> listeners = new ArrayList<>();

    // Stand-in only.
    public ServerLevel(MinecraftServer server, ResourceKey<Level> dimension) {
        super(dimension, false);
        this.server = server;
    }

    @Override public MinecraftServer m_7654_() { return server; }
    public void m_8615_(long time) { dayTime = time; }

    // Stand-in only.
    public List<GameEventListener> gameEventListeners() { return listeners; }

    @Override
    protected void onJoin(Entity entity) { entity.m_213651_(DynamicGameEventListener::m_223617_); }

    // Stand-in only: takes the entity out at once (no event).
    public void removeEntityNow(Entity entity) {
        if (entities.remove(entity)) entity.m_213651_(DynamicGameEventListener::m_223634_);
    }

    // Stand-in only: saved, leaves, joins again loaded from disk.
    public Entity rejoin(Entity entity) {
        CompoundTag tag = entity.m_20240_(new CompoundTag());
        entity.m_19877_();
        removeEntityNow(entity);
        Entity fresh = entity instanceof Player ? null : entity.m_6095_().m_20615_(this);
        if (fresh == null) {
            fresh = entity;
        } else {
            fresh.m_20258_(tag);
            fresh.m_20234_(entity.m_19879_());
        }
        addLoadedEntity(fresh);
        return fresh;
    }

    @Override
    public void m_214171_(GameEvent event, Vec3 pos, GameEvent.Context context) {
        for (GameEventListener l : List.copyOf(listeners)) {
            double r = l.m_142078_();
            l.m_142460_().m_142502_(this).filter(at -> at.m_82557_(pos) <= r * r)
                    .ifPresent(at -> l.m_214068_(this, event, context, pos));
        }
    }

    public int m_8767_(ParticleOptions particle, double x, double y, double z, int count, double dx, double dy, double dz, double speed) {
        // Prints instead of sending packets and counts every player in the level, unlike
        // Minecraft, which counts only the nearby players it sent particles to.
        System.out.printf(Locale.ROOT, "[particles] %s x%d at %.1f %.1f %.1f%n", particle.m_5942_(), count, x, y, z);
        return m_6907_().size();
    }

    public void m_8793_(BooleanSupplier hasTimeLeft) {
        for (Entity e : allEntities()) {
            Entity v = e.m_20202_();
            if (v != null && (v.m_213877_() || v.m_9236_() != this)) e.forceDetach();
        }
        for (Entity e : allEntities()) if (!e.m_213877_() && !e.m_20159_()) tickEntity(e, false);
        for (Entity e : List.copyOf(entities)) if (e.m_213877_()) removeEntityNow(e);
        // Day time advances on every tick here, while Minecraft advances it only when the daylight
        // cycle gamerule is on.
        dayTime++;
    }

    private void tickEntity(Entity e, boolean riding) {
        e.m_146867_();
        e.f_19797_++;
        if (riding) e.m_6083_(); else e.m_8119_();
        for (Entity p : e.m_20197_()) {
            if (!p.m_213877_() && p.m_20202_() == e && p.m_9236_() == this) tickEntity(p, true);
        }
    }
}
