// Stand-in for Forge's net.minecraftforge.server.ServerLifecycleHooks (server start: configs, biome modifiers, event), written for the mod; not Forge's code.
package net.minecraftforge.server;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.mojang.serialization.Codec;
import com.mojang.serialization.JsonOps;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.entity.MobCategory;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.biome.MobSpawnSettings;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.common.world.BiomeModifier;
import net.minecraftforge.common.world.ModifiableBiomeInfo;
import net.minecraftforge.event.server.ServerAboutToStartEvent;
import net.minecraftforge.fml.config.ConfigTracker;
import net.minecraftforge.fml.config.ModConfig;
import net.minecraftforge.registries.ForgeRegistries;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import stubhost.ModLoader;

public class ServerLifecycleHooks {
    private static final Logger LOG = LoggerFactory.getLogger("forge");
    private static final Pattern BIOME_MODIFIER = Pattern.compile("data/[^/]+/forge/biome_modifier/[^/]+\\.json");
    /** Each biome's spawns before any modifier, so a later server start modifies from the same start. */
    private static final Map<Biome, MobSpawnSettings> ORIGINAL = new HashMap<>();

    public static void handleServerAboutToStart(MinecraftServer server) {
        ConfigTracker.INSTANCE.loadConfigs(ModConfig.Type.SERVER, server.worldDir().resolve("serverconfig"));
        List<BiomeModifier> modifiers = biomeModifiers();
        server.m_206579_().m_175515_(Registries.f_256952_).m_203611_().forEach(holder -> {
            Biome biome = holder.m_203334_();
            MobSpawnSettings original = ORIGINAL.computeIfAbsent(biome, Biome::m_47518_);
            MobSpawnSettings.Builder spawns = new MobSpawnSettings.Builder();
            for (MobCategory c : MobCategory.values()) original.spawners(c).forEach(d -> spawns.m_48376_(c, d));
            ModifiableBiomeInfo.BiomeInfo.Builder builder = new ModifiableBiomeInfo.BiomeInfo.Builder(spawns);
            for (BiomeModifier.Phase phase : BiomeModifier.Phase.values())
                for (BiomeModifier m : modifiers) m.modify(holder, phase, builder);
            biome.setMobSettings(spawns.m_48381_());
        });
        System.out.println("[forge] biome modifiers: " + modifiers.size() + " applied");
        MinecraftForge.EVENT_BUS.post(new ServerAboutToStartEvent(server));
    }

    /** Every data/<ns>/forge/biome_modifier/*.json of the classpath, decoded by the codec its "type" names. */
    private static List<BiomeModifier> biomeModifiers() {
        List<BiomeModifier> out = new ArrayList<>();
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
                if (codec == null) {
                    LOG.error("Biome modifier {}: unknown type {}", name, type);
                    return;
                }
                codec.parse(JsonOps.INSTANCE, json).resultOrPartial(err -> LOG.error("Biome modifier {}: {}", name, err)).ifPresent(out::add);
            });
        }
        return out;
    }
}
