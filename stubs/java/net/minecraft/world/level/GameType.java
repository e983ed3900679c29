// Stand-in for Minecraft 1.20.1's net.minecraft.world.level.GameType, written from its callers; not Mojang's code.
package net.minecraft.world.level;

import net.minecraft.world.entity.player.Abilities;

public enum GameType {
    SURVIVAL, CREATIVE, SPECTATOR;

    public void m_46398_(Abilities abilities) {
        abilities.f_35934_ = this != SURVIVAL;
        abilities.f_35937_ = this == CREATIVE;
    }
}
