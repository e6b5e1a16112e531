package com.wellebex.trade.login;

import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import com.ixneria.uicalulatelibrary.UIUtils;

class TradeLoginActivityLogoLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
	final TradeLoginActivity activity;

	TradeLoginActivityLogoLayoutListener(TradeLoginActivity activity) {
		this.activity = activity;
	}

	/**
	 * Resizes the logo once, dividing its width by the larger of the two UIUtils factors, and
	 * keeps it square.
	 */
	@Override
	public void onGlobalLayout() {
		this.activity.appLogo.getViewTreeObserver().removeOnGlobalLayoutListener(this);
		ViewGroup.LayoutParams layoutParams = this.activity.appLogo.getLayoutParams();
		int imgSize = layoutParams.width;
		int newSize = 0;
		if (UIUtils.a().c() > UIUtils.a().b()) {
			// Example: a width of 120 and a factor of 1.5 give 80 for both width and height.
			newSize = Math.round(imgSize / UIUtils.a().c());
		} else {
			newSize = Math.round(imgSize / UIUtils.a().b());
		}
		layoutParams.height = newSize;
		layoutParams.width = newSize;
		this.activity.appLogo.setLayoutParams(layoutParams);
	}
}
