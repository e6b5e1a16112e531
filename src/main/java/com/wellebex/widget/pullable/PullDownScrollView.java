package com.wellebex.widget.pullable;

import android.app.Activity;
import android.content.Context;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 下拉刷新容器：内容视图滚到顶部后继续下拉超过阈值并松手即进入刷新，回调 RefreshListener.onRefresh，
 * 刷新完成后由调用方调用 finishRefresh() 收起头部；允许上拉时，内容滚到底部后上拉超过阈值回调 onLoadMore。
 */
public class PullDownScrollView extends LinearLayout {

    /**
     * Only onRefresh must be implemented; the other callbacks default to doing nothing.
     */
    public interface RefreshListener {
        void onRefresh(PullDownScrollView view);

        default void onRefreshDone(PullDownScrollView view) {
        }

        default void onLoadMore(PullDownScrollView view) {
        }
    }

    /**
     * PULLING is set once a drag passes the touch slop; REFRESHING lasts until finishRefresh.
     */
    private static final int STATE_IDLE = 0;
    private static final int STATE_PULLING = 1;
    private static final int STATE_REFRESHING = 2;

    private final TextView headerView;
    private final int threshold;
    private final int touchSlop;
    private RefreshListener refreshListener;
    private Activity activity;
    private boolean pullUpEnabled = true;
    private int state = STATE_IDLE;
    private float downY;
    /** 正值为下拉距离，负值为上拉距离 */
    private int offset;

    public PullDownScrollView(Context context) {
        this(context, null);
    }

    public PullDownScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        // This is 60 dp, e.g. 180 px at density 3. The finger must travel twice that, because
        // offset is half the drag.
        threshold = (int) (60 * getResources().getDisplayMetrics().density);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        headerView = new TextView(context);
        headerView.setGravity(Gravity.CENTER);
        headerView.setTextColor(0xFF666666);
        // The header is always child 0, so the first view added from layout becomes the content at
        // child 1.
        addView(headerView, 0, new LayoutParams(LayoutParams.MATCH_PARENT, 0));
    }

    public void setRefreshListener(RefreshListener listener) {
        this.refreshListener = listener;
    }

    /** 刷新完成可能在工作线程上报，借宿主 Activity 切回主线程收起头部 */
    public void setActivity(Activity activity) {
        this.activity = activity;
    }

    public void setPullUpEnabled(boolean enabled) {
        this.pullUpEnabled = enabled;
    }

    public boolean isRefreshing() {
        return state == STATE_REFRESHING;
    }

    /** 刷新结束：收起头部并回调 onRefreshDone */
    public void finishRefresh() {
        // Off the main thread with an activity set, this re-posts itself to the UI thread and
        // returns.
        if (Looper.myLooper() != Looper.getMainLooper() && activity != null) {
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    finishRefresh();
                }
            });
            return;
        }
        // State is reset before setOffset, because setOffset picks the header text from it.
        state = STATE_IDLE;
        setOffset(0);
        if (refreshListener != null) {
            refreshListener.onRefreshDone(this);
        }
    }

    private View getContentView() {
        // Only the child right after the header counts; any later children are ignored.
        return getChildCount() > 1 ? getChildAt(1) : null;
    }

    private boolean canPullDown() {
        View content = getContentView();
        // With no content there is nothing to scroll, so pulling down is always allowed; pulling
        // up is not.
        return content == null || !content.canScrollVertically(-1);
    }

    private boolean canPullUp() {
        View content = getContentView();
        return pullUpEnabled && content != null && !content.canScrollVertically(1);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // While refreshing, touches pass through to the content.
        if (state == STATE_REFRESHING) {
            return false;
        }
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                float dy = ev.getY() - downY;
                // Takes over the gesture only past the slop, and only when the content is at its
                // top or, for pull-up, at its bottom.
                if ((dy > touchSlop && canPullDown()) || (dy < -touchSlop && canPullUp())) {
                    state = STATE_PULLING;
                    return true;
                }
                break;
            default:
                break;
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (state != STATE_PULLING) {
            return super.onTouchEvent(ev);
        }
        switch (ev.getAction()) {
            case MotionEvent.ACTION_MOVE:
                // The drag is halved: a 240 px move gives an offset of 120.
                setOffset((int) ((ev.getY() - downY) / 2));
                return true;
            case MotionEvent.ACTION_UP:
            // A cancel counts as a release and can start a refresh.
            case MotionEvent.ACTION_CANCEL:
                if (offset >= threshold) {
                    state = STATE_REFRESHING;
                    // Holds the header at the threshold height while refreshing.
                    setOffset(threshold);
                    if (refreshListener != null) {
                        refreshListener.onRefresh(this);
                    }
                } else {
                    // Read before setOffset(0) clears offset.
                    boolean loadMore = offset <= -threshold;
                    state = STATE_IDLE;
                    setOffset(0);
                    if (loadMore && refreshListener != null) {
                        refreshListener.onLoadMore(this);
                    }
                }
                return true;
            default:
                return true;
        }
    }

    private void setOffset(int value) {
        offset = value;
        // Positive values grow the header. Negative ones move the content up instead: -50 gives no
        // header and a translation of -50.
        int headerHeight = Math.max(value, 0);
        LayoutParams lp = (LayoutParams) headerView.getLayoutParams();
        lp.height = headerHeight;
        headerView.setLayoutParams(lp);
        if (state == STATE_REFRESHING) {
            headerView.setText("正在刷新...");
        } else {
            headerView.setText(headerHeight >= threshold ? "松开立即刷新" : "下拉刷新");
        }
        View content = getContentView();
        if (content != null) {
            content.setTranslationY(Math.min(value, 0));
        }
    }
}
