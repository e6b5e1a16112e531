package com.wellebex.business.hswidget.softkeyboard;

import android.view.View;

/**
 * Hide button of the watchlist keyboard.
 */
class MyStockSoftkeyboardHideListener implements View.OnClickListener {
    final MyStockSoftkeyboard keyboard;

    MyStockSoftkeyboardHideListener(MyStockSoftkeyboard keyboard) {
        this.keyboard = keyboard;
    }

    @Override
    public void onClick(View v) {
        keyboard.dismiss();
    }
}
