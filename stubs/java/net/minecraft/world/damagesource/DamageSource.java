// Stand-in for Minecraft 1.20.1's net.minecraft.world.damagesource.DamageSource, written from its callers; not Mojang's code.
package net.minecraft.world.damagesource;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;

import org.jetbrains.annotations.Nullable;

public class DamageSource {
    private final String msgId;
    @Nullable private final Entity causing, direct;

    // Stand-in only.
    public DamageSource(String msgId, @Nullable Entity direct, @Nullable Entity causing) {
        this.msgId = msgId;
        this.direct = direct;
        this.causing = causing;
    }

    @Nullable public Entity m_7639_() { return causing; }
    @Nullable public Entity m_7640_() { return direct; }
    public boolean m_19390_() { return causing instanceof Player p && p.m_150110_().f_35937_; }

    @Override public String toString() { return "DamageSource (" + msgId + ")"; }
}
