/*
 * Builds a function 9002 request from exchange type, position string, request number and stock
 * code. It reads back exchange type, position string, stock code, stock name and underly type. All
 * values live in the one inherited dataset. Setters add their column and create the first row on
 * demand, and getters fall back to "" when dataset is null.
 */
package com.wellebex.armo.sdk.common.busi.trade.refinance_convention;

import com.wellebex.armo.sdk.common.busi.margin.MarginTradePacket;

/**
 * 
 * 客户证券代码查询
 */
public class RefinanceConventionClientCodeQuery extends MarginTradePacket {

	//功能号
	public final static int functionId = 9002;

	/**
	 * Sets the function id to 9002 only after the superclass has consumed the bytes. Keep this in
	 * step with functionId and the no-argument constructor.
	 */
	public RefinanceConventionClientCodeQuery(byte[] srcBytes) {
		super(srcBytes);
		setFunctionId(9002);

	}
	
	public RefinanceConventionClientCodeQuery() {
		super(9002);
	}


	@Override
	public void setExchangeType(java.lang.String value) {
		if (dataset != null) {
			dataset.insertColumn("exchange_type");
			// A second call to any setter on this object appends no new row, so every field of the
			// request goes into the same row.
			if (dataset.getRowCount() == 0) dataset.appendRow();
			dataset.updateString("exchange_type", value);

		}

	}	
		

	public void setPositionStr(java.lang.String value) {
		if (dataset != null) {
			dataset.insertColumn("position_str");
			if (dataset.getRowCount() == 0) dataset.appendRow();
			dataset.updateString("position_str", value);

		}

	}		
	
	public void setRequestNum(java.lang.String value) {
		if (dataset != null) {
			dataset.insertColumn("request_num");
			if (dataset.getRowCount() == 0) dataset.appendRow();
			dataset.updateString("request_num", value);

		}

	}	
	
	
	public void setStockCode(java.lang.String value) {
		if (dataset != null) {
			dataset.insertColumn("stock_code");
			if (dataset.getRowCount() == 0) dataset.appendRow();
			dataset.updateString("stock_code", value);

		}

	}	

	
	
	
	public String getExchangeType() {
		return dataset != null ? dataset.getString("exchange_type"):"";
	}
	
	
	/**
	 * Reads the same position_str column that setPositionStr writes in this object's dataset.
	 */
	public String getPositionStr() {
		return dataset != null ? dataset.getString("position_str"):"";
	}
	
	
	
	public String getStockCode() {
		return dataset != null ? dataset.getString("stock_code"):"";
	}
	
	
	/**
	 * stock_name has no setter in this class and is only ever read here. Like every getter, it
	 * returns "" when dataset is null.
	 */
	public String getStockName() {
		return dataset != null ? dataset.getString("stock_name"):"";
	}
	
	
	public String getUnderlyType() {
		return dataset != null ? dataset.getString("underly_type"):"";
	}
	
	
	

	
}
