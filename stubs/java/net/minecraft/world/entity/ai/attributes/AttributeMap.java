// Stand-in for Minecraft 1.20.1's net.minecraft.world.entity.ai.attributes.AttributeMap, written from its callers; not Mojang's code.
package net.minecraft.world.entity.ai.attributes;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;

import org.jetbrains.annotations.Nullable;

public class AttributeMap {
    private final Map<Attribute, AttributeInstance> f_22139_ = new LinkedHashMap<>();

    public AttributeMap(AttributeSupplier supplier) {
        // Every instance is built up front with its base value only; nothing here applies
        // modifiers, unlike the game's instances.
        supplier.values().forEach((a, v) -> f_22139_.put(a, new AttributeInstance(a, v)));
    }

    @Nullable public AttributeInstance m_22146_(Attribute attribute) { return f_22139_.get(attribute); }
    public boolean m_22171_(Attribute attribute) { return f_22139_.containsKey(attribute); }
    public double m_22181_(Attribute attribute) {
        AttributeInstance i = f_22139_.get(attribute);
        if (i == null) throw new IllegalArgumentException("Can't find attribute " + attribute);
        return i.m_22135_();
    }
    // Stand-in only.
    public Collection<AttributeInstance> instances() { return f_22139_.values(); }
}
