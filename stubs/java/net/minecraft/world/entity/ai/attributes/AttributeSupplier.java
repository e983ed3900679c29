// Stand-in for Minecraft 1.20.1's net.minecraft.world.entity.ai.attributes.AttributeSupplier, written from its callers; not Mojang's code.
package net.minecraft.world.entity.ai.attributes;

import java.util.LinkedHashMap;
import java.util.Map;

public class AttributeSupplier {
    private final Map<Attribute, Double> f_22241_;

    AttributeSupplier(Map<Attribute, Double> instances) { f_22241_ = Map.copyOf(instances); }

    public static Builder m_22244_() { return new Builder(); }

    // Stand-in only.
    public Map<Attribute, Double> values() { return f_22241_; }

    public static class Builder {
        private final Map<Attribute, Double> f_22262_ = new LinkedHashMap<>();

        public Builder m_22266_(Attribute attribute) { f_22262_.put(attribute, attribute.m_22082_()); return this; }
        public Builder m_22268_(Attribute attribute, double value) { f_22262_.put(attribute, value); return this; }
        /**
         * Later adds still work here; the game's builder throws on any add after building.
         */
        public AttributeSupplier m_22265_() { return new AttributeSupplier(f_22262_); }
    }
}
