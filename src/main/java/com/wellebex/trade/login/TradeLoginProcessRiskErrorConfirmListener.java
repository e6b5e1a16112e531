package com.wellebex.trade.login;

import android.view.View;

import com.wellebex.trade.view.FutureTradeDialog;
import com.wellebex.common.manager.HsActivityManager;

/**
 * Confirm button of the risk-query error dialog: closes the dialog and the login progress, so the
 * login stops there.
 */
class TradeLoginProcessRiskErrorConfirmListener implements View.OnClickListener {
    final TradeLoginProcessRiskQueryHandler parent;

    TradeLoginProcessRiskErrorConfirmListener(TradeLoginProcessRiskQueryHandler parent) {
        this.parent = parent;
    }

    @Override
    public void onClick(View v) {
        FutureTradeDialog.getInstance().dismissDialog();
        if (HsActivityManager.getInstance().getTopActivity() instanceof TradeLoginActivity) {
            ((TradeLoginActivity) HsActivityManager.getInstance().getTopActivity()).dismissLoginProcessdialog();
        }
    }
}
