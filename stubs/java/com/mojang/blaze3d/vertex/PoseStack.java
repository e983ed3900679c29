// Stand-in for Minecraft 1.20.1's com.mojang.blaze3d.vertex.PoseStack, written from the mod's calls; not Mojang's code.
package com.mojang.blaze3d.vertex;

import java.util.ArrayDeque;
import java.util.Deque;
import org.joml.Matrix4f;
import org.joml.Quaternionf;

/**
 * Levels hold one Matrix4f here; Minecraft's also keep a normal matrix.
 */
public class PoseStack {
    private final Deque<Matrix4f> f_85834_ = new ArrayDeque<>();

    public PoseStack() { f_85834_.push(new Matrix4f()); }

    public void m_85836_() { f_85834_.push(new Matrix4f(f_85834_.peek())); }
    public void m_85849_() { f_85834_.pop(); }
    public void m_252880_(float x, float y, float z) { f_85834_.peek().translate(x, y, z); }
    public void m_85841_(float x, float y, float z) { f_85834_.peek().scale(x, y, z); }
    public void m_252781_(Quaternionf rotation) { f_85834_.peek().rotate(rotation); }
}
