package net.lorlelio.smop.entity.tangoftero;

import net.lorlelio.smop.entity.SMOPAnimal;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.TamableAnimal;
import net.minecraft.world.level.Level;

/** Tangoftero: a tamable animal with its configured health and damage. */
public class TangofteroEntity extends SMOPAnimal {
    public TangofteroEntity(EntityType<? extends TamableAnimal> type, Level level) {
        super(type, level);
    }
}
