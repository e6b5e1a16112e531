package com.wellebex.armo.quote.filter;

/**
 * 代码过滤：收到的代码去掉两端的空白与补位 0 后显示，发送时按原样写回。
 */
public class CodeFilters {

	/**
	 * @param code 收到或设置的代码
	 * @param codeType 市场类型
	 * @return 去掉补位后的代码
	 */
	public static String filterCode(String code, int codeType) {
		if (code == null) {
			return null;
		}
		int end = code.length();
		// Strips trailing NUL and space padding first, and trim then removes leading whitespace
		// too; for example, " 12\0\0" becomes "12".
		while (end > 0 && (code.charAt(end - 1) == 0 || code.charAt(end - 1) == ' ')) {
			end--;
		}
		return code.substring(0, end).trim();
	}

	/**
	 * @param code 过滤后的代码
	 * @param codeType 市场类型
	 * @return 发送用代码
	 */
	public static String restoreCode(String code, int codeType) {
		// null becomes an empty string. Any other code is returned unchanged.
		return code == null ? "" : code;
	}
}
