package com.wellebex.gmubase.utils;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

import java.util.ArrayList;
import java.util.List;

/**
 * Tells listeners when the soft keyboard opens (with its height) or closes, judged from how much
 * of the root view the window still shows.
 */
public class SoftKeyboardStateWatcher implements ViewTreeObserver.OnGlobalLayoutListener {

    public interface SoftKeyboardStateListener {
        void onSoftKeyboardOpened(int keyboardHeightInPx);

        void onSoftKeyboardClosed();
    }

    private final List<SoftKeyboardStateListener> mListeners = new ArrayList<SoftKeyboardStateListener>();
    private final View mRootView;
    private boolean mIsSoftKeyboardOpened;

    public SoftKeyboardStateWatcher(View rootView, Activity activity) {
        mRootView = rootView;
        // This class never removes itself from the view tree observer.
        rootView.getViewTreeObserver().addOnGlobalLayoutListener(this);
    }

    @Override
    public void onGlobalLayout() {
        Rect r = new Rect();
        mRootView.getWindowVisibleDisplayFrame(r);
        // The keyboard's share is the root height minus the visible frame, e.g. 1920 - 1100 = 820
        // px. This may include system bars.
        int heightDiff = mRootView.getRootView().getHeight() - (r.bottom - r.top);
        // 100 dp is 300 px at density 3.0. Smaller gaps, such as system bars, are not taken for a
        // keyboard.
        int threshold = (int) (100 * mRootView.getResources().getDisplayMetrics().density);
        // Listeners are told only when the state flips. A gap exactly equal to the threshold
        // changes nothing.
        if (!mIsSoftKeyboardOpened && heightDiff > threshold) {
            mIsSoftKeyboardOpened = true;
            // Looping over a copy lets a listener add or remove listeners from inside its
            // callback.
            for (SoftKeyboardStateListener l : new ArrayList<SoftKeyboardStateListener>(mListeners)) {
                l.onSoftKeyboardOpened(heightDiff);
            }
        } else if (mIsSoftKeyboardOpened && heightDiff < threshold) {
            mIsSoftKeyboardOpened = false;
            for (SoftKeyboardStateListener l : new ArrayList<SoftKeyboardStateListener>(mListeners)) {
                l.onSoftKeyboardClosed();
            }
        }
    }

    public void addSoftKeyboardStateListener(SoftKeyboardStateListener listener) {
        mListeners.add(listener);
    }

    public void removeSoftKeyboardStateListener(SoftKeyboardStateListener listener) {
        mListeners.remove(listener);
    }
}
