package com.wellebex.trade.home.view;

import android.widget.CompoundButton;

import com.wellebex.trade.R;

/**
 * Hedge box: checked is speculation (投机), unchecked is hedging (套保).
 */
class FutureTradeMiddleViewHedgeCheckListener implements CompoundButton.OnCheckedChangeListener {
    final FutureTradeMiddleView middleView;

    FutureTradeMiddleViewHedgeCheckListener(FutureTradeMiddleView middleView) {
        this.middleView = middleView;
    }

    @Override
    public void onCheckedChanged(CompoundButton button, boolean isChecked) {
        middleView.hedgeCheckBox.setText(middleView.getContext().getResources().getText(
                isChecked ? R.string.touji_label : R.string.taobao_label));
    }
}
