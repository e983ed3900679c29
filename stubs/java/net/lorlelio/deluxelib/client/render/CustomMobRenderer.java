// Stand-in for the maker's library (deluxelib), from the mod's calls: the base of the mod's mob renderers.
package net.lorlelio.deluxelib.client.render;

import net.minecraft.client.model.EntityModel;
import net.minecraft.client.renderer.entity.*;
import net.minecraft.world.entity.Mob;

public abstract class CustomMobRenderer<T extends Mob, M extends EntityModel<T>> extends MobRenderer<T, M> {
    protected CustomMobRenderer(EntityRendererProvider.Context context, M model, float shadowRadius) { super(context, model, shadowRadius); }
}
