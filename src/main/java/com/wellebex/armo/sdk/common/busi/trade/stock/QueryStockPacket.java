package com.wellebex.armo.sdk.common.busi.trade.stock;

import com.wellebex.armo.sdk.common.busi.trade.TradePacket;

/**
 * 请求股份查询
 * 
 * 签名：com.wellebex.armo.sdk.common.busi.trade.stock.QueryStockPacket<br/>
 * 功能号：403
 * 
 * @see com.wellebex.armo.sdk.common.busi.trade.TradePacket
 */
@Deprecated
public class QueryStockPacket extends TradePacket {
	
	/**
	 * 调用业务功能号，查询股份(403)<br>
	 * 
	 * <br>请求参数
	 * <br>fundAccount 资金帐号
	 * <br>exchangeType 交易类别
	 * <br>stockAccount 股东帐号
	 * <br>stockCode 证券代码
	 * <br>positionStr 定位串
	 * <br>requestNum 请求记录数
	 * <br>返回参数
	 * <br>exchangeType 交易类别
	 * <br>stockAccount 股东帐号
	 * <br>stockCode 证券代码
	 * <br>stockName 证券名称
	 * <br>enableAmount 可用数量
	 * <br>currentAmount 当前数量
	 * <br>costPrice 成本
	 * <br>incomeBalance 浮动盈亏
	 * <br>moneyType 货币类型
	 * <br>positionStr 定位串
	 * <br>marketValue 市值
	 * <br>keepCostPrice 保本成本
	 */
	public static final int FUNCTION_ID = 403;
	
	/**
	 * 默认构造函数
	 */
	public QueryStockPacket()
	{
		// Business type 103 with function 403.
		super(103,FUNCTION_ID);
	}
	/**
	 * 指定业务类型跟业务功能号的构造函数
	 * @param nType
	 * @param nFunctionId
	 */
	public QueryStockPacket(int nType,int nFunctionId)
	{
		super(nType,nFunctionId);
	}

	/**
	 * 指定包的内容为字节数据的构造函数
	 * 
	 * @param btContent 包的内容
	 */
	public QueryStockPacket(byte btContent[])
	{
		super(btContent);
		// Forces 403 after parsing, overriding the number in btContent.
		setFunctionId(FUNCTION_ID);
	}

	/**
	 * 记录条数
	 * 
	 */
	public String getTbcbj()
	{
		// Returned as a string, and null when no dataset is attached, like every getter here.
		return dataset!=null?dataset.getString("tbcbj"):null;
	}
	/**
	 * 是否还有后续包
	 * 
	 */
	public String getTbbbj()
	{
		return dataset!=null?dataset.getString("tbbbj"):null;
	}
	
	/**
	 * 获取股份名称
	 * 
	 */
	public String getStockName()
	{
		return dataset!=null?dataset.getString("stock_name"):null;
	}
	
	/**
	 *  获取股份代码
	 * 
	 */
	public String getStockCode()
	{
		return dataset!=null?dataset.getString("stock_code"):null;
	}

	/**
	 * 获取股东代码
	 * 
	 */
	public String getStockAccount()
	{
		return dataset!=null?dataset.getString("stock_account"):null;
	}
	/**
	 * 获取座位编号
	 * 
	 */
	public String getSeatNo()
	{
		return dataset!=null?dataset.getString("seat_no"):null;
	}
	/**
	 * 获取定位串
	 * 
	 */
	public String getPositionStr()
	{
		return dataset!=null?dataset.getString("position_str"):null;
	}
	/**
	 * 获取货币代码
	 * 1 美元 2 港币 0 人民币
	 */
	public String getMoneyType()
	{
		return dataset!=null?dataset.getString("money_type"):null;
	}
	
	/**
	 * 获取市值
	 * 股份数量*股价+债券数量*(债券价格*(1+上市前期应计利息/百)/百)
	 */
	public String getMarketValue()
	{
		// By the formula above, 100 shares at 10.00 plus 10 bonds at price 100 with accrued
		// interest 2 give 1000 + 10×(100×1.02/100) = 1000 + 10.2 = 1010.2.
		return dataset!=null?dataset.getString("market_value"):null;
	}
	
	/**
	 * 最新价格 
	 * 
	 *
	 */
	public String getLastPrice()
	{
		return dataset!=null?dataset.getString("last_price"):null;
	}
	
	/**
	 * 获取保本价
	 * 
	 *
	 */
	public String getKeepCostPrice()
	{
		return dataset!=null?dataset.getString("keep_cost_price"):null;
	}
	
	
	/**
	 * 获取盈亏比 
	 * 
	 * 
	 *
	 */
	public String getIncomeBalanceRatio()
	{
		// The ratio comes back as a string, and no scaling is applied here.
		return dataset!=null?dataset.getString("income_balance_ratio"):null;
	}
	
	
	/**
	 * 获取浮动盈亏 
	 * 
	 *
	 */
	public String getIncomeBalance()
	{
		return dataset!=null?dataset.getString("income_balance"):null;
	}
	
	
	/**
	 * 获取股份手标志
	 * 
	 *
	 */
	public String getHandFlag()
	{
		return dataset!=null?dataset.getString("hand_flag"):null;
	}
	
	/**
	 * 获取资金账号
	 * 
	 * 
	 *
	 */
	@Override
	public String getFundAccount()
	{
		// Overrides the inherited accessor to read fund_account from this packet's dataset.
		return dataset!=null?dataset.getString("fund_account"):null;
	}
	
	/**
	 * 获取交易类别
	 * 
	 * 
	 *
	 */
	public String getExchangeType()
	{
		return dataset!=null?dataset.getString("exchange_type"):null;
	}
	
	/**
	 * 获取可用数量
	 * 
	 * 
	 *
	 */
	public String getEnableAmount()
	{
		return dataset!=null?dataset.getString("enable_amount"):null;
	}
	
	
	/**
	 * 获取当前数量
	 * 
	 * 
	 *
	 */
	public String getCurrentAmount()
	{
		return dataset!=null?dataset.getString("current_amount"):null;
	}
	
	/**
	 * 获取成本价格
	 * 
	 * 
	 *
	 */ 
	public String getCostPrice()
	{
		return dataset!=null?dataset.getString("cost_price"):null;
	}
	
	
	/**
	 * 获取轧差盈亏
	 * 
	 * 
	 *
	 */
	public String getAvIncomeBalance()
	{
		return dataset!=null?dataset.getString("av_income_balance"):null;
	}
	
	/**
	 * 获取扎差买入价格
	 * 
	 * 
	 *
	 */
	public String getAvBuyPrice()
	{
		return dataset!=null?dataset.getString("av_buy_price"):null;
	}
	

	/**
	 * 设置股份代码
	 * @param nstockcode
	 */
	public void setStockCode(String nstockcode)
	{
		if(dataset!=null)
		{
			dataset.setString("stock_code", nstockcode);
		}
	}
	/**
	 * 设置股份帐号
	 * @param nstockaccount
	 */
	public void setStockAccount(String nstockaccount)
	{
		if(dataset!=null)
		{
			dataset.setString("stock_account", nstockaccount);
		}
	}
	/**
	 * 设置请求记录数
	 * @param nrequestnum
	 */
	public void setRequestNum(String nrequestnum)
	{
		if(dataset!=null)
		{
			// Request values are written as strings without checks. With no dataset they are
			// silently dropped.
			dataset.setString("request_num", nrequestnum);
		}
	}
	/**
	 * 设置定位串
	 * @param npositionstr
	 */
	public void setPositionStr(String npositionstr)
	{
		if(dataset!=null)
		{
			dataset.setString("position_str", npositionstr);
		}
	}
	
	/**
	 * 设置交易类型 (0=沪市,1=深市 ,5=托管沪市,6=托管深市,11=现货,12=回购,27=上海B股,28=深圳B股)
	 *
	 */
	public void setExchangeTypeValue(String n_exchangetype) {
	if(dataset!=null)
		{
			// Writes exchange_type directly, apart from any inherited setExchangeType.
			dataset.setString("exchange_type", n_exchangetype);
		}
		
	}
}
