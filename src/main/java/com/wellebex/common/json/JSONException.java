package com.wellebex.common.json;

/**
 * Unchecked error of the JSON classes of this package (bad text, missing key, wrong type).
 */
public class JSONException extends RuntimeException {
    public JSONException(String message) {
        super(message);
    }

    public JSONException(Throwable cause) {
        // Keeps org.json's message for callers and the cause for the stack trace.
        super(cause.getMessage(), cause);
    }
}
