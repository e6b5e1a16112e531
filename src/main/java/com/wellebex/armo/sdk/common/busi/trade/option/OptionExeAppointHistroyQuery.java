/*
 * Builds the request for function 9194 and reads the reply fields through the inherited packet.
 * Setters add start_date and end_date filters to the account, exchange, option code, opthold_type,
 * position_str and request_num inputs, and each adds a row only when the packet has none. The
 * getters read the same reply fields as OptionExeAppointQuery plus init_date. A null packet turns
 * every setter into a no-op and makes every getter return an empty string.
 */
package com.wellebex.armo.sdk.common.busi.trade.option;

// 归档期权行权指令查询
public class OptionExeAppointHistroyQuery extends OptionTradePacket {
	public static final int functionId = 9194;

	public OptionExeAppointHistroyQuery(byte[] data) {
		super(data);
		// Set after super(data), so the id is 9194 whatever the superclass assigned from the
		// bytes.
		setFunctionId(9194);
	}

	public OptionExeAppointHistroyQuery() {
		super(9194);
	}

	/**
	 * 结束日期
	 */
	public void setEndDate(String s) {
		if (packet != null) {
			packet.selectField("end_date");
			// The row check lets start_date and end_date be set in either order, since only a
			// setter that finds no row calls addRow.
			if (packet.getRowCount() == 0)
				packet.addRow();
			// The date is written as the given text; its format and whether it comes after
			// start_date are not checked here.
			packet.putValue("end_date", s);
		}
	}

	/**
	 * 交易所类型
	 */
	@Override
	public void setExchangeType(String s) {
		// Overrides the inherited setter, so writes made through an OptionTradePacket reference
		// follow these steps too.
		if (packet != null) {
			packet.selectField("exchange_type");
			if (packet.getRowCount() == 0)
				packet.addRow();
			packet.putValue("exchange_type", s);
		}
	}

	/**
	 * 股份类型
	 */
	public void setOptholdType(String s) {
		if (packet != null) {
			packet.selectField("opthold_type");
			if (packet.getRowCount() == 0)
				packet.addRow();
			// opthold_type is both an input here and a reply field read by getOptholdType under
			// the same name.
			packet.putValue("opthold_type", s);
		}
	}

	/**
	 * 期权账户代码
	 */
	public void setOptionAccount(String s) {
		if (packet != null) {
			packet.selectField("option_account");
			if (packet.getRowCount() == 0)
				packet.addRow();
			packet.putValue("option_account", s);
		}
	}

	/**
	 * 期权代码
	 */
	public void setOptionCode(String s) {
		if (packet != null) {
			packet.selectField("option_code");
			if (packet.getRowCount() == 0)
				packet.addRow();
			packet.putValue("option_code", s);
		}
	}

	/**
	 * 定位串
	 */
	public void setPositionStr(String s) {
		if (packet != null) {
			packet.selectField("position_str");
			if (packet.getRowCount() == 0)
				packet.addRow();
			packet.putValue("position_str", s);
		}
	}

	/**
	 * 请求行数
	 */
	public void setRequestNum(String s) {
		if (packet != null) {
			packet.selectField("request_num");
			if (packet.getRowCount() == 0)
				packet.addRow();
			packet.putValue("request_num", s);
		}
	}

	/**
	 * 开始日期
	 */
	public void setStartDate(String s) {
		if (packet != null) {
			packet.selectField("start_date");
			if (packet.getRowCount() == 0)
				packet.addRow();
			packet.putValue("start_date", s);
		}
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
	 * 行权冻结金额
	 */
	public String getExefrozenBalance() {
		if (packet != null) {
			return packet.getValue("exefrozen_balance");
		}
		return "";
	}

	/**
	 * 行权数量
	 */
	public String getExerciseAmount() {
		if (packet != null) {
			return packet.getValue("exercise_amount");
		}
		return "";
	}

	/**
	 * 行权价
	 */
	public String getExercisePrice() {
		if (packet != null) {
			return packet.getValue("exercise_price");
		}
		return "";
	}

	/**
	 * 资金账号
	 */
	@Override
	public String getFundAccount() {
		// Overrides the inherited getter to read fund_account straight from the packet.
		if (packet != null) {
			return packet.getValue("fund_account");
		}
		return "";
	}

	/**
	 * 初始化日期
	 */
	public String getInitDate() {
		if (packet != null) {
			// This getter has no counterpart in OptionExeAppointQuery, whose reply getters are
			// otherwise the same as this class's.
			return packet.getValue("init_date");
		}
		return "";
	}

	/**
	 * 股份类型
	 */
	public String getOptholdType() {
		if (packet != null) {
			return packet.getValue("opthold_type");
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
	 * 期权代码
	 */
	public String getOptionCode() {
		if (packet != null) {
			return packet.getValue("option_code");
		}
		return "";
	}

	/**
	 * 期权简称
	 */
	public String getOptionName() {
		if (packet != null) {
			return packet.getValue("option_name");
		}
		return "";
	}

	/**
	 * 期权类型
	 */
	public String getOptionType() {
		if (packet != null) {
			return packet.getValue("option_type");
		}
		return "";
	}

	/**
	 * 定位串
	 */
	public String getPositionStr() {
		if (packet != null) {
			// Reads the field setPositionStr writes, so a reply value can be passed back through
			// that setter on a later request.
			return packet.getValue("position_str");
		}
		return "";
	}

	/**
	 * 行权清算数量
	 */
	public String getSettleAmount() {
		if (packet != null) {
			return packet.getValue("settle_amount");
		}
		return "";
	}

	/**
	 * 行权清算金额
	 */
	public String getSettleBalance() {
		if (packet != null) {
			return packet.getValue("settle_balance");
		}
		return "";
	}

	/**
	 * 股票代码
	 */
	public String getStockCode() {
		if (packet != null) {
			return packet.getValue("stock_code");
		}
		return "";
	}

}
