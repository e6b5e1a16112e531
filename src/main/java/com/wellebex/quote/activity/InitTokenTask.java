/*
 * Requests the first access token with action 0, so its reply goes on to load the history list.
 */
package com.wellebex.quote.activity;

class InitTokenTask implements Runnable {
    final TriggeredWarningActivity activity;

    InitTokenTask(TriggeredWarningActivity warningActivity) {
        activity = warningActivity;
    }
    @Override
    public void run() {
        activity.accessToken(0, -1);
    }
}
