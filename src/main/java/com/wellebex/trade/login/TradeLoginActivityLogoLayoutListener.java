/*
 * Resizes the app logo once, after a layout pass, into a square. Its side is the laid-out width
 * divided by the larger of UIUtils' horizontal and vertical scale.
 */
package com.wellebex.trade.login;

import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import com.ixneria.uicalulatelibrary.UIUtils;

class TradeLoginActivityLogoLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
	final TradeLoginActivity activity;

	TradeLoginActivityLogoLayoutListener(TradeLoginActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onGlobalLayout() {
		// Removed first so that the layout triggered by setLayoutParams below does not run this
		// resize again.
		this.activity.appLogo.getViewTreeObserver().removeOnGlobalLayoutListener(this);
		ViewGroup.LayoutParams layoutParams = this.activity.appLogo.getLayoutParams();
		int imgSize = layoutParams.width;
		int newSize = 0;
		// Example: a width of 200 with horizontal scale 1.25 and vertical scale 1.0 gives
		// round(200 / 1.25) = 160 for both sides.
		if (UIUtils.getInstance().getHorizontalScale() > UIUtils.getInstance().getVerticalScale()) {
			newSize = Math.round(imgSize / UIUtils.getInstance().getHorizontalScale());
		} else {
			newSize = Math.round(imgSize / UIUtils.getInstance().getVerticalScale());
		}
		layoutParams.height = newSize;
		layoutParams.width = newSize;
		this.activity.appLogo.setLayoutParams(layoutParams);
	}
}
