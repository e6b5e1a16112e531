/*
 * Requests a fresh access token with action 2 and no row, so the token reply triggers deleting all
 * records.
 */
package com.wellebex.quote.activity;

class DeleteAllTokenTask implements Runnable {
    final DeleteAllConfirm confirm;

    DeleteAllTokenTask(DeleteAllConfirm deleteAllConfirm) {
        confirm = deleteAllConfirm;
    }
    @Override
    public void run() {
        confirm.activity.accessToken(2, -1);
    }
}
