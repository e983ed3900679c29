// Stand-in for Minecraft 1.20.1's net.minecraft.world.InteractionResult, written from its callers; not Mojang's code.
package net.minecraft.world;

public enum InteractionResult {
    SUCCESS, CONSUME, PASS;

    public boolean m_19077_() { return this != PASS; }
    public static InteractionResult m_19078_(boolean clientSide) { return clientSide ? SUCCESS : CONSUME; }
}
