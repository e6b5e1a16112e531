/*
 * Wraps a table packet that always goes out under function id 1008 and sub-function id 518, and
 * reads address fields and error fields back from its dataset. Every getter returns "" when the
 * dataset is null.
 */
package com.wellebex.armo.sdk.common.busi.macs;

import com.wellebex.armo.sdk.common.busi.TablePacket;

/**
 * 业务数据包
 */
public class MacsBalanceAddressPacket extends TablePacket
{
	/**
	 * 功能号
	 */
	public static final int FUNCTION_ID = 1008;
	
	/**
	 * 子功能号
	 */
	public static final int SUB_FUNCTION_ID = 518;
	
	/**
	 * 构造函数
	 */
	public MacsBalanceAddressPacket()
	{
		super(SUB_FUNCTION_ID, FUNCTION_ID);
	}
	
	/**
	 * 带参构造函数，参数不使用，始终采用固定的功能号
	 */
	public MacsBalanceAddressPacket(int functionId, int subFunctionId)
	{
		// Both arguments are ignored; the superclass gets SUB_FUNCTION_ID first, then FUNCTION_ID.
		super(SUB_FUNCTION_ID, FUNCTION_ID);
	}
	
	/**
	 * 带参构造函数
	 */
	public MacsBalanceAddressPacket(byte[] srcBuffer)
	{
		// Unlike the other two constructors, this one sets no function id.
		super(srcBuffer);
	}
	
	/**
	 * 获取field macs_tcp_market中的值
	 * @return 返回field macs_tcp_market的值
	 */
	public String getMacsTcpMarket()
	{
		if (dataset != null)
		{
			return dataset.getString("macs_tcp_market");
		}
		return "";
	}

		
	/**
	 * 获取field macs_ssl_trade中的值
	 * @return 返回field macs_ssl_trade的值
	 */
	public String getMacsSslTrade()
	{
		if (dataset != null)
		{
			return dataset.getString("macs_ssl_trade");
		}
		return "";
	}

		
	/**
	 * 获取field macs_tcp_push中的值
	 * @return 返回field macs_tcp_push的值
	 */
	public String getMacsTcpPush()
	{
		if (dataset != null)
		{
			return dataset.getString("macs_tcp_push");
		}
		return "";
	}

	@Override
	public String getErrorInfo() {
		if (dataset != null)
		{
			return dataset.getString("error_info");
		}
		return "";
	}

	/**
	 * error_no is read as a String here, so a missing dataset yields "" rather than 0.
	 */
	public String getErrorNo() {
		if (dataset != null)
		{
			return dataset.getString("error_no");
		}
		return "";
	}
	
}
