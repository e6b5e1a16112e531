/*
 * Keeps the bottom radio tabs in step with the lazy view pager. When a page is selected, the
 * content is shown, the hint is hidden and the menu toggle is cleared. The page position is then
 * mapped to a radio button, whose performClick switches the tab. Wrap-around is handled at both
 * ends, and the choice of target depends on whether trade and F10 are supported.
 */
package com.wellebex.quote.activity;

import com.wellebex.common.config.HsConfiguration;
import com.wellebex.widget.ViewPager.LazyViewPager;

class MyStockDetail53ActivityPageChangeListener implements LazyViewPager.OnPageChangeListener {
    final MyStockDetail53Activity activity;

    MyStockDetail53ActivityPageChangeListener(MyStockDetail53Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        // Only the fractional offset is stored; the activity reads it elsewhere.
        activity.mPositionOffset = positionOffset;
    }

    @Override
    public void onPageSelected(int position) {
        activity.currentPosition = position;
        // 0 and 8 are the Android View.VISIBLE and View.GONE values, so the content is shown and
        // the hint is removed.
        activity.contentLayout.setVisibility(0);
        activity.hintLayout.setVisibility(8);
        activity.more_btn.setChecked(false);
        // the pager has one extra page on each side so that paging wraps around
        if (activity.currentPosition < activity.bottomRadios.size() + 1 && activity.currentPosition > 0) {
            // Example with 5 radios: pager positions run 0 to 6, and position 3 clicks radio 2.
            // Position 5 is the last real page. It clicks radio 4 when trade is supported and
            // enabled, otherwise radio 0 with F10 support or radio 1 without.
            if (activity.currentPosition == activity.bottomRadios.size()) {
                if (activity.isSupportTrade() && HsConfiguration.getInstance().getTradeInfoConfig().getEnabled()) {
                    activity.bottomRadios.get(activity.currentPosition - 1).performClick();
                } else if (activity.isSupportF10()) {
                    activity.bottomRadios.get(0).performClick();
                } else {
                    activity.bottomRadios.get(1).performClick();
                }
            } else if (activity.currentPosition == 1) {
                // At position 1 without F10 support there is no first tab to land on, so the
                // selection wraps to the trade radio (last index) or to the one before it.
                if (!activity.isSupportF10()) {
                    if (activity.isSupportTrade() && HsConfiguration.getInstance().getTradeInfoConfig().getEnabled()) {
                        activity.bottomRadios.get(activity.bottomRadios.size() - 1).performClick();
                    } else {
                        activity.bottomRadios.get(activity.bottomRadios.size() - 2).performClick();
                    }
                } else {
                    activity.bottomRadios.get(0).performClick();
                }
            } else {
                // Middle positions map directly to radio position - 1.
                activity.bottomRadios.get(activity.currentPosition - 1).performClick();
            }
        } else if (activity.currentPosition <= 0) {
            // Position 0 wraps to the end. With 5 radios it clicks index 4 when trade is
            // available, else index 3.
            if (activity.isSupportTrade() && HsConfiguration.getInstance().getTradeInfoConfig().getEnabled()) {
                activity.bottomRadios.get(activity.bottomRadios.size() - 1).performClick();
            } else {
                activity.bottomRadios.get(activity.bottomRadios.size() - 2).performClick();
            }
        } else if (activity.currentPosition >= activity.bottomRadios.size() + 1) {
            // A position past the last real page wraps to the start: radio 0 with F10 support,
            // else radio 1.
            if (activity.isSupportF10()) {
                activity.bottomRadios.get(0).performClick();
            } else {
                activity.bottomRadios.get(1).performClick();
            }
        }
        // Refreshes the adapter after the tab click so the pages redraw for the new selection.
        activity.adapter.notifyDataSetChanged();
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
