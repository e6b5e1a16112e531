/*
 * Builds a request for function 28364 and reads back deal rows, on top of TradePacket. Five
 * setters filter by entrust status, exchange, position, request count and stock code. Each writes
 * into the inherited dataset and appends a record only when none exists. Getters read deal columns
 * such as amount, date, number, rate and time, as well as account and stock details. They return
 * an empty string when the dataset is null.
 */
package com.wellebex.armo.sdk.common.busi.trade.refinance_loan;

import com.wellebex.armo.sdk.common.busi.trade.TradePacket;

public class RefinanceLoanTodayDealQuery extends TradePacket {
	/**
	 * Used by both constructors: it is passed up by the no-argument one and set after parsing by
	 * the byte-array one.
	 */
	public static final int	functionId	= 28364;

	/**
	 * 构造方法之一
	 *
	 * @param pakData 包数据
	 */
	public RefinanceLoanTodayDealQuery(byte[] pakData) {
		super(pakData);
		// Runs after super(pakData), so this class's id replaces any id the superclass set from
		// the bytes.
		setFunctionId(functionId);
	}

	/**
	 * 构造方法之二
	 */
	public RefinanceLoanTodayDealQuery() {
		super(functionId);
	}

	/**
	 * 委托状态
	 *
	 * @param value String
	 */
	public void setEntrustStatus(String value) {
		if (dataset != null) {
			dataset.selectField("entrust_status");
			// The first setter on an empty dataset appends the record, and later setters write
			// into the dataset without appending.
			if (dataset.getRowCount() == 0) {
				dataset.appendRecord();
			}
			// The status is written unchanged, and this method does no check on its value.
			dataset.setValue("entrust_status", (String) value);
		}
	}

	/**
	 * 交易所代码
	 *
	 * @param value String
	 */
	@Override
	public void setExchangeType(String value) {
		if (dataset != null) {
			dataset.selectField("exchange_type");
			if (dataset.getRowCount() == 0) {
				dataset.appendRecord();
			}
			// The override routes the exchange code into the dataset field exchange_type, under
			// the same rules as the other setters.
			dataset.setValue("exchange_type", (String) value);
		}
	}

	/**
	 * 定位串
	 *
	 * @param value String
	 */
	public void setPositionStr(String value) {
		if (dataset != null) {
			dataset.selectField("position_str");
			if (dataset.getRowCount() == 0) {
				dataset.appendRecord();
			}
			dataset.setValue("position_str", (String) value);
		}
	}

	/**
	 * 请求条数
	 *
	 * @param value String
	 */
	public void setRequestNum(String value) {
		if (dataset != null) {
			dataset.selectField("request_num");
			if (dataset.getRowCount() == 0) {
				dataset.appendRecord();
			}
			// The request count is passed on as text, with no numeric check in this method.
			dataset.setValue("request_num", (String) value);
		}
	}

	/**
	 * 证券代码
	 *
	 * @param value String
	 */
	public void setStockCode(String value) {
		if (dataset != null) {
			dataset.selectField("stock_code");
			if (dataset.getRowCount() == 0) {
				dataset.appendRecord();
			}
			dataset.setValue("stock_code", (String) value);
		}
	}

	/**
	 * 成交数量
	 *
	 * @return String
	 */
	public String getBusinessAmount() {
		if (dataset != null) {
			return dataset.getValue("business_amount");
		} else {
			return "";
		}
	}

	/**
	 * 成交日期
	 *
	 * @return String
	 */
	public String getBusinessDate() {
		if (dataset != null) {
			return dataset.getValue("business_date");
		} else {
			return "";
		}
	}

	/**
	 * 成交编号
	 *
	 * @return String
	 */
	public String getBusinessNo() {
		if (dataset != null) {
			return dataset.getValue("business_no");
		} else {
			return "";
		}
	}

	/**
	 * 成交利率
	 *
	 * @return String
	 */
	public String getBusinessRefRate() {
		if (dataset != null) {
			return dataset.getValue("business_ref_rate");
		} else {
			return "";
		}
	}

	/**
	 * 成交时间
	 *
	 * @return String
	 */
	public String getBusinessTime() {
		if (dataset != null) {
			return dataset.getValue("business_time");
		} else {
			return "";
		}
	}

	/**
	 * 客户编号
	 *
	 * @return String
	 */
	@Override
	public String getClientId() {
		// The override makes the client id come from the dataset field client_id.
		if (dataset != null) {
			return dataset.getValue("client_id");
		} else {
			return "";
		}
	}

	/**
	 * Reads compact_balance as a String, or an empty string when the dataset is null.
	 */
	public String getCompactBalance() {
		if (dataset != null) {
			return dataset.getValue("compact_balance");
		} else {
			return "";
		}
	}

	/**
	 * 委托编号
	 *
	 * @return String
	 */
	public String getEntrustNo() {
		if (dataset != null) {
			return dataset.getValue("entrust_no");
		} else {
			return "";
		}
	}

	/**
	 * 交易所代码
	 *
	 * @return String
	 */
	public String getExchangeType() {
		if (dataset != null) {
			return dataset.getValue("exchange_type");
		} else {
			return "";
		}
	}

	/**
	 * 定位串
	 *
	 * @return String
	 */
	public String getPositionStr() {
		if (dataset != null) {
			return dataset.getValue("position_str");
		} else {
			return "";
		}
	}

	/**
	 * 业务代码
	 *
	 * @return String
	 */
	public String getRefbusiCode() {
		if (dataset != null) {
			return dataset.getValue("refbusi_code");
		} else {
			return "";
		}
	}

	/**
	 * 业务名称
	 *
	 * @return String
	 */
	public String getRefbusiName() {
		if (dataset != null) {
			return dataset.getValue("refbusi_name");
		} else {
			return "";
		}
	}

	/**
	 * 融资融券合约期限
	 *
	 * @return String
	 */
	public String getRefTerm() {
		if (dataset != null) {
			return dataset.getValue("ref_term");
		} else {
			return "";
		}
	}

	/**
	 * 报告编号
	 *
	 * @return String
	 */
	public String getReportNo() {
		// Reads report_no, which is a different field name from the entrust_no that getEntrustNo
		// reads.
		if (dataset != null) {
			return dataset.getValue("report_no");
		} else {
			return "";
		}
	}

	/**
	 * 股东帐户
	 *
	 * @return String
	 */
	public String getStockAccount() {
		if (dataset != null) {
			return dataset.getValue("stock_account");
		} else {
			return "";
		}
	}

	/**
	 * 证券代码
	 *
	 * @return String
	 */
	public String getStockCode() {
		if (dataset != null) {
			return dataset.getValue("stock_code");
		} else {
			return "";
		}
	}

	/**
	 * 证券名称
	 *
	 * @return String
	 */
	public String getStockName() {
		// Like the other getters here, this returns an empty string rather than null when there is
		// no dataset.
		if (dataset != null) {
			return dataset.getValue("stock_name");
		} else {
			return "";
		}
	}
}
