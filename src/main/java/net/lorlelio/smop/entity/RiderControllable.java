package net.lorlelio.smop.entity;

import net.minecraft.server.level.ServerPlayer;

/** A mount whose rider's keys reach it: sent by MountInput, handled on the server for the sender's mount. */
public interface RiderControllable {

    enum RiderAction { JUMP, PRIMARY, SECONDARY, OPEN_INVENTORY }

    /** Whether jump and descend move it up and down right now. */
    boolean hasVerticalControl();

    /** -1 sinks, 0 holds level, 1 rises. */
    void setRiderVertical(float vertical);

    boolean sprintsOnDoubleTap();

    void onSprintStart(ServerPlayer rider);

    /** Server side: the rider pressed a key of the mount. */
    void onRiderAction(ServerPlayer rider, RiderAction action);
}
