package com.wellebex.business.webview;

/**
 * Shows the error page on the main thread after the load timer fires.
 */
class LightWebWrapFragment$LightWebClient$1$1 implements Runnable {
    final LightWebWrapFragment$LightWebClient$1 task;

    LightWebWrapFragment$LightWebClient$1$1(LightWebWrapFragment$LightWebClient$1 task) {
        this.task = task;
    }

                @Override
                public void run() {
                    task.client.owner.showErrorPage2();
                }
}
