/*
 * Handles the lock-time wheel. It shows the picked item's text in the lockTime view. When that
 * text is non-empty, it strips the minutes suffix and saves the number through
 * setSharedPreference.
 */
package com.wellebex.trade.login;

import android.support.annotation.Nullable;
import android.view.View;

import com.wellebex.widget.view.wheel.base.WheelItem;
import com.wellebex.widget.view.wheel.dialog.BottomWheelDialog;

/**
 * 选择时长(分钟)后的回调
 */
class TradeLoginActivityLockTimeCallback implements BottomWheelDialog.OnClickCallBack<WheelItem> {
	final TradeLoginActivity activity;

	TradeLoginActivityLockTimeCallback(TradeLoginActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean onClick(View view, @Nullable WheelItem item) {
		String lockTimeText = "";
		if (item != null) {
			lockTimeText = lockTimeText + item.getText();
		}
		this.activity.lockTime.setText(lockTimeText);
		// Expects text like "30分钟" to become 30; a null item leaves an empty string and nothing
		// is stored.
		if (lockTimeText.isEmpty()) {
			return false;
		}
		// The item text must be digits followed by "分钟"; any other text makes parseInt throw
		// NumberFormatException.
		int minutes = Integer.parseInt(lockTimeText.replace("分钟", ""));
		this.activity.setSharedPreference(minutes);
		return false;
	}
}
