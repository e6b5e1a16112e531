/*
 * Handles the stock detail screen's bottom tab radio buttons. Each newly checked tab switches the
 * activity's pager page, the detail view class, which title buttons show, currentCycle and the
 * title. The F10 and trade tabs first check that the stock supports them; if not, they show a
 * toast and uncheck the tab. Trade also needs a trade session, and without one it forwards to a
 * login page carrying the stock. Each successful switch unchecks the previously remembered
 * selectedRadio and stores the new one, a field also updated by the K-line click listener.
 */
package com.wellebex.quote.activity;

import android.content.Intent;
import android.widget.CompoundButton;
import android.widget.RadioButton;

import com.wellebex.business.utils.MobclickAgentUtils;
import com.wellebex.common.config.HsConfiguration;
import com.wellebex.common.utils.ForwardUtils;
import com.wellebex.common.utils.Tool;
import com.wellebex.quote.R;
import com.wellebex.quote.trade.QuoteTradeView;
import com.wellebex.quote.trend.StockFenshiView;
import com.wellebex.quote.view.detail.F10View;
import com.wellebex.quote.view.detail.PanKouMingxi;

/**
 * BottomTab选中事件
 */
class MyStockDetail53ActivityBottomTabCheckListener implements CompoundButton.OnCheckedChangeListener {
    /**
     * Shared activity whose views and fields every branch reads and writes; the listener keeps no
     * state of its own.
     */
    final MyStockDetail53Activity activity;

    MyStockDetail53ActivityBottomTabCheckListener(MyStockDetail53Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Only a newly checked button is handled. If this listener is attached to a button that is
        // then unchecked, including by the setChecked(false) calls below, the callback runs again
        // with isChecked false and stops here instead of rerunning a branch.
        if (!isChecked) {
            return;
        }

        int id = buttonView.getId();
        if (id == R.id.bottom_news) {
            MobclickAgentUtils.trackEvent(activity, "quote_f10");

            // The toast is chosen by the first check that matches, so a continuous contract wins
            // over spot and arbitrage types, and any other stock gets the foreign-futures message.
            if (!activity.isSupportF10()) {
                if (Tool.isContinuousContract(activity.mStock.getCodeInfo())) {
                    Tool.showToast("连续合约没有F10!");
                } else if (Tool.isSpotType(activity.mStock.getmCodeInfoNew().stockTypeCode)) {
                    Tool.showToast("黄金交易所合约暂不支持F10");
                } else if (Tool.isArbitrageContract(activity.mStock.getmCodeInfoNew().stockTypeCode)) {
                    Tool.showToast("套利合约没有F10");
                } else {
                    Tool.showToast("国外期货暂不支持F10");
                }
                // Undoes the check so the tab does not look active for a page that was never
                // shown; the return skips the title change and leaves selectedRadio as it was.
                activity.bottom_news.setChecked(false);
                return;
            }

            // This page number matches the 1 passed with F10View below; the other tabs pair 2 with
            // PanKouMingxi, 3 with StockFenshiView and 5 with QuoteTradeView the same way.
            activity.viewPager.setCurrentItem(1);
            activity.currentCycle = "F10";
            activity.setTitleBtnGone(
                    activity.fast_buy_layout,
                    activity.Ktime_button_layout,
                    activity.draw_buy_layout,
                    activity.more_btn_layout,
                    activity.refresh_button_layout,
                    activity.transfer_button_layout
            );
            activity.hideDrawBuy();
            activity.hideFast();
            activity.changeStockDetailBaseView(F10View.class, 1);
            activity.changeTitle();

            // Clears the old tab's checked and selected state before storing this one, so at most
            // one tab stays marked; every successful branch ends with this step.
            if (activity.selectedRadio != null) {
                activity.selectedRadio.setChecked(false);
                activity.selectedRadio.setSelected(false);
            }
            activity.selectedRadio = (RadioButton) buttonView;
        } else if (id == R.id.bottom_pankou) {
            MobclickAgentUtils.trackEvent(activity, "quote_trade_data");

            activity.currentCycle = "详情报价";
            activity.viewPager.setCurrentItem(2);
            activity.setTitleBtnGone(
                    activity.Ktime_button_layout,
                    activity.draw_buy_layout,
                    activity.refresh_button_layout,
                    activity.transfer_button_layout
            );

            activity.setTitleBtnVisible(
                    activity.fast_buy_layout,
                    activity.more_btn_layout
            );

            activity.hideDrawBuy();
            activity.transBtn();
            activity.changeTitle();
            activity.changeStockDetailBaseView(PanKouMingxi.class, 2);
            if (activity.selectedRadio != null) {
                activity.selectedRadio.setChecked(false);
                activity.selectedRadio.setSelected(false);
            }
            activity.selectedRadio = (RadioButton) buttonView;
        } else if (id == R.id.bottom_fenshi) {
            MobclickAgentUtils.trackEvent(activity, "quote_minute_trend");

            activity.currentCycle = "分时图";
            activity.viewPager.setCurrentItem(3);
            activity.setTitleBtnGone(
                    activity.Ktime_button_layout,
                    activity.refresh_button_layout,
                    activity.transfer_button_layout
            );

            activity.setTitleBtnVisible(
                    activity.fast_buy_layout,
                    activity.more_btn_layout,
                    activity.draw_buy_layout
            );
            activity.transBtn();
            activity.changeStockDetailBaseView(StockFenshiView.class, 3);
            activity.paintHold();
            activity.changeTitle();

            if (activity.selectedRadio != null) {
                activity.selectedRadio.setChecked(false);
                activity.selectedRadio.setSelected(false);
            }
            activity.selectedRadio = (RadioButton) buttonView;
        } else if (id == R.id.bottom_trade) {
            MobclickAgentUtils.trackEvent(activity, "quote_trade");

            if (!activity.isSupportTrade()) {
                // The message comes from the first matching check; if none of the three matches,
                // no toast appears, but the tab is still unchecked.
                if (Tool.isShanghaiShenzhenMarket(activity.mStock.getmCodeInfoNew().getStockTypeCode())) {
                    Tool.showToast("沪深市场不支持交易");
                } else if (Tool.isForeignFuture(activity.mStock.getmCodeInfoNew().getStockTypeCode())) {
                    Tool.showToast("国外期货不支持交易");
                } else if (Tool.isContinuousContract(activity.mStock.getCodeInfo())) {
                    Tool.showToast("连续合约不允许下单");
                }
                activity.bottom_trade.setChecked(false);
            } else {
                // Without a session, the stock goes under stock_key and quote_to_login is set to
                // quote_bottom_login for the forward, and the tab is unchecked so it stays
                // inactive.
                if (!HsConfiguration.getInstance().getTradeInfoConfig().isSessionSet()) {
                    Intent intent = new Intent();
                    intent.putExtra("stock_key", activity.mStock);
                    intent.putExtra("quote_to_login", "quote_bottom_login");
                    ForwardUtils.forward(activity, "1-21-1", intent);
                    activity.bottom_trade.setChecked(false);
                } else {
                    activity.currentCycle = "下单";
                    activity.hideDrawBuy();
                    activity.hideFast();
                    activity.viewPager.setCurrentItem(5);
                    activity.changeStockDetailBaseView(QuoteTradeView.class, 5);
                    activity.setTitleBtnGone(
                            activity.Ktime_button_layout,
                            activity.draw_buy_layout,
                            activity.fast_buy_layout,
                            activity.transfer_button_layout
                    );
                    activity.setTitleBtnVisible(activity.refresh_button_layout,
                            activity.more_btn_layout);

                    if (activity.selectedRadio != null) {
                        activity.selectedRadio.setChecked(false);
                        activity.selectedRadio.setSelected(false);
                    }
                    activity.selectedRadio = (RadioButton) buttonView;
                }
            }
            // Runs for every trade outcome, including the unsupported and login paths that leave
            // the tab unchecked, whereas F10 returns before changing the title.
            activity.changeTitle();
        }
    }
}
