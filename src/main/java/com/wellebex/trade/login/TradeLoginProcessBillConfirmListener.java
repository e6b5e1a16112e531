package com.wellebex.trade.login;

import android.content.DialogInterface;

/**
 * "确认账单" on the bill dialog: sends the bill confirmation, whose reply continues the login.
 */
class TradeLoginProcessBillConfirmListener implements DialogInterface.OnClickListener {
    final TradeLoginProcessLoginHandler parent;

    TradeLoginProcessBillConfirmListener(TradeLoginProcessLoginHandler parent) {
        this.parent = parent;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        TradeLoginProcess.sendBillConfirm();
    }
}
