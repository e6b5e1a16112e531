/*
 * Sends a "vc_codes" value under function 231 and reads stock code, stock type and an error number
 * and text from the inherited `dataset`. The setter appends the first row only when the dataset is
 * empty.
 */
package com.wellebex.armo.sdk.common.busi.macs;


public class MacsQueryStockType extends MacsCommBiz {


	public static final int functionId = 231;

	public MacsQueryStockType(byte[] bytesData)
	{
		super(bytesData);
		setFunctionId(231);
	}
	public MacsQueryStockType()
	{
		super(231);
	}
	
	public void setCodes(String value) {
		if ( dataset != null )
		{
			dataset.addColumn("vc_codes");
			if ( dataset.getRowCount() == 0 )
				dataset.appendRow();
			dataset.updateString("vc_codes", value);
		}
	}

	/**
	 * Overrides the superclass version so that the error text comes from this packet's
	 * "error_info" column. It returns "" when no dataset exists.
	 */
	@Override
	public String getErrorInfo() {
		String result = "";
		if ( dataset != null )
		{
			result = dataset.getString("error_info");
		}
		return result;
	}

	/**
	 * Error number is read as a long from "error_no", with 0 used when `dataset` is null.
	 */
	public long getErrorNo() {
		long result = 0;
		if ( dataset != null )
		{
			result = dataset.getLong("error_no");
		}
		return result;
	}

	public String getStockCode() {
		String result = "";
		if ( dataset != null )
		{
			result = dataset.getString("stock_code");
		}
		return result;
	}

	/**
	 * Unlike some sibling packets, this one reads "stock_type" as a String.
	 */
	public String getStockType() {
		String result = "";
		if ( dataset != null )
		{
			result = dataset.getString("stock_type");
		}
		return result;
	}
}
