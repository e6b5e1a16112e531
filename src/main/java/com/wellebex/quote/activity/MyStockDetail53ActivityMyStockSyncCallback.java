/*
 * Callback for a my-stock sync call on MyStockDetail53Activity. Both success and error are
 * ignored, so the result never changes the screen.
 */
package com.wellebex.quote.activity;

import com.wellebex.common.inter.HsCommonCallBack;

class MyStockDetail53ActivityMyStockSyncCallback implements HsCommonCallBack<String> {
    final MyStockDetail53Activity activity;

    MyStockDetail53ActivityMyStockSyncCallback(MyStockDetail53Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String result) {
    }

    @Override
    public void onError(String code, String message) {
    }
}
