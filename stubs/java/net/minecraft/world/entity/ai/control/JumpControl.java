// Stand-in for Minecraft 1.20.1's net.minecraft.world.entity.ai.control.JumpControl, written from its callers; not Mojang's code.
package net.minecraft.world.entity.ai.control;

import net.minecraft.world.entity.Mob;

public class JumpControl {
    private final Mob f_24898_;
    protected boolean f_24897_;

    public JumpControl(Mob mob) { f_24898_ = mob; }

    public void m_24901_() { f_24897_ = true; }

    public void m_8124_() {
        f_24898_.m_6862_(f_24897_);
        f_24897_ = false;
    }
}
