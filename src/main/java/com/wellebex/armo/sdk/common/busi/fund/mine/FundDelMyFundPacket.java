/*
 * Builds the request that deletes one saved fund entry. Both constructors fix the client id to
 * "deletemyfund", and setCode writes the fund code into the inherited dataset.
 */
package com.wellebex.armo.sdk.common.busi.fund.mine;

import com.wellebex.armo.sdk.common.busi.fund.base.FundMinePacket;

/**
 * 删除我的定投同步<br>
 * 
 *
 */
public class FundDelMyFundPacket extends FundMinePacket {
	/**
	 * 构造函数<br>
	 * 
	 * @param buffer
	 *            字节数组参数
	 */
	public FundDelMyFundPacket(byte[] buffer) {
		super(buffer);
		setClientId("deletemyfund");
	}

	/**
	 * 构造函数<br>
	 * 
	 */
	public FundDelMyFundPacket() {
		setClientId("deletemyfund");
	}

	/**
	 * 设置基金代码<br>
	 * 
	 * @param code
	 *            基金代码
	 */
	public void setCode(String code) {
		// Without a dataset the code is silently discarded and no error is raised.
		if (dataset != null) {
			dataset.insertString("code", code);
		}
	}
}
