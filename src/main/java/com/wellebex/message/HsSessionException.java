package com.wellebex.message;

/** A session could not be created or set up. */
public class HsSessionException extends Exception {
    public HsSessionException(String message) {
        // A checked exception, so code that creates a session must handle it.
        super(message);
    }
}
