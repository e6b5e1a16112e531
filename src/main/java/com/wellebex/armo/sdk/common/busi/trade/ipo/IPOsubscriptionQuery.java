/*
 * Wraps function 355. A request is filled with operator context, market, stock code, subscription
 * quantity and position string. Each reply is read through getters for dates, accounts, stock
 * name, issue price, and IPO amounts, balances and flags. Setters and getters share the inherited
 * content table: setters add their column and append the first row when none exists, and getters
 * return an empty string when content is null. exchange_type, stock_code and position_str are read
 * and written under the same column name.
 */
package com.wellebex.armo.sdk.common.busi.trade.ipo;

import com.wellebex.armo.sdk.common.busi.trade.TradePacket;

/**
 * 正在申购股票(355)
 */
public class IPOsubscriptionQuery extends TradePacket {

	/**
	 * Same value as the literal passed by both constructors.
	 */
	public static final int FUNCTION_ID = 355;

	/**
	 * 构造方法.
	 * @param buff 数据缓冲区
	 */
	public IPOsubscriptionQuery(byte[] buff)
	{
		// The id is assigned after the superclass has taken the buffer.
		super(buff);
		setFunctionId(355);
	}

	/**
	 * 构造方法.
	 */
	public IPOsubscriptionQuery()
	{
		super(355);
	}

	/**
	* 委托方式
	* @param s
	*/
	@Override
	public void setOpEntrustWay(String s) {
		// Overrides the inherited setter; the value is lost without error when content is null.
		if (this.content != null) {
			this.content.addField("op_entrust_way");
			// An empty table gets a row first, so updateString has a row to write into.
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
	 * 得到：交易市场
	 * @return String
	 */
	public String getExchangeType()
	{
		if (this.content != null)
		{
			// Reads the same exchange_type column that setExchangeType writes.
			return this.content.getString("exchange_type");
		}
		return "";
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
	 * 得到：证券代码
	 * @return String
	 */
	public String getStockCode()
	{
		if (this.content != null)
		{
			return this.content.getString("stock_code");
		}
		return "";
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
	 * 得到：定位串
	 * @return String
	 */
	public String getPositionStr()
	{
		if (this.content != null)
		{
			// Reads the position_str column that setPositionStr writes, as a plain string with no
			// parsing.
			return this.content.getString("position_str");
		}
		return "";
	}

	/**
	* 定位串
	* @param s
	*/
	public void setPositionStr(String s) {
		if (this.content != null) {
			this.content.addField("position_str");
			if (this.content.getRowCount() == 0) {
				this.content.appendRow();
			}
			this.content.updateString("position_str", s);
		}
	}

	/**
	 * 得到：单据日期
	 * @return String
	 */
	public String getInitDate()
	{
		if (this.content != null)
		{
			return this.content.getString("init_date");
		}
		return "";
	}

	/**
	 * 得到：营业部代码
	 * @return String
	 */
	public String getBranchNo()
	{
		if (this.content != null)
		{
			return this.content.getString("branch_no");
		}
		return "";
	}

	/**
	 * 得到：客户代码
	 * @return String
	 */
	@Override
	public String getClientId()
	{
		if (this.content != null)
		{
			// Overrides the superclass getter to read client_id from content, giving an empty
			// string when content is null.
			return this.content.getString("client_id");
		}
		return "";
	}

	/**
	 * 得到：资金帐号
	 * @return String
	 */
	@Override
	public String getFundAccount()
	{
		if (this.content != null)
		{
			// Overrides the inherited getter; the same fund_account column is written by
			// setFundAccount.
			return this.content.getString("fund_account");
		}
		return "";
	}

	/**
	 * 得到：资产属性
	 * @return String
	 */
	public String getAssetProp()
	{
		if (this.content != null)
		{
			return this.content.getString("asset_prop");
		}
		return "";
	}

	/**
	 * 得到：股东代码
	 * @return String
	 */
	public String getStockAccount()
	{
		if (this.content != null)
		{
			return this.content.getString("stock_account");
		}
		return "";
	}

	/**
	 * 得到：股票名称
	 * @return String
	 */
	public String getStockName()
	{
		if (this.content != null)
		{
			return this.content.getString("stock_name");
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
	 * 得到：发行价格
	 * @return String
	 */
	public String getIssuePrice()
	{
		if (this.content != null)
		{
			// Returned as text like the amounts; for example a price of "10.50" and a lucky amount
			// of "1000" must both be parsed before multiplying them to 10500.00.
			return this.content.getString("issue_price");
		}
		return "";
	}

	/**
	 * 得到：待成交量
	 * @return String
	 */
	public String getIpoPacancelAmount()
	{
		if (this.content != null)
		{
			// ipo_pacancel_amount and ipo_accancel_amount are separate columns whose names differ
			// by one letter, so a change must target the right one.
			return this.content.getString("ipo_pacancel_amount");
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
	 * 得到：IPO短缺金额
	 * @return String
	 */
	public String getIpoShortBalance()
	{
		if (this.content != null)
		{
			return this.content.getString("ipo_short_balance");
		}
		return "";
	}

	/**
	 * 得到：记录状态
	 * @return String
	 */
	public String getIpoInfoStatus()
	{
		if (this.content != null)
		{
			// Status and flag values come back as raw strings; this class does not map them to
			// names.
			return this.content.getString("ipo_info_status");
		}
		return "";
	}

	/**
	 * 得到：可报标志
	 * @return String
	 */
	public String getIpoReportFlag()
	{
		if (this.content != null)
		{
			return this.content.getString("ipo_report_flag");
		}
		return "";
	}

	/**
	 * 得到：清算日期
	 * @return String
	 */
	public String getDateClear()
	{
		if (this.content != null)
		{
			return this.content.getString("date_clear");
		}
		return "";
	}

	/**
	 * 得到：备注
	 * @return String
	 */
	public String getRemark()
	{
		if (this.content != null)
		{
			// Like each getter here, returns an empty string rather than null when content is
			// null.
			return this.content.getString("remark");
		}
		return "";
	}

}
