/*
 * Queries the bank accounts linked to a client, function 452, built on TradePacket. Setters write
 * fund_account, money_type and bank_no with putString, and getters read the relationship status,
 * rights, bank details and fund_account from the reply. All accessors skip the table when it is
 * null; most getters then return null, while getShowpassword returns an empty string.
 */
package com.wellebex.armo.sdk.common.busi.trade.stock;

import com.wellebex.armo.sdk.common.busi.trade.TradePacket;

/**
 * 查询客户与银行的账户关系(证券转银行用)<br>
 */

@Deprecated
public class QueryBankAccountPacket extends TradePacket {

	/** 功能号 452 */
	public final static int FUNCTION_ID = 452;

	/**
	 * 查询客户与银行的账户关系
	 */
	public QueryBankAccountPacket() {
		// Passes 103 and FUNCTION_ID to the two-int parent constructor, as LoginPacket does.
		super(103, FUNCTION_ID);
	}

	public QueryBankAccountPacket(int functionId, int systemNo) {
		super(functionId, systemNo);
	}

	/**
	 * 查询客户与银行的账户关系
	 * 
	 * @param buffer
	 *            - packet data in network format
	 */
	public QueryBankAccountPacket(byte[] buffer) {
		super(buffer);
		// Runs after super(buffer), so 452 is the function id once construction finishes.
		setFunctionId(FUNCTION_ID);
	}

	// ////////////////////以下为获取参数的方法/////////////////////////////////
	/**
	 * 返回帐号关系状态<br>
	 * 
	 * @return
	 */
	public String getBkaccountStatus() {
		// Getters here return null when table is null, so callers must check before using the
		// string.
		if (table != null)
			return table.getString("bkaccount_status");
		else
			return null;
	}

	/**
	 * 返回帐号可转权限<br>
	 * 
	 * @return
	 */
	public String getBkaccountRights() {
		if (table != null)
			return table.getString("bkaccount_rights");
		else
			return null;
	}

	/**
	 * 返回关系标识<br>
	 * 
	 * @return
	 */
	public String getBkaccountRegflag() {
		if (table != null)
			return table.getString("bkaccount_regflag");
		else
			return null;
	}

	/**
	 * 返回币种<br>
	 * 
	 * @return
	 */
	public String getMoneyType() {
		if (table != null)
			return table.getString("money_type");
		else
			return null;
	}

	/**
	 * 返回银行代码<br>
	 * 
	 * @return
	 */
	public String getBankNo() {
		if (table != null)
			return table.getString("bank_no");
		else
			return null;
	}

	/**
	 * 返回银行名称<br>
	 * 
	 * @return
	 */
	public String getBankName() {
		if (table != null)
			return table.getString("bank_name");
		else
			return null;
	}

	/**
	 * 返回银行密码要求<br>
	 * 
	 * @return
	 */
	public String getBankPasswordRequire() {
		// bank_password_require is returned as the raw string.
		if (table != null)
			return table.getString("bank_password_require");
		else
			return null;
	}

	/**
	 * 返回银行帐号<br>
	 * 
	 * @return
	 */
	public String getBankAccount() {
		if (table != null)
			return table.getString("bank_account");
		else
			return null;
	}

	/**
	 * 返回资金帐号<br>
	 * 
	 * @return
	 */
	@Override
	public String getFundAccount() {
		if (table != null)
			return table.getString("fund_account");
		else
			return null;
	}

	// ////////////////////以下为设置参数的方法/////////////////////////////////
	/**
	 * 设置资金帐号
	 */
	@Override
	public void setFundAccount(String value) {
		// Overrides the parent setter; the write is skipped entirely when table is null.
		if (table != null)
			table.putString("fund_account", value);
	}

	/**
	 * 设置币种
	 */
	public void setMoneyType(String value) {
		if (table != null)
			table.putString("money_type", value);
	}

	/**
	 * 设置银行代码
	 */
	public void setBankNo(String value) {
		if (table != null)
			table.putString("bank_no", value);
	}
	
	public String  getShowpassword() {
		// Unlike the other getters in this class, this one falls back to an empty string.
		if (table != null)
			return table.getString("showpassword");
		else
			return "";
	}
}
