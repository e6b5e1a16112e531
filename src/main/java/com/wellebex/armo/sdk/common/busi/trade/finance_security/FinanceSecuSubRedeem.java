/*
 * Builds a packet with function id 10073. Setters add a column, append the first row when none
 * exists and write the string into it. Getters read allot_no, init_date, redeem_info and
 * serial_no, returning an empty string when there is no dataset. allot_no is the only column both
 * written and read, so on a locally built packet getAllotNo returns the value set by setAllotNo.
 */
package com.wellebex.armo.sdk.common.busi.trade.finance_security;

import com.wellebex.armo.sdk.common.busi.trade.TradePacket;

public class FinanceSecuSubRedeem extends  TradePacket
{
	public static final int FUNCTION_ID = 10073;

	public FinanceSecuSubRedeem(byte[] abyte0)
	{
		super(abyte0);
		// Must follow super(abyte0), because it replaces any function id produced while the bytes
		// were read.
		setFunctionId(FUNCTION_ID);
	}

	public FinanceSecuSubRedeem() {
		super(FUNCTION_ID);
	}

	/**
	 * With a null dataset, this setter and every other one drop the value without any error.
	 */
	public void setAllotNo(String s) {
		if (dataset != null) {
			dataset.addColumn("allot_no");
			if (dataset.getRowCount() == 0)
				dataset.appendRow();
			dataset.updateString("allot_no", s);
		}
	}

	public void setEntrustAmount(String s) {
		if (dataset != null) {
			dataset.addColumn("entrust_amount");
			if (dataset.getRowCount() == 0)
				dataset.appendRow();
			dataset.updateString("entrust_amount", s);
		}
	}

	public void setExceedflag(String s) {
		if (dataset != null) {
			dataset.addColumn("exceedflag");
			if (dataset.getRowCount() == 0)
				dataset.appendRow();
			dataset.updateString("exceedflag", s);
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

	public String getRedeemInfo() {
		if (dataset != null)
			return dataset.getString("redeem_info");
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
