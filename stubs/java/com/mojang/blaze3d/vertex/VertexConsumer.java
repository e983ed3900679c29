// Stand-in for Minecraft 1.20.1's com.mojang.blaze3d.vertex.VertexConsumer, written from the mod's calls; not Mojang's code.
// Nothing is drawn in the stand-in, so a consumer takes no vertices.
package com.mojang.blaze3d.vertex;

public interface VertexConsumer {
}
