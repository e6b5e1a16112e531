/*
 * Reads the row index that bindHolder stored as the clicked view's tag and requests a token with
 * action 1, so the token reply deletes that one row.
 */
package com.wellebex.quote.activity;

import com.wellebex.common.utils.HsLog;

class DeleteSingleRetryTask implements Runnable {
    final RetryDeleteContext context;

    DeleteSingleRetryTask(RetryDeleteContext retryDeleteContext) {
        context = retryDeleteContext;
    }
    @Override
    public void run() {
        int index = (int) context.view.getTag();
        HsLog.error("test", "tag   i = " + context.view.getTag());
        context.listener.activity.accessToken(1, index);
    }
}
