package com.wellebex.message.net;

/** Result of a session operation (start, destroy, status check). */
public enum SessionErrors {
    SUCCESS,
    CONNECT_FAILED
}
