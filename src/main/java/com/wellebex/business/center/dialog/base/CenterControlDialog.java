/*
 * Base for full-screen dialogs that all use one dialog theme. Subclasses supply initView, which
 * runs in onCreate after the title bar is removed, and they may use the activity entry passed to
 * the constructor. show skips an Activity that is finishing and sizes the window after showing it.
 * Every dismiss call then reports to the optional callback.
 */
package com.wellebex.business.center.dialog.base;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.Window;
import android.widget.LinearLayout;

import com.wellebex.business.R;
import com.wellebex.business.center.dialog.data.CenterControlPopupAboutModel;

public abstract class CenterControlDialog extends Dialog {

	protected CenterControlDialogCallback callback;

	public Context context;
	public CenterControlPopupAboutModel.ActivityBean.ActivityListBean activity;
	public CenterControlDialog(@NonNull Context context) {
		super(context, R.style.WinnerDialog);
		this.context = context;
	}

	public CenterControlDialog(@NonNull Context context,CenterControlDialogCallback callback) {
		super(context, R.style.WinnerDialog);
		this.context = context;
		this.callback = callback;
	}

	public CenterControlDialog(@NonNull Context context,@NonNull CenterControlPopupAboutModel.ActivityBean.ActivityListBean activity,CenterControlDialogCallback callback) {
		super(context, R.style.WinnerDialog);
		this.context = context;
		this.activity = activity;
		this.callback = callback;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// requestWindowFeature must come before any content is added, so it runs before initView.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		initView();
	}
	public abstract void initView();
	public void reset() {

	}

	@Override
	public void show() {
		// Showing a dialog over a finishing Activity can fail with a window token error, so the
		// call is silently skipped.
		if (context != null && context instanceof Activity && ((Activity) context).isFinishing()) {
			return;
		}
		super.show();
		// Animation and size are set after super.show, on the window it created, so the dialog
		// fills the screen.
		Window dialogWindow = this.getWindow();
		dialogWindow.setWindowAnimations(R.style.showdialog);
		dialogWindow.setLayout(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
	}


	@Override
	public void dismiss() {
		// The callback fires on every dismiss call, repeated ones included.
		super.dismiss();
		notifyDismiss();
	}

	public void notifyDismiss() {
		if (callback != null) {
			callback.onResult();
		}
	}
}
