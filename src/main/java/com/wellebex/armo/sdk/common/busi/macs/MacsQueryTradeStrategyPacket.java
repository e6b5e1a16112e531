/*
 * Reads trade-strategy reply fields under function 211 from the inherited `dataset`. It declares
 * no setters of its own. Getters return "" or 0 only when no dataset exists.
 */
package com.wellebex.armo.sdk.common.busi.macs;


public class MacsQueryTradeStrategyPacket extends MacsCommBiz {


	public static final int functionId = 211;

	public MacsQueryTradeStrategyPacket(byte[] bytesData)
	{
		super(bytesData);
		setFunctionId(211);
	}
	public MacsQueryTradeStrategyPacket()
	{
		super(211);
	}
	
	public String getCodeType() {
		String result = "";
		if ( dataset != null )
		{
			result = dataset.getString("code_type");
		}
		return result;
	}

	/**
	 * Create price, rate and target price all come back as Strings, so any arithmetic needs
	 * parsing first.
	 */
	public String getCreatePrice() {
		String result = "";
		if ( dataset != null )
		{
			result = dataset.getString("create_price");
		}
		return result;
	}

	/**
	 * Replaces the inherited getErrorInfo with a direct read of this packet's "error_info" column.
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

	public long getErrorNo() {
		long result = 0;
		if ( dataset != null )
		{
			result = dataset.getLong("error_no");
		}
		return result;
	}

	public String getRate() {
		String result = "";
		if ( dataset != null )
		{
			result = dataset.getString("rate");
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

	public String getTargetPrice() {
		String result = "";
		if ( dataset != null )
		{
			result = dataset.getString("target_price");
		}
		return result;
	}

	/**
	 * Trade type is the only numeric trade field here, read as a long.
	 */
	public long getTradeType() {
		long result = 0;
		if ( dataset != null )
		{
			result = dataset.getLong("trade_type");
		}
		return result;
	}
}
