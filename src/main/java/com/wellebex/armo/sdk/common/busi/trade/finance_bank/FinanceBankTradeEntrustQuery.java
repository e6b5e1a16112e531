/*
 * Wraps function 10353. Eight setters write query inputs (bankm_account, entrust_no, position_str,
 * prod_code, prodta_no, query_mode, query_type, request_num) into the inherited dataset.
 * Twenty-three getters read entrust record columns such as entrust_status, business_amount and
 * withdraw_flag. Nothing in this class selects or moves between rows, so reading more than one
 * returned record relies on dataset methods used outside it. Every accessor falls back to doing
 * nothing, or to an empty string, when dataset is null.
 */
package com.wellebex.armo.sdk.common.busi.trade.finance_bank;

import com.wellebex.armo.sdk.common.busi.trade.TradePacket;

public class FinanceBankTradeEntrustQuery extends TradePacket {
	
	public static final int	functionId = 10353;

	public FinanceBankTradeEntrustQuery(byte[] buffer) {
		super(buffer);
		// This is set after the parent parses the buffer, so the wrapper reports this class's id.
		setFunctionId(functionId);
	}

	public FinanceBankTradeEntrustQuery() {
		super(functionId);
	}


    /**
     * 设置:银行方账号
     * value 类型为:String
     */
    public void setBankmAccount(String bankmAccount) {
    	// The whole write is skipped when dataset is null.
    	if (dataset != null) {
	    	dataset.addColumn("bankm_account");
	    	if (dataset.getRowCount() == 0) dataset.appendRow();
	    	dataset.updateString("bankm_account", bankmAccount);
    	}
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
     * 设置:定位串
     * value 类型为:String
     */
    public void setPositionStr(String positionStr) {
    	if (dataset != null) {
	    	dataset.addColumn("position_str");
	    	if (dataset.getRowCount() == 0) dataset.appendRow();
	    	// This writes the same position_str column that getPositionStr reads, so a value taken
	    	// from a reply can be passed in here unchanged.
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
     * 设置:查询方式
     * value 类型为:String
     */
    public void setQueryMode(String queryMode) {
    	if (dataset != null) {
	    	dataset.addColumn("query_mode");
	    	if (dataset.getRowCount() == 0) dataset.appendRow();
	    	// query_mode and query_type are stored as given, and this class does not interpret or
	    	// check their values.
	    	dataset.updateString("query_mode", queryMode);
    	}
	}


    /**
     * 设置:查询类型
     * value 类型为:String
     */
    public void setQueryType(String queryType) {
    	if (dataset != null) {
	    	dataset.addColumn("query_type");
	    	if (dataset.getRowCount() == 0) dataset.appendRow();
	    	dataset.updateString("query_type", queryType);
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
	    	// request_num is text, and no range or numeric check happens here.
	    	dataset.updateString("request_num", requestNum);
    	}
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
    	// Returns an empty string when no dataset exists, and the same fallback applies to every
    	// getter below.
    	return "";
	}


    /**
     * 获取:批次号
     * 类型为:String
     * @return value 类型为:String
     */
    public String getBatchNo() { 
    	if (dataset != null) {
    		return dataset.getString("batch_no");
    	}
    	return "";
	}


    /**
     * 获取:成交数量
     * 类型为:String
     * @return value 类型为:String
     */
    public String getBusinessAmount() { 
    	if (dataset != null) {
    		return dataset.getString("business_amount");
    	}
    	// The quantity comes back as a raw string, so callers must parse it and handle an empty
    	// value.
    	return "";
	}


    /**
     * 获取:成交价格
     * 类型为:String
     * @return value 类型为:String
     */
    public String getBusinessPrice() { 
    	if (dataset != null) {
    		return dataset.getString("business_price");
    	}
    	return "";
	}


    /**
     * 获取:撤单信息
     * 类型为:String
     * @return value 类型为:String
     */
    public String getCancelInfo() { 
    	if (dataset != null) {
    		// cancel_info is returned as read, with no parsing.
    		return dataset.getString("cancel_info");
    	}
    	return "";
	}


    /**
     * 获取:委托数量
     * 类型为:String
     * @return value 类型为:String
     */
    public String getEntrustAmount() { 
    	if (dataset != null) {
    		return dataset.getString("entrust_amount");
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
     * 获取:委托号
     * 类型为:String
     * @return value 类型为:String
     */
    public String getEntrustNo() { 
    	if (dataset != null) {
    		return dataset.getString("entrust_no");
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
     * 获取:委托状态
     * 类型为:String
     * @return value 类型为:String
     */
    public String getEntrustStatus() { 
    	if (dataset != null) {
    		// entrust_status is returned as stored, and this class does not map its values to
    		// meanings.
    		return dataset.getString("entrust_status");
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
    	// This overrides the parent's accessor so that fund_account is read from this packet's
    	// dataset column.
    	if (dataset != null) {
    		return dataset.getString("fund_account");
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
     * 获取:定位串
     * 类型为:String
     * @return value 类型为:String
     */
    public String getPositionStr() { 
    	// Returns the value in the form setPositionStr accepts.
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
     * 获取:产品性质
     * 类型为:String
     * @return value 类型为:String
     */
    public String getProdProp() { 
    	if (dataset != null) {
    		return dataset.getString("prod_prop");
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
    	return "";
	}


    /**
     * 获取:申报序号
     * 类型为:String
     * @return value 类型为:String
     */
    public String getReportNo() { 
    	if (dataset != null) {
    		return dataset.getString("report_no");
    	}
    	return "";
	}


    /**
     * 获取:申报时间
     * 类型为:String
     * @return value 类型为:String
     */
    public String getReportTime() { 
    	if (dataset != null) {
    		return dataset.getString("report_time");
    	}
    	return "";
	}


    /**
     * 获取:交易席位代码
     * 类型为:String
     * @return value 类型为:String
     */
    public String getSeatNo() { 
    	if (dataset != null) {
    		return dataset.getString("seat_no");
    	}
    	return "";
	}


    /**
     * 获取:撤单数量
     * 类型为:String
     * @return value 类型为:String
     */
    public String getWithdrawAmount() { 
    	if (dataset != null) {
    		// withdraw_amount and withdraw_flag are separate columns, and this class keeps no rule
    		// tying one to the other.
    		return dataset.getString("withdraw_amount");
    	}
    	return "";
	}


    /**
     * 获取:撤单标志
     * 类型为:String
     * @return value 类型为:String
     */
    public String getWithdrawFlag() { 
    	if (dataset != null) {
    		// Returns an empty string when dataset is null.
    		return dataset.getString("withdraw_flag");
    	}
    	return "";
	}


}
