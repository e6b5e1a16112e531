/*
 * Handles a tap on the abandon-exercise action of the selected position row. It reads the row's
 * contract code through the view's shared trade query and builds a new intent on the position
 * view. It then closes the middle dialog, forwards to route "4-2" and collapses the expanded row.
 */
package com.wellebex.trade.home.view;

import android.content.Intent;
import android.view.View;

import com.wellebex.common.utils.ForwardUtils;
import com.wellebex.common.utils.UserLogUtils;

class FutureChicangViewAbandonExerciseClickListener implements View.OnClickListener {
    final FutureChicangView chicangView;

    FutureChicangViewAbandonExerciseClickListener(FutureChicangView chicangView) {
        this.chicangView = chicangView;
    }

    @Override
    public void onClick(View view) {
        UserLogUtils.getInstance().recordClickSecondary("放弃行权");
        // getString reads from the row the query is positioned on, so the cursor has to be moved
        // to selectedIndex first.
        this.chicangView.tradeQuery.setPosition(this.chicangView.selectedIndex);
        String contractCode = this.chicangView.tradeQuery.getString("contract_code");
        this.chicangView.intent = new Intent();
        this.chicangView.intent.putExtra("title", "放弃行权");
        this.chicangView.intent.putExtra("pager", "abandon");
        this.chicangView.intent.putExtra("code", contractCode);
        this.chicangView.middleListener.dismissDialog();
        ForwardUtils.forward(this.chicangView.context, "4-2", this.chicangView.intent);
        this.chicangView.setRowExpanded(this.chicangView.expandedIndex, false);
    }
}
