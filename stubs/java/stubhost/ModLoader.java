// Stand-in host: Forge's mod loading (find, construct and wire up the mods on the classpath), written for the mod; not Forge's code.
package stubhost;

import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.lang.reflect.InvocationTargetException;
import java.net.JarURLConnection;
import java.net.URISyntaxException;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.function.Supplier;
import java.util.jar.JarEntry;
import java.util.jar.JarFile;
import java.util.stream.Stream;

import com.electronwill.nightconfig.core.Config;
import com.electronwill.nightconfig.toml.TomlParser;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.DefaultAttributes;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.ClientModLoading;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.EntityAttributeCreationEvent;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.fml.ModContainer;
import net.minecraftforge.fml.ModList;
import net.minecraftforge.fml.ModLoadingContext;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.config.ConfigTracker;
import net.minecraftforge.fml.config.ModConfig;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.fml.loading.FMLEnvironment;
import net.minecraftforge.fml.loading.FMLPaths;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.RegisterEvent;

public final class ModLoader {
    private ModLoader() {}

    /** Loads every mod named by a META-INF/mods.toml on the classpath for the side, then runs the loading events on the mod buses. */
    public static void loadMods(Dist dist) {
        FMLEnvironment.dist = dist;
        ClassLoader loader = ModLoader.class.getClassLoader();
        List<ModContainer> mods = new ArrayList<>();
        for (URL toml : resources(loader, "META-INF/mods.toml")) {
            List<Class<?>> classes = new ArrayList<>();
            for (String file : listRoot(toml, "META-INF/mods.toml").keySet()) {
                if (!file.endsWith(".class") || file.endsWith("module-info.class") || file.endsWith("package-info.class")) continue;
                try {
                    classes.add(Class.forName(file.substring(0, file.length() - 6).replace('/', '.'), false, loader));
                } catch (ClassNotFoundException | LinkageError e) {
                    // a class that cannot be loaded is no mod class and no subscriber
                }
            }
            for (Config entry : modsOf(toml)) mods.add(load(entry.get("modId"), classes, dist));
        }
        ConfigTracker.INSTANCE.loadConfigs(ModConfig.Type.COMMON, FMLPaths.CONFIGDIR.get());
        if (dist == Dist.CLIENT) ConfigTracker.INSTANCE.loadConfigs(ModConfig.Type.CLIENT, FMLPaths.CONFIGDIR.get());
        for (var key : DeferredRegister.usedKeys()) post(mods, () -> new RegisterEvent(key));
        Map<EntityType<? extends LivingEntity>, AttributeSupplier> attributes = new HashMap<>();
        post(mods, () -> new EntityAttributeCreationEvent(attributes));
        attributes.forEach(DefaultAttributes::put);
        post(mods, FMLCommonSetupEvent::new);
        if (dist == Dist.CLIENT) {
            for (ModContainer m : mods) ClientModLoading.postClientEvents(m.getEventBus());
            post(mods, FMLClientSetupEvent::new);
        }
    }

    private static ModContainer load(String modId, List<Class<?>> classes, Dist dist) {
        Class<?> modClass = classes.stream().filter(c -> c.isAnnotationPresent(Mod.class) && c.getAnnotation(Mod.class).value().equals(modId))
                .findFirst().orElseThrow(() -> new IllegalStateException("No @Mod(\"" + modId + "\") class beside its mods.toml"));
        ModContainer container = new ModContainer(modId);
        ModList.get().add(container);
        ModLoadingContext.get().setActiveContainer(container);
        try {
            try {
                modClass.getConstructor(FMLJavaModLoadingContext.class).newInstance(new FMLJavaModLoadingContext(container));
            } catch (NoSuchMethodException e) {
                modClass.getDeclaredConstructor().newInstance();
            }
        } catch (InvocationTargetException e) {
            if (e.getCause() instanceof RuntimeException r) throw r;
            throw new IllegalStateException("Constructing mod " + modId + " failed", e.getCause());
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Cannot construct mod " + modId, e);
        } finally {
            ModLoadingContext.get().setActiveContainer(null);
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
        for (ModContainer m : mods) m.getEventBus().post(event.get());
    }

    private static List<Config> modsOf(URL toml) {
        try (Reader r = new InputStreamReader(toml.openStream(), StandardCharsets.UTF_8)) {
            List<Config> mods = new TomlParser().parse(r).get("mods");
            return mods == null ? List.of() : mods;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** Stand-in only: every URL of a resource name on the classpath. */
    public static List<URL> resources(ClassLoader loader, String name) {
        try {
            return Collections.list(loader.getResources(name));
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** Stand-in only: every file (path within its root -> URL) of the classpath root (folder or jar) that holds the resource found at url. */
    public static Map<String, URL> listRoot(URL url, String name) {
        Map<String, URL> out = new TreeMap<>();
        try {
            if (url.getProtocol().equals("jar")) {
                URL jarUrl = ((JarURLConnection) url.openConnection()).getJarFileURL();
                try (JarFile jar = new JarFile(new File(jarUrl.toURI()))) {
                    for (JarEntry e : Collections.list(jar.entries()))
                        if (!e.isDirectory()) out.put(e.getName(), new URL("jar:" + jarUrl + "!/" + e.getName()));
                }
            } else {
                Path root = Path.of(url.toURI());
                for (String ignored : name.split("/")) root = root.getParent();
                try (Stream<Path> files = Files.walk(root)) {
                    for (Path p : (Iterable<Path>) files.filter(Files::isRegularFile)::iterator)
                        out.put(root.relativize(p).toString().replace(File.separatorChar, '/'), p.toUri().toURL());
                }
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        } catch (URISyntaxException e) {
            throw new IllegalArgumentException(e);
        }
        return out;
    }
}
