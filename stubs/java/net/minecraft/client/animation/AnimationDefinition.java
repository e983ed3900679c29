// Stand-in for Minecraft 1.20.1's net.minecraft.client.animation.AnimationDefinition, written from the mod's calls; not Mojang's code.
package net.minecraft.client.animation;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public record AnimationDefinition(float f_232255_, boolean f_232256_, Map<String, List<AnimationChannel>> f_232257_) {
    public static class Builder {
        private final float f_232269_;
        private boolean f_232271_;
        /**
         * Keeps bones in insertion order, unlike Minecraft's builder, whose plain hash map sets no
         * order.
         */
        private final Map<String, List<AnimationChannel>> f_232270_ = new LinkedHashMap<>();

        private Builder(float length) { f_232269_ = length; }

        public static Builder m_232275_(float length) { return new Builder(length); }

        public Builder m_232274_() { f_232271_ = true; return this; }

        public Builder m_232279_(String bone, AnimationChannel channel) {
            f_232270_.computeIfAbsent(bone, k -> new ArrayList<>()).add(channel);
            return this;
        }

        public AnimationDefinition m_232282_() { return new AnimationDefinition(f_232269_, f_232271_, f_232270_); }
    }
}
