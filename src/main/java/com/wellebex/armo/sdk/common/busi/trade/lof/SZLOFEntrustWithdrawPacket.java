/*
 * Prepares a Shenzhen LOF withdraw request, function 28902, that names the order by entrust_no and
 * market, and reads entrust_no back. Setters append a dataset row only when none exists.
 */
package com.wellebex.armo.sdk.common.busi.trade.lof;

import com.wellebex.armo.sdk.common.busi.trade.TradePacket;

/**
 * 
 * 深证LOF撤单委托。
 */
public class SZLOFEntrustWithdrawPacket extends TradePacket
{
    /**
     * 功能号。
     */
    public static final int FUNCTION_ID = 28902;

    /**
    *
    * 构造函数
    *
    */
  	public SZLOFEntrustWithdrawPacket(byte[] buffer) 
  	{ 
  		super(buffer); 
  		// The id is forced to 28902, equal to FUNCTION_ID, after the buffer reaches the base.
  		setFunctionId(28902); 
  	}

    /**
    *
    * 构造函数
    *
    */
  	public SZLOFEntrustWithdrawPacket() 
  	{
  		super(28902); 
  	}
    
    /**
     * 设置 委托号。
     */
    public void setEntrustNo(String strData)
    {
        if (dataset != null)
        {
            dataset.insertColumn("entrust_no");
            if (dataset.getRowCount() == 0)
                dataset.appendRow();
            // setEntrustNo and getEntrustNo share the entrust_no column of the same dataset.
            dataset.updateString("entrust_no", strData);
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
     * 获取 系统委托号。
     */
    public String getEntrustNo()
    {
        if (dataset != null)
        {
            return dataset.getString("entrust_no");
        }
        return "";
    }


}
