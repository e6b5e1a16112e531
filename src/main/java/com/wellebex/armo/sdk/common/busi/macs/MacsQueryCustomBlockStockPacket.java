/*
 * Queries the stocks in a custom block under function 223. It sends a request count, a "vc_bk"
 * value, a customer number and a position string, and reads code, sort, exchange type, date, time,
 * serial number and total count from the inherited `dataset`. All setters write into the first
 * row, which the first setter creates if the dataset is empty. Customer number and position string
 * are both sent and read back under the same keys.
 */
package com.wellebex.armo.sdk.common.busi.macs;


public class MacsQueryCustomBlockStockPacket extends MacsCommBiz {


	public static final int functionId = 223;

	public MacsQueryCustomBlockStockPacket(byte[] bytesData)
	{
		super(bytesData);
		setFunctionId(223);
	}
	public MacsQueryCustomBlockStockPacket()
	{
		super(223);
	}
	
	/**
	 * Stored via updateLong under "l_request_num", the same key the custom block packet uses.
	 */
	public void setRequestNum(long value) {
		if ( dataset != null )
		{
			dataset.addColumn("l_request_num");
			if ( dataset.getRowCount() == 0 )
				dataset.appendRow();
			dataset.updateLong("l_request_num", value);
		}
	}

	/**
	 * Writes the value unchanged into column "vc_bk".
	 */
	public void setBk(String value) {
		if ( dataset != null )
		{
			dataset.addColumn("vc_bk");
			if ( dataset.getRowCount() == 0 )
				dataset.appendRow();
			dataset.updateString("vc_bk", value);
		}
	}

	public String getCustomerNo() {
		String result = "";
		if ( dataset != null )
		{
			result = dataset.getString("vc_customer_no");
		}
		return result;
	}

	public void setCustomerNo(String value) {
		if ( dataset != null )
		{
			dataset.addColumn("vc_customer_no");
			if ( dataset.getRowCount() == 0 )
				dataset.appendRow();
			dataset.updateString("vc_customer_no", value);
		}
	}

	/**
	 * Reads the "vc_position_str" column that setPositionStr also writes. The same key serves
	 * request and reply.
	 */
	public String getPositionStr() {
		String result = "";
		if ( dataset != null )
		{
			result = dataset.getString("vc_position_str");
		}
		return result;
	}

	public void setPositionStr(String value) {
		if ( dataset != null )
		{
			dataset.addColumn("vc_position_str");
			if ( dataset.getRowCount() == 0 )
				dataset.appendRow();
			dataset.updateString("vc_position_str", value);
		}
	}

	/**
	 * Date, time and serial number are each read as a long, with no formatting or conversion in
	 * this class.
	 */
	public long getDate() {
		long result = 0;
		if ( dataset != null )
		{
			result = dataset.getLong("l_date");
		}
		return result;
	}

	public long getSerialNo() {
		long result = 0;
		if ( dataset != null )
		{
			result = dataset.getLong("l_serial_no");
		}
		return result;
	}

	public long getTime() {
		long result = 0;
		if ( dataset != null )
		{
			result = dataset.getLong("l_time");
		}
		return result;
	}

	/**
	 * A null dataset yields 0, indistinguishable from a reply whose total count is zero.
	 */
	public long getTotalCount() {
		long result = 0;
		if ( dataset != null )
		{
			result = dataset.getLong("l_total_count");
		}
		return result;
	}

	public String getCode() {
		String result = "";
		if ( dataset != null )
		{
			result = dataset.getString("vc_code");
		}
		return result;
	}

	public String getCodeSort() {
		String result = "";
		if ( dataset != null )
		{
			result = dataset.getString("vc_code_sort");
		}
		return result;
	}

	/**
	 * The exchange type is returned as the raw String from "vc_exchange_type".
	 */
	public String getExchangeType() {
		String result = "";
		if ( dataset != null )
		{
			result = dataset.getString("vc_exchange_type");
		}
		return result;
	}
}
