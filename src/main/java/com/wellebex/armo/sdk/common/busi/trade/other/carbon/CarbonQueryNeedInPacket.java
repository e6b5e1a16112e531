/*
 * Builds a query for carbon-trading transfer-in quantities and reads the result fields back. Four
 * setters put the position string, row count, holder account and security code into one row of the
 * inherited dataset. Four getters read the amount, position string, security code and name from
 * that dataset. A null dataset makes setters silent no-ops and getters return "".
 */
package com.wellebex.armo.sdk.common.busi.trade.other.carbon;

import com.wellebex.armo.sdk.common.busi.trade.other.OtherTradeMarketPacket;

/**
 * 碳交易查询转入量
 */
public class CarbonQueryNeedInPacket extends OtherTradeMarketPacket {
	/**
	 * The id placed on the packet by both constructors. The byte-buffer form applies it after the
	 * parent has processed the buffer.
	 */
	public static final int FUNCTION_ID = 307;

	/**
	 * The parent handles the raw bytes before setFunctionId runs, so the id set here is the one
	 * the packet has after construction.
	 */
	public CarbonQueryNeedInPacket(byte[] s) {
		super(s);
		setFunctionId(FUNCTION_ID);
	}

	public CarbonQueryNeedInPacket() {
		super(FUNCTION_ID);
	}

	/**
	 * 定位串
	 * @param value
	 */
	public void setPositionStr(String value) {
		if(dataset != null){
			dataset.addColumn("position_str");
			// appendRow is reached only while the dataset has no rows. That keeps every request
			// field in the first row, whichever setter runs first.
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
		// The count stays a string; a value such as "0" or "-1" is stored unchanged, since nothing
		// here checks the range.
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
	 * 买入发生金额
	 * @return
	 */
	public String getAmountIn() {
		if(dataset == null){
			return "";
		}
		// The amount is returned as text. A null or empty column gives "", and a non-empty value
		// is fetched again for the return.
		Object obj = dataset.getString("amount_in");
		String value = (obj != null)?(String)obj:null;
		if(value != null && value.length() > 0){
			return (String)dataset.getString("amount_in");
		}
		return "";
	}

	/**
	 * 定位串
	 * @return
	 */
	public String getPositionStr() {
		if(dataset == null){
			return "";
		}
		// Shares the position_str column with setPositionStr, so the value written there reads
		// back unchanged unless it is empty.
		Object obj = dataset.getString("position_str");
		String value = (obj != null)?(String)obj:null;
		if(value != null && value.length() > 0){
			return (String)dataset.getString("position_str");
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

}
