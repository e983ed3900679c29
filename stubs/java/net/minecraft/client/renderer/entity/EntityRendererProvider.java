// Stand-in for Minecraft 1.20.1's EntityRendererProvider; not Mojang's code.
package net.minecraft.client.renderer.entity;

import net.minecraft.client.model.geom.*;
import net.minecraft.world.entity.Entity;

@FunctionalInterface
public interface EntityRendererProvider<T extends Entity> {
    EntityRenderer<T> m_174009_(Context context);

    class Context {
        private final EntityModelSet f_174014_;

        /**
         * Holds only the model set, unlike Minecraft's context.
         */
        public Context(EntityModelSet models) { f_174014_ = models; }

        public ModelPart m_174023_(ModelLayerLocation layer) { return f_174014_.m_171103_(layer); }
    }
}
