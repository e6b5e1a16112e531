/*
 * Handles the quick reverse action on a position, and only when the risk check passes. If the
 * "trade_confirm" runtime value is not "true", it sets orderCount to 2, closes any trade dialog
 * and submits the reverse order at once. Boolean.valueOf yields false for null or any other text,
 * so those cases also submit at once. Otherwise it shows a confirmation dialog that names the
 * "fanshou_price" mode, and submits only when that dialog's confirm button is pressed.
 */
package com.wellebex.trade.home.view;

import android.view.View;

import com.wellebex.business.hswidget.dialog.FutureTradeDialog;
import com.wellebex.business.utils.RiskUtils;
import com.wellebex.common.config.HsConfiguration;
import com.wellebex.common.utils.UserLogUtils;

class FutureChicangViewReverseClickListener implements View.OnClickListener {
    final FutureChicangView chicangView;

    FutureChicangViewReverseClickListener(FutureChicangView chicangView) {
        this.chicangView = chicangView;
    }

    @Override
    public void onClick(View view) {
        UserLogUtils.getInstance().recordClickSecondary("反手");
        // Read before the risk check, but used only for the dialog text.
        String priceMode = HsConfiguration.getInstance().getRuntimeConfig().getString("fanshou_price");
        if (RiskUtils.checkRisk()) {
            String message;
            if (!Boolean.valueOf(HsConfiguration.getInstance().getRuntimeConfig().getValue("trade_confirm"))) {
                // Both paths set orderCount to 2 just before submitReverseOrder, so each
                // submission starts from the same count.
                this.chicangView.orderCount = 2;
                if (FutureTradeDialog.getInstance() != null) {
                    FutureTradeDialog.getInstance().dismiss();
                }

                this.chicangView.submitReverseOrder();
            } else {
                message = "确定快捷反手？\n反手下单方式[" + priceMode + "]";
                FutureTradeDialog.getInstance().show(this.chicangView.context, 18, message);
                // setOnClickListener replaces any earlier listener, so repeated taps rebind the
                // confirm button rather than stacking handlers.
                FutureTradeDialog.getInstance().getConfirmButton().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View confirmView) {
                        FutureChicangViewReverseClickListener.this.chicangView.orderCount = 2;
                        FutureTradeDialog.getInstance().dismiss();
                        FutureChicangViewReverseClickListener.this.chicangView.submitReverseOrder();
                    }
                });
                FutureTradeDialog.getInstance().showDialog();
            }
        }

    }
}
