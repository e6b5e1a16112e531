/*
 * Receives status reports of three kinds, message, error and exception, each with an int code.
 */
package com.wellebex.gmubase.Interface;

public interface IGMUStatusListener {

    void onMessage(int code, String message);

    void onError(int code, String error);

    void onException(int code, String description);
}
