package com.wellebex.business.hswidget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * 轮播页码指示：一排圆点，当前页用选中色
 */
public class NoticeNum extends View {

    private int count;
    private int current;
    /**
     * ARGB defaults: opaque white for the current dot, white at about 40% alpha (0x66) for the
     * others.
     */
    private int selectedColor = 0xffffffff;
    private int normalColor = 0x66ffffff;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float radius;
    private final float gap;

    public NoticeNum(Context context) {
        this(context, null);
    }

    public NoticeNum(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = context.getResources().getDisplayMetrics().density;
        // Radius 3dp and gap 6dp. At density 2 each dot is 12 px wide and the gaps are 12 px.
        radius = 3 * density;
        gap = 6 * density;
    }

    public void setCount(int count) {
        this.count = count;
        requestLayout();
        invalidate();
    }

    /** Colour resource ids of the current dot and of the other dots. */
    public void setColors(int selectedColorRes, int normalColorRes) {
        selectedColor = getResources().getColor(selectedColorRes);
        normalColor = getResources().getColor(normalColorRes);
        invalidate();
    }

    /**
     * Only redraws, because the measured size depends on count alone.
     */
    public void setCurrent(int current) {
        this.current = current;
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Dots plus the gaps between them: count 5 at density 2 gives 5*12 + 4*12 = 108 px before
        // padding. Count 0 gives padding only.
        int width = (int) (count * radius * 2 + Math.max(0, count - 1) * gap) + getPaddingLeft() + getPaddingRight();
        int height = (int) (radius * 2) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float total = count * radius * 2 + Math.max(0, count - 1) * gap;
        // The row is centred on the view's width, and x starts at the centre of the first dot.
        float x = (getWidth() - total) / 2 + radius;
        float y = getHeight() / 2f;
        for (int i = 0; i < count; i++) {
            // A current outside 0..count-1 leaves every dot in the normal colour.
            paint.setColor(i == current ? selectedColor : normalColor);
            canvas.drawCircle(x, y, radius, paint);
            x += radius * 2 + gap;
        }
    }
}
