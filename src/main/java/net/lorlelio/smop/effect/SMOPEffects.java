/*
 * Declares the mob effect deferred register in the smop namespace, which SMOP attaches to the mod
 * bus. FEAR is created from its supplier when the registry event fires. FearEffect is a harmful
 * effect with packed RGB colour 0x3B2B45 and no overrides of its own.
 */
package net.lorlelio.smop.effect;

import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

/** The mod's effects: Fear, given by the roars. */
public final class SMOPEffects {
    public static final DeferredRegister<MobEffect> EFFECTS = DeferredRegister.create(ForgeRegistries.MOB_EFFECTS, "smop");

    public static final RegistryObject<MobEffect> FEAR = EFFECTS.register("fear", FearEffect::new);

    private static final class FearEffect extends MobEffect {
        FearEffect() {
            super(MobEffectCategory.HARMFUL, 0x3B2B45);
        }
    }

    private SMOPEffects() {
    }
}
