package com.wellebex.business.hswidget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;

/**
 * GridView that is as tall as all its rows, so it can sit inside a scrolling or paged parent
 * (menu grids, the watchlist keyboard).
 */
public class NineCaseGridView extends GridView {

    public NineCaseGridView(Context context) {
        super(context);
    }

    public NineCaseGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NineCaseGridView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Integer.MAX_VALUE >> 2 still fits a MeasureSpec's size bits; AT_MOST that large lets the
        // grid measure all its rows instead of a scrolling window.
        int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
        super.onMeasure(widthMeasureSpec, expandSpec);
    }
}
