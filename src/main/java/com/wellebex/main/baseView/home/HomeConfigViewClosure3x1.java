package com.wellebex.main.baseView.home;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewParent;
import android.widget.ScrollView;

/**
 * Runs after the finger lifts: when the last home widget (the bottom bar) is only partly shown,
 * the page scrolls on to show it whole.
 */
class HomeConfigViewClosure3x1 implements Runnable {
    final View.OnTouchListener listener;
    final View childAt;

    HomeConfigViewClosure3x1(View.OnTouchListener listener, View childAt) {
        this.listener = listener;
        this.childAt = childAt;
    }

    @Override
    public void run() {
        if (childAt == null) {
            return;
        }
        ViewParent parent = childAt.getParent();
        // The search walks up to the nearest ScrollView ancestor. If there is none, nothing
        // scrolls.
        while (parent != null && !(parent instanceof ScrollView)) {
            parent = parent.getParent();
        }
        Rect visible = new Rect();
        // A widget fully off screen fails getLocalVisibleRect and is not scrolled. Example: height
        // 120 with 80 visible scrolls by 40.
        if (parent != null && childAt.getLocalVisibleRect(visible) && visible.height() < childAt.getHeight()) {
            ((ScrollView) parent).smoothScrollBy(0, childAt.getHeight() - visible.height());
        }
    }
}
