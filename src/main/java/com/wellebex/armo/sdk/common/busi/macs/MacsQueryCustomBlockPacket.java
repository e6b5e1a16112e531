/*
 * Queries custom blocks under function 220. It sends a request count, a customer number and a
 * position string, and reads back block id, code, name, sort, date, time, serial number and total
 * count from the inherited `dataset`. The first setter appends the single request row if none
 * exists, and later setters fill that same row. Keys carry l_ or vc_ prefixes that must be kept
 * exactly.
 */
package com.wellebex.armo.sdk.common.busi.macs;


public class MacsQueryCustomBlockPacket extends MacsCommBiz {


	public static final int functionId = 220;

	public MacsQueryCustomBlockPacket(byte[] bytesData)
	{
		super(bytesData);
		setFunctionId(220);
	}
	public MacsQueryCustomBlockPacket()
	{
		super(220);
	}
	
	/**
	 * Written as a long into "l_request_num"; this class does not bound the value.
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
	 * Reads the same "vc_customer_no" column that setCustomerNo writes, so one column serves both
	 * directions.
	 */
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
	 * "vc_position_str" is both settable and readable. A value read from one reply can therefore
	 * be passed back through setPositionStr on a later request.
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

	public long getBlockId() {
		long result = 0;
		if ( dataset != null )
		{
			result = dataset.getLong("l_block_id");
		}
		return result;
	}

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
	 * Returns 0 only when no dataset exists. Otherwise it returns whatever the dataset holds for
	 * "l_total_count".
	 */
	public long getTotalCount() {
		long result = 0;
		if ( dataset != null )
		{
			result = dataset.getLong("l_total_count");
		}
		return result;
	}

	/**
	 * Block code, name and sort are read as Strings, with "" used only when `dataset` is null.
	 */
	public String getBlockCode() {
		String result = "";
		if ( dataset != null )
		{
			result = dataset.getString("vc_block_code");
		}
		return result;
	}

	public String getBlockName() {
		String result = "";
		if ( dataset != null )
		{
			result = dataset.getString("vc_block_name");
		}
		return result;
	}

	public String getBlockSort() {
		String result = "";
		if ( dataset != null )
		{
			result = dataset.getString("vc_block_sort");
		}
		return result;
	}
}
