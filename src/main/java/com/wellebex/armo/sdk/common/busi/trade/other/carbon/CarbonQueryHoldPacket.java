/*
 * Builds the request for function ID 403 and reads holding fields from the reply through the
 * inherited bizDataset. Six setters fill one row with position_str, query_direction, query_mode,
 * request_num, stock_account and stock_code, appending the row only when the dataset is empty;
 * each does nothing if bizDataset is null. Getters return "" when the dataset is null or the
 * stored value is null or empty, and otherwise the stored string, with no numeric parsing of
 * quantities, prices or balances. stock_account, stock_code and position_str are each written and
 * read under one column name.
 */
package com.wellebex.armo.sdk.common.busi.trade.other.carbon;

import com.wellebex.armo.sdk.common.busi.trade.other.OtherTradeMarketPacket;

/**
 * <p>Description: 查询股份持仓</p>
 */
public class CarbonQueryHoldPacket extends OtherTradeMarketPacket {

	/**
	 * 协议号
	 */
    public static final int FUNCTION_ID = 403;
    
    /**
     * Lets the parent take the bytes, then sets the function ID to 403, so this class's ID
     * replaces any the parent assigned.
     */
    public CarbonQueryHoldPacket(byte[] value){
        super(value);
        super.setFunctionId(FUNCTION_ID);
    }

    public CarbonQueryHoldPacket() {
        super(FUNCTION_ID);
    }
	
    //定位串
	public void setPositionStr(String value){
		if(super.bizDataset != null){
			bizDataset.insertColumn("position_str");
			if(bizDataset.getRowCount() == 0){
				bizDataset.appendRow();
			}
			bizDataset.updateString("position_str",value);
		}
	}
    //查询方向 0--从最新数据开始，1--从旧数据开始
	public void setQueryDirection(String value){
		if(super.bizDataset != null){
			bizDataset.insertColumn("query_direction");
			if(bizDataset.getRowCount() == 0){
				bizDataset.appendRow();
			}
			bizDataset.updateString("query_direction",value);
		}
	}
    //查询模式  0-根据股东代码查询 1-根据证券代码查询
	public void setQueryMode(String value){
		// query_mode is stored unchecked, and nothing stops a caller from also setting both
		// stock_account and stock_code.
		if(super.bizDataset != null){
			bizDataset.insertColumn("query_mode");
			if(bizDataset.getRowCount() == 0){
				bizDataset.appendRow();
			}
			bizDataset.updateString("query_mode",value);
		}
	}
    //每次请求记录数
	public void setRequestNum(String value){
		// request_num goes in as the given text; an empty string is written as is rather than
		// skipped.
		if(super.bizDataset != null){
			bizDataset.insertColumn("request_num");
			if(bizDataset.getRowCount() == 0){
				bizDataset.appendRow();
			}
			bizDataset.updateString("request_num",value);
		}
	}
    //股东代码
	public void setStockAccount(String value){
		// Calling this after other setters adds no row, because the first setter already appended
		// one; the value goes into the existing dataset.
		if(super.bizDataset != null){
			bizDataset.insertColumn("stock_account");
			if(bizDataset.getRowCount() == 0){
				bizDataset.appendRow();
			}
			bizDataset.updateString("stock_account",value);
		}
	}
    //证券代码
	public void setStockCode(String value){
		if(super.bizDataset != null){
			bizDataset.insertColumn("stock_code");
			if(bizDataset.getRowCount() == 0){
				bizDataset.appendRow();
			}
			bizDataset.updateString("stock_code",value);
		}
	}
	//补差金额
	public String getCorrectAmount(){
		if(super.bizDataset == null){
			return "";
		}
		String value = (String)bizDataset.getString("correct_amount");
		if(value != null && value.length() > 0){
			return bizDataset.getString("correct_amount");
		}
		else{
			return "";
		}
	}
	//成本价
	public String getCostPrice(){
		if(super.bizDataset == null){
			return "";
		}
		String value = (String)bizDataset.getString("cost_price");
		if(value != null && value.length() > 0){
			return bizDataset.getString("cost_price");
		}
		else{
			return "";
		}
	}
	//当前数量
	public String getCurrentAmount(){
		if(super.bizDataset == null){
			return "";
		}
		// current_amount, enable_amount and trade_enable_amount are independent columns; none is
		// computed from another here.
		String value = (String)bizDataset.getString("current_amount");
		if(value != null && value.length() > 0){
			return bizDataset.getString("current_amount");
		}
		else{
			return "";
		}
	}
	//可用数量
	public String getEnableAmount(){
		if(super.bizDataset == null){
			return "";
		}
		String value = (String)bizDataset.getString("enable_amount");
		if(value != null && value.length() > 0){
			return bizDataset.getString("enable_amount");
		}
		else{
			return "";
		}
	}
	//买卖标志 B 买  S 卖 M 轧差平仓 N 轧差开仓
	public String getHandFlag(){
		if(super.bizDataset == null){
			return "";
		}
		// hand_flag comes back as raw text; the letter codes listed above are not translated here,
		// and an unexpected letter is returned unchanged.
		String value = (String)bizDataset.getString("hand_flag");
		if(value != null && value.length() > 0){
			return bizDataset.getString("hand_flag");
		}
		else{
			return "";
		}
	}
	//参考盈亏
	public String getIncomeBalance(){
		if(super.bizDataset == null){
			return "";
		}
		// income_balance and income_balance_nofare are two stored columns; this class derives
		// neither from the other nor from prices and amounts.
		String value = (String)bizDataset.getString("income_balance");
		if(value != null && value.length() > 0){
			return bizDataset.getString("income_balance");
		}
		else{
			return "";
		}
	}
	//不含费用的参考盈亏
	public String getIncomeBalanceNofare(){
		if(super.bizDataset == null){
			return "";
		}
		String value = (String)bizDataset.getString("income_balance_nofare");
		if(value != null && value.length() > 0){
			return bizDataset.getString("income_balance_nofare");
		}
		else{
			return "";
		}
	}
	//最新价
	public String getLastPrice(){
		if(super.bizDataset == null){
			return "";
		}
		// last_price and cost_price are returned as text, so a caller computing price minus cost
		// must parse both and handle the "" returned for blank values.
		String value = (String)bizDataset.getString("last_price");
		if(value != null && value.length() > 0){
			return bizDataset.getString("last_price");
		}
		else{
			return "";
		}
	}
	//证券市值
	public String getMarketValue(){
		if(super.bizDataset == null){
			return "";
		}
		String value = (String)bizDataset.getString("market_value");
		if(value != null && value.length() > 0){
			return bizDataset.getString("market_value");
		}
		else{
			return "";
		}
	}
	//原始余额
	public String getOriginalEnableAmount(){
		if(super.bizDataset == null){
			return "";
		}
		// original_enable_amount is a separate column from enable_amount; a blank original amount
		// yields "" and does not fall back to the current one.
		String value = (String)bizDataset.getString("original_enable_amount");
		if(value != null && value.length() > 0){
			return bizDataset.getString("original_enable_amount");
		}
		else{
			return "";
		}
	}
	//定位串
	public String getPositionStr(){
		if(super.bizDataset == null){
			return "";
		}
		String value = (String)bizDataset.getString("position_str");
		if(value != null && value.length() > 0){
			return bizDataset.getString("position_str");
		}
		else{
			return "";
		}
	}
	//备注
	public String getRemark(){
		if(super.bizDataset == null){
			return "";
		}
		String value = (String)bizDataset.getString("remark");
		if(value != null && value.length() > 0){
			return bizDataset.getString("remark");
		}
		else{
			return "";
		}
	}
	//股东代码
	public String getStockAccount(){
		if(super.bizDataset == null){
			return "";
		}
		String value = (String)bizDataset.getString("stock_account");
		if(value != null && value.length() > 0){
			return bizDataset.getString("stock_account");
		}
		else{
			return "";
		}
	}
	//证券代码
	public String getStockCode(){
		if(super.bizDataset == null){
			return "";
		}
		// Reads stock_code, the column setStockCode writes, so on a packet filled through the
		// setters it returns that code unless it was null or empty.
		String value = (String)bizDataset.getString("stock_code");
		if(value != null && value.length() > 0){
			return bizDataset.getString("stock_code");
		}
		else{
			return "";
		}
	}
	//证券名称
	public String getStockName(){
		if(super.bizDataset == null){
			return "";
		}
		String value = (String)bizDataset.getString("stock_name");
		if(value != null && value.length() > 0){
			return bizDataset.getString("stock_name");
		}
		else{
			return "";
		}
	}
	//轧差买入数量
	public String getSumBuyAmount(){
		if(super.bizDataset == null){
			return "";
		}
		// The four sum_ getters read quantities and balances separately; none of them is netted or
		// totalled in this class.
		String value = (String)bizDataset.getString("sum_buy_amount");
		if(value != null && value.length() > 0){
			return bizDataset.getString("sum_buy_amount");
		}
		else{
			return "";
		}
	}
	//轧差开仓资金余额
	public String getSumBuyBalance(){
		if(super.bizDataset == null){
			return "";
		}
		String value = (String)bizDataset.getString("sum_buy_balance");
		if(value != null && value.length() > 0){
			return bizDataset.getString("sum_buy_balance");
		}
		else{
			return "";
		}
	}
	//轧差卖出数量
	public String getSumSellAmount(){
		if(super.bizDataset == null){
			return "";
		}
		String value = (String)bizDataset.getString("sum_sell_amount");
		if(value != null && value.length() > 0){
			return bizDataset.getString("sum_sell_amount");
		}
		else{
			return "";
		}
	}
	//轧差平仓资金余额
	public String getSumSellBalance(){
		if(super.bizDataset == null){
			return "";
		}
		String value = (String)bizDataset.getString("sum_sell_balance");
		if(value != null && value.length() > 0){
			return bizDataset.getString("sum_sell_balance");
		}
		else{
			return "";
		}
	}
	//交易可用数量
	public String getTradeEnableAmount(){
		if(super.bizDataset == null){
			return "";
		}
		// A blank or null trade_enable_amount yields "", not "0", so treating the result as a
		// number needs a check first.
		String value = (String)bizDataset.getString("trade_enable_amount");
		if(value != null && value.length() > 0){
			return bizDataset.getString("trade_enable_amount");
		}
		else{
			return "";
		}
	}
}
