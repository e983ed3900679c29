package net.lorlelio.smop.entity.gt;

/** What the GT is doing on the server, as the debug recorder shows it. */
public enum GTState {
    IDLE, CHASING, ATTACKING, SETTLING, SLEEPING, ALERT, AWAKENING
}
