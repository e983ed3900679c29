// Stand-in host: Forge's mod loading (find, construct and wire up the mods on the classpath); not Forge's code.
package stubhost;

import java.io.*;
import java.lang.reflect.InvocationTargetException;
import java.net.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.util.*;
import java.util.function.Supplier;
import java.util.stream.Stream;

import com.electronwill.nightconfig.core.Config;
import com.electronwill.nightconfig.toml.TomlParser;
import net.minecraft.client.Minecraft;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.DefaultAttributes;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.*;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.EntityAttributeCreationEvent;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.fml.*;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.config.*;
import net.minecraftforge.fml.event.lifecycle.*;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.fml.loading.*;
import net.minecraftforge.registries.*;

public final class ModLoader {
    public static void loadMods(Dist dist) {
        FMLEnvironment.dist = dist;
        ClassLoader loader = ModLoader.class.getClassLoader();
        List<ModContainer> mods = new ArrayList<>();
        for (URL toml : resources(loader, "META-INF/mods.toml")) {
            List<Class<?>> classes = new ArrayList<>();
            for (String file : listRoot(toml, "META-INF/mods.toml").keySet()) {
                if (!file.endsWith(".class")) continue;
                try {
                    // Each class beside the mods.toml is loaded without being initialised, to read
                    // its annotations, and one that fails to load is skipped; Forge scans
                    // annotations without loading classes.
                    classes.add(Class.forName(file.substring(0, file.length() - 6).replace('/', '.'), false, loader));
                } catch (ClassNotFoundException | LinkageError ignored) {}
            }
            List<Config> entries;
            try (Reader r = new InputStreamReader(toml.openStream(), StandardCharsets.UTF_8)) {
                entries = new TomlParser().parse(r).get("mods");
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
            if (entries != null) for (Config entry : entries) mods.add(load(entry.get("modId"), classes, dist));
        }
        ConfigTracker.INSTANCE.loadConfigs(ModConfig.Type.COMMON, FMLPaths.CONFIGDIR.get());
        if (dist == Dist.CLIENT) ConfigTracker.INSTANCE.loadConfigs(ModConfig.Type.CLIENT, FMLPaths.CONFIGDIR.get());
        // RegisterEvent fires only for registries that some DeferredRegister used, while Forge
        // fires it for every registry.
        for (var key : DeferredRegister.usedKeys()) post(mods, () -> new RegisterEvent(key));
        Map<EntityType<? extends LivingEntity>, AttributeSupplier> attributes = new HashMap<>();
        post(mods, () -> new EntityAttributeCreationEvent(attributes));
        attributes.forEach(DefaultAttributes::put);
        post(mods, FMLCommonSetupEvent::new);
        if (dist == Dist.CLIENT) {
            Minecraft mc = Minecraft.m_91087_();
            post(mods, () -> new RegisterKeyMappingsEvent(mc.f_91066_));
            post(mods, () -> new EntityRenderersEvent.RegisterLayerDefinitions(mc.m_167973_()));
            post(mods, EntityRenderersEvent.RegisterRenderers::new);
            post(mods, FMLClientSetupEvent::new);
        }
    }

    private static ModContainer load(String modId, List<Class<?>> classes, Dist dist) {
        Class<?> modClass = classes.stream().filter(c -> c.isAnnotationPresent(Mod.class) && c.getAnnotation(Mod.class).value().equals(modId))
                .findFirst().orElseThrow(() -> new IllegalStateException("No @Mod(\"" + modId + "\") class beside its mods.toml"));
        ModContainer container = new ModContainer(modId);
        ModList.get().add(container);
        try {
            try {
                modClass.getConstructor(FMLJavaModLoadingContext.class).newInstance(new FMLJavaModLoadingContext(container));
            } catch (NoSuchMethodException e) {
                modClass.getDeclaredConstructor().newInstance();
            }
        } catch (InvocationTargetException e) {
            // A RuntimeException from the mod's constructor escapes unwrapped, where Forge turns
            // construction failures into a mod loading error.
            if (e.getCause() instanceof RuntimeException r) throw r;
            throw new IllegalStateException("Constructing mod " + modId + " failed", e.getCause());
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Cannot construct mod " + modId, e);
        }
        int subscribers = 0;
        for (Class<?> c : classes) {
            Mod.EventBusSubscriber s = c.getAnnotation(Mod.EventBusSubscriber.class);
            if (s == null || !(s.modid().isEmpty() || s.modid().equals(modId)) || !Arrays.asList(s.value()).contains(dist)) continue;
            (s.bus() == Mod.EventBusSubscriber.Bus.MOD ? container.getEventBus() : MinecraftForge.EVENT_BUS).register(c);
            subscribers++;
        }
        System.out.println("[forge] loaded mod " + modId + " (" + modClass.getName() + "), " + subscribers + " event subscribers");
        return container;
    }

    private static void post(List<ModContainer> mods, Supplier<? extends Event> event) {
        // Each mod's bus gets a new event, where Forge posts one event object to every mod, so
        // state reaches later mods only through shared captures such as the attribute map.
        for (ModContainer m : mods) m.getEventBus().post(event.get());
    }

    // Stand-in only.
    public static List<URL> resources(ClassLoader loader, String name) {
        try {
            return Collections.list(loader.getResources(name));
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    // Stand-in only: the files of the classpath folder holding the resource at url, by path.
    public static Map<String, URL> listRoot(URL url, String name) {
        Map<String, URL> out = new TreeMap<>();
        try {
            // Only classpath folders work, since Path.of refuses a jar: URI unless its zip file
            // system is already open, while Forge loads mods from jars.
            Path root = Path.of(url.toURI());
            for (String ignored : name.split("/")) root = root.getParent();
            try (Stream<Path> files = Files.walk(root)) {
                for (Path p : (Iterable<Path>) files.filter(Files::isRegularFile)::iterator)
                    out.put(root.relativize(p).toString().replace(File.separatorChar, '/'), p.toUri().toURL());
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        } catch (URISyntaxException e) {
            throw new IllegalArgumentException(e);
        }
        return out;
    }
}
