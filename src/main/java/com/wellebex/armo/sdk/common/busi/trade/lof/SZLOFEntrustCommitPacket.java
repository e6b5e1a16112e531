/*
 * Prepares a Shenzhen LOF entrust-commit request, function 28901, and reads two fields of the
 * reply. Each setter writes one string column into the dataset inherited from TradePacket and
 * appends a row only while the dataset has none, so the setters can run in any order and together
 * add at most one row. The two getters read entrust_no and init_date from that same dataset. A
 * null dataset turns every setter into a no-op and every getter into an empty-string result.
 */
package com.wellebex.armo.sdk.common.busi.trade.lof;

import com.wellebex.armo.sdk.common.busi.trade.TradePacket;

/**
 * 
 * 深证LOF委托提交。
 */
public class SZLOFEntrustCommitPacket extends TradePacket
{
    /**
     * 功能号。
     */
    public static final int FUNCTION_ID = 28901;

    /**
    *
    * 构造函数
    *
    */
  	public SZLOFEntrustCommitPacket(byte[] buffer) 
  	{ 
  		// The buffer goes to the base first, and only then is the id forced to 28901, which equals
  		// FUNCTION_ID, so change both together.
  		super(buffer); 
  		setFunctionId(28901); 
  	}

    /**
    *
    * 构造函数
    *
    */
  	public SZLOFEntrustCommitPacket() 
  	{
  		// Here the id 28901 goes straight to the base constructor instead of being set afterwards.
  		super(28901); 
  	}
    
    /**
     * 设置 委托数量。
     */
    public void setEntrustAmount(String strData)
    {
        if (dataset != null)
        {
            dataset.insertColumn("entrust_amount");
            // Appending only to an empty dataset keeps a single request row however many setters
            // run; without the check every call would append another row.
            if (dataset.getRowCount() == 0)
                dataset.appendRow();
            dataset.updateString("entrust_amount", strData);
        }
    }


    /**
     * 设置 委托价格。
     */
    public void setEntrustPrice(String strData)
    {
        if (dataset != null)
        {
            dataset.insertColumn("entrust_price");
            if (dataset.getRowCount() == 0)
                dataset.appendRow();
            dataset.updateString("entrust_price", strData);
        }
    }


    /**
     * 设置 委托属性。
     */
    public void setEntrustProp(String strData)
    {
        if (dataset != null)
        {
            dataset.insertColumn("entrust_prop");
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
        // Marked as an override of TradePacket; this version stores the market in the
        // exchange_type column.
        if (dataset != null)
        {
            dataset.insertColumn("exchange_type");
            if (dataset.getRowCount() == 0)
                dataset.appendRow();
            dataset.updateString("exchange_type", strData);
        }
    }


    /**
     * 设置 席位号。
     */
    public void setPropSeatNo(String strData)
    {
        if (dataset != null)
        {
            dataset.insertColumn("prop_seat_no");
            if (dataset.getRowCount() == 0)
                dataset.appendRow();
            dataset.updateString("prop_seat_no", strData);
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
     * 获取 系统委托号。
     */
    public String getEntrustNo()
    {
        if (dataset != null)
        {
            // An empty result can mean a null dataset or a blank entrust_no, and callers cannot
            // tell the two apart.
            return dataset.getString("entrust_no");
        }
        return "";
    }


    /**
     * 获取 初始日期。
     */
    public String getInitDate()
    {
        if (dataset != null)
        {
            return dataset.getString("init_date");
        }
        return "";
    }


}
