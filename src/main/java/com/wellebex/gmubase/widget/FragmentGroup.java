package com.wellebex.gmubase.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

/**
 * A row of tabs, one checked at a time. A tap (or setChecked) asks the ITabBarCallback first; the
 * callback opens the tab's page and updates the selection itself. A tab wrapped in a FrameLayout
 * is known by the id of its first child.
 */
public class FragmentGroup extends LinearLayout {

    public interface ITabBarCallback {
        /** Called before the checked tab changes; returns whether the change is taken. */
        boolean beforeTabChange(int checkedId, int clickedId);

        void afterTabChanged(FragmentGroup group);
    }

    private ITabBarCallback mListener;
    private int mCheckedId = View.NO_ID;

    public FragmentGroup(Context context) {
        super(context);
    }

    public FragmentGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnCheckedChangeListener(ITabBarCallback listener) {
        mListener = listener;
    }

    public int getCheckedId() {
        return mCheckedId;
    }

    @Override
    public void addView(View child, int index, ViewGroup.LayoutParams params) {
        super.addView(child, index, params);
        final View tab = child;
        tab.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                onTabClick(tab);
            }
        });
    }

    /** A tap on a tab checks it. */
    protected void onTabClick(View tab) {
        check(tabId(tab));
    }

    /** Checks the tab at position index. */
    public void setChecked(int index) {
        // Indexes out of range are ignored.
        if (index >= 0 && index < getChildCount()) {
            check(tabId(getChildAt(index)));
        }
    }

    private void check(int clickedId) {
        // With no listener every change is taken. The callback gets the old checked id, which is
        // View.NO_ID before the first check, and the new one. Checking the checked tab again still
        // asks.
        boolean changed = mListener == null || mListener.beforeTabChange(mCheckedId, clickedId);
        if (changed) {
            mCheckedId = clickedId;
        }
        // afterTabChanged runs even when the change was refused, so the callback can redraw the
        // selection either way.
        if (mListener != null) {
            mListener.afterTabChanged(this);
        }
    }

    private static int tabId(View child) {
        // A FrameLayout with no children is known by its own id. A tab with no id gives
        // View.NO_ID.
        if (child instanceof FrameLayout && ((FrameLayout) child).getChildCount() > 0) {
            return ((FrameLayout) child).getChildAt(0).getId();
        }
        return child.getId();
    }
}
