package com.wellebex.trade.lock;

import android.view.View;

import com.wellebex.business.hswidget.dialog.FutureTradeDialog;

/**
 * Confirm button of the logout dialog: closes the dialog, then clears the session through
 * initNetwork.
 */
class LockActivity$1$1 implements View.OnClickListener {
    LockActivity$1$1(LockActivity$1 outer) {
        this.outer = outer;
    }

    @Override
    public void onClick(View v) {
        FutureTradeDialog.getInstance().dismiss();
        this.outer.outer.initNetwork();
    }

    final LockActivity$1 outer;
}
