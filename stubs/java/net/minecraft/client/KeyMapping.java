// Stand-in for Minecraft 1.20.1's KeyMapping; not Mojang's code.
package net.minecraft.client;

public class KeyMapping {
    private final String f_90813_;
    private boolean f_90817_;
    private int f_90818_;

    /**
     * Key code and category are dropped; Minecraft's KeyMapping keeps both.
     */
    public KeyMapping(String name, int keyCode, String category) { f_90813_ = name; }

    public String m_90860_() { return f_90813_; }

    public boolean m_90857_() { return f_90817_; }

    public boolean m_90859_() {
        if (f_90818_ == 0) return false;
        f_90818_--;
        return true;
    }

    // Stand-in only.
    public void press(boolean down) {
        if (down && !f_90817_) f_90818_++;
        f_90817_ = down;
    }
}
