/*
 * Sends a single stock code under function 5007 and reads back details of the underlying and a
 * contract id from the inherited `dataset`. Setting and reading "stock_code" use the same column,
 * and both are skipped when no dataset exists.
 */
package com.wellebex.armo.sdk.common.busi.macs;


public class MacsOptionUnderlyingQueryPacket extends MacsCommBiz {


	public static final int functionId = 5007;

	public MacsOptionUnderlyingQueryPacket(byte[] bytesData)
	{
		super(bytesData);
		setFunctionId(5007);
	}
	public MacsOptionUnderlyingQueryPacket()
	{
		super(5007);
	}
	
	public void setStockCode(String value) {
		if ( dataset != null )
		{
			dataset.addColumn("stock_code");
			// Appending only into an empty dataset keeps the request to one row.
			if ( dataset.getRowCount() == 0 )
				dataset.appendRow();
			dataset.updateString("stock_code", value);
		}
	}

	/**
	 * This reads the same "stock_code" column that setStockCode writes. Before a reply arrives, it
	 * returns the value the caller set.
	 */
	public String getStockCode() {
		String result = "";
		if ( dataset != null )
		{
			result = dataset.getString("stock_code");
		}
		return result;
	}

	public String getUnderlyingStockName() {
		String result = "";
		if ( dataset != null )
		{
			result = dataset.getString("underlying_stock_name");
		}
		return result;
	}

	public String getUnderlyingStockCode() {
		String result = "";
		if ( dataset != null )
		{
			result = dataset.getString("underlying_stock_code");
		}
		return result;
	}

	public int getUnderlyingStockType() {
		int result = 0;
		if ( dataset != null )
		{
			result = dataset.getInt("underlying_stock_type");
		}
		return result;
	}

	/**
	 * The current price comes back as a String, while the previous close below is a double.
	 * Callers must parse this value themselves.
	 */
	public String getUnderlyingNewPrice() {
		String result = "";
		if ( dataset != null )
		{
			result = dataset.getString("underlying_new_price");
		}
		return result;
	}

	/**
	 * Falls back to 0.0 only when `dataset` is null, which is indistinguishable from a real zero
	 * close.
	 */
	public double getUnderlyingPreClosePrice() {
		double result = 0;
		if ( dataset != null )
		{
			result = dataset.getDouble("underlying_pre_close_price");
		}
		return result;
	}

	public String getContractId() {
		String result = "";
		if ( dataset != null )
		{
			result = dataset.getString("contract_id");
		}
		return result;
	}
}
