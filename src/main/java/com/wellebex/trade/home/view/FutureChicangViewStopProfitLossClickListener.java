/*
 * Handles a tap on the stop-profit/stop-loss action. After the risk check, it reads the selected
 * row's contract code through the shared trade query and takes a direction from the view's
 * entrustBs text. It builds the page URL with Tool.getStopUrl, closes the middle dialog and
 * forwards to route "2-8-17". The expanded row is collapsed whether or not the risk check passed.
 */
package com.wellebex.trade.home.view;

import android.content.Intent;
import android.view.View;

import com.wellebex.business.utils.RiskUtils;
import com.wellebex.common.utils.ForwardUtils;
import com.wellebex.common.utils.Tool;
import com.wellebex.common.utils.UserLogUtils;

class FutureChicangViewStopProfitLossClickListener implements View.OnClickListener {
    final FutureChicangView chicangView;

    FutureChicangViewStopProfitLossClickListener(FutureChicangView chicangView) {
        this.chicangView = chicangView;
    }

    @Override
    public void onClick(View view) {
        UserLogUtils.getInstance().recordClickSecondary("止盈止损");
        if (RiskUtils.checkRisk()) {
            this.chicangView.tradeQuery.setPosition(this.chicangView.selectedIndex);
            String contractCode = this.chicangView.tradeQuery.getString("contract_code");
            this.chicangView.intent = new Intent();
            this.chicangView.intent.putExtra("title", "止盈止损");
            // The direction is "1" when entrustBs contains 买 or 多, and "2" for any other text,
            // including text with neither character.
            String direction = "2";
            if (this.chicangView.entrustBs.indexOf("买") != -1 || this.chicangView.entrustBs.indexOf("多") != -1) {
                direction = "1";
            }

            this.chicangView.intent.putExtra("URL", Tool.getStopUrl(contractCode, direction));
            this.chicangView.intent.putExtra("code", this.chicangView.selectedContract);
            this.chicangView.middleListener.dismissDialog();
            ForwardUtils.forward(this.chicangView.context, "2-8-17", this.chicangView.intent);
        }

        this.chicangView.setRowExpanded(this.chicangView.expandedIndex, false);
    }
}
