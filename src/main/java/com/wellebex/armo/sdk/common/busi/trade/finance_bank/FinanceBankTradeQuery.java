/*
 * Wraps function 10301. Four setters (position_str, prod_code, prodta_no, request_num) fill the
 * inherited dataset, and eleven getters read product columns such as buy_unit, price_step,
 * up_price and down_price. Every value goes in and out as a string with no numeric parsing.
 * Setters do nothing, and getters return an empty string, when dataset is null.
 */
package com.wellebex.armo.sdk.common.busi.trade.finance_bank;

import com.wellebex.armo.sdk.common.busi.trade.TradePacket;

public class FinanceBankTradeQuery extends TradePacket {
	
	public static final int	functionId = 10301;

	public FinanceBankTradeQuery(byte[] buffer) {
		super(buffer);
		// This is set after super(buffer), so the packet carries this class's id.
		setFunctionId(functionId);
	}

	public FinanceBankTradeQuery() {
		super(functionId);
	}


    /**
     * 设置:定位串
     * value 类型为:String
     */
    public void setPositionStr(String positionStr) {
    	if (dataset != null) {
	    	dataset.addColumn("position_str");
	    	// A row is appended only on an empty dataset, which keeps the request fields in one
	    	// row when starting empty.
	    	if (dataset.getRowCount() == 0) dataset.appendRow();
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
	    	// The value is stored as given, so a blank or non-numeric string is not rejected here.
	    	dataset.updateString("request_num", requestNum);
    	}
	}


    /**
     * 获取:买入单位
     * 类型为:String
     * @return value 类型为:String
     */
    public String getBuyUnit() { 
    	if (dataset != null) {
    		return dataset.getString("buy_unit");
    	}
    	// Returns an empty string when the dataset is missing.
    	return "";
	}


    /**
     * 获取:产品跌停价
     * 类型为:String
     * @return value 类型为:String
     */
    public String getDownPrice() { 
    	if (dataset != null) {
    		// down_price and up_price come from separate columns, and this class does no
    		// comparison or range check between them.
    		return dataset.getString("down_price");
    	}
    	return "";
	}


    /**
     * 获取:最大申购份额
     * 类型为:String
     * @return value 类型为:String
     */
    public String getHighAmount() { 
    	if (dataset != null) {
    		return dataset.getString("high_amount");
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
     * 获取:价格步长
     * 类型为:String
     * @return value 类型为:String
     */
    public String getPriceStep() { 
    	if (dataset != null) {
    		// price_step is returned as text, and no rounding of prices to this step is applied
    		// here.
    		return dataset.getString("price_step");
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
     * 获取:产品名称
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
     * 获取:存储单位
     * 类型为:String
     * @return value 类型为:String
     */
    public String getStoreUnit() { 
    	if (dataset != null) {
    		// store_unit and buy_unit are distinct columns, and no conversion between them is done
    		// here.
    		return dataset.getString("store_unit");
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
    	// The same empty-string fallback as the other getters.
    	return "";
	}


}
