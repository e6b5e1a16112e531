/*
 * Wraps margin function 28035 around the dataset inherited from MarginTradePacket. Each
 * constructor ties the packet to FUNCTION_ID. Three setters then write action_in, exchange_type
 * and stock_account into that dataset, creating its first row when needed, and the remaining
 * getters read named string columns back out. Every accessor checks dataset for null first: a
 * setter then does nothing and a getter returns an empty string.
 */
package com.wellebex.armo.sdk.common.busi.margin;

/**
 * 信用查询跨系统各交易类别可转入席位信息
 */
public class MarginCorssSysSeatInfoPacket extends MarginTradePacket{
	
	/**
	 * 功能号
	 */
	public static final int FUNCTION_ID = 28035;
	
	/**
	 * 构造函数
	 * @param buffer
	 */
	public MarginCorssSysSeatInfoPacket(byte[] buffer){
		// Java requires super(buffer) to run first, so the id can only be assigned afterwards
		// through setFunctionId.
		super(buffer);
		setFunctionId(FUNCTION_ID);
	}
	
	
	/**
	 * 构造函数
	 */
	public MarginCorssSysSeatInfoPacket(){
		// Passes FUNCTION_ID straight to the superclass constructor instead of setting it after
		// construction.
		super(FUNCTION_ID);
	}

	/**
	 * 设置操作方向
	 * @param actionIn 操作方向
	 */
	public void setActionIn(String actionIn){
		// With no dataset the value is dropped without any error reaching the caller.
		if(dataset != null) 
		{
			 // The column is declared before anything is written to it, and a row is appended only
			 // when the dataset has none. Example: calling setActionIn and then setExchangeType on
			 // an empty dataset appends a row on the first call; on the second call getRowCount()
			 // is 1, so no further row is added.
			 dataset.addColumn("action_in");
		    if (dataset.getRowCount() == 0) {
			    dataset.appendRow();
		    }
	         dataset.updateString("action_in", actionIn);
		}
	}
	
	/**
	 * 获取交易类别
	 * @return 交易类别
	 */
	public String getExchangeType() {
		if(dataset != null) 
		{
            // Returns whatever getString yields for exchange_type; the "" fallback below applies
            // only when dataset is null.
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
		    if (dataset.getRowCount() == 0) {
			    dataset.appendRow();
		    }
		 dataset.updateString("exchange_type", exchangeType);
		}
	}
	
	/**
	 * 获取股东账户
	 * @return 股东账户
	 */
	public String getStockAccount() {
		if(dataset != null) 
		{
            return dataset.getString("stock_account");
		}
		
		return "";
	}
	
	/**
	 * 设置股东账户
	 * @param stockAccount 股东账户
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
	 * 获取机构代码
	 * @return 机构代码
	 */
	public String getBranchNo() {
		if(dataset != null) 
		{
            return dataset.getString("branch_no");
		}
		
		return "";
	}
	
	/**
	 * 获取客户名称
	 * @return 客户名称
	 */
	public String getClientName() {
		if(dataset != null) 
		{
            return dataset.getString("client_name");
		}
		
		return "";
	}
	
	/**
	 * 获取交易类别名称
	 * @return 交易类别名称
	 */
	public String getExchangeName() {
		if(dataset != null) 
		{
            return dataset.getString("exchange_name");
		}
		
		return "";
	}
	
	/**
	 * 获取资金账户
	 * @return 资金账户
	 */
	@Override
	public String getFundAccount() {
		if(dataset != null) 
		{
            return dataset.getString("fund_account");
		}
		
		return "";
	}
	
	/**
	 * 获取证件类别
	 * @return 证件类别
	 */
	public String getIdKind() {
		if(dataset != null) 
		{
            return dataset.getString("id_kind");
		}
		
		return "";
	}
	
	/**
	 * 获取证件号码
	 * @return 证件号码
	 */
	public String getIdNo() {
		if(dataset != null) 
		{
            return dataset.getString("id_no");
		}
		
		return "";
	}
	
	/**
	 * 获取是否主席位
	 * @return 是否主席位
	 */
	public String getMainFlag() {
		if(dataset != null) 
		{
            return dataset.getString("main_flag");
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
	
	
}
