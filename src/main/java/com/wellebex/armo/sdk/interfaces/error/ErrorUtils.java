package com.wellebex.armo.sdk.interfaces.error;

/**
 * Texts of the network layer's own error numbers.
 */
public class ErrorUtils {

	/**
	 * Unlisted numbers get a generic text that ends with the number, e.g. -7 gives "...(-7)".
	 */
	public static String getErrorInfo(int errorNo) {
		switch (errorNo) {
		case 0:
			return "连接已重新建立，请重新发起请求";
		case -1:
			return "网络连接异常";
		case -101:
			return "连接已关闭";
		case -106:
			return "认证失败";
		case -10200:
			return "请求超时";
		case -10300:
			return "网络未连接";
		case -10400:
			return "无可用网络";
		case -10500:
			return "网络连接断开";
		default:
			return "网络错误(" + errorNo + ")";
		}
	}
}
