/*
 * Handles the result of the online account-opening permission request. On grant it starts the flow
 * through OpenAccountUtil. On denial it shows an alert naming the app, with a cancel button and a
 * button that leads to the app's settings.
 */
package com.wellebex.trade.login;

import com.wellebex.business.R;
import com.wellebex.permission.IPermissionsCallback;
import com.wellebex.widget.dialog.HsAlertDialog;

/**
 * 在线开户权限
 */
class TradeLoginActivityOpenAccountPermissionsCallback implements IPermissionsCallback {
	final TradeLoginActivity activity;

	TradeLoginActivityOpenAccountPermissionsCallback(TradeLoginActivity activity) {
		this.activity = activity;
	}

	@Override
	public void granted() {
		OpenAccountUtil.startOpenAccount();
	}

	@Override
	public void denied(String[] permissions) {
		new HsAlertDialog.Builder(this.activity).setTitle("在线开户功能权限开启")
				.setMessage(String.format("%s需要您授权访问相机和读写手机存储的权限，这些可在“设置”中配置。", new Object[]{this.activity.getString(R.string.app_name)}))
				.addButton("取消")
				.addButton("去开启", new TradeLoginActivityOpenSettingsListener(this)).show();
	}
}
