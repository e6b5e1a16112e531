/*
 * Builds and reads the packet for function 9013 on top of MarginTradePacket. Each setter writes
 * one named string field into the inherited table. Before writing, it adds the column and, if the
 * table is still empty, appends a first record, so the setters can be called in any order. The one
 * getter reads refpreapply_id back from the same table. When the packet has no table, every setter
 * does nothing and the getter returns an empty string.
 */
package com.wellebex.armo.sdk.common.busi.trade.refinance_convention;

import com.wellebex.armo.sdk.common.busi.margin.MarginTradePacket;

/**
 * 融资融券统一合约-融资买入
 */
public class RefinanceConventionRz extends MarginTradePacket
{
    /**
     * 功能号:9013 融资融券统一合约-融资买入
     */
    public static final int FUNCTION_ID = 9013;
    
    
    /**
     *  根据原始数据创建一个融资融券统一合约-融资买入
     * raw：原始数据
     */
    public RefinanceConventionRz(byte[] raw)
    {
        super(raw);
        // This runs after the parent constructor has worked on the raw bytes, so the id this
        // packet ends up with is this class's FUNCTION_ID.
        setFunctionId(FUNCTION_ID);
    }
    
    
    /**
     * 创建一个空的融资融券统一合约-融资买入对象
     */
    public RefinanceConventionRz()
    {
        // An empty packet gets its function id through the parent constructor, not through a later
        // setFunctionId call.
        super(FUNCTION_ID);
    }
    
    
    public void setEndDate(String endDate)	
    {
    	// As in every setter here, a null table makes the call a silent no-op, so the caller gets
    	// no sign that the value was dropped.
    	if(table != null)	
    	{
    		table.addColumn("end_date");
    		// A record is appended only when the table has none, so a run of setters does not add
    		// one record each.
    		if (table.getRowCount() == 0)
           	 	table.appendRecord();
    		table.setString("end_date", endDate);
    	}
    }


    public void setEntrustBalance(String entrustBalance)	
    {
    	if(table != null)	
    	{
    		table.addColumn("entrust_balance");
    		if (table.getRowCount() == 0)
           	 	table.appendRecord();
    		table.setString("entrust_balance", entrustBalance);
    	}
    }


    public void setMoneyType(String moneyType)	
    {
    	if(table != null)	
    	{
    		table.addColumn("money_type");
    		if (table.getRowCount() == 0)
           	 	table.appendRecord();
    		table.setString("money_type", moneyType);
    	}
    }


    public void setRefoccupedRate(String refoccupedRate)	
    {
    	if(table != null)	
    	{
    		table.addColumn("refoccuped_rate");
    		if (table.getRowCount() == 0)
           	 	table.appendRecord();
    		table.setString("refoccuped_rate", refoccupedRate);
    	}
    }


    public void setRefpreapplyMode(String refpreapplyMode)	
    {
    	if(table != null)	
    	{
    		table.addColumn("refpreapply_mode");
    		if (table.getRowCount() == 0)
           	 	table.appendRecord();
    		table.setString("refpreapply_mode", refpreapplyMode);
    	}
    }


	public void setRefpreendRate(String refpreendRate)	
	{
		if(table != null)	
    	{
    		table.addColumn("refpreend_rate");
    		if (table.getRowCount() == 0)
           	 	table.appendRecord();
    		table.setString("refpreend_rate", refpreendRate);
    	}
	}


	public void setRefTerm(String refTerm)	
	{
		if(table != null)	
    	{
    		table.addColumn("ref_term");
    		if (table.getRowCount() == 0)
           	 	table.appendRecord();
    		table.setString("ref_term", refTerm);
    	}
	}


	public void setRefusedRate(String refusedRate)	
	{
		if(table != null)	
    	{
    		table.addColumn("refused_rate");
    		if (table.getRowCount() == 0)
           	 	table.appendRecord();
    		table.setString("refused_rate", refusedRate);
    	}
	}


	public void setStartDate(String startDate)	
	{
		if(table != null)	
    	{
    		table.addColumn("start_date");
    		if (table.getRowCount() == 0)
           	 	table.appendRecord();
    		table.setString("start_date", startDate);
    	}
	}
	
	
	/**
	 * 获取合约编号
	 * @return 合约编号
	 */
	public String getRefpreapplyId()
	{
		// Reads refpreapply_id, the column that the function 9017 packet sets. An empty string
		// here means there was no table, not that the column was blank.
		if (table != null)
			return table.getString("refpreapply_id");
		return "";
	}
}
