/*
 * Callbacks a host layout passes on to its floating draggable button: touch handling, settle
 * scrolling, visibility, layout and window attach/detach.
 */
package com.wellebex.frameworkgmu;

import android.view.MotionEvent;

public interface AssistiveTouchListener {
    public boolean onInterceptTouchEvent(MotionEvent ev);
    public boolean onTouchEvent(MotionEvent event);
    public void computeScroll();
    public void hiddenDragBall();
    public void showDragBall();
    void onLayout(boolean changed, int l, int t, int r, int b);
    void onDetachedFromWindow();
    void onAttachedToWindow();
}
