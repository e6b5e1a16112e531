package com.wellebex.armo.sdk.common.busi.trade;

/**
 * Fixed inputs every TradeBasePacket carries: branch no, entrust safety and, when set, the
 * function id that replaces the packet's own. Unset values are null and leave the packet as is.
 */
public class TradeFixedInputParam {

	/**
	 * Static, so one value holds for the whole process and a later set replaces it for every
	 * caller.
	 */
	private static String branchNo;
	private static String entrustSafety;
	private static String functionId;

	public static String getBranchNo() {
		return branchNo;
	}

	public static void setBranchNo(String value) {
		branchNo = value;
	}

	public static String getEntrustSafety() {
		return entrustSafety;
	}

	public static void setEntrustSafety(String value) {
		entrustSafety = value;
	}

	public static String getFunctionId() {
		return functionId;
	}

	public static void setFunctionId(String value) {
		// Setting null returns to leaving the packet's own function id.
		functionId = value;
	}
}
