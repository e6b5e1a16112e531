/*
 * Builds a function-9993 request carrying exchange_type and stock_account, and reads serial_no and
 * op_remark back as strings, empty when content is null.
 */
package com.wellebex.armo.sdk.common.busi.trade.hk;

import com.wellebex.armo.sdk.common.busi.trade.TradePacket;

/**
 * 上交所注销账户(9993)
 */
public class SHCancleAccountPacket extends TradePacket {

	/**
	 * SHCompanyDeclarationPacket and SHOpenAccountPacket use 9993 too, so the id alone does not
	 * identify this packet type.
	 */
	public static final int FUNCTION_ID = 9993;

	/**
	 * 构造方法.
	 * @param buff 数据缓冲区
	 */
	public SHCancleAccountPacket(byte[] buff)
	{
		super(buff);
		setFunctionId(9993);
	}

	/**
	 * 构造方法.
	 */
	public SHCancleAccountPacket()
	{
		super(9993);
	}

	/**
	* 设置：交易市场
	* @param s
	*/
	@Override
	public void setExchangeType(String s) {
		// Overrides the superclass setter with one that writes exchange_type into content,
		// appending the first row when the table is empty and doing nothing when content is null.
		if (this.content != null) {
			this.content.addField("exchange_type");
			if (this.content.getRowCount() == 0) {
				this.content.appendRow();
			}
			this.content.updateString("exchange_type", s);
		}
	}

	/**
	* 设置：股东代码
	* @param s
	*/
	public void setStockAccount(String s) {
		if (this.content != null) {
			this.content.addField("stock_account");
			if (this.content.getRowCount() == 0) {
				this.content.appendRow();
			}
			this.content.updateString("stock_account", s);
		}
	}

	/**
	 * 得到：委托序号
	 * @return String
	 */
	public String getSerialNo()
	{
		if (this.content != null)
		{
			return this.content.getString("serial_no");
		}
		return "";
	}

	/**
	 * 得到：备注
	 * @return String
	 */
	public String getOpRemark()
	{
		if (this.content != null)
		{
			return this.content.getString("op_remark");
		}
		return "";
	}

}
