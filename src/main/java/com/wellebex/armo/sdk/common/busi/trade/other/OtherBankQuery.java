/*
 * Queries bank information for a futures account under function number 452. It takes
 * futures_account as input and reads back, as strings, the bank name, bank number, the
 * password-required and signing-required flags, and the currency.
 */
package com.wellebex.armo.sdk.common.busi.trade.other;

public class OtherBankQuery extends OtherTradeMarketPacket {

	/** 功能号 */
	public static final int functionNo = 452;

	public OtherBankQuery(byte[] buf) {
		super(buf);
		setFunctionId(452);
	}
	
	public OtherBankQuery() {
		super(452);
	}

	/** 期货帐号 */
	public void setFuturesAccount(String value) {
		// On a null dataset the account is not stored. On an empty one, a row is appended first.
		if (dataset != null) {
			dataset.addColumn("futures_account");
			if(dataset.getRowCount() == 0) {
				dataset.appendRow();
			}
			dataset.updateString("futures_account", value);
		}
	}

	

	/** 银行名称 */
	public String getBankName() {
		if (dataset != null) {
			return dataset.getString("bank_name");
		}
		return "";
	}

	/** 银行编号 */
	public String getBankNo() {
		if (dataset != null) {
			return dataset.getString("bank_no");
		}
		return "";
	}

	/** 银行密码必须标志 */
	public String getBankPasswordRequire() {
		// The requirement flag is returned as raw text, and interpreting it is left to the caller.
		if (dataset != null) {
			return dataset.getString("bank_password_require");
		}
		return "";
	}

	/** 银行签约必须标志 */
	public String getBankSignRequire() {
		if (dataset != null) {
			return dataset.getString("bank_sign_require");
		}
		return "";
	}

	/** 币种 */
	public String getMoneyType() {
		if (dataset != null) {
			return dataset.getString("money_type");
		}
		return "";
	}

	
}
