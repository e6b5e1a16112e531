/*
 * Calls syncGetToken("") and then reposts through helper.post with the owner's stored URL, flag,
 * parameters and original callback, so the retry's result goes directly to the caller.
 */
package com.wellebex.gmubase.network;

class TokenExpiredRetryPostRunnable implements Runnable {
    final TokenExpiredRetryPostCallback owner;

    TokenExpiredRetryPostRunnable(TokenExpiredRetryPostCallback owner) {
        this.owner = owner;
    }

    public void run() {
        LightRequestHelper.getInstance().syncGetToken("");
        owner.helper.post(owner.url, owner.flag, owner.params, owner.callback);
    }
}
