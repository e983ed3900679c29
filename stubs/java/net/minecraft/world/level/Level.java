// Stand-in for Minecraft 1.20.1's net.minecraft.world.level.Level, written from the mod's calls; not Mojang's code.
// The world is flat: ground top at y=64 where x >= 0; where x < 0, water below y=64 over a floor at y=54.
package net.minecraft.world.level;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.damagesource.DamageSources;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.gameevent.GameEvent;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.EntityJoinLevelEvent;

import org.jetbrains.annotations.Nullable;

public abstract class Level implements EntityGetter {
    public static final ResourceKey<Level> f_46428_ = ResourceKey.m_135785_(Registries.f_256858_, new ResourceLocation("overworld"));
    public static final ResourceKey<Level> f_46429_ = ResourceKey.m_135785_(Registries.f_256858_, new ResourceLocation("the_nether"));
    public static final ResourceKey<Level> f_46430_ = ResourceKey.m_135785_(Registries.f_256858_, new ResourceLocation("the_end"));

    // Stand-in only.
    public static double floorY(double x) { return x >= 0 ? 64 : 54; }
    // Stand-in only.
    public static boolean isWater(double x, double y) { return x < 0 && y < 64; }

    private final ResourceKey<Level> f_46421_;
    public final boolean f_46443_;
    private final DamageSources f_268497_ = new DamageSources();
    protected final List<Entity> entities = new ArrayList<>();
    protected long dayTime;

    protected Level(ResourceKey<Level> dimension, boolean clientSide) {
        f_46421_ = dimension;
        f_46443_ = clientSide;
    }

    public ResourceKey<Level> m_46472_() { return f_46421_; }
    public boolean m_5776_() { return f_46443_; }
    public DamageSources m_269111_() { return f_268497_; }
    /**
     * Gives null for every level; in Minecraft a server level returns its server.
     */
    @Nullable public MinecraftServer m_7654_() { return null; }
    public long m_46468_() { return dayTime; }

    @Override
    public List<Entity> allEntities() {
        List<Entity> out = new ArrayList<>(entities.size());
        for (Entity e : entities) if (!e.m_213877_()) out.add(e);
        return out;
    }

    @Nullable
    public Entity m_6815_(int id) {
        for (Entity e : allEntities()) if (e.m_19879_() == id) return e;
        return null;
    }

    public boolean m_7967_(Entity entity) { return addEntity(entity, false); }
    // Stand-in only.
    public boolean addLoadedEntity(Entity entity) { return addEntity(entity, true); }

    private boolean addEntity(Entity entity, boolean loadedFromDisk) {
        if (entities.contains(entity)) return false;
        entity.m_284535_(this);
        if (MinecraftForge.EVENT_BUS.post(new EntityJoinLevelEvent(entity, this, loadedFromDisk))) return false;
        entities.add(entity);
        onJoin(entity);
        return true;
    }
    // Stand-in only.
    protected void onJoin(Entity entity) { }

    /**
     * Game events reach no listener here, so nothing such as a sculk sensor reacts to them.
     */
    public void m_214171_(GameEvent event, Vec3 pos, GameEvent.Context context) { }

    public void m_6263_(@Nullable Player player, double x, double y, double z, SoundEvent sound, SoundSource source, float volume, float pitch) {
        // Sounds are only printed, never played or sent to players.
        System.out.printf(Locale.ROOT, "[sound] %s (%s) at %.1f %.1f %.1f%n", sound.m_11660_(), source.m_12676_(), x, y, z);
    }
    public void m_6269_(@Nullable Player player, Entity entity, SoundEvent sound, SoundSource source, float volume, float pitch) {
        m_6263_(player, entity.m_20185_(), entity.m_20186_(), entity.m_20189_(), sound, source, volume, pitch);
    }
    public void m_7605_(Entity entity, byte id) {
        System.out.println("[entity event] " + entity.m_7755_().getString() + "#" + entity.m_19879_() + " " + id);
        // The entity handles the event id at once on this same level, where Minecraft's server
        // only sends it to clients to handle.
        entity.m_7822_(id);
    }
}
