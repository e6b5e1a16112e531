/*
 * Builds the request for function 9120 and reads the reply's per-order fields from the inherited
 * packet. Setters cover filters such as account, option code, stock code, report number and query
 * type, plus the action_in, locate_entrust_no, position_str and request_num fields. Each setter
 * selects its field, adds a row only when the packet has none and writes the value. Getters return
 * the named field as a String. A null packet makes every setter a no-op and every getter return an
 * empty string. The getters read more fields than the setters write, including fund_account,
 * withdraw_amount and withdraw_flag.
 */
package com.wellebex.armo.sdk.common.busi.trade.option;

// 期权日间委托查询
public class OptionEntrustQuery extends OptionTradePacket {
	/**
	 * Kept equal to the literal 9120 used in both constructors; the constructors do not read this
	 * field.
	 */
	public static final int functionId = 9120;

	public OptionEntrustQuery(byte[] data) {
		super(data);
		// Placed after super(data) so the object carries 9120 regardless of what id the superclass
		// set while reading the bytes.
		setFunctionId(9120);
	}

	public OptionEntrustQuery() {
		super(9120);
	}

	/**
	 * 输入倒序标志
	 */
	public void setActionIn(String s) {
		if (packet != null) {
			packet.selectField("action_in");
			// The row check makes the first setter called on an empty packet create the row, and
			// setters that run after it skip addRow.
			if (packet.getRowCount() == 0)
				packet.addRow();
			// The flag is passed as text and no allowed values are checked here, so any string
			// reaches the packet.
			packet.putValue("action_in", s);
		}
	}

	/**
	 * 交易所类型
	 */
	@Override
	public void setExchangeType(String s) {
		// Overrides the inherited setter, so code that only knows this object as an
		// OptionTradePacket still writes exchange_type through these steps.
		if (packet != null) {
			packet.selectField("exchange_type");
			if (packet.getRowCount() == 0)
				packet.addRow();
			packet.putValue("exchange_type", s);
		}
	}

	/**
	 * 定位委托号
	 */
	public void setLocateEntrustNo(String s) {
		if (packet != null) {
			packet.selectField("locate_entrust_no");
			if (packet.getRowCount() == 0)
				packet.addRow();
			// Written under its own field name, separate from report_no and position_str, so
			// setting one of these leaves the other two untouched.
			packet.putValue("locate_entrust_no", s);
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
	 * 查询类别
	 */
	public void setQueryType(String s) {
		if (packet != null) {
			packet.selectField("query_type");
			if (packet.getRowCount() == 0)
				packet.addRow();
			packet.putValue("query_type", s);
		}
	}

	/**
	 * 申报号
	 */
	public void setReportNo(String s) {
		if (packet != null) {
			packet.selectField("report_no");
			if (packet.getRowCount() == 0)
				packet.addRow();
			packet.putValue("report_no", s);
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
			// Passed as a String with no check that it is numeric or positive.
			packet.putValue("request_num", s);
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
	 * 批号
	 */
	public String getBatchNo() {
		if (packet != null) {
			return packet.getValue("batch_no");
		}
		// Returns an empty string when there is no packet, whereas OptionEntrustPacket.getBatchNo
		// returns "0" in the same case; code that handles both classes must allow for each
		// default.
		return "";
	}

	/**
	 * 成交数量
	 */
	public String getBusinessAmount() {
		if (packet != null) {
			return packet.getValue("business_amount");
		}
		return "";
	}

	/**
	 * 成交金额
	 */
	public String getBusinessBalance() {
		if (packet != null) {
			return packet.getValue("business_balance");
		}
		return "";
	}

	/**
	 * 成交价格
	 */
	public String getBusinessPrice() {
		if (packet != null) {
			return packet.getValue("business_price");
		}
		return "";
	}

	/**
	 * 撤单说明
	 */
	public String getCancelInfo() {
		if (packet != null) {
			return packet.getValue("cancel_info");
		}
		return "";
	}

	/**
	 * 备兑标志
	 */
	public String getCoveredFlag() {
		if (packet != null) {
			return packet.getValue("covered_flag");
		}
		return "";
	}

	/**
	 * 委托数量
	 */
	public String getEntrustAmount() {
		if (packet != null) {
			return packet.getValue("entrust_amount");
		}
		return "";
	}

	/**
	 * 委托金额
	 */
	public String getEntrustBalance() {
		if (packet != null) {
			return packet.getValue("entrust_balance");
		}
		return "";
	}

	/**
	 * 委托方向
	 */
	public String getEntrustBs() {
		if (packet != null) {
			return packet.getValue("entrust_bs");
		}
		return "";
	}

	/**
	 * 委托日期
	 */
	public String getEntrustDate() {
		if (packet != null) {
			return packet.getValue("entrust_date");
		}
		return "";
	}

	/**
	 * 委托号
	 */
	public String getEntrustNo() {
		if (packet != null) {
			return packet.getValue("entrust_no");
		}
		return "";
	}

	/**
	 * 开平标志
	 */
	public String getEntrustOc() {
		if (packet != null) {
			return packet.getValue("entrust_oc");
		}
		return "";
	}

	/**
	 * 委托价格
	 */
	public String getEntrustPrice() {
		if (packet != null) {
			return packet.getValue("entrust_price");
		}
		return "";
	}

	/**
	 * 委托属性
	 */
	public String getEntrustProp() {
		if (packet != null) {
			return packet.getValue("entrust_prop");
		}
		return "";
	}

	/**
	 * 委托来源
	 */
	public String getEntrustSrc() {
		if (packet != null) {
			return packet.getValue("entrust_src");
		}
		return "";
	}

	/**
	 * 委托状态
	 */
	public String getEntrustStatus() {
		if (packet != null) {
			return packet.getValue("entrust_status");
		}
		return "";
	}

	/**
	 * 委托时间
	 */
	public String getEntrustTime() {
		if (packet != null) {
			return packet.getValue("entrust_time");
		}
		return "";
	}

	/**
	 * 委托类型
	 */
	public String getEntrustType() {
		if (packet != null) {
			return packet.getValue("entrust_type");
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
		// Overrides the inherited getter and reads fund_account directly from the packet, so the
		// result is the reply's field value whatever the superclass version would return.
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
	 * 合约编号
	 */
	public String getOptcontractId() {
		if (packet != null) {
			return packet.getValue("optcontract_id");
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
	 * 定位串
	 */
	public String getPositionStr() {
		if (packet != null) {
			// Reads the field that setPositionStr writes, so the value from the last row a reply
			// carries can be fed back into the next request through that setter.
			return packet.getValue("position_str");
		}
		return "";
	}

	/**
	 * 申报号
	 */
	public String getReportNo() {
		if (packet != null) {
			return packet.getValue("report_no");
		}
		return "";
	}

	/**
	 * 申报时间
	 */
	public String getReportTime() {
		if (packet != null) {
			return packet.getValue("report_time");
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
	 * 交易名称
	 */
	public String getTradeName() {
		if (packet != null) {
			return packet.getValue("trade_name");
		}
		return "";
	}

	/**
	 * 可撤数量
	 */
	public String getWithdrawAmount() {
		if (packet != null) {
			return packet.getValue("withdraw_amount");
		}
		// Like every value here this is text; callers that compare it with a number such as
		// entrust_amount must parse both first.
		return "";
	}

	/**
	 * 是否可撤
	 */
	public String getWithdrawFlag() {
		if (packet != null) {
			return packet.getValue("withdraw_flag");
		}
		// Returned as the raw field text; no mapping of its values to a boolean is done here.
		return "";
	}

}
