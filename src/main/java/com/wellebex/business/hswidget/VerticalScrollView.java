package com.wellebex.business.hswidget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

/**
 * 可监听滚动位置与越界滚动的 ScrollView
 */
public class VerticalScrollView extends ScrollView {

    /**
     * l and t are the new horizontal and vertical scroll positions; oldl and oldt are the previous
     * ones.
     */
    public interface ScrollViewListener {
        void onScrollChanged(VerticalScrollView scrollView, int l, int t, int oldl, int oldt);

        /** overscrollDirection: "top" or "bottom" */
        void onOverScrolled(VerticalScrollView view, String overscrollDirection);
    }

    public interface OnScrollChanged {
        void onScrollChanged(int l, int t, int oldl, int oldt);
    }

    private ScrollViewListener scrollViewListener;
    private OnScrollChanged onScrollChanged;

    public VerticalScrollView(Context context) {
        super(context);
    }

    public VerticalScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setScrollViewListener(ScrollViewListener listener) {
        this.scrollViewListener = listener;
    }

    public void setOnScrollChanged(OnScrollChanged listener) {
        this.onScrollChanged = listener;
    }

    /**
     * Both listeners get every change after ScrollView has updated its position. Either may be
     * null, and both may be set at once.
     */
    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (scrollViewListener != null) {
            scrollViewListener.onScrollChanged(this, l, t, oldl, oldt);
        }
        if (onScrollChanged != null) {
            onScrollChanged.onScrollChanged(l, t, oldl, oldt);
        }
    }

    @Override
    protected void onOverScrolled(int scrollX, int scrollY, boolean clampedX, boolean clampedY) {
        super.onOverScrolled(scrollX, scrollY, clampedX, clampedY);
        // Only vertical clamping is reported. scrollY of 0 or less counts as the top; anything
        // else counts as the bottom.
        if (clampedY && scrollViewListener != null) {
            scrollViewListener.onOverScrolled(this, scrollY <= 0 ? "top" : "bottom");
        }
    }
}
