package com.wellebex.armo.sdk.utils;

import android.util.Log;

/**
 * Debug log of the SDK, written only while DtkConfig's debug switch is on (callers check it).
 */
public class HSLog {

	public static void debug(String tag, String message) {
		// Log.d gets the text "null" instead of a null message.
		Log.d(tag, message == null ? "null" : message);
	}
}
