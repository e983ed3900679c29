// Stand-in for Minecraft 1.20.1's net.minecraft.world.level.block.state.BlockBehaviour, written from its callers; not Mojang's code.
package net.minecraft.world.level.block.state;

public abstract class BlockBehaviour {
    protected BlockBehaviour(Properties properties) {}

    public static class Properties {
        public static Properties m_284310_() { return new Properties(); }
    }
}
