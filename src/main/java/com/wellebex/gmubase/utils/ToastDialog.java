package com.wellebex.gmubase.utils;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.TextView;

import com.wellebex.gmubase.R;

/**
 * Keeps at most one shared dialog in a static field, so only one is open at a time and later show
 * calls return it unchanged until dismisDialog clears it or the user cancels it.
 */
public class ToastDialog extends Dialog {
	private static ToastDialog dialog;
	private static ImageView imageView;

	/**
	 * Created with no Looper argument, so it binds to the looper of the thread that loads the
	 * class.
	 */
	private  static Handler mHandler=new Handler() ;
	private Animation animation;

	public ToastDialog(Context context) {
		super(context);
	}

	public ToastDialog(Context context, int theme) {
		super(context, theme);
	}

	/**
	 * Overridden with an empty body, so focus changes do nothing.
	 */
	@Override
	public void onWindowFocusChanged(boolean hasFocus) {
	}

	/**
	 * 
	 * @param strMessage
	 *           消息
	 */
	public void setMessage(CharSequence strMessage) {
		// A null or empty message leaves the current text and visibility as they are.
		if (strMessage != null && strMessage.length() > 0) {
			findViewById(R.id.message).setVisibility(View.VISIBLE);
			TextView txt = (TextView) findViewById(R.id.message);
			txt.setText(strMessage);
			txt.invalidate();
		}
	}

	/**
	 * 显示对话框
	 */
	public static ToastDialog show(Context context, CharSequence message,
								   boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
		// While a dialog is held, the new message, cancelable flag and listener are ignored; call
		// dismisDialog first to show different content.
		if (dialog == null) {
			dialog = new ToastDialog(context,
					R.style.hlgb_Custom_Progress);
			dialog.setTitle("");
			dialog.setContentView(R.layout.hlgb_toast_dialog);
			if (message == null || message.length() == 0) {
				dialog.findViewById(R.id.message)
						.setVisibility(View.GONE);
			} else {
				TextView txt = (TextView) dialog.findViewById(R.id.message);
				txt.setText(message);
			}
			dialog.setCancelable(cancelable);
			// A dialog the user cancels is let go, so the next show builds and shows a new one.
			dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
				@Override
				public void onCancel(DialogInterface closed) {
					if (dialog == closed) {
						dialog = null;
					}
					if (cancelListener != null) {
						cancelListener.onCancel(closed);
					}
				}
			});
			dialog.getWindow().getAttributes().gravity = Gravity.CENTER;
			WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
			lp.dimAmount = 0.2f;
			dialog.getWindow().setAttributes(lp);
			// The cast requires an Activity context, so any other Context throws
			// ClassCastException. A finishing Activity gets a dialog that is built and cached but
			// never shown.
			if (!((Activity)context).isFinishing()){
                dialog.show();
			}
		}
		return dialog;
	}

	/**
	 * Nothing cancels the posted task, so an earlier timer can close a dialog shown later. With b
	 * false nothing is scheduled.
	 */
	public static void setAutoDismiss(boolean b,long duration) {
		if (b){
			mHandler.postDelayed(new Runnable() {
				@Override
				public void run() {
					dismisDialog();
				}
			},duration);
		}
	}

	/**
	 * 
	 * 关闭自定义的进度条对话框对象
	 */

	public static void dismisDialog() {
		if (dialog != null) {
			dialog.dismiss();
			dialog = null;
		}
	}

}
