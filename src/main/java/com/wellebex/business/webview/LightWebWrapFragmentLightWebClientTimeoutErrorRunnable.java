package com.wellebex.business.webview;

/**
 * Posted to the main looper by the client timeout task, so the owner's showErrorPage2 runs on the
 * UI thread.
 */
class LightWebWrapFragmentLightWebClientTimeoutErrorRunnable implements Runnable {
    final LightWebWrapFragmentLightWebClientTimeoutTask task;

    LightWebWrapFragmentLightWebClientTimeoutErrorRunnable(LightWebWrapFragmentLightWebClientTimeoutTask task) {
        this.task = task;
    }

                @Override
                public void run() {
                    task.client.owner.showErrorPage2();
                }
}
