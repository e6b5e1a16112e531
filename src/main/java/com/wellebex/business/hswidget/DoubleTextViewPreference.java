package com.wellebex.business.hswidget;

import android.content.Context;
import android.preference.Preference;
import android.util.AttributeSet;

/**
 * 标题 + 数值文字两行的设置项，数值文字显示在摘要处
 */
public class DoubleTextViewPreference extends Preference {

    public DoubleTextViewPreference(Context context) {
        super(context);
    }

    public DoubleTextViewPreference(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DoubleTextViewPreference(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * The value text is the summary, so setSummary and setValueText overwrite each other on the
     * same line.
     */
    public void setValueText(CharSequence valueText) {
        setSummary(valueText);
    }
}
