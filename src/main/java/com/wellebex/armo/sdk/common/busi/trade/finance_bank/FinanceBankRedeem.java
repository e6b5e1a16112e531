/*
 * Wraps function 10313. Six setters (allot_no, amount, bankm_account, exceedflag, prod_code,
 * prodta_no) and four getters (allot_no, init_date, redeem_info, serial_no) are all backed by the
 * inherited dataset. The allot_no column is both written and read as a String, so a value from any
 * getAllotNo in this package has the type setAllotNo takes. Writes are skipped, and reads return
 * an empty string, when dataset is null.
 */
package com.wellebex.armo.sdk.common.busi.trade.finance_bank;

import com.wellebex.armo.sdk.common.busi.trade.TradePacket;

public class FinanceBankRedeem extends TradePacket {
	
	public static final int	functionId = 10313;

	public FinanceBankRedeem(byte[] buffer) {
		super(buffer);
		setFunctionId(functionId);
	}

	public FinanceBankRedeem() {
		super(functionId);
	}


    /**
     * 设置:配售确认编号
     * value 类型为:String
     */
    public void setAllotNo(String allotNo) {
    	if (dataset != null) {
	    	dataset.addColumn("allot_no");
	    	// A row is appended only for an empty dataset, so calling several setters in turn
	    	// fills one row rather than creating one row per field.
	    	if (dataset.getRowCount() == 0) dataset.appendRow();
	    	dataset.updateString("allot_no", allotNo);
    	}
	}


    /**
     * 设置:金额
     * value 类型为:String
     */
    public void setAmount(String amount) {
    	if (dataset != null) {
	    	dataset.addColumn("amount");
	    	if (dataset.getRowCount() == 0) dataset.appendRow();
	    	dataset.updateString("amount", amount);
    	}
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
     * 设置:超量标志
     * value 类型为:String
     */
    public void setExceedflag(String exceedflag) {
    	if (dataset != null) {
	    	dataset.addColumn("exceedflag");
	    	if (dataset.getRowCount() == 0) dataset.appendRow();
	    	// exceedflag is passed through unchecked, and no allowed set of values is enforced in
	    	// this class.
	    	dataset.updateString("exceedflag", exceedflag);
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
     * 获取:赎回信息
     * 类型为:String
     * @return value 类型为:String
     */
    public String getRedeemInfo() { 
    	// redeem_info is returned exactly as getString yields it, with no parsing.
    	if (dataset != null) {
    		return dataset.getString("redeem_info");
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
    	// Returns an empty string when dataset is null.
    	return "";
	}


}
