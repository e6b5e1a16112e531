package com.wellebex.message.net;

/** How a session's connection attempt, or its connection, ended. */
public enum ConnectionErrorCode {
    SUCCESS,
    CONNECT_FAILED,
    /**
     * Only for a connection the server dropped, never for one closed locally.
     */
    CONNECTION_CLOSED
}
