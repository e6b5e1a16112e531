package com.wellebex.armo.sdk.common.busi.trade.finance_bank;

import com.wellebex.armo.sdk.common.busi.trade.TradePacket;

/**
 * Trade-confirm packet for function 10390; it sends product and account keys and reads limits,
 * prices and balances back as strings.
 */
public class FinanceBankTradeConfirm extends TradePacket {
	
	public static final int	functionId = 10390;

	/**
	 * The buffer constructor forces the function id to 10390 after parsing.
	 */
	public FinanceBankTradeConfirm(byte[] buffer) {
		super(buffer);
		setFunctionId(functionId);
	}

	public FinanceBankTradeConfirm() {
		super(functionId);
	}


    /**
     * 设置:银行方账号
     * value 类型为:String
     */
    public void setBankmAccount(String bankmAccount) {
    	if (dataset != null) {
	    	dataset.addColumn("bankm_account");
	    	// Only the first setter appends a row, so one request row holds every set field.
	    	if (dataset.getRowCount() == 0) dataset.appendRow();
	    	dataset.updateString("bankm_account", bankmAccount);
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
     * 设置:产品性质
     * value 类型为:String
     */
    public void setProdProp(String prodProp) {
    	if (dataset != null) {
	    	dataset.addColumn("prod_prop");
	    	if (dataset.getRowCount() == 0) dataset.appendRow();
	    	dataset.updateString("prod_prop", prodProp);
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
     * 获取:产品成本价
     * 类型为:String
     * @return value 类型为:String
     */
    public String getCostPrice() { 
    	if (dataset != null) {
    		return dataset.getString("cost_price");
    	}
    	return "";
	}


    /**
     * 获取:产品跌停价
     * 类型为:String
     * @return value 类型为:String
     */
    public String getDownPrice() { 
    	if (dataset != null) {
    		return dataset.getString("down_price");
    	}
    	return "";
	}


    /**
     * 获取:可用份额
     * 类型为:String
     * @return value 类型为:String
     */
    public String getEnableAmount() { 
    	if (dataset != null) {
    		return dataset.getString("enable_amount");
    	}
    	return "";
	}


    /**
     * 获取:可委托金额
     * 类型为:String
     * @return value 类型为:String
     */
    public String getEnableBalance() { 
    	if (dataset != null) {
    		return dataset.getString("enable_balance");
    	}
    	return "";
	}


    /**
     * 获取:错误信息
     * 类型为:String
     * @return value 类型为:String
     */
    @Override
    public String getErrorInfo() { 
    	// Overrides the inherited getter and reads error_info from the dataset, so it returns an
    	// empty string when the dataset is null.
    	if (dataset != null) {
    		return dataset.getString("error_info");
    	}
    	return "";
	}


    /**
     * 获取:错误号
     * 类型为:String
     * @return value 类型为:String
     */
    public String getErrorNumber() { 
    	// Reads the error_no column as a string; a non-number value is not checked.
    	if (dataset != null) {
    		return dataset.getString("error_no");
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
    	// Overrides the inherited getter to read fund_account from this dataset.
    	if (dataset != null) {
    		return dataset.getString("fund_account");
    	}
    	return "";
	}


    /**
     * 获取:整手标志
     * 类型为:String
     * @return value 类型为:String
     */
    public String getHandFlag() { 
    	if (dataset != null) {
    		return dataset.getString("hand_flag");
    	}
    	return "";
	}


    /**
     * 获取:最大申购份额
     * 类型为:String
     * @return value 类型为:String
     */
    public String getHighAmount() { 
    	// High and low amounts come as strings; callers must parse them before comparing.
    	if (dataset != null) {
    		return dataset.getString("high_amount");
    	}
    	return "";
	}


    /**
     * 获取:昨天收盘价
     * 类型为:String
     * @return value 类型为:String
     */
    public String getLastPrice() { 
    	if (dataset != null) {
    		return dataset.getString("last_price");
    	}
    	return "";
	}


    /**
     * 获取:最小申购份额
     * 类型为:String
     * @return value 类型为:String
     */
    public String getLowAmount() { 
    	if (dataset != null) {
    		return dataset.getString("low_amount");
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
     * 获取:金融产品利息
     * 类型为:String
     * @return value 类型为:String
     */
    public String getStockInterest() { 
    	if (dataset != null) {
    		return dataset.getString("stock_interest");
    	}
    	return "";
	}


    /**
     * 获取:转入金额
     * 类型为:String
     * @return value 类型为:String
     */
    public String getTransmitAmount() { 
    	if (dataset != null) {
    		return dataset.getString("transmit_amount");
    	}
    	return "";
	}


    /**
     * 获取:产品涨停价
     * 类型为:String
     * @return value 类型为:String
     */
    public String getUpPrice() { 
    	if (dataset != null) {
    		return dataset.getString("up_price");
    	}
    	return "";
	}


}
