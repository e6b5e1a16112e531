package com.wellebex.business.webview;

/**
 * Main-thread half of the error-page client's timeout. It is posted by its timer task and calls
 * the owner's showErrorPage2 on the UI thread.
 */
class LightWebWrapFragmentMyErrorPageWebViewClientTimeoutErrorRunnable implements Runnable {
    final LightWebWrapFragmentMyErrorPageWebViewClientTimeoutTask task;

    LightWebWrapFragmentMyErrorPageWebViewClientTimeoutErrorRunnable(LightWebWrapFragmentMyErrorPageWebViewClientTimeoutTask task) {
        this.task = task;
    }

                @Override
                public void run() {
                    task.client.owner.showErrorPage2();
                }
}
