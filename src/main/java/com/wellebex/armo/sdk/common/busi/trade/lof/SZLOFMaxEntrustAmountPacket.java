/*
 * Prepares a Shenzhen LOF maximum-entrust-amount query, function 28900, and reads the two amounts
 * it returns. Setters write prop, market, account and code into the inherited dataset, appending a
 * row only when it is empty. The getters read enable_amount and high_amount, or return an empty
 * string when the dataset is null.
 */
package com.wellebex.armo.sdk.common.busi.trade.lof;

import com.wellebex.armo.sdk.common.busi.trade.TradePacket;

/**
 * 
 * 深证LOF最大委托数量。
 */
public class SZLOFMaxEntrustAmountPacket extends TradePacket
{
    /**
     * 功能号。
     */
    public static final int FUNCTION_ID = 28900;

    /**
    *
    * 构造函数
    *
    */
  	public SZLOFMaxEntrustAmountPacket(byte[] buffer) 
  	{ 
  		super(buffer); 
  		// Forces the id to 28900, the value of FUNCTION_ID, after the buffer reaches the base.
  		setFunctionId(28900); 
  	}

    /**
    *
    * 构造函数
    *
    */
  	public SZLOFMaxEntrustAmountPacket() 
  	{
  		super(28900); 
  	}
    
    /**
     * 设置 委托属性。
     */
    public void setEntrustProp(String strData)
    {
        if (dataset != null)
        {
            dataset.insertColumn("entrust_prop");
            // Only an empty dataset gets a new row, so the setters together add at most one.
            if (dataset.getRowCount() == 0)
                dataset.appendRow();
            dataset.updateString("entrust_prop", strData);
        }
    }


    /**
     * 设置 交易市场。
     */
    @Override
    public void setExchangeType(String strData)
    {
        if (dataset != null)
        {
            dataset.insertColumn("exchange_type");
            if (dataset.getRowCount() == 0)
                dataset.appendRow();
            dataset.updateString("exchange_type", strData);
        }
    }


    /**
     * 设置 股东代码。
     */
    public void setStockAccount(String strData)
    {
        if (dataset != null)
        {
            dataset.insertColumn("stock_account");
            if (dataset.getRowCount() == 0)
                dataset.appendRow();
            dataset.updateString("stock_account", strData);
        }
    }


    /**
     * 设置 证券代码。
     */
    public void setStockCode(String strData)
    {
        if (dataset != null)
        {
            dataset.insertColumn("stock_code");
            if (dataset.getRowCount() == 0)
                dataset.appendRow();
            dataset.updateString("stock_code", strData);
        }
    }


    /**
     * 获取 可申购数量。
     */
    public String getEnableAmount()
    {
        if (dataset != null)
        {
            // enable_amount and high_amount are separate columns; neither getter compares or
            // clamps one against the other.
            return dataset.getString("enable_amount");
        }
        return "";
    }


    /**
     * 获取 最大申购数量。
     */
    public String getHighAmount()
    {
        if (dataset != null)
        {
            // high_amount is returned as text, so any numeric use needs parsing by the caller.
            return dataset.getString("high_amount");
        }
        return "";
    }


}
