package com.wellebex.gmubase.widget.pullrefresh;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * Pull-to-refresh container: pulling its content down (while the listener says the content is
 * scrolled to its top) shows a header; letting go past the threshold starts a refresh, which
 * the listener runs and ends with stopRefresh().
 */
public class XPullRefreshView extends FrameLayout {

    public interface IXScrollViewListener {
        void onRefresh();

        void onLoadMore();

        void onStopRefresh();

        void onStopLoadMore();

        /** true while the content is at its top, so a pull down means refresh. */
        Boolean computeScrollVerticalDistance();
    }

    /**
     * Finger travel is divided by this, so a 90 px drag grows the header by 50 px.
     */
    private static final float OFFSET_RADIO = 1.8f;

    private final TextView mHeader;
    private IXScrollViewListener mListener;
    private boolean mPullRefreshEnable = true;
    private boolean mPullLoadEnable = false;
    private boolean mAutoLoadEnable = false;
    private boolean mRefreshing = false;
    private float mLastY = -1;
    private int mPullHeight = 0;
    private final int mThreshold;
    private String mNormalText = "下拉刷新";
    private String mReadyText = "松开刷新";
    private String mRefreshingText = "正在刷新...";
    private String mRefreshTime;

    public XPullRefreshView(Context context) {
        this(context, null);
    }

    public XPullRefreshView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The release threshold is 60 dp in pixels; at density 2.0 that is 120 px.
        mThreshold = (int) (60 * context.getResources().getDisplayMetrics().density);
        mHeader = new TextView(context);
        mHeader.setGravity(Gravity.CENTER);
        // The header starts at height 0. Children added later are shifted down by the header
        // height rather than laid out below it.
        addView(mHeader, new LayoutParams(LayoutParams.MATCH_PARENT, 0, Gravity.TOP));
    }

    public void setIXScrollViewListener(IXScrollViewListener listener) {
        mListener = listener;
    }

    public void setPullRefreshEnable(boolean enable) {
        mPullRefreshEnable = enable;
        if (!enable) {
            // Disabling collapses the header at once, even mid-refresh, and leaves mRefreshing as
            // it was.
            setHeaderHeight(0);
        }
    }

    public void setPullLoadEnable(boolean enable) {
        mPullLoadEnable = enable;
    }

    public void setAutoLoadEnable(boolean enable) {
        mAutoLoadEnable = enable;
    }

    public void setRefreshTime(String time) {
        mRefreshTime = time;
    }

    public void setRefreshText(String normal, String ready, String refreshing) {
        // A null argument keeps the current text for that state.
        if (normal != null) mNormalText = normal;
        if (ready != null) mReadyText = ready;
        if (refreshing != null) mRefreshingText = refreshing;
    }

    public boolean isRefreshing() {
        return mRefreshing;
    }

    /** Shows the refreshing header without asking the listener to refresh. */
    public void startRefreshOnly() {
        // While mRefreshing is true, canPull is false, so no new pull starts until stopRefresh.
        mRefreshing = true;
        mHeader.setText(mRefreshingText);
        setHeaderHeight(mThreshold);
    }

    public void stopRefresh() {
        if (mRefreshing) {
            mRefreshing = false;
            // The time is stamped only when a refresh was running. It appears under the header
            // text on the next pull.
            mRefreshTime = new java.text.SimpleDateFormat("MM-dd HH:mm").format(new java.util.Date());
        }
        setHeaderHeight(0);
        // The listener hears onStopRefresh on every call, even when no refresh was running.
        if (mListener != null) mListener.onStopRefresh();
    }

    public void stopLoadMore() {
        if (mListener != null) mListener.onStopLoadMore();
    }

    private void setHeaderHeight(int height) {
        // Negative heights clamp to 0, so dragging back up past the start just closes the header.
        mPullHeight = Math.max(0, height);
        LayoutParams lp = (LayoutParams) mHeader.getLayoutParams();
        lp.height = mPullHeight;
        mHeader.setLayoutParams(lp);
        // Every child but the header moves down by the same amount, which is what reveals the
        // header.
        for (int i = 0; i < getChildCount(); i++) {
            if (getChildAt(i) != mHeader) {
                getChildAt(i).setTranslationY(mPullHeight);
            }
        }
    }

    private boolean canPull() {
        return mPullRefreshEnable && !mRefreshing
                && (mListener == null || Boolean.TRUE.equals(mListener.computeScrollVerticalDistance()));
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mLastY = ev.getRawY();
                break;
            case MotionEvent.ACTION_MOVE:
                // Only a downward move while pulling is allowed takes the gesture from the
                // children. A mLastY of -1 means no start point, so nothing is taken.
                if (mLastY >= 0 && ev.getRawY() - mLastY > 0 && canPull()) {
                    return true;
                }
                break;
            default:
                break;
        }
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mLastY = ev.getRawY();
                // Returning true on down keeps the rest of the gesture coming here when no child
                // takes it.
                return true;
            case MotionEvent.ACTION_MOVE:
                if (!canPull()) break;
                float deltaY = ev.getRawY() - mLastY;
                mLastY = ev.getRawY();
                // Example: a 40 px header and a 36 px move down give 40 + 20 = 60 px. A move up
                // shrinks it.
                setHeaderHeight((int) (mPullHeight + deltaY / OFFSET_RADIO));
                // The ready text appears once the height reaches the threshold, with the last
                // refresh time on a second line when known.
                mHeader.setText((mPullHeight >= mThreshold ? mReadyText : mNormalText)
                        + (mRefreshTime != null ? "\n" + mRefreshTime : ""));
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                mLastY = -1;
                // A release at or past the threshold starts a refresh and holds the header at the
                // threshold height. A shorter release closes it, unless a refresh is already
                // showing.
                if (mPullHeight >= mThreshold && canPull()) {
                    startRefreshOnly();
                    if (mListener != null) mListener.onRefresh();
                } else if (!mRefreshing) {
                    setHeaderHeight(0);
                }
                return true;
            default:
                break;
        }
        return super.onTouchEvent(ev);
    }
}
