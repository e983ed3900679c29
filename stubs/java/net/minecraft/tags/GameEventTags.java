// Stand-in for Minecraft 1.20.1's net.minecraft.tags.GameEventTags, written from its callers; not Mojang's code.
package net.minecraft.tags;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.gameevent.GameEvent;

// Members are bound by GameEvent.
public final class GameEventTags {
    public static final TagKey<GameEvent> f_144302_ = TagKey.m_203882_(Registries.f_256827_, new ResourceLocation("vibrations"));
    public static final TagKey<GameEvent> f_144303_ = TagKey.m_203882_(Registries.f_256827_, new ResourceLocation("ignore_vibrations_sneaking"));

    private GameEventTags() {}
}
