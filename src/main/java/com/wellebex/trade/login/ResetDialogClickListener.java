/*
 * On a dialog button press, whichever button it was, clears every saved trade session from the
 * configuration and then reinitializes the secondary network connection.
 */
package com.wellebex.trade.login;

import android.content.DialogInterface;

import com.wellebex.common.config.HsConfiguration;
import com.wellebex.common.network.MacsNetManager;

class ResetDialogClickListener implements DialogInterface.OnClickListener {

    ResetDialogClickListener() {
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        HsConfiguration.getInstance().getTradeInfoConfig().clearSessions();
        MacsNetManager.initSecondaryNetwork();
    }
}
