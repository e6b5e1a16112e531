/*
 * Handles a tap on the K-line button. It switches the pager to page 4, shows the K-line title
 * buttons, loads StockKlineView, sets the nav title from the stored default_kline_date and makes
 * bottom_Kline the remembered, checked and selected radio.
 */
package com.wellebex.quote.activity;

import android.view.View;

import com.wellebex.business.utils.MobclickAgentUtils;
import com.wellebex.common.config.HsConfiguration;
import com.wellebex.quote.kline.StockKlineView;

/**
 * K线按钮点击事件
 */
class MyStockDetail53ActivityKlineClickListener implements View.OnClickListener {
    final MyStockDetail53Activity activity;

    MyStockDetail53ActivityKlineClickListener(MyStockDetail53Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        MobclickAgentUtils.trackEvent(activity, "quote_K_line");

        // Among the shown listeners only this method marks a radio selected, so this branch means
        // K-line is already active. A repeated tap changes the chart only when
        // is_need_k_line_switch is true, while a first tap resets currentCycle to 日线.
        if (activity.selectedRadio.isSelected()) {
            if (HsConfiguration.getInstance().getParamConfig().getBoolean(
                    "is_need_k_line_switch")) {
                activity.transformKline();
            }
        } else {
            activity.currentCycle = "日线";
        }
        activity.viewPager.setCurrentItem(4);
        activity.setTitleBtnGone(
                activity.draw_buy_layout,
                activity.refresh_button_layout,
                activity.transfer_button_layout
        );
        activity.setTitleBtnVisible(
                activity.fast_buy_layout,
                activity.more_btn_layout,
                activity.Ktime_button_layout
        );
        activity.transBtn();

        String defaultKDate = HsConfiguration.getInstance().getRuntimeConfig().getValue(
                "default_kline_date");
        activity.changeStockDetailBaseView(StockKlineView.class, 4);
        activity.paintHold();
        activity.chageNavTitle(defaultKDate);
        activity.hideDrawBuy();

        if (activity.selectedRadio != null) {
            activity.selectedRadio.setChecked(false);
        }
        activity.selectedRadio = activity.bottom_Kline;
        activity.selectedRadio.setChecked(true);
        activity.selectedRadio.setSelected(true);
    }
}
