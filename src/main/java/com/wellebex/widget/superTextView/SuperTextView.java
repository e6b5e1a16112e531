package com.wellebex.widget.superTextView;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * 带左侧图标的文字行
 */
public class SuperTextView extends TextView {

    public SuperTextView(Context context) {
        super(context);
    }

    public SuperTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Replaces all compound drawables: the icon goes on the left and the others are cleared. 0
     * removes the icon.
     */
    public void setIconResource(int resId) {
        setCompoundDrawablesWithIntrinsicBounds(resId, 0, 0, 0);
    }
}
