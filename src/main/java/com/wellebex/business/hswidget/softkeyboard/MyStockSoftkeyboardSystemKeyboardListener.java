package com.wellebex.business.hswidget.softkeyboard;

import android.view.View;

import java.util.Timer;

/**
 * "System keyboard" switch: closes this keyboard and brings up the system soft keyboard for the
 * target view a moment later.
 */
class MyStockSoftkeyboardSystemKeyboardListener implements View.OnClickListener {
    final MyStockSoftkeyboard keyboard;

    MyStockSoftkeyboardSystemKeyboardListener(MyStockSoftkeyboard keyboard) {
        this.keyboard = keyboard;
    }

    @Override
    public void onClick(View v) {
        keyboard.dismiss();
        new Timer().schedule(new MyStockSoftkeyboardShowSystemKeyboardTask(this), 200L);
    }
}
