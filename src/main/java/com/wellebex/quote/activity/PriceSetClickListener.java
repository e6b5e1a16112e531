/*
 * Handles taps on the five price options of PriceSetActivity. The tapped option becomes the only
 * highlighted one, and its label is saved at once to the runtime config under the key for the
 * current mode. Every branch repeats these steps with its own views and label, and taps on other
 * ids do nothing.
 */
package com.wellebex.quote.activity;

import android.view.View;

import com.wellebex.common.config.HsConfiguration;
import com.wellebex.quote.R;

/**
 * 画线和反手按钮Click 事件
 */
class PriceSetClickListener implements View.OnClickListener {
    /**
     * Activity whose views and themeStyle each branch reads; the mode comes from the static field
     * instead.
     */
    final PriceSetActivity activity;

    PriceSetClickListener(PriceSetActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.paiduijia) {
            // Clearing first keeps the previously highlighted option from staying lit next to the
            // new one.
            activity.clearPriceHighlights();
            // Red first, then overwritten with blue when the theme is 1, the same order
            // highlightSelectedPrice uses.
            activity.queuePriceText.setTextColor(activity.getResources().getColor(R.color._EB3349));
            if ("1".equals(activity.themeStyle)) {
                activity.queuePriceText.setTextColor(activity.getResources().getColor(R.color._3491f6));
            }
            activity.queuePriceImage.setVisibility(View.VISIBLE);
            // Saves to the key for the current mode. The stored label must match a case in
            // highlightSelectedPrice, or the saved choice will not be highlighted on the next visit.
            if (PriceSetActivity.isDrawPrice) {
                HsConfiguration.getInstance().getRuntimeConfig().setValue("drawline_price",
                        "排队价");
            } else {
                HsConfiguration.getInstance().getRuntimeConfig().setValue("fanshou_price",
                        "排队价");
            }
        } else if (id == R.id.duishoujia) {
            activity.clearPriceHighlights();
            activity.opponentPriceText.setTextColor(activity.getResources().getColor(R.color._EB3349));
            if ("1".equals(activity.themeStyle)) {
                activity.opponentPriceText.setTextColor(activity.getResources().getColor(R.color._3491f6));
            }
            activity.opponentPriceImage.setVisibility(View.VISIBLE);

            // Example: when opened with isdrawprice false, a tap here stores 对手价 under
            // fanshou_price and leaves drawline_price unchanged.
            if (PriceSetActivity.isDrawPrice) {
                HsConfiguration.getInstance().getRuntimeConfig().setValue("drawline_price",
                        "对手价");
            } else {
                HsConfiguration.getInstance().getRuntimeConfig().setValue("fanshou_price",
                        "对手价");
            }
        } else if (id == R.id.shijia) {
            activity.clearPriceHighlights();
            activity.marketPriceText.setTextColor(activity.getResources().getColor(R.color._EB3349));
            if ("1".equals(activity.themeStyle)) {
                activity.marketPriceText.setTextColor(activity.getResources().getColor(R.color._3491f6));
            }
            activity.marketPriceImage.setVisibility(View.VISIBLE);

            // The stored label is read back into selectedPrice only at the next
            // onWellebexInitPage; the highlight shown now comes from the calls above, not from the
            // stored value.
            if (PriceSetActivity.isDrawPrice) {
                HsConfiguration.getInstance().getRuntimeConfig().setValue("drawline_price",
                        "市价");
            } else {
                HsConfiguration.getInstance().getRuntimeConfig().setValue("fanshou_price",
                        "市价");
            }
        } else if (id == R.id.chaojia) {
            // The chaojia option drives the overPrice views and stores the 超价 label.
            activity.clearPriceHighlights();
            activity.overPriceText.setTextColor(activity.getResources().getColor(R.color._EB3349));
            if ("1".equals(activity.themeStyle)) {
                activity.overPriceText.setTextColor(activity.getResources().getColor(R.color._3491f6));
            }
            activity.overPriceImage.setVisibility(View.VISIBLE);

            if (PriceSetActivity.isDrawPrice) {
                HsConfiguration.getInstance().getRuntimeConfig().setValue("drawline_price",
                        "超价");
            } else {
                HsConfiguration.getInstance().getRuntimeConfig().setValue("fanshou_price",
                        "超价");
            }
        } else if (id == R.id.new_price) {
            // The new_price option stores 最新价, which matches the 最新价 case in
            // highlightSelectedPrice.
            activity.clearPriceHighlights();
            activity.latestPriceText.setTextColor(activity.getResources().getColor(R.color._EB3349));
            if ("1".equals(activity.themeStyle)) {
                activity.latestPriceText.setTextColor(activity.getResources().getColor(R.color._3491f6));
            }
            activity.latestPriceImage.setVisibility(View.VISIBLE);

            if (PriceSetActivity.isDrawPrice) {
                HsConfiguration.getInstance().getRuntimeConfig().setValue("drawline_price",
                        "最新价");
            } else {
                HsConfiguration.getInstance().getRuntimeConfig().setValue("fanshou_price",
                        "最新价");
            }
        }
    }
}
