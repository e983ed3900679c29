// Stand-in for Minecraft 1.20.1's net.minecraft.nbt.CompoundTag, written from its callers; not Mojang's code.
package net.minecraft.nbt;

import java.util.LinkedHashMap;
import java.util.Map;

public class CompoundTag implements Tag {
    private final Map<String, Object> values = new LinkedHashMap<>();

    public void m_128405_(String key, int v) { values.put(key, v); }
    public void m_128344_(String key, byte v) { values.put(key, v); }
    public void m_128350_(String key, float v) { values.put(key, v); }
    public void m_128347_(String key, double v) { values.put(key, v); }
    public void m_128379_(String key, boolean v) { values.put(key, (byte) (v ? 1 : 0)); }
    public void m_128359_(String key, String v) { values.put(key, v); }
    /**
     * Returns the new tag, while the game's put returns the tag it replaced, or null.
     */
    public Tag m_128365_(String key, Tag tag) { values.put(key, tag); return tag; }

    private Number num(String key) { return values.get(key) instanceof Number n ? n : 0; }

    public int m_128451_(String key) { return num(key).intValue(); }
    public byte m_128445_(String key) { return num(key).byteValue(); }
    public float m_128457_(String key) { return num(key).floatValue(); }
    public double m_128459_(String key) { return num(key).doubleValue(); }
    public boolean m_128471_(String key) { return num(key).byteValue() != 0; }
    public String m_128461_(String key) { return values.get(key) instanceof String s ? s : ""; }
    public CompoundTag m_128469_(String key) { return values.get(key) instanceof CompoundTag c ? c : new CompoundTag(); }
    public boolean m_128441_(String key) { return values.containsKey(key); }

    @Override public boolean equals(Object o) { return o instanceof CompoundTag c && c.values.equals(values); }
    @Override public int hashCode() { return values.hashCode(); }
    /**
     * Prints Java's map form, not the game's SNBT text.
     */
    @Override public String toString() { return values.toString(); }
}
