// Stand-in for Minecraft 1.20.1's net.minecraft.world.entity.ai.attributes.Attribute, written from the mod's calls; not Mojang's code.
package net.minecraft.world.entity.ai.attributes;

public class Attribute {
    private final double f_22076_;
    private final String f_22078_;

    protected Attribute(String descriptionId, double defaultValue) {
        f_22078_ = descriptionId;
        f_22076_ = defaultValue;
    }

    public double m_22082_() { return f_22076_; }
    public String m_22087_() { return f_22078_; }
    public double m_6740_(double value) { return value; }

    @Override public String toString() { return f_22078_; }
}
