/*
 * Wraps the function 9057 request and reply in the inherited table. The two setters write
 * exchange_type and stock_account into the table's single record, and the getters read the
 * returned fields back by name. Each accessor first checks table for null: a setter then does
 * nothing and a getter returns an empty string.
 */
package com.wellebex.armo.sdk.common.busi.trade.refinance_loan;

import com.wellebex.armo.sdk.common.busi.trade.TradePacket;

/**
 * 融资融券放款人合约查询
 */
public class RefinanceLoanUserQuery extends TradePacket {

	/**
	 * Function id that both constructors hand to the base class; the buffer constructor applies it
	 * explicitly after super(buffer).
	 */
	public static final int functionId = 9057;

	/**
	 * Builds the packet from received bytes, then sets the function id to this class's constant.
	 */
	public RefinanceLoanUserQuery(byte[] buffer) {
		super(buffer);
		setFunctionId(functionId);
	}

	public RefinanceLoanUserQuery() {
		super(functionId);
	}

	/**
	 * 交易类别
	 */
	@Override
	public void setExchangeType(String value) {
		if (table != null) {
			table.selectField("exchange_type");
			// Appends a record only when none exists, so later setters write without adding
			// another one; for example, setExchangeType then setStockAccount appends once.
			if (table.getRowCount() == 0) table.appendRecord();
			table.setString("exchange_type", value);
		}
	}


	/**
	 * 股东帐号
	 */
	public void setStockAccount(String value) {
		if (table != null) {
			table.selectField("stock_account");
			if (table.getRowCount() == 0) table.appendRecord();
			table.setString("stock_account", value);
		}
	}


	/**
	 * 协议标志
	 */
	public String getAgreementFlag() {
		return table != null ? table.getString("agreement_flag") : "";
	}	

	/**
	 * 开始日期
	 */
	public String getBeginDate() {
		return table != null ? table.getString("begin_date") : "";
	}	

	/**
	 * 营业部代码
	 */
	public String getBranchNo() {
		return table != null ? table.getString("branch_no") : "";
	}	

	/**
	 * 客户代码
	 */
	@Override
	public String getClientId() {
		return table != null ? table.getString("client_id") : "";
	}	

	/**
	 * 客户姓名
	 */
	public String getClientName() {
		return table != null ? table.getString("client_name") : "";
	}	

	/**
	 * 结束日期
	 */
	public String getEndDate() {
		return table != null ? table.getString("end_date") : "";
	}	

	/**
	 * 交易类别
	 */
	public String getExchangeType() {
		return table != null ? table.getString("exchange_type") : "";
	}	

	/**
	 * 资金帐号
	 */
	@Override
	public String getFundAccount() {
		return table != null ? table.getString("fund_account") : "";
	}	

	/**
	 * 放款人状态
	 */
	public String getReflenderStatus() {
		return table != null ? table.getString("reflender_status") : "";
	}	

	/**
	 * 席位代码
	 */
	public String getSeatNo() {
		return table != null ? table.getString("seat_no") : "";
	}	

	/**
	 * 股东帐号
	 */
	public String getStockAccount() {
		return table != null ? table.getString("stock_account") : "";
	}	
}
