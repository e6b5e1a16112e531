package com.wellebex.trade.home.view;

import android.view.View;
import android.widget.AdapterView;

/**
 * Pick from the contract drop-down: the code picked becomes the field's tag and the contract is
 * loaded.
 */
class FutureTradeMiddleViewCodePickListener implements AdapterView.OnItemClickListener {
    final FutureTradeMiddleView middleView;

    FutureTradeMiddleViewCodePickListener(FutureTradeMiddleView middleView) {
        this.middleView = middleView;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        middleView.stockNameEdit.setTag(parent.getItemAtPosition(position).toString());
        middleView.stockSelected = true;
        middleView.validateStock();
    }
}
