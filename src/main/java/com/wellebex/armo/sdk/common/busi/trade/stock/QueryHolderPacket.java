package com.wellebex.armo.sdk.common.busi.trade.stock;

import com.wellebex.armo.sdk.common.busi.trade.TradePacket;

/**
 * 查询证券帐号包
 * 
 * 签名：com.wellebex.armo.sdk.common.busi.trade.stock.QueryHolderPacket<br/>
 * 功能号：407
 * 
 * @see com.wellebex.armo.sdk.common.busi.trade.TradePacket
 */
@Deprecated
public class QueryHolderPacket extends TradePacket {
	
	/**
	 * 调用业务功能号，查询证券帐号（407）<br>
	 * <br>请求参数
	 * <br>exchangeType 交易类别
	 * <br>stockCode 证券代码
	 * <br>requestNum 请求记录数
	 * <br>positionStr 定位串
	 * <br>返回参数
	 * <br>exchangeType 交易类别
	 * <br>exchangeName 交易类别名称
	 * <br>stockAccount 股东代码
	 * <br>accountName 证券帐号名称
	 * <br>mainFlag 主帐号标志
	 * <br>holderStatus 股东状态
	 * <br>seatNo 座位号码
	 * <br>register 托管单元
	 * <br>positionStr 定位串
	 */
	public static final int FUNCTION_ID = 407;
	
	/**
	 * 默认构造函数
	 */
	public QueryHolderPacket()
	{
		// Business type 103 with function 407.
		super(103,FUNCTION_ID);
	}
	/**
	 * 指定业务类型跟业务功能号的构造函数
	 * @param nType
	 * @param nFunctionId
	 */
	public QueryHolderPacket(int nType,int nFunctionId)
	{
		super(nType,nFunctionId);
	}

	/**
	 * 指定包的内容为字节数据的构造函数
	 * 
	 * @param btContent 包的内容
	 */
	public QueryHolderPacket(byte btContent[])
	{
		super(btContent);
		// Overrides the function number parsed from btContent with 407.
		setFunctionId(FUNCTION_ID);
	}
	/**
	 * 股东帐号
	 * @return
	 */
	public String getStockAccount()
	{
		// Getters return null when no dataset is attached.
		return dataset!=null?dataset.getString("stock_account"):null;
	}
	/**
	 * 座位号码
	 * @return
	 */
	public String getSeatNo()
	{
		return dataset!=null?dataset.getString("seat_no"):null;
	}
	/**
	 * 托管单元
	 * @return
	 */
	public String getRegister()
	{
		return dataset!=null?dataset.getString("register"):null;
	}
	/**
	 * 定位串
	 * @return
	 */
	public String getPositionStr()
	{
		return dataset!=null?dataset.getString("position_str"):null;
	}
	/**
	 * 主账号标志
	 * @return
	 */
	public String getMainFlag()
	{
		return dataset!=null?dataset.getString("main_flag"):null;
	}
	/**
	 * 股东账号状态
	 * @return
	 */
	public String getHolderStatus()
	{
		return dataset!=null?dataset.getString("holder_status"):null;
	}
	
	/**
	 * Overrides the inherited accessor to read fund_account from this packet's dataset, returning
	 * null when there is none.
	 */
	@Override
	public String getFundAccount() {
		return dataset!=null?dataset.getString("fund_account"):null;
	}
	/**
	 * 交易类别
	 * @return
	 */
	public String getExchangeType()
	{
		return dataset!=null?dataset.getString("exchange_type"):null;
	}
	/**
	 * 交易类别名称
	 * @return
	 */
	public String getExchangeName()
	{
		return dataset!=null?dataset.getString("exchange_name"):null;
	}
	/**
	 * 账号名称
	 * @return
	 */
	public String getAccountName()
	{
		return dataset!=null?dataset.getString("account_name"):null;
	}
	/**
	 * 设置证券代码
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
	 * 设置请求记录数
	 * @param nrequestnum
	 */
	public void setRequestNum(String nrequestnum)
	{
		if(dataset!=null)
		{
			// The record count and position string are sent as unchecked strings. With no dataset
			// they are dropped silently.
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
	 * 设置交易类别代码 (0=沪市,1=深市 ,5=托管沪市,6=托管深市,11=现货,12=回购,27=上海B股,28=深圳B股)
	 * @param nexchangetype
	 */
	public void setExchangeTypeValue(String nexchangetype)
	{
		if(dataset!=null)
		{
			// Writes exchange_type directly, apart from any inherited setExchangeType.
			dataset.setString("exchange_type", nexchangetype);
		}
	}
	
}
