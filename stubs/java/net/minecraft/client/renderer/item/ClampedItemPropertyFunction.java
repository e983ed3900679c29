// Stand-in for Minecraft 1.20.1's ClampedItemPropertyFunction; not Mojang's code.
package net.minecraft.client.renderer.item;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;

/**
 * Unlike the game's interface, this stub does not extend ItemPropertyFunction.
 */
@FunctionalInterface
public interface ClampedItemPropertyFunction {
    float m_142187_(ItemStack stack, ClientLevel level, LivingEntity entity, int seed);

    default float m_141951_(ItemStack stack, ClientLevel level, LivingEntity entity, int seed) {
        return Math.max(0f, Math.min(1f, m_142187_(stack, level, entity, seed)));
    }
}
