/*
 * Requests quote data for one carbon-trading security and reads back its trading limits and units.
 * setStockCode puts the code on a single row of the inherited dataset. The getters read the stock
 * code and name, the upper and lower price limits, the price step, and the buy and store units.
 * Every value travels as a string, and each getter turns a null dataset, a missing value or an
 * empty value into "".
 */
package com.wellebex.armo.sdk.common.busi.trade.other.carbon;

import com.wellebex.armo.sdk.common.busi.trade.other.OtherTradeMarketPacket;

/**
 * 碳交易行情
 */
public class CarbonQueryMarketPacket extends OtherTradeMarketPacket {
	/**
	 * The no-argument constructor passes this id to the parent. The byte-buffer constructor sets
	 * it after the parent is built.
	 */
	public static final int FUNCTION_ID = 105;

	public CarbonQueryMarketPacket(byte[] s) {
		super(s);
		setFunctionId(FUNCTION_ID);
	}

	public CarbonQueryMarketPacket() {
		super(FUNCTION_ID);
	}

	/**
	 * 证券代码
	 * @param value
	 */
	public void setStockCode(String value) {
		// A null dataset makes this a no-op. Otherwise a row is appended only if none exists, then
		// the code is written to it.
		if(dataset != null){
			dataset.addColumn("stock_code");
			if(dataset.getRowCount() == 0){
				dataset.appendRow();
			}
			dataset.updateString("stock_code",value);
		}
	}

	/**
	 * 买入单位
	 * @return
	 */
	public String getBuyUnit() {
		if(dataset == null){
			return "";
		}
		// The getters use a read, check, read-again pattern. For example, if buy_unit is null, obj
		// is null, value is null, and "" comes back.
		Object obj = dataset.getString("buy_unit");
		String value = (obj != null)?(String)obj:null;
		if(value != null && value.length() > 0){
			return (String)dataset.getString("buy_unit");
		}
		return "";
	}

	/**
	 * 跌停价
	 * @return
	 */
	public String getDownPrice() {
		if(dataset == null){
			return "";
		}
		// Prices come back as text, not numbers. A caller that parses them must handle the "" that
		// stands for null, missing or empty values.
		Object obj = dataset.getString("down_price");
		String value = (obj != null)?(String)obj:null;
		if(value != null && value.length() > 0){
			return (String)dataset.getString("down_price");
		}
		return "";
	}

	/**
	 * 申报价位
	 * @return
	 */
	public String getPriceStep() {
		if(dataset == null){
			return "";
		}
		// The step between allowed order prices, by its label, is returned unparsed, with the
		// usual "" fallback.
		Object obj = dataset.getString("price_step");
		String value = (obj != null)?(String)obj:null;
		if(value != null && value.length() > 0){
			return (String)dataset.getString("price_step");
		}
		return "";
	}

	/**
	 * 证券代码
	 * @return
	 */
	public String getStockCode() {
		if(dataset == null){
			return "";
		}
		Object obj = dataset.getString("stock_code");
		String value = (obj != null)?(String)obj:null;
		if(value != null && value.length() > 0){
			return (String)dataset.getString("stock_code");
		}
		return "";
	}

	/**
	 * 证券名称
	 * @return
	 */
	public String getStockName() {
		if(dataset == null){
			return "";
		}
		Object obj = dataset.getString("stock_name");
		String value = (obj != null)?(String)obj:null;
		if(value != null && value.length() > 0){
			return (String)dataset.getString("stock_name");
		}
		return "";
	}

	/**
	 * 卖出单位
	 * @return
	 */
	public String getStoreUnit() {
		if(dataset == null){
			return "";
		}
		// The column read is store_unit, and its value is returned as stored.
		Object obj = dataset.getString("store_unit");
		String value = (obj != null)?(String)obj:null;
		if(value != null && value.length() > 0){
			return (String)dataset.getString("store_unit");
		}
		return "";
	}

	/**
	 * 涨停价
	 * @return
	 */
	public String getUpPrice() {
		if(dataset == null){
			return "";
		}
		// The upper price limit follows the same rule: "" whenever the dataset is null or the
		// value is null or empty.
		Object obj = dataset.getString("up_price");
		String value = (obj != null)?(String)obj:null;
		if(value != null && value.length() > 0){
			return (String)dataset.getString("up_price");
		}
		return "";
	}

}
