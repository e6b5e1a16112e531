package com.wellebex.quote.view.detail;

import android.content.Context;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * One row of the tick list: time (the quote server's HHMMSS, shown as HH:mm), price coloured
 * against the previous close, volume and open/close text coloured by the trade side.
 */
public class ColligateMingxiItem extends LinearLayout {

    private TextView timeView;
    private TextView priceView;
    private TextView volumeView;
    private TextView chiCangView;

    public ColligateMingxiItem(Context context) {
        super(context);
        setOrientation(HORIZONTAL);
        timeView = addColumn(context);
        priceView = addColumn(context);
        volumeView = addColumn(context);
        chiCangView = addColumn(context);
    }

    private TextView addColumn(Context context) {
        TextView tv = new TextView(context);
        tv.setGravity(Gravity.CENTER);
        tv.setSingleLine();
        // Zero width with equal weights gives the four columns the same width whatever their text.
        addView(tv, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        return tv;
    }

    public void setData(int time, int direction, String price, String volume, int color, String chiCang, int preCloseColor) {
        // HHMMSS integer: 93015 gives 9 and 30, shown as "09:30". Seconds are dropped.
        timeView.setText(String.format("%02d:%02d", time / 10000, time / 100 % 100));
        priceView.setText(price);
        // Price takes the previous-close colour; volume and open/close text share the trade-side
        // colour.
        priceView.setTextColor(preCloseColor);
        volumeView.setText(volume);
        volumeView.setTextColor(color);
        chiCangView.setText(chiCang);
        chiCangView.setTextColor(color);
    }
}
