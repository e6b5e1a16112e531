/*
 * Wraps function 10930. Eight setters (allot_no, bankm_account, begin_date, end_date,
 * position_str, prod_code, prodta_no, request_num) write inputs into the inherited dataset.
 * Eighteen getters read record columns, and two of them, getClientId and getFundAccount, override
 * parent accessors so they read this packet's dataset columns. Nothing here selects a row, so
 * reading several returned records depends on dataset calls made elsewhere. Every accessor does
 * nothing, or returns an empty string, when dataset is null.
 */
package com.wellebex.armo.sdk.common.busi.trade.finance_bank;

import com.wellebex.armo.sdk.common.busi.trade.TradePacket;

public class FinanceBankhistoryEntrustQuery extends TradePacket {
	
	public static final int	functionId = 10930;

	public FinanceBankhistoryEntrustQuery(byte[] buffer) {
		super(buffer);
		// This is set after the parent parses the buffer, so the packet reports this class's id.
		setFunctionId(functionId);
	}

	public FinanceBankhistoryEntrustQuery() {
		super(functionId);
	}


    /**
     * 设置:配售确认编号
     * value 类型为:String
     */
    public void setAllotNo(String allotNo) {
    	if (dataset != null) {
	    	dataset.addColumn("allot_no");
	    	// A row is appended only if the dataset has none, so later setters write into the same
	    	// row.
	    	if (dataset.getRowCount() == 0) dataset.appendRow();
	    	dataset.updateString("allot_no", allotNo);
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
     * 设置:开始日期
     * value 类型为:String
     */
    public void setBeginDate(String beginDate) {
    	if (dataset != null) {
	    	dataset.addColumn("begin_date");
	    	if (dataset.getRowCount() == 0) dataset.appendRow();
	    	// Dates are stored as given, and this class checks neither their format nor that
	    	// begin_date comes before end_date.
	    	dataset.updateString("begin_date", beginDate);
    	}
	}


    /**
     * 设置:结束日期
     * value 类型为:String
     */
    public void setEndDate(String endDate) {
    	if (dataset != null) {
	    	dataset.addColumn("end_date");
	    	if (dataset.getRowCount() == 0) dataset.appendRow();
	    	dataset.updateString("end_date", endDate);
    	}
	}


    /**
     * 设置:定位串
     * value 类型为:String
     */
    public void setPositionStr(String positionStr) {
    	if (dataset != null) {
	    	dataset.addColumn("position_str");
	    	if (dataset.getRowCount() == 0) dataset.appendRow();
	    	// This uses the same position_str column that getPositionStr reads, so a returned
	    	// value can be passed back in unchanged.
	    	dataset.updateString("position_str", positionStr);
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
     * 设置:请求记录数
     * value 类型为:String
     */
    public void setRequestNum(String requestNum) {
    	if (dataset != null) {
	    	dataset.addColumn("request_num");
	    	if (dataset.getRowCount() == 0) dataset.appendRow();
	    	// request_num is text, with no numeric or range check here.
	    	dataset.updateString("request_num", requestNum);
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
    	// Returns an empty string when dataset is null, and the same holds for every getter below.
    	return "";
	}


    /**
     * 获取:银行方账号
     * 类型为:String
     * @return value 类型为:String
     */
    public String getBankmAccount() { 
    	if (dataset != null) {
    		return dataset.getString("bankm_account");
    	}
    	return "";
	}


    /**
     * 获取:交易帐号银行方状态
     * 类型为:String
     * @return value 类型为:String
     */
    public String getBktransStatus() { 
    	if (dataset != null) {
    		// bktrans_status is returned as stored, without interpreting its value.
    		return dataset.getString("bktrans_status");
    	}
    	return "";
	}


    /**
     * 获取:营业部代码
     * 类型为:String
     * @return value 类型为:String
     */
    public String getBranchNo() { 
    	if (dataset != null) {
    		return dataset.getString("branch_no");
    	}
    	return "";
	}


    /**
     * 获取:业务标志
     * 类型为:String
     * @return value 类型为:String
     */
    public String getBusinessFlag() { 
    	if (dataset != null) {
    		return dataset.getString("business_flag");
    	}
    	return "";
	}


    /**
     * 获取:客户号
     * 类型为:String
     * @return value 类型为:String
     */
    @Override
    public String getClientId() { 
    	// This overrides the parent's getClientId to read the client_id column from this packet's
    	// dataset.
    	if (dataset != null) {
    		return dataset.getString("client_id");
    	}
    	return "";
	}


    /**
     * 获取:委托份额
     * 类型为:String
     * @return value 类型为:String
     */
    public String getEntrustAmount() { 
    	if (dataset != null) {
    		// entrust_amount and entrust_balance are separate columns, and neither is derived from
    		// the other here.
    		return dataset.getString("entrust_amount");
    	}
    	return "";
	}


    /**
     * 获取:委托金额
     * 类型为:String
     * @return value 类型为:String
     */
    public String getEntrustBalance() { 
    	if (dataset != null) {
    		return dataset.getString("entrust_balance");
    	}
    	return "";
	}


    /**
     * 获取:委托日期
     * 类型为:String
     * @return value 类型为:String
     */
    public String getEntrustDate() { 
    	if (dataset != null) {
    		return dataset.getString("entrust_date");
    	}
    	return "";
	}


    /**
     * 获取:委托价格
     * 类型为:String
     * @return value 类型为:String
     */
    public String getEntrustPrice() { 
    	if (dataset != null) {
    		return dataset.getString("entrust_price");
    	}
    	return "";
	}


    /**
     * 获取:委托时间
     * 类型为:String
     * @return value 类型为:String
     */
    public String getEntrustTime() { 
    	if (dataset != null) {
    		return dataset.getString("entrust_time");
    	}
    	return "";
	}


    /**
     * 获取:资金账号
     * 类型为:String
     * @return value 类型为:String
     */
    @Override
    public String getFundAccount() { 
    	// This overrides the parent's getFundAccount to read fund_account from this dataset.
    	if (dataset != null) {
    		return dataset.getString("fund_account");
    	}
    	return "";
	}


    /**
     * 获取:币种
     * 类型为:String
     * @return value 类型为:String
     */
    public String getMoneyType() { 
    	if (dataset != null) {
    		return dataset.getString("money_type");
    	}
    	return "";
	}


    /**
     * 获取:定位串
     * 类型为:String
     * @return value 类型为:String
     */
    public String getPositionStr() { 
    	if (dataset != null) {
    		return dataset.getString("position_str");
    	}
    	return "";
	}


    /**
     * 获取:产品代码
     * 类型为:String
     * @return value 类型为:String
     */
    public String getProdCode() { 
    	if (dataset != null) {
    		return dataset.getString("prod_code");
    	}
    	return "";
	}


    /**
     * 获取:产品简称
     * 类型为:String
     * @return value 类型为:String
     */
    public String getProdName() { 
    	if (dataset != null) {
    		return dataset.getString("prod_name");
    	}
    	return "";
	}


    /**
     * 获取:风险等级
     * 类型为:String
     * @return value 类型为:String
     */
    public String getProdriskLevel() { 
    	if (dataset != null) {
    		// prodrisk_level is passed through as a raw string.
    		return dataset.getString("prodrisk_level");
    	}
    	return "";
	}


    /**
     * 获取:产品TA代码
     * 类型为:String
     * @return value 类型为:String
     */
    public String getProdtaNo() { 
    	if (dataset != null) {
    		return dataset.getString("prodta_no");
    	}
    	// Returns an empty string when no dataset exists.
    	return "";
	}


}
