/*
 * Builds the function 9052 packet. setAllotNo and setEntrustNo write into one table record,
 * appending it only when the table is empty, and getEntrustNo reads entrust_no back, or returns an
 * empty string when table is null.
 */
package com.wellebex.armo.sdk.common.busi.trade.refinance_loan;

import com.wellebex.armo.sdk.common.busi.trade.TradePacket;

/**
 * 融资互联网参与业务撤单
 */
public class RefinanceLoanWithdraw extends TradePacket {

	public static final int functionId = 9052;

	public RefinanceLoanWithdraw(byte[] buffer) {
		super(buffer);
		setFunctionId(functionId);
	}

	public RefinanceLoanWithdraw() {
		super(functionId);
	}

	/**
	 * 配号代码
	 */
	public void setAllotNo(String value) {
		if (table != null) {
			table.selectField("allot_no");
			// Skipped when a record already exists, so setting both fields appends only one
			// record.
			if (table.getRowCount() == 0) table.appendRecord();
			table.setString("allot_no", value);
		}
	}


	/**
	 * 合同编号
	 */
	public void setEntrustNo(String value) {
		if (table != null) {
			table.selectField("entrust_no");
			if (table.getRowCount() == 0) table.appendRecord();
			table.setString("entrust_no", value);
		}
	}


	/**
	 * 合同编号
	 */
	public String getEntrustNo() {
		return table != null ? table.getString("entrust_no") : "";
	}	
}
