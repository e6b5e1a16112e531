package com.wellebex.trade.login;

import android.content.DialogInterface;

/**
 * "确认账单" on the bill dialog: sends the bill confirmation, whose reply continues the login.
 */
class TradeLoginProcess$1$2 implements DialogInterface.OnClickListener {
    final TradeLoginProcess$1 parent;

    TradeLoginProcess$1$2(TradeLoginProcess$1 parent) {
        this.parent = parent;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // This only sends the confirmation. The login goes on when the reply comes back.
        TradeLoginProcess.sendBillConfirm();
    }
}
