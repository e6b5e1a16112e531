package com.wellebex.armo.sdk.common.busi.trade.stock;

import com.wellebex.armo.sdk.common.busi.trade.TradePacket;

/**
 * 历史流水查询包
 * 
 * 签名：com.wellebex.armo.sdk.common.busi.trade.stock.QueryHistoryFlowPacket<br/>
 * 功能号：412
 * 
 * @see com.wellebex.armo.sdk.common.busi.trade.TradePacket
 */
@Deprecated
public class QueryHistoryFlowPacket extends TradePacket {
	
	/**
	 * 调用业务功能号，查询历史资金流水(412)<br>
	 * <br>请求参数
	 * <br>fundAccount 资金帐号
	 * <br>moneyType 货币类型
	 * <br>beginDate 开始日期
	 * <br>endDate 结束日期
	 * <br>requestNum 请求记录数
	 * <br>positionStr 定位串
	 * <br>返回参数
	 * <br>businessDate 发生日期
	 * <br>positionStr 定位串
	 * <br>businessName 业务目的(名称)
	 * <br>businessFlag 业务目的
	 * <br>occurAmount 发生数量
	 * <br>businessPrice 成交价格
	 * <br>occurBalance 发生金额
	 * <br>stockCode 证券代码
	 * <br>stockName 证券名称
	 * <br>postBalance 后资金额
	 * <br>remark 备注
	 * <br>serialNo 流水号
	 * <br>businessTime 业务时间
	 */
	public static final int FUNCTION_ID = 412;
	
	/**
	 * 默认构造函数
	 */
	public QueryHistoryFlowPacket()
	{
		// Business type 103 with function 412.
		super(103,FUNCTION_ID);
	}
	/**
	 * 指定业务类型跟业务功能号的构造函数
	 * @param nType
	 * @param nFunctionId
	 */
	public QueryHistoryFlowPacket(int nType,int nFunctionId)
	{
		super(nType,nFunctionId);
	}

	/**
	 * 指定包的内容为字节数据的构造函数
	 * 
	 * @param btContent 包的内容
	 */
	public QueryHistoryFlowPacket(byte btContent[])
	{
		super(btContent);
		// Forces function 412 after parsing, whatever number the content held.
		setFunctionId(FUNCTION_ID);
	}
	
	/**
	 * 流水号
	 * @return
	 */
	public String getSerialNo()
	{
		// Getters return null when there is no dataset. All values, balances included, are
		// strings.
		return dataset!=null?dataset.getString("serial_no"):null;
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
	 * 后资金额
	 * @return
	 */
	public String getPostBalance()
	{
		// post_balance is read as sent, and nothing here checks it against occur_balance.
		return dataset!=null?dataset.getString("post_balance"):null;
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
	 * 发生金额
	 * @return
	 */
	public String getOccurBalance()
	{
		return dataset!=null?dataset.getString("occur_balance"):null;
	}
	/**
	 * 货币类型
	 * @return
	 */
	public String getMoneyType()
	{
		return dataset!=null?dataset.getString("money_type"):null;
	}
	/**
	 * 资金账户
	 * @return
	 */
	@Override
	public String getFundAccount()
	{
		// Overrides the inherited accessor to read fund_account from this packet's dataset.
		return dataset!=null?dataset.getString("fund_account"):null;
	}
	/**
	 * 业务时间
	 * @return
	 */
	public String getBusinessTime()
	{
		return dataset!=null?dataset.getString("business_time"):null;
	}
	/**
	 * 业务名称
	 * @return
	 */
	public String getBusinessName()
	{
		return dataset!=null?dataset.getString("business_name"):null;
	}
	/**
	 * 业务目的
	 * @return
	 */
	public String getBusinessFlag()
	{
		return dataset!=null?dataset.getString("business_flag"):null;
	}
	/**
	 * 业务日期
	 * @return
	 */
	public String getBusinessDate()
	{
		return dataset!=null?dataset.getString("business_date"):null;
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
	 * 证券名称
	 * @return
	 */
	public String getStockName()
	{
		return dataset!=null?dataset.getString("stock_name"):null;
	}
	/**
	 * 业务价格
	 * @return
	 */
	public String getBusinessPrice()
	{
		return dataset!=null?dataset.getString("business_price"):null;
	}
	/**
	 * 业务数量
	 * @return
	 */
	public String getOccurAmount()
	{
		return dataset!=null?dataset.getString("occur_amount"):null;
	}
	/**
	 * 设置请求记录数
	 * @param nrequestnum
	 */
	public void setRequestNum(String nrequestnum)
	{
		if(dataset!=null)
		{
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
	 * 设置币种
	 * @param nmoneytype
	 */
	public void setMoneyType(String nmoneytype)
	{
		if(dataset!=null)
		{
			dataset.setString("money_type", nmoneytype);
		}
	}
	/**
	 * 设置资金帐号
	 * @param nfundaccount
	 */
	@Override
	public void setFundAccount(String nfundaccount)
	{
		if(dataset!=null)
		{
			// Overrides the inherited setter. With no dataset the account is dropped without
			// error.
			dataset.setString("fund_account", nfundaccount);
		}
	}
	/**
	 * 设置交易类型
	 * @param exchangetype
	 */
	public void setExchangeTypeValue(String exchangetype) {
		if(dataset!=null)
		{
			dataset.setString("exchange_type", exchangetype);
		}
		
	}
	/**
	 * 设置开始日期
	 * @param nbegindate
	 */
	public void setBeginDate(String nbegindate)
	{
		if(dataset!=null)
		{
			// Removing either of these two writes leaves that field empty in the request.
			// setEndDate, by contrast, writes only end_date.
			dataset.setString("begin_date", nbegindate);
			dataset.setString("start_date", nbegindate);//开始日期同时写入start_date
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
			dataset.setString("end_date", nenddate);
		}
	}
}
