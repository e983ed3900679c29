// Stand-in for Minecraft 1.20.1's net.minecraft.client.CameraType, written from the mod's calls; not Mojang's code.
package net.minecraft.client;

public enum CameraType {
    FIRST_PERSON(true), THIRD_PERSON_BACK(false), THIRD_PERSON_FRONT(false);

    private final boolean f_90603_;

    CameraType(boolean firstPerson) { f_90603_ = firstPerson; }

    public boolean m_90612_() { return f_90603_; }
}
