/*
 * Builds a request packet for SUB_WITHDRAW_FUNCTION_ID that carries one input column, allot_no,
 * and reads init_date and serial_no back from the inherited dataset. With no dataset, the setter
 * does nothing and both getters return an empty string.
 */
package com.wellebex.armo.sdk.common.busi.trade.finance_security;

import com.wellebex.armo.sdk.common.busi.trade.TradePacket;

public class FinanceSecuSubWithdraw extends TradePacket {

	public static final int SUB_WITHDRAW_FUNCTION_ID = 10075;

	
	public FinanceSecuSubWithdraw(byte[] buffer) {
		super(buffer);
		setFunctionId(SUB_WITHDRAW_FUNCTION_ID);
	}

	public FinanceSecuSubWithdraw()
	{
		super(SUB_WITHDRAW_FUNCTION_ID);
	}

	
	public void setAllotNo(String allot_no)
	{
		if(dataset!=null)
		{
			dataset.addColumn("allot_no");
			if(dataset.getRowCount()==0){
				dataset.appendRow();
			}
			dataset.updateString("allot_no",allot_no);
		}
	}
	

	public String getInitDate()
	{
		if(dataset!=null){
			return dataset.getString("init_date");
		}else{
			return "";
		}
	}

	
	public String getSerialNo()
	{
		if(dataset!=null){
			return dataset.getString("serial_no");
		}else{
			return "";
		}
	}

}
