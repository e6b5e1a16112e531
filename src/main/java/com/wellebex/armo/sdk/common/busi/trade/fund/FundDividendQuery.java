/*
 * Builds and reads the packet for function 7416, a fund dividend query, keeping every field as a
 * string column in the dataset inherited from TradePacket. Every setter follows one pattern: when
 * dataset is non-null it adds the column, appends a row only if the dataset has none, then writes
 * the value. Only the first setter to run appends a row, so the request stays a single row.
 * Getters return the column's string, or an empty string when dataset is null.
 */
package com.wellebex.armo.sdk.common.busi.trade.fund;

import com.wellebex.armo.sdk.common.busi.trade.TradePacket;

/**
 * 
 * 基金分红查询
 */

public class FundDividendQuery extends TradePacket
{
	/**
	 * Function id that both constructors attach to the packet.
	 */
	public static final int FUNCTION_ID = 7416;
	
	/**
	 * 创建一个默认的FundDividendQuery报文.
	 */
	public FundDividendQuery()
	{
		// Hands the id to TradePacket so a freshly built, empty request is tagged 7416.
		super(FUNCTION_ID);
	}
	
	/**
	 * 由报文字节构造
	 */
	public FundDividendQuery(byte[] buff)
	{
		super(buff);
		// Runs after super(buff), so the packet carries 7416 once construction ends, whatever the
		// byte-parsing constructor assigned.
		setFunctionId(FUNCTION_ID);

	}

	
	/**
	 * SessionNo, UserCode and the three UserParam setters use capitalised column names, unlike the
	 * lowercase underscore names of every other field here. Keep the exact spelling when editing.
	 */
	@Override
	public void setSessionNo(String value) {
		// With no dataset the call does nothing: the value is dropped and nothing signals it.
		if (dataset != null) {
			dataset.addColumn("SessionNo");
			// The row is appended only when the count is zero. If three setters are called in a
			// row, only the first appends and the other two reuse that row.
			if (dataset.getRowCount() == 0)
				dataset.appendRow();
			dataset.updateString("SessionNo", value);
		}
	}
	
	@Override
	public void setUserCode(String value) {
		if (dataset != null) {
			dataset.addColumn("UserCode");
			if (dataset.getRowCount() == 0)
				dataset.appendRow();
			dataset.updateString("UserCode", value);
		}
	}
	
	@Override
	public void setUserParam1(String value) {
		if (dataset != null) {
			dataset.addColumn("UserParam1");
			if (dataset.getRowCount() == 0)
				dataset.appendRow();
			dataset.updateString("UserParam1", value);
		}
	}

	@Override
	public void setUserParam2(String value) {
		if (dataset != null) {
			dataset.addColumn("UserParam2");
			if (dataset.getRowCount() == 0)
				dataset.appendRow();
			dataset.updateString("UserParam2", value);
		}
	}

	@Override
	public void setUserParam3(String value) {
		if (dataset != null) {
			dataset.addColumn("UserParam3");
			if (dataset.getRowCount() == 0)
				dataset.appendRow();
			dataset.updateString("UserParam3", value);
		}
	}

	/**
	 * 设置版本
	 */
	@Override
	public void setVersion(String value) {
		if (dataset != null) {
			dataset.addColumn("version");
			if (dataset.getRowCount() == 0)
				dataset.appendRow();
			dataset.updateString("version", value);
		}
	}

	/**
	 * 设置客户端id
	 */
	@Override
	public void setClientId(String value) {
		if (dataset != null) {
			dataset.addColumn("client_id");
			if (dataset.getRowCount() == 0)
				dataset.appendRow();
			dataset.updateString("client_id", value);
		}
	}

	/**
	 * 设置资金帐号
	 */
	@Override
	public void setFundAccount(String value) {
		if (dataset != null) {
			dataset.addColumn("fund_account");
			if (dataset.getRowCount() == 0)
				dataset.appendRow();
			dataset.updateString("fund_account", value);
		}
	}
	
	/**
	 * 交易密码
	 */
	@Override
	public void setPassword(String value) {
		// The trading password is stored as a plain string column, exactly like every other field.
		if (dataset != null) {
			dataset.addColumn("password");
			if (dataset.getRowCount() == 0)
				dataset.appendRow();
			dataset.updateString("password", value);
		}
	}

	/**
	 * 终端类型
	 */
	@Override
	public void setOpStation(String value) {
		if (dataset != null) {
			dataset.addColumn("op_station");
			if (dataset.getRowCount() == 0)
				dataset.appendRow();
			dataset.updateString("op_station", value);
		}
	}

	/**
	 * Reads the branch_no column written by setBranchNo below, falling back to an empty string
	 * when there is no dataset.
	 */
	public String getBranchNo() {
		if (dataset != null)
			return dataset.getString("branch_no");
		else
			return "";
	}

	/**
	 * 设置营业部代码
	 */
	@Override
	public void setBranchNo(String value) {
		if (dataset != null) {
			dataset.addColumn("branch_no");
			if (dataset.getRowCount() == 0)
				dataset.appendRow();
			dataset.updateString("branch_no", value);
		}
	}

	/**
	 * fund_code, fund_company, position_str and stock_account each have a getter and a setter that
	 * share one column. On a packet built here, each getter returns what its setter stored.
	 */
	public String getFundCode() {
		if (dataset != null)
			return dataset.getString("fund_code");
		else
			return "";
	}

	public void setFundCode(String value) {
		if (dataset != null) {
			dataset.addColumn("fund_code");
			if (dataset.getRowCount() == 0)
				dataset.appendRow();
			dataset.updateString("fund_code", value);
		}
	}

	public String getFundCompany() {
		if (dataset != null)
			return dataset.getString("fund_company");
		else
			return "";
	}

	public void setFundCompany(String value) {
		if (dataset != null) {
			dataset.addColumn("fund_company");
			if (dataset.getRowCount() == 0)
				dataset.appendRow();
			dataset.updateString("fund_company", value);
		}
	}

	public String getPositionStr() {
		if (dataset != null)
			return dataset.getString("position_str");
		else
			return "";
	}

	/**
	 * 定位串
	 */
	public void setPositionStr(String value) {
		if (dataset != null) {
			dataset.addColumn("position_str");
			if (dataset.getRowCount() == 0)
				dataset.appendRow();
			dataset.updateString("position_str", value);
		}
	}

	public String getStockAccount() {
		if (dataset != null)
			return dataset.getString("stock_account");
		else
			return "";
	}

	/**
	 * 设置登陆的股东号码
	 */
	public void setStockAccount(String value) {
		if (dataset != null) {
			dataset.addColumn("stock_account");
			if (dataset.getRowCount() == 0)
				dataset.appendRow();
			dataset.updateString("stock_account", value);
		}
	}
	
	/**
	 * getAutoBuy through getTransAccount read auto_buy, auto_type, business_flag, exchange_name
	 * and trans_account. No setter in this class writes these columns, so they hold values only
	 * when the dataset already carries them, for example after parsing bytes.
	 */
	public String getAutoBuy() {
		if (dataset != null)
			return dataset.getString("auto_buy");
		else
			return "";
	}
	
	public String getAutoType() {
		if (dataset != null)
			return dataset.getString("auto_type");
		else
			return "";
	}
	
	public String getBusinessFlag() {
		if (dataset != null)
			return dataset.getString("business_flag");
		else
			return "";
	}

	
	public String getExchangeName() {
		if (dataset != null)
			return dataset.getString("exchange_name");
		else
			return "";
	}

	
	public String getTransAccount() {
		if (dataset != null)
			return dataset.getString("trans_account");
		else
			return "";
	}

	/**
	 * 		MAC地址
	 */
	@Override
	public void setMacAddr(String value) {
		if (dataset != null) {
			dataset.addColumn("mac_addr");
			if (dataset.getRowCount() == 0)
				dataset.appendRow();
			dataset.updateString("mac_addr", value);
		}
	}

	/**
	* 		设置委托方式
	*/
	@Override
	public void setOpEntrustWay(String value) {
		if (dataset != null) {
			dataset.addColumn("op_entrust_way");
			if (dataset.getRowCount() == 0)
				dataset.appendRow();
			dataset.updateString("op_entrust_way", value);
		}
	}

	/**
	* 		移动设备唯一标识
	*/
	@Override
	public void setMobileUuid(String value) {
		if (dataset != null) {
			dataset.addColumn("mobile_uuid");
			if (dataset.getRowCount() == 0)
				dataset.appendRow();
			dataset.updateString("mobile_uuid", value);
		}
	}

	@Override
	public void setInternalIp(String value) {
		if (dataset != null) {
			dataset.addColumn("internal_ip");
			if (dataset.getRowCount() == 0)
				dataset.appendRow();
			dataset.updateString("internal_ip", value);
		}
	}
	
	@Override
	public void setClientVer(String value) {
		if (dataset != null) {
			dataset.addColumn("client_ver");
			if (dataset.getRowCount() == 0)
				dataset.appendRow();
			dataset.updateString("client_ver", value);
		}
	}
	
	/**
	 * setImeiCode13 writes the imei_code column. The method name and the column name differ, so
	 * search by the column when tracing where imei_code is filled.
	 */
	public void setImeiCode13(String value) {
		if (dataset != null) {
			dataset.addColumn("imei_code");
			if (dataset.getRowCount() == 0)
				dataset.appendRow();
			dataset.updateString("imei_code", value);
		}
	}
	
	/**
	 * The request count is passed as text, like every field here, for example "20" rather than an
	 * int.
	 */
	public void setRequestNum(String value) {
		if (dataset != null) {
			dataset.addColumn("request_num");
			if (dataset.getRowCount() == 0)
				dataset.appendRow();
			dataset.updateString("request_num", value);
		}
	}

	@Override
	public void setEntrustSafety(String value) {
		// Same null guard and single-row rule as every setter above. It is the last field this
		// class can write.
		if (dataset != null) {
			dataset.addColumn("entrust_safety");
			if (dataset.getRowCount() == 0)
				dataset.appendRow();
			dataset.updateString("entrust_safety", value);
		}
	}
	
}
