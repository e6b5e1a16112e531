package com.wellebex.message.net;

/** What a session tells its IOnSessionEvent listener about its connection and login. */
public enum SessionEvents {
    /**
     * Listeners get name() as the event string, so renaming a constant changes what they receive.
     */
    CONNECETING,
    CONNECTED,
    CONNECTED_FAIL,
    CONNECTION_FAILED,
    RE_CONNECETED,
    TEMPLATE_SYNC_SUCCESS,
    LOGIN_SUCCESS,
    LOGIN_FAIL,
    NETWORK_UNAVAILABLE
}
