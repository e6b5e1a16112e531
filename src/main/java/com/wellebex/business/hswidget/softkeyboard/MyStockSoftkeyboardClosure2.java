package com.wellebex.business.hswidget.softkeyboard;

import android.view.View;

import java.util.Timer;

/**
 * "System keyboard" switch: closes this keyboard and brings up the system soft keyboard for the
 * target view a moment later.
 */
class MyStockSoftkeyboardClosure2 implements View.OnClickListener {
    final MyStockSoftkeyboard keyboard;

    MyStockSoftkeyboardClosure2(MyStockSoftkeyboard keyboard) {
        this.keyboard = keyboard;
    }

    @Override
    public void onClick(View v) {
        keyboard.dismiss();
        // The 200 ms delay lets the popup finish closing. Timer tasks run on the Timer's own
        // thread, not the UI thread.
        new Timer().schedule(new MyStockSoftkeyboardClosure2x1(this), 200L);
    }
}
