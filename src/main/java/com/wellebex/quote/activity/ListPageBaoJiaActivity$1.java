package com.wellebex.quote.activity;

import android.view.View;

import com.wellebex.common.config.HsConfiguration;
import com.wellebex.common.event.EventAction;
import com.wellebex.common.utils.Tool;
import com.wellebex.quote.R;

import org.greenrobot.eventbus.EventBus;

/**
 * Click handler shared by the four column labels on the settings page.
 */
class ListPageBaoJiaActivity$1 implements View.OnClickListener {
    final ListPageBaoJiaActivity activity;

    ListPageBaoJiaActivity$1(ListPageBaoJiaActivity activity) {
        this.activity = activity;
    }

    // Toggles a column; if that would leave no column selected, the toggle is undone.
    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.set_chicang_tv) {
            // The counter is bumped and its parity written before count() runs, because count()
            // reads the stored value.
            this.activity.chicangState++;
            HsConfiguration.getInstance().getRuntimeConfig().setConfig("list_page_set_chicang", "" + this.activity.chicangState % 2);
            // Zero selected columns is never kept: the second increment flips the parity back, so
            // the column returns to its previous state.
            if (this.activity.count() >= 1) {
                this.activity.initNetwork();
            } else {
                Tool.showToast("至少选择一个指标");
                this.activity.chicangState++;
                HsConfiguration.getInstance().getRuntimeConfig().setConfig("list_page_set_chicang", "" + this.activity.chicangState % 2);
            }
        } else if (id == R.id.set_deal_tv) {
            this.activity.dealState++;
            HsConfiguration.getInstance().getRuntimeConfig().setConfig("list_page_set_deal", "" + this.activity.dealState % 2);
            if (this.activity.count() >= 1) {
                this.activity.initNetwork();
            } else {
                Tool.showToast("至少选择一个指标");
                this.activity.dealState++;
                HsConfiguration.getInstance().getRuntimeConfig().setConfig("list_page_set_deal", "" + this.activity.dealState % 2);
            }
        } else if (id == R.id.set_rizeng_tv) {
            this.activity.rizengState++;
            HsConfiguration.getInstance().getRuntimeConfig().setConfig("list_page_set_rizang", "" + this.activity.rizengState % 2);
            if (this.activity.count() >= 1) {
                this.activity.initNetwork();
            } else {
                Tool.showToast("至少选择一个指标");
                this.activity.rizengState++;
                HsConfiguration.getInstance().getRuntimeConfig().setConfig("list_page_set_rizang", "" + this.activity.rizengState % 2);
            }
        } else if (id == R.id.set_cangcha_tv) {
            this.activity.cangchaState++;
            HsConfiguration.getInstance().getRuntimeConfig().setConfig("list_page_set_cangcha", "" + this.activity.cangchaState % 2);
            if (this.activity.count() >= 1) {
                this.activity.initNetwork();
            } else {
                Tool.showToast("至少选择一个指标");
                this.activity.cangchaState++;
                HsConfiguration.getInstance().getRuntimeConfig().setConfig("list_page_set_cangcha", "" + this.activity.cangchaState % 2);
            }
        }

        // Saves and posts "update_quote_title" on every click, even when the toggle was undone or
        // the id matched no column.
        HsConfiguration.getInstance().getRuntimeConfig().commit();
        EventAction event = new EventAction();
        event.setAction("update_quote_title");
        EventBus.getDefault().post(event);
    }
}
