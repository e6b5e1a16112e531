/*
 * Builds a sign request for function 9059 on top of TradePacket, with the same set of setters as
 * the modify request. Each setter writes into the inherited dataset, and the first one on an empty
 * dataset appends the record that the others then reuse. The single getter reads agreement_id
 * back, and it returns an empty string when the dataset is null.
 */
package com.wellebex.armo.sdk.common.busi.trade.refinance_loan;

import com.wellebex.armo.sdk.common.busi.trade.TradePacket;

public class RefinanceLoanTreatySign extends TradePacket {
	/**
	 * The no-argument constructor passes this id to the superclass, and the byte-array constructor
	 * sets it after parsing.
	 */
	public static final int	functionId	= 9059;

	/**
	 * 构造方法之一
	 *
	 * @param pakData 包数据
	 */
	public RefinanceLoanTreatySign(byte[] pakData) {
		super(pakData);
		// Placed after super(pakData) so this class's id is the last one stored.
		setFunctionId(functionId);
	}

	/**
	 * 构造方法之二
	 */
	public RefinanceLoanTreatySign() {
		super(functionId);
	}

	/**
	 * 开始日期
	 *
	 * @param value String
	 */
	public void setBeginDate(String value) {
		if (dataset != null) {
			dataset.selectField("begin_date");
			// Only an empty dataset gets a new record. For example, setBeginDate then setEndDate
			// on a fresh dataset append once, and both write into the dataset.
			if (dataset.getRowCount() == 0) {
				dataset.appendRecord();
			}
			dataset.setValue("begin_date", (String) value);
		}
	}

	/**
	 * 结束日期
	 *
	 * @param value String
	 */
	public void setEndDate(String value) {
		if (dataset != null) {
			dataset.selectField("end_date");
			if (dataset.getRowCount() == 0) {
				dataset.appendRecord();
			}
			dataset.setValue("end_date", (String) value);
		}
	}

	/**
	 * 合约期限
	 *
	 * @param value String
	 */
	public void setEnRefTerm(String value) {
		if (dataset != null) {
			// en_ref_term is a separate field name from the ref_term written by setRefTerm.
			dataset.selectField("en_ref_term");
			if (dataset.getRowCount() == 0) {
				dataset.appendRecord();
			}
			dataset.setValue("en_ref_term", (String) value);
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
	 * 担保品控制比例
	 *
	 * @param value String
	 */
	public void setMinRatio(String value) {
		if (dataset != null) {
			dataset.selectField("min_ratio");
			if (dataset.getRowCount() == 0) {
				dataset.appendRecord();
			}
			// The ratio is written as text, with no check in this method.
			dataset.setValue("min_ratio", (String) value);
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
	 * 备注
	 *
	 * @param value String
	 */
	public void setRemark(String value) {
		if (dataset != null) {
			dataset.selectField("remark");
			if (dataset.getRowCount() == 0) {
				dataset.appendRecord();
			}
			dataset.setValue("remark", (String) value);
		}
	}

	/**
	 * 保留标志
	 *
	 * @param value String
	 */
	public void setReserveFlag(String value) {
		if (dataset != null) {
			dataset.selectField("reserve_flag");
			if (dataset.getRowCount() == 0) {
				dataset.appendRecord();
			}
			dataset.setValue("reserve_flag", (String) value);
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
	 * 借款上限
	 *
	 * @param value String
	 */
	public void setUpperLendAmount(String value) {
		if (dataset != null) {
			dataset.selectField("upper_lend_amount");
			if (dataset.getRowCount() == 0) {
				dataset.appendRecord();
			}
			// The lend limit is passed on as a String, unchanged.
			dataset.setValue("upper_lend_amount", (String) value);
		}
	}

	/**
	 * 合约编号
	 *
	 * @return String
	 */
	public String getAgreementId() {
		// Reads agreement_id, and returns an empty string rather than null when no dataset exists.
		if (dataset != null) {
			return dataset.getValue("agreement_id");
		} else {
			return "";
		}
	}
}
