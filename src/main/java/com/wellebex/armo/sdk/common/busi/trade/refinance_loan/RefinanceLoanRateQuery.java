/*
 * Builds a request for function 9003 and reads back rate results, on top of TradePacket. Setters
 * place the exchange, position, direction, term, type, page size and stock code into one record of
 * the inherited dataset. The first setter on an empty dataset appends that record, and later
 * setters reuse it. Getters read fields such as the rates and the postpone and preend flags, and
 * return an empty string when the dataset is null.
 */
package com.wellebex.armo.sdk.common.busi.trade.refinance_loan;

import com.wellebex.armo.sdk.common.busi.trade.TradePacket;

public class RefinanceLoanRateQuery extends TradePacket {
	/**
	 * The no-argument constructor passes this id to the superclass, and the byte-array constructor
	 * sets it after parsing.
	 */
	public static final int	functionId	= 9003;

	/**
	 * 构造方法之一
	 *
	 * @param pakData 包数据
	 */
	public RefinanceLoanRateQuery(byte[] pakData) {
		super(pakData);
		// Setting the id after super(pakData) makes this class's id the last one stored.
		setFunctionId(functionId);
	}

	/**
	 * 构造方法之二
	 */
	public RefinanceLoanRateQuery() {
		super(functionId);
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
			// A record is appended only while the dataset is empty, so calling setExchangeType and
			// then setStockCode appends one record, not two.
			if (dataset.getRowCount() == 0) {
				dataset.appendRecord();
			}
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
	 * 融资融券买卖方向
	 *
	 * @param value String
	 */
	public void setRefBs(String value) {
		if (dataset != null) {
			// Writes the same ref_bs field name that getRefBs reads.
			dataset.selectField("ref_bs");
			if (dataset.getRowCount() == 0) {
				dataset.appendRecord();
			}
			dataset.setValue("ref_bs", (String) value);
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
	 * 担保品类型
	 *
	 * @param value String
	 */
	public void setRefType(String value) {
		if (dataset != null) {
			dataset.selectField("ref_type");
			if (dataset.getRowCount() == 0) {
				dataset.appendRecord();
			}
			dataset.setValue("ref_type", (String) value);
		}
	}

	/**
	 * 每页请求记录数
	 *
	 * @param value String
	 */
	public void setRequestNum(String value) {
		if (dataset != null) {
			dataset.selectField("request_num");
			if (dataset.getRowCount() == 0) {
				dataset.appendRecord();
			}
			// The page size is written as text, and no numeric check happens here.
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
	 * 是否允许展期
	 *
	 * @return String
	 */
	public String getPostponeFlag() {
		if (dataset != null) {
			return dataset.getValue("postpone_flag");
		} else {
			return "";
		}
	}

	/**
	 * 是否允许提前结束
	 *
	 * @return String
	 */
	public String getPreendFlag() {
		if (dataset != null) {
			return dataset.getValue("preend_flag");
		} else {
			return "";
		}
	}

	/**
	 * Reads preterm_year_rate as a String, or an empty string without a dataset.
	 */
	public String getPretermYearRate() {
		if (dataset != null) {
			return dataset.getValue("preterm_year_rate");
		} else {
			return "";
		}
	}

	/**
	 * 融资融券基准利率
	 *
	 * @return String
	 */
	public String getRefbaseRate() {
		// Reads refbase_rate, a separate field from the ref_rate that getRefRate reads.
		if (dataset != null) {
			return dataset.getValue("refbase_rate");
		} else {
			return "";
		}
	}

	/**
	 * 融资融券买卖方向
	 *
	 * @return String
	 */
	public String getRefBs() {
		if (dataset != null) {
			return dataset.getValue("ref_bs");
		} else {
			return "";
		}
	}

	/**
	 * 融资融券利率
	 *
	 * @return String
	 */
	public String getRefRate() {
		if (dataset != null) {
			return dataset.getValue("ref_rate");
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
	 * 融资融券担保证券类型
	 *
	 * @return String
	 */
	public String getRefType() {
		if (dataset != null) {
			return dataset.getValue("ref_type");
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
	 * 是否允许补充担保品
	 *
	 * @return String
	 */
	public String getUnderlyFlag() {
		if (dataset != null) {
			return dataset.getValue("underly_flag");
		} else {
			return "";
		}
	}

	/**
	 * Reads year_rate, a separate field from preterm_year_rate, and both return an empty string
	 * when the dataset is null.
	 */
	public String getYearRate() {
		if (dataset != null) {
			return dataset.getValue("year_rate");
		} else {
			return "";
		}
	}
}
