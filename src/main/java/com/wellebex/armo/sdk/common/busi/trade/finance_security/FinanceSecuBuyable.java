/*
 * Asks how much of a wealth product can be bought, function 10491. The request row carries the
 * entrust price, product code, product property, TA number and registration account, all passed as
 * strings. The reply gives the purchasable amount, the buyable amount, the highest amount and the
 * holding unit, each as a raw string, or an empty string when there is no dataset.
 */
package com.wellebex.armo.sdk.common.busi.trade.finance_security;

import com.wellebex.armo.sdk.common.busi.trade.TradePacket;

/**
 * 理财产品可购数量查询(10491)
 */
public class FinanceSecuBuyable extends TradePacket {
	/**
	 * Used by both constructors as this packet's function id.
	 */
	public static final int functionId = 10491;
	/**
	 * 构造函数
	 * 接收服务器应答数据以构造TradePacket对象
	 * @param srcPacket byte[] 收到的应答数据
	 */
	public FinanceSecuBuyable(byte[] srcPacket){
		// The id is set only after the superclass has taken the received bytes.
		super(srcPacket);
        setFunctionId(functionId);
	}

	/**
	 * 构造函数
	 * 构造新的TradePacket对象
	 */
	public FinanceSecuBuyable(){
		super(functionId);
	}

	/**
	 * 设置委托价格<br>
	 * @param newValue String
	 */
	public void setEntrustPrice(String newValue)
	{
		if (dataset != null)
		{
			// The price is stored as the given string, so any decimal formatting is the caller's
			// job.
			dataset.addColumn("entrust_price");
			if (dataset.getRowCount() == 0)
				dataset.appendRow();
			dataset.setValue("entrust_price", newValue);
		}
	}

	/**
	 * 设置产品代码<br>
	 * @param newValue String
	 */
	public void setProdCode(String newValue)
	{
		if (dataset != null)
		{
			// An empty dataset gets its single row here; a non-empty one is written in place.
			dataset.addColumn("prod_code");
			if (dataset.getRowCount() == 0)
				dataset.appendRow();
			dataset.setValue("prod_code", newValue);
		}
	}

	/**
	 * 设置产品属性<br>
	 * @param newValue String
	 */
	public void setProdProp(String newValue)
	{
		if (dataset != null)
		{
			// prod_prop goes into the same row as the other request fields set on this packet.
			dataset.addColumn("prod_prop");
			if (dataset.getRowCount() == 0)
				dataset.appendRow();
			dataset.setValue("prod_prop", newValue);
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
	 * 设置金融产品登记帐号<br>
	 * @param newValue String
	 */
	public void setSecumAccount(String newValue)
	{
		if (dataset != null)
		{
			// If dataset is null the value is silently discarded.
			dataset.addColumn("secum_account");
			if (dataset.getRowCount() == 0)
				dataset.appendRow();
			dataset.setValue("secum_account", newValue);
		}
	}

	/**
	 * 返回可购数量<br>
	 * @return String
	 */
	public String getEnableAmount()
	{
		if (dataset != null)
		{
			// enable_amount and enable_buy_amount are separate reply columns; neither is computed
			// from the other here.
			return dataset.getString("enable_amount");
		}
		return "";
	}

	/**
	 * 返回可买数量<br>
	 * @return String
	 */
	public String getEnableBuyAmount()
	{
		if (dataset != null)
		{
			return dataset.getString("enable_buy_amount");
		}
		return "";
	}

	/**
	 * 返回最高数量<br>
	 * @return String
	 */
	public String getHighAmount()
	{
		if (dataset != null)
		{
			// high_amount is returned unparsed; comparing it with a requested quantity means
			// parsing it first.
			return dataset.getString("high_amount");
		}
		return "";
	}

	/**
	 * 返回持有单位<br>
	 * @return String
	 */
	public String getStoreUnit()
	{
		if (dataset != null)
		{
			// store_unit is the unit the amounts are read in, returned as a plain string.
			return dataset.getString("store_unit");
		}
		return "";
	}
}
