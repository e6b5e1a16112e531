/*
 * Builds the function 9054 request on a plain TradePacket and reads its reply. Each of the seven
 * setters makes sure its column exists and that the table holds at least one record, then writes
 * the string value. Every setter is skipped when table is null. The single getter reads entrust_no
 * and returns an empty string when there is no table.
 */
package com.wellebex.armo.sdk.common.busi.trade.refinance_loan;

import com.wellebex.armo.sdk.common.busi.trade.TradePacket;

/**
 * 同意展期申请
 */
public class RefinanceLoanAgreeRefer extends TradePacket
{
     /**
     * 功能号:9054 同意展期申请
     */
    public static final int FUNCTION_ID = 9054;
    
    
    /**
     * 根据原始数据创建一个同意展期申请
     * raw：原始数据
     */
    public RefinanceLoanAgreeRefer(byte[] raw)
    {
        super(raw);
        // Runs after the parent constructor, so FUNCTION_ID is the id this packet ends up with.
        setFunctionId(FUNCTION_ID);
    }
  
    
    /**
     * 创建一个空的同意展期申请对象
     */
    public RefinanceLoanAgreeRefer()
    {
        super(FUNCTION_ID);
    }
    
    
    public void setCompactId(String compactId)	
	{
		if(table != null)	
    	{
    		table.addColumn("compact_id");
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


	/**
	 * oppcsfc_compact_id is stored exactly as given. Nothing here ties it to the value passed to
	 * setCompactId.
	 */
	public void setOppcsfcCompactId(String oppcsfcCompactId)	
	{
		if(table != null)	
    	{
    		table.addColumn("oppcsfc_compact_id");
    		if (table.getRowCount() == 0)
           	 	table.appendRecord();
    		table.setString("oppcsfc_compact_id", oppcsfcCompactId);
    	}
	}


	public void setPreendFlag(String preendFlag)	
	{
		if(table != null)	
    	{
    		table.addColumn("preend_flag");
    		if (table.getRowCount() == 0)
           	 	table.appendRecord();
    		table.setString("preend_flag", preendFlag);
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
	 * Reads a reply field. Unlike the setters, it never calls addColumn or appendRecord.
	 */
	public String getEntrustNo()
	{
		if (table != null)
			return table.getString("entrust_no");
		return "";
	}
}
