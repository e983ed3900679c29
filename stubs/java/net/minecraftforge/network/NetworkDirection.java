// Stand-in for Forge's net.minecraftforge.network.NetworkDirection, written from the mod's calls; not Forge's code.
package net.minecraftforge.network;

public enum NetworkDirection {
    PLAY_TO_SERVER, PLAY_TO_CLIENT
}
