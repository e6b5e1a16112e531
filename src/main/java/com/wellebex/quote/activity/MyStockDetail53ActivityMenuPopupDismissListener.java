/*
 * Unchecks more_btn when the menu popup closes, so the button stays in step with the popup however
 * it was dismissed.
 */
package com.wellebex.quote.activity;

import android.widget.PopupWindow;

class MyStockDetail53ActivityMenuPopupDismissListener implements PopupWindow.OnDismissListener {
    final MyStockDetail53Activity activity;

    MyStockDetail53ActivityMenuPopupDismissListener(MyStockDetail53Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onDismiss() {
        activity.more_btn.setChecked(false);
    }
}
