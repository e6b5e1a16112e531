package com.wellebex.scanninggmu.candeleterefresh;

import android.content.Context;
import android.graphics.Rect;
import android.support.v4.view.ViewCompat;
import android.support.v4.widget.ViewDragHelper;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.AdapterView;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;
import java.util.Iterator;

/**
 * A list row that slides open: the first child is the bottom view (e.g. a delete button), the
 * last child the surface view. Dragging the surface from dragEdge reveals the bottom view by
 * dragDistance, the bottom view's size on the drag axis. A tap on a closed row is passed to the
 * parent AdapterView as an item click.
 */
public class SwipeBaseItem extends FrameLayout {

    public enum Status {
        Close, Middle, Open
    }

    DragEdge dragEdge = DragEdge.Right;
    ShowMode showMode = ShowMode.PullOut;
    int dragDistance;
    final List<SwipeOnListenerI> listeners = new ArrayList<SwipeOnListenerI>();

    private final ViewDragHelper dragHelper;
    private final int touchSlop;
    private Status lastStatus = Status.Close;
    private float downX, downY;

    public SwipeBaseItem(Context context) {
        this(context, null);
    }

    public SwipeBaseItem(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SwipeBaseItem(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        dragHelper = ViewDragHelper.create(this, new DragHelperCallback(this));
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public View getSurfaceView() {
        return getChildAt(getChildCount() - 1);
    }

    public View getBottomView() {
        return getChildAt(0);
    }

    public ShowMode getShowMode() {
        return showMode;
    }

    public void setShowMode(ShowMode mode) {
        showMode = mode;
        requestLayout();
    }

    public void setDragEdge(DragEdge edge) {
        dragEdge = edge;
        requestLayout();
    }

    public void addSwipeListener(SwipeOnListenerI listener) {
        listeners.add(listener);
    }

    private boolean isHorizontal() {
        return dragEdge == DragEdge.Left || dragEdge == DragEdge.Right;
    }

    /** Surface offset from its closed place on the drag axis, positive toward the open side. */
    private int openOffset() {
        View surface = getSurfaceView();
        switch (dragEdge) {
            case Left:
                return surface.getLeft() - getPaddingLeft();
            case Right:
                return getPaddingLeft() - surface.getLeft();
            case Top:
                return surface.getTop() - getPaddingTop();
            default:
                return getPaddingTop() - surface.getTop();
        }
    }

    public Status getOpenStatus() {
        int offset = openOffset();
        if (offset == 0) {
            return Status.Close;
        }
        return offset == dragDistance ? Status.Open : Status.Middle;
    }

    /** Surface rectangle when closed, or moved by dragDistance toward dragEdge's side when open. */
    private Rect surfaceRect(boolean open) {
        int l = getPaddingLeft(), t = getPaddingTop();
        if (open) {
            switch (dragEdge) {
                case Left: l += dragDistance; break;
                case Right: l -= dragDistance; break;
                case Top: t += dragDistance; break;
                case Bottom: t -= dragDistance; break;
            }
        }
        return new Rect(l, t, l + getMeasuredWidth(), t + getMeasuredHeight());
    }

    /** In PullOut mode the bottom view sits right against the surface on the dragEdge side. */
    private Rect pullOutBottomRect(Rect s) {
        View bottom = getBottomView();
        int w = isHorizontal() ? dragDistance : bottom.getMeasuredWidth();
        int h = isHorizontal() ? bottom.getMeasuredHeight() : dragDistance;
        int l = s.left, t = s.top;
        switch (dragEdge) {
            case Left: l = s.left - dragDistance; break;
            case Right: l = s.right; break;
            case Top: t = s.top - dragDistance; break;
            case Bottom: t = s.bottom; break;
        }
        return new Rect(l, t, l + w, t + h);
    }

    /** In LayDown mode the bottom view stays fixed at the dragEdge side, under the surface. */
    Rect computeBottomLayDown(DragEdge edge) {
        View bottom = getBottomView();
        int l = getPaddingLeft(), t = getPaddingTop();
        if (edge == DragEdge.Right) {
            l = getMeasuredWidth() - dragDistance;
        } else if (edge == DragEdge.Bottom) {
            t = getMeasuredHeight() - dragDistance;
        }
        boolean horizontal = edge == DragEdge.Left || edge == DragEdge.Right;
        int w = horizontal ? dragDistance : bottom.getMeasuredWidth();
        int h = horizontal ? bottom.getMeasuredHeight() : dragDistance;
        return new Rect(l, t, l + w, t + h);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        if (getChildCount() < 2) {
            super.onLayout(changed, left, top, right, bottom);
            return;
        }
        View bottomView = getBottomView();
        dragDistance = isHorizontal() ? bottomView.getMeasuredWidth() : bottomView.getMeasuredHeight();
        Rect s = surfaceRect(lastStatus == Status.Open);
        getSurfaceView().layout(s.left, s.top, s.right, s.bottom);
        Rect b = showMode == ShowMode.PullOut ? pullOutBottomRect(s) : computeBottomLayDown(dragEdge);
        bottomView.layout(b.left, b.top, b.right, b.bottom);
    }

    public void open() {
        slideTo(true);
    }

    public void close() {
        slideTo(false);
    }

    private void slideTo(boolean open) {
        if (getChildCount() < 2) {
            return;
        }
        Rect s = surfaceRect(open);
        if (dragHelper.smoothSlideViewTo(getSurfaceView(), s.left, s.top)) {
            ViewCompat.postInvalidateOnAnimation(this);
        }
    }

    /**
     * A release opens the row when flung toward the open side, closes it when flung back, and
     * without velocity keeps whichever end is nearer (more than half of dragDistance opens).
     */
    private void processRelease(float xvel, float yvel) {
        float vel = isHorizontal() ? xvel : yvel;
        if (dragEdge == DragEdge.Right || dragEdge == DragEdge.Bottom) {
            vel = -vel;
        }
        if (vel == 0) {
            slideTo(openOffset() * 2 > dragDistance);
        } else {
            slideTo(vel > 0);
        }
    }

    void processSurfaceRelease(float xvel, float yvel) {
        processRelease(xvel, yvel);
    }

    void processBottomPullOutRelease(float xvel, float yvel) {
        processRelease(xvel, yvel);
    }

    void processLayDownRelease(float xvel, float yvel) {
        processRelease(xvel, yvel);
    }

    /**
     * Tells the listeners where the surface is now, and on a status change which end it left or
     * reached: leaving Close is onStartOpen, leaving Open is onStartClose.
     */
    void notifyPositionChanged(int oldLeft, int oldTop, int dx, int dy) {
        Status status = getOpenStatus();
        View surface = getSurfaceView();
        for (SwipeOnListenerI listener : new ArrayList<SwipeOnListenerI>(listeners)) {
            listener.onUpdate(this, surface.getLeft() - getPaddingLeft(), surface.getTop() - getPaddingTop());
            if (status == lastStatus) {
                continue;
            }
            if (lastStatus == Status.Close) {
                listener.onStartOpen(this);
            } else if (lastStatus == Status.Open) {
                listener.onStartClose(this);
            }
            if (status == Status.Open) {
                listener.onOpen(this);
            } else if (status == Status.Close) {
                listener.onClose(this);
            }
        }
        lastStatus = status;
    }

    @Override
    public void computeScroll() {
        super.computeScroll();
        if (dragHelper.continueSettling(true)) {
            ViewCompat.postInvalidateOnAnimation(this);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return dragHelper.shouldInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        dragHelper.processTouchEvent(ev);
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                downY = ev.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                // Once the finger moves along the drag axis the list must not scroll away with it.
                float d = isHorizontal() ? ev.getX() - downX : ev.getY() - downY;
                if (Math.abs(d) > touchSlop && getParent() != null) {
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                break;
            case MotionEvent.ACTION_UP:
                if (Math.abs(ev.getX() - downX) <= touchSlop && Math.abs(ev.getY() - downY) <= touchSlop) {
                    if (getOpenStatus() == Status.Close) {
                        performAdapterViewItemClick();
                    } else {
                        close();
                    }
                }
                break;
        }
        return true;
    }

    private void performAdapterViewItemClick() {
        if (getParent() instanceof AdapterView) {
            AdapterView<?> view = (AdapterView<?>) getParent();
            int position = view.getPositionForView(this);
            if (position != AdapterView.INVALID_POSITION) {
                view.performItemClick(this, position, view.getItemIdAtPosition(position));
            }
        }
    }

    /**
     * ViewDragHelper callback for a SwipeBaseItem: it lets only the surface and bottom views be
     * dragged, keeps them inside the drag range for the current edge and show mode, and moves the
     * other view to match.
     */
    static class DragHelperCallback extends ViewDragHelper.Callback {
        final SwipeBaseItem swipeItem;

        DragHelperCallback(SwipeBaseItem item) {
            this.swipeItem = item;
        }

        /**
         * Left and Right surface drags are clamped to [paddingLeft, paddingLeft + dragDistance] or
         * [paddingLeft - dragDistance, paddingLeft]. Top and Bottom drags pin x at paddingLeft.
         */
        @Override
        public int clampViewPositionHorizontal(View child, int left, int dx) {
            if (child == this.swipeItem.getSurfaceView()) {
                switch ( swipeItem.dragEdge) {
                    case Top:
                    case Bottom:
                        return this.swipeItem.getPaddingLeft();
                    case Left:
                        if (left < this.swipeItem.getPaddingLeft()) {
                            return this.swipeItem.getPaddingLeft();
                        }
                        if (left > this.swipeItem.getPaddingLeft() + this.swipeItem.dragDistance) {
                            return this.swipeItem.getPaddingLeft() + this.swipeItem.dragDistance;
                        }
                        break;
                    case Right:
                        if (left > this.swipeItem.getPaddingLeft()) {
                            return this.swipeItem.getPaddingLeft();
                        }
                        if (left < this.swipeItem.getPaddingLeft() - this.swipeItem.dragDistance) {
                            return this.swipeItem.getPaddingLeft() - this.swipeItem.dragDistance;
                        }
                        break;
                }
            } else if (child == this.swipeItem.getBottomView()) {
                switch ( swipeItem.dragEdge) {
                    case Top:
                    case Bottom:
                        return this.swipeItem.getPaddingLeft();
                    case Left:
                        // In PullOut mode the bottom view may not move right of paddingLeft when
                        // dragged from the left edge. Other modes leave it unclamped here.
                        if ( swipeItem.showMode == ShowMode.PullOut && left > this.swipeItem.getPaddingLeft()) {
                            return this.swipeItem.getPaddingLeft();
                        }
                        break;
                    case Right:
                        // With the right edge, the bottom view's left stays at or beyond width -
                        // dragDistance. For example, width 400 and dragDistance 120 give a minimum
                        // left of 280.
                        if ( swipeItem.showMode == ShowMode.PullOut && left < this.swipeItem.getMeasuredWidth() -  swipeItem.dragDistance) {
                            return this.swipeItem.getMeasuredWidth() -  swipeItem.dragDistance;
                        }
                        break;
                }
            }
            return left;
        }

        /**
         * This mirrors the horizontal clamp on the y axis. Left and Right drags pin y at paddingTop.
         */
        @Override
        public int clampViewPositionVertical(View child, int top, int dy) {
            if (child == this.swipeItem.getSurfaceView()) {
                switch ( swipeItem.dragEdge) {
                    case Top:
                        if (top < this.swipeItem.getPaddingTop()) {
                            return this.swipeItem.getPaddingTop();
                        }
                        if (top > this.swipeItem.getPaddingTop() + this.swipeItem.dragDistance) {
                            return this.swipeItem.getPaddingTop() + this.swipeItem.dragDistance;
                        }
                        break;
                    case Bottom:
                        if (top < this.swipeItem.getPaddingTop() - this.swipeItem.dragDistance) {
                            return this.swipeItem.getPaddingTop() - this.swipeItem.dragDistance;
                        }
                        if (top > this.swipeItem.getPaddingTop()) {
                            return this.swipeItem.getPaddingTop();
                        }
                        break;
                    case Left:
                    case Right:
                        return this.swipeItem.getPaddingTop();
                }
            } else {
                switch ( swipeItem.dragEdge) {
                    case Top:
                        if ( swipeItem.showMode == ShowMode.PullOut) {
                            if (top > this.swipeItem.getPaddingTop()) {
                                return this.swipeItem.getPaddingTop();
                            }
                            break;
                        } else if (this.swipeItem.getSurfaceView().getTop() + dy < this.swipeItem.getPaddingTop()) {
                            return this.swipeItem.getPaddingTop();
                        } else {
                            if (this.swipeItem.getSurfaceView().getTop() + dy > this.swipeItem.getPaddingTop() + this.swipeItem.dragDistance) {
                                return this.swipeItem.getPaddingTop() + this.swipeItem.dragDistance;
                            }
                            break;
                        }
                    case Bottom:
                        if ( swipeItem.showMode == ShowMode.PullOut) {
                            // In PullOut mode with the bottom edge, the bottom view's top stays at or
                            // below height - dragDistance.
                            if (top < this.swipeItem.getMeasuredHeight() -  swipeItem.dragDistance) {
                                return this.swipeItem.getMeasuredHeight() -  swipeItem.dragDistance;
                            }
                            break;
                        } else if (this.swipeItem.getSurfaceView().getTop() + dy >= this.swipeItem.getPaddingTop()) {
                            return this.swipeItem.getPaddingTop();
                        } else {
                            if (this.swipeItem.getSurfaceView().getTop() + dy <= this.swipeItem.getPaddingTop() -  swipeItem.dragDistance) {
                                return this.swipeItem.getPaddingTop() -  swipeItem.dragDistance;
                            }
                            break;
                        }
                    case Left:
                    case Right:
                        return this.swipeItem.getPaddingTop();
                }
            }
            return top;
        }

        @Override
        public boolean tryCaptureView(View child, int pointerId) {
            return child == this.swipeItem.getSurfaceView() || child == this.swipeItem.getBottomView();
        }

        /**
         * Both ranges return dragDistance. A nonzero range is what lets ViewDragHelper capture and
         * settle the child in that axis.
         */
        @Override
        public int getViewHorizontalDragRange(View child) {
            return  swipeItem.dragDistance;
        }

        @Override
        public int getViewVerticalDragRange(View child) {
            return  swipeItem.dragDistance;
        }

        @Override
        public void onViewReleased(View releasedChild, float xvel, float yvel) {
            super.onViewReleased(releasedChild, xvel, yvel);
            // Listeners are told about the release first, before the item handles the fling or settle.
            Iterator iterator = this.swipeItem.listeners.iterator();
            while (iterator.hasNext()) {
                SwipeOnListenerI listener = (SwipeOnListenerI) iterator.next();
                listener.onRelease(this.swipeItem, xvel, yvel);
            }

            if (releasedChild == this.swipeItem.getSurfaceView()) {
                // Surface releases use one handler. Bottom-view releases depend on show mode, and
                // modes other than PullOut or LayDown get no handling.
                this.swipeItem.processSurfaceRelease(xvel, yvel);
            } else if (releasedChild ==  swipeItem.getBottomView()) {
                if (this.swipeItem.getShowMode() == ShowMode.PullOut) {
                    this.swipeItem.processBottomPullOutRelease(xvel, yvel);
                } else if (this.swipeItem.getShowMode() == ShowMode.LayDown) {
                    this.swipeItem.processLayDownRelease(xvel, yvel);
                }
            }

            this.swipeItem.invalidate();
        }

        @Override
        public void onViewPositionChanged(View changedView, int left, int top, int dx, int dy) {
            // The surface position is read before any offset below, so notifyPositionChanged gets the
            // pre-move values.
            int oldLeft =  swipeItem.getSurfaceView().getLeft();
            int oldTop =  swipeItem.getSurfaceView().getTop();
            if (changedView == this.swipeItem.getSurfaceView()) {
                // In PullOut mode the bottom view moves by the same delta on the drag axis, so both
                // views slide together.
                if ( swipeItem.showMode == ShowMode.PullOut) {
                    if ( swipeItem.dragEdge != DragEdge.Left &&  swipeItem.dragEdge != DragEdge.Right) {
                        this.swipeItem.getBottomView().offsetTopAndBottom(dy);
                    } else {
                        this.swipeItem.getBottomView().offsetLeftAndRight(dx);
                    }
                }
            } else if (changedView == this.swipeItem.getBottomView()) {
                Rect rect;
                if ( swipeItem.showMode == ShowMode.PullOut) {
                     swipeItem.getSurfaceView().offsetLeftAndRight(dx);
                    this.swipeItem.getSurfaceView().offsetTopAndBottom(dy);
                } else {
                    // In LayDown mode the bottom view is laid back at its fixed rect, and the drag
                    // delta goes to the surface instead. The surface stays clamped so it never crosses
                    // paddingLeft or paddingTop the wrong way.
                    rect = this.swipeItem.computeBottomLayDown(swipeItem.dragEdge);
                    this.swipeItem.getBottomView().layout(rect.left, rect.top, rect.right, rect.bottom);
                    int newLeft =  swipeItem.getSurfaceView().getLeft() + dx;
                    int newTop =  swipeItem.getSurfaceView().getTop() + dy;
                    if ( swipeItem.dragEdge == DragEdge.Left && newLeft < this.swipeItem.getPaddingLeft()) {
                        newLeft = this.swipeItem.getPaddingLeft();
                    } else if ( swipeItem.dragEdge == DragEdge.Right && newLeft > this.swipeItem.getPaddingLeft()) {
                        newLeft = this.swipeItem.getPaddingLeft();
                    } else if ( swipeItem.dragEdge == DragEdge.Top && newTop < this.swipeItem.getPaddingTop()) {
                        newTop = this.swipeItem.getPaddingTop();
                    } else if ( swipeItem.dragEdge == DragEdge.Bottom && newTop > this.swipeItem.getPaddingTop()) {
                        newTop = this.swipeItem.getPaddingTop();
                    }
                    this.swipeItem.getSurfaceView().layout(newLeft, newTop, this.swipeItem.getMeasuredWidth() + newLeft, this.swipeItem.getMeasuredHeight() + newTop);
                }
            }
            this.swipeItem.notifyPositionChanged(oldLeft, oldTop, dx, dy);
            this.swipeItem.invalidate();
        }
    }
}
