package com.wellebex.armo.sdk.common.busi.trade.mixed_account;

import com.wellebex.armo.sdk.common.busi.trade.TradePacket;

/**
 * 资金帐号间资金调拨 功能号：9603
 */
@Deprecated
public class MixAccoFundAllotPacket extends TradePacket {
	/**
	 * <br/>功能号：9603   资金帐号间资金调拨
	 */
	public static final int FUNCTION_ID = 9603;

    /**
     * Shares 9603 with BankMultiAccountTransferPacket but builds through the two-argument parent
     * constructor with 103.
     */
    public MixAccoFundAllotPacket() {
        super(103, FUNCTION_ID);
    }

	public MixAccoFundAllotPacket(byte[] bs) {
		super(bs);
		setFunctionId(FUNCTION_ID);
	}

	/**
	 * 设置 货币代码
	 * FieldMeta [name=money_type, type=STRING, size=3, desc=货币代码]
	 */
	public void setMoneyType(String moneyType) {
		dataset.updateString("money_type", moneyType);
	}

	/**
	 * 设置 资金帐号
	 * FieldMeta [name=fund_account, type=STRING, size=20, desc=资金帐号]
	 */
	@Override
	public void setFundAccount(String fundAccount) {
		dataset.updateString("fund_account", fundAccount);
	}

	/**
	 * 设置 银行代码
	 * FieldMeta [name=bank_no, type=STRING, size=3, desc=银行代码]
	 */
	public void setBankNo(String bankNo) {
		dataset.updateString("bank_no", bankNo);
	}

	/**
	 * 设置 转出资金帐号
	 * FieldMeta [name=fund_account_s, type=STRING, size=20, desc=转出资金帐号]
	 */
	public void setFundAccountS(String fundAccountS) {
		// fund_account_s is the source and fund_account_d the destination, per the field metadata;
		// swapping them reverses the transfer.
		dataset.updateString("fund_account_s", fundAccountS);
	}

	/**
	 * 设置 转入资金帐号
	 * FieldMeta [name=fund_account_d, type=STRING, size=20, desc=转入资金帐号]
	 */
	public void setFundAccountD(String fundAccountD) {
		dataset.updateString("fund_account_d", fundAccountD);
	}

	/**
	 * 设置 划拨金额
	 * FieldMeta [name=occur_balance, type=DOUBLE, size=16, desc=划拨金额]
	 */
	public void setOccurBalance(String occurBalance) {
		dataset.updateString("occur_balance", occurBalance);
	}

	/**
	 * 设置 备注
	 * FieldMeta [name=remark, type=STRING, size=64, desc=备注]
	 */
	public void setRemark(String remark) {
		dataset.updateString("remark", remark);
	}


	/**
	 * 序号
	 */
	public String getSerialNo() {
		// serial_no is the sequence number in the reply, returned as text.
		return dataset.getString("serial_no");
	}

}
