/*
 * Handles a message whose obj names a K-line type: it resolves that name with indicatorIdOf, saves
 * the result under key_kline_type and resets the view to that cycle.
 */
package com.wellebex.quote.kline;

import android.os.Handler;
import android.os.Message;

import com.wellebex.common.config.HsConfiguration;

class KlineViewKlineTypeHandler extends Handler {

    final KlineView view;

    KlineViewKlineTypeHandler(KlineView view) {
        this.view = view;
    }

    @Override
    public void handleMessage(Message message) {
        // message.obj must be non-null, because toString is called on it.
        int klineType = view.indicatorIdOf(message.obj.toString());
        HsConfiguration.getInstance().getRuntimeConfig().setConfig("key_kline_type", String.valueOf(klineType));
        view.setCycleAndReset(klineType);
        super.handleMessage(message);
    }
}
