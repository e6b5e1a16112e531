/*
 * Builds the function 9017 packet. setRefpreapplyId writes refpreapply_id into the inherited
 * table, creating the column and, if needed, a first record. getRefpreapplyId reads that same
 * column back, or returns an empty string when there is no table.
 */
package com.wellebex.armo.sdk.common.busi.trade.refinance_convention;

import com.wellebex.armo.sdk.common.busi.margin.MarginTradePacket;

/**
 * 融资融券统一合约-提前终止解约
 */
public class RefinanceConventionWithdraw extends MarginTradePacket
{
     /**
     * 功能号:9017 融资融券统一合约-提前终止解约
     */
    public static final int FUNCTION_ID = 9017;
    
    
    /**
     * 根据原始数据创建一个融资融券统一合约-提前终止解约
     * raw：原始数据
     */
    public RefinanceConventionWithdraw(byte[] raw)
    {
        super(raw);
        setFunctionId(FUNCTION_ID);
    }
  
    
    /**
     * 创建一个空的融资融券统一合约-提前终止解约对象
     */
    public RefinanceConventionWithdraw()
    {
        super(FUNCTION_ID);
    }


    public void setRefpreapplyId(String refpreapplyId)	
	{
		if(table != null)	
    	{
    		table.addColumn("refpreapply_id");
    		// A record is appended only when none exists, so repeated calls do not add more
    		// records.
    		if (table.getRowCount() == 0)
           	 	table.appendRecord();
    		table.setString("refpreapply_id", refpreapplyId);
    	}
	}
	
	
	/**
	 * 获取合约编号
	 * @return 合约编号
	 */
	public String getRefpreapplyId()
	{
		if (table != null)
			return table.getString("refpreapply_id");
		return "";
	}
}
