/*
 * Click handler that moves from trade login to the trade-password change page. It clears the login
 * screen when a TradeLoginActivity is on top, closes the shared FutureTradeDialog and sets
 * TradeRunTimeValue.accountLoaded. It then forwards the top activity to the page keyed "1-21-2",
 * passing a title, a password type and the stock and source-activity extras.
 */
package com.wellebex.trade.login;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.wellebex.common.manager.HsActivityManager;
import com.wellebex.common.model.Stock;
import com.wellebex.common.utils.ForwardUtils;
import com.wellebex.trade.constant.TradeRunTimeValue;
import com.wellebex.trade.view.FutureTradeDialog;

final class TradeLoginProcessChangePasswordListener implements View.OnClickListener {
    @Override
    public void onClick(View view) {
        // Only a TradeLoginActivity on top is cleared; any other top activity is left untouched
        // and is still the one forwarded from.
        Activity activity = HsActivityManager.getInstance()
                .getTopActivity();
        if (activity instanceof TradeLoginActivity) {
            ((TradeLoginActivity) activity).clear();
        }
        FutureTradeDialog.getInstance()
                .dismissDialog();
        TradeRunTimeValue.accountLoaded = true;
        Intent intent = new Intent();
        Stock stock = (Stock) intent.getSerializableExtra("stock_key");
        intent.putExtra("title", "密码修改");
        intent.putExtra("show_types", "交易密码");
        intent.putExtra("stock_key", stock);
        intent.putExtra("from_activity_id", intent.getStringExtra("from_activity_id"));
        ForwardUtils.forward(HsActivityManager.getInstance()
                .getTopActivity(), "1-21-2", intent);
    }
}
