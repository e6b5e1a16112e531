/*
 * Builds the request for function 9195 and reads the reply fields through the inherited packet.
 * The inputs are start_date, end_date, stock_code, position_str and request_num, and no account or
 * exchange setter is declared here. The getters return named clearing, return, settlement, short
 * and treat fields as Strings. Setters add a row only when the packet has none and skip all work
 * when packet is null, in which case getters return an empty string.
 */
package com.wellebex.armo.sdk.common.busi.trade.option;

// 归档期权履约指配交收资金流水查询
public class OptionExeDeliveryHistroyQuery extends OptionTradePacket {
	public static final int functionId = 9195;

	public OptionExeDeliveryHistroyQuery(byte[] data) {
		super(data);
		// Runs after super(data), so the object carries 9195 whatever id the superclass set from
		// the bytes.
		setFunctionId(9195);
	}

	public OptionExeDeliveryHistroyQuery() {
		super(9195);
	}

	/**
	 * 结束日期
	 */
	public void setEndDate(String s) {
		if (packet != null) {
			packet.selectField("end_date");
			// The row check lets the date, stock and paging setters run in any order, since only a
			// setter that finds the count at zero calls addRow.
			if (packet.getRowCount() == 0)
				packet.addRow();
			// Written as the given text with no format check and no comparison against start_date.
			packet.putValue("end_date", s);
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
			// Written under the same name that getPositionStr reads, so a value taken from one
			// reply can be passed straight back on the next request.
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
	 * 行权调整金额
	 */
	public String getAdjustBalance() {
		if (packet != null) {
			return packet.getValue("adjust_balance");
		}
		return "";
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
	 * 业务交割数量
	 */
	public String getClearAmount() {
		if (packet != null) {
			return packet.getValue("clear_amount");
		}
		return "";
	}

	/**
	 * 业务交割金额
	 */
	public String getClearBalance() {
		if (packet != null) {
			return packet.getValue("clear_balance");
		}
		return "";
	}

	/**
	 * 客户编号
	 */
	@Override
	public String getClientId() {
		// Overrides the inherited getter so client_id is read from this packet's reply field.
		if (packet != null) {
			return packet.getValue("client_id");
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
		// Overrides the inherited getter and reads fund_account directly from the packet.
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
	 * 定位串
	 */
	public String getPositionStr() {
		if (packet != null) {
			return packet.getValue("position_str");
		}
		return "";
	}

	/**
	 * 行权返款数量
	 */
	public String getReturnAmount() {
		if (packet != null) {
			return packet.getValue("return_amount");
		}
		return "";
	}

	/**
	 * 行权返款金额
	 */
	public String getReturnBalance() {
		if (packet != null) {
			// Every amount and balance here is text; to combine, say, return_balance and
			// settle_balance, a caller must parse each one first.
			return packet.getValue("return_balance");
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
	 * 证券类别
	 */
	public String getStockType() {
		if (packet != null) {
			return packet.getValue("stock_type");
		}
		return "";
	}

	/**
	 * 行权交收数量
	 */
	public String getTreatAmount() {
		if (packet != null) {
			// Reads treat_amount, a field that no setter in this class writes, so its value comes
			// only from data the packet already holds.
			return packet.getValue("treat_amount");
		}
		return "";
	}

}
