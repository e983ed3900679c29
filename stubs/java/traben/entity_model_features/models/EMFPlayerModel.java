// Stand-in only (Entity Model Features stand-in): the player model as that mod replaces it, with its own animation.
package traben.entity_model_features.models;

import java.util.*;

import net.minecraft.client.model.PlayerModel;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.world.entity.player.Player;
import traben.entity_model_features.models.parts.*;

public class EMFPlayerModel extends PlayerModel<Player> implements IEMFModel {
    private static final List<String> PARTS = List.of("head", "hat", "body", "right_arm", "left_arm", "right_leg", "left_leg",
            "left_sleeve", "right_sleeve", "left_pants", "right_pants", "jacket");
    private final EMFModelPartRoot root;
    private final ModelPart custom;

    private EMFPlayerModel(EMFModelPartRoot root) {
        super(root, false);
        this.root = root;
        custom = root.m_171324_("emf_custom");
    }

    public static EMFPlayerModel bake(ModelPart vanilla) {
        Map<String, ModelPart> parts = new LinkedHashMap<>();
        for (String name : PARTS) parts.put(name, vanilla.m_171324_(name));
        parts.put("emf_custom", new EMFModelPartCustom());
        return new EMFPlayerModel(new EMFModelPartRoot(parts));
    }

    @Override
    public EMFModelPartRoot emf$getEMFRootModel() { return root; }

    public void emfAnimate() {
        f_102811_.f_104203_ = -0.5f;
        f_102812_.f_104203_ = -0.5f;
        custom.f_104203_ = 0.3f;
        f_103374_.m_104315_(f_102812_);
        f_103375_.m_104315_(f_102811_);
    }
}
