/*
 * Opens the arbitrage explanation page. It reads the "arbitrage_explain_url" parameter from the
 * app configuration; if that is empty it only shows a toast. Otherwise it wraps the URL and a
 * title in a CenterControlData event and hands it to the central dispatcher, together with the
 * activity currently on top.
 */
package com.wellebex.trade.home.view;

import android.text.TextUtils;
import android.view.View;

import com.wellebex.business.center.CenterControlData;
import com.wellebex.business.center.CenterControlUtils;
import com.wellebex.common.config.HsConfiguration;
import com.wellebex.common.manager.HsActivityManager;
import com.wellebex.tool.ToastTools;

class FutureChicangViewArbitrageExplainClickListener implements View.OnClickListener {
    final FutureChicangView chicangView;

    FutureChicangViewArbitrageExplainClickListener(FutureChicangView chicangView) {
        this.chicangView = chicangView;
    }

    @Override
    public void onClick(View view) {
        String url = HsConfiguration.getInstance().getParamConfig().getParam("arbitrage_explain_url");
        // TextUtils.isEmpty treats null and "" alike, so a missing parameter also ends here.
        if (TextUtils.isEmpty(url)) {
            ToastTools.showToast(this.chicangView.context, "未配置套利说明地址");
        } else {
            CenterControlData data = new CenterControlData();
            data.setEvt(url);
            data.setText("套利说明");
            CenterControlUtils.handleEvent(data, HsActivityManager.getInstance().getTopActivity());
        }
    }
}
