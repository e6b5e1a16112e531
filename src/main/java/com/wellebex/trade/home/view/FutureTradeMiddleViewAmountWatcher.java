package com.wellebex.trade.home.view;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

import com.wellebex.common.config.HsConfiguration;
import com.wellebex.common.model.CodeMessage;
import com.wellebex.common.utils.ShPrefSetUtils;

/**
 * Amount field watcher: remembers a non-zero amount for the contract's product, which setCodeText
 * offers again the next time a contract of that product is chosen.
 */
class FutureTradeMiddleViewAmountWatcher implements TextWatcher {
    final FutureTradeMiddleView middleView;

    FutureTradeMiddleViewAmountWatcher(FutureTradeMiddleView middleView) {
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
        if (middleView.currentStock == null || TextUtils.isEmpty(amount) || !TextUtils.isDigitsOnly(amount)
                || amount.replace("0", "").isEmpty()) {
            return;
        }
        CodeMessage message = HsConfiguration.getInstance().getCodeMessages()
                .get(middleView.currentStock.getCode().toUpperCase());
        if (message != null) {
            ShPrefSetUtils.getInstance(middleView.appContext)
                    .putString(message.getExtra() + message.getNote(), amount);
        }
    }
}
