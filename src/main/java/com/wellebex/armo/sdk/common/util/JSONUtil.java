package com.wellebex.armo.sdk.common.util;

import org.json.JSONObject;

public class JSONUtil {

	/** The value to put into a JSONObject: JSONObject.NULL for null. */
	public static Object toJsonValue(Object value) {
		return value == null ? JSONObject.NULL : value;
	}
}
