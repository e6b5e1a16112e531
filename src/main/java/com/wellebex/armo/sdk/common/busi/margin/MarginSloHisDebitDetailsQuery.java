package com.wellebex.armo.sdk.common.busi.margin;

/**
 * 融券历史负债查询
 * 
 */
public class MarginSloHisDebitDetailsQuery extends MarginTradePacket {
	/** 功能号 */
	public static final int FUNCTION_ID = 751;

	/**
	 * The function number is set again after the base class parses the buffer, so the packet
	 * always reports this query's number.
	 */
	public MarginSloHisDebitDetailsQuery(byte[] buffer) {
		super(buffer);
		setFunctionId(FUNCTION_ID);
	}

	/**
	 * Outgoing requests start empty apart from the function number.
	 */
	public MarginSloHisDebitDetailsQuery() {
		super(FUNCTION_ID);
	}

	/**
	 * 方法 : 设置查询截止结束日期<br>
	 */
	public void setEndDate(String value) {
		// With no dataset the call is silently dropped. Otherwise a single shared row is created
		// the first time any setter runs.
		if (dataset != null) {
			dataset.addColumn("end_date");
			if (dataset.getRowCount() == 0) {
				dataset.appendRow();
			}
			dataset.updateString("end_date", value);
		}
	}

	/**
	 * 方法 : 设置交易市场<br>
	 */
    @Override
	public void setExchangeType(String value) {
		if (dataset != null) {
			dataset.addColumn("exchange_type");
			if (dataset.getRowCount() == 0) {
				dataset.appendRow();
			}
			dataset.updateString("exchange_type", value);
		}
	}

	/**
	 * 方法 : 设置定位串<br>
	 * 说明 : 分页定位串<br>
	 */
	public void setPositionStr(String value) {
		// The value comes from getPositionStr of an earlier reply and is used to continue a paged
		// query.
		if (dataset != null) {
			dataset.addColumn("position_str");
			if (dataset.getRowCount() == 0) {
				dataset.appendRow();
			}
			dataset.updateString("position_str", value);
		}
	}

	/**
	 * 方法 : 设置查询方式<br>
	 */
	public void setQueryMode(String value) {
		if (dataset != null) {
			dataset.addColumn("query_mode");
			if (dataset.getRowCount() == 0) {
				dataset.appendRow();
			}
			dataset.updateString("query_mode", value);
		}
	}

	/**
	 * 方法 : 设置每次查询请求的记录数<br>
	 */
	public void setRequestNum(String value) {
		if (dataset != null) {
			dataset.addColumn("request_num");
			if (dataset.getRowCount() == 0) {
				dataset.appendRow();
			}
			dataset.updateString("request_num", value);
		}
	}

	/**
	 * 方法 : 设置委托编号<br>
	 */
	public void setSerialNo(String value) {
		// This serial number is an input filter here, while getSerialNo below reads the same
		// column from the reply.
		if (dataset != null) {
			dataset.addColumn("serial_no");
			if (dataset.getRowCount() == 0) {
				dataset.appendRow();
			}
			dataset.updateString("serial_no", value);
		}
	}

	/**
	 * 方法 : 设置排序方向<br>
	 */
	public void setSortDirection(String value) {
		if (dataset != null) {
			dataset.addColumn("sort_direction");
			if (dataset.getRowCount() == 0) {
				dataset.appendRow();
			}
			dataset.updateString("sort_direction", value);
		}
	}

	/**
	 * 方法 : 设置查询起始日期<br>
	 */
	public void setStartDate(String value) {
		if (dataset != null) {
			dataset.addColumn("start_date");
			if (dataset.getRowCount() == 0) {
				dataset.appendRow();
			}
			dataset.updateString("start_date", value);
		}
	}

	/**
	 * 方法 : 设置股东代码<br>
	 * 说明 : 客户的股东代码<br>
	 */
	public void setStockAccount(String value) {
		if (dataset != null) {
			dataset.addColumn("stock_account");
			if (dataset.getRowCount() == 0) {
				dataset.appendRow();
			}
			dataset.updateString("stock_account", value);
		}
	}

	/**
	 * 方法 : 设置证券代码<br>
	 */
	public void setStockCode(String value) {
		if (dataset != null) {
			dataset.addColumn("stock_code");
			if (dataset.getRowCount() == 0) {
				dataset.appendRow();
			}
			dataset.updateString("stock_code", value);
		}
	}

	/**
	 * 方法 : 获取归还日期 字段类型： back_date 字段描述 ： 归还日期 字段取值说明：
	 */
	public String getBackDate() {
		// Getters return "" when there is no dataset, so an empty result does not prove the server
		// left the field blank.
		if (dataset != null) {
			return dataset.getString("back_date");
		} else {
			return "";
		}
	}

	/**
	 * 方法 : 获取成交数量 字段类型： business_amount 字段描述 ： 成交数量 字段取值说明：
	 */
	public String getBusinessAmount() {
		if (dataset != null) {
			return dataset.getString("business_amount");
		} else {
			return "";
		}
	}

	/**
	 * 方法 : 获取成交金额 字段类型： business_balance 字段描述 ： 成交金额 字段取值说明：
	 */
	public String getBusinessBalance() {
		if (dataset != null) {
			return dataset.getString("business_balance");
		} else {
			return "";
		}
	}

	/**
	 * 方法 : 获取分配费用 字段类型： business_fare 字段描述 ： 分配费用 字段取值说明：
	 */
	public String getBusinessFare() {
		if (dataset != null) {
			return dataset.getString("business_fare");
		} else {
			return "";
		}
	}

	/**
	 * 方法 : 获取成交均价 字段类型： business_price 字段描述 ： 成交均价 字段取值说明：
	 */
	public String getBusinessPrice() {
		if (dataset != null) {
			return dataset.getString("business_price");
		} else {
			return "";
		}
	}

	/**
	 * 方法 : 获取清算价格 字段类型： clear_balance 字段描述 ： 清算价格 字段取值说明：
	 */
	public String getClearBalance() {
		if (dataset != null) {
			return dataset.getString("clear_balance");
		} else {
			return "";
		}
	}

	/**
	 * 方法 : 获取清算日期 字段类型： clear_date 字段描述 ： 清算日期 字段取值说明：
	 */
	public String getClearDate() {
		if (dataset != null) {
			return dataset.getString("clear_date");
		} else {
			return "";
		}
	}

	/**
	 * 方法 : 获取负债来源 字段类型： compact_source 字段描述 ： 负债来源 字段取值说明：
	 */
	public String getCompactSource() {
		if (dataset != null) {
			return dataset.getString("compact_source");
		} else {
			return "";
		}
	}

	/**
	 * 方法 : 获取合约状态 字段类型： compact_status 字段描述 ： 合约状态 字段取值说明：
	 */
	public String getCompactStatus() {
		if (dataset != null) {
			return dataset.getString("compact_status");
		} else {
			return "";
		}
	}

	/**
	 * 方法 : 获取合约类型 字段类型： compact_type 字段描述 ： 合约类型 字段取值说明：
	 */
	public String getCompactType() {
		if (dataset != null) {
			return dataset.getString("compact_type");
		} else {
			return "";
		}
	}

	/**
	 * 方法 : 获取信用比例 字段类型： crdt_ratio 字段描述 ： 信用比例 字段取值说明：
	 */
	public String getCrdtRatio() {
		if (dataset != null) {
			return dataset.getString("crdt_ratio");
		} else {
			return "";
		}
	}

	/**
	 * 方法 : 获取清算标志 字段类型： date_clear 字段描述 ： 清算标志 字段取值说明：
	 */
	public String getDateClear() {
		if (dataset != null) {
			return dataset.getString("date_clear");
		} else {
			return "";
		}
	}

	/**
	 * 方法 : 获取融券负债数量 字段类型： debit_amount 字段描述 ： 融券负债数量 字段取值说明：
	 */
	public String getDebitAmount() {
		if (dataset != null) {
			return dataset.getString("debit_amount");
		} else {
			return "";
		}
	}

	/**
	 * 方法 : 获取融券负债金额 字段类型： debit_balance 字段描述 ： 融券负债金额 字段取值说明：
	 */
	public String getDebitBalance() {
		if (dataset != null) {
			return dataset.getString("debit_balance");
		} else {
			return "";
		}
	}

	/**
	 * 方法 : 获取偿还利息至今 字段类型： debit_interest 字段描述 ： 偿还利息至今 字段取值说明：
	 */
	public String getDebitInterest() {
		// In this query debit_interest is described as interest repaid to date, which differs from
		// the debit query's description of the same column.
		if (dataset != null) {
			return dataset.getString("debit_interest");
		} else {
			return "";
		}
	}

	/**
	 * 方法 : 获取利率 字段类型： debit_rate 字段描述 ： 利率 字段取值说明：
	 */
	public String getDebitRate() {
		if (dataset != null) {
			return dataset.getString("debit_rate");
		} else {
			return "";
		}
	}

	/**
	 * 方法 : 获取归还负债数量 字段类型： debit_return_amount 字段描述 ： 归还负债数量 字段取值说明：
	 */
	public String getDebitReturnAmount() {
		if (dataset != null) {
			return dataset.getString("debit_return_amount");
		} else {
			return "";
		}
	}

	/**
	 * 方法 : 获取归还负债金额 字段类型： debit_return_balance 字段描述 ： 归还负债金额 字段取值说明：
	 */
	public String getDebitReturnBalance() {
		if (dataset != null) {
			return dataset.getString("debit_return_balance");
		} else {
			return "";
		}
	}

	/**
	 * 方法 : 获取归还利息 字段类型： debit_return_interest 字段描述 ： 归还利息 字段取值说明：
	 */
	public String getDebitReturnInterest() {
		if (dataset != null) {
			return dataset.getString("debit_return_interest");
		} else {
			return "";
		}
	}

	/**
	 * 方法 : 获取委托数量 字段类型： entrust_amount 字段描述 ： 委托数量 字段取值说明：
	 */
	public String getEntrustAmount() {
		if (dataset != null) {
			return dataset.getString("entrust_amount");
		} else {
			return "";
		}
	}

	/**
	 * 方法 : 获取委托序号 字段类型： entrust_no 字段描述 ： 委托序号 字段取值说明：
	 */
	public String getEntrustNo() {
		if (dataset != null) {
			return dataset.getString("entrust_no");
		} else {
			return "";
		}
	}

	/**
	 * 方法 : 获取委托均价 字段类型： entrust_price 字段描述 ： 委托均价 字段取值说明：
	 */
	public String getEntrustPrice() {
		if (dataset != null) {
			return dataset.getString("entrust_price");
		} else {
			return "";
		}
	}

	/**
	 * 方法 : 获取错误信息 字段类型： error_info 字段描述 ： 错误信息 字段取值说明：
	 */
	@Override
	public String getErrorInfo() {
		if (dataset != null) {
			return dataset.getString("error_info");
		} else {
			return "";
		}
	}

	/**
	 * 方法 : 获取错误号 字段类型： error_no 字段描述 ： 错误号 字段取值说明：
	 */
	public String getErrorNo() {
		if (dataset != null) {
			return dataset.getString("error_no");
		} else {
			return "";
		}
	}

	/**
	 * 方法 : 获取交易市场 字段类型： exchange_type 字段描述 ： 交易市场 字段取值说明：
	 */
	public String getExchangeType() {
		if (dataset != null) {
			return dataset.getString("exchange_type");
		} else {
			return "";
		}
	}

	/**
	 * 方法 : 获取资金帐号 字段类型： fund_account 字段描述 ： 资金帐号 字段取值说明：
	 */
	@Override
	public String getFundAccount() {
		if (dataset != null) {
			return dataset.getString("fund_account");
		} else {
			return "";
		}
	}

	/**
	 * 方法 : 获取建仓日期 字段类型： init_date 字段描述 ： 建仓日期 字段取值说明：
	 */
	public String getInitDate() {
		if (dataset != null) {
			return dataset.getString("init_date");
		} else {
			return "";
		}
	}

	/**
	 * 方法 : 获取平仓日期 字段类型： last_date 字段描述 ： 平仓日期 字段取值说明：
	 */
	public String getLastDate() {
		if (dataset != null) {
			return dataset.getString("last_date");
		} else {
			return "";
		}
	}

	/**
	 * 方法 : 获取币种 字段类型： money_type 字段描述 ： 币种 字段取值说明：
	 */
	public String getMoneyType() {
		if (dataset != null) {
			return dataset.getString("money_type");
		} else {
			return "";
		}
	}

	/**
	 * 方法 : 获取定位串 字段类型： position_str 字段描述 ： 定位串 字段取值说明：
	 */
	public String getPositionStr() {
		if (dataset != null) {
			return dataset.getString("position_str");
		} else {
			return "";
		}
	}

	/**
	 * 方法 : 获取负债编号 字段类型： report_no 字段描述 ： 负债编号 字段取值说明：
	 */
	public String getReportNo() {
		if (dataset != null) {
			return dataset.getString("report_no");
		} else {
			return "";
		}
	}

	/**
	 * 方法 : 获取委托编号 字段类型： serial_no 字段描述 ： 委托编号 字段取值说明：
	 */
	public String getSerialNo() {
		if (dataset != null) {
			return dataset.getString("serial_no");
		} else {
			return "";
		}
	}

	/**
	 * 方法 : 获取股东代码 字段类型： stock_account 字段描述 ： 股东代码 字段取值说明：
	 */
	public String getStockAccount() {
		if (dataset != null) {
			return dataset.getString("stock_account");
		} else {
			return "";
		}
	}

	/**
	 * 方法 : 获取股票代码 字段类型： stock_code 字段描述 ： 股票代码 字段取值说明：
	 */
	public String getStockCode() {
		if (dataset != null) {
			return dataset.getString("stock_code");
		} else {
			return "";
		}
	}

	/**
	 * 方法 : 获取股票名称 字段类型： stock_name 字段描述 ： 股票名称 字段取值说明：
	 */
	public String getStockName() {
		if (dataset != null) {
			return dataset.getString("stock_name");
		} else {
			return "";
		}
	}

	/**
	 * 方法 : 获取负债担保金额 字段类型： used_bail_balance 字段描述 ： 负债担保金额 字段取值说明：
	 */
	public String getUsedBailBalance() {
		if (dataset != null) {
			return dataset.getString("used_bail_balance");
		} else {
			return "";
		}
	}

}
