package com.wellebex.quote.utils;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.wellebex.quote.R;

/**
 * One-pixel divider between the rows of a quote list. A vertical list gets a line below each row,
 * inset by startInset/endInset dp at its left and right; a horizontal list gets a line right of
 * each item, inset at its top and bottom.
 */
public class QuoteViewDecoration extends RecyclerView.ItemDecoration {
    private final Paint paint = new Paint();
    private final int orientation;
    private final int startInset;
    private final int endInset;

    public QuoteViewDecoration(Context context) {
        this(context, LinearLayoutManager.VERTICAL, 0, 0);
    }

    public QuoteViewDecoration(Context context, int orientation, int startInsetDp, int endInsetDp) {
        float density = context.getResources().getDisplayMetrics().density;
        this.orientation = orientation;
        // dp to px rounded to nearest: 5 dp at density 1.5 is 7.5, plus 0.5 gives 8.
        this.startInset = (int) (startInsetDp * density + 0.5f);
        this.endInset = (int) (endInsetDp * density + 0.5f);
        paint.setColor(context.getResources().getColor(R.color._f0f0f0));
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        if (orientation == LinearLayoutManager.VERTICAL) {
            // Reserves a one-pixel strip below each row, or right of each item when horizontal.
            // onDraw paints exactly that strip, so both must keep the same thickness.
            outRect.set(0, 0, 0, 1);
        } else {
            outRect.set(0, 0, 1, 0);
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        // Only attached children get a line, so lines follow the rows on screen.
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            if (orientation == LinearLayoutManager.VERTICAL) {
                int top = child.getBottom();
                // The line runs across the list minus its padding and the insets, starting at the
                // child's bottom edge.
                c.drawRect(parent.getPaddingLeft() + startInset, top,
                        parent.getWidth() - parent.getPaddingRight() - endInset, top + 1, paint);
            } else {
                int left = child.getRight();
                c.drawRect(left, parent.getPaddingTop() + startInset, left + 1,
                        parent.getHeight() - parent.getPaddingBottom() - endInset, paint);
            }
        }
    }
}
