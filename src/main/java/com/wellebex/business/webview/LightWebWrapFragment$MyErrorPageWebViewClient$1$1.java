package com.wellebex.business.webview;

/**
 * Shows the error page on the main thread once the error-page client's timer fires.
 */
class LightWebWrapFragment$MyErrorPageWebViewClient$1$1 implements Runnable {
    final LightWebWrapFragment$MyErrorPageWebViewClient$1 task;

    LightWebWrapFragment$MyErrorPageWebViewClient$1$1(LightWebWrapFragment$MyErrorPageWebViewClient$1 task) {
        this.task = task;
    }

                @Override
                public void run() {
                    task.client.owner.showErrorPage2();
                }
}
