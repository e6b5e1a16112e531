/*
 * Handles the load-error dialog: the negative button shows a loading dialog and reloads the failed
 * WebView, the positive one finishes the activity, and any other button does nothing.
 */
package com.beldavia.app.sjkh.ui;

import android.content.DialogInterface;

class ReloadOrExitListener implements DialogInterface.OnClickListener {
	final SjkhWebViewClient owner;

	ReloadOrExitListener(SjkhWebViewClient owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		switch (which) {
		case DialogInterface.BUTTON_NEGATIVE:
			// 重新加载
			owner.activity.showProgressDialog("正在加载，请稍等...");
			// errorView is set only in the owner's onReceivedError.
			owner.errorView.reload();
			break;
		case DialogInterface.BUTTON_POSITIVE:
			// 退出
			owner.activity.finish();
			break;
		default:
			break;
		}
	}
}
