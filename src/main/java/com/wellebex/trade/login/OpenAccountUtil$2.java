package com.wellebex.trade.login;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.wellebex.business.view.AlertDialog;
import com.wellebex.common.config.HsConfiguration;
import com.wellebex.common.manager.HsActivityManager;
import com.wellebex.common.utils.ForwardUtils;
import com.wellebex.common.utils.Tool;

/**
 * Negative button of the choice dialog: puts "openaccount" true into the extras, forwards to 2-16,
 * then closes the dialog.
 */
final class OpenAccountUtil$2 implements View.OnClickListener{

    @Override
    public void onClick(View v) {
        // The flag, bundle and intent are shared with the positive-button listener. Each tap
        // rewrites the flag before putting it, so the extra matches the button tapped.
        openaccount[0] = true;
        bundle.putBoolean("openaccount", openaccount[0]);
        intent.putExtras(bundle);
        // getCurrentModule() must be non-null here. The "trade" module reads the third-party URL
        // key, others read the normal one.
        if (Tool.isEmpty(HsConfiguration.getInstance().getRuntimeConfig().getCurrentModule().equals("trade") ? HsConfiguration.getInstance().getParamConfig().getConfig("trade_open_account_url_third") : HsConfiguration.getInstance().getParamConfig().getConfig("trade_open_account_url_normal"))) {
            ForwardUtils.forward(HsActivityManager.getInstance().getTopActivity(), "2-16", intent);
        } else {
            ForwardUtils.forward(HsActivityManager.getInstance().getTopActivity(), "2-16", intent);
        }
        dialog.dismiss();
    }
    OpenAccountUtil$2(boolean[] openaccount, Bundle bundle, Intent intent, AlertDialog dialog){
        this.openaccount = openaccount;
        this.bundle = bundle;
        this.intent = intent;
        this.dialog = dialog;
    }
    final boolean[] openaccount;
    final Bundle bundle;
    final Intent intent;
    final AlertDialog dialog;


}
