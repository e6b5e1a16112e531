/*
 * Builds a query for carbon-trading fund transfer records and reads the record fields back. The
 * request side sets a date range, money type, query direction, position string, row count, holder
 * account and security code, each as a string column on one shared row of the inherited dataset.
 * The response side reads amount, status, date, position string, reason, security code, kind, name
 * and transfer type from that same dataset. Every accessor tolerates a null dataset, and no
 * argument is checked for format.
 */
package com.wellebex.armo.sdk.common.busi.trade.other.carbon;

import com.wellebex.armo.sdk.common.busi.trade.other.OtherTradeMarketPacket;

/**
 * 碳交易查询出入金流水
 */
public class CarbonQueryInOutPacket extends OtherTradeMarketPacket {
	/**
	 * Both constructors put this id on the packet. For the byte-buffer form it is applied after
	 * the parent has handled the buffer.
	 */
	public static final int FUNCTION_ID = 412;

	public CarbonQueryInOutPacket(byte[] s) {
		super(s);
		setFunctionId(FUNCTION_ID);
	}

	public CarbonQueryInOutPacket() {
		super(FUNCTION_ID);
	}

	/**
	 * 结束日期
	 * @param value
	 */
	public void setEndDate(String value) {
		// Start and end dates are passed through as given strings. Nothing here checks their
		// format or that start does not fall after end.
		if(dataset != null){
			dataset.addColumn("end_date");
			// Row creation happens only when the row count is 0, so any order of setter calls ends
			// up in one row rather than one row per field.
			if(dataset.getRowCount() == 0){
				dataset.appendRow();
			}
			dataset.updateString("end_date",value);
		}
	}

	/**
	 * 资金类别
	 * @param value
	 */
	public void setMoneyType(String value) {
		if(dataset != null){
			dataset.addColumn("money_type");
			if(dataset.getRowCount() == 0){
				dataset.appendRow();
			}
			dataset.updateString("money_type",value);
		}
	}

	/**
	 * 定位串
	 * @param value
	 */
	public void setPositionStr(String value) {
		if(dataset != null){
			dataset.addColumn("position_str");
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
		// The direction is stored unvalidated, with the same single-row rule as the other setters.
		if(dataset != null){
			dataset.addColumn("query_direction");
			if(dataset.getRowCount() == 0){
				dataset.appendRow();
			}
			dataset.updateString("query_direction",value);
		}
	}

	/**
	 * 请求行数
	 * @param value
	 */
	public void setRequestNum(String value) {
		// The row count is a string, so a value such as "20" is stored as text and never parsed or
		// range-checked here.
		if(dataset != null){
			dataset.addColumn("request_num");
			if(dataset.getRowCount() == 0){
				dataset.appendRow();
			}
			dataset.updateString("request_num",value);
		}
	}

	/**
	 * 起始日期
	 * @param value
	 */
	public void setStartDate(String value) {
		if(dataset != null){
			dataset.addColumn("start_date");
			if(dataset.getRowCount() == 0){
				dataset.appendRow();
			}
			dataset.updateString("start_date",value);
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
	 * 发生金额
	 * @return
	 */
	public String getAmount() {
		if(dataset == null){
			return "";
		}
		// The value is read twice, once for the null and empty check and once for the return. A
		// null or empty value gives "", so a caller cannot tell an absent column from an empty
		// one.
		Object obj = dataset.getString("amount");
		String value = (obj != null)?(String)obj:null;
		if(value != null && value.length() > 0){
			return (String)dataset.getString("amount");
		}
		return "";
	}

	/**
	 * 申请状态
	 * @return
	 */
	public String getApplyStatus() {
		if(dataset == null){
			return "";
		}
		Object obj = dataset.getString("apply_status");
		String value = (obj != null)?(String)obj:null;
		if(value != null && value.length() > 0){
			return (String)dataset.getString("apply_status");
		}
		return "";
	}

	/**
	 * 日期
	 * @return
	 */
	public String getDate() {
		if(dataset == null){
			return "";
		}
		Object obj = dataset.getString("date");
		String value = (obj != null)?(String)obj:null;
		if(value != null && value.length() > 0){
			return (String)dataset.getString("date");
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
		// This reads the same position_str column that setPositionStr writes. Called on a packet
		// that was only filled locally, it returns the value just set, unless that value was null
		// or empty.
		Object obj = dataset.getString("position_str");
		String value = (obj != null)?(String)obj:null;
		if(value != null && value.length() > 0){
			return (String)dataset.getString("position_str");
		}
		return "";
	}

	/**
	 * 申请原因
	 * @return
	 */
	public String getReason() {
		if(dataset == null){
			return "";
		}
		Object obj = dataset.getString("reason");
		String value = (obj != null)?(String)obj:null;
		if(value != null && value.length() > 0){
			return (String)dataset.getString("reason");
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
		// stock_code is both written by setStockCode and read here, using the same empty-string
		// fallback as the other getters.
		Object obj = dataset.getString("stock_code");
		String value = (obj != null)?(String)obj:null;
		if(value != null && value.length() > 0){
			return (String)dataset.getString("stock_code");
		}
		return "";
	}

	/**
	 * 证券类别
	 * @return
	 */
	public String getStockKind() {
		if(dataset == null){
			return "";
		}
		Object obj = dataset.getString("stock_kind");
		String value = (obj != null)?(String)obj:null;
		if(value != null && value.length() > 0){
			return (String)dataset.getString("stock_kind");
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
	 * 转账类别
	 * @return
	 */
	public String getTransferType() {
		if(dataset == null){
			return "";
		}
		// The transfer type is returned as the raw string; no mapping of its values is done here.
		Object obj = dataset.getString("transfer_type");
		String value = (obj != null)?(String)obj:null;
		if(value != null && value.length() > 0){
			return (String)dataset.getString("transfer_type");
		}
		return "";
	}

}
