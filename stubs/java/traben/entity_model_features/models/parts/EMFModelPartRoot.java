// Stand-in for Entity Model Features' EMFModelPartRoot; not that mod's code.
package traben.entity_model_features.models.parts;

import java.util.*;

import net.minecraft.client.model.geom.ModelPart;

public class EMFModelPartRoot extends ModelPart {
    public EMFModelPartRoot(Map<String, ModelPart> children) { super(List.of(), children); }
}
