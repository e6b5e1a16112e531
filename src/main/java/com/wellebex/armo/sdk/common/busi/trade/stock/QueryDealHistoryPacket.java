package com.wellebex.armo.sdk.common.busi.trade.stock;

import com.wellebex.armo.sdk.common.busi.trade.TradePacket;

/**
 * 查询历史成交
 * 
 * 签名：com.wellebex.armo.sdk.common.busi.trade.stock.QueryDealHistoryPacket<br/>
 * 功能号：411
 * 
 * @see com.wellebex.armo.sdk.common.busi.trade.TradePacket
 */
@Deprecated
public class QueryDealHistoryPacket extends TradePacket {
	
	/**
	 * 调用业务功能号，查询历史成交(411)<br>
	 * <br>请求参数：
	 * <br>exchangeType 交易类别
	 * <br>stockAccount 股东帐号
	 * <br>stockCode 证券代码
	 * <br>beginDate 截始日期
	 * <br>endDate 结束日期
	 * <br>requestNum 请求记录数
	 * <br>positionStr 定位串
	 * <br>返回参数
	 * <br>businessDate 成交日期
	 * <br>exchangeType 交易类别
	 * <br>exchangeTypeName 交易类别名称
	 * <br>entrustNo 委托编号
	 * <br>entrustBs 委托方向
	 * <br>entrustAmount 委托数量
	 * <br>entrustPrice 委托价格
	 * <br>businessAmount 成交数量
	 * <br>businessPrice 成交价格
	 * <br>businessTime 成交时间
	 * <br>entrustProp 委托属性
	 * <br>stockCode 证券代码
	 * <br>stockName 证券名称
	 * <br>stockAccount 股东帐号
	 * <br>businessNo 成交编号
	 * <br>remark 备注
	 * <br>businessBalance 成交金额
	 * <br>statusName 状态说明
	 * <br>entrustPropName 委托属性说明
	 * <br>reportNo 申报序号
	 * <br>businessTypeName 业务类型明细
	 * <br>positionStr 定位串
	 * <br>serialNo 流水号
	 */
	public static final int FUNCTION_ID = 411;
	
	/**
	 * 默认构造函数
	 */
	public QueryDealHistoryPacket()
	{
		// Business type 103 with function 411. Use the two-argument constructor to send the same
		// fields under another type or function.
		super(103,FUNCTION_ID);
	}
	/**
	 * 指定业务类型跟业务功能号的构造函数
	 * @param nType
	 * @param nFunctionId
	 */
	public QueryDealHistoryPacket(int nType,int nFunctionId)
	{
		super(nType,nFunctionId);
	}

	/**
	 * 指定包的内容为字节数据的构造函数
	 * 
	 * @param btContent 包的内容
	 */
	public QueryDealHistoryPacket(byte btContent[])
	{
		super(btContent);
		// Called after super(btContent), so the parsed packet always reports 411 and the function
		// number in the bytes is overridden.
		setFunctionId(FUNCTION_ID);
	}
	/**
	 * 业务类别明细(名称)
	 * @return
	 */
	public String getBusinessTypeName()
	{
		// All getters return null when no dataset is attached, and a null means no data rather
		// than an empty field. Amounts, prices and dates come back as strings for the caller to
		// parse.
		return dataset!=null?dataset.getString("business_type_name"):null;
	}
	
	/**
	 * 证券名称
	 * @return
	 */
	public String getStockName()
	{
		return dataset!=null?dataset.getString("stock_name"):null;
	}
	
	/**
	 * 证券代码
	 * @return
	 */
	public String getStockCode()
	{
		return dataset!=null?dataset.getString("stock_code"):null;
	}
	
	/**
	 * 股东帐号
	 * @return
	 */
	public String getStockAccount()
	{
		return dataset!=null?dataset.getString("stock_account"):null;
	}
	
	/**
	 * 状态名称
	 * @return
	 */
	public String getStatusName()
	{
		return dataset!=null?dataset.getString("status_name"):null;
	}
	
	/**
	 * 流水号
	 * @return
	 */
	public String getSerialNo()
	{
		return dataset!=null?dataset.getString("serial_no"):null;
	}
	
	
	/**
	 * 申报序号
	 * @return
	 */
	public String getReportNo()
	{
		return dataset!=null?dataset.getString("report_no"):null;
	}
	
	/**
	 * 备注
	 * @return
	 */
	public String getRemark()
	{
		return dataset!=null?dataset.getString("remark"):null;
	}
	
	/**
	 * position_str定位串
	 * @return
	 */
	public String getPositionStr()
	{
		// position_str is both a request and a response field, and this reads the same column that
		// setPositionStr writes.
		return dataset!=null?dataset.getString("position_str"):null;
	}
	
	/**
	 * 交易类别明细（名称）
	 * @return
	 */
	public String getExchangeTypeName()
	{
		return dataset!=null?dataset.getString("exchange_type_name"):null;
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
	 * entrust_prop委托属性说明
	 * @return
	 */
	public String getEntrustPropName()
	{
		return dataset!=null?dataset.getString("entrust_prop_name"):null;
	}
	
	/**
	 * 委托属性
	 * @return
	 */
	public String getEntrustProp()
	{
		return dataset!=null?dataset.getString("entrust_prop"):null;
	}
	
	/**
	 * 委托价格
	 * @return
	 */
	public String getEntrustPrice()
	{
		return dataset!=null?dataset.getString("entrust_price"):null;
	}
	
	/**
	 * 委托编号
	 * @return
	 */
	public String getEntrustNo()
	{
		return dataset!=null?dataset.getString("entrust_no"):null;
	}
	
	/**
	 * bs委托方向代码
	 * @return
	 */
	public String getEntrustBs()
	{
		return dataset!=null?dataset.getString("entrust_bs"):null;
	}
	
	/**
	 * 委托数量
	 * @return
	 */
	public String getEntrustAmount()
	{
		return dataset!=null?dataset.getString("entrust_amount"):null;
	}
	
	/**
	 * 成交时间
	 * @return
	 */
	public String getBusinessTime()
	{
		return dataset!=null?dataset.getString("business_time"):null;
	}
	
	/**
	 * 成交价格
	 * @return
	 */
	public String getBusinessPrice()
	{
		return dataset!=null?dataset.getString("business_price"):null;
	}
	
	/**
	 * 成交编号
	 * @return
	 */
	public String getBusinessNo()
	{
		return dataset!=null?dataset.getString("business_no"):null;
	}
	
	/**
	 * 成交日期
	 * @return
	 */
	public String getBusinessDate()
	{
		return dataset!=null?dataset.getString("business_date"):null;
	}
	
	/**
	 * 成交金额
	 * @return
	 */
	public String getBusinessBalance()
	{
		return dataset!=null?dataset.getString("business_balance"):null;
	}
	
	/**
	 * 成交数量
	 * @return
	 */
	public String getBusinessAmount()
	{
		return dataset!=null?dataset.getString("business_amount"):null;
	}
	
	/**
	 * 设置开始日期
	 * @param nbegindate
	 */
	public void setBeginDate(String nbegindate)
	{
		if(dataset!=null)
		{
			// With no dataset the value is silently discarded. None of these setters creates a
			// dataset, so parameters only stick once one exists.
			dataset.setString("begin_date", nbegindate);
		}
	}
	
	/**
	 * 设置结束日期
	 * @param nenddate
	 */
	public void setEndDate(String nenddate)
	{
		if(dataset!=null)
		{
			// The dates are written exactly as given, with no format or order check, so an end
			// date before the begin date is passed through unchanged.
			dataset.setString("end_date", nenddate);
		}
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
	 * 设置股东帐号代码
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
			// The record count is sent as a string exactly as given, with no number check here.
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
	 * 设置交易类别代码 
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
