package com.wellebex.common.network;

/**
 * Result of an OkHttpUtils request, given as the body text or an error message.
 */
public interface Callback<T> {
    /**
     * Gets the IOException message, or text like "HTTP 404" for a non-2xx reply.
     */
    void onSuccess(T response);

    void onFailure(String errorMsg);
}
