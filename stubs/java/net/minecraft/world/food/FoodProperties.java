// Stand-in for Minecraft 1.20.1's net.minecraft.world.food.FoodProperties, written from its callers; not Mojang's code.
package net.minecraft.world.food;

/**
 * The Builder cannot add effects or mark food always-edible or fast, which Minecraft's builder
 * can.
 */
public class FoodProperties {
    private final int nutrition;
    private final float saturationModifier;
    private final boolean meat;

    FoodProperties(int nutrition, float saturationModifier, boolean meat) {
        this.nutrition = nutrition; this.saturationModifier = saturationModifier; this.meat = meat;
    }

    public int m_38744_() { return nutrition; }
    public float m_38745_() { return saturationModifier; }
    public boolean m_38746_() { return meat; }

    public static class Builder {
        private int nutrition;
        private float saturationModifier;
        private boolean meat;

        public Builder m_38760_(int n) { nutrition = n; return this; }
        public Builder m_38758_(float s) { saturationModifier = s; return this; }
        public Builder m_38757_() { meat = true; return this; }
        public FoodProperties m_38767_() { return new FoodProperties(nutrition, saturationModifier, meat); }
    }
}
