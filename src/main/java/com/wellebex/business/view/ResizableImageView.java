package com.wellebex.business.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * ImageView that keeps a fixed height/width ratio: by default the width is measured and the
 * height follows; with byHeight the height is measured and the width follows.
 */
public class ResizableImageView extends ImageView {

    private float ratio;
    private boolean byHeight;

    public ResizableImageView(Context context) {
        super(context);
    }

    public ResizableImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setImageWithRatio(int resId, float ratio, boolean byHeight) {
        this.ratio = ratio;
        this.byHeight = byHeight;
        setImageResource(resId);
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // super measures first; the ratio then overrides one side, without checking the parent's
        // limits again.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // A ratio of 0, as before setImageWithRatio, keeps plain ImageView measuring.
        if (ratio <= 0) {
            return;
        }
        if (byHeight) {
            int height = getMeasuredHeight();
            // Example: ratio 0.5 and height 200 give width 400.
            setMeasuredDimension((int) (height / ratio), height);
        } else {
            int width = getMeasuredWidth();
            // Example: ratio 0.5 and width 400 give height 200.
            setMeasuredDimension(width, (int) (width * ratio));
        }
    }
}
