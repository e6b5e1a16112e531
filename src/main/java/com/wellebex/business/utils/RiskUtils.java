package com.wellebex.business.utils;

import android.app.Activity;

import com.wellebex.business.R;
import com.wellebex.common.config.HsConfiguration;
import com.wellebex.common.manager.HsActivityManager;
import com.wellebex.common.utils.TradeAccountUtils;
import com.wellebex.widget.dialog.HsAlertDialog;

/**
 * Risk-evaluation gate of the trade functions.
 */
public class RiskUtils {

    /**
     * True when the function may open: risk tests are off ("support_risk_test" is not "1") or
     * the current session's evaluation is valid. Otherwise the user is told to redo the
     * evaluation and false is returned.
     */
    public static boolean checkRisk() {
        // Any value other than "1", including an empty or missing one, turns the test off.
        if (!"1".equals(HsConfiguration.getInstance().getParamConfig().getConfig("support_risk_test"))
                || TradeAccountUtils.isCorpValid()) {
            return true;
        }
        // With no activity on top, the prompt is skipped, but the function still stays closed.
        Activity activity = HsActivityManager.getInstance().getTopActivity();
        if (activity != null) {
            new HsAlertDialog.Builder(activity).setTitle("提示").setMessage(R.string.pingce)
                    .setPositiveButton("知道了", (android.content.DialogInterface.OnClickListener) null).show();
        }
        return false;
    }
}
