/*
 * Carries the function 9022 request and reads its reply on a MarginTradePacket. Two setters write
 * exchange_type and stock_account into the inherited table, first adding the column and, on an
 * empty table, a first record. The getters read branch, client, fund, seat, account and contract
 * status columns back as strings, and return an empty string when there is no table. exchange_type
 * and stock_account are both written and read under the same column names.
 */
package com.wellebex.armo.sdk.common.busi.trade.refinance_convention;

import com.wellebex.armo.sdk.common.busi.margin.MarginTradePacket;

/**
 * 融资融券统一合约-客户合约查询
 */
public class RefinanceConventionUserQuery extends MarginTradePacket
{
     /**
     * 功能号:9022 融资融券统一合约-客户合约查询
     */
    public static final int FUNCTION_ID = 9022;
    
    
    /**
     * 根据原始数据创建一个融资融券统一合约-客户合约查询
     * raw：原始数据
     */
    public RefinanceConventionUserQuery(byte[] raw)
    {
        super(raw);
        // Set after super(raw), so the id that remains is this class's constant.
        setFunctionId(FUNCTION_ID);
    }
  
    
    /**
     * 创建一个空的融资融券统一合约-客户合约查询对象
     */
    public RefinanceConventionUserQuery()
    {
        super(FUNCTION_ID);
    }


    /**
     * Replaces the inherited setter with the same sequence the other setters use: add the column,
     * make sure one record exists, then write the value.
     */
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
	
	
	/**
     * 获取营业部代码
     * @return 营业部代码
     */
    public String getBranchNo()
    {
    	if (table != null)
            return table.getString("branch_no");
        return "";
    }
    
    
    /**
     * 获取客户代码
     * @return 客户代码
     */
    @Override
    public String getClientId()
    {
    	// Overrides the parent getter so that client_id is read directly from this packet's table.
    	if (table != null)
            return table.getString("client_id");
        return "";
    }
    
    
    /**
     * 获取客户名称
     * @return 客户名称
     */
    public String getClientName()
    {
    	if (table != null)
            return table.getString("client_name");
        return "";
    }
    
    
    /**
     * 获取交易市场
     * @return 交易市场
     */
    public String getExchangeType()
    {
    	// Reads the same exchange_type column that setExchangeType writes.
    	if (table != null)
            return table.getString("exchange_type");
        return "";
    }
    
    
    /**
     * 获取资金帐号
     * @return 资金帐号
     */
    @Override
    public String getFundAccount()
    {
    	if (table != null)
            return table.getString("fund_account");
        return "";
    }
    
    
    /**
     * 获取合约状态
     * @return 合约状态
     */
    public String getRefcontractStatus()
    {
    	// The value comes back as the raw status text, with no mapping applied here.
    	if (table != null)
            return table.getString("refcontract_status");
        return "";
    }
    
    
    /**
     * 获取席位代码
     * @return 席位代码
     */
    public String getSeatNo()
    {
    	if (table != null)
            return table.getString("seat_no");
        return "";
    }
    
    
    /**
     * 获取股东帐号
     * @return 股东帐号
     */
    public String getStockAccount()
    {
    	// Reads the stock_account column that setStockAccount fills for the request.
    	if (table != null)
            return table.getString("stock_account");
        return "";
    }
}
