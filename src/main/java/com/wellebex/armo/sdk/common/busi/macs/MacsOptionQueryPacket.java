/*
 * Fills a function-249 request with filter and paging columns and reads per-row result fields plus
 * a page total from the `dataset` inherited from MacsCommBiz. The first setter that finds the
 * dataset empty appends a row, and later setters update that row. When `dataset` is null, setters
 * are no-ops and getters return "" or 0. Otherwise each getter returns whatever the dataset gives
 * for its column.
 */
package com.wellebex.armo.sdk.common.busi.macs;


public class MacsOptionQueryPacket extends MacsCommBiz {


	public static final int functionId = 249;

	/**
	 * The raw bytes go to the superclass constructor first, as Java requires. The id is then set
	 * to the same 249 that the no-argument constructor passes.
	 */
	public MacsOptionQueryPacket(byte[] bytesData)
	{
		super(bytesData);
		setFunctionId(249);
	}
	public MacsOptionQueryPacket()
	{
		super(249);
	}
	
	/**
	 * Written with updateInt into column "bourse". A call made while `dataset` is null stores
	 * nothing and does not fail.
	 */
	public void setBourse(int value) {
		if ( dataset != null )
		{
			dataset.addColumn("bourse");
			if ( dataset.getRowCount() == 0 )
				dataset.appendRow();
			dataset.updateInt("bourse", value);
		}
	}

	public void setUnderlyingSec(String value) {
		if ( dataset != null )
		{
			dataset.addColumn("underlying_sec");
			if ( dataset.getRowCount() == 0 )
				dataset.appendRow();
			dataset.updateString("underlying_sec", value);
		}
	}

	public void setEndDate(String value) {
		if ( dataset != null )
		{
			dataset.addColumn("end_date");
			if ( dataset.getRowCount() == 0 )
				dataset.appendRow();
			dataset.updateString("end_date", value);
		}
	}

	public void setCp(String value) {
		if ( dataset != null )
		{
			dataset.addColumn("cp");
			if ( dataset.getRowCount() == 0 )
				dataset.appendRow();
			dataset.updateString("cp", value);
		}
	}

	public void setCode(String value) {
		if ( dataset != null )
		{
			dataset.addColumn("code");
			if ( dataset.getRowCount() == 0 )
				dataset.appendRow();
			dataset.updateString("code", value);
		}
	}

	/**
	 * Count and both paging fields are plain int columns. This class does no range checks, so
	 * negative or zero values are sent as given.
	 */
	public void setCount(int value) {
		if ( dataset != null )
		{
			dataset.addColumn("count");
			if ( dataset.getRowCount() == 0 )
				dataset.appendRow();
			dataset.updateInt("count", value);
		}
	}

	public void setPageNo(int value) {
		if ( dataset != null )
		{
			dataset.addColumn("page_no");
			if ( dataset.getRowCount() == 0 )
				dataset.appendRow();
			dataset.updateInt("page_no", value);
		}
	}

	public void setStartIndex(int value) {
		if ( dataset != null )
		{
			dataset.addColumn("start_index");
			if ( dataset.getRowCount() == 0 )
				dataset.appendRow();
			dataset.updateInt("start_index", value);
		}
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
	 * This packet reads "stock_type" as an int. Other packets read the same column name as a long
	 * or a String, so the types are not interchangeable.
	 */
	public int getStockType() {
		int result = 0;
		if ( dataset != null )
		{
			result = dataset.getInt("stock_type");
		}
		return result;
	}

	public String getStockPy() {
		String result = "";
		if ( dataset != null )
		{
			result = dataset.getString("stock_py");
		}
		return result;
	}

	public String getStockKey() {
		String result = "";
		if ( dataset != null )
		{
			result = dataset.getString("stock_key");
		}
		return result;
	}

	public String getMarketFlag() {
		String result = "";
		if ( dataset != null )
		{
			result = dataset.getString("market_flag");
		}
		return result;
	}

	/**
	 * Returning 0 for a missing dataset looks the same as a reply that reports zero pages, so a
	 * caller cannot tell the two apart.
	 */
	public int getTotalPage() {
		int result = 0;
		if ( dataset != null )
		{
			result = dataset.getInt("total_page");
		}
		return result;
	}
}
