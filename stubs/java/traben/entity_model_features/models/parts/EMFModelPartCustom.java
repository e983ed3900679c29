// Stand-in for Entity Model Features' traben.entity_model_features.models.parts.EMFModelPartCustom (a part a model pack
// adds), written from the mod's calls; not that mod's code.
package traben.entity_model_features.models.parts;

import java.util.List;
import java.util.Map;

import net.minecraft.client.model.geom.ModelPart;

public class EMFModelPartCustom extends ModelPart {
    public EMFModelPartCustom() { super(List.of(), Map.of()); }
}
