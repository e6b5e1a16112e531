package com.wellebex.message.net;

/** Life cycle of a session. */
public enum SessionStatus {
    NEW,
    INITIATING,
    INITIATED,
    /**
     * A destroyed session is not reconnected by setSessionEventListener or onForeground.
     */
    DESTROY
}
