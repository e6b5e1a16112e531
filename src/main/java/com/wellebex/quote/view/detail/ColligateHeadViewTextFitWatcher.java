package com.wellebex.quote.view.detail;

import android.text.Editable;
import android.text.TextWatcher;
import android.util.TypedValue;
import android.widget.TextView;

/**
 * Keeps a changing header value on one line: after each change the text size is brought down
 * from the view's first size until the text fits its width.
 */
class ColligateHeadViewTextFitWatcher implements TextWatcher {
    final ColligateHeadView headView;
    final TextView view;
    private final float baseSize;

    ColligateHeadViewTextFitWatcher(ColligateHeadView headView, TextView view) {
        this.headView = headView;
        this.view = view;
        this.baseSize = view.getTextSize();
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        int width = view.getWidth() - view.getPaddingLeft() - view.getPaddingRight();
        float size = baseSize;
        view.getPaint().setTextSize(size);
        while (width > 0 && size > 1 && view.getPaint().measureText(s.toString()) > width) {
            size--;
            view.getPaint().setTextSize(size);
        }
        view.setTextSize(TypedValue.COMPLEX_UNIT_PX, size);
    }
}
