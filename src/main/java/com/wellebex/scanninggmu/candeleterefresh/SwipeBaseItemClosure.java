package com.wellebex.scanninggmu.candeleterefresh;

import android.graphics.Rect;
import android.support.v4.widget.ViewDragHelper;
import android.view.View;

import java.util.Iterator;

/**
 * ViewDragHelper callback for a SwipeBaseItem: it lets only the surface and bottom views be
 * dragged, keeps them inside the drag range for the current edge and show mode, and moves the
 * other view to match.
 */
class SwipeBaseItemClosure extends ViewDragHelper.Callback {
    final SwipeBaseItem swipeItem;

    SwipeBaseItemClosure(SwipeBaseItem item) {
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
