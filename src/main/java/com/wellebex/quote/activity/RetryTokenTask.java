/*
 * Asks again for an access token with action 0, whose reply then repeats the history query.
 */
package com.wellebex.quote.activity;

class RetryTokenTask implements Runnable {
    final TriggerButtonListener listener;

    RetryTokenTask(TriggerButtonListener tiggerButtonListener) {
        listener = tiggerButtonListener;
    }

    @Override
    public void run() {
        listener.activity.accessToken(0, -1);
    }
}
