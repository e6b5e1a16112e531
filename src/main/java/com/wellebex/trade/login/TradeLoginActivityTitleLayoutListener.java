/*
 * After layout, sets the title bar's minimum height to 44dp. On KitKat or later it switches the
 * activity to immersive mode and adds the status bar height, with matching top padding; on earlier
 * versions it turns system bar tint off. The listener then removes itself, so this runs once.
 */
package com.wellebex.trade.login;

import android.view.ViewTreeObserver;

import com.wellebex.business.utils.BaseModuleTools;
import com.wellebex.common.utils.Tool;

class TradeLoginActivityTitleLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
	final TradeLoginActivity activity;

	TradeLoginActivityTitleLayoutListener(TradeLoginActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onGlobalLayout() {
		int height = Tool.dip2px(44.0F);
		int statusBarH = 0;
		if (BaseModuleTools.isKitKatOrLater()) {
			this.activity.setImmersiveMode(true);
			statusBarH = this.activity.getBaseLayout().getStatusBarHeight();
			if (statusBarH > 0) {
				height += statusBarH;
				this.activity.titleView.setPadding(0, statusBarH, 0, 0);
			}
		} else {
			this.activity.setSystemBarTint(false);
		}
		this.activity.titleView.setMinimumHeight(height);
		this.activity.titleView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
	}
}
