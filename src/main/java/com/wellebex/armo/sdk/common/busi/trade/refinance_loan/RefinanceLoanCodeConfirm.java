/*
 * Handles function 9000. The request carries exchange_type and stock_code, written with the usual
 * sequence: add the column, make sure one record exists, then write. The reply exposes a
 * security's prices, units, status, notices and direction fields. Each getter reads one column by
 * name and returns an empty string only when the table itself is null. The exchange_type and
 * stock_code columns are both written by setters and read by getters, so on one object the request
 * value and the reply value share a column.
 */
package com.wellebex.armo.sdk.common.busi.trade.refinance_loan;

import com.wellebex.armo.sdk.common.busi.trade.TradePacket;

/**
 * 融资融券标的证券查询
 */
public class RefinanceLoanCodeConfirm extends TradePacket
{
     /**
     * 功能号:9000 融资融券标的证券查询
     */
    public static final int FUNCTION_ID = 9000;
    
    
    /**
     * 根据原始数据创建一个融资融券标的证券查询
     * raw：原始数据
     */
    public RefinanceLoanCodeConfirm(byte[] raw)
    {
        super(raw);
        // Fixes the function id only after the parent has built the packet from the raw bytes.
        setFunctionId(FUNCTION_ID);
    }
  
    
    /**
     * 创建一个空的融资融券标的证券查询对象
     */
    public RefinanceLoanCodeConfirm()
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


	/**
	 * The code is stored as given, with no format check.
	 */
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
     * 报价值
     * @return 报价值
     */
    public String getDefaultPrice()
    {
    	// This pairs with getDefaultpriceType, which reads the separate defaultprice_type column.
    	// The quote value alone does not carry its type.
    	if (table != null)
            return table.getString("default_price");
        return "";
    }
    
    
    /**
     * 报价类型
     * @return 报价类型
     */
    public String getDefaultpriceType()
    {
    	if (table != null)
            return table.getString("defaultprice_type");
        return "";
    }
    
    
    /**
     * 最低价
     * @return 最低价
     */
    public String getDownPrice()
    {
    	// down_price and up_price, the latter read by getUpPrice, are read independently. Nothing
    	// here checks that one is below the other.
    	if (table != null)
            return table.getString("down_price");
        return "";
    }
    
    
    /**
     * 交易市场
     * @return 交易市场
     */
    public String getExchangeType()
    {
    	// Reads the exchange_type column that setExchangeType writes.
    	if (table != null)
            return table.getString("exchange_type");
        return "";
    }
    
    
    /**
     * 资金方向
     * @return 资金方向
     */
    public String getFundDirection()
    {
    	if (table != null)
            return table.getString("fund_direction");
        return "";
    }
    
    
    /**
     * 交易批量标识
     * @return 交易批量标识
     */
    public String getHandFlag()
    {
    	if (table != null)
            return table.getString("hand_flag");
        return "";
    }
    
    
    /**
     * 最新行情
     * @return 最新行情
     */
    public String getLastPrice()
    {
    	if (table != null)
            return table.getString("last_price");
        return "";
    }
    
    
    /**
     * 标的证券市值
     * @return 标的证券市值
     */
    public String getMarketValue()
    {
    	if (table != null)
            return table.getString("market_value");
        return "";
    }
    
    
    /**
     * 币种
     * @return 币种
     */
    public String getMoneyType()
    {
    	if (table != null)
            return table.getString("money_type");
        return "";
    }
    
    
    /**
     * 公告信息
     * @return 公告信息
     */
    public String getNoticeInfo()
    {
    	// notice_info and notice_no are separate columns, each read on its own. This class does
    	// not link them.
    	if (table != null)
            return table.getString("notice_info");
        return "";
    }
    
    
    /**
     * 公告序号
     * @return 公告序号
     */
    public String getNoticeNo()
    {
    	if (table != null)
            return table.getString("notice_no");
        return "";
    }
    
    
    /**
     * 面值
     * @return 面值
     */
    public String getParValue()
    {
    	if (table != null)
            return table.getString("par_value");
        return "";
    }
    
    
    /**
     * 价格步长
     * @return 价格步长
     */
    public String getPriceStep()
    {
    	// Returned as text, so any price arithmetic that uses price_step, down_price or up_price
    	// needs the caller to parse these strings.
    	if (table != null)
            return table.getString("price_step");
        return "";
    }
    
    
    /**
     * 申报数量单位
     * @return 申报数量单位
     */
    public String getReportUnit()
    {
    	// report_unit and store_unit are distinct columns: per their descriptions, one is for the
    	// quantity unit and the other for the unit-price unit.
    	if (table != null)
            return table.getString("report_unit");
        return "";
    }
    
    
    /**
     * 代码状态
     * @return 代码状态
     */
    public String getStkcodeStatus()
    {
    	if (table != null)
            return table.getString("stkcode_status");
        return "";
    }
    
    
    /**
     * 标的证券代码
     * @return 标的证券代码
     */
    public String getStockCode()
    {
    	// Reads the same stock_code column that setStockCode fills.
    	if (table != null)
            return table.getString("stock_code");
        return "";
    }
    
    
    /**
     * 交易方向
     * @return 交易方向
     */
    public String getStockDirection()
    {
    	if (table != null)
            return table.getString("stock_direction");
        return "";
    }
    
    
    /**
     * 标的证券对应融资利息
     * @return 标的证券对应融资利息
     */
    public String getStockInterest()
    {
    	// stock_interest is returned as raw text. No rate or interest calculation happens here.
    	if (table != null)
            return table.getString("stock_interest");
        return "";
    }
    
    
    /**
     * 获取证券名称
     * @return 证券名称
     */
    public String getStockName()
    {
    	if (table != null)
            return table.getString("stock_name");
        return "";
    }
    
    
    /**
     * 证券类型
     * @return 证券类型
     */
    public String getStockType()
    {
    	if (table != null)
            return table.getString("stock_type");
        return "";
    }
    
    
    /**
     * 申报单价单位
     * @return 申报单价单位
     */
    public String getStoreUnit()
    {
    	// Reads store_unit, the price unit, not the quantity unit from report_unit.
    	if (table != null)
            return table.getString("store_unit");
        return "";
    }
    
    
    /**
     * 最高价
     * @return 最高价
     */
    public String getUpPrice()
    {
    	// Last of the reply getters. Like the rest, it returns the column text, or an empty string
    	// when table is null.
    	if (table != null)
            return table.getString("up_price");
        return "";
    }
}
