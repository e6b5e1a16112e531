/*
 * Button handler that sets the shared CenterControlUtils.isLoginPending flag to true and copies it
 * into the bundle under "openaccount". It then attaches the bundle to the intent, forwards to page
 * "2-16" and dismisses the shared alertDialog. The bundle, intent and context come from the
 * constructor, so the caller must build them before the click.
 */
package com.wellebex.business.center;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.wellebex.common.config.HsConfiguration;
import com.wellebex.common.utils.ForwardUtils;
import com.wellebex.common.utils.Tool;

final class CenterControlUtilsAccountLoginListener implements View.OnClickListener {
    final Bundle bundle;
    final Intent intent;
    final Context context;

    CenterControlUtilsAccountLoginListener(Bundle bundle, Intent intent, Context context) {
        this.bundle = bundle;
        this.intent = intent;
        this.context = context;
    }

    @Override
    public void onClick(View view) {
        // The static flag is written first so the bundle value is read from it, keeping both equal
        // (true).
        CenterControlUtils.isLoginPending = true;
        this.bundle.putBoolean("openaccount", CenterControlUtils.isLoginPending);
        this.intent.putExtras(this.bundle);
        // The trade module reads the third URL key and every other module reads the normal key;
        // both branches forward the same intent to "2-16".
        if (Tool.isEmpty(HsConfiguration.getInstance().getRuntimeConfig().getCurrentModule().equals("trade") ? HsConfiguration.getInstance().getParamConfig().getConfig("trade_open_account_url_third") : HsConfiguration.getInstance().getParamConfig().getConfig("trade_open_account_url_normal"))) {
            ForwardUtils.forward(this.context, "2-16", this.intent);
        } else {
            ForwardUtils.forward(this.context, "2-16", this.intent);
        }
        // alertDialog is static in CenterControlUtils and must be set before this click.
        CenterControlUtils.alertDialog.dismiss();
    }
}
