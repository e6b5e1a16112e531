/*
 * Runs when the draw-line popup closes, putting the drawing and trading state back to idle so the
 * next time the popup opens it starts clean.
 */
package com.wellebex.quote.activity;

import android.widget.PopupWindow;

import com.wellebex.business.utils.DrawLineTradeUtils;

class MyStockDetail53ActivityDrawLineLayoutDismissListener implements PopupWindow.OnDismissListener {
    final MyStockDetail53Activity activity;

    MyStockDetail53ActivityDrawLineLayoutDismissListener(MyStockDetail53Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onDismiss() {
        // Unchecks the draw-buy box so it does not stay checked after its popup is gone.
        activity.draw_buy_box.setChecked(false);
        // The draw-line helper is reached through the adapter's fenshi view, so the reset and the
        // follow-up query are skipped while either one is missing.
        if (activity.adapter != null && activity.adapter.getFenshiView() != null) {
            activity.adapter.getFenshiView().getDrawLineTradeHelper().setDrawingLine(false);
            activity.adapter.getFenshiView().getDrawLineTradeHelper().setTradeEnabled(false);
            activity.adapter.getFenshiView().getDrawLineTradeHelper().resetTrade();
            // Queries the no-trigger conditions again once drawing and trading are off and the
            // trade has been reset.
            DrawLineTradeUtils.queryNoTriggerCondition();
        }
    }
}
