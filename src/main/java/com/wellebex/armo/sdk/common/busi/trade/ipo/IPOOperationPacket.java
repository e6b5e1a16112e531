/*
 * Builds a function-356 request carrying the operator context, which is entrust way, station,
 * branch, fund account, password and MAC address. It also carries the market, stock code,
 * subscription quantity, position string and cancel amount. Getters read back position string,
 * occurred balance, lucky amount and lucky balance. Several setters override superclass ones but
 * keep the same steps: null content drops the value, an empty table gets its first row, then the
 * column is written. position_str and ipo_accancel_amount each have both a setter and a getter on
 * one column name.
 */
package com.wellebex.armo.sdk.common.busi.trade.ipo;

import com.wellebex.armo.sdk.common.busi.trade.TradePacket;

/**
 * IPO操作(356)
 */
public class IPOOperationPacket extends TradePacket {

	/**
	 * Matches the literal 356 passed in both constructors.
	 */
	public static final int FUNCTION_ID = 356;

	/**
	 * 构造方法.
	 * @param buff 数据缓冲区
	 */
	public IPOOperationPacket(byte[] buff)
	{
		super(buff);
		setFunctionId(356);
	}

	/**
	 * 构造方法.
	 */
	public IPOOperationPacket()
	{
		super(356);
	}

	/**
	* 委托方式
	* @param s
	*/
	@Override
	public void setOpEntrustWay(String s) {
		// Overrides the inherited setter; the value is written only when content exists.
		if (this.content != null) {
			this.content.addField("op_entrust_way");
			if (this.content.getRowCount() == 0) {
				this.content.appendRow();
			}
			this.content.updateString("op_entrust_way", s);
		}
	}

	/**
	* 操作站点
	* @param s
	*/
	@Override
	public void setOpStation(String s) {
		if (this.content != null) {
			this.content.addField("op_station");
			if (this.content.getRowCount() == 0) {
				this.content.appendRow();
			}
			this.content.updateString("op_station", s);
		}
	}

	/**
	* 营业部代码
	* @param s
	*/
	@Override
	public void setBranchNo(String s) {
		if (this.content != null) {
			this.content.addField("branch_no");
			if (this.content.getRowCount() == 0) {
				this.content.appendRow();
			}
			this.content.updateString("branch_no", s);
		}
	}

	/**
	* 资金帐号
	* @param s
	*/
	@Override
	public void setFundAccount(String s) {
		if (this.content != null) {
			this.content.addField("fund_account");
			if (this.content.getRowCount() == 0) {
				this.content.appendRow();
			}
			this.content.updateString("fund_account", s);
		}
	}

	/**
	* 交易密码
	* @param s
	*/
	@Override
	public void setPassword(String s) {
		// The password is written as the plain string passed in; this method applies no
		// transformation.
		if (this.content != null) {
			this.content.addField("password");
			if (this.content.getRowCount() == 0) {
				this.content.appendRow();
			}
			this.content.updateString("password", s);
		}
	}

	/**
	* 申购份数
	* @param s
	*/
	public void setRequestNum(String s) {
		// The quantity is text and is not parsed, so "10" and "010" are stored as different
		// values.
		if (this.content != null) {
			this.content.addField("request_num");
			if (this.content.getRowCount() == 0) {
				this.content.appendRow();
			}
			this.content.updateString("request_num", s);
		}
	}

	/**
	* Mac地址
	* @param s
	*/
	@Override
	public void setMacAddr(String s) {
		if (this.content != null) {
			this.content.addField("mac_addr");
			if (this.content.getRowCount() == 0) {
				this.content.appendRow();
			}
			this.content.updateString("mac_addr", s);
		}
	}

	/**
	* 交易市场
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
	* 证券代码
	* @param s
	*/
	public void setStockCode(String s) {
		if (this.content != null) {
			this.content.addField("stock_code");
			if (this.content.getRowCount() == 0) {
				this.content.appendRow();
			}
			this.content.updateString("stock_code", s);
		}
	}

	/**
	* 定位串
	* @param s
	*/
	public void setPositionStr(String s) {
		// Writes the same position_str column that getPositionStr reads.
		if (this.content != null) {
			this.content.addField("position_str");
			if (this.content.getRowCount() == 0) {
				this.content.appendRow();
			}
			this.content.updateString("position_str", s);
		}
	}

	/**
	 * 得到：定位串
	 * @return String
	 */
	public String getPositionStr()
	{
		if (this.content != null)
		{
			return this.content.getString("position_str");
		}
		return "";
	}

	/**
	 * 得到：发生额
	 * @return String
	 */
	public String getOccurBalance()
	{
		if (this.content != null)
		{
			// Returned as text like the other amounts; callers parse it before any arithmetic.
			return this.content.getString("occur_balance");
		}
		return "";
	}

	/**
	 * 得到：中签金额
	 * @return String
	 */
	public String getLuckyBalance()
	{
		if (this.content != null)
		{
			return this.content.getString("lucky_balance");
		}
		return "";
	}

	/**
	 * 得到：中签数量
	 * @return String
	 */
	public String getIpoLuckyAmount()
	{
		if (this.content != null)
		{
			return this.content.getString("ipo_lucky_amount");
		}
		return "";
	}

	/**
	 * 得到：撤单量
	 * @return String
	 */
	public String getIpoAccancelAmount()
	{
		if (this.content != null)
		{
			return this.content.getString("ipo_accancel_amount");
		}
		return "";
	}

	/**
	* 撤单量
	* @param s
	*/
	public void setIpoAccancelAmount(String s) {
		// Uses the same ipo_accancel_amount column as getIpoAccancelAmount above, so the setter
		// and getter share one field name.
		if (this.content != null) {
			this.content.addField("ipo_accancel_amount");
			if (this.content.getRowCount() == 0) {
				this.content.appendRow();
			}
			this.content.updateString("ipo_accancel_amount", s);
		}
	}

}
