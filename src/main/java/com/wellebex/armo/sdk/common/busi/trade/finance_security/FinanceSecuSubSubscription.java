/*
 * Builds a packet with function id 10071. Setters write request columns such as prod_code and
 * entrust_balance into one row of the inherited dataset. Getters read allot_no, init_date and
 * serial_no, which no setter here writes. Each accessor checks the dataset first; without one,
 * setters do nothing and getters return an empty string.
 */
package com.wellebex.armo.sdk.common.busi.trade.finance_security;

import com.wellebex.armo.sdk.common.busi.trade.TradePacket;

public class FinanceSecuSubSubscription extends  TradePacket
{
	/**
	 * The no-argument constructor passes this id to the superclass, and the byte-array constructor
	 * reapplies it to packets built from bytes.
	 */
	public static final int FUNCTION_ID = 10071;

	public FinanceSecuSubSubscription(byte[] abyte0)
	{
		super(abyte0);
		// Runs after super(abyte0), so it overrides whatever id the byte-based construction left.
		setFunctionId(FUNCTION_ID);
	}

	public FinanceSecuSubSubscription() {
		super(FUNCTION_ID);
	}

	/**
	 * A row is appended only when the count is 0, so calling setDeveloper and then setPayKind on a
	 * new packet fills the same single row instead of creating two.
	 */
	public void setDeveloper(String s) {
		if (dataset != null) {
			dataset.addColumn("developer");
			if (dataset.getRowCount() == 0)
				dataset.appendRow();
			dataset.updateString("developer", s);
		}
	}

	public void setEntrustBalance(String s) {
		if (dataset != null) {
			dataset.addColumn("entrust_balance");
			if (dataset.getRowCount() == 0)
				dataset.appendRow();
			dataset.updateString("entrust_balance", s);
		}
	}

	public void setHopeDate(String s) {
		if (dataset != null) {
			dataset.addColumn("hope_date");
			if (dataset.getRowCount() == 0)
				dataset.appendRow();
			dataset.updateString("hope_date", s);
		}
	}

	public void setOriginalAppno(String s) {
		if (dataset != null) {
			dataset.addColumn("original_appno");
			if (dataset.getRowCount() == 0)
				dataset.appendRow();
			dataset.updateString("original_appno", s);
		}
	}

	public void setPayKind(String s) {
		if (dataset != null) {
			dataset.addColumn("pay_kind");
			if (dataset.getRowCount() == 0)
				dataset.appendRow();
			dataset.updateString("pay_kind", s);
		}
	}

	public void setProdAccount(String s) {
		if (dataset != null) {
			dataset.addColumn("prod_account");
			if (dataset.getRowCount() == 0)
				dataset.appendRow();
			dataset.updateString("prod_account", s);
		}
	}

	public void setProdCode(String s) {
		if (dataset != null) {
			dataset.addColumn("prod_code");
			if (dataset.getRowCount() == 0)
				dataset.appendRow();
			dataset.updateString("prod_code", s);
		}
	}

	public void setProdtaNo(String s) {
		if (dataset != null) {
			dataset.addColumn("prodta_no");
			if (dataset.getRowCount() == 0)
				dataset.appendRow();
			dataset.updateString("prodta_no", s);
		}
	}

	public void setProdType(String s) {
		if (dataset != null) {
			dataset.addColumn("prod_type");
			if (dataset.getRowCount() == 0)
				dataset.appendRow();
			dataset.updateString("prod_type", s);
		}
	}

	public String getAllotNo() {
		if (dataset != null)
			return dataset.getString("allot_no");
		else
			return "";
	}

	public String getInitDate() {
		if (dataset != null)
			return dataset.getString("init_date");
		else
			return "";
	}

	public String getSerialNo() {
		if (dataset != null)
			return dataset.getString("serial_no");
		else
			return "";
	}


}
