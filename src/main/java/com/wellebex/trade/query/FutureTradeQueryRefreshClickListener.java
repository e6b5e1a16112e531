/*
 * Handles the refresh button: passes 200L to FutureTradeQuery.startRefresh, then calls
 * loadHoldContracts.
 */
package com.wellebex.trade.query;

import android.view.View;

/**
 * 查询 -期货 -刷新按钮点击
 */
class FutureTradeQueryRefreshClickListener implements View.OnClickListener {
    final FutureTradeQuery query;

    FutureTradeQueryRefreshClickListener(FutureTradeQuery query) {
        super();
        this.query = query;
    }

    @Override
    public void onClick(View v) {
        FutureTradeQuery.startRefresh(query, 200L);
        query.loadHoldContracts();
    }
}
