/*
 * Builds a request and reads back the results for function 9092, on top of TradePacket. The caller
 * fills query filters through the setters: a begin and end date, an entrust number, the exchange,
 * the account, the stock, business and term codes, and paging values. Result columns are read
 * through the getters. Every setter and getter goes through the inherited dataset field, so with a
 * null dataset a setter does nothing and a getter returns an empty string. The first setter called
 * while the dataset has no rows appends a record, and later setters append nothing. No setter
 * needs another to have run first.
 */
package com.wellebex.armo.sdk.common.busi.trade.refinance_loan;

import com.wellebex.armo.sdk.common.busi.trade.TradePacket;

public class RefinanceLoanHisEntrustQuery extends TradePacket {
	/**
	 * Both constructors use this id: the no-argument one passes it to the superclass and the
	 * byte-array one sets it after parsing. Being public and static, other code can read it
	 * without building a packet.
	 */
	public static final int	functionId	= 9092;

	/**
	 * 构造方法之一
	 *
	 * @param pakData 包数据
	 */
	public RefinanceLoanHisEntrustQuery(byte[] pakData) {
		super(pakData);
		// This runs after super(pakData), so any function id the superclass stored while reading
		// the bytes is replaced by this class's own id.
		setFunctionId(functionId);
	}

	/**
	 * 构造方法之二
	 */
	public RefinanceLoanHisEntrustQuery() {
		// Only the id is handed up here, and request fields are added later through the setters.
		super(functionId);
	}

	/**
	 * 开始日期
	 *
	 * @param value String
	 */
	public void setBeginDate(String value) {
		// Without a dataset the value is dropped silently; the method returns without writing and
		// without raising anything.
		if (dataset != null) {
			// Each setter selects its own field name before writing, which is why the setters can
			// be called in any order.
			dataset.selectField("begin_date");
			// A record is appended only when the dataset is empty. For example, setBeginDate on an
			// empty dataset appends one record, then setEndDate sees a row count of 1, appends
			// nothing and writes into the dataset.
			if (dataset.getRowCount() == 0) {
				dataset.appendRecord();
			}
			dataset.setValue("begin_date", (String) value);
		}
	}

	/**
	 * 截止日期
	 *
	 * @param value String
	 */
	public void setEndDate(String value) {
		if (dataset != null) {
			dataset.selectField("end_date");
			if (dataset.getRowCount() == 0) {
				dataset.appendRecord();
			}
			// The null guard and the single-append rule are the same as in setBeginDate, so
			// setting both dates appends at most one record.
			dataset.setValue("end_date", (String) value);
		}
	}

	/**
	 * 委托编号
	 *
	 * @param value String
	 */
	public void setEntrustNo(String value) {
		if (dataset != null) {
			dataset.selectField("entrust_no");
			if (dataset.getRowCount() == 0) {
				dataset.appendRecord();
			}
			// Writes the same entrust_no field name that getEntrustNo reads.
			dataset.setValue("entrust_no", (String) value);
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
			// The inherited setter is overridden so the exchange code lands in the dataset field
			// exchange_type, under the same null guard and append rule as the other setters.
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
			// Writes the same position_str field name that getPositionStr reads.
			dataset.setValue("position_str", (String) value);
		}
	}

	/**
	 * 融资融券业务代码
	 *
	 * @param value String
	 */
	public void setRefbusiCode(String value) {
		if (dataset != null) {
			dataset.selectField("refbusi_code");
			if (dataset.getRowCount() == 0) {
				dataset.appendRecord();
			}
			dataset.setValue("refbusi_code", (String) value);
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
			// The count is passed on as text, and this method checks neither format nor range
			// before handing it to setValue.
			dataset.setValue("request_num", (String) value);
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
			// The stock code shares the record with the other filters and uses the field name
			// stock_code, which getStockCode also reads.
			dataset.setValue("stock_code", (String) value);
		}
	}

	/**
	 * Reads agreement_id, and falls back to an empty string rather than null when there is no
	 * dataset, as every getter in this class does.
	 */
	public String getAgreementId() {
		if (dataset != null) {
			return dataset.getValue("agreement_id");
		} else {
			return "";
		}
	}

	/**
	 * 获得<0>营业部代码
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
	 * Reads business_balance as a String, and callers convert it themselves if they need a number.
	 */
	public String getBusinessBalance() {
		if (dataset != null) {
			return dataset.getValue("business_balance");
		} else {
			return "";
		}
	}

	public String getBusinessRefRate() {
		if (dataset != null) {
			return dataset.getValue("business_ref_rate");
		} else {
			return "";
		}
	}

	/**
	 * 专用通道编码
	 *
	 * @return String
	 */
	public String getCbpconferId() {
		if (dataset != null) {
			return dataset.getValue("cbpconfer_id");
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
		// The inherited getter is overridden so the value comes from the dataset field client_id.
		if (dataset != null) {
			return dataset.getValue("client_id");
		} else {
			return "";
		}
	}

	/**
	 * 发生日期
	 *
	 * @return String
	 */
	public String getCurrDate() {
		if (dataset != null) {
			return dataset.getValue("curr_date");
		} else {
			return "";
		}
	}

	/**
	 * 发生时间
	 *
	 * @return String
	 */
	public String getCurrTime() {
		if (dataset != null) {
			return dataset.getValue("curr_time");
		} else {
			return "";
		}
	}

	/**
	 * 融资融券合约期限
	 *
	 * @return String
	 */
	public String getEnRefTerm() {
		// Reads en_ref_term, which is a different field name from the ref_term that setRefTerm
		// writes and getRefTerm reads.
		if (dataset != null) {
			return dataset.getValue("en_ref_term");
		} else {
			return "";
		}
	}

	public String getEntrustAmount() {
		if (dataset != null) {
			return dataset.getValue("entrust_amount");
		} else {
			return "";
		}
	}

	public String getEntrustBalance() {
		if (dataset != null) {
			return dataset.getValue("entrust_balance");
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
		if (dataset != null) {
			return dataset.getValue("entrust_no");
		} else {
			return "";
		}
	}

	public String getEntrustRefRate() {
		if (dataset != null) {
			return dataset.getValue("entrust_ref_rate");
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
	 * 获得<0>资金帐户
	 *
	 * @return String
	 */
	@Override
	public String getFundAccount() {
		// The inherited getter is overridden so the value comes from the dataset field
		// fund_account.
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
	 * 操作营业部
	 *
	 * @return String
	 */
	public String getOpBranchNo() {
		if (dataset != null) {
			return dataset.getValue("op_branch_no");
		} else {
			return "";
		}
	}

	/**
	 * 委托方式
	 *
	 * @return String
	 */
	public String getOpEntrustWay() {
		if (dataset != null) {
			return dataset.getValue("op_entrust_way");
		} else {
			return "";
		}
	}

	/**
	 * 交易对手席位号
	 *
	 * @return String
	 */
	public String getOppoSeatno() {
		if (dataset != null) {
			return dataset.getValue("oppo_seatno");
		} else {
			return "";
		}
	}

	/**
	 * Reads oppo_stkaccount, and returns an empty string when there is no dataset.
	 */
	public String getOppoStkaccount() {
		if (dataset != null) {
			return dataset.getValue("oppo_stkaccount");
		} else {
			return "";
		}
	}

	/**
	 * 操作站点
	 *
	 * @return String
	 */
	public String getOpStation() {
		if (dataset != null) {
			return dataset.getValue("op_station");
		} else {
			return "";
		}
	}

	/**
	 * 原委托序号
	 *
	 * @return String
	 */
	public String getOrigEntrustNo() {
		if (dataset != null) {
			return dataset.getValue("orig_entrust_no");
		} else {
			return "";
		}
	}

	/**
	 * 原业务种类代码
	 *
	 * @return String
	 */
	public String getOrigRefbusiCode() {
		if (dataset != null) {
			return dataset.getValue("orig_refbusi_code");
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
	 * 提前结束日期
	 *
	 * @return String
	 */
	public String getPreendDate() {
		if (dataset != null) {
			return dataset.getValue("preend_date");
		} else {
			return "";
		}
	}

	/**
	 * 提前结束原因
	 *
	 * @return String
	 */
	public String getPreendReason() {
		if (dataset != null) {
			return dataset.getValue("preend_reason");
		} else {
			return "";
		}
	}

	/**
	 * 业务种类代码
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
	 * Reads refbusi_name, which sits beside the refbusi_code that getRefbusiCode reads and
	 * setRefbusiCode writes.
	 */
	public String getRefbusiName() {
		if (dataset != null) {
			return dataset.getValue("refbusi_name");
		} else {
			return "";
		}
	}

	/**
	 * 业务状态
	 *
	 * @return String
	 */
	public String getRefentrustStatus() {
		if (dataset != null) {
			return dataset.getValue("refentrust_status");
		} else {
			return "";
		}
	}

	/**
	 * 业务状态名称
	 *
	 * @return String
	 */
	public String getRefentrustStatusName() {
		if (dataset != null) {
			return dataset.getValue("refentrust_status_name");
		} else {
			return "";
		}
	}

	/**
	 * 业务期限
	 *
	 * @return String
	 */
	public String getRefTerm() {
		// Reads the same ref_term field name that setRefTerm writes.
		if (dataset != null) {
			return dataset.getValue("ref_term");
		} else {
			return "";
		}
	}

	/**
	 * Reads remark, and returns an empty string when there is no dataset.
	 */
	public String getRemark() {
		if (dataset != null) {
			return dataset.getValue("remark");
		} else {
			return "";
		}
	}

	/**
	 * 申请编号
	 *
	 * @return String
	 */
	public String getReportNo() {
		if (dataset != null) {
			return dataset.getValue("report_no");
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
	 * 席位号
	 *
	 * @return String
	 */
	public String getSeatNo() {
		if (dataset != null) {
			return dataset.getValue("seat_no");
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
	 * 证券类别
	 *
	 * @return String
	 */
	public String getStockType() {
		if (dataset != null) {
			return dataset.getValue("stock_type");
		} else {
			return "";
		}
	}

	/**
	 * 撤单数量
	 *
	 * @return String
	 */
	public String getWithdrawAmount() {
		// Like the other amounts here, this comes back as a String, and it is an empty string when
		// no dataset exists.
		if (dataset != null) {
			return dataset.getValue("withdraw_amount");
		} else {
			return "";
		}
	}
}
