/*
 * Trade packet for function 28956, built by default with system number 103, that writes a stock
 * account into the packet's dataset.
 */
package com.wellebex.armo.sdk.common.busi.uk;

import com.wellebex.armo.sdk.common.busi.trade.TradePacket;

public class UkSignPacket extends TradePacket
{
	public static final int FUNCTION_ID = 28956;
	public UkSignPacket(byte[] buffer) {
		super(buffer);
	}
	
	public UkSignPacket(int sysNo, int functionId) {
		super(sysNo, functionId);
	}

	public UkSignPacket() {
		super(103, 28956);
	}
	
	/**
	 * 设置股东账号
	 * @param account
	 */
	public void setStockAccount(String account)
	{
		if (dataset != null)
		{
			dataset.addColumn("stock_account");
			// Appends a row only when there is none, so updateString has a row to write to; with
			// no dataset the call does nothing.
			if (dataset.getRowCount() == 0)
				dataset.appendRow();
			
			dataset.updateString("stock_account", account);
		}
	}
}
