package com.wellebex.armo.sdk.common.busi.margin;

/**
 * 融资融券融券担保品信息查询
 * 
 */
public class MarginSloSecuAssureInfoQuery extends MarginTradePacket {
	/** 功能号 */
	public static final int FUNCTION_ID = 716;

	/**
	 * The function number is applied after the buffer has been parsed.
	 */
	public MarginSloSecuAssureInfoQuery(byte[] buffer) {
		super(buffer);
		setFunctionId(FUNCTION_ID);
	}

	/**
	 * Outgoing queries start with only the function number.
	 */
	public MarginSloSecuAssureInfoQuery() {
		super(FUNCTION_ID);
	}

	/**
	 * 方法 : 设置查询方式<br>
	 */
	public void setQueryMode(String value) {
		// With no dataset the call does nothing. The first setter to run creates the single
		// request row.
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
	 * 方法 : 设置交易市场 字段类型： exchange_type 字段描述 ： 交易市场 字段取值说明：
	 */
    @Override
	public void setExchangeType(String value) {
		// This override places the exchange type in this packet's dataset row, next to the other
		// query fields.
		if (dataset != null) {
			dataset.addColumn("exchange_type");
			if (dataset.getRowCount() == 0) {
				dataset.appendRow();
			}
			dataset.updateString("exchange_type", value);
		}
	}

	/**
	 * 方法 : 获取定位串 字段类型： position_str
	 */
	public String getPositionStr() {
		if (dataset != null) {
			return dataset.getString("position_str");
		} else {
			return "";
		}
	}

	/**
	 * 方法 : 设置定位串 字段类型： position_str
	 */
	public void setPositionStr(String value) {
		// The position string for paging is taken from getPositionStr of the previous reply.
		if (dataset != null) {
			dataset.addColumn("position_str");
			if (dataset.getRowCount() == 0) {
				dataset.appendRow();
			}
			dataset.updateString("position_str", value);
		}
	}

	/**
	 * 方法 : 获取证券代码 字段类型： stock_code 字段描述 ： 证券代码 字段取值说明：
	 */
	public String getStockCode() {
		if (dataset != null) {
			return dataset.getString("stock_code");
		} else {
			return "";
		}
	}

	/**
	 * 方法 : 设置证券代码 字段类型： stock_code 字段描述 ： 证券代码 字段取值说明：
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
	 * 方法 : 获取担保品折算率 字段类型： bail_ratio 字段描述 ： 担保品折算率 字段取值说明：
	 */
	public String getBailRatio() {
		if (dataset != null) {
			return dataset.getString("bail_ratio");
		} else {
			return "";
		}
	}

	/**
	 * 方法 : 获取担保品可用数量 字段类型： enable_amount 字段描述 ： 担保品可用数量 字段取值说明：
	 */
	public String getEnableAmount() {
		if (dataset != null) {
			return dataset.getString("enable_amount");
		} else {
			return "";
		}
	}

	/**
	 * 方法 : 获取融券进入日期 字段类型： end_date 字段描述 ： 融券进入日期 字段取值说明：
	 */
	public String getEndDate() {
		// In the reply, end_date holds the date the security entered short selling, not a query
		// end date.
		if (dataset != null) {
			return dataset.getString("end_date");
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
	 * 方法 : 获取融券折算率 字段类型： overflow_ratio 字段描述 ： 融券折算率 字段取值说明：
	 */
	public String getOverflowRatio() {
		if (dataset != null) {
			return dataset.getString("overflow_ratio");
		} else {
			return "";
		}
	}

	/**
	 * 方法 : 获取备注 字段类型： remark 字段描述 ： 备注 字段取值说明：
	 */
	public String getRemark() {
		if (dataset != null) {
			return dataset.getString("remark");
		} else {
			return "";
		}
	}

	/**
	 * 方法 : 获取总可融 字段类型： shortsell_all_balance 字段描述 ： 总可融 字段取值说明：
	 */
	public String getShortsellAllBalance() {
		if (dataset != null) {
			return dataset.getString("shortsell_all_balance");
		} else {
			return "";
		}
	}

	/**
	 * 方法 : 获取单一可融 字段类型： shortsell_one_balance 字段描述 ： 单一可融 字段取值说明：
	 */
	public String getShortsellOneBalance() {
		if (dataset != null) {
			return dataset.getString("shortsell_one_balance");
		} else {
			return "";
		}
	}

	/**
	 * 方法 : 获取融券状态 字段类型： shortsell_status 字段描述 ： 融券状态 字段取值说明：
	 */
	public String getShortsellStatus() {
		if (dataset != null) {
			return dataset.getString("shortsell_status");
		} else {
			return "";
		}
	}

	/**
	 * 方法 : 获取融券浮动保证金率 字段类型： slo_float_ratio 字段描述 ： 融券浮动保证金率 字段取值说明：
	 */
	public String getSloFloatRatio() {
		if (dataset != null) {
			return dataset.getString("slo_float_ratio");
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
	 * 方法 : 获取T日市值范围 字段类型： today_enable 字段描述 ： T日市值范围 字段取值说明：
	 */
	public String getTodayEnable() {
		if (dataset != null) {
			return dataset.getString("today_enable");
		} else {
			return "";
		}
	}

}
