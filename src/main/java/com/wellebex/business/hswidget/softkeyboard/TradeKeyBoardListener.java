package com.wellebex.business.hswidget.softkeyboard;

import android.widget.EditText;

/**
 * Host of the keyboard on the futures order screen: its price and code fields, the contract, whether
 * the quick-order style is on, and calls when the keyboard shows, takes input or is confirmed.
 */
public interface TradeKeyBoardListener {
    default EditText getPriceEdit() {
        return null;
    }

    /**
     * Defaults to the stock name, for hosts that have no separate code.
     */
    default String getStockCode() {
        return getStockName();
    }

    default boolean isQuickMode() {
        return false;
    }

    /**
     * Forwards to onInputChanged unless overridden. onInputChanged itself has no default and must
     * be implemented.
     */
    default void onInput() {
        onInputChanged();
    }

    void onInputChanged();

    void onShowChanged(boolean shown);

    void onInputConfirmed();

    void onCancel();

    String getStockName();

    String[] getOrderParams();

    boolean isTradeMode();

    EditText getCodeEditText();
}
