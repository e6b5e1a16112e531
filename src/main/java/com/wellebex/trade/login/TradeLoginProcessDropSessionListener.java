/*
 * Click handler that abandons the login in progress. It clears the top TradeLoginActivity if that
 * is what is showing, closes the shared FutureTradeDialog, drops the current trade session from
 * the configuration and then calls MacsNetManager.initSecondaryNetwork.
 */
package com.wellebex.trade.login;

import android.app.Activity;
import android.view.View;

import com.wellebex.common.config.HsConfiguration;
import com.wellebex.common.manager.HsActivityManager;
import com.wellebex.common.network.MacsNetManager;
import com.wellebex.trade.view.FutureTradeDialog;

final class TradeLoginProcessDropSessionListener implements View.OnClickListener {
    @Override
    public void onClick(View view) {
        Activity activity = HsActivityManager.getInstance()
                .getTopActivity();
        if (activity instanceof TradeLoginActivity) {
            ((TradeLoginActivity) activity).clear();
        }
        FutureTradeDialog.getInstance()
                .dismissDialog();
        HsConfiguration.getInstance()
                .getTradeInfoConfig()
                .dropCurrentSession();
        MacsNetManager.initSecondaryNetwork();
    }
}
