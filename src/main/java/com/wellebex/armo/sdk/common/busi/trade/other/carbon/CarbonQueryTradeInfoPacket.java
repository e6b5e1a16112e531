/*
 * Builds a carbon-trading account query and reads back holder account details. The request sets
 * the position string, query direction, row count and security code on one row of the inherited
 * dataset. The response side reads the available amount, exchange type, holder rights and status,
 * main flag, position string, register date, seat number and holder account. Every accessor checks
 * the dataset for null first.
 */
package com.wellebex.armo.sdk.common.busi.trade.other.carbon;

import com.wellebex.armo.sdk.common.busi.trade.other.OtherTradeMarketPacket;

/**
 * 碳交易账户成交查询
 */
public class CarbonQueryTradeInfoPacket extends OtherTradeMarketPacket {
	/**
	 * Both constructors put this id on the packet. In the byte-buffer form it is applied after the
	 * parent has processed the buffer.
	 */
	public static final int FUNCTION_ID = 407;

	public CarbonQueryTradeInfoPacket(byte[] s) {
		super(s);
		setFunctionId(FUNCTION_ID);
	}

	public CarbonQueryTradeInfoPacket() {
		super(FUNCTION_ID);
	}

	/**
	 * 定位串
	 * @param value
	 */
	public void setPositionStr(String value) {
		// Returns silently when the dataset is null. Otherwise the column is added, a row is
		// created if there is none, and the value is written to it.
		if(dataset != null){
			dataset.addColumn("position_str");
			// Only an empty dataset gets a new row, so all four request fields share the first
			// row, whatever order the setters are called in.
			if(dataset.getRowCount() == 0){
				dataset.appendRow();
			}
			dataset.updateString("position_str",value);
		}
	}

	/**
	 * 查询方向
	 * @param value
	 */
	public void setQueryDirection(String value) {
		if(dataset != null){
			dataset.addColumn("query_direction");
			if(dataset.getRowCount() == 0){
				dataset.appendRow();
			}
			dataset.updateString("query_direction",value);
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
	 * 可用金额
	 * @return
	 */
	public String getEnableAmount() {
		if(dataset == null){
			return "";
		}
		// A null or empty value returns "". Otherwise the column is read again and that second
		// result is returned.
		Object obj = dataset.getString("enable_amount");
		String value = (obj != null)?(String)obj:null;
		if(value != null && value.length() > 0){
			return (String)dataset.getString("enable_amount");
		}
		return "";
	}

	/**
	 * 交易所代码
	 * @return
	 */
	public String getExchangeType() {
		if(dataset == null){
			return "";
		}
		Object obj = dataset.getString("exchange_type");
		String value = (obj != null)?(String)obj:null;
		if(value != null && value.length() > 0){
			return (String)dataset.getString("exchange_type");
		}
		return "";
	}

	/**
	 * 股东权限
	 * @return
	 */
	public String getHolderRights() {
		if(dataset == null){
			return "";
		}
		// The rights string is returned as stored, with no splitting or decoding.
		Object obj = dataset.getString("holder_rights");
		String value = (obj != null)?(String)obj:null;
		if(value != null && value.length() > 0){
			return (String)dataset.getString("holder_rights");
		}
		return "";
	}

	/**
	 * 股东状态
	 * @return
	 */
	public String getHolderStatus() {
		if(dataset == null){
			return "";
		}
		Object obj = dataset.getString("holder_status");
		String value = (obj != null)?(String)obj:null;
		if(value != null && value.length() > 0){
			return (String)dataset.getString("holder_status");
		}
		return "";
	}

	/**
	 * 主次标志
	 * @return
	 */
	public String getMainFlag() {
		if(dataset == null){
			return "";
		}
		// The flag is returned as raw text; the code gives no meaning to its values.
		Object obj = dataset.getString("main_flag");
		String value = (obj != null)?(String)obj:null;
		if(value != null && value.length() > 0){
			return (String)dataset.getString("main_flag");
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
		Object obj = dataset.getString("position_str");
		String value = (obj != null)?(String)obj:null;
		if(value != null && value.length() > 0){
			return (String)dataset.getString("position_str");
		}
		return "";
	}

	/**
	 * 登记日期
	 * @return
	 */
	public String getRegister() {
		if(dataset == null){
			return "";
		}
		// The register date is returned in whatever text form the dataset holds, with no date
		// parsing.
		Object obj = dataset.getString("register");
		String value = (obj != null)?(String)obj:null;
		if(value != null && value.length() > 0){
			return (String)dataset.getString("register");
		}
		return "";
	}

	/**
	 * 席位代码
	 * @return
	 */
	public String getSeatNo() {
		if(dataset == null){
			return "";
		}
		Object obj = dataset.getString("seat_no");
		String value = (obj != null)?(String)obj:null;
		if(value != null && value.length() > 0){
			return (String)dataset.getString("seat_no");
		}
		return "";
	}

	/**
	 * 股东代码
	 * @return
	 */
	public String getStockAccount() {
		if(dataset == null){
			return "";
		}
		// The holder account is read from the response side only, since this class has no setter
		// for it.
		Object obj = dataset.getString("stock_account");
		String value = (obj != null)?(String)obj:null;
		if(value != null && value.length() > 0){
			return (String)dataset.getString("stock_account");
		}
		return "";
	}

}
