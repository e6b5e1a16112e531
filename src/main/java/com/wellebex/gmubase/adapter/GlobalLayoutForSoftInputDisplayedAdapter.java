/*
 * Watches layout passes of the activity's base layout, detects the soft keyboard from the window's
 * visible display frame, and keeps the focused input in view. Each pass first reports keyboard
 * height changes to an optional listener. It then branches on the focused view and soft input
 * mode: a WebView focus resizes the base layout's height, adjust-pan windows scroll a
 * scroll-container ancestor up and later back, and adjust-resize windows move the base layout's
 * bottom margin. Fields carried between passes let each pass compare against the previous one.
 */
package com.wellebex.gmubase.adapter;

import android.content.Context;
import android.graphics.Point;
import android.graphics.Rect;
import android.os.Build;
import android.view.Display;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;

import com.wellebex.gmubase.Interface.IKeyBoardHeightChanged;
import com.wellebex.gmubase.widget.BaseLayout;
import com.wellebex.gmubase.widget.PageBaseActivity;

public class GlobalLayoutForSoftInputDisplayedAdapter implements ViewTreeObserver.OnGlobalLayoutListener {

    /**
     * Never reassigned in the shown code, so every scrollBy below moves content only vertically.
     */
    private int mOldScrollX = 0;
    private int mOldScrollY = 0;
    /**
     * Scroll-container flag the chosen pan ancestor had before this class touched it, put back
     * when the keyboard goes away.
     */
    private boolean mOldScrollContainer = true;
    /**
     * True from a pan scroll until it is undone, so content is scrolled at most once per keyboard
     * appearance.
     */
    private boolean mScrolled = false;
    /**
     * Focused view recorded while the input method is active; hideSoftInputWindow hides the
     * keyboard from its window token.
     */
    private View mSoftInputAttachedWindow = null;
    /**
     * -1 means no baseline yet, so the first pass with a listener only records bottom and right
     * edges.
     */
    private int mLastActivityBottom = -1;
    private int mLastActivityRight = -1;
    /**
     * Distance of the pending pan scroll; Integer.MIN_VALUE once it has been undone.
     */
    private int mHeightDifferece = Integer.MIN_VALUE;
    private View mViewParent = null;
    PageBaseActivity mActivity;
    /**
     * Last height sent to the listener; equal heights are not sent twice, and -1 makes the next
     * qualifying change always send.
     */
    private int mLastKeyBoardHeight = -1;
    private IKeyBoardHeightChanged mKeyBoardListener;

    private int mPreviousBottom;//软键盘弹出以前底部距离
    /**
     * Display rotation from the previous pass; it is only stored when a pass runs to the end of
     * onGlobalLayout.
     */
    private int mLastOritation = -1;
    private View oldFocusView = null;

    /**
     * The base layout's params are cast to FrameLayout.LayoutParams, so the base layout must sit
     * in a FrameLayout or this throws ClassCastException.
     */
    public GlobalLayoutForSoftInputDisplayedAdapter(PageBaseActivity activity) {
        mActivity = activity;
        BaseLayout view = mActivity.getBaseLayout();
        frameLayoutParams = (FrameLayout.LayoutParams) view.getLayoutParams();
        view.getViewTreeObserver().addOnGlobalLayoutListener(this);
    }

    /**
     * A null listener turns off keyboard height reporting entirely.
     */
    public void setKeyBoardStateListener(IKeyBoardHeightChanged listener) {
        mKeyBoardListener = listener;
    }

    public void onGlobalLayout() {
        if (mActivity == null) {
            return;
        }
        WindowManager.LayoutParams wlParams = mActivity.getWindow().getAttributes();
        Rect rootRect = new Rect();
        // The visible frame excludes the keyboard, so its bottom rises on screen while the
        // keyboard is shown.
        mActivity.getWindow().getDecorView().getWindowVisibleDisplayFrame(rootRect);
        // check the decorview's changing to know whether the keyboard changed or not

        Display defaultDisplay = mActivity.getWindow().getWindowManager().getDefaultDisplay();
        // Below API 17 realSize stays 0 by 0, which makes the quarter-screen threshold 0 so any
        // nonzero change counts.
        Point realSize = new Point();
        if (android.os.Build.VERSION.SDK_INT >= 17) {
             defaultDisplay.getRealSize(realSize);
        }
        if (mKeyBoardListener != null) {
            // A new right edge (rotation) or a visible bottom above the screen width in portrait
            // resets the baseline, e.g. on 1080x2340 a bottom of 1000 resets it; heightDiff is
            // then 0 so nothing is reported this pass.
            if (mLastActivityRight != rootRect.right || (realSize.x < realSize.y && rootRect.bottom < realSize.x)) {//横竖屏切换时特殊处理
                mLastActivityBottom = rootRect.bottom;
                mLastKeyBoardHeight = -1;
            }
            if (mLastActivityBottom != -1) {
                // Positive means the visible area shrank. With a 2340 px screen only changes over
                // 585 px count; a bottom going 2340 to 1500 reports 840, and going back gives a
                // negative value clamped to 0 for hidden.
                int heightDiff = mLastActivityBottom - rootRect.bottom;
                if (heightDiff !=0 && Math.abs(heightDiff) > realSize.y / 4) {
                    if(heightDiff < 0){
                        heightDiff = 0;
                    }
                    // A 0 height is only reported when the visible bottom is below the lower fifth
                    // line, e.g. past 1872 on a 2340 px screen.
                    if (heightDiff != 0 || rootRect.bottom > (realSize.y * 4) / 5) {//键盘收起时仅在可见区域底部接近屏幕底部时才通知
                        if (heightDiff != mLastKeyBoardHeight) {
                            mKeyBoardListener.onChanged(heightDiff);
                            mLastKeyBoardHeight = heightDiff;
                        }
                    }
                }
            }
            // The baseline moves on every pass, so each comparison is against the immediately
            // previous layout.
            mLastActivityBottom = rootRect.bottom;
            mLastActivityRight = rootRect.right;
        }

        int curOrientation = mActivity.getWindowManager().getDefaultDisplay().getRotation();
        // A rotation change after the first completed pass clears the activity's recorded
        // touch-down.
        if (mLastOritation != curOrientation && mLastOritation != -1) {
            mActivity.resetTouchDown();
        }

        int mCurrentTouchDownY = mActivity.getLastTouchDownY();
        View current = mActivity.getCurrentFocus();
        int inputType = -1;
        // With no focused view there is nothing to keep visible; this return also skips storing
        // the rotation.
        if (current == null) {
            return;
        }
        //焦点view类型发生变化时沿用上一次的焦点view
        if (oldFocusView != null && !oldFocusView.getClass().getName().equals(current.getClass().getName())) {
            current = oldFocusView;
        }
        InputMethodManager inputService = (InputMethodManager) mActivity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (inputService.isActive()) {
            mSoftInputAttachedWindow = current;
        }
        // The focused view's top edge in screen coordinates, used by the WXEditText case.
        location = new int[2];
        current.getLocationOnScreen(location);
        locationY = location[1];
        inputType = wlParams.softInputMode;

        // For a WebView the base layout's height is set to the visible bottom. E.g. base 2200,
        // visible bottom 1400: keyboard 800 exceeds 550, so height becomes 1400; otherwise height
        // is -1 (MATCH_PARENT).
        if (current.getClass().getName().contains("WebView")) {
            int usableHeightNow = computeUsableHeight();
            if (usableHeightNow != usableHeightPrevious) {
                // Returning here leaves usableHeightPrevious unchanged, so a later pass treats the
                // same bottom as new again.
                if(frameLayoutParams == null){
                    return;
                }
                int baseHight = mActivity.getBaseLayout().getHeight();
                int keyboardHeight = baseHight - usableHeightNow;
                if(keyboardHeight > baseHight / 4){
                    frameLayoutParams.height = baseHight - keyboardHeight;
                    oldFocusView = current;
                }else{
                    frameLayoutParams.height = -1;
                    oldFocusView = null;
                }
                mActivity.getBaseLayout().requestLayout();
                usableHeightPrevious = usableHeightNow;
            }

            return;
        } else if ((inputType&WindowManager.LayoutParams.SOFT_INPUT_MASK_ADJUST) == WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN) {
            // 父view为DecorView时不处理
            View parentView = (View) current.getParent();
            if (parentView == mActivity.getWindow().getDecorView()) {
                return;
            }
            // Pan mode: content is scrolled by hand when the visible area is under four fifths of
            // the decor view's height.
            if (parentView != null) {
                // 当前窗口的高度
                int winHeight = mActivity.getWindow().getDecorView().getHeight();
                // 软键盘弹上去的可见区域高度
                int VisibleHeight = rootRect.bottom;
                // 可见区域明显变小时视为键盘弹出，需要滚动内容
                if (VisibleHeight < winHeight * 4 / 5) {
                    if (!mScrolled) {
                        // Touches within 150 px of or below the visible bottom trigger a scroll;
                        // e.g. touch at 1600 with visible bottom 1500 scrolls by 250. WXEditText
                        // is handled after this by its screen position instead.
                        if ((mCurrentTouchDownY + 150) > VisibleHeight && (!current.getClass().getName().contains("WXEditText"))) {
                            // Below API 16 the ancestor is treated as already scrollable, so the
                            // loop is skipped and the direct parent scrolls.
                            if (Build.VERSION.SDK_INT < 16) {
                                mOldScrollContainer = true;
                            } else {
                                mOldScrollContainer = parentView.isScrollContainer();
                            }
                            boolean isScrollContainer = mOldScrollContainer;
                            // Climbs until a scroll container is found; the content root or base
                            // layout is made scrollable and chosen, and reaching the decor view
                            // gives up with mScrolled still false.
                            while (!isScrollContainer) {
                                isScrollContainer = parentView.isScrollContainer();
                                // 到达页面内容根布局时将其设为可滚动
                                if (parentView == mActivity.getmLayout().getContent() || parentView == mActivity.getBaseLayout()) {
                                    parentView.setScrollContainer(true);
                                    mViewParent = parentView;
                                    break;
                                }
                                if (parentView == mActivity.getWindow().getDecorView()) {
                                    return;
                                }
                                if (!isScrollContainer) {
                                    parentView = (View) parentView.getParent();
                                }
                            }
                            mViewParent = parentView;
                            // After the break this holds the flag read before
                            // setScrollContainer(true), so the undo restores the view's original
                            // setting.
                            mOldScrollContainer = isScrollContainer;
                            mScrolled = true;
                            mHeightDifferece = mCurrentTouchDownY + 150 - VisibleHeight;

                            // A positive y offset moves the content up by the stored distance.
                            parentView.scrollBy(mOldScrollX, mHeightDifferece);
                            parentView.requestLayout();
                        }
                    }
                    // WXEditText按其屏幕坐标计算滚动距离
                    if (!mScrolled) {
                        // Uses the view's on-screen top plus 150 px; e.g. top 1450 with visible
                        // bottom 1500 scrolls by 100.
                        if(locationY + 150 > VisibleHeight && current.getClass().getName().contains("WXEditText")) {

                            if (Build.VERSION.SDK_INT < 16) {
                                mOldScrollContainer = true;
                            } else {
                                mOldScrollContainer = parentView.isScrollContainer();
                            }
                            boolean isScrollContainer = mOldScrollContainer;
                            while (!isScrollContainer) {
                                isScrollContainer = parentView.isScrollContainer();
                                // 到达页面内容根布局时将其设为可滚动
                                if (parentView == mActivity.getmLayout().getContent() || parentView == mActivity.getBaseLayout()) {
                                    parentView.setScrollContainer(true);
                                    mViewParent = parentView;
                                    break;
                                }
                                if (parentView == mActivity.getWindow().getDecorView()) {
                                    return;
                                }
                                if (!isScrollContainer) {
                                    parentView = (View) parentView.getParent();
                                }
                            }
                            mViewParent = parentView;
                            mOldScrollContainer = isScrollContainer;
                            mScrolled = true;
                            mHeightDifferece = locationY + 150 - VisibleHeight;

                            parentView.scrollBy(mOldScrollX, mHeightDifferece);
                            parentView.requestLayout();
                        }

                    }
                    // Remembered so the next pass keeps adjusting for this view while the keyboard
                    // stays up.
                    oldFocusView = current;
                } else {
                    // Visible area is back to at least four fifths: scroll back by the stored
                    // distance and restore the ancestor's flag.
                    if (mScrolled) {
                        mScrolled = false;
                        if (mViewParent != null) {
                            mViewParent.scrollBy(mOldScrollX, 0 - mHeightDifferece);
                            mViewParent.setScrollContainer(mOldScrollContainer);
                            mHeightDifferece = Integer.MIN_VALUE;
                            mViewParent = null;
                        }
                    }
                    oldFocusView = null;
                }
            }
            // Updated in pan mode too, so the resize branch has a current baseline if the mode
            // changes.
            mPreviousBottom = rootRect.bottom;

        } else if ((inputType&WindowManager.LayoutParams.SOFT_INPUT_MASK_ADJUST) == WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE) {
            // 0 means no baseline; the first resize pass only records it and then returns on the
            // equality check.
            if (mPreviousBottom == 0) {
                mPreviousBottom = rootRect.bottom;
            }
            if (mPreviousBottom == rootRect.bottom) {
                return;
            }
            // Approximates the base layout's bottom on screen by adding the visible frame's top.
            int baseBottom = mActivity.getBaseLayout().getBottom() + rootRect.top;
            int heightDifference = mPreviousBottom - rootRect.bottom;
            // 布局已经随可见区域调整时不再处理
            if (baseBottom != 0 && heightDifference > 0 && baseBottom <= rootRect.bottom) {
                mPreviousBottom = rootRect.bottom;
                return;
            }
            if (baseBottom != 0 && heightDifference < 0 && baseBottom >= rootRect.bottom) {
                mPreviousBottom = rootRect.bottom;
                return;
            }
            if (frameLayoutParams != null && mActivity != null) {
                // E.g. visible bottom 2300 to 1500 adds 800 to the margin; the later change back
                // subtracts 800 again.
                frameLayoutParams.bottomMargin += heightDifference;
                mActivity.getBaseLayout().requestLayout();
            }

            mPreviousBottom = rootRect.bottom;
        }
        mLastOritation = curOrientation;

    }

    private int[] location;
    private int locationY;


    /**
     * Starts at 0, so the first WebView pass always counts as a change.
     */
    int usableHeightPrevious;
    /**
     * Same object the base layout holds, so changes apply on its next requestLayout.
     */
    FrameLayout.LayoutParams frameLayoutParams;

    /**
     * Returns the bottom edge of the visible frame, a screen coordinate rather than a height.
     */
    final int computeUsableHeight() {
        Rect r = new Rect();
        mActivity.getBaseLayout().getWindowVisibleDisplayFrame(r);

        return r.bottom;
    }

    /**
     * Hides the keyboard only when a view was recorded while the input method was active, then
     * restores MATCH_PARENT height on the UI thread.
     */
    public void hideSoftInputWindow() {
        if (mActivity != null) {
            InputMethodManager inputService = (InputMethodManager) mActivity.getSystemService(Context.INPUT_METHOD_SERVICE);
            if (inputService != null && inputService.isActive() && mSoftInputAttachedWindow != null) {
                inputService.hideSoftInputFromWindow(mSoftInputAttachedWindow.getWindowToken(), 0);
                mSoftInputAttachedWindow = null;
            }
            mActivity.runOnUiThread(new Runnable() {
                public void run() {
                    if(frameLayoutParams != null){
                        frameLayoutParams.height = -1;
                    }
                  if(mActivity.getBaseLayout() != null){
                      mActivity.getBaseLayout().requestLayout();
                      // Re-reading the bottom here keeps the next WebView pass from treating the
                      // restored layout as a new keyboard change.
                      usableHeightPrevious = computeUsableHeight();
                  }
                }
            });

        }
    }

}
