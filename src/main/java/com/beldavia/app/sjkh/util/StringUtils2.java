package com.beldavia.app.sjkh.util;

/**
 * trim drops every char up to a space, so text of only tabs or newlines also counts as empty.
 */
public class StringUtils2 {
	/** True for null, "" and blank text. */
	public static boolean isEmpty(String str) {
		return str == null || str.trim().length() == 0;
	}
}
