/*
 * Builds a bank-securities transfer request and reads its serial number, and is marked
 * @Deprecated. Unlike the other packets, its setters call insertString directly, with no column
 * creation or row append here, and getSerialNo returns null rather than an empty string when no
 * dataset exists. Any setter does nothing while dataset is null.
 */
package com.wellebex.armo.sdk.common.busi.trade.stock;

import com.wellebex.armo.sdk.common.busi.trade.TradePacket;

/**
 * 银证转账报文
 */
@Deprecated
public class TransferPacket extends TradePacket {
	/**
	 * Constant 500; the buffer constructor assigns the same literal.
	 */
	public static final int transferFunctionId = 500;

	/**
	 * 银证转账
	 */
	public TransferPacket() {
		// Passes 103 and 500 to the same two-argument base constructor that the second constructor
		// calls with its functionId and packageId.
		super(103 , 500);
	}

	/**
	 * 银证转账
	 * 
	 * @param functionId 功能号
	 * @param packageId 包号
	 */
	public TransferPacket(int functionId , int packageId) {
		super(functionId , packageId);
	}

	/**
	 * 银证转账
	 * 
	 * @param buffer 报文数据
	 */
	public TransferPacket(byte[] buffer) {
		super(buffer);
		// Set after the base constructor, so a parsed buffer ends with function id 500.
		setFunctionId(500);
	}


	/** 获取流水号 */
	public String getSerialNo() {
		if (this.dataset != null) {
			return this.dataset.getString("serial_no");
		}
		// Returns null, not an empty string, when there is no dataset, so callers need a null
		// check here.
		return null;
	}

	/** 设置转账方向 */
	public void setTransferDirection(String transferDirection) {
		// insertString is used with no appendRow call, so row handling rests on the dataset's
		// insertString rather than on this class.
		if (this.dataset != null)
			this.dataset.insertString("transfer_direction", transferDirection);
	}

	/** 转账金额 */
	public void setOccurBalance(String occurBalance) {
		if (this.dataset != null)
			this.dataset.insertString("occur_balance", occurBalance);
	}

	/** 货币代码 */
	public void setMoneyType(String moneyType) {
		if (this.dataset != null)
			this.dataset.insertString("money_type", moneyType);
	}

	/** 资金账户密码 */
	public void setFundPassword(String password) {
		if (this.dataset != null)
			this.dataset.insertString("fund_password", password);
	}

	/** 资金帐号 */
	@Override
	public void setFundAccount(String fund_account) {
		if (this.dataset != null)
			this.dataset.insertString("fund_account", fund_account);
	}

	/** 银行密码 */
	public void setBankPassword(String bank_password) {
		if (this.dataset != null)
			this.dataset.insertString("bank_password", bank_password);
	}

	/** 设置银行代码 */
	public void setBankNo(String bank_no) {
		if (this.dataset != null)
			this.dataset.insertString("bank_no", bank_no);

	}

	/** 设置银行账号 */
	public void setBankAccount(String account) {
		if (this.dataset != null) {
			this.dataset.insertString("bank_account", account);
		}
	}

}
