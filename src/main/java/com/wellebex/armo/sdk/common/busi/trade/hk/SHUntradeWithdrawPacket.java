/*
 * Builds a function-9995 request identified by an original entrust number, and reads an entrust
 * number back. The setter and the getter both use the entrust_no column.
 */
package com.wellebex.armo.sdk.common.busi.trade.hk;

import com.wellebex.armo.sdk.common.busi.trade.TradePacket;

/**
 * 上交所未成交证券撤回(9995)
 */
public class SHUntradeWithdrawPacket extends TradePacket {

	public static final int FUNCTION_ID = 9995;

	/**
	 * 构造方法.
	 * @param buff 数据缓冲区
	 */
	public SHUntradeWithdrawPacket(byte[] buff)
	{
		super(buff);
		setFunctionId(9995);
	}

	/**
	 * 构造方法.
	 */
	public SHUntradeWithdrawPacket()
	{
		super(9995);
	}

	/**
	* 设置：原委托编号
	* @param s
	*/
	public void setEntrustNo(String s) {
		// Writes nothing when content is null; a later getEntrustNo then returns an empty string
		// as well.
		if (this.content != null) {
			this.content.addField("entrust_no");
			if (this.content.getRowCount() == 0) {
				this.content.appendRow();
			}
			this.content.updateString("entrust_no", s);
		}
	}

	/**
	 * 得到：委托编号
	 * @return String
	 */
	public String getEntrustNo()
	{
		if (this.content != null)
		{
			return this.content.getString("entrust_no");
		}
		return "";
	}

}
