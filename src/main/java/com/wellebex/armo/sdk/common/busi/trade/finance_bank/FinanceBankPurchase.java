/*
 * Wraps function 10312. Four setters put bankm_account, entrust_balance, prod_code and prodta_no
 * into the inherited dataset, and three getters read allot_no, init_date and serial_no. Setters
 * only take effect once the dataset exists, since each one skips its work when dataset is null. On
 * an empty dataset, the first setter appends the row that the others then reuse.
 */
package com.wellebex.armo.sdk.common.busi.trade.finance_bank;

import com.wellebex.armo.sdk.common.busi.trade.TradePacket;

public class FinanceBankPurchase extends TradePacket {
	
	public static final int	functionId = 10312;

	public FinanceBankPurchase(byte[] buffer) {
		super(buffer);
		// This is applied after super(buffer), so it replaces any id the parent may have set while
		// reading the buffer.
		setFunctionId(functionId);
	}

	public FinanceBankPurchase() {
		super(functionId);
	}


    /**
     * 设置:银行方账号
     * value 类型为:String
     */
    public void setBankmAccount(String bankmAccount) {
    	if (dataset != null) {
	    	dataset.addColumn("bankm_account");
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
	    	// entrust_balance is kept as text, and nothing here checks that it parses as a number.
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
    	// A missing dataset yields an empty string, so check for empty before treating allot_no as
    	// present.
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
    	return "";
	}


}
