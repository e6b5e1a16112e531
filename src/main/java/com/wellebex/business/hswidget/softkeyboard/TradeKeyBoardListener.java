package com.wellebex.business.hswidget.softkeyboard;

import android.widget.EditText;

/**
 * Host of the keyboard on the futures order screen: its price field, the contract code, whether
 * the quick-order style is on, and a call after each key typed into the price.
 */
public interface TradeKeyBoardListener {
    EditText getPriceEdit();

    String getStockCode();

    boolean isQuickMode();

    void onInput();
}
