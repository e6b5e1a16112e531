package com.beldavia.app.sjkh.util;

import com.beldavia.app.sjkh.SjkhMainActivity;
import com.beldavia.video.sjkh.VideoCallbackOld;

public class ResultCallback implements VideoCallbackOld {
	private static ResultCallback instance;
	private static SjkhMainActivity activity;
	/**
	 * One instance; each opening page that asks for it becomes the one its result goes to.
	 */
	public static ResultCallback getInstance(SjkhMainActivity activity) {
		if(instance == null) {
			instance = new ResultCallback();
		}
		ResultCallback.activity = activity;
		return instance;
	}

	@Override
	public void call(int result) {
		// Hands the result to the page's APP_video.finishVideo as a number.
		activity.callJSFunc("APP_video.finishVideo(" + result + ")");
	}

}
