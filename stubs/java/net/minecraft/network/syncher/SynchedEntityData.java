// Stand-in for Minecraft 1.20.1's net.minecraft.network.syncher.SynchedEntityData, written from its callers; not Mojang's code.
package net.minecraft.network.syncher;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.world.entity.Entity;

public class SynchedEntityData {
    private static final Map<Class<?>, Integer> f_135343_ = new HashMap<>();

    private final Map<Integer, Object> values = new HashMap<>();

    public static <T> EntityDataAccessor<T> m_135353_(Class<? extends Entity> owner, EntityDataSerializer<T> serializer) {
        synchronized (f_135343_) {
            int id = f_135343_.getOrDefault(owner, -1);
            if (id < 0) {
                for (Class<?> c = owner.getSuperclass(); c != null && id < 0; c = c.getSuperclass()) id = f_135343_.getOrDefault(c, -1);
                // Ids here start at 101, unlike Minecraft, where a class with no counted
                // superclass gets 0.
                id = Math.max(id, 100);
            }
            f_135343_.put(owner, id + 1);
            return new EntityDataAccessor<>(id + 1);
        }
    }

    public <T> void m_135372_(EntityDataAccessor<T> key, T value) {
        if (values.putIfAbsent(key.m_135015_(), value) != null) throw new IllegalArgumentException("Duplicate id value for " + key.m_135015_() + "!");
    }

    @SuppressWarnings("unchecked")
    public <T> T m_135370_(EntityDataAccessor<T> key) {
        if (!values.containsKey(key.m_135015_())) throw new IllegalArgumentException("Unknown data id " + key.m_135015_());
        return (T) values.get(key.m_135015_());
    }

    public <T> void m_135381_(EntityDataAccessor<T> key, T value) {
        m_135370_(key);
        values.put(key.m_135015_(), value);
    }
}
