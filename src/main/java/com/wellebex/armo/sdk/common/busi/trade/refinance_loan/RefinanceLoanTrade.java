/*
 * Builds a trade request for function 9051, on top of TradePacket. Setters write a channel id, the
 * terms, the amount, the exchange, the rate, the account and the stock code into one record of the
 * inherited dataset. The first setter on an empty dataset appends that record. Two getters read
 * back allot_no and entrust_no, and they return an empty string when the dataset is null.
 */
package com.wellebex.armo.sdk.common.busi.trade.refinance_loan;

import com.wellebex.armo.sdk.common.busi.trade.TradePacket;

public class RefinanceLoanTrade extends TradePacket {
	/**
	 * Passed to the superclass by the no-argument constructor and set after parsing by the
	 * byte-array constructor.
	 */
	public static final int	functionId	= 9051;

	/**
	 * 构造方法之一
	 *
	 * @param pakData 包数据
	 */
	public RefinanceLoanTrade(byte[] pakData) {
		super(pakData);
		// Runs after super(pakData), so the stored id is this class's own.
		setFunctionId(functionId);
	}

	/**
	 * 构造方法之二
	 */
	public RefinanceLoanTrade() {
		super(functionId);
	}

	/**
	 * 专用通道编码
	 *
	 * @param value String
	 */
	public void setCbpconferId(String value) {
		if (dataset != null) {
			dataset.selectField("cbpconfer_id");
			if (dataset.getRowCount() == 0) {
				dataset.appendRecord();
			}
			dataset.setValue("cbpconfer_id", (String) value);
		}
	}

	/**
	 * 合约期限
	 *
	 * @param value String
	 */
	public void setEnRefTerm(String value) {
		if (dataset != null) {
			dataset.selectField("en_ref_term");
			// Writes en_ref_term, and setRefTerm writes the separate field ref_term, so both can
			// be set in the same record.
			if (dataset.getRowCount() == 0) {
				dataset.appendRecord();
			}
			dataset.setValue("en_ref_term", (String) value);
		}
	}

	/**
	 * 委托数量
	 *
	 * @param value String
	 */
	public void setEntrustAmount(String value) {
		if (dataset != null) {
			dataset.selectField("entrust_amount");
			// The amount is passed on as a String, and no numeric check happens in this method.
			if (dataset.getRowCount() == 0) {
				dataset.appendRecord();
			}
			dataset.setValue("entrust_amount", (String) value);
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
			dataset.setValue("exchange_type", (String) value);
		}
	}

	/**
	 * 融资融券利率
	 *
	 * @param value String
	 */
	public void setRefRate(String value) {
		if (dataset != null) {
			dataset.selectField("ref_rate");
			if (dataset.getRowCount() == 0) {
				dataset.appendRecord();
			}
			// The rate is written as text, unchanged.
			dataset.setValue("ref_rate", (String) value);
		}
	}

	/**
	 * 融资融券合约期限
	 *
	 * @param value String
	 */
	public void setRefTerm(String value) {
		if (dataset != null) {
			dataset.selectField("ref_term");
			if (dataset.getRowCount() == 0) {
				dataset.appendRecord();
			}
			dataset.setValue("ref_term", (String) value);
		}
	}

	/**
	 * 股东帐户
	 *
	 * @param value String
	 */
	public void setStockAccount(String value) {
		if (dataset != null) {
			dataset.selectField("stock_account");
			if (dataset.getRowCount() == 0) {
				dataset.appendRecord();
			}
			dataset.setValue("stock_account", (String) value);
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
	 * 待分配编号
	 *
	 * @return String
	 */
	public String getAllotNo() {
		// Reads allot_no, and returns an empty string rather than null when no dataset exists.
		if (dataset != null) {
			return dataset.getValue("allot_no");
		} else {
			return "";
		}
	}

	/**
	 * 委托序号
	 *
	 * @return String
	 */
	public String getEntrustNo() {
		// Reads entrust_no, with the same empty-string fallback.
		if (dataset != null) {
			return dataset.getValue("entrust_no");
		} else {
			return "";
		}
	}
}
