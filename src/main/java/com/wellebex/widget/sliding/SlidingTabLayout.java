package com.wellebex.widget.sliding;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.wellebex.widget.listener.OnTabSelectListener;

import java.util.List;

/**
 * Horizontally scrolling tab strip: one text tab per SlidingModel, an indicator line under the
 * selected tab.
 */
public class SlidingTabLayout extends HorizontalScrollView implements View.OnClickListener {

    private final LinearLayout tabsContainer;
    private final Paint indicatorPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int indicatorHeight;
    private final int tabPadding;
    private int currentTab;
    private int selectedTextColor = 0xffeb3349;
    private int unselectedTextColor = 0xff333333;
    private int unselectedBackground;
    private OnTabSelectListener listener;

    public SlidingTabLayout(Context context) {
        this(context, null);
    }

    public SlidingTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setHorizontalScrollBarEnabled(false);
        setFillViewport(true);
        // Needed so that onDraw runs and draws the indicator.
        setWillNotDraw(false);
        float density = context.getResources().getDisplayMetrics().density;
        indicatorHeight = (int) (2 * density);
        tabPadding = (int) (12 * density);
        // The indicator starts in the selected text colour but is kept apart from it after that:
        // changing the text colour later leaves the indicator as it is.
        indicatorPaint.setColor(selectedTextColor);
        tabsContainer = new LinearLayout(context);
        addView(tabsContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /**
     * Every element must be a SlidingModel; anything else fails the cast. Rebuilding keeps the
     * current tab unless it is past the new end, in which case it goes back to 0.
     */
    public void setTabModels(List<?> models) {
        tabsContainer.removeAllViews();
        for (int i = 0; i < models.size(); i++) {
            TextView tab = new TextView(getContext());
            tab.setText(((SlidingModel) models.get(i)).getTitle());
            tab.setGravity(Gravity.CENTER);
            tab.setPadding(tabPadding, 0, tabPadding, 0);
            // The tag holds the index that onClick reads back.
            tab.setTag(i);
            tab.setOnClickListener(this);
            tabsContainer.addView(tab, new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT));
        }
        if (currentTab >= models.size()) {
            currentTab = 0;
        }
        updateTabs();
    }

    public void setTabs(List<SlidingModel> models) {
        setTabModels(models);
    }

    /**
     * Does not call the listener. Scrolls so the tab is centred, clamped at 0: a tab with left 400
     * and width 100 in a 300-wide strip gives 300.
     */
    public void setCurrentTab(int position) {
        currentTab = position;
        updateTabs();
        View tab = getCurrentTabView();
        if (tab != null) {
            smoothScrollTo(Math.max(0, tab.getLeft() - (getWidth() - tab.getWidth()) / 2), 0);
        }
    }

    public int getCurrentTab() {
        return currentTab;
    }

    public View getCurrentTabView() {
        // Null when there are no tabs or currentTab is out of range.
        return tabsContainer.getChildAt(currentTab);
    }

    public View getSelectedTabView() {
        return getCurrentTabView();
    }

    public void setOnTabSelectListener(OnTabSelectListener listener) {
        this.listener = listener;
    }

    public void setTextSelectColor(int color) {
        selectedTextColor = color;
        updateTabs();
    }

    public void setSelectedTextColor(int color) {
        setTextSelectColor(color);
    }

    public void setTextUnselectColor(int color) {
        unselectedTextColor = color;
        updateTabs();
    }

    public void setUnselectedTextColor(int color) {
        setTextUnselectColor(color);
    }

    public void setIndicatorColor(int color) {
        indicatorPaint.setColor(color);
        invalidate();
    }

    /** Background of the tabs that are not selected; the selected tab's is set by the caller. */
    public void setUnselectBackground(int resId) {
        unselectedBackground = resId;
        updateTabs();
    }

    public void setUnselectedTabBackground(int resId) {
        setUnselectBackground(resId);
    }

    @Override
    public void onClick(View v) {
        int position = (Integer) v.getTag();
        // Clicking the current tab only reports a reselect; it neither scrolls nor changes state.
        if (position == currentTab) {
            if (listener != null) {
                listener.onTabReselect(position, v);
            }
            return;
        }
        setCurrentTab(position);
        if (listener != null) {
            listener.onTabSelect(position, v);
        }
    }

    private void updateTabs() {
        for (int i = 0; i < tabsContainer.getChildCount(); i++) {
            TextView tab = (TextView) tabsContainer.getChildAt(i);
            boolean selected = i == currentTab;
            tab.setTextColor(selected ? selectedTextColor : unselectedTextColor);
            // 0 means no background is set, and tabs keep their own.
            if (!selected && unselectedBackground != 0) {
                tab.setBackgroundResource(unselectedBackground);
            }
        }
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        View tab = getCurrentTabView();
        if (tab != null) {
            // The line is indicatorHeight (2 dp) tall and spans the selected tab along the bottom
            // edge of the strip.
            canvas.drawRect(tab.getLeft(), getHeight() - indicatorHeight, tab.getRight(), getHeight(), indicatorPaint);
        }
    }
}
