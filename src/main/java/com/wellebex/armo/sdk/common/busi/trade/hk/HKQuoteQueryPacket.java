/*
 * Fills and reads a TradePacket for function id 391. setExchangeType and setStockCode write the
 * request fields into the inherited dataset. Getters read price and amount columns such as open,
 * high, low, last and close prices, plus one level of buy_price1 with buy_amount1 and sale_price1
 * with sale_amount1. With no dataset, the setters do nothing and the getters return an empty
 * string.
 */
package com.wellebex.armo.sdk.common.busi.trade.hk;

import com.wellebex.armo.sdk.common.busi.trade.TradePacket;

public class HKQuoteQueryPacket extends TradePacket{
	
	/**
	 * Public static id used by both constructors.
	 */
	public static final int functionId = 391;
	
	/**
	 * Hands the buffer to TradePacket first, then sets this class's id so it is the last one
	 * written during construction.
	 */
	public HKQuoteQueryPacket(byte[] buff) {
		super(buff);
		this.setFunctionId(functionId);
	}

	public HKQuoteQueryPacket() {
		super(functionId);
	}

	/**
	 * Overrides the TradePacket setter so exchange_type lands in this packet's dataset through the
	 * shared remove, ensure-a-row and set steps.
	 */
	@Override
	public void setExchangeType(String value) {
		if (dataset != null) {
			dataset.removeField("exchange_type");
			if(dataset.getRowCount() == 0)
				dataset.appendRecord();
			dataset.setString("exchange_type", value);
		}
	}

	/**
	 * Drops any existing stock_code and adds a record only if there are no rows, so the value
	 * always has a row to go into and is never held twice.
	 */
	public void setStockCode(String value) {
		if (dataset != null) {
			dataset.removeField("stock_code");
			if(dataset.getRowCount() == 0)
				dataset.appendRecord();
			dataset.setString("stock_code", value);
		}
	}

	public String getBusinessAmount() {
		if (dataset != null) {
			return dataset.getString("business_amount");
		} else {
			return "";
		}
	}

	public String getBusinessBalance() {
		if (dataset != null) {
			return dataset.getString("business_balance");
		} else {
			return "";
		}
	}

	public String getBuyAmount1() {
		if (dataset != null) {
			return dataset.getString("buy_amount1");
		} else {
			return "";
		}
	}

	public String getBuyPrice1() {
		if (dataset != null) {
			return dataset.getString("buy_price1");
		} else {
			return "";
		}
	}

	public String getClosePrice() {
		if (dataset != null) {
			return dataset.getString("close_price");
		} else {
			return "";
		}
	}

	public String getExchangeIndex() {
		if (dataset != null) {
			return dataset.getString("exchange_index");
		} else {
			return "";
		}
	}

	public String getExchangeType() {
		if (dataset != null) {
			return dataset.getString("exchange_type");
		} else {
			return "";
		}
	}

	public String getHighPrice() {
		if (dataset != null) {
			return dataset.getString("high_price");
		} else {
			return "";
		}
	}

	public String getLastPrice() {
		if (dataset != null) {
			return dataset.getString("last_price");
		} else {
			return "";
		}
	}

	public String getLowPrice() {
		if (dataset != null) {
			return dataset.getString("low_price");
		} else {
			return "";
		}
	}

	public String getNominalPrice() {
		if (dataset != null) {
			return dataset.getString("nominal_price");
		} else {
			return "";
		}
	}

	public String getOpenPrice() {
		if (dataset != null) {
			return dataset.getString("open_price");
		} else {
			return "";
		}
	}

	public String getSaleAmount1() {
		if (dataset != null) {
			return dataset.getString("sale_amount1");
		} else {
			return "";
		}
	}

	public String getSalePrice1() {
		if (dataset != null) {
			return dataset.getString("sale_price1");
		} else {
			return "";
		}
	}

	/**
	 * stkcode_ctrlstr is returned as a raw string; nothing here interprets its contents.
	 */
	public String getStkcodeCtrlstr() {
		if (dataset != null) {
			return dataset.getString("stkcode_ctrlstr");
		} else {
			return "";
		}
	}

	public String getStockCode() {
		if (dataset != null) {
			return dataset.getString("stock_code");
		} else {
			return "";
		}
	}

	public String getStockName() {
		if (dataset != null) {
			return dataset.getString("stock_name");
		} else {
			return "";
		}
	}

}
