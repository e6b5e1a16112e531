/*
 * Fills and reads a TradePacket for function id 7761. setEntrustPrice and setSpreadType write the
 * request, and getters read begin_price, end_price, step_price and the upper and lower limit
 * prices from the same dataset. An empty string is returned when there is no dataset.
 */
package com.wellebex.armo.sdk.common.busi.trade.hk;

import com.wellebex.armo.sdk.common.busi.trade.TradePacket;

public class HKSpreadQueryPacket extends TradePacket{
	
	public static final int functionId = 7761;
	
	public HKSpreadQueryPacket(byte[] buff) {
		super(buff);
		this.setFunctionId(functionId);
	}

	public HKSpreadQueryPacket() {
		super(functionId);
	}

	/**
	 * Removes any old entrust_price, appends a record only when the dataset has no rows, then
	 * stores the value as a string with no numeric check.
	 */
	public void setEntrustPrice(String value) {
		if (dataset != null) {
			dataset.removeField("entrust_price");
			if(dataset.getRowCount() == 0)
				dataset.appendRecord();
			dataset.setString("entrust_price", value);
		}
	}

	public void setSpreadType(String value) {
		if (dataset != null) {
			dataset.removeField("spread_type");
			if(dataset.getRowCount() == 0)
				dataset.appendRecord();
			dataset.setString("spread_type", value);
		}
	}

	public String getBeginPrice() {
		if (dataset != null) {
			return dataset.getString("begin_price");
		} else {
			return "";
		}
	}

	public String getEndPrice() {
		if (dataset != null) {
			return dataset.getString("end_price");
		} else {
			return "";
		}
	}

	public String getLowerLimitPrice() {
		if (dataset != null) {
			return dataset.getString("lower_limit_price");
		} else {
			return "";
		}
	}

	/**
	 * Reads spread_type, the same field name that setSpreadType writes.
	 */
	public String getSpreadType() {
		if (dataset != null) {
			return dataset.getString("spread_type");
		} else {
			return "";
		}
	}

	public String getStepPrice() {
		if (dataset != null) {
			return dataset.getString("step_price");
		} else {
			return "";
		}
	}

	public String getUpperLimitPrice() {
		if (dataset != null) {
			return dataset.getString("upper_limit_price");
		} else {
			return "";
		}
	}

}
