package com.wellebex.trade.login;

import android.content.DialogInterface;

import com.wellebex.common.manager.HsActivityManager;

/**
 * "暂不确认" on the bill dialog: the bill stays unconfirmed, so the login stops here.
 */
class TradeLoginProcessBillPostponeListener implements DialogInterface.OnClickListener {
    final TradeLoginProcessLoginHandler parent;

    TradeLoginProcessBillPostponeListener(TradeLoginProcessLoginHandler parent) {
        this.parent = parent;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        if (HsActivityManager.getInstance().getTopActivity() instanceof TradeLoginActivity) {
            ((TradeLoginActivity) HsActivityManager.getInstance().getTopActivity()).dismissLoginProcessdialog();
        }
    }
}
