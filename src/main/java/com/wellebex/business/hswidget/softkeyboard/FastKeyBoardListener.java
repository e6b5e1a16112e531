package com.wellebex.business.hswidget.softkeyboard;

import android.widget.EditText;

/**
 * Host of the keyboard in the quick buy/sell panels: names the field the keys type into.
 */
public interface FastKeyBoardListener {
    EditText getTargetEdit();
}
