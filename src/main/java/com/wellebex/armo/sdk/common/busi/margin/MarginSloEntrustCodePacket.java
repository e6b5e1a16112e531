package com.wellebex.armo.sdk.common.busi.margin;

/**
 * 融券委托代码查询
 * 
 */
public class MarginSloEntrustCodePacket extends MarginTradePacket {
	/** 功能号 */
	public static final int FUNCTION_ID = 701;

	/**
	 * A packet built from received bytes gets this class's function number after parsing, whatever
	 * the base class set.
	 */
	public MarginSloEntrustCodePacket(byte[] buffer) {
		super(buffer);
		setFunctionId(FUNCTION_ID);
	}

	/**
	 * Outgoing packets begin with only the function number, and each setter adds its own column.
	 */
	public MarginSloEntrustCodePacket() {
		super(FUNCTION_ID);
	}

	/**
	 * 方法 : 设置负债来源<br>
	 */
	public void setDebitSource(String value) {
		// Setters do nothing when there is no dataset. The first setter on an empty dataset
		// appends the single row that all later setters write into.
		if (dataset != null) {
			dataset.addColumn("debit_source");
			if (dataset.getRowCount() == 0) {
				dataset.appendRow();
			}
			dataset.updateString("debit_source", value);
		}
	}

	/**
	 * 方法 : 设置委托属性<br>
	 */
	public void setEntrustProp(String value) {
		if (dataset != null) {
			dataset.addColumn("entrust_prop");
			if (dataset.getRowCount() == 0) {
				dataset.appendRow();
			}
			dataset.updateString("entrust_prop", value);
		}
	}

	/**
	 * 方法 : 设置交易市场<br>
	 */
    @Override
	public void setExchangeType(String value) {
		// This override writes to the same dataset row as the other setters in this class.
		if (dataset != null) {
			dataset.addColumn("exchange_type");
			if (dataset.getRowCount() == 0) {
				dataset.appendRow();
			}
			dataset.updateString("exchange_type", value);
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
	 * 方法 : 获取营业部代码 字段类型： branch_no 字段描述 ： 营业部代码 字段取值说明：
	 */
	public String getBranchNo() {
		// Every getter returns "" when there is no dataset, the same result as a blank field.
		if (dataset != null) {
			return dataset.getString("branch_no");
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
	 * 方法 : 获取跌停金额 字段类型： down_price 字段描述 ： 跌停金额 字段取值说明：
	 */
	public String getDownPrice() {
		if (dataset != null) {
			return dataset.getString("down_price");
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
	 * 方法 : 获取可买金额 字段类型： enable_balance 字段描述 ： 可买金额 字段取值说明：
	 */
	public String getEnableBalance() {
		if (dataset != null) {
			return dataset.getString("enable_balance");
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
	 * 方法 : 获取回报余额 字段类型： fetch_balance 字段描述 ： 回报余额 字段取值说明：
	 */
	public String getFetchBalance() {
		if (dataset != null) {
			return dataset.getString("fetch_balance");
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
	 * 方法 : 获取手入标志 字段类型： hand_flag 字段描述 ： 手入标志 字段取值说明：
	 */
	public String getHandFlag() {
		if (dataset != null) {
			return dataset.getString("hand_flag");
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
	 * 方法 : 获取异常描述 字段类型： notice_info 字段描述 ： 异常描述 字段取值说明：
	 */
	public String getNoticeInfo() {
		if (dataset != null) {
			return dataset.getString("notice_info");
		} else {
			return "";
		}
	}

	/**
	 * 方法 : 获取异常码 字段类型： notice_no 字段描述 ： 异常码 字段取值说明：
	 */
	public String getNoticeNo() {
		if (dataset != null) {
			return dataset.getString("notice_no");
		} else {
			return "";
		}
	}

	/**
	 * 方法 : 获取可融资金 字段类型： shortsell_debit 字段描述 ： 可融资金 字段取值说明：
	 */
	public String getShortsellDebit() {
		// shortsell_debit and shortsell_debit_amount are two different columns, and each getter
		// reads only its own.
		if (dataset != null) {
			return dataset.getString("shortsell_debit");
		} else {
			return "";
		}
	}

	/**
	 * 方法 : 获取下单可融券数量 字段类型： shortsell_debit_amount 字段描述 ： 下单可融券数量 字段取值说明：
	 */
	public String getShortsellDebitAmount() {
		if (dataset != null) {
			return dataset.getString("shortsell_debit_amount");
		} else {
			return "";
		}
	}

	/**
	 * 方法 : 获取融券可买回金额 字段类型： shortsell_enbuyback_balance 字段描述 ： 融券可买回金额 字段取值说明：
	 */
	public String getShortsellEnbuybackBalance() {
		if (dataset != null) {
			return dataset.getString("shortsell_enbuyback_balance");
		} else {
			return "";
		}
	}

	/**
	 * 方法 : 获取可融资金额度 字段类型： shortsell_max_quota 字段描述 ： 可融资金额度 字段取值说明：
	 */
	public String getShortsellMaxQuota() {
		if (dataset != null) {
			return dataset.getString("shortsell_max_quota");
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
	 * 方法 : 获取信用头寸 字段类型： stock_interest 字段描述 ： 信用头寸 字段取值说明：
	 */
	public String getStockInterest() {
		if (dataset != null) {
			return dataset.getString("stock_interest");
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
	 * 方法 : 获取证劵类别 字段类型： stock_type 字段描述 ： 证劵类别 字段取值说明：
	 */
	public String getStockType() {
		if (dataset != null) {
			return dataset.getString("stock_type");
		} else {
			return "";
		}
	}

	/**
	 * 方法 : 获取持仓数量 字段类型： transmit_amount 字段描述 ： 持仓数量 字段取值说明：
	 */
	public String getTransmitAmount() {
		if (dataset != null) {
			return dataset.getString("transmit_amount");
		} else {
			return "";
		}
	}

	/**
	 * 方法 : 获取涨停金额 字段类型： up_price 字段描述 ： 涨停金额 字段取值说明：
	 */
	public String getUpPrice() {
		if (dataset != null) {
			return dataset.getString("up_price");
		} else {
			return "";
		}
	}

}
