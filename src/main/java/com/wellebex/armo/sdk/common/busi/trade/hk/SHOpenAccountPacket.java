/*
 * Builds a function-9993 request with exchange type, stock account and asset balance, and reads
 * serial_no and op_remark back from the reply. Setters write nothing when content is null, and
 * getters return an empty string in that case.
 */
package com.wellebex.armo.sdk.common.busi.trade.hk;

import com.wellebex.armo.sdk.common.busi.trade.TradePacket;

/**
 * 上交所开户(9993)
 */
public class SHOpenAccountPacket extends TradePacket {

	/**
	 * Also used by the other two 9993 packets in this package, so the id does not tell them apart.
	 */
	public static final int FUNCTION_ID = 9993;

	/**
	 * 构造方法.
	 * @param buff 数据缓冲区
	 */
	public SHOpenAccountPacket(byte[] buff)
	{
		super(buff);
		setFunctionId(9993);
	}

	/**
	 * 构造方法.
	 */
	public SHOpenAccountPacket()
	{
		super(9993);
	}

	/**
	* 设置：交易市场
	* @param s
	*/
	@Override
	public void setExchangeType(String s) {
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
	* 设置：资产余额
	* @param s
	*/
	public void setAssetBalance(String s) {
		// The balance is passed as a string and written verbatim, with no rounding or format
		// check, so "100" and "100.00" stay different.
		if (this.content != null) {
			this.content.addField("asset_balance");
			if (this.content.getRowCount() == 0) {
				this.content.appendRow();
			}
			this.content.updateString("asset_balance", s);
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
