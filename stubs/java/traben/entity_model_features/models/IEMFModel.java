// Stand-in for Entity Model Features' IEMFModel; not that mod's code.
package traben.entity_model_features.models;

import traben.entity_model_features.models.parts.EMFModelPartRoot;

public interface IEMFModel {
    EMFModelPartRoot emf$getEMFRootModel();
}
