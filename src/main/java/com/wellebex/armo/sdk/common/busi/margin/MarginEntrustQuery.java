/*
 * Builds the request packet with function id 401 for querying margin entrusts, and reads entrust
 * record fields back. Setters place query parameters and filters into the inherited dataset with
 * the add-column, append-row-if-empty, update steps, so all of them share one row. Getters read
 * columns through the same dataset field and return an empty string when it is null. Exchange
 * type, stock account, stock code, report number and position string each have a setter and a
 * getter that use the identical key.
 */
package com.wellebex.armo.sdk.common.busi.margin;

/**
 * Shares the dataset field and setFunctionId with the other MarginTradePacket subclasses. Only
 * setExchangeType and getFundAccount are marked as overrides.
 */
public class MarginEntrustQuery extends MarginTradePacket {
	/**
	 * Query function id, applied by both constructors below.
	 */
	public final static int FUNC_ID = 401;

	/**
	 * The superclass takes the buffer first; setFunctionId(FUNC_ID) runs afterwards, so the id
	 * applied last is 401.
	 */
	public MarginEntrustQuery(byte[] sendBuffer) {
		super(sendBuffer);
		setFunctionId(FUNC_ID);
	}

	public MarginEntrustQuery() {
		super(FUNC_ID);
	}

	/**
	 * Like every setter in this class, it stores the string without validation, and a null dataset
	 * makes it a no-op.
	 */
	public void setActionIn(String param) {
		if (dataset != null) {
			dataset.addColumn("action_in");
			if ((dataset.getRowCount()) == 0) {
				dataset.appendRow();
			}
			dataset.updateString("action_in", param);
		}
	}

	/**
	 * Writes locate_entrust_no. This is a separate column from entrust_no, which only getEntrustNo
	 * reads.
	 */
	public void setLocateEntrustNo(String param) {
		if (dataset != null) {
			dataset.addColumn("locate_entrust_no");
			if ((dataset.getRowCount()) == 0) {
				dataset.appendRow();
			}
			dataset.updateString("locate_entrust_no", param);
		}
	}

	/**
	 * <p>
	 * 查询方向
	 * </p>
	 */
	public void setQueryDirection(String param) {
		if (dataset != null) {
			dataset.addColumn("query_direction");
			if ((dataset.getRowCount()) == 0) {
				dataset.appendRow();
			}
			dataset.updateString("query_direction", param);
		}
	}

	/**
	 * <p>
	 * 查询模式
	 * </p>
	 */
	public void setQueryMode(String param) {
		if (dataset != null) {
			dataset.addColumn("query_mode");
			if ((dataset.getRowCount()) == 0) {
				dataset.appendRow();
			}
			dataset.updateString("query_mode", param);
		}
	}

	/**
	 * <p>
	 * 查询类别
	 * </p>
	 */
	public void setQueryType(String param) {
		if (dataset != null) {
			dataset.addColumn("query_type");
			if ((dataset.getRowCount()) == 0) {
				dataset.appendRow();
			}
			dataset.updateString("query_type", param);
		}
	}

	/**
	 * <p>
	 * 请求记录数
	 * </p>
	 */
	public void setRequestNum(String param) {
		// The record count is sent as a string and never parsed, so a non-numeric value passes
		// through unchanged.
		if (dataset != null) {
			dataset.addColumn("request_num");
			if ((dataset.getRowCount()) == 0) {
				dataset.appendRow();
			}
			dataset.updateString("request_num", param);
		}
	}

	/**
	 * The sort direction is written under its own column, separate from query_direction, and the
	 * two are set independently.
	 */
	public void setSortDirection(String param) {
		if (dataset != null) {
			dataset.addColumn("sort_direction");
			if ((dataset.getRowCount()) == 0) {
				dataset.appendRow();
			}
			dataset.updateString("sort_direction", param);
		}
	}

	/**
	 * <p>
	 * 市场代码
	 * </p>
	 */
	public String getExchangeType() {
		// Reads exchange_type, the same key that setExchangeType writes, and returns "" when the
		// dataset is null.
		String ret = "";
		if (dataset != null) {
			ret = dataset.getString("exchange_type");
		}
		return ret;
	}

	/**
	 * <p>
	 * 位置字符串
	 * </p>
	 */
	public String getPositionStr() {
		// Reads position_str, the key that setPositionStr also writes.
		String ret = "";
		if (dataset != null) {
			ret = dataset.getString("position_str");
		}
		return ret;
	}

	public String getReportNo() {
        // The conditional form gives the same result as the other getters: an empty string when
        // there is no dataset.
        return dataset != null ? dataset.getString("report_no") : "";
	}

	/**
	 * <p>
	 * 股东代码
	 * </p>
	 */
	public String getStockAccount() {
		String ret = "";
		if (dataset != null) {
			ret = dataset.getString("stock_account");
		}
		return ret;
	}

	/**
	 * Overrides the superclass setter using the snake_case key exchange_type.
	 */
	@Override
	public void setExchangeType(String param) {
		if (dataset != null) {
			dataset.addColumn("exchange_type");
			if ((dataset.getRowCount()) == 0) {
				dataset.appendRow();
			}
			dataset.updateString("exchange_type", param);
		}
	}

	/**
	 * Writes position_str. For example, on an empty dataset this call appends the row, and a
	 * following setRequestNum sees one row and appends none.
	 */
	public void setPositionStr(String param) {
		if (dataset != null) {
			dataset.addColumn("position_str");
			if ((dataset.getRowCount()) == 0) {
				dataset.appendRow();
			}
			dataset.updateString("position_str", param);
		}
	}

	/**
	 * Writes report_no, the key that getReportNo reads.
	 */
	public void setReportNo(String param) {
		if (dataset != null) {
			dataset.addColumn("report_no");
			if ((dataset.getRowCount()) == 0) {
				dataset.appendRow();
			}
			dataset.updateString("report_no", param);
		}
	}

	public void setStockAccount(String param) {
		if (dataset != null) {
			dataset.addColumn("stock_account");
			if ((dataset.getRowCount()) == 0) {
				dataset.appendRow();
			}
			dataset.updateString("stock_account", param);
		}
	}

	/**
	 * Reads stock_code, the column that setStockCode below writes.
	 */
	public String getStockCode() {
		String ret = "";
		if (dataset != null) {
			ret = dataset.getString("stock_code");
		}
		return ret;
	}

	/**
	 * <p>
	 * 股票代码
	 * </p>
	 */
	public void setStockCode(String param) {
		if (dataset != null) {
			dataset.addColumn("stock_code");
			if ((dataset.getRowCount()) == 0) {
				dataset.appendRow();
			}
			dataset.updateString("stock_code", param);
		}
	}

	/**
	 * <p>
	 * 批号
	 * </p>
	 */
	public String getBatchNo() {
		String ret = "";
		if (dataset != null) {
			ret = dataset.getString("batch_no");
		}
		return ret;
	}

	/**
	 * <p>
	 * 委托方向名称
	 * </p>
	 */
	public String getBsName() {
		String ret = "";
		if (dataset != null) {
			ret = dataset.getString("bs_name");
		}
		return ret;
	}

	/**
	 * <p>
	 * 成交数量
	 * </p>
	 */
	public String getBusinessAmount() {
		String ret = "";
		if (dataset != null) {
			ret = dataset.getString("business_amount");
		}
		return ret;
	}

	/**
	 * <p>
	 * 成交金额
	 * </p>
	 */
	public String getBusinessBalance() {
		String ret = "";
		if (dataset != null) {
			// Amounts and prices come back as strings exactly as the dataset gives them, so
			// convert them before any arithmetic.
			ret = dataset.getString("business_balance");
		}
		return ret;
	}

	/**
	 * <p>
	 * 成交均价
	 * </p>
	 */
	public String getBusinessPrice() {
		String ret = "";
		if (dataset != null) {
			ret = dataset.getString("business_price");
		}
		return ret;
	}

	/**
	 * <p>
	 * 成交状态
	 * </p>
	 */
	public String getBusinessStatus() {
		String ret = "";
		if (dataset != null) {
			ret = dataset.getString("business_status");
		}
		return ret;
	}

	/**
	 * <p>
	 * 委托撤消数量
	 * </p>
	 */
	public String getCancelAmount() {
		String ret = "";
		if (dataset != null) {
			ret = dataset.getString("cancel_amount");
		}
		return ret;
	}

	/**
	 * <p>
	 * 撤消说明
	 * </p>
	 */
	public String getCancelInfo() {
		String ret = "";
		if (dataset != null) {
			ret = dataset.getString("cancel_info");
		}
		return ret;
	}

	/**
	 * Reads the confer_no column as stored, with the empty-string fallback.
	 */
	public String getConferNo() {
		String ret = "";
		if (dataset != null) {
			ret = dataset.getString("confer_no");
		}
		return ret;
	}

	/**
	 * <p>
	 * 委托数量
	 * </p>
	 */
	public String getEntrustAmount() {
		String ret = "";
		if (dataset != null) {
			ret = dataset.getString("entrust_amount");
		}
		return ret;
	}

	/**
	 * <p>
	 * 委托金额
	 * </p>
	 */
	public String getEntrustBalance() {
		String ret = "";
		if (dataset != null) {
			ret = dataset.getString("entrust_balance");
		}
		return ret;
	}

	/**
	 * <p>
	 * 委托方向
	 * </p>
	 */
	public String getEntrustBs() {
		String ret = "";
		if (dataset != null) {
			ret = dataset.getString("entrust_bs");
		}
		return ret;
	}

	/**
	 * <p>
	 * 委托日期
	 * </p>
	 */
	public String getEntrustDate() {
		String ret = "";
		if (dataset != null) {
			ret = dataset.getString("entrust_date");
		}
		return ret;
	}

	public String getEntrustName() {
		String ret = "";
		if (dataset != null) {
			ret = dataset.getString("entrust_name");
		}
		return ret;
	}

	/**
	 * <p>
	 * 委托编号
	 * </p>
	 */
	public String getEntrustNo() {
		String ret = "";
		if (dataset != null) {
			ret = dataset.getString("entrust_no");
		}
		return ret;
	}

	/**
	 * <p>
	 * 委托价格
	 * </p>
	 */
	public String getEntrustPrice() {
		String ret = "";
		if (dataset != null) {
			ret = dataset.getString("entrust_price");
		}
		return ret;
	}

	/**
	 * <p>
	 * 委托属性
	 * </p>
	 */
	public String getEntrustProp() {
		String ret = "";
		if (dataset != null) {
			ret = dataset.getString("entrust_prop");
		}
		return ret;
	}

	/**
	 * <p>
	 * 委托属性名称
	 * </p>
	 */
	public String getEntrustPropName() {
		String ret = "";
		if (dataset != null) {
			ret = dataset.getString("entrust_prop_name");
		}
		return ret;
	}

	/**
	 * <p>
	 * 委托状态
	 * </p>
	 */
	public String getEntrustStatus() {
		String ret = "";
		if (dataset != null) {
			ret = dataset.getString("entrust_status");
		}
		return ret;
	}

	/**
	 * <p>
	 * 委托时间
	 * </p>
	 */
	public String getEntrustTime() {
		String ret = "";
		if (dataset != null) {
			ret = dataset.getString("entrust_time");
		}
		return ret;
	}

	/**
	 * <p>
	 * 类别
	 * </p>
	 */
	public String getEntrustType() {
		String ret = "";
		if (dataset != null) {
			ret = dataset.getString("entrust_type");
		}
		return ret;
	}

	/**
	 * <p>
	 * 委托方式
	 * </p>
	 */
	public String getEntrustWay() {
		String ret = "";
		if (dataset != null) {
			ret = dataset.getString("entrust_way");
		}
		return ret;
	}

	/**
	 * <p>
	 * 委托方式名称
	 * </p>
	 */
	public String getEntrustWayName() {
		String ret = "";
		if (dataset != null) {
			ret = dataset.getString("entrust_way_name");
		}
		return ret;
	}

	/**
	 * <p>
	 * 市场代码名称
	 * </p>
	 */
	public String getExchangeTypeName() {
		String ret = "";
		if (dataset != null) {
			ret = dataset.getString("exchange_type_name");
		}
		return ret;
	}

	/**
	 * <p>
	 * 外部账户ID
	 * </p>
	 */
	public String getExteriorAcctId() {
		String ret = "";
		if (dataset != null) {
			// The key exteriorAcctId is camel case, unlike its snake_case neighbours, so rewriting
			// it in snake_case would read a different column.
			ret = dataset.getString("exteriorAcctId");
		}
		return ret;
	}

	/**
	 * <p>
	 * 冻结金额
	 * </p>
	 */
	public String getFrozenBalance() {
		String ret = "";
		if (dataset != null) {
			ret = dataset.getString("frozen_balance");
		}
		return ret;
	}

	/**
	 * <p>
	 * 资金帐号
	 * </p>
	 */
	@Override
	public String getFundAccount() {
		// Overrides the superclass getter and reads fund_account with the usual empty-string
		// fallback.
		String ret = "";
		if (dataset != null) {
			ret = dataset.getString("fund_account");
		}
		return ret;
	}

	/**
	 * <p>
	 * 操作日期
	 * </p>
	 */
	public String getInitDate() {
		String ret = "";
		if (dataset != null) {
			ret = dataset.getString("init_date");
		}
		return ret;
	}

	/**
	 * <p>
	 * 备注
	 * </p>
	 */
	public String getMemo() {
		String ret = "";
		if (dataset != null) {
			ret = dataset.getString("memo");
		}
		return ret;
	}

	/**
	 * <p>
	 * 币种
	 * </p>
	 */
	public String getMoneyType() {
		String ret = "";
		if (dataset != null) {
			ret = dataset.getString("money_type");
		}
		return ret;
	}

	/**
	 * <p>
	 * 单位描述
	 * </p>
	 */
	public String getOrderUnitDesc() {
		String ret = "";
		if (dataset != null) {
			// orderUnitDesc is another camel-case key and must keep that exact spelling.
			ret = dataset.getString("orderUnitDesc");
		}
		return ret;
	}

	/**
	 * <p>
	 * 交易单元
	 * </p>
	 */
	public String getPropSeatNo() {
		String ret = "";
		if (dataset != null) {
			ret = dataset.getString("prop_seat_no");
		}
		return ret;
	}

	/**
	 * <p>
	 * 申报数量
	 * </p>
	 */
	public String getReportAmount() {
		String ret = "";
		if (dataset != null) {
			ret = dataset.getString("report_amount");
		}
		return ret;
	}

	/**
	 * <p>
	 * 申报时间
	 * </p>
	 */
	public String getReportTime() {
		String ret = "";
		if (dataset != null) {
			ret = dataset.getString("report_time");
		}
		return ret;
	}

	/**
	 * Reads status_name, which is kept apart from the entrust_status column read by
	 * getEntrustStatus.
	 */
	public String getStatusName() {
		String ret = "";
		if (dataset != null) {
			ret = dataset.getString("status_name");
		}
		return ret;
	}

	/**
	 * <p>
	 * 股票名称
	 * </p>
	 */
	public String getStockName() {
		String ret = "";
		if (dataset != null) {
			ret = dataset.getString("stock_name");
		}
		return ret;
	}

	/**
	 * Like every getter here, it only reads the dataset and keeps no state of its own.
	 */
	public String getTypeName() {
		String ret = "";
		if (dataset != null) {
			ret = dataset.getString("type_name");
		}
		return ret;
	}
}
