/*
 * Wraps margin function 28036 in the same dataset-backed form as its neighbours. exchange_type,
 * stock_account and stock_code can be both written and read, while the cost, amount, price, value,
 * seat and name columns are only read. Each setter adds its column, appends a first row when the
 * dataset has none, and then stores the string. Each getter returns the stored string, or an empty
 * string when no dataset exists.
 */
package com.wellebex.armo.sdk.common.busi.margin;

/**
 * 跨系统可转入证券查询
 */
public class MarginCorssSysStocksQuery extends MarginTradePacket {
	
	/**
	 * 功能号
	 */
	public static final int FUNCTION_ID = 28036;
	
	/**
	 * 构造函数
	 * @param buffer
	 */
	public MarginCorssSysStocksQuery(byte[] buffer){
		super(buffer);
		// Runs last, so FUNCTION_ID is the final id this constructor assigns.
		setFunctionId(FUNCTION_ID);
	}
	
	
	/**
	 * 构造函数
	 */
	public MarginCorssSysStocksQuery(){
		super(FUNCTION_ID);
	}
	
	/**
	 * 获取交易类别
	 * @return 交易类别
	 */
	public String getExchangeType() {
		if(dataset != null) 
		{
            return dataset.getString("exchange_type");
		}
		
		return "";
	}
	
	/**
	 * 设置交易类别
	 * @param exchangeType 交易类别
	 */
	@Override
	public void setExchangeType(String exchangeType) {
		if(dataset != null) 
		{
			 dataset.addColumn("exchange_type");
		    // A row is added only to an empty dataset, so repeated setter calls such as
		    // setExchangeType followed by setStockCode do not add one row per field: the first
		    // call takes the count from 0 to 1, and later calls skip appendRow.
		    if (dataset.getRowCount() == 0) {
			    dataset.appendRow();
		    }
			 dataset.updateString("exchange_type", exchangeType);
		}
	}
	
	/**
	 * 获取股东帐户
	 * @return 股东帐户
	 */
	public String getStockAccount() {
		if(dataset != null) 
		{
            return dataset.getString("stock_account");
		}
		
		return "";
	}
	
	/**
	 * 设置股东帐户
	 * @param stockAccount 股东帐户
	 */
	public void setStockAccount(String stockAccount) {
		if(dataset != null) 
		{
			 dataset.addColumn("stock_account");
		    if (dataset.getRowCount() == 0) {
			    dataset.appendRow();
		    }
			 dataset.updateString("stock_account", stockAccount);
		}
	}
	
	/**
	 * 获取证券代码
	 * @return 证券代码
	 */
	public String getStockCode() {
		if(dataset != null) 
		{
            return dataset.getString("stock_code");
		}
		
		return "";
	}
	
	/**
	 * 设置证券代码
	 * @param stockCode 证券代码
	 */
	public void setStockCode(String stockCode) {
		// A null dataset turns this into a no-op, so a stock code set before the dataset exists is
		// lost rather than kept for later.
		if(dataset != null) 
		{
			 dataset.addColumn("stock_code");
		    if (dataset.getRowCount() == 0) {
			    dataset.appendRow();
		    }
			 dataset.updateString("stock_code", stockCode);
		}
	}
	
	/**
	 * 获取成本价
	 * @return 成本价
	 */
	public String getCostPrice() {
		if(dataset != null) 
		{
            return dataset.getString("cost_price");
		}
		
		return "";
	}
	
	/**
	 * 获取实际数量
	 * @return 实际数量
	 */
	public String getCurrentAmount() {
		if(dataset != null) 
		{
            // Numeric columns such as current_amount are read as strings with getString, so any
            // parsing is left to the caller; "" here means the dataset was null.
            return dataset.getString("current_amount");
		}
		
		return "";
	}
	
	/**
	 * 获取可用数量
	 * @return 可用数量
	 */
	public String getEnableAmount() {
		if(dataset != null) 
		{
            return dataset.getString("enable_amount");
		}
		
		return "";
	}
	
	/**
	 * 获取在途数量
	 * @return 在途数量
	 */
	public String getEnrouteAmount() {
		if(dataset != null) 
		{
            return dataset.getString("enroute_amount");
		}
		
		return "";
	}
	
	/**
	 * 获取参考盈亏
	 * @return 参考盈亏
	 */
	public String getIncomeBalance() {
		if(dataset != null) 
		{
            return dataset.getString("income_balance");
		}
		
		return "";
	}
	
	/**
	 * 获取参考现价
	 * @return 参考现价
	 */
	public String getLastPrice() {
		if(dataset != null) 
		{
            return dataset.getString("last_price");
		}
		
		return "";
	}
	
	/**
	 * 获取参考市值
	 * @return 参考市值
	 */
	public String getMarketValue() {
		if(dataset != null) 
		{
            return dataset.getString("market_value");
		}
		
		return "";
	}
	
	/**
	 * 获取席位代码
	 * @return 席位代码
	 */
	public String getSeatNo() {
		if(dataset != null) 
		{
            return dataset.getString("seat_no");
		}
		
		return "";
	}
	
	/**
	 * 获取证券名称
	 * @return 证券名称
	 */
	public String getStockName() {
		if(dataset != null) 
		{
            return dataset.getString("stock_name");
		}
		
		return "";
	}
	
}
