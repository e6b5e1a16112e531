package com.wellebex.business.hswidget;

import android.content.Context;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.TextView;

/**
 * 单行文字放不下时自动缩小字号，最小不低于 minTextSize（像素）
 */
public class AutofitTextView extends TextView {

    private float maxTextSize;
    private float minTextSize;
    private final TextPaint measurePaint = new TextPaint();

    public AutofitTextView(Context context) {
        this(context, null);
    }

    public AutofitTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The starting size is the largest the fitting may use. The minimum defaults to half of
        // it, for example 32px gives 16px.
        maxTextSize = getTextSize();
        minTextSize = maxTextSize / 2;
        setSingleLine();
    }

    public void setMinTextSize(float minTextSize) {
        this.minTextSize = minTextSize;
        refitText(getText(), getWidth());
    }

    @Override
    public void setTextSize(int unit, float size) {
        super.setTextSize(unit, size);
        // A size set by the caller becomes the new maximum. refitText calls super.setTextSize, so
        // fitting never changes the maximum.
        maxTextSize = getTextSize();
    }

    @Override
    protected void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter);
        refitText(text, getWidth());
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Only the width affects fitting a single line.
        if (w != oldw) {
            refitText(getText(), w);
        }
    }

    private void refitText(CharSequence text, int width) {
        int available = width - getPaddingLeft() - getPaddingRight();
        // While TextView's constructor sets the text, the width and maxTextSize are still 0. This
        // check returns before measurePaint, which is still null then, is used.
        if (available <= 0 || text == null || maxTextSize <= 0) {
            return;
        }
        // Measures with a copy of the paint, so the view's own paint is not changed while sizes
        // are tried.
        measurePaint.set(getPaint());
        float size = maxTextSize;
        measurePaint.setTextSize(size);
        while (size > minTextSize && measurePaint.measureText(text, 0, text.length()) > available) {
            // Steps down 1px at a time and never goes below minTextSize. Text still too wide at
            // the minimum stays at the minimum.
            size = Math.max(minTextSize, size - 1);
            measurePaint.setTextSize(size);
        }
        // Pixels, because both limits come from getTextSize, which returns pixels.
        super.setTextSize(TypedValue.COMPLEX_UNIT_PX, size);
    }
}
