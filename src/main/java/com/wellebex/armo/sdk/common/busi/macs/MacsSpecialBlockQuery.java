/*
 * Sends a block name and market type under function 228 and reads per-stock code, name, type,
 * previous close and expiry date from the inherited `dataset`. Both setters write into the first
 * row, which is appended only if the dataset is empty.
 */
package com.wellebex.armo.sdk.common.busi.macs;


public class MacsSpecialBlockQuery extends MacsCommBiz {


	public static final int functionId = 228;

	public MacsSpecialBlockQuery(byte[] bytesData)
	{
		super(bytesData);
		setFunctionId(228);
	}
	public MacsSpecialBlockQuery()
	{
		super(228);
	}
	
	public void setBlockName(String value) {
		if ( dataset != null )
		{
			dataset.addColumn("block_name");
			if ( dataset.getRowCount() == 0 )
				dataset.appendRow();
			dataset.updateString("block_name", value);
		}
	}

	/**
	 * This packet uses the key "market_type", whereas the option code and parameter packets use
	 * "marketType". Each key must stay as its packet spells it.
	 */
	public void setMarketType(String value) {
		if ( dataset != null )
		{
			dataset.addColumn("market_type");
			if ( dataset.getRowCount() == 0 )
				dataset.appendRow();
			dataset.updateString("market_type", value);
		}
	}

	public String getExpireDate() {
		String result = "";
		if ( dataset != null )
		{
			result = dataset.getString("expire_date");
		}
		return result;
	}

	/**
	 * The previous close is a String here, not a long as in the block stocks packet.
	 */
	public String getPreClose() {
		String result = "";
		if ( dataset != null )
		{
			result = dataset.getString("pre_close");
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

	public String getStockName() {
		String result = "";
		if ( dataset != null )
		{
			result = dataset.getString("stock_name");
		}
		return result;
	}

	/**
	 * Stock type is read as a String, with "" used only when `dataset` is null.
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
