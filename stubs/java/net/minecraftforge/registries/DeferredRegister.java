// Stand-in for Forge's DeferredRegister; not Forge's code.
package net.minecraftforge.registries;

import java.util.*;
import java.util.function.Supplier;

import net.minecraft.core.Registry;
import net.minecraft.resources.*;
import net.minecraftforge.eventbus.api.*;

public class DeferredRegister<T> {
    private static final Set<ResourceKey<? extends Registry<?>>> USED_KEYS = new LinkedHashSet<>();
    private final ResourceKey<? extends Registry<T>> key;
    private final String modid;
    private final Map<RegistryObject<T>, Supplier<? extends T>> entries = new LinkedHashMap<>();

    private DeferredRegister(ResourceKey<? extends Registry<T>> key, String modid) {
        this.key = key;
        this.modid = modid;
    }

    public static <B> DeferredRegister<B> create(IForgeRegistry<B> registry, String modid) { return new DeferredRegister<>(registry.getRegistryKey(), modid); }

    public static <B> DeferredRegister<B> create(ResourceKey<? extends Registry<B>> key, String modid) { return new DeferredRegister<>(key, modid); }

    /**
     * No check for duplicate names or for entries added after registration, both of which Forge
     * rejects.
     */
    @SuppressWarnings("unchecked")
    public <I extends T> RegistryObject<I> register(String name, Supplier<? extends I> supplier) {
        RegistryObject<I> ro = new RegistryObject<>(new ResourceLocation(modid, name));
        entries.put((RegistryObject<T>) ro, supplier);
        return ro;
    }

    /**
     * A second call adds a second listener; Forge throws on a second bus.
     */
    public void register(IEventBus bus) {
        USED_KEYS.add(key);
        bus.addListener(EventPriority.NORMAL, false, RegisterEvent.class, e -> {
            if (!e.getRegistryKey().equals(key)) return;
            IForgeRegistry<T> registry = e.getForgeRegistry();
            entries.forEach((ro, supplier) -> registry.register(ro.getId(), ro.value = supplier.get()));
        });
    }

    // Stand-in only.
    public static Set<ResourceKey<? extends Registry<?>>> usedKeys() { return USED_KEYS; }
}
