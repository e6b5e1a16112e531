package com.wellebex.armo.sdk.common.busi.trade.stock;

import com.wellebex.armo.sdk.common.busi.trade.TradePacket;

/**
 * 请求资产查询包
 * 
 * 签名：com.wellebex.armo.sdk.common.busi.trade.stock.QueryCapPacket<br/>
 * 功能号：405
 *
 */
@Deprecated
public class QueryCapPacket extends TradePacket {
	
	/**
	 * 调用业务功能号，查询货币类基金（理财）资金(405)
	 * <br>请求参数：
	 * <br>?同上
	 * <br>返回参数
	 * <br>moneyType 货币类型
	 * <br>moneyName 币种名称
	 * <br>assetBalance 参考资产
	 * <br>fundMarketvalue 基金资产
	 * <br>currentBalance 当前余额
	 * <br>enableBalance 可用余额
	 * <br>fetchBalance 可取余额
	 * <br>incomeBalance 浮动盈亏
	 * <br>currentstkvalue 证券市值
	 * <br>marketValue 市值
	 * <br>oldAssetBalance 前日资产
	 * <br>interest 利息
	 * <br>preInterest 预计利息
	 */
	public static final int FUNCTION_ID = 405;//调用业务功能号，查询货币类基金（理财）资金
	
	/**
	 * 默认构造函数
	 */
	public QueryCapPacket()
	{
		// Business type 103 with function 405. The two-argument constructor below lets callers
		// send the same fields under another type or function number.
		super(103,FUNCTION_ID);
	}
	/**
	 * 指定业务类型跟业务功能号的构造函数
	 * @param nType
	 * @param nFunctionId
	 */
	public QueryCapPacket(int nType,int nFunctionId)
	{
		super(nType,nFunctionId);
	}

	/**
	 * 指定包的内容为字节数据的构造函数
	 * 
	 * @param btContent 包的内容
	 */
	public QueryCapPacket(byte btContent[])
	{
		super(btContent);
		// This runs after the content is parsed, so the packet always reports 405 whatever
		// function number the bytes carried.
		setFunctionId(FUNCTION_ID);
	}
	/**
	 * 预计利息
	 * @return
	 */
	public String getPreInterest()
	{
		// Every getter here returns null when no dataset is attached, so callers must check for
		// null before parsing. Balances arrive as strings.
		return dataset!=null?dataset.getString("pre_interest"):null;
	}
	/**
	 * 前日资产
	 * @return
	 */
	public String getOldAssetBalance()
	{
		return dataset!=null?dataset.getString("old_asset_balance"):null;
	}
	/**
	 * 币种
	 * @return
	 */
	public String getMoneyType()
	{
		return dataset!=null?dataset.getString("money_type"):null;
	}
	/**
	 * 币种名称
	 * @return
	 */
	public String getMoneyName()
	{
		return dataset!=null?dataset.getString("money_name"):null;
	}
	/**
	 * 市值
	 * @return
	 */
	public String getMarketValue()
	{
		return dataset!=null?dataset.getString("market_value"):null;
	}
	/**
	 * 利息
	 * @return
	 */
	public String getInterest()
	{
		return dataset!=null?dataset.getString("interest"):null;
	}
	/**
	 * 浮动盈亏
	 * @return
	 */
	public String getIncomeBalance()
	{
		return dataset!=null?dataset.getString("income_balance"):null;
	}
	/**
	 * 基金资产
	 * @return
	 */
	public String getFundMarketvalue()
	{
		return dataset!=null?dataset.getString("fund_marketvalue"):null;
	}
	/**
	 * 资金余额
	 * @return
	 */
	public String getFundBalance()
	{
		return dataset!=null?dataset.getString("fund_balance"):null;
	}
	/**
	 * 资金帐号
	 * @return
	 */
	@Override
	public String getFundAccount()
	{
		// Overrides the inherited accessor to read fund_account from this packet's own dataset.
		return dataset!=null?dataset.getString("fund_account"):null;
	}
	/**
	 * 可取金额
	 * @return
	 */
	public String getFetchBalance()
	{
		return dataset!=null?dataset.getString("fetch_balance"):null;
	}
	/**
	 * 可用金额
	 * @return
	 */
	public String getEnableBalance()
	{
		return dataset!=null?dataset.getString("enable_balance"):null;
	}
	/**
	 * 证券市值
	 * @return
	 */
	public String getCurrentstkvalue()
	{
		return dataset!=null?dataset.getString("currentstkvalue"):null;
	}
	/**
	 * 当前余额
	 * @return
	 */
	public String getCurrentBalance()
	{
		return dataset!=null?dataset.getString("current_balance"):null;
	}
	/**
	 * 资金
	 * @return
	 */
	public String getAssetFund()
	{
		return dataset!=null?dataset.getString("asset_fund"):null;
	}
	
	/**
	 * 总资产
	 * @return null 无数据
	 */
	public String getTotalAsset(){
		return dataset!=null?dataset.getString("total_asset"):null;	
	}
	
	/**
	 * 资产
	 * @return null 无数据
	 */
	public String getAssetBalance(){
		return dataset!=null?dataset.getString("asset_balance"):null;	
	}
	
	/**
	 * 设置币种
	 * @param nmoneytype 0-人民币
	 */
	public void setMoneyType(String nmoneytype)
	{
		if(dataset!=null)
		{
			// With no dataset the value is dropped without error, since the setters never create
			// one. money_type is also the column getMoneyType reads.
			dataset.setString("money_type", nmoneytype);
		}
	}

	/**
	 * 设置资金帐号
	 * @param n_fundaccount 资金帐号
	 */
	@Override
	public void setFundAccount(String n_fundaccount) {
		if(dataset!=null)
		{
			dataset.setString("fund_account", n_fundaccount);
		}
	}
	/**
	 * 设置交易类型
	 * @param n_exchangetype 交易类型
	 */
	public void setExchangeTypeValue(String n_exchangetype) {
		if(dataset!=null)
		{
			// Writes exchange_type straight into the dataset, apart from any inherited
			// setExchangeType.
			dataset.setString("exchange_type", n_exchangetype);
		}
	}
	
}
