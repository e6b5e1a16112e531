/*
 * Builds the request for function 9124 and reads the reply fields through the inherited packet.
 * Setters write the exchange, opthold_type, option account, option code, position_str and
 * request_num fields, each adding a row only if the packet has none. Getters return named reply
 * fields as Strings, or an empty string when packet is null. The setters are those of
 * OptionExeAppointHistroyQuery without the date fields, and the getters are the same except that
 * init_date has none here.
 */
package com.wellebex.armo.sdk.common.busi.trade.option;

// 期权行权指令当日查询
public class OptionExeAppointQuery extends OptionTradePacket {
	public static final int functionId = 9124;

	public OptionExeAppointQuery(byte[] data) {
		super(data);
		// Placed after super(data) so objects built from bytes still report 9124.
		setFunctionId(9124);
	}

	public OptionExeAppointQuery() {
		super(9124);
	}

	/**
	 * 交易所类型
	 */
	@Override
	public void setExchangeType(String s) {
		// Overriding the inherited setter routes calls made through an OptionTradePacket reference
		// into this body.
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
			// Only a setter that finds no row calls addRow, so inputs may be set in any order.
			if (packet.getRowCount() == 0)
				packet.addRow();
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
		// Overrides the inherited getter so fund_account comes from this packet's reply field.
		if (packet != null) {
			return packet.getValue("fund_account");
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
			// Reads the same field that setPositionStr writes, so its value can be passed back
			// through that setter.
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
		// The text is returned as the packet gives it; any parsing is left to the caller.
		return "";
	}

}
