package net.lorlelio.smop.entity.sleep;

/** Where a mob is in its night sleep. */
public enum SleepPhase {
    AWAKE, SETTLING, ASLEEP, ALERT, WAKING
}
