package com.wellebex.trade.home.view;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

import com.wellebex.common.config.HsConfiguration;
import com.wellebex.common.model.CodeMessage;
import com.wellebex.common.utils.ShPrefSetUtils;

/**
 * Amount field watcher: remembers the amount typed for the current contract's product, which
 * setDefaultAmount offers again the next time a contract of that product is chosen.
 */
class TraditionFutureTradeMiddleViewAmountWatcher implements TextWatcher {
    final TraditionFutureTradeMiddleView middleView;

    TraditionFutureTradeMiddleViewAmountWatcher(TraditionFutureTradeMiddleView middleView) {
        this.middleView = middleView;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable editable) {
        String amount = editable.toString().trim();
        if (this.middleView.stock == null || TextUtils.isEmpty(amount) || !TextUtils.isDigitsOnly(amount)
                || amount.replace("0", "").isEmpty()) {
            return;
        }
        CodeMessage codeMessage = HsConfiguration.getInstance().getCodeMessages()
                .get(this.middleView.stock.getCode().toUpperCase());
        if (codeMessage != null) {
            ShPrefSetUtils.getInstance(this.middleView.context)
                    .putString(codeMessage.getProductMarket() + codeMessage.getProdCode(), amount);
        }
    }
}
