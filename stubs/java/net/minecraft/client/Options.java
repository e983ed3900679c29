// Stand-in for Minecraft 1.20.1's Options; not Mojang's code.
package net.minecraft.client;

public class Options {
    public final KeyMapping f_92085_ = key("key.forward"), f_92087_ = key("key.back"), f_92086_ = key("key.left"), f_92088_ = key("key.right"),
            f_92089_ = key("key.jump"), f_92096_ = key("key.attack"), f_92095_ = key("key.use");
    /**
     * Only seven keys; Minecraft's array holds all vanilla keys plus registered mod keys.
     */
    public KeyMapping[] f_92059_ = {f_92085_, f_92087_, f_92086_, f_92088_, f_92089_, f_92096_, f_92095_};

    private static KeyMapping key(String name) { return new KeyMapping(name, 0, ""); }

    private CameraType f_92111_ = CameraType.FIRST_PERSON;

    public CameraType m_92176_() { return f_92111_; }
    public void m_92157_(CameraType type) { f_92111_ = type; }
}
