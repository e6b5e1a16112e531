/*
 * Wraps function 9602, a fund account query. Two setters write money type and fund account into
 * the inherited dataset, and the getters read bank details and balances back as strings. No method
 * checks dataset for null or prepares columns or rows, so the dataset must exist before any call.
 */
package com.wellebex.armo.sdk.common.busi.trade.mixed_account;

import com.wellebex.armo.sdk.common.busi.trade.TradePacket;

/**
 * 资金帐号查询 功能号：9602
 */
@Deprecated
public class MixAccoFundInfoQuery extends TradePacket {
	/**
	 * <br/>功能号：9602   资金帐号查询
	 */
	public static final int FUNCTION_ID = 9602;

    /**
     * The superclass receives 103 together with function id 9602.
     */
    public MixAccoFundInfoQuery() {
        super(103, FUNCTION_ID);
    }

	public MixAccoFundInfoQuery(byte[] bs) {
		// The superclass parses the bytes first, and only then is the id set to 9602.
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
	 * FieldMeta [name=fund_account, type=STRING, size=16, desc=资金帐号]
	 */
	@Override
	public void setFundAccount(String fundAccount) {
		dataset.updateString("fund_account", fundAccount);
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
	 * 当前余额
	 */
	public String getCurrentBalance() {
		// Balances come back as raw strings, so callers parse them, for example into BigDecimal,
		// before doing arithmetic.
		return dataset.getString("current_balance");
	}

	/**
	 * 可取金额
	 */
	public String getFetchBalance() {
		return dataset.getString("fetch_balance");
	}

	/**
	 * 可用余额(证券)
	 */
	public String getEnableBalance() {
		return dataset.getString("enable_balance");
	}

	/**
	 * 可用余额(期货)
	 */
	public String getEnableBalance1() {
		// enable_balance1 is a separate column from enable_balance, so the two values are read
		// independently.
		return dataset.getString("enable_balance1");
	}

	/**
	 * 轧差包含
	 */
	public String getSquareFlag() {
		return dataset.getString("square_flag");
	}

	/**
	 * 冻结金额
	 */
	public String getFrozenBalance() {
		return dataset.getString("frozen_balance");
	}

}
