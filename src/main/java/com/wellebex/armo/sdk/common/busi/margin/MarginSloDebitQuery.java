package com.wellebex.armo.sdk.common.busi.margin;

/**
 * 融券负债查询
 * 
 */
public class MarginSloDebitQuery extends MarginTradePacket {
	/** 功能号 */
	public static final int FUNCTION_ID = 722;

	/**
	 * Wrapping received bytes does not carry this packet's function number, so it is set again
	 * after the base constructor has parsed the buffer.
	 */
	public MarginSloDebitQuery(byte[] buffer) {
		// The base class parses the buffer first, so setFunctionId must run after super returns
		// and not before it.
		super(buffer);
		setFunctionId(FUNCTION_ID);
	}

	/**
	 * An outgoing request starts from the function number alone, and fields are added one setter
	 * at a time.
	 */
	public MarginSloDebitQuery() {
		super(FUNCTION_ID);
	}

	/**
	 * 方法 : 设置查询截止结束日期<br>
	 */
	public void setEndDate(String value) {
		// With no dataset every setter does nothing, so a request built on a packet without one
		// goes out without this field and without any error.
		if (dataset != null) {
			// The column is added before a row exists, so a field is never written to a column the
			// dataset lacks; repeated calls re-add the same name.
			dataset.addColumn("end_date");
			// Only the first setter on an empty dataset creates a row. Later setters write into
			// that same row, so all request fields share one record and a repeated call replaces
			// the earlier value.
			if (dataset.getRowCount() == 0) {
				dataset.appendRow();
			}
			dataset.updateString("end_date", value);
		}
	}

	/**
	 * 方法 : 设置查询类型<br>
	 */
	public void setQueryType(String value) {
		// Like every setter here, the value is stored as text unchanged; a null value is handed
		// straight to updateString.
		if (dataset != null) {
			dataset.addColumn("query_type");
			if (dataset.getRowCount() == 0) {
				dataset.appendRow();
			}
			dataset.updateString("query_type", value);
		}
	}

	/**
	 * 方法 : 设置每次查询请求的记录数<br>
	 */
	public void setRequestNum(String value) {
		// The record count is kept as a string. Parsing and range checks are left to the receiving
		// side.
		if (dataset != null) {
			dataset.addColumn("request_num");
			if (dataset.getRowCount() == 0) {
				dataset.appendRow();
			}
			dataset.updateString("request_num", value);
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
		// A start date and an end date are written as separate columns, and no order between them
		// is checked here.
		if (dataset != null) {
			dataset.addColumn("start_date");
			if (dataset.getRowCount() == 0) {
				dataset.appendRow();
			}
			dataset.updateString("start_date", value);
		}
	}

	/**
	 * 方法 : 获取交易市场 字段类型： exchange_type 字段描述 ： 交易市场 字段取值说明：
	 */
	public String getExchangeType() {
		// Getters return an empty string when there is no dataset. A caller therefore cannot tell
		// a missing dataset from a blank field, and should not treat "" as a value the server
		// sent.
		if (dataset != null) {
			return dataset.getString("exchange_type");
		} else {
			return "";
		}
	}

	/**
	 * 方法 : 设置交易市场 字段类型： exchange_type 字段描述 ： 交易市场 字段取值说明：
	 */
    @Override
	public void setExchangeType(String value) {
		// This overrides the base setter so the exchange type goes into this packet's dataset row,
		// using the same add-column, ensure-row, update steps as the other setters.
		if (dataset != null) {
			dataset.addColumn("exchange_type");
			if (dataset.getRowCount() == 0) {
				dataset.appendRow();
			}
			dataset.updateString("exchange_type", value);
		}
	}

	/**
	 * 方法 : 获取定位串 字段类型： position_str 字段描述 ： 定位串 字段取值说明：
	 */
	public String getPositionStr() {
		// The position string read from a reply can be passed back through setPositionStr to ask
		// for the next page.
		if (dataset != null) {
			return dataset.getString("position_str");
		} else {
			return "";
		}
	}

	/**
	 * 方法 : 设置定位串 字段类型： position_str 字段描述 ： 定位串 字段取值说明：
	 */
	public void setPositionStr(String value) {
		if (dataset != null) {
			dataset.addColumn("position_str");
			if (dataset.getRowCount() == 0) {
				dataset.appendRow();
			}
			dataset.updateString("position_str", value);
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
	 * 方法 : 设置股东代码 字段类型： stock_account 字段描述 ： 股东代码 字段取值说明：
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
	 * 方法 : 设置股票代码 字段类型： stock_code 字段描述 ： 股票代码 字段取值说明：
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
	 * 方法 : 获取客户代码 字段类型： client_id 字段描述 ： 客户代码 字段取值说明：
	 */
	@Override
	public String getClientId() {
		// This override reads client_id from the dataset, so when the dataset is absent it returns
		// "" and never falls back to any value held by the base class.
		if (dataset != null) {
			return dataset.getString("client_id");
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
	 * 方法 : 获取持仓成本 字段类型： cost_price 字段描述 ： 持仓成本 字段取值说明：
	 */
	public String getCostPrice() {
		if (dataset != null) {
			return dataset.getString("cost_price");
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
	 * 方法 : 获取当前负债数量 字段类型： current_amount 字段描述 ： 当前负债数量 字段取值说明：
	 */
	public String getCurrentAmount() {
		// current_amount and debit_current_amount are separate columns even though their
		// descriptions match, and one is not derived from the other.
		if (dataset != null) {
			return dataset.getString("current_amount");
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
	 * 方法 : 获取初始负债数量 字段类型： debit_begin_amount 字段描述 ： 初始负债数量 字段取值说明：
	 */
	public String getDebitBeginAmount() {
		if (dataset != null) {
			return dataset.getString("debit_begin_amount");
		} else {
			return "";
		}
	}

	/**
	 * 方法 : 获取初始负债金额 字段类型： debit_begin_balance 字段描述 ： 初始负债金额 字段取值说明：
	 */
	public String getDebitBeginBalance() {
		if (dataset != null) {
			return dataset.getString("debit_begin_balance");
		} else {
			return "";
		}
	}

	/**
	 * 方法 : 获取融券买回数量 字段类型： debit_buy_amount_return 字段描述 ： 融券买回数量 字段取值说明：
	 */
	public String getDebitBuyAmountReturn() {
		if (dataset != null) {
			return dataset.getString("debit_buy_amount_return");
		} else {
			return "";
		}
	}

	/**
	 * 方法 : 获取融券买回金额 字段类型： debit_buy_balance 字段描述 ： 融券买回金额 字段取值说明：
	 */
	public String getDebitBuyBalance() {
		if (dataset != null) {
			return dataset.getString("debit_buy_balance");
		} else {
			return "";
		}
	}

	/**
	 * 方法 : 获取当前负债数量 字段类型： debit_current_amount 字段描述 ： 当前负债数量 字段取值说明：
	 */
	public String getDebitCurrentAmount() {
		if (dataset != null) {
			return dataset.getString("debit_current_amount");
		} else {
			return "";
		}
	}

	/**
	 * 方法 : 获取当前负债金额 字段类型： debit_current_balance 字段描述 ： 当前负债金额 字段取值说明：
	 */
	public String getDebitCurrentBalance() {
		if (dataset != null) {
			return dataset.getString("debit_current_balance");
		} else {
			return "";
		}
	}

	/**
	 * 方法 : 获取委托回报买回 字段类型： debit_ent_buy_amount 字段描述 ： 委托回报买回 字段取值说明：
	 */
	public String getDebitEntBuyAmount() {
		if (dataset != null) {
			return dataset.getString("debit_ent_buy_amount");
		} else {
			return "";
		}
	}

	/**
	 * 方法 : 获取委托可买回金额 字段类型： debit_ent_buy_balance 字段描述 ： 委托可买回金额 字段取值说明：
	 */
	public String getDebitEntBuyBalance() {
		if (dataset != null) {
			return dataset.getString("debit_ent_buy_balance");
		} else {
			return "";
		}
	}

	/**
	 * 方法 : 获取委托回报数量 字段类型： debit_ent_current_amount 字段描述 ： 委托回报数量 字段取值说明：
	 */
	public String getDebitEntCurrentAmount() {
		if (dataset != null) {
			return dataset.getString("debit_ent_current_amount");
		} else {
			return "";
		}
	}

	/**
	 * 方法 : 获取委托回报当前金额 字段类型： debit_ent_current_balance 字段描述 ： 委托回报当前金额 字段取值说明：
	 */
	public String getDebitEntCurrentBalance() {
		if (dataset != null) {
			return dataset.getString("debit_ent_current_balance");
		} else {
			return "";
		}
	}

	/**
	 * 方法 : 获取委托可卖出数量 字段类型： debit_ent_sell_amount 字段描述 ： 委托可卖出数量 字段取值说明：
	 */
	public String getDebitEntSellAmount() {
		if (dataset != null) {
			return dataset.getString("debit_ent_sell_amount");
		} else {
			return "";
		}
	}

	/**
	 * 方法 : 获取委托可卖出金额 字段类型： debit_ent_sell_balance 字段描述 ： 委托可卖出金额 字段取值说明：
	 */
	public String getDebitEntSellBalance() {
		if (dataset != null) {
			return dataset.getString("debit_ent_sell_balance");
		} else {
			return "";
		}
	}

	/**
	 * 方法 : 获取负债利息 字段类型： debit_interest 字段描述 ： 负债利息 字段取值说明：
	 */
	public String getDebitInterest() {
		if (dataset != null) {
			return dataset.getString("debit_interest");
		} else {
			return "";
		}
	}

	/**
	 * 方法 : 获取后续负债数量 字段类型： debit_post_amount 字段描述 ： 后续负债数量 字段取值说明：
	 */
	public String getDebitPostAmount() {
		if (dataset != null) {
			return dataset.getString("debit_post_amount");
		} else {
			return "";
		}
	}

	/**
	 * 方法 : 获取后续负债金额 字段类型： debit_post_balance 字段描述 ： 后续负债金额 字段取值说明：
	 */
	public String getDebitPostBalance() {
		if (dataset != null) {
			return dataset.getString("debit_post_balance");
		} else {
			return "";
		}
	}

	/**
	 * 方法 : 获取负债利率 字段类型： debit_rate 字段描述 ： 负债利率 字段取值说明：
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
	 * 方法 : 获取偿还利息 字段类型： debit_return_interest 字段描述 ： 偿还利息 字段取值说明：
	 */
	public String getDebitReturnInterest() {
		if (dataset != null) {
			return dataset.getString("debit_return_interest");
		} else {
			return "";
		}
	}

	/**
	 * 方法 : 获取融券卖出数量 字段类型： debit_sell_amount 字段描述 ： 融券卖出数量 字段取值说明：
	 */
	public String getDebitSellAmount() {
		if (dataset != null) {
			return dataset.getString("debit_sell_amount");
		} else {
			return "";
		}
	}

	/**
	 * 方法 : 获取融券卖出金额 字段类型： debit_sell_balance 字段描述 ： 融券卖出金额 字段取值说明：
	 */
	public String getDebitSellBalance() {
		if (dataset != null) {
			return dataset.getString("debit_sell_balance");
		} else {
			return "";
		}
	}

	/**
	 * 方法 : 获取卖出可用数量 字段类型： enable_amount 字段描述 ： 卖出可用数量 字段取值说明：
	 */
	public String getEnableAmount() {
		if (dataset != null) {
			return dataset.getString("enable_amount");
		} else {
			return "";
		}
	}

	/**
	 * 方法 : 获取卖出可还数量 字段类型： enable_return_amount 字段描述 ： 卖出可还数量 字段取值说明：
	 */
	public String getEnableReturnAmount() {
		if (dataset != null) {
			return dataset.getString("enable_return_amount");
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
		// Error details are read from the row that getString points at. When a reply has several
		// rows, a caller reading one at a time gets the values of its current row.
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
	 * 方法 : 获取交易市场名称 字段类型： exchange_name 字段描述 ： 交易市场名称 字段取值说明：
	 */
	public String getExchangeName() {
		if (dataset != null) {
			return dataset.getString("exchange_name");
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
	 * 方法 : 获取增值余额 字段类型： income_balance 字段描述 ： 增值余额 字段取值说明：
	 */
	public String getIncomeBalance() {
		if (dataset != null) {
			return dataset.getString("income_balance");
		} else {
			return "";
		}
	}

	/**
	 * 方法 : 获取盈亏比例 字段类型： income_rate 字段描述 ： 盈亏比例 字段取值说明：
	 */
	public String getIncomeRate() {
		if (dataset != null) {
			return dataset.getString("income_rate");
		} else {
			return "";
		}
	}

	/**
	 * 方法 : 获取首次建仓日期 字段类型： init_date 字段描述 ： 首次建仓日期 字段取值说明：
	 */
	public String getInitDate() {
		if (dataset != null) {
			return dataset.getString("init_date");
		} else {
			return "";
		}
	}

	/**
	 * 方法 : 获取最新价格 字段类型： last_price 字段描述 ： 最新价格 字段取值说明：
	 */
	public String getLastPrice() {
		if (dataset != null) {
			return dataset.getString("last_price");
		} else {
			return "";
		}
	}

	/**
	 * 方法 : 获取证券市值 字段类型： market_value 字段描述 ： 证券市值 字段取值说明：
	 */
	public String getMarketValue() {
		if (dataset != null) {
			return dataset.getString("market_value");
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
	 * 方法 : 获取开仓日期 字段类型： open_date 字段描述 ： 开仓日期 字段取值说明：
	 */
	public String getOpenDate() {
		if (dataset != null) {
			return dataset.getString("open_date");
		} else {
			return "";
		}
	}

	/**
	 * 方法 : 获取担保资券回转数量 字段类型： payback_return_amount 字段描述 ： 担保资券回转数量 字段取值说明：
	 */
	public String getPaybackReturnAmount() {
		if (dataset != null) {
			return dataset.getString("payback_return_amount");
		} else {
			return "";
		}
	}

	/**
	 * 方法 : 获取实际交收数量 字段类型： real_compact_amount 字段描述 ： 实际交收数量 字段取值说明：
	 */
	public String getRealCompactAmount() {
		if (dataset != null) {
			return dataset.getString("real_compact_amount");
		} else {
			return "";
		}
	}

	/**
	 * 方法 : 获取实际交收价格 字段类型： real_compact_balance 字段描述 ： 实际交收价格 字段取值说明：
	 */
	public String getRealCompactBalance() {
		if (dataset != null) {
			return dataset.getString("real_compact_balance");
		} else {
			return "";
		}
	}

	/**
	 * 方法 : 获取实际交收费用 字段类型： real_compact_fare 字段描述 ： 实际交收费用 字段取值说明：
	 */
	public String getRealCompactFare() {
		if (dataset != null) {
			return dataset.getString("real_compact_fare");
		} else {
			return "";
		}
	}

	/**
	 * 方法 : 获取实际交收利息 字段类型： real_compact_interest 字段描述 ： 实际交收利息 字段取值说明：
	 */
	public String getRealCompactInterest() {
		if (dataset != null) {
			return dataset.getString("real_compact_interest");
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
	 * 方法 : 获取卖空收益 字段类型： shortsell_profit 字段描述 ： 卖空收益 字段取值说明：
	 */
	public String getShortsellProfit() {
		if (dataset != null) {
			return dataset.getString("shortsell_profit");
		} else {
			return "";
		}
	}

	/**
	 * 方法 : 获取证券名称 字段类型： stock_name 字段描述 ： 证券名称 字段取值说明：
	 */
	public String getStockName() {
		if (dataset != null) {
			return dataset.getString("stock_name");
		} else {
			return "";
		}
	}

	/**
	 * 方法 : 获取当日买入数量 字段类型： today_buy_amount 字段描述 ： 当日买入数量 字段取值说明：
	 */
	public String getTodayBuyAmount() {
		if (dataset != null) {
			return dataset.getString("today_buy_amount");
		} else {
			return "";
		}
	}

	/**
	 * 方法 : 获取当日买入价格 字段类型： today_buy_balance 字段描述 ： 当日买入价格 字段取值说明：
	 */
	public String getTodayBuyBalance() {
		if (dataset != null) {
			return dataset.getString("today_buy_balance");
		} else {
			return "";
		}
	}

	/**
	 * 方法 : 获取当日卖出数量 字段类型： today_sell_amount 字段描述 ： 当日卖出数量 字段取值说明：
	 */
	public String getTodaySellAmount() {
		if (dataset != null) {
			return dataset.getString("today_sell_amount");
		} else {
			return "";
		}
	}

	/**
	 * 方法 : 获取当日卖出价格 字段类型： today_sell_balance 字段描述 ： 当日卖出价格 字段取值说明：
	 */
	public String getTodaySellBalance() {
		if (dataset != null) {
			return dataset.getString("today_sell_balance");
		} else {
			return "";
		}
	}

	/**
	 * 方法 : 获取买券还券数量 字段类型： transfer_return_amount 字段描述 ： 买券还券数量 字段取值说明：
	 */
	public String getTransferReturnAmount() {
		if (dataset != null) {
			return dataset.getString("transfer_return_amount");
		} else {
			return "";
		}
	}

	/**
	 * 方法 : 获取融券占用担保资金 字段类型： used_bail_balance 字段描述 ： 融券占用担保资金 字段取值说明：
	 */
	public String getUsedBailBalance() {
		if (dataset != null) {
			return dataset.getString("used_bail_balance");
		} else {
			return "";
		}
	}

}
