/*
 * Shared trade helpers that turn currency codes into display names and show toasts using the
 * app-wide context.
 */
package com.wellebex.trade.utils;

import android.support.annotation.StringRes;

import com.wellebex.common.config.HsConfiguration;
import com.wellebex.widget.toast.HsToast;

import java.util.ArrayList;

/**
 * 公共方法类
 */
public class TradeTools {

    public static ArrayList<String> currencyNames(ArrayList<String> currencies) {
        ArrayList<String> currencyNames = new ArrayList<String>();
        String currencyName = "";
        for (int i = 0; i < currencies.size(); i++) {
            String curcencyType = currencies.get(i);
            // Codes "0", "1" and "2" give the RMB, US dollar and Hong Kong dollar names.
            if (curcencyType.equals("0")) {
                currencyName = "人民币";
            } else if (curcencyType.equals("1")) {
                currencyName = "美元";
            } else if (curcencyType.equals("2")) {
                currencyName = "港币";
            }
            currencyNames.add(currencyName);

        }
        return currencyNames;
    }


    public static void showToastRes(@StringRes int textRes) {
        // Both toast helpers take their context from HsConfiguration, so they need no Activity.
        HsToast.makeText(HsConfiguration.getInstance().getContext(), textRes, 0).show();
    }

    public static void showToast(CharSequence text) {
        HsToast.makeText(HsConfiguration.getInstance().getContext(), text, 0).show();
    }

}
