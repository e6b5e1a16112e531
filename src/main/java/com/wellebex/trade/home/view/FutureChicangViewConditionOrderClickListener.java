/*
 * Handles a tap on the condition-order action, and only when the risk check passes. It reads the
 * selected row's contract code through the shared trade query and builds an intent whose URL comes
 * from Tool.getConditionUrl. It then closes the middle dialog and forwards to route "2-8-16". If
 * the check fails nothing happens, and in either case the expanded row is left as it is.
 */
package com.wellebex.trade.home.view;

import android.content.Intent;
import android.view.View;

import com.wellebex.business.utils.RiskUtils;
import com.wellebex.common.utils.ForwardUtils;
import com.wellebex.common.utils.Tool;
import com.wellebex.common.utils.UserLogUtils;

class FutureChicangViewConditionOrderClickListener implements View.OnClickListener {
    final FutureChicangView chicangView;

    FutureChicangViewConditionOrderClickListener(FutureChicangView chicangView) {
        this.chicangView = chicangView;
    }

    @Override
    public void onClick(View view) {
        UserLogUtils.getInstance().recordClickSecondary("条件单");
        if (RiskUtils.checkRisk()) {
            this.chicangView.tradeQuery.setPosition(this.chicangView.selectedIndex);
            String contractCode = this.chicangView.tradeQuery.getString("contract_code");
            this.chicangView.intent = new Intent();
            this.chicangView.intent.putExtra("title", "条件单");
            this.chicangView.intent.putExtra("URL", Tool.getConditionUrl(contractCode));
            // The "code" extra takes the view's selectedContract field; only the URL is built from
            // the contract code just read from the query.
            this.chicangView.intent.putExtra("code", this.chicangView.selectedContract);
            this.chicangView.middleListener.dismissDialog();
            ForwardUtils.forward(this.chicangView.context, "2-8-16", this.chicangView.intent);
        }

    }
}
