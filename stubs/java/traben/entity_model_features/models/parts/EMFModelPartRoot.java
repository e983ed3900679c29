// Stand-in for Entity Model Features' traben.entity_model_features.models.parts.EMFModelPartRoot, written from the mod's calls; not that mod's code.
package traben.entity_model_features.models.parts;

import java.util.List;
import java.util.Map;

import net.minecraft.client.model.geom.ModelPart;

public class EMFModelPartRoot extends ModelPart {
    public EMFModelPartRoot(Map<String, ModelPart> children) { super(List.of(), children); }
}
