package com.wellebex.armo.t2sdk.interfaces.share.exception;

/**
 * Thrown when a dataset or event value can't be read in the asked type.
 */
public class DatasetRuntimeException extends RuntimeException {

	/**
	 * Unchecked, so callers of the typed getters need no throws clause.
	 */
	public DatasetRuntimeException(String message) {
		super(message);
	}

	public DatasetRuntimeException(String message, Throwable cause) {
		super(message, cause);
	}
}
