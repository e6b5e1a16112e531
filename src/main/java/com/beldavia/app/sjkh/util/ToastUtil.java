package com.beldavia.app.sjkh.util;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

public class ToastUtil {
	static Toast toast;
	//注意线程问题
	public static void showToast(Context context,String message,int last) {
		try {
			// One Toast is reused, so a new message replaces the shown text. Later durations are
			// ignored.
			if(toast != null)
				toast.setText(message);
			else toast = Toast.makeText(context, message, last);
			toast.show();
		} catch (Exception ex) {
			// A thread without a message loop cannot show a toast: the main thread shows it.
			new Handler(Looper.getMainLooper()).post(new Runnable() {
				public void run() {
					Toast.makeText(context, message, last).show();
				}
			});
		}
	}
}
