package net.lorlelio.smop.entity.hellhippo;

import net.lorlelio.smop.entity.SMOPAnimal;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.TamableAnimal;
import net.minecraft.world.level.Level;

/** Hell Hippo: a tamable animal with its configured health, damage and armor. */
public class HellHippoEntity extends SMOPAnimal {
    public HellHippoEntity(EntityType<? extends TamableAnimal> type, Level level) {
        super(type, level);
    }
}
