package com.wellebex.armo.sdk.interfaces.exception;

/**
 * Checked failure thrown by connect, connectServer and setSendMode.
 */
public class NetworkException extends Exception {

	public NetworkException(String message) {
		super(message);
	}

	public NetworkException(String message, Throwable cause) {
		super(message, cause);
	}
}
