/*
 * Sends the function 740 query with a money_type and reads back enable_balance, real_buy_balance
 * and real_sell_balance as strings; each getter returns an empty string when content is null.
 */
package com.wellebex.armo.sdk.common.busi.margin;

/**
 * @functionName: 融资融券客户普通头寸查询
 * @functionId: 740
 */
public class MarginConventionMoneyQuery extends MarginTradePacket {

	public final static int FUNCTION_ID = 740;

	public MarginConventionMoneyQuery(byte[] buffer) {
		super(buffer);
		setFunctionId(740);
	}

	public MarginConventionMoneyQuery() {
		super(740);
	}

	/**
	 * 0：人民币普通，1：外币普通，2：人民币专用
	 */
	public void setMoneyType(String moneytype) {
		// The money type code is written as given, with no check against the listed values.
		if (content != null) {
			content.select("money_type");
			if (content.count() == 0) {
				content.addRow();
			}
			content.put("money_type", moneytype);
		}
	}

	/**
	 * 头寸余额
	 */
	public String getEnableBalance() {
		if (content != null) {
			return content.get("enable_balance");
		}
		return "";
	}

	/**
	 * 户买入金额
	 */
	public String getRealBuyBalance() {
		if (content != null) {
			return content.get("real_buy_balance");
		}
		return "";
	}

	/**
	 * 户卖出金额
	 */
	public String getRealSellBalance() {
		if (content != null) {
			return content.get("real_sell_balance");
		}
		return "";
	}

}
