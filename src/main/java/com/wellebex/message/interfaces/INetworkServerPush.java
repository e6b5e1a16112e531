package com.wellebex.message.interfaces;

import com.wellebex.message.HsCommMessage;

/** Messages the server pushes without a request (auto-push quotes). */
public interface INetworkServerPush {
    /**
     * Implement this one; onServerPush only forwards to it.
     */
    void onPush(IH5Session.MessageErrors errors, HsCommMessage message, IH5Session session);

    /** The session's name for onPush. */
    default void onServerPush(IH5Session.MessageErrors errors, HsCommMessage message, IH5Session session) {
        onPush(errors, message, session);
    }
}
