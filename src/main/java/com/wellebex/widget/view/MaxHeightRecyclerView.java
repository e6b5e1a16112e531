/*
 * A RecyclerView whose height can be capped by a maxHeight XML attribute. The value is read once
 * in the attribute-taking constructors and applied on every measure pass. The one-argument
 * constructor reads nothing, so maxHeight stays 0 and the height is not capped.
 */
package com.wellebex.widget.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

import com.wellebex.widget.R;

public class MaxHeightRecyclerView extends RecyclerView {

    private int maxHeight;

    public MaxHeightRecyclerView(final Context context) {
        super(context);
    }

    public MaxHeightRecyclerView(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        readAttributes(context, attrs);
    }

    public MaxHeightRecyclerView(final Context context, final AttributeSet attrs, final int defStyle) {
        super(context, attrs, defStyle);
        readAttributes(context, attrs);
    }

    private void readAttributes(final Context context, final AttributeSet attrs) {
        final TypedArray attributes = context.obtainStyledAttributes(attrs, R.styleable.MaxHeightRecyclerView);
        // The current value, 0, is the default. match_parent and wrap_content come back as -1 and
        // -2, which the > 0 check in onMeasure treats as no cap.
        maxHeight = attributes.getLayoutDimension(R.styleable.MaxHeightRecyclerView_maxHeight, maxHeight);
        // The TypedArray must not be read after recycle.
        attributes.recycle();
    }

    @Override
    protected void onMeasure(final int widthMeasureSpec, final int heightMeasureSpec) {
        int newHeightMeasureSpec = heightMeasureSpec;
        if (maxHeight > 0) {
            // The parent's spec is replaced, not combined with the cap. With maxHeight 300 and a
            // parent offering EXACTLY 800, the list measures AT_MOST 300. A parent limit of 200
            // would also become AT_MOST 300.
            newHeightMeasureSpec = MeasureSpec.makeMeasureSpec(maxHeight, MeasureSpec.AT_MOST);
        }
        super.onMeasure(widthMeasureSpec, newHeightMeasureSpec);
    }
}
