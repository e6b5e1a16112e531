/*
 * Builds a packet with function id 10072. The setters write request columns into a single row of
 * the inherited dataset, appending that row only when the dataset is empty. The getters read
 * allot_no, init_date and serial_no, columns that no setter here writes. Without a dataset,
 * setters do nothing and getters return an empty string.
 */
package com.wellebex.armo.sdk.common.busi.trade.finance_security;

import com.wellebex.armo.sdk.common.busi.trade.TradePacket;

public class FinanceSecuSubPurchase extends  TradePacket
{
	public static final int FUNCTION_ID = 10072;

	public FinanceSecuSubPurchase(byte[] abyte0)
	{
		super(abyte0);
		// Runs after super(abyte0), so FUNCTION_ID replaces any id set while the bytes were read.
		setFunctionId(FUNCTION_ID);
	}

	public FinanceSecuSubPurchase() {
		super(FUNCTION_ID);
	}

	/**
	 * The first setter called on a new packet appends the row, and each later one finds a row
	 * count of 1 and writes into it.
	 */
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
