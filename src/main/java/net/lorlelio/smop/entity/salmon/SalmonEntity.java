package net.lorlelio.smop.entity.salmon;

import net.lorlelio.smop.entity.SMOPAnimal;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.TamableAnimal;
import net.minecraft.world.level.Level;

/** The mod's salmon: a tamable animal with its configured health and damage. */
public class SalmonEntity extends SMOPAnimal {
    public SalmonEntity(EntityType<? extends TamableAnimal> type, Level level) {
        super(type, level);
    }
}
