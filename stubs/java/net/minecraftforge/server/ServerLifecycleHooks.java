// Stand-in for Forge's ServerLifecycleHooks (server start: configs, biome modifiers, event; server stop: event); not Forge's code.
package net.minecraftforge.server;

import java.io.*;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.*;
import java.util.regex.Pattern;

import com.google.gson.*;
import com.mojang.serialization.*;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.entity.MobCategory;
import net.minecraft.world.level.biome.*;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.common.world.*;
import net.minecraftforge.event.server.ServerAboutToStartEvent;
import net.minecraftforge.event.server.ServerStoppingEvent;
import net.minecraftforge.fml.config.*;
import net.minecraftforge.registries.ForgeRegistries;
import org.slf4j.*;
import stubhost.ModLoader;

public class ServerLifecycleHooks {
    private static final Logger LOG = LoggerFactory.getLogger("forge");
    /**
     * Only JSON files lying directly in a namespace's forge/biome_modifier folder match; Forge
     * also reads them from subfolders.
     */
    private static final Pattern BIOME_MODIFIER = Pattern.compile("data/[^/]+/forge/biome_modifier/[^/]+\\.json");
    // Each biome's spawns before any modifier, for a later server start.
    private static final Map<Biome, MobSpawnSettings> ORIGINAL = new HashMap<>();
    private static MinecraftServer currentServer;

    public static MinecraftServer getCurrentServer() { return currentServer; }

    public static void handleServerStopping(MinecraftServer server) {
        MinecraftForge.EVENT_BUS.post(new ServerStoppingEvent(server));
    }

    public static void handleServerAboutToStart(MinecraftServer server) {
        currentServer = server;
        ConfigTracker.INSTANCE.loadConfigs(ModConfig.Type.SERVER, server.worldDir().resolve("serverconfig"));
        List<BiomeModifier> modifiers = biomeModifiers();
        server.m_206579_().m_175515_(Registries.f_256952_).m_203611_().forEach(holder -> {
            Biome biome = holder.m_203334_();
            MobSpawnSettings original = ORIGINAL.computeIfAbsent(biome, Biome::m_47518_);
            MobSpawnSettings.Builder spawns = new MobSpawnSettings.Builder();
            for (MobCategory c : MobCategory.values()) original.spawners(c).forEach(d -> spawns.m_48376_(c, d));
            // The builder gets only mob spawns, and only spawns are written back, whereas Forge
            // rebuilds the biome's climate, effects and generation too; structure modifiers are
            // not run here.
            ModifiableBiomeInfo.BiomeInfo.Builder builder = new ModifiableBiomeInfo.BiomeInfo.Builder(spawns);
            for (BiomeModifier.Phase phase : BiomeModifier.Phase.values())
                for (BiomeModifier m : modifiers) m.modify(holder, phase, builder);
            biome.setMobSettings(spawns.m_48381_());
        });
        System.out.println("[forge] biome modifiers: " + modifiers.size() + " applied");
        MinecraftForge.EVENT_BUS.post(new ServerAboutToStartEvent(server));
    }

    private static List<BiomeModifier> biomeModifiers() {
        List<BiomeModifier> out = new ArrayList<>();
        // Modifiers come from the classpath folders that hold data, not from the world's data
        // packs as in Forge.
        for (URL data : ModLoader.resources(ServerLifecycleHooks.class.getClassLoader(), "data")) {
            ModLoader.listRoot(data, "data").forEach((name, url) -> {
                if (!BIOME_MODIFIER.matcher(name).matches()) return;
                JsonElement json;
                try (Reader r = new InputStreamReader(url.openStream(), StandardCharsets.UTF_8)) {
                    json = JsonParser.parseReader(r);
                } catch (IOException e) {
                    throw new UncheckedIOException(e);
                }
                String type = json.getAsJsonObject().get("type").getAsString();
                Codec<? extends BiomeModifier> codec = ForgeRegistries.BIOME_MODIFIER_SERIALIZERS.getValue(new ResourceLocation(type));
                if (codec == null) LOG.error("Biome modifier {}: unknown type {}", name, type);
                else codec.parse(JsonOps.INSTANCE, json).resultOrPartial(err -> LOG.error("Biome modifier {}: {}", name, err)).ifPresent(out::add);
            });
        }
        return out;
    }
}
