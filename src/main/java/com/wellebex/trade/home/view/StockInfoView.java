package com.wellebex.trade.home.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import com.wellebex.common.model.Stock;

/**
 * One-line strip above the classic order panel with the chosen contract's name and code; it is
 * hidden while the trade keyboard is up.
 */
public class StockInfoView extends TextView {

    public StockInfoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setStock(Stock stock) {
        // A null stock shows an empty line. Otherwise the line is the name, a space, then the
        // code.
        setText(stock == null ? "" : stock.getStockName() + " " + stock.getCode());
    }

    public void reset() {
        setText("");
    }

    public void onKeyBoardChanged(boolean shown) {
        // GONE frees the line's space while the keyboard is up, and the strip comes back when the
        // keyboard closes.
        setVisibility(shown ? GONE : VISIBLE);
    }
}
