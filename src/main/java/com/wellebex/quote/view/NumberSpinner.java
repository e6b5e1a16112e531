package com.wellebex.quote.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.wellebex.quote.interfaces.NumberSpinnerValueChangeListener;

/**
 * A labelled whole-number field with minus and plus buttons (1 to 999), used for the K-line
 * indicator periods; intervalKey names the runtime-config key the value belongs to.
 */
public class NumberSpinner extends LinearLayout {

    private static final int MIN_VALUE = 1;
    private static final int MAX_VALUE = 999;

    private TextView labelView;
    private TextView valueView;
    private int currentValue = MIN_VALUE;
    private String intervalKey;
    private NumberSpinnerValueChangeListener listener;

    public NumberSpinner(Context context) {
        this(context, null);
    }

    public NumberSpinner(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        labelView = new TextView(context);
        Button minus = new Button(context);
        minus.setText("-");
        valueView = new TextView(context);
        valueView.setGravity(Gravity.CENTER);
        // Room for about three characters, enough for 999.
        valueView.setMinEms(3);
        Button plus = new Button(context);
        plus.setText("+");
        addView(labelView);
        addView(minus);
        addView(valueView);
        addView(plus);
        minus.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                changeValue(currentValue - 1);
            }
        });
        plus.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                changeValue(currentValue + 1);
            }
        });
        // Shows the start value 1 until setCurrentValue is called.
        valueView.setText(String.valueOf(currentValue));
    }

    private void changeValue(int value) {
        // Steps outside 1..999 are ignored, so the buttons stop at the ends and the listener never
        // sees an out-of-range value. An unchanged value fires nothing.
        if (value < MIN_VALUE || value > MAX_VALUE || value == currentValue) {
            return;
        }
        int old = currentValue;
        // setCurrentValue neither checks the range nor notifies the listener. Only button clicks
        // go through these checks.
        setCurrentValue(value);
        if (listener != null) {
            // The listener gets the old value first, then the new one.
            listener.onValueChanged(this, old, value);
        }
    }

    public void setLabel(String label) {
        labelView.setText(label);
    }

    public void setLabelRes(int resId) {
        labelView.setText(resId);
    }

    public void setCurrentValue(int value) {
        currentValue = value;
        valueView.setText(String.valueOf(value));
    }

    public int getCurrentValue() {
        return currentValue;
    }

    public void setIntervalKey(String intervalKey) {
        this.intervalKey = intervalKey;
    }

    public String getIntervalKey() {
        return intervalKey;
    }

    public void setOnValueChangeListener(NumberSpinnerValueChangeListener listener) {
        this.listener = listener;
    }
}
