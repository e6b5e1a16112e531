/*
 * Queries trading details for wealth products, function 10401. The request row carries a position
 * string, product code, TA number and request row count. The reply gives buy and holding units,
 * price limits, the price step, amount bounds and product identity, all as raw strings, or an
 * empty string when there is no dataset.
 */
package com.wellebex.armo.sdk.common.busi.trade.finance_security;

import com.wellebex.armo.sdk.common.busi.trade.TradePacket;

/**
 * 理财产品交易信息查询(10401)
 */
public class FinanceSecuCodeTradeQuery extends TradePacket {
	/**
	 * This constant supplies the function id for both constructors.
	 */
	public static final int functionId = 10401;
	/**
	 * 构造函数
	 * 接收服务器应答数据以构造TradePacket对象
	 * @param srcPacket byte[] 收到的应答数据
	 */
	public FinanceSecuCodeTradeQuery(byte[] srcPacket){
		// The id is set once the superclass has taken the received bytes, tagging the reply 10401.
		super(srcPacket);
        setFunctionId(functionId);
	}

	/**
	 * 构造函数
	 * 构造新的TradePacket对象
	 */
	public FinanceSecuCodeTradeQuery(){
		super(functionId);
	}

	/**
	 * 设置定位串<br>
	 * @param newValue String
	 */
	public void setPositionStr(String newValue)
	{
		if (dataset != null)
		{
			// The first setter on an empty dataset appends its single row; later setters add
			// columns to that same row.
			dataset.addColumn("position_str");
			if (dataset.getRowCount() == 0)
				dataset.appendRow();
			dataset.setValue("position_str", newValue);
		}
	}

	/**
	 * 设置理财产品代码<br>
	 * @param newValue String
	 */
	public void setProdCode(String newValue)
	{
		if (dataset != null)
		{
			dataset.addColumn("prod_code");
			if (dataset.getRowCount() == 0)
				dataset.appendRow();
			dataset.setValue("prod_code", newValue);
		}
	}

	/**
	 * 设置产品TA编号<br>
	 * @param newValue String
	 */
	public void setProdtaNo(String newValue)
	{
		if (dataset != null)
		{
			dataset.addColumn("prodta_no");
			if (dataset.getRowCount() == 0)
				dataset.appendRow();
			dataset.setValue("prodta_no", newValue);
		}
	}

	/**
	 * 设置请求行数<br>
	 * @param newValue String
	 */
	public void setRequestNum(String newValue)
	{
		if (dataset != null)
		{
			// request_num is stored as the given string; no bound is checked here.
			dataset.addColumn("request_num");
			if (dataset.getRowCount() == 0)
				dataset.appendRow();
			dataset.setValue("request_num", newValue);
		}
	}

	/**
	 * 返回购买单位<br>
	 * @return String
	 */
	public String getBuyUnit()
	{
		if (dataset != null)
		{
			// buy_unit and store_unit are separate reply columns.
			return dataset.getString("buy_unit");
		}
		return "";
	}

	/**
	 * 返回跌停价<br>
	 * @return String
	 */
	public String getDownPrice()
	{
		if (dataset != null)
		{
			// down_price and up_price come back as strings, and the code does not check their
			// order.
			return dataset.getString("down_price");
		}
		return "";
	}

	/**
	 * 返回最高委托量/额<br>
	 * @return String
	 */
	public String getHighAmount()
	{
		if (dataset != null)
		{
			// high_amount and low_amount are separate bounds, each returned unparsed.
			return dataset.getString("high_amount");
		}
		return "";
	}

	/**
	 * 返回最低委托量/额<br>
	 * @return String
	 */
	public String getLowAmount()
	{
		if (dataset != null)
		{
			return dataset.getString("low_amount");
		}
		return "";
	}

	/**
	 * 返回定位串<br>
	 * @return String
	 */
	public String getPositionStr()
	{
		if (dataset != null)
		{
			// This reads the reply's position_str, the same column name that setPositionStr
			// writes.
			return dataset.getString("position_str");
		}
		return "";
	}

	/**
	 * 返回价位档差<br>
	 * @return String
	 */
	public String getPriceStep()
	{
		if (dataset != null)
		{
			// price_step is returned raw; rounding a price to it is left to the caller.
			return dataset.getString("price_step");
		}
		return "";
	}

	/**
	 * 返回理财产品代码<br>
	 * @return String
	 */
	public String getProdCode()
	{
		if (dataset != null)
		{
			// prod_code is read from the reply under the same name used in the request.
			return dataset.getString("prod_code");
		}
		return "";
	}

	/**
	 * 返回理财产品名称<br>
	 * @return String
	 */
	public String getProdName()
	{
		if (dataset != null)
		{
			return dataset.getString("prod_name");
		}
		return "";
	}

	/**
	 * 返回产品TA编号<br>
	 * @return String
	 */
	public String getProdtaNo()
	{
		if (dataset != null)
		{
			// prodta_no mirrors the request column of the same name.
			return dataset.getString("prodta_no");
		}
		return "";
	}

	/**
	 * 返回持仓单位<br>
	 * @return String
	 */
	public String getStoreUnit()
	{
		if (dataset != null)
		{
			return dataset.getString("store_unit");
		}
		return "";
	}

	/**
	 * 返回涨停价<br>
	 * @return String
	 */
	public String getUpPrice()
	{
		if (dataset != null)
		{
			// With no dataset this returns an empty string rather than null.
			return dataset.getString("up_price");
		}
		return "";
	}
}
