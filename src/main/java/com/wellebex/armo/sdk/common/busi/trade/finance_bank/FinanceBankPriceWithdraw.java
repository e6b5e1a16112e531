/*
 * Wraps function 10393, with one setter for entrust_no and getters for entrust_no and init_date.
 * All of them go through the inherited dataset, and the setter appends a row first if the dataset
 * has none.
 */
package com.wellebex.armo.sdk.common.busi.trade.finance_bank;

import com.wellebex.armo.sdk.common.busi.trade.TradePacket;

public class FinanceBankPriceWithdraw extends TradePacket {
	
	public static final int	functionId = 10393;

	public FinanceBankPriceWithdraw(byte[] buffer) {
		super(buffer);
		setFunctionId(functionId);
	}

	public FinanceBankPriceWithdraw() {
		super(functionId);
	}


    /**
     * 设置:委托号
     * value 类型为:String
     */
    public void setEntrustNo(String entrustNo) {
    	if (dataset != null) {
	    	dataset.addColumn("entrust_no");
	    	if (dataset.getRowCount() == 0) dataset.appendRow();
	    	dataset.updateString("entrust_no", entrustNo);
    	}
	}


    /**
     * 获取:委托号
     * 类型为:String
     * @return value 类型为:String
     */
    public String getEntrustNo() { 
    	if (dataset != null) {
    		return dataset.getString("entrust_no");
    	}
    	// An empty string stands for a missing dataset.
    	return "";
	}


    /**
     * 获取:发生日期
     * 类型为:String
     * @return value 类型为:String
     */
    public String getInitDate() { 
    	if (dataset != null) {
    		return dataset.getString("init_date");
    	}
    	return "";
	}


}
