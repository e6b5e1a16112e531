/*
 * Wraps function 9601, a query whose setters put money type, fund account and bank number into the
 * inherited dataset and whose getters read bank account details back from it. Unlike the guarded
 * 9603 packet, every method here uses dataset directly, with no null check and no column or row
 * setup, so the dataset must exist before any call.
 */
package com.wellebex.armo.sdk.common.busi.trade.mixed_account;

import com.wellebex.armo.sdk.common.busi.trade.TradePacket;

/**
 * 银行帐号查询 功能号：9601
 */
@Deprecated
public class MixAccoBankAccoQuery extends TradePacket {
	/**
	 * <br/>功能号：9601   银行帐号查询
	 */
	public static final int FUNCTION_ID = 9601;

    /**
     * The superclass receives 103 together with the function id; the byte-array constructor below
     * sets only the function id.
     */
    public MixAccoBankAccoQuery() {
        super(103, FUNCTION_ID);
    }

	public MixAccoBankAccoQuery(byte[] bs) {
		super(bs);
		setFunctionId(FUNCTION_ID);
	}

	/**
	 * 设置 货币代码
	 * FieldMeta [name=money_type, type=STRING, size=3, desc=货币代码]
	 */
	public void setMoneyType(String moneyType) {
		// Writes without adding the column or a row first, so the result depends on the dataset's
		// current state.
		dataset.updateString("money_type", moneyType);
	}

	/**
	 * 设置 资金帐号
	 * FieldMeta [name=fund_account, type=STRING, size=16, desc=资金帐号]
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
	 * 货币代码
	 */
	public String getMoneyType() {
		return dataset.getString("money_type");
	}

	/**
	 * 银行代码
	 */
	public String getBankNo() {
		return dataset.getString("bank_no");
	}

	/**
	 * 银行名称
	 */
	public String getBankName() {
		return dataset.getString("bank_name");
	}

	/**
	 * 银行账号
	 */
	public String getBankAccount() {
		// Each getter returns whatever getString yields for its column, with no empty-string
		// fallback.
		return dataset.getString("bank_account");
	}

	/**
	 * 资金帐号
	 */
	@Override
	public String getFundAccount() {
		return dataset.getString("fund_account");
	}

	/**
	 * 主要标志
	 */
	public String getMainFlag() {
		return dataset.getString("main_flag");
	}

	/**
	 * 主要标志名称
	 */
	public String getMainFlagName() {
		return dataset.getString("main_flag_name");
	}

	/**
	 * 帐号状态
	 */
	public String getBkaccountStatus() {
		return dataset.getString("bkaccount_status");
	}

	/**
	 * 签约权限
	 */
	public String getBkaccountRights() {
		return dataset.getString("bkaccount_rights");
	}

	/**
	 * 登记标志
	 */
	public String getBkaccountRegflag() {
		return dataset.getString("bkaccount_regflag");
	}

}
