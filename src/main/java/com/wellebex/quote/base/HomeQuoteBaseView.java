/*
 * Abstract base for home quote linear layouts: subclasses must implement view setup, refresh and
 * data loading, while the title, show and hide hooks default to doing nothing. The enabled and
 * selected fields are plain flags with no behaviour in this class.
 */
package com.wellebex.quote.base;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public abstract class HomeQuoteBaseView extends LinearLayout {
    protected boolean enabled = true;
    public boolean selected = false;

    public HomeQuoteBaseView(Context context) {
        super(context);
    }

    public HomeQuoteBaseView(Context context, AttributeSet attrs) {
        // The attrs and style arguments are passed to the superclass, so XML attributes are
        // applied.
        super(context, attrs);
    }

    public HomeQuoteBaseView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public abstract void initView();

    public abstract void refreshView();

    public abstract void loadData();

    public void setTitle(String title) {
    }

    public void onShow() {
    }

    public void onHide() {
    }
}
