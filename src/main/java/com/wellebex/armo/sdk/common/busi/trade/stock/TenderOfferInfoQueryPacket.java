/*
 * Builds the tender offer information query for function 5119 and reads the returned offer rows.
 * Those rows carry the target stock, offer ID, name, code, price, status, type, ratio, target
 * price, and begin and end dates. Each of its four setters skips a null dataset, adds its column,
 * appends a row only when the dataset is empty, and then updates the value. Its getters return an
 * empty string when there is no dataset.
 */
package com.wellebex.armo.sdk.common.busi.trade.stock;

import com.wellebex.armo.sdk.common.busi.trade.TradePacket;

public class TenderOfferInfoQueryPacket extends TradePacket
{
	/** 要约收购信息查询功能ID. */
	public static final int TENDER_OFFER_FUNCTION_ID=5119;

	/** 创建一个新的实例<code>TenderOfferInfoQueryPacket</code>. */
	public TenderOfferInfoQueryPacket()
	{
		super(TENDER_OFFER_FUNCTION_ID);
	}

	/** @see com.wellebex.armo.sdk.common.busi.trade.TradePacket#TradePacket(byte[]) */
	public TenderOfferInfoQueryPacket(byte[] bytes)
	{
		super(bytes);
		// Set after super(bytes), so the packet reports 5119 whatever the base constructor
		// assigned.
		setFunctionId(TENDER_OFFER_FUNCTION_ID);
	}

	@Override
	public void setExchangeType(String field)
	{
		if (dataset != null) {
			dataset.addColumn("exchange_type");
			if (dataset.getRowCount() == 0)
				dataset.appendRow();
			dataset.updateString("exchange_type",field);
		}
	}

	/**
	 * Like every setter here, this creates the row only if the dataset is still empty, so the
	 * setters can run in any order.
	 */
	public void setStockCode(String field)
	{
		if (dataset != null) {
			dataset.addColumn("stock_code");
			if (dataset.getRowCount() == 0)
				dataset.appendRow();
			dataset.updateString("stock_code",field);
		}
	}

	public void setPositionStr(String field)
	{
		if (dataset != null) {
			dataset.addColumn("position_str");
			if (dataset.getRowCount() == 0)
				dataset.appendRow();
			dataset.updateString("position_str",field);
		}
	}

	/**
	 * The record count goes in as a String and is not parsed here.
	 */
	public void setRequestNum(String field)
	{
		if (dataset != null) {
			dataset.addColumn("request_num");
			if (dataset.getRowCount() == 0)
				dataset.appendRow();
			dataset.updateString("request_num",field);
		}
	}

	/**
	 * exchange_type and stock_code can be read back from the same columns the setters write.
	 */
	public String getExchangeType()
	{
		if (dataset != null) {
			return dataset.getString("exchange_type");
		}
		return "";
	}

	public String getStockCode()
	{
		if (dataset != null) {
			return dataset.getString("stock_code");
		}
		return "";
	}

	public String getStockType()
	{
		if (dataset != null) {
			return dataset.getString("stock_type");
		}
		return "";
	}

	public String getStockName()
	{
		if (dataset != null) {
			return dataset.getString("stock_name");
		}
		return "";
	}

	public String getPurchaseId()
	{
		if (dataset != null) {
			return dataset.getString("purchase_id");
		}
		return "";
	}

	public String getPurchaseName()
	{
		if (dataset != null) {
			return dataset.getString("purchase_name");
		}
		return "";
	}

	/**
	 * Prices, the ratio and the target price are returned as raw strings for the caller to parse.
	 */
	public String getPurchasePrice()
	{
		if (dataset != null) {
			return dataset.getString("purchase_price");
		}
		return "";
	}

	public String getPurchaseStatus()
	{
		if (dataset != null) {
			return dataset.getString("purchase_status");
		}
		return "";
	}

	public String getPurchaseType()
	{
		if (dataset != null) {
			return dataset.getString("purchase_type");
		}
		return "";
	}

	public String getPurchaseRatio()
	{
		if (dataset != null) {
			return dataset.getString("purchase_ratio");
		}
		return "";
	}

	public String getPurchaseCode()
	{
		if (dataset != null) {
			return dataset.getString("purchase_code");
		}
		return "";
	}

	public String getTargetPrice()
	{
		if (dataset != null) {
			return dataset.getString("target_price");
		}
		return "";
	}

	/**
	 * begin_date and end_date are only read here; this class has no setters for them.
	 */
	public String getBeginDate()
	{
		if (dataset != null) {
			return dataset.getString("begin_date");
		}
		return "";
	}

	public String getEndDate()
	{
		if (dataset != null) {
			return dataset.getString("end_date");
		}
		return "";
	}

    /**
     * Pairs with setPositionStr on the same position_str column.
     */
    public String getPositionStr()
    {
        if (dataset != null) {
            return dataset.getString("position_str");
        }
        return "";
    }
}
