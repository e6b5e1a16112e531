/*
 * Requests a new access token with action 0, so the token reply reloads the history list.
 */
package com.wellebex.quote.activity;

class RefreshTokenTask implements Runnable {
    final TriggerButtonListener listener;

    RefreshTokenTask(TriggerButtonListener tiggerButtonListener) {
        listener = tiggerButtonListener;
    }

    @Override
    public void run() {
        listener.activity.accessToken(0, -1);
    }
}
