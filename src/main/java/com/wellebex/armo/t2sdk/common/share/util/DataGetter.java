package com.wellebex.armo.t2sdk.common.share.util;

public class DataGetter {

	/** The integer value of s, or def when s is no integer. */
	public static int parseInt(String s, int def) {
		if (s == null) {
			return def;
		}
		try {
			// Blanks around the number are ignored, so " 42 " gives 42. Empty or non-numeric text
			// gives def.
			return Integer.parseInt(s.trim());
		} catch (NumberFormatException e) {
			return def;
		}
	}
}
