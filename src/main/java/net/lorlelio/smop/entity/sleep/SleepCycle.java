package net.lorlelio.smop.entity.sleep;

import net.minecraft.world.entity.Mob;

/**
 * The sleep cycle the GT and the Nirasmosaurus share: it settles and sleeps at night while nothing is
 * targeted, and wakes at day, when it gets a target, or when hurt; getting up takes as long as settling.
 */
public final class SleepCycle {
    private final Mob mob;
    private final int settleTicks;
    private SleepPhase phase = SleepPhase.AWAKE;
    private int phaseTicks;
    private int wakeTicks;

    public SleepCycle(Mob mob, int settleTicks) {
        this.mob = mob;
        this.settleTicks = settleTicks;
    }

    public SleepPhase phase() { return phase; }

    /** Settling, asleep or stirred: lying down and not acting. */
    public boolean isInSleepCycle() {
        return phase == SleepPhase.SETTLING || phase == SleepPhase.ASLEEP || phase == SleepPhase.ALERT;
    }

    public boolean isNight() {
        long time = mob.m_9236_().m_46468_() % 24000L;
        return time >= 13000L && time < 23000L;
    }

    public boolean wantsToSleep(boolean allowed) {
        return allowed && isNight() && mob.m_5448_() == null && !mob.m_20160_() && !mob.m_20159_();
    }

    public int phaseTicks() { return phaseTicks; }

    public void set(SleepPhase next) {
        phase = next;
        phaseTicks = 0;
    }

    /** Wakes it, taking {@code ticks} to get up. */
    public void wake(int ticks) {
        if (phase == SleepPhase.AWAKE || phase == SleepPhase.WAKING) return;
        wakeTicks = ticks;
        set(ticks > 0 ? SleepPhase.WAKING : SleepPhase.AWAKE);
    }

    /** One server tick; the caller gives whether sleeping is allowed at all. */
    public void tick(boolean allowed) {
        phaseTicks++;
        boolean wants = wantsToSleep(allowed);
        switch (phase) {
            case AWAKE -> { if (wants) set(SleepPhase.SETTLING); }
            case SETTLING -> {
                if (!wants) set(SleepPhase.AWAKE);
                else if (phaseTicks >= settleTicks) set(SleepPhase.ASLEEP);
            }
            case ASLEEP, ALERT -> { if (!wants) wake(settleTicks); }
            case WAKING -> { if (phaseTicks >= wakeTicks) set(SleepPhase.AWAKE); }
        }
        if (isInSleepCycle()) mob.m_21573_().m_26573_();
    }
}
