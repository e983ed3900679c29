// Stand-in for Minecraft 1.20.1's net.minecraft.client.renderer.entity.EntityRendererProvider, written from the mod's calls; not Mojang's code.
package net.minecraft.client.renderer.entity;

import net.minecraft.client.gui.Font;
import net.minecraft.client.model.geom.EntityModelSet;
import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.server.packs.resources.ResourceManager;
import net.minecraft.world.entity.Entity;

@FunctionalInterface
public interface EntityRendererProvider<T extends Entity> {
    EntityRenderer<T> m_174009_(Context context);

    class Context {
        private final EntityRenderDispatcher f_174011_;
        private final ItemRenderer f_174012_;
        private final ResourceManager f_174013_;
        private final EntityModelSet f_174014_;
        private final Font f_174015_;

        public Context(EntityRenderDispatcher dispatcher, ItemRenderer itemRenderer, ResourceManager resources, EntityModelSet models, Font font) {
            f_174011_ = dispatcher;
            f_174012_ = itemRenderer;
            f_174013_ = resources;
            f_174014_ = models;
            f_174015_ = font;
        }

        public EntityRenderDispatcher m_174022_() { return f_174011_; }

        public ItemRenderer m_174025_() { return f_174012_; }

        public ResourceManager m_174026_() { return f_174013_; }

        public EntityModelSet m_174027_() { return f_174014_; }

        public Font m_174028_() { return f_174015_; }

        public ModelPart m_174023_(ModelLayerLocation layer) { return f_174014_.m_171103_(layer); }
    }
}
