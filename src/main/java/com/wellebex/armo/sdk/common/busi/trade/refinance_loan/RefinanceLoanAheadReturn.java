/*
 * Builds the function 9053 request on TradePacket and reads its reply. All setters share one
 * sequence: add the column, append a record if the table has none, then write the string. When
 * table is null they do nothing. The fields match those of function 9054, except that preend_date
 * and preend_reason replace oppcsfc_compact_id and preend_flag. The reply getter reads entrust_no,
 * or returns an empty string when there is no table.
 */
package com.wellebex.armo.sdk.common.busi.trade.refinance_loan;

import com.wellebex.armo.sdk.common.busi.trade.TradePacket;

/**
 * 提前归还申请
 */
public class RefinanceLoanAheadReturn extends TradePacket
{
     /**
     * 功能号:9053 提前归还申请
     */
    public static final int FUNCTION_ID = 9053;
    
    
    /**
     * 根据原始数据创建一个提前归还申请
     * raw：原始数据
     */
    public RefinanceLoanAheadReturn(byte[] raw)
    {
        super(raw);
        setFunctionId(FUNCTION_ID);
    }
  
    
    /**
     * 创建一个空的提前归还申请对象
     */
    public RefinanceLoanAheadReturn()
    {
        super(FUNCTION_ID);
    }


    public void setCompactId(String compactId)	
	{
		if(table != null)	
    	{
    		table.addColumn("compact_id");
    		// Appending only on an empty table stops these setters from each adding their own
    		// record.
    		if (table.getRowCount() == 0)
           	 	table.appendRecord();
    		table.setString("compact_id", compactId);
    	}
	}


	public void setEntrustAmount(String entrustAmount)	
	{
		if(table != null)	
    	{
    		table.addColumn("entrust_amount");
    		if (table.getRowCount() == 0)
           	 	table.appendRecord();
    		table.setString("entrust_amount", entrustAmount);
    	}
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


	public void setInitDate(String initDate)	
	{
		if(table != null)	
    	{
    		table.addColumn("init_date");
    		if (table.getRowCount() == 0)
           	 	table.appendRecord();
    		table.setString("init_date", initDate);
    	}
	}


	public void setPreendDate(String preendDate)	
	{
		if(table != null)	
    	{
    		table.addColumn("preend_date");
    		if (table.getRowCount() == 0)
           	 	table.appendRecord();
    		table.setString("preend_date", preendDate);
    	}
	}


	/**
	 * The reason is stored as free text. There is no length or content check.
	 */
	public void setPreendReason(String preendReason)	
	{
		if(table != null)	
    	{
    		table.addColumn("preend_reason");
    		if (table.getRowCount() == 0)
           	 	table.appendRecord();
    		table.setString("preend_reason", preendReason);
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
	 * Reads entrust_no from the reply table, or returns an empty string when there is none.
	 */
	public String getEntrustNo()
	{
		if (table != null)
			return table.getString("entrust_no");
		return "";
	}
}
