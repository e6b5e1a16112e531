/*
 * Builds the request for function 9126 and reads the reply fields through the inherited packet.
 * Only fund_account_opt and stock_code can be set as inputs, while the getters read account,
 * stock, settlement and short-position fields from the reply. When the packet is null, setters do
 * nothing and getters return an empty string.
 */
package com.wellebex.armo.sdk.common.busi.trade.option;

// 期权行权指派欠库查询
public class OptionExeAppointArrearsQuery extends OptionTradePacket {
	public static final int functionId = 9126;

	public OptionExeAppointArrearsQuery(byte[] data) {
		super(data);
		// Comes after super(data), so the received packet is tagged 9126 whatever the superclass
		// constructor set.
		setFunctionId(9126);
	}

	public OptionExeAppointArrearsQuery() {
		super(9126);
	}

	/**
	 * 期权资金账号
	 */
	public void setFundAccountOpt(String s) {
		if (packet != null) {
			packet.selectField("fund_account_opt");
			// A row is added only while the packet has none, so calling the two setters in either
			// order leaves the row count unchanged after the first call.
			if (packet.getRowCount() == 0)
				packet.addRow();
			packet.putValue("fund_account_opt", s);
		}
	}

	/**
	 * 标的代码
	 */
	public void setStockCode(String s) {
		if (packet != null) {
			packet.selectField("stock_code");
			if (packet.getRowCount() == 0)
				packet.addRow();
			packet.putValue("stock_code", s);
		}
	}

	/**
	 * 机构代码
	 */
	public String getBranchNo() {
		if (packet != null) {
			return packet.getValue("branch_no");
		}
		return "";
	}

	/**
	 * 客户编号
	 */
	@Override
	public String getClientId() {
		// Overrides the inherited getter so client_id is read straight from this packet's fields.
		if (packet != null) {
			return packet.getValue("client_id");
		}
		return "";
	}

	/**
	 * 借券类型
	 */
	public String getDebtType() {
		if (packet != null) {
			return packet.getValue("debt_type");
		}
		return "";
	}

	/**
	 * 交易所类型
	 */
	public String getExchangeType() {
		if (packet != null) {
			return packet.getValue("exchange_type");
		}
		return "";
	}

	/**
	 * 资金账号
	 */
	@Override
	public String getFundAccount() {
		// Reads fund_account, a field separate from fund_account_opt; the two getters can return
		// different values for the same reply.
		if (packet != null) {
			return packet.getValue("fund_account");
		}
		return "";
	}

	/**
	 * 期权资金账号
	 */
	public String getFundAccountOpt() {
		if (packet != null) {
			// Reads back the field that setFundAccountOpt writes, under the same name.
			return packet.getValue("fund_account_opt");
		}
		return "";
	}

	/**
	 * 初始化日期
	 */
	public String getInitDate() {
		if (packet != null) {
			return packet.getValue("init_date");
		}
		return "";
	}

	/**
	 * 期权账户代码
	 */
	public String getOptionAccount() {
		if (packet != null) {
			return packet.getValue("option_account");
		}
		return "";
	}

	/**
	 * 清算数量
	 */
	public String getSettleAmount() {
		if (packet != null) {
			return packet.getValue("settle_amount");
		}
		return "";
	}

	/**
	 * 清算金额
	 */
	public String getSettleBalance() {
		if (packet != null) {
			return packet.getValue("settle_balance");
		}
		return "";
	}

	/**
	 * 卖空数量
	 */
	public String getShortAmount() {
		if (packet != null) {
			return packet.getValue("short_amount");
		}
		return "";
	}

	/**
	 * 卖空金额
	 */
	public String getShortBalance() {
		if (packet != null) {
			return packet.getValue("short_balance");
		}
		return "";
	}

	/**
	 * 标的代码
	 */
	public String getStockCode() {
		if (packet != null) {
			return packet.getValue("stock_code");
		}
		return "";
	}

	/**
	 * 证券名称
	 */
	public String getStockName() {
		if (packet != null) {
			return packet.getValue("stock_name");
		}
		return "";
	}

	/**
	 * 证券类别
	 */
	public String getStockType() {
		if (packet != null) {
			return packet.getValue("stock_type");
		}
		return "";
	}

}
