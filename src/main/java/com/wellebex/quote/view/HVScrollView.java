package com.wellebex.quote.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.HorizontalScrollView;

import com.wellebex.quote.page.OptionMarketPage;

/**
 * A horizontal scroll row of the option T-quote board. The row the user scrolls tells its market
 * page, which moves the other rows with it (rows of the right side mirrored).
 */
public class HVScrollView extends HorizontalScrollView {

    /**
     * TOUCH_SCROLL while a finger moves the row, FLING from release until the position stops
     * changing, then IDLE.
     */
    public enum ScrollType {
        IDLE, TOUCH_SCROLL, FLING
    }

    private OptionMarketPage marketPage;
    private ScrollType scrollType = ScrollType.IDLE;

    public HVScrollView(Context context) {
        super(context);
    }

    public HVScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setMarketPage(OptionMarketPage marketPage) {
        this.marketPage = marketPage;
    }

    public ScrollType getScrollType() {
        return scrollType;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                // This row leads the others until another row is touched.
                OptionMarketPage.syncingScrollView = this;
                // Touching a row in rightScrollViews sets isForward false, so the page mirrors the
                // movement for the other rows.
                OptionMarketPage.isForward = !OptionMarketPage.rightScrollViews.contains(this);
                scrollType = ScrollType.TOUCH_SCROLL;
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                scrollType = ScrollType.FLING;
                break;
            default:
                break;
        }
        return super.onTouchEvent(ev);
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        // A fling counts as over once a callback reports no horizontal movement.
        if (scrollType == ScrollType.FLING && l == oldl) {
            scrollType = ScrollType.IDLE;
        }
        // Only the leading row forwards its scroll. Rows moved by the page also get this callback
        // and must not send it back.
        if (marketPage != null && OptionMarketPage.syncingScrollView == this) {
            marketPage.onScrollChanged(l, t, oldl, oldt);
        }
    }
}
