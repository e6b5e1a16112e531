/*
 * Builds a query for function 9062 on top of TradePacket. Four setters write the status filter,
 * the exchange, the account and the stock code into one record of the inherited dataset, appending
 * that record only when the dataset is empty. The getters read the result fields, including the
 * agreement id and status, dates, ratio, term, lend limit and used amount. They return an empty
 * string when the dataset is null.
 */
package com.wellebex.armo.sdk.common.busi.trade.refinance_loan;

import com.wellebex.armo.sdk.common.busi.trade.TradePacket;

public class RefinanceLoanTreatyQuery extends TradePacket {
	/**
	 * Passed up by the no-argument constructor and set after parsing by the byte-array
	 * constructor.
	 */
	public static final int	functionId	= 9062;

	/**
	 * 构造方法之一
	 *
	 * @param pakData 包数据
	 */
	public RefinanceLoanTreatyQuery(byte[] pakData) {
		super(pakData);
		// Runs after super(pakData), so this class's id replaces any id set from the bytes.
		setFunctionId(functionId);
	}

	/**
	 * 构造方法之二
	 */
	public RefinanceLoanTreatyQuery() {
		super(functionId);
	}

	/**
	 * 合约状态 可多选
	 *
	 * @param value String
	 */
	public void setEnAgreementStatus(String value) {
		// Several statuses go in as a single String that this method writes unchanged, so any
		// combining of values must already be done by the caller.
		if (dataset != null) {
			dataset.selectField("en_agreement_status");
			if (dataset.getRowCount() == 0) {
				dataset.appendRecord();
			}
			// Note that the field written is en_agreement_status, while getAgreementStatus reads
			// the separate field agreement_status.
			dataset.setValue("en_agreement_status", (String) value);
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
			// The first setter on an empty dataset appends the record, and the later ones reuse
			// it.
			if (dataset.getRowCount() == 0) {
				dataset.appendRecord();
			}
			dataset.setValue("exchange_type", (String) value);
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
	 * 合约编号
	 *
	 * @return String
	 */
	public String getAgreementId() {
		if (dataset != null) {
			return dataset.getValue("agreement_id");
		} else {
			return "";
		}
	}

	/**
	 * 合约状态
	 *
	 * @return String
	 */
	public String getAgreementStatus() {
		if (dataset != null) {
			return dataset.getValue("agreement_status");
		} else {
			return "";
		}
	}

	/**
	 * 开始日
	 *
	 * @return String
	 */
	public String getBeginDate() {
		if (dataset != null) {
			return dataset.getValue("begin_date");
		} else {
			return "";
		}
	}

	/**
	 * 营业部
	 *
	 * @return String
	 */
	public String getBranchNo() {
		if (dataset != null) {
			return dataset.getValue("branch_no");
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
	 * 默认合约期限
	 *
	 * @return String
	 */
	public String getDefaultTerm() {
		if (dataset != null) {
			return dataset.getValue("default_term");
		} else {
			return "";
		}
	}

	/**
	 * 结束日期
	 *
	 * @return String
	 */
	public String getEndDate() {
		if (dataset != null) {
			return dataset.getValue("end_date");
		} else {
			return "";
		}
	}

	/**
	 * 合约期限
	 *
	 * @return String
	 */
	public String getEnRefTerm() {
		// Reads en_ref_term, which sits beside default_term as a separate field.
		if (dataset != null) {
			return dataset.getValue("en_ref_term");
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
	 * 资金账户
	 *
	 * @return String
	 */
	@Override
	public String getFundAccount() {
		// The override makes the fund account come from the dataset field fund_account.
		if (dataset != null) {
			return dataset.getValue("fund_account");
		} else {
			return "";
		}
	}

	/**
	 * 交易日期
	 *
	 * @return String
	 */
	public String getInitDate() {
		if (dataset != null) {
			return dataset.getValue("init_date");
		} else {
			return "";
		}
	}

	/**
	 * 维持担保品比例
	 *
	 * @return String
	 */
	public String getMinRatio() {
		if (dataset != null) {
			return dataset.getValue("min_ratio");
		} else {
			return "";
		}
	}

	/**
	 * 融资融券币种
	 *
	 * @return String
	 */
	public String getMoneyType() {
		if (dataset != null) {
			return dataset.getValue("money_type");
		} else {
			return "";
		}
	}

	/**
	 * 备注
	 *
	 * @return String
	 */
	public String getRemark() {
		if (dataset != null) {
			return dataset.getValue("remark");
		} else {
			return "";
		}
	}

	/**
	 * 保留标志
	 *
	 * @return String
	 */
	public String getReserveFlag() {
		if (dataset != null) {
			return dataset.getValue("reserve_flag");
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
		if (dataset != null) {
			return dataset.getValue("stock_name");
		} else {
			return "";
		}
	}

	/**
	 * 借款上限
	 *
	 * @return String
	 */
	public String getUpperLendAmount() {
		// Reads upper_lend_amount as a String, and callers parse it themselves if they need a
		// number.
		if (dataset != null) {
			return dataset.getValue("upper_lend_amount");
		} else {
			return "";
		}
	}

	/**
	 * 已使用数量
	 *
	 * @return String
	 */
	public String getUsedAmount() {
		// Reads used_amount, and returns an empty string rather than null when the dataset is
		// null.
		if (dataset != null) {
			return dataset.getValue("used_amount");
		} else {
			return "";
		}
	}
}
