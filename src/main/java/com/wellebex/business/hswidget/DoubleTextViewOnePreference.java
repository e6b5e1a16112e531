package com.wellebex.business.hswidget;

import android.content.Context;
import android.util.AttributeSet;

/**
 * 单个数值文字的设置项
 */
public class DoubleTextViewOnePreference extends DoubleTextViewPreference {

    /**
     * Behaves exactly like DoubleTextViewPreference: setValueText still writes the value into the
     * summary line.
     */
    public DoubleTextViewOnePreference(Context context) {
        super(context);
    }

    public DoubleTextViewOnePreference(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DoubleTextViewOnePreference(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
