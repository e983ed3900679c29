// Stand-in for Entity Model Features' EMFModelPartCustom (a part a model pack adds); not that mod's code.
package traben.entity_model_features.models.parts;

import java.util.*;

import net.minecraft.client.model.geom.ModelPart;

public class EMFModelPartCustom extends ModelPart {
    public EMFModelPartCustom() { super(List.of(), Map.of()); }
}
