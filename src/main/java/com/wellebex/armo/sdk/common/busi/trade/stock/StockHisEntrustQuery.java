/*
 * Builds the historical entrust query request on top of QueryTDEntrustPacket and tags it with
 * function ID 421. The date range setters write begin_date and end_date through putString, and
 * getEntrustTypeName reads entrust_type_name from the dataset.
 */
package com.wellebex.armo.sdk.common.busi.trade.stock;

/*******************************************************************************
 * 文件名称： StockHisEntrustQuery.java
 * 主要类名： StockHisEntrustQuery
 * 功能说明： 历史委托查询
 */
@Deprecated
public class StockHisEntrustQuery extends QueryTDEntrustPacket
{
	/** 历史委托查询功能ID. */
	public static final int HIS_ENTRUST_FUNCTION_ID=421;

	/** 创建一个新的实例<code>StockHisEntrustQuery</code>. */
	public StockHisEntrustQuery()
	{
		super(103,HIS_ENTRUST_FUNCTION_ID);
	}

	/** @see com.wellebex.armo.sdk.common.busi.trade.stock.QueryTDEntrustPacket#QueryTDEntrustPacket(byte[]) */
	public StockHisEntrustQuery(byte[] bytes)
	{
		super(bytes);
		// Runs after super(bytes), so the packet reports 421 whatever ID the base constructor
		// assigned.
		setFunctionId(HIS_ENTRUST_FUNCTION_ID);
	}

	/** 起始日期. @param field */
	public void setBeginDate(String field)
	{
    	dataset.putString("begin_date",field);
	}

	/** 终止日期. @param field */
	public void setEndDate(String field)
	{
    	dataset.putString("end_date",field);
	}

	/** 委托类别名称. @return String */
	public String getEntrustTypeName()
	{
		return dataset.getString("entrust_type_name");
	}

}
