/*
 * Shows one shared loading dialog with a spinning image and an optional message; showLoadDialog
 * creates it and dismissLoadDialog tears it down. The static customLoadDialog field holds that
 * instance, and while it is set, later showLoadDialog calls return it unchanged and ignore their
 * arguments. The spinner animation starts when the window gains focus, and the spinner view is
 * kept statically so dismissLoadDialog can stop it.
 */
package com.wellebex.update;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.wellebex.gmubase.R;

public class CustomLoadDialog extends Dialog {
	private static ImageView spinnerView;		//加载图标
	private static CustomLoadDialog customLoadDialog;
	private static Handler mhandler = new Handler();
	private Animation spinnerAnimation;

	public CustomLoadDialog(Context context) {
		super(context);
	}

	public CustomLoadDialog(Context context, int theme) {
		super(context, theme);
	}

	@Override
	public void onWindowFocusChanged(boolean hasFocus) {
		// Runs on every focus change, so the animation is looked up and restarted each time the
		// dialog regains focus.
		spinnerView = (ImageView) findViewById(R.id.spinnerImageView);
		spinnerAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.hlgb_spinner);
		spinnerAnimation.setFillAfter(true);	//设置保留动画最后的状态
		if (spinnerAnimation != null) {			//将动画加入到imageview中，spinner是需要添加动画的图片。
			spinnerView.startAnimation(spinnerAnimation);
		}
	}

	public void setMessage(CharSequence message) {
		// A null or empty message leaves the current text and visibility as they are.
		if (message != null && message.length() > 0) {
			findViewById(R.id.message).setVisibility(View.VISIBLE);
			TextView txt = (TextView) findViewById(R.id.message);
			txt.setText(message);
			txt.invalidate();
		}
	}
	
	public static CustomLoadDialog showLoadDialog(Context context, CharSequence message, boolean indeterminate, DialogInterface.OnCancelListener cancelListener,
			int layoutId) {
		if (customLoadDialog == null) {
			customLoadDialog = new CustomLoadDialog(context, R.style.hlgb_Custom_Progress);
			customLoadDialog.setTitle("");
			customLoadDialog.setContentView(layoutId);
			if (message == null || message.length() == 0) {
				customLoadDialog.findViewById(R.id.message).setVisibility(View.GONE);
			} else {
				TextView txt = (TextView) customLoadDialog.findViewById(R.id.message);
				txt.setText(message);
			}
			// The indeterminate flag is reused here as cancelability, deciding whether the back
			// key closes the dialog.
			customLoadDialog.setCancelable(indeterminate);	//(false)按返回键加载框不会消失;(true)按返回键加载框消失
			customLoadDialog.setOnCancelListener(cancelListener);
			WindowManager.LayoutParams lp = customLoadDialog.getWindow().getAttributes();
			lp.gravity = Gravity.CENTER;	//设置加载框的位置居中显示
			/* 添加背景效果 */
			WindowManager.LayoutParams ld = customLoadDialog.getWindow().getAttributes();
			ld.dimAmount = 0.2f;			//设置背景变暗程度,0.0f为不变暗，1.0f为完全变暗
			customLoadDialog.getWindow().setAttributes(ld);
			// The context is cast to Activity; if it is finishing, the dialog is still stored and
			// returned but never shown.
			if (((Activity) context).isFinishing() == false) {
				customLoadDialog.show();		//显示加载框
			}
		}
		return customLoadDialog;
	}

	public static void dismissLoadDialog() {

		if (spinnerView != null) {
			spinnerView.clearAnimation();
		}
		if (customLoadDialog != null) {
			customLoadDialog.dismiss();
			// Clearing the field lets the next showLoadDialog call build a fresh dialog.
			customLoadDialog = null;
		}
	}
}
