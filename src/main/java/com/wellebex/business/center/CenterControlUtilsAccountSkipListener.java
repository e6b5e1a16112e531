/*
 * Button handler that clears the shared CenterControlUtils.isLoginPending flag and copies the
 * false value into the bundle under "openaccount". It then attaches the bundle to the intent,
 * forwards to page "2-16" and dismisses the shared alertDialog. The constructor supplies the
 * bundle, intent and context.
 */
package com.wellebex.business.center;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.wellebex.common.config.HsConfiguration;
import com.wellebex.common.utils.ForwardUtils;
import com.wellebex.common.utils.Tool;

final class CenterControlUtilsAccountSkipListener implements View.OnClickListener {
    final Bundle bundle;
    final Intent intent;
    final Context context;

    CenterControlUtilsAccountSkipListener(Bundle bundle, Intent intent, Context context) {
        this.bundle = bundle;
        this.intent = intent;
        this.context = context;
    }

    @Override
    public void onClick(View view) {
        // The static flag is written first and then read back, so the bundle gets false.
        CenterControlUtils.isLoginPending = false;
        this.bundle.putBoolean("openaccount", CenterControlUtils.isLoginPending);
        this.intent.putExtras(this.bundle);
        // A current module of "trade" picks the third URL key and other modules pick the normal
        // one; either way the intent goes to "2-16".
        if (Tool.isEmpty(HsConfiguration.getInstance().getRuntimeConfig().getCurrentModule().equals("trade") ? HsConfiguration.getInstance().getParamConfig().getConfig("trade_open_account_url_third") : HsConfiguration.getInstance().getParamConfig().getConfig("trade_open_account_url_normal"))) {
            ForwardUtils.forward(this.context, "2-16", this.intent);
        } else {
            ForwardUtils.forward(this.context, "2-16", this.intent);
        }
        // This needs CenterControlUtils.alertDialog to be non-null.
        CenterControlUtils.alertDialog.dismiss();
    }
}
