/*
 * Wraps function 10314, with setters that put allot_no, prod_code and prodta_no into the inherited
 * dataset and getters that read init_date and serial_no. Setters are no-ops, and getters return an
 * empty string, while dataset is null.
 */
package com.wellebex.armo.sdk.common.busi.trade.finance_bank;

import com.wellebex.armo.sdk.common.busi.trade.TradePacket;

public class FinanceBankWithdraw extends TradePacket {
	
	public static final int	functionId = 10314;

	public FinanceBankWithdraw(byte[] buffer) {
		super(buffer);
		// This is applied after super(buffer), so the stored id is this class's.
		setFunctionId(functionId);
	}

	public FinanceBankWithdraw() {
		super(functionId);
	}


    /**
     * 设置:配售确认编号
     * value 类型为:String
     */
    public void setAllotNo(String allotNo) {
    	if (dataset != null) {
	    	dataset.addColumn("allot_no");
	    	// The row is created only on an empty dataset, so the three setters write into the
	    	// same row.
	    	if (dataset.getRowCount() == 0) dataset.appendRow();
	    	dataset.updateString("allot_no", allotNo);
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
     * 获取:发生日期
     * 类型为:String
     * @return value 类型为:String
     */
    public String getInitDate() { 
    	if (dataset != null) {
    		return dataset.getString("init_date");
    	}
    	// Returns an empty string when dataset is null.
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
    	// Returns an empty string, not null, without a dataset.
    	return "";
	}


}
