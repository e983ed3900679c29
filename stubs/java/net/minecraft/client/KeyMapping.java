// Stand-in for Minecraft 1.20.1's net.minecraft.client.KeyMapping, written from the mod's calls; not Mojang's code.
package net.minecraft.client;

public class KeyMapping {
    private final String f_90813_;
    private final String f_90815_;
    private boolean f_90817_;
    private int f_90818_;

    public KeyMapping(String name, int keyCode, String category) {
        f_90813_ = name;
        f_90815_ = category;
    }

    public String m_90860_() { return f_90813_; }

    public String m_90858_() { return f_90815_; }

    public boolean m_90857_() { return f_90817_; }

    public void m_7249_(boolean down) { f_90817_ = down; }

    public boolean m_90859_() {
        if (f_90818_ == 0) return false;
        f_90818_--;
        return true;
    }

    /** Stand-in only: the key goes down or up; going down counts one click. */
    public void press(boolean down) {
        if (down && !f_90817_) f_90818_++;
        m_7249_(down);
    }
}
