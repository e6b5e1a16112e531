/*
 * Retries the wrapped GET: it calls syncGetToken("") and then helper.get with the original URL,
 * flag, parameters and caller callback, not the wrapper, so this class adds no further retry.
 */
package com.wellebex.gmubase.network;

class TokenExpiredRetryGetRunnable implements Runnable {
    final TokenExpiredRetryGetCallback owner;

    TokenExpiredRetryGetRunnable(TokenExpiredRetryGetCallback owner) {
        this.owner = owner;
    }

    public void run() {
        LightRequestHelper.getInstance().syncGetToken("");
        owner.helper.get(owner.url, owner.flag, owner.params, owner.callback);
    }
}
