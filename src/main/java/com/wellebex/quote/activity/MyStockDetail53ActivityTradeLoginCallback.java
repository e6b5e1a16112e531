/*
 * Callback for a trade login started for a given code. On success it passes that code to
 * activity.onTradeLoginSucceed, and errors are ignored.
 */
package com.wellebex.quote.activity;

import com.wellebex.common.inter.HsCommonCallBack;

class MyStockDetail53ActivityTradeLoginCallback implements HsCommonCallBack<String> {
    final MyStockDetail53Activity activity;
    final String code;

    MyStockDetail53ActivityTradeLoginCallback(MyStockDetail53Activity activity, String code) {
        this.activity = activity;
        this.code = code;
    }

    @Override
    public void onSuccess(String result) {
        // The code is the one captured when the callback was created, not anything read from the
        // result.
        activity.onTradeLoginSucceed(code);
    }

    @Override
    public void onError(String errorCode, String message) {
    }
}
