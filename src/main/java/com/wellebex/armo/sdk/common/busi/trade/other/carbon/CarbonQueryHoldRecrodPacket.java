/*
 * Builds a request for held carbon-trading rights and reads one field back. Each of the four
 * setters writes its value as a string column in a single row of the inherited dataset. getHtml
 * reads the html column from that dataset. When the dataset is null, the setters do nothing and
 * getHtml returns an empty string.
 */
package com.wellebex.armo.sdk.common.busi.trade.other.carbon;

import com.wellebex.armo.sdk.common.busi.trade.other.OtherTradeMarketPacket;

/**
 * 碳交易持有权益
 */
public class CarbonQueryHoldRecrodPacket extends OtherTradeMarketPacket {
	/**
	 * Both constructors put this id on the packet.
	 */
	public static final int FUNCTION_ID = 612;

	/**
	 * The parent processes the byte buffer first, and only then is setFunctionId called with 612,
	 * so the packet carries this id after construction.
	 */
	public CarbonQueryHoldRecrodPacket(byte[] s) {
		super(s);
		setFunctionId(FUNCTION_ID);
	}

	public CarbonQueryHoldRecrodPacket() {
		super(FUNCTION_ID);
	}

	/**
	 * 定位串
	 * @param value
	 */
	public void setPositionStr(String value) {
		// With a null dataset the value is dropped without any error or exception.
		if(dataset != null){
			dataset.addColumn("position_str");
			// Setters write into the current row. The first setter called on an empty dataset
			// appends that row, and later setters fill further columns of the same row.
			if(dataset.getRowCount() == 0){
				dataset.appendRow();
			}
			dataset.updateString("position_str",value);
		}
	}

	/**
	 * 请求数目
	 * @param value
	 */
	public void setRequestNum(String value) {
		if(dataset != null){
			dataset.addColumn("request_num");
			if(dataset.getRowCount() == 0){
				dataset.appendRow();
			}
			dataset.updateString("request_num",value);
		}
	}

	/**
	 * 股东代码
	 * @param value
	 */
	public void setStockAccount(String value) {
		if(dataset != null){
			dataset.addColumn("stock_account");
			if(dataset.getRowCount() == 0){
				dataset.appendRow();
			}
			dataset.updateString("stock_account",value);
		}
	}

	/**
	 * 证券代码
	 * @param value
	 */
	public void setStockCode(String value) {
		if(dataset != null){
			dataset.addColumn("stock_code");
			if(dataset.getRowCount() == 0){
				dataset.appendRow();
			}
			dataset.updateString("stock_code",value);
		}
	}

	/**
	 * 表单数据
	 * @return
	 */
	public String getHtml() {
		if(dataset == null){
			return "";
		}
		// A null or empty value yields "". A non-empty value is read a second time, and that
		// second read is what is returned.
		Object obj = dataset.getString("html");
		String value = (obj != null)?(String)obj:null;
		if(value != null && value.length() > 0){
			return (String)dataset.getString("html");
		}
		return "";
	}

}
