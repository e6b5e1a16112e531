/*
 * Builds an option order request for function 9111 and reads back the fields its reply carries,
 * such as entrust_no, report_no, entrust_time and init_date. Setters fill the inherited packet one
 * named field at a time and add a row only when none exists, while getters read fields back as
 * Strings from that same packet. A null packet makes setters do nothing and getters return a fixed
 * default.
 */
package com.wellebex.armo.sdk.common.busi.trade.option;

// 期权委托
public class OptionEntrustPacket extends OptionTradePacket {
	public static final int functionId = 9111;

	public OptionEntrustPacket(byte[] data) {
		super(data);
		// Set after super(data), so an object built from received bytes still reports id 9111.
		setFunctionId(9111);
	}

	public OptionEntrustPacket() {
		super(9111);
	}

	/**
	 * 批号
	 */
	public void setBatchNo(String s) {
		if (packet != null) {
			packet.selectField("batch_no");
			// The row is created only when none exists, so the order in which the order fields are
			// set does not matter.
			if (packet.getRowCount() == 0)
				packet.addRow();
			packet.putValue("batch_no", s);
		}
	}

	/**
	 * 备兑标志
	 */
	public void setCoveredFlag(String s) {
		if (packet != null) {
			packet.selectField("covered_flag");
			if (packet.getRowCount() == 0)
				packet.addRow();
			packet.putValue("covered_flag", s);
		}
	}

	/**
	 * 委托数量
	 */
	public void setEntrustAmount(String s) {
		if (packet != null) {
			packet.selectField("entrust_amount");
			if (packet.getRowCount() == 0)
				packet.addRow();
			packet.putValue("entrust_amount", s);
		}
	}

	/**
	 * 委托方向
	 */
	public void setEntrustBs(String s) {
		if (packet != null) {
			packet.selectField("entrust_bs");
			if (packet.getRowCount() == 0)
				packet.addRow();
			packet.putValue("entrust_bs", s);
		}
	}

	/**
	 * 开平标志
	 */
	public void setEntrustOc(String s) {
		if (packet != null) {
			packet.selectField("entrust_oc");
			if (packet.getRowCount() == 0)
				packet.addRow();
			packet.putValue("entrust_oc", s);
		}
	}

	/**
	 * 委托价格
	 */
	public void setEntrustPrice(String s) {
		if (packet != null) {
			packet.selectField("entrust_price");
			if (packet.getRowCount() == 0)
				packet.addRow();
			packet.putValue("entrust_price", s);
		}
	}

	/**
	 * 委托属性
	 */
	public void setEntrustProp(String s) {
		if (packet != null) {
			packet.selectField("entrust_prop");
			if (packet.getRowCount() == 0)
				packet.addRow();
			packet.putValue("entrust_prop", s);
		}
	}

	/**
	 * 交易所类型
	 */
	@Override
	public void setExchangeType(String s) {
		// Overriding the inherited setter means callers holding an OptionTradePacket reference
		// write exchange_type through this body.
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
	 * 批号，无数据包时为 "0"
	 */
	public String getBatchNo() {
		if (packet != null) {
			return packet.getValue("batch_no");
		}
		// Unlike every other getter in this class, a missing packet yields "0" rather than an
		// empty string, so a caller that checks isEmpty() to detect absence will not catch this
		// case.
		return "0";
	}

	/**
	 * 委托号
	 */
	public String getEntrustNo() {
		// No setter in this class writes entrust_no, so its value can come only from data the
		// packet already holds, such as a packet built from received bytes.
		if (packet != null) {
			return packet.getValue("entrust_no");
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
	 * 初始化日期
	 */
	public String getInitDate() {
		if (packet != null) {
			return packet.getValue("init_date");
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

}
