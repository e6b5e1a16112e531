package com.wellebex.gmubase.network;

/**
 * error_no values of the Light gateway that make LightRequestHelper fetch a new token.
 */
public class HSNetWorkError {
    /** The token is no longer valid: it is dropped and fetched again. */
    public static final int NetWorkError_TokenInvalid = 10401;
    /** The gateway config changed: the token is dropped and fetched again. */
    public static final int NetWorkError_ConfigUpdate = 10402;
}
