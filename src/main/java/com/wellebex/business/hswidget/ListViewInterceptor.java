package com.wellebex.business.hswidget;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;

import com.wellebex.business.R;

/**
 * 可拖动排序的列表：按住行内的拖动把手（R.id.dragId）上下移动，
 * 每跨过一行回调 OnDragListener.drag(from, to)，松手时回调 DropListener.drop(start, end)。
 */
public class ListViewInterceptor extends ListView {

    public interface DropListener {
        void drop(int from, int to);
    }

    public interface OnDragListener {
        void drag(int from, int to);
    }

    private DropListener dropListener;
    private OnDragListener dragListener;
    private int startPosition = INVALID_POSITION;
    private int dragPosition = INVALID_POSITION;
    private final Rect tempRect = new Rect();

    public ListViewInterceptor(Context context) {
        super(context);
    }

    public ListViewInterceptor(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setDropListener(DropListener listener) {
        this.dropListener = listener;
    }

    public void setDragListener(OnDragListener listener) {
        this.dragListener = listener;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            int x = (int) ev.getX();
            int y = (int) ev.getY();
            int position = pointToPosition(x, y);
            if (position != INVALID_POSITION) {
                // pointToPosition gives an adapter position, but getChildAt takes an index among
                // the visible children, hence the subtraction.
                View item = getChildAt(position - getFirstVisiblePosition());
                View handle = item.findViewById(R.id.dragId);
                // A row without a visible handle falls through to normal list handling, so its
                // taps and scrolling still work.
                if (handle != null && handle.getVisibility() == VISIBLE) {
                    handle.getHitRect(tempRect);
                    // getHitRect is in the handle's parent's coordinates; moving it into the row's
                    // lets it be tested against the touch.
                    offsetToItem(handle, item, tempRect);
                    // The touch is made relative to the row: y 250 on a row whose top is 200 is
                    // tested as y 50.
                    if (tempRect.contains(x - item.getLeft(), y - item.getTop())) {
                        startPosition = position;
                        dragPosition = position;
                        // Returning true takes the gesture from the children; its later events
                        // reach onTouchEvent with startPosition set.
                        return true;
                    }
                }
            }
        }
        return super.onInterceptTouchEvent(ev);
    }

    /** Moves the handle's rect from its parent's coordinates to the item's. */
    private void offsetToItem(View handle, View item, Rect rect) {
        View parent = (View) handle.getParent();
        while (parent != null && parent != item) {
            rect.offset(parent.getLeft(), parent.getTop());
            parent = parent.getParent() instanceof View ? (View) parent.getParent() : null;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // No drag in progress: the list scrolls and clicks as usual.
        if (startPosition == INVALID_POSITION) {
            return super.onTouchEvent(ev);
        }
        switch (ev.getAction()) {
            case MotionEvent.ACTION_MOVE:
                int position = pointToPosition((int) ev.getX(), (int) ev.getY());
                // Touches between rows or outside the list are ignored, so dragPosition keeps the
                // last row reached. A fast move can skip rows, for example drag(2, 4).
                if (position != INVALID_POSITION && position != dragPosition) {
                    if (dragListener != null) {
                        dragListener.drag(dragPosition, position);
                    }
                    dragPosition = position;
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // A cancel also drops, at the last row reached; from equals to when the row never
                // moved.
                if (dropListener != null) {
                    dropListener.drop(startPosition, dragPosition);
                }
                startPosition = INVALID_POSITION;
                dragPosition = INVALID_POSITION;
                break;
            default:
                break;
        }
        // Every event of a drag is consumed, so the list does not scroll while a row is moved.
        return true;
    }
}
