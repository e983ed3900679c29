// Stand-in for Minecraft 1.20.1's net.minecraft.world.effect.MobEffect, written from its callers; not Mojang's code.
package net.minecraft.world.effect;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;

public class MobEffect {
    private final MobEffectCategory category;
    private final int color;

    protected MobEffect(MobEffectCategory category, int color) { this.category = category; this.color = color; }

    @Override public String toString() {
        ResourceLocation id = BuiltInRegistries.f_256974_.m_7981_(this);
        return id == null ? "unregistered_effect" : id.toString();
    }
}
