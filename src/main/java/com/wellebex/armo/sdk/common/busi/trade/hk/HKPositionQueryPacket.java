/*
 * Fills and reads a TradePacket for function id 7766. Setters write exchange_type, position_str,
 * query_mode, request_num, stock_account and stock_code into the inherited dataset. Getters read
 * columns such as current_amount, enable_amount, cost_price, market_value and income_balance from
 * the same dataset. Every member checks for a null dataset first: setters then do nothing and
 * getters return an empty string.
 */
package com.wellebex.armo.sdk.common.busi.trade.hk;

import com.wellebex.armo.sdk.common.busi.trade.TradePacket;

public class HKPositionQueryPacket extends TradePacket{
	
	/**
	 * Public static constant used by both constructors, so the id can be read without an instance.
	 */
	public static final int functionId = 7766;
	
	/**
	 * The buffer is handed to TradePacket before the id is set, so this class's id overwrites
	 * whatever the superclass constructor may have stored.
	 */
	public HKPositionQueryPacket(byte[] buff) {
		super(buff);
		this.setFunctionId(functionId);
	}

	public HKPositionQueryPacket() {
		super(functionId);
	}

	/**
	 * Overrides the TradePacket setter so exchange_type is written into the dataset using the same
	 * remove, ensure-a-row and set steps as the other setters.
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
	 * Writes position_str under the same name getPositionStr reads, so a value read from the
	 * dataset can be passed back as-is.
	 */
	public void setPositionStr(String value) {
		if (dataset != null) {
			dataset.removeField("position_str");
			if(dataset.getRowCount() == 0)
				dataset.appendRecord();
			dataset.setString("position_str", value);
		}
	}

	/**
	 * Removes any earlier query_mode, appends a record only when the dataset is empty, then sets
	 * the value, so repeated calls leave a single field holding the latest value.
	 */
	public void setQueryMode(String value) {
		if (dataset != null) {
			dataset.removeField("query_mode");
			if(dataset.getRowCount() == 0)
				dataset.appendRecord();
			dataset.setString("query_mode", value);
		}
	}

	public void setRequestNum(String value) {
		if (dataset != null) {
			dataset.removeField("request_num");
			if(dataset.getRowCount() == 0)
				dataset.appendRecord();
			dataset.setString("request_num", value);
		}
	}

	public void setStockAccount(String value) {
		if (dataset != null) {
			dataset.removeField("stock_account");
			if(dataset.getRowCount() == 0)
				dataset.appendRecord();
			dataset.setString("stock_account", value);
		}
	}

	public void setStockCode(String value) {
		if (dataset != null) {
			dataset.removeField("stock_code");
			if(dataset.getRowCount() == 0)
				dataset.appendRecord();
			dataset.setString("stock_code", value);
		}
	}

	/**
	 * Amounts and prices come back as unparsed strings; callers must do any numeric conversion
	 * themselves.
	 */
	public String getAvBuyPrice() {
		if (dataset != null) {
			return dataset.getString("av_buy_price");
		} else {
			return "";
		}
	}

	public String getAvIncomeBalance() {
		if (dataset != null) {
			return dataset.getString("av_income_balance");
		} else {
			return "";
		}
	}

	public String getCostBalance() {
		if (dataset != null) {
			return dataset.getString("cost_balance");
		} else {
			return "";
		}
	}

	public String getCostPrice() {
		if (dataset != null) {
			return dataset.getString("cost_price");
		} else {
			return "";
		}
	}

	public String getCurrentAmount() {
		if (dataset != null) {
			return dataset.getString("current_amount");
		} else {
			return "";
		}
	}

	public String getDelistDate() {
		if (dataset != null) {
			return dataset.getString("delist_date");
		} else {
			return "";
		}
	}

	public String getDelistFlag() {
		if (dataset != null) {
			return dataset.getString("delist_flag");
		} else {
			return "";
		}
	}

	public String getEnableAmount() {
		if (dataset != null) {
			return dataset.getString("enable_amount");
		} else {
			return "";
		}
	}

	public String getEntrustSellAmount() {
		if (dataset != null) {
			return dataset.getString("entrust_sell_amount");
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

	/**
	 * Overrides TradePacket.getFundAccount so the value comes from the fund_account column of this
	 * packet's dataset, or is an empty string when there is no dataset.
	 */
	@Override
	public String getFundAccount() {
		if (dataset != null) {
			return dataset.getString("fund_account");
		} else {
			return "";
		}
	}

	public String getHoldAmount() {
		if (dataset != null) {
			return dataset.getString("hold_amount");
		} else {
			return "";
		}
	}

	public String getIncomeBalance() {
		if (dataset != null) {
			return dataset.getString("income_balance");
		} else {
			return "";
		}
	}

	public String getKeepCostPrice() {
		if (dataset != null) {
			return dataset.getString("keep_cost_price");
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

	public String getMarketValue() {
		if (dataset != null) {
			return dataset.getString("market_value");
		} else {
			return "";
		}
	}

	public String getParValue() {
		if (dataset != null) {
			return dataset.getString("par_value");
		} else {
			return "";
		}
	}

	public String getPositionStr() {
		if (dataset != null) {
			return dataset.getString("position_str");
		} else {
			return "";
		}
	}

	public String getRealBuyAmount() {
		if (dataset != null) {
			return dataset.getString("real_buy_amount");
		} else {
			return "";
		}
	}

	public String getRealSellAmount() {
		if (dataset != null) {
			return dataset.getString("real_sell_amount");
		} else {
			return "";
		}
	}

	public String getStockAccount() {
		if (dataset != null) {
			return dataset.getString("stock_account");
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

	public String getStockType() {
		if (dataset != null) {
			return dataset.getString("stock_type");
		} else {
			return "";
		}
	}

	/**
	 * The method and the field name share the same spelling, and the field name must match the
	 * dataset column exactly for the read to find it.
	 */
	public String getUncomeBuyAmount() {
		if (dataset != null) {
			return dataset.getString("uncome_buy_amount");
		} else {
			return "";
		}
	}

	public String getUncomeSellAmount() {
		if (dataset != null) {
			return dataset.getString("uncome_sell_amount");
		} else {
			return "";
		}
	}

}
