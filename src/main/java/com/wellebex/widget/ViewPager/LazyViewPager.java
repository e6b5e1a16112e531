package com.wellebex.widget.ViewPager;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;

/**
 * ViewPager that keeps only the pages next to the current one alive, with its own page-change
 * listener type.
 */
public class LazyViewPager extends ViewPager {

    public interface OnPageChangeListener extends ViewPager.OnPageChangeListener {
    }

    public LazyViewPager(Context context) {
        super(context);
        // 1 is the smallest limit ViewPager accepts, so one page on each side of the current one
        // stays alive.
        setOffscreenPageLimit(1);
    }

    public LazyViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOffscreenPageLimit(1);
    }

    public void setOnPageChangeListener(OnPageChangeListener listener) {
        // This replaces every listener, including any added with addOnPageChangeListener.
        clearOnPageChangeListeners();
        addOnPageChangeListener(listener);
    }
}
