/*
 * Wraps function 10311 with the same field layout as the purchase packet. Setters write
 * bankm_account, entrust_balance, prod_code and prodta_no, and getters read allot_no, init_date
 * and serial_no. Every accessor goes through the inherited dataset and does nothing, or returns an
 * empty string, when it is null.
 */
package com.wellebex.armo.sdk.common.busi.trade.finance_bank;

import com.wellebex.armo.sdk.common.busi.trade.TradePacket;

public class FinanceBankSubscription extends TradePacket {
	
	public static final int	functionId = 10311;

	public FinanceBankSubscription(byte[] buffer) {
		super(buffer);
		// Order matters here: super(buffer) runs first, then this id is set over whatever the
		// parent stored.
		setFunctionId(functionId);
	}

	public FinanceBankSubscription() {
		super(functionId);
	}


    /**
     * 设置:银行方账号
     * value 类型为:String
     */
    public void setBankmAccount(String bankmAccount) {
    	if (dataset != null) {
	    	dataset.addColumn("bankm_account");
	    	// This gives updateString a row to target, even on a freshly built packet.
	    	if (dataset.getRowCount() == 0) dataset.appendRow();
	    	dataset.updateString("bankm_account", bankmAccount);
    	}
	}


    /**
     * 设置:委托金额
     * value 类型为:String
     */
    public void setEntrustBalance(String entrustBalance) {
    	if (dataset != null) {
	    	dataset.addColumn("entrust_balance");
	    	if (dataset.getRowCount() == 0) dataset.appendRow();
	    	dataset.updateString("entrust_balance", entrustBalance);
    	}
	}


    /**
     * 设置:产品代码
     * value 类型为:String
     */
    public void setProdCode(String prodCode) {
    	if (dataset != null) {
	    	dataset.addColumn("prod_code");
	    	if (dataset.getRowCount() == 0) dataset.appendRow();
	    	dataset.updateString("prod_code", prodCode);
    	}
	}


    /**
     * 设置:产品TA代码
     * value 类型为:String
     */
    public void setProdtaNo(String prodtaNo) {
    	if (dataset != null) {
	    	dataset.addColumn("prodta_no");
	    	if (dataset.getRowCount() == 0) dataset.appendRow();
	    	dataset.updateString("prodta_no", prodtaNo);
    	}
	}


    /**
     * 获取:配售确认编号
     * 类型为:String
     * @return value 类型为:String
     */
    public String getAllotNo() { 
    	if (dataset != null) {
    		return dataset.getString("allot_no");
    	}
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


    /**
     * 获取:流水号
     * 类型为:String
     * @return value 类型为:String
     */
    public String getSerialNo() { 
    	if (dataset != null) {
    		return dataset.getString("serial_no");
    	}
    	// Returns an empty string rather than null when there is no dataset.
    	return "";
	}


}
