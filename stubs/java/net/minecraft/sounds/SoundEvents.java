// Stand-in for Minecraft 1.20.1's net.minecraft.sounds.SoundEvents, written from its callers; not Mojang's code.
package net.minecraft.sounds;

import net.minecraft.resources.ResourceLocation;

public final class SoundEvents {
    public static final SoundEvent f_11912_ = SoundEvent.m_262824_(new ResourceLocation("entity.generic.eat"));
    public static final SoundEvent f_12321_ = SoundEvent.m_262824_(new ResourceLocation("entity.player.burp"));
    public static final SoundEvent f_12507_ = SoundEvent.m_262824_(new ResourceLocation("entity.villager.no"));

    private SoundEvents() {}
}
