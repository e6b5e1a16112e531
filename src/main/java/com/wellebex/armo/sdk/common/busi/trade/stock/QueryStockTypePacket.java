package com.wellebex.armo.sdk.common.busi.trade.stock;

import com.wellebex.armo.sdk.common.busi.trade.TradePacket;

/**
 * 证券类型查询包(非普通股票交易包)
 * 
 * 签名：com.wellebex.armo.sdk.common.busi.trade.stock.QueryStockTypePacket<br/>
 * 功能号：105
 * 
 * @see com.wellebex.armo.sdk.common.busi.trade.TradePacket
 */

public class QueryStockTypePacket extends TradePacket {
	
	/**
	 * 调用业务功能号，查询证券类型(105)<br>
	 * 
	 * <br>请求参数
	 * <br>exchangeType 交易市场.501=上海当日回购.502=上海转配融资.503=上海融资融券.504=深圳当日回购.505=深圳转配融资.506=深圳融资融券
	 * <br>stockType 证券类型
	 * <br>stockCode 证券代码
	 * <br>queryType 1=查融资融券 2=查转配 默认情况下转配和融资融券一并查询出来
	 * <br>stockPlate 板块代码,查融资融券和转配的时候，此字段为必输
	 * <br>requestNum 请求结果集
	 * <br>positionStr 定位串
	 * <br>返回参数
	 * <br>userToken 交易账户
	 * <br>requestNum 请求的结果集
	 * <br>positionStr 返回定位串
	 * <br>internalCode 交易引擎交易代码
	 * <br>stockCode 证券代码
	 * <br>exchangeType 交易市场.501=上海当日回购.502=上海转配融资.503=上海融资融券.504=深圳当日回购.505=深圳转配融资.506=深圳融资融券
	 * <br>stockName 证券名称
	 * <br>stockType 证券类型
	 * <br>buyUnit 买入单位
	 * <br>priceStep 最小单位
	 * <br>storeUnit 递增单位
	 * <br>upPrice 当日经济价格上限
	 * <br>downPrice 当日经济价格下限
	 * <br>delistDate 到期日期
	 * <br>residualDays 剩余天数
	 * <br>subStockType 子类型
	 * <br>fundRealBack 资金回款量
	 * <br>stockRealBack 证券回款量
	 * <br>stockPlate 板块代码
	 * <br>stkcodeCtrlstr 标识
	 * <br>stbtransTypeFlag 债券转股分单标志 0-不能分单,1-可以分单
	 * <br>stbtransTypeTzyj 投资意见
	 * <br>stbLayerFlag 当日匹配方式 1-分层;0-不分
	 * <br>disableBs 禁止买卖标志
	 * <br>stbtransType 债转股标识
	 * <br>lowAmount 当日经济数量下限
	 * <br>highAmount 当日经济数量上限
	 */
	public static final int FUNCTION_ID = 105;//调用业务功能号，查询证券类型
	
	/**
	 * 默认构造函数
	 */
	public QueryStockTypePacket()
	{
		// Unlike the 4xx packets, only the function number 105 is passed here and no business type
		// is given.
		super(FUNCTION_ID);
	}

	/**
	 * 指定包的内容为字节数据的构造函数
	 * 
	 * @param btContent 包的内容
	 */
	public QueryStockTypePacket(byte btContent[])
	{
		// No setFunctionId call follows, so the parsed packet is not forced to 105.
		super(btContent);
	}
	
	/**
	 * 指定业务类型跟业务功能号的构造函数
	 * @param nType
	 * @param nFunctionId
	 */
	public QueryStockTypePacket(int nType,int nFunctionId)
	{
		super(nType,nFunctionId);
	}
	/**
	 * 设置查询类型
	 * @param n_querytype 1=查融资融券 2=查转配 默认情况下转配和融资融券一并查询出来
	 */
	public void setQueryType(String n_querytype)
	{
		if(dataset!=null)
		{
			// These setters build the request row themselves: they add the column, make sure a row
			// exists, then update it.
			dataset.addColumn("query_type");
			// updateString needs a row to write into, so on an empty dataset one row is appended
			// first. Later setters find that row and fill it, so all parameters land in the same
			// single request row.
			if(dataset.getRowCount()==0)
			{
				dataset.appendRow();
			}
			// With no dataset the query type is dropped silently.
			dataset.updateString("query_type", n_querytype);
		}
	}
	
	/**
	 * Overrides the inherited setter so exchange_type goes into the same request row as the other
	 * parameters.
	 */
	@Override
	public void setExchangeType(String nexchangetype) {
		if(dataset!=null)
		{
			dataset.addColumn("exchange_type");
			if(dataset.getRowCount()==0)
			{
				dataset.appendRow();
			}
			dataset.updateString("exchange_type", nexchangetype);
		}
		
	}
	/**
	 * 设置证券类型
	 * @param n_stocktype
	 */
	public void setStockType(String n_stocktype)
	{
		if(dataset!=null)
		{
			dataset.addColumn("stock_type");
			if(dataset.getRowCount()==0)
			{
				dataset.appendRow();
			}
			dataset.updateString("stock_type", n_stocktype);
		}
	}
	
	/**
	 * 设置证券代码
	 * @param ns_stockcode
	 */
	public void setStockCode(String ns_stockcode)
	{
		if(dataset!=null)
		{
			dataset.addColumn("stock_code");
			if(dataset.getRowCount()==0)
			{
				dataset.appendRow();
			}
			dataset.updateString("stock_code", ns_stockcode);
		}
	}
	/**
	 * 设置板块代码
	 * @param ns_stockplate
	 */
	public void setStockPlate(String ns_stockplate)
	{
		if(dataset!=null)
		{
			dataset.addColumn("stock_plate");
			if(dataset.getRowCount()==0)
			{
				dataset.appendRow();
			}
			dataset.updateString("stock_plate", ns_stockplate);
		}
	}
	/**
	 * 设置请求记录数
	 * @param n_requestnum
	 */
	public void setRequestNum(String n_requestnum)
	{
		if(dataset!=null)
		{
			dataset.addColumn("request_num");
			if(dataset.getRowCount()==0)
			{
				dataset.appendRow();
			}
			dataset.updateString("request_num", n_requestnum);
		}
	}
	/**
	 * 设置定位串
	 * @param npositionstr 定位串
	 */
	public void setPositionStr(String npositionstr)
	{
		if(dataset!=null)
		{
			dataset.addColumn("position_str");
			if(dataset.getRowCount()==0)
			{
				dataset.appendRow();
			}
			dataset.updateString("position_str", npositionstr);
		}
	}
	/**
	 * 交易引擎交易代码
	 * @return
	 */
	public String getInternalCode()
	{
		// Getters return null when no dataset is attached. Limits and units are strings for the
		// caller to parse.
		return dataset!=null?dataset.getString("internal_code"):null;
	}
	/**
	 * 返回证券代码
	 * @return
	 */
	public String getStockCode()
	{
		return dataset!=null?dataset.getString("stock_code"):null;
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
	 * 返回证券名称
	 * @return
	 */
	public String getStockName()
	{
		return dataset!=null?dataset.getString("stock_name"):null;
	}
	/**
	 * 返回证券类型
	 * @return
	 */
	public String getStockType()
	{
		return dataset!=null?dataset.getString("stock_type"):null;
	}
	/**
	 * 返回禁止买卖标志
	 * @return
	 */
	public String getDisableBs()
	{
		return dataset!=null?dataset.getString("disable_bs"):null;
	}
	/**
	 * 返回买入单位
	 * @return
	 */
	public String getBuyUnit()
	{
		return dataset!=null?dataset.getString("buy_unit"):null;
	}
	/**
	 * 返回最小单位
	 * @return
	 */
	public String getPriceStep()
	{
		return dataset!=null?dataset.getString("price_step"):null;
	}
	/**
	 * 返回递增单位
	 * @return
	 */
	public String getStoreUnit()
	{
		return dataset!=null?dataset.getString("store_unit"):null;
	}
	/**
	 * 当日经济价格上限
	 * @return
	 */
	public String getUpPrice()
	{
		// The price and amount limits are each read on their own, and nothing here checks that a
		// lower bound stays below its upper bound.
		return dataset!=null?dataset.getString("up_price"):null;
	}
	/**
	 * 当日经济价格下限
	 * @return
	 */
	public String getDownPrice()
	{
		return dataset!=null?dataset.getString("down_price"):null;
	}
	/**
	 * 当日经济数量上限
	 * @return
	 */
	public String getHighAmount()
	{
		return dataset!=null?dataset.getString("high_amount"):null;
	}
	/**
	 * 当日经济数量下限
	 * @return
	 */
	public String getLowAmount()
	{
		return dataset!=null?dataset.getString("low_amount"):null;
	}
	/**
	 * 资金回款量
	 * @return
	 */
	public String getFundRealBack()
	{
		return dataset!=null?dataset.getString("fund_real_back"):null;
	}
	/**
	 * 证券回款量
	 * @return
	 */
	public String getStockRealBack()
	{
		return dataset!=null?dataset.getString("stock_real_back"):null;
	}
	/**
	 * 板块代码
	 * @return
	 */
	public String getStockPlate()
	{
		return dataset!=null?dataset.getString("stock_plate"):null;
	}
	/**
	 * 到期日期
	 * @return
	 */
	public String getDelistDate()
	{
		return dataset!=null?dataset.getString("delist_date"):null;
	}
	/**
	 * 剩余天数
	 * @return
	 */
	public String getResidualDays()
	{
		return dataset!=null?dataset.getString("residual_days"):null;
	}
	/**
	 * 投资意见
	 * @return
	 */
	public String getStbtransTypeTzyj()
	{
		return dataset!=null?dataset.getString("stbtrans_type_tzyj"):null;
	}
	/**
	 * 当日匹配方式:1-分层;0-不分
	 * @return
	 */
	public String getStbLayerFlag()
	{
		return dataset!=null?dataset.getString("stb_layer_flag"):null;
	}
	/**
	 * 返回债券转股分单标志:0-不能分单,1-可以分单
	 * @return
	 */
	public String getStbtransTypeFlag()
	{
		return dataset!=null?dataset.getString("stbtrans_type_flag"):null;
	}
	/**
	 * 警告信息
	 * @return
	 */
	public String getWarningInfo()
	{
		// warning_info is not in the documented return list but is read the same way.
		return dataset!=null?dataset.getString("warning_info"):null;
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
	 * 返回子类型
	 * @return
	 */
	public String getSubStockType()
	{
		return dataset!=null?dataset.getString("sub_stock_type"):null;
	}
	
	
	/**
	 * 债券转股标识
	 * @return
	 */
	public String getStbtransType() { 
		return dataset!=null?dataset.getString("stbtrans_type"):null;
	}
	
	/**
	 * 返回标识
	 * @return
	 */
	public String getStkcodeCtrlstr()
	{
		return dataset!=null?dataset.getString("stkcode_ctrlstr"):null;
	}
	
}
