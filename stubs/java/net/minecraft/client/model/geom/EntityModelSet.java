// Stand-in for Minecraft 1.20.1's net.minecraft.client.model.geom.EntityModelSet, written from the mod's calls; not Mojang's code.
package net.minecraft.client.model.geom;

import java.util.HashMap;
import java.util.Map;
import net.minecraft.client.model.PlayerModel;
import net.minecraft.client.model.geom.builders.CubeDeformation;
import net.minecraft.client.model.geom.builders.LayerDefinition;

public class EntityModelSet {
    private final Map<ModelLayerLocation, LayerDefinition> f_171099_ = new HashMap<>();

    public EntityModelSet() { register(ModelLayers.f_171162_, LayerDefinition.m_171565_(PlayerModel.m_170825_(CubeDeformation.f_171458_, false), 64, 64)); }

    // Stand-in only: adds a layer (what RegisterLayerDefinitions fills).
    public void register(ModelLayerLocation location, LayerDefinition definition) { f_171099_.put(location, definition); }

    public ModelPart m_171103_(ModelLayerLocation location) {
        LayerDefinition def = f_171099_.get(location);
        if (def == null) throw new IllegalArgumentException("No model for layer " + location);
        return def.m_171564_();
    }
}
