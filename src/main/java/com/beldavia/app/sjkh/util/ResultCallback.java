package com.beldavia.app.sjkh.util;

import com.beldavia.app.sjkh.SjkhMainActivity;
import com.beldavia.video.sjkh.VideoCallbackOld;

public class ResultCallback implements VideoCallbackOld {
	private static ResultCallback instance;
	private static SjkhMainActivity activity;
	/**
	 * Only the first call sets the activity. Later calls return the same instance and ignore their
	 * argument.
	 */
	public static ResultCallback getInstance(SjkhMainActivity activity) {
		if(instance == null) {
			ResultCallback.activity = activity;
			instance = new ResultCallback();
		}
		return instance;
	}

	@Override
	public void call(int result) {
		// Hands the result to the page's APP_video.finishVideo as a number.
		activity.callJSFunc("APP_video.finishVideo(" + result + ")");
	}

}
