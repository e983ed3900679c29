// Stand-in for Minecraft 1.20.1's net.minecraft.world.entity.ai.attributes.AttributeInstance, written from the mod's calls; not Mojang's code.
package net.minecraft.world.entity.ai.attributes;

public class AttributeInstance {
    private final Attribute f_22088_;
    private double f_22092_;

    public AttributeInstance(Attribute attribute, double baseValue) {
        f_22088_ = attribute;
        f_22092_ = baseValue;
    }

    public Attribute m_22099_() { return f_22088_; }
    public double m_22115_() { return f_22092_; }
    public void m_22100_(double value) { f_22092_ = value; }
    public double m_22135_() { return f_22088_.m_6740_(f_22092_); }
}
