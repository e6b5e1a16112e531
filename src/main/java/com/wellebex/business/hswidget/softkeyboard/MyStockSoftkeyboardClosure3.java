package com.wellebex.business.hswidget.softkeyboard;

import android.view.View;

/**
 * Hide button of the watchlist keyboard.
 */
class MyStockSoftkeyboardClosure3 implements View.OnClickListener {
    final MyStockSoftkeyboard keyboard;

    MyStockSoftkeyboardClosure3(MyStockSoftkeyboard keyboard) {
        this.keyboard = keyboard;
    }

    @Override
    public void onClick(View v) {
        // Only closes the keyboard; the target field's text is not touched.
        keyboard.dismiss();
    }
}
