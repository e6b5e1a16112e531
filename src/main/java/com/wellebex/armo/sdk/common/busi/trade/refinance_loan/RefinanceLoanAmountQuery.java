/*
 * Queries function 9050. Three setters write exchange_type, stock_account and stock_code into the
 * inherited table, and each first makes sure the column and one record exist. Five getters read
 * enable_amount, enable_balance, max_enable_amount, min_enable_amount and unit_name back as
 * strings. Without a table, the setters do nothing and the getters return an empty string.
 */
package com.wellebex.armo.sdk.common.busi.trade.refinance_loan;

import com.wellebex.armo.sdk.common.busi.trade.TradePacket;

/**
 * 担保物/质押券可融资数查询
 */
public class RefinanceLoanAmountQuery extends TradePacket
{
     /**
     * 功能号:9050 担保物/质押券可融资数查询
     */
    public static final int FUNCTION_ID = 9050;
    
    
    /**
     * 根据原始数据创建一个担保物/质押券可融资数查询
     * raw：原始数据
     */
    public RefinanceLoanAmountQuery(byte[] raw)
    {
        super(raw);
        setFunctionId(FUNCTION_ID);
    }
  
    
    /**
     * 创建一个空的担保物/质押券可融资数查询对象
     */
    public RefinanceLoanAmountQuery()
    {
        super(FUNCTION_ID);
    }
    
    
    @Override
    public void setExchangeType(String exchangeType)	
	{
		if(table != null)	
    	{
    		table.addColumn("exchange_type");
    		if (table.getRowCount() == 0)
           	 	table.appendRecord();
    		table.setString("exchange_type", exchangeType);
    	}
	}


	public void setStockAccount(String stockAccount)	
	{
		if(table != null)	
    	{
    		table.addColumn("stock_account");
    		if (table.getRowCount() == 0)
           	 	table.appendRecord();
    		table.setString("stock_account", stockAccount);
    	}
	}


	public void setStockCode(String stockCode)	
	{
		if(table != null)	
    	{
    		table.addColumn("stock_code");
    		if (table.getRowCount() == 0)
           	 	table.appendRecord();
    		table.setString("stock_code", stockCode);
    	}
	}
	
	
	/**
	 * Values come back as unparsed strings, so a caller that compares this with max_enable_amount
	 * or min_enable_amount must convert them itself.
	 */
	public String getEnableAmount()
	{
		if (table != null)
			return table.getString("enable_amount");
		return "";
	}
	
	
	public String getEnableBalance()
	{
		if (table != null)
			return table.getString("enable_balance");
		return "";
	}
	
	
	public String getMaxEnableAmount()
	{
		if (table != null)
			return table.getString("max_enable_amount");
		return "";
	}
	
	
	public String getMinEnableAmount()
	{
		if (table != null)
			return table.getString("min_enable_amount");
		return "";
	}
	
	
	/**
	 * unit_name is returned as text alongside the amounts. No unit conversion is done here.
	 */
	public String getUnitName()
	{
		if (table != null)
			return table.getString("unit_name");
		return "";
	}
}
