/*
 * Reads the reply that lists saved funds. Both constructors fix the client id to "getmyfund", and
 * each getter reads one named field from the inherited dataset. Text getters fall back to an empty
 * string and numeric getters fall back to 0 when there is no dataset. A caller therefore cannot
 * tell a missing dataset from a real zero net value or daily change.
 */
package com.wellebex.armo.sdk.common.busi.fund.mine;

import com.wellebex.armo.sdk.common.busi.fund.base.FundMinePacket;

/**
 * 获取我的定投同步<br>
 * 
 *
 */
public class FundGetMyFundPacket extends FundMinePacket {
	/**
	 * 构造函数<br>
	 * 
	 * @param buffer
	 *            字节数组参数
	 */
	public FundGetMyFundPacket(byte[] buffer) {
		// The received bytes go to the parent constructor first, and the client id is set
		// afterwards. The id is the same whichever constructor built the packet.
		super(buffer);
		setClientId("getmyfund");
	}

	/**
	 * 构造函数<br>
	 * 
	 */
	public FundGetMyFundPacket() {
		setClientId("getmyfund");
	}

	/**
	 * 获取基金代码<br>
	 * 
	 * @return 字符串参数
	 */
	public String getFundCode() {
		// Each getter checks dataset first because calling getString on a null reference would
		// throw NullPointerException.
		if (dataset != null) {
			return dataset.getString("fundcode");
		}
		return "";
	}

	/**
	 * 获取基金名称缩写<br>
	 * 
	 * @return 字符串参数
	 */
	public String getFundNameAbbr() {
		if (dataset != null) {
			return dataset.getString("fundnameabbr");
		}
		return "";
	}

	/**
	 * 获取投资风格名称<br>
	 * 
	 * @return 字符串参数
	 */
	public String getInvestmentStyleName() {
		if (dataset != null) {
			return dataset.getString("investmentstylename");
		}
		return "";
	}

	/**
	 * 获取投资顾问名称<br>
	 * 
	 * @return 字符串参数
	 */
	public String getInvestAdvisorName() {
		if (dataset != null) {
			return dataset.getString("investadvisorname");
		}
		return "";
	}

	/**
	 * 获取报告日期<br>
	 * 
	 * @return 字符串参数
	 */
	public String getReportDate() {
		if (dataset != null) {
			return dataset.getString("reportdate");
		}
		return "";
	}

	/**
	 * 获取单位净值<br>
	 * 
	 * @return 数值参数
	 */
	public double getNetValue() {
		if (dataset != null) {
			return dataset.getDouble("netvalue");
		}
		return 0;
	}

	/**
	 * 获取累计净值<br>
	 * 
	 * @return 数值参数
	 */
	public double getTotalNetValue() {
		if (dataset != null) {
			return dataset.getDouble("totalnetvalue");
		}
		return 0;
	}

	/**
	 * 获取每日增长率<br>
	 * 
	 * @return 数值参数
	 */
	public double getDailyPercent() {
		if (dataset != null) {
			return dataset.getDouble("dailypercent");
		}
		return 0;
	}
	
	/**
	 * 获取每日增长值<br>
	 * 
	 * @return 数值参数
	 */
	public double getDailyValue() {
		if (dataset != null) {
			return dataset.getDouble("dailyvalue");
		}
		return 0;
	}
}
