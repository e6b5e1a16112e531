package com.wellebex.armo.sdk.common.busi.fund.mine;

import com.wellebex.armo.sdk.common.busi.fund.base.FundMinePacket;

/**
 * 添加我的定投同步<br>
 * 
 *
 */
public class FundAddMyFundPacket extends FundMinePacket {
	/**
	 * 构造函数<br>
	 * 
	 * @param buffer
	 *            字节数组参数
	 */
	public FundAddMyFundPacket(byte[] buffer) {
		// The tag is set after super(buffer), so a packet parsed from bytes carries "addmyfund"
		// just like one built with the no-argument constructor.
		super(buffer);
		setClientId("addmyfund");
	}

	/**
	 * 构造函数<br>
	 * 
	 */
	public FundAddMyFundPacket() {
		setClientId("addmyfund");
	}

	/**
	 * 设置基金代码<br>
	 * 
	 * @param code
	 *            基金代码
	 */
	public void setCode(String code) {
		// All four setters drop the value without error when no dataset exists. Amounts go in as
		// strings, with no parsing.
		if (dataset != null) {
			dataset.insertString("code", code);
		}
	}

	/**
	 * 设置费用<br>
	 * 
	 * @param fee
	 *            费用
	 */
	public void setFee(String fee) {
		if (dataset != null) {
			dataset.insertString("fee", fee);
		}
	}

	/**
	 * 设置资金<br>
	 * 
	 * @param buyMoney
	 *            资金
	 */
	public void setBuyMoney(String buyMoney) {
		if (dataset != null) {
			dataset.insertString("buymoney", buyMoney);
		}
	}

	/**
	 * 设置指定日期<br>
	 * 
	 * @param tradeDate
	 *            指定日期
	 */
	public void setTradeDate(String tradeDate) {
		if (dataset != null) {
			dataset.insertString("tradedate", tradeDate);
		}
	}
}
