/*
 * A FrameLayout that places four children it finds by resource ids taken from XML attributes. The
 * ids are read at construction, turned into views on attach, and used in onLayout, so that order
 * is required. The content view fills the whole layout, and the optional center view is centered
 * horizontally with its top OPERATE_HEIGHT pixels above the bottom. The left-down and right-up
 * views sit at their side margins. Their top is also OPERATE_HEIGHT above the bottom, except when
 * the content is display_image_view, where they instead end 50 pixels above the bottom.
 */
package com.wellebex.imageacquisition.mutilimagechoose.customcamera;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import com.wellebex.imageacquisition.R;

public class GmuCameraLayout extends FrameLayout {
    private int contentViewId;

    private int centerViewId;

    private int leftDownViewId;

    private int rightUpViewId;

    private View contentView;

    private View centerView;

    private View leftDownView;

    private View rightUpView;

    private Paint paint;

    public GmuCameraLayout(Context context) {
        super(context);
        // Clearing the will-not-draw flag lets onDraw run for this ViewGroup. The paint is a
        // translucent black fill with alpha 83 of 255.
        setWillNotDraw(false);
        paint = new Paint();
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.argb(83, 0, 0, 0));
    }

    public GmuCameraLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
        paint = new Paint();
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.argb(83, 0, 0, 0));
        parseAttrs(attrs);
    }

    public GmuCameraLayout(Context context, AttributeSet attrs,
                         int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setWillNotDraw(false);
        paint = new Paint();
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.argb(83, 0, 0, 0));
        parseAttrs(attrs);
    }

    /**
     * An attribute that is not set yields -1. Recycling in finally releases the TypedArray even if
     * a read throws.
     */
    private void parseAttrs(AttributeSet attrs) {
        TypedArray a = getContext().getTheme().obtainStyledAttributes(
                attrs, R.styleable.hlig_GmuCameraLayout, 0, 0);
        try {
            contentViewId = a.getResourceId(R.styleable.hlig_GmuCameraLayout_contentView, -1);
            centerViewId = a.getResourceId(R.styleable.hlig_GmuCameraLayout_centerView, -1);
            leftDownViewId = a.getResourceId(R.styleable.hlig_GmuCameraLayout_leftDownView, -1);
            rightUpViewId = a.getResourceId(R.styleable.hlig_GmuCameraLayout_rightUpView, -1);
        } finally {
            a.recycle();
        }
    }

    /**
     * Only the center view is guarded by -1. The other three views are used in onLayout without a
     * null check, so their ids must resolve to children.
     */
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        contentView = findViewById(contentViewId);
        if (centerViewId != -1) {
            centerView = findViewById(centerViewId);
        }
        leftDownView = findViewById(leftDownViewId);
        rightUpView = findViewById(rightUpViewId);
    }

    /**
     * The passed bounds are ignored and reused as scratch variables. Every position is computed in
     * local coordinates from this layout's own width and height.
     */
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        int width = this.getWidth();
        int height = this.getHeight();
        // the side views are aligned to this layout's own bottom edge, in local coordinates
        final int layoutBottom = height;
        // This cast works because FrameLayout.LayoutParams extends MarginLayoutParams.
        MarginLayoutParams leftDownLayoutParams = (MarginLayoutParams) leftDownView.getLayoutParams();
        MarginLayoutParams rightUpLayoutParams = (MarginLayoutParams) rightUpView.getLayoutParams();

        contentView.layout(0, 0, width, height);

        if (centerView != null) {
            // For example, width 1080, height 1920 and a measured width of 200 give left 440 and
            // top 1620.
            left = (width - centerView.getMeasuredWidth()) / 2;
            top = height - GmuCameraConstants.OPERATE_HEIGHT;
            right = left + centerView.getMeasuredWidth();
            bottom = top + centerView.getMeasuredHeight();
            centerView.layout(left, top, right, bottom);
        }

        // left down
        left = leftDownLayoutParams.leftMargin;
        if (contentViewId == R.id.display_image_view) {
            // With height 1920 and a view height of 100, top is 1770 and bottom is 1870.
            top = layoutBottom - 50 - leftDownView.getMeasuredHeight();
        } else {
            top = height - GmuCameraConstants.OPERATE_HEIGHT;
        }
        right = left + leftDownView.getMeasuredWidth();
        bottom = top + leftDownView.getMeasuredHeight();
        leftDownView.layout(left, top, right, bottom);

        // right up
        right = width - rightUpLayoutParams.rightMargin;
        // With width 1080, rightMargin 30 and a view width of 120, right is 1050 and left is 930.
        left = right - rightUpView.getMeasuredWidth();

        if (contentViewId == R.id.display_image_view) {
            top = layoutBottom - 50 - rightUpView.getMeasuredHeight();
        } else {
            top = height - GmuCameraConstants.OPERATE_HEIGHT;
        }
        bottom = top + rightUpView.getMeasuredHeight();
        rightUpView.layout(left, top, right, bottom);
    }

    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
    }
}
