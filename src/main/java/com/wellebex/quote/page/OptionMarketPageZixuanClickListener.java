/*
 * Handles the zhuli_zixuan click by choosing a forward route from login and account state.
 * Unregistered users are sent to one route with two follow-up ids. Registered users go to the next
 * screen, which under the asset_view flag also needs a client id. Route ids go through
 * ForwardUtils as given.
 */
package com.wellebex.quote.page;

import android.content.Intent;
import android.view.View;

import com.wellebex.common.config.HsConfiguration;
import com.wellebex.common.utils.ForwardUtils;
import com.wellebex.quote.R;

class OptionMarketPageZixuanClickListener implements View.OnClickListener {
    final OptionMarketPage page;

    OptionMarketPageZixuanClickListener(OptionMarketPage page) {
        this.page = page;
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.zhuli_zixuan) {
            if (!HsConfiguration.getInstance().getRuntimeConfig().isRegistered()) {
                Intent intent = new Intent();
                intent.putExtra("next_activity_id", "1-21-1");
                intent.putExtra("next_next_activity_id", "1-21-31");
                ForwardUtils.forward(this.page.context, "1-50-4", intent);
            } else if (HsConfiguration.getInstance().getParamConfig().getBoolean("asset_view")) {
                // Without a client id the forward uses the application context from
                // HsConfiguration, and the query price popup is left open.
                if (this.page.hasClientId()) {
                    // dismiss is called directly here and in the last branch, so queryPricePopup
                    // must be non-null; its touch listener sets the field to null after closing
                    // it.
                    this.page.queryPricePopup.dismiss();
                    Intent intent = new Intent();
                    intent.putExtra("next_activity_id", "1-21-31");
                    ForwardUtils.forward(this.page.context, "1-21-1", intent);
                    return;
                }
                ForwardUtils.forward(HsConfiguration.getInstance().getContext(), "1-49");
            } else {
                this.page.queryPricePopup.dismiss();
                Intent intent = new Intent();
                intent.putExtra("next_activity_id", "1-21-31");
                ForwardUtils.forward(this.page.context, "1-21-1", intent);
            }
        }
    }
}
