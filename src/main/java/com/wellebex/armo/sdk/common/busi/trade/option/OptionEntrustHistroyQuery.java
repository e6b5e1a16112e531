/*
 * Builds the request for function 9190 and reads its reply fields, all through the packet object
 * inherited from OptionTradePacket. Each setter writes one named field into that packet and each
 * getter reads one named field back as a String, so the request and the reply are handled through
 * the same object. When packet is null, setters do nothing and getters return an empty string. The
 * class keeps no state of its own beyond what the superclass holds.
 */
package com.wellebex.armo.sdk.common.busi.trade.option;

// 归档委托查询
public class OptionEntrustHistroyQuery extends OptionTradePacket {
	/**
	 * A public copy of the id; both constructors pass the literal 9190 rather than this constant,
	 * so changing the id means editing all three places.
	 */
	public static final int functionId = 9190;

	public OptionEntrustHistroyQuery(byte[] data) {
		super(data);
		// Runs after super(data), so the object ends up tagged 9190 whatever id the superclass
		// constructor assigned while taking in the bytes.
		setFunctionId(9190);
	}

	public OptionEntrustHistroyQuery() {
		super(9190);
	}

	/**
	 * 结束日期
	 */
	public void setEndDate(String s) {
		// Without a packet the value is dropped and no error is raised, so the caller cannot tell
		// from this method whether the field was stored.
		if (packet != null) {
			packet.selectField("end_date");
			// addRow is called only when the row count is zero, so setters can be called in any
			// order and only one that finds no row creates it.
			if (packet.getRowCount() == 0)
				packet.addRow();
			packet.putValue("end_date", s);
		}
	}

	/**
	 * 交易所类型
	 */
	@Override
	public void setExchangeType(String s) {
		// Because this overrides the inherited setter, calls made through an OptionTradePacket
		// reference also run these same select, add-row and put steps for exchange_type.
		if (packet != null) {
			packet.selectField("exchange_type");
			if (packet.getRowCount() == 0)
				packet.addRow();
			packet.putValue("exchange_type", s);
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
			// The value is handed to putValue as given, with no parsing or range check here; a
			// count such as "50" is sent as text.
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
	 * 成交数量
	 */
	public String getBusinessAmount() {
		if (packet != null) {
			// The result is always a String, so any conversion to a number is left to the caller.
			return packet.getValue("business_amount");
		}
		// An empty string, not null, is what every getter in this class returns when there is no
		// packet.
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
			// Reads the same field name that setPositionStr writes, so a value taken from one
			// reply can be passed back through that setter on a later request.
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

}
