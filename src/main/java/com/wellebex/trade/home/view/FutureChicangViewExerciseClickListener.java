/*
 * Handles a tap on the option-exercise action, with pager "exercise" and route "4-1". It moves the
 * trade query to selectedIndex, reads the contract code and fills a new intent on the position
 * view. It then closes the middle dialog, forwards, and collapses the row at expandedIndex.
 */
package com.wellebex.trade.home.view;

import android.content.Intent;
import android.view.View;

import com.wellebex.common.utils.ForwardUtils;
import com.wellebex.common.utils.UserLogUtils;

class FutureChicangViewExerciseClickListener implements View.OnClickListener {
    final FutureChicangView chicangView;

    FutureChicangViewExerciseClickListener(FutureChicangView chicangView) {
        this.chicangView = chicangView;
    }

    @Override
    public void onClick(View view) {
        UserLogUtils.getInstance().recordClickSecondary("期权行权");
        this.chicangView.tradeQuery.setPosition(this.chicangView.selectedIndex);
        String contractCode = this.chicangView.tradeQuery.getString("contract_code");
        this.chicangView.intent = new Intent();
        this.chicangView.intent.putExtra("title", "期权行权");
        this.chicangView.intent.putExtra("pager", "exercise");
        this.chicangView.intent.putExtra("code", contractCode);
        this.chicangView.middleListener.dismissDialog();
        ForwardUtils.forward(this.chicangView.context, "4-1", this.chicangView.intent);
        this.chicangView.setRowExpanded(this.chicangView.expandedIndex, false);
    }
}
