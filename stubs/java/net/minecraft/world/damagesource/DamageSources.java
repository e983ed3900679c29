// Stand-in for Minecraft 1.20.1's net.minecraft.world.damagesource.DamageSources, written from its callers; not Mojang's code.
package net.minecraft.world.damagesource;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;

public class DamageSources {
    public DamageSource m_269333_(LivingEntity mob) { return new DamageSource("mob", mob, mob); }
    public DamageSource m_269075_(Player player) { return new DamageSource("player", player, player); }
}
