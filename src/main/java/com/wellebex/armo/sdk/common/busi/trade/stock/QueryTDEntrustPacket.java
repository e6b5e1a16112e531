/*
 * Builds the request for function 401, a query of the current day's entrusts, and reads the
 * returned rows. The setters put request parameters into the inherited dataset with insertString.
 * The getters read result columns from that same dataset by key. Every accessor first checks that
 * dataset is not null. When it is null, getters return null and setters drop the value with no
 * error, so a packet without a dataset neither fails nor records anything.
 */
package com.wellebex.armo.sdk.common.busi.trade.stock;

import com.wellebex.armo.sdk.common.busi.trade.TradePacket;

/**
 * <p>
 * 说明:查询当日委托
 * </p>
 */
@Deprecated
public class QueryTDEntrustPacket extends TradePacket {
	/**
	 * 功能描述: 功能号
	 */
	public static final int TD_ENTRUST_FUNC_ID = 401;

	/**
	 * 功能描述: 构造方法
	 */
	public QueryTDEntrustPacket() {
		// The no-argument form sets system number 103 and function id TD_ENTRUST_FUNC_ID, so a
		// packet filled only through the setters carries function 401.
		super(103, TD_ENTRUST_FUNC_ID);
	}

	/**
	 * 功能描述: 构造方法
	 */
	public QueryTDEntrustPacket(int systemNo, int functionId) {
		// Both numbers go straight to the base class unchecked, so a packet built this way can
		// carry a function id other than 401.
		super(systemNo, functionId);
	}

	/**
	 * 功能描述: 构造方法
	 */
	public QueryTDEntrustPacket(byte[] bytes) {
		super(bytes);
		// Runs after the base constructor has handled the bytes, so any function id set there is
		// replaced by 401. Without this line the packet keeps whatever id the base left.
		this.setFunctionId(TD_ENTRUST_FUNC_ID);
	}

	//返回值属性方法
	/**
	 * 功能描述: 类型名称
	 */
	public String getTypeName() {
		if (dataset != null) {
			// Every getter below follows this shape: look up one column by its key and return the
			// string as stored, or null when there is no dataset.
			return (String) dataset.getString("type_name");
		}
		return null;
	}

	/**
	 * 功能描述: 委托类型
	 */
	public String getEntrustType() {
		if (dataset != null) {
			return (String) dataset.getString("entrust_type");
		}
		return null;
	}

	/**
	 * 功能描述: 股票名称
	 */
	public String getStockName() {
		if (dataset != null) {
			return (String) dataset.getString("stock_name");
		}
		return null;
	}

	/**
	 * 功能描述: 证券代码
	 */
	public String getStockCode() {
		if (dataset != null) {
			return (String) dataset.getString("stock_code");
		}
		return null;
	}

	/**
	 * 功能描述: 股东代码
	 */
	public String getStockAccount() {
		if (dataset != null) {
			return (String) dataset.getString("stock_account");
		}
		return null;
	}

	/**
	 * 功能描述: 状态名称
	 */
	public String getStatusName() {
		if (dataset != null) {
			return (String) dataset.getString("status_name");
		}
		return null;
	}

	/**
	 * 功能描述: 委托状态
	 */
	public String getEntrustStatus() {
		if (dataset != null) {
			return (String) dataset.getString("entrust_status");
		}
		return null;
	}

	/**
	 * 功能描述: 申报日期
	 */
	public String getReportDate() {
		if (dataset != null) {
			return (String) dataset.getString("report_date");
		}
		return null;
	}

	/**
	 * 功能描述: 申报时间
	 */
	public String getReportTime() {
		if (dataset != null) {
			return (String) dataset.getString("report_time");
		}
		return null;
	}

	/**
	 * 功能描述: 申报序号
	 */
	public String getReportNo() {
		if (dataset != null) {
			return (String) dataset.getString("report_no");
		}
		return null;
	}

	/**
	 * 功能描述: 备注
	 */
	public String getRemark() {
		if (dataset != null) {
			return (String) dataset.getString("remark");
		}
		return null;
	}

	/**
	 * 功能描述: 定位串
	 */
	public String getPositionStr() {
		if (dataset != null) {
			// Reads position_str, the same key that setPositionStr writes, so both directions use
			// one column name.
			return (String) dataset.getString("position_str");
		}
		return null;
	}

	/**
	 * 功能描述: 资金帐号
	 */
	@Override
	public String getFundAccount() {
		// Overrides the base getter so the fund account comes from the fund_account column of this
		// packet's dataset, and is null without one.
		if (dataset != null) {
			return (String) dataset.getString("fund_account");
		}
		return null;
	}

	/**
	 * 功能描述: 交易市场
	 */
	public String getExchangeType() {
		if (dataset != null) {
			return (String) dataset.getString("exchange_type");
		}
		return null;
	}

	/**
	 * 功能描述: 委托日期
	 */
	public String getEntrustDate() {
		if (dataset != null) {
			return (String) dataset.getString("entrust_date");
		}
		return null;
	}

	/**
	 * 功能描述: 委托时间
	 */
	public String getEntrustTime() {
		if (dataset != null) {
			return (String) dataset.getString("entrust_time");
		}
		return null;
	}

	/**
	 * 功能描述: 委托属性
	 */
	public String getEntrustProp() {
		if (dataset != null) {
			return (String) dataset.getString("entrust_prop");
		}
		return null;
	}

	/**
	 * 功能描述: 委托属性名称
	 */
	public String getEntrustPropName() {
		if (dataset != null) {
			return (String) dataset.getString("entrust_prop_name");
		}
		return null;
	}

	/**
	 * 功能描述: 委托价格
	 */
	public String getEntrustPrice() {
		if (dataset != null) {
			return (String) dataset.getString("entrust_price");
		}
		return null;
	}

	/**
	 * 功能描述: 委托编号
	 */
	public String getEntrustNo() {
		if (dataset != null) {
			return (String) dataset.getString("entrust_no");
		}
		return null;
	}

	/**
	 * 功能描述: 买卖方向
	 */
	public String getEntrustBs() {
		if (dataset != null) {
			return (String) dataset.getString("entrust_bs");
		}
		return null;
	}

	/**
	 * 功能描述: 买卖标志名称
	 */
	public String getBsName() {
		if (dataset != null) {
			return (String) dataset.getString("bs_name");
		}
		return null;
	}

	/**
	 * 功能描述: 委托数量
	 */
	public String getEntrustAmount() {
		// Quantities and prices come back as strings, not numbers, so any arithmetic needs the
		// caller to parse them and handle null.
		if (dataset != null) {
			return (String) dataset.getString("entrust_amount");
		}
		return null;
	}

	/**
	 * 功能描述: 撤单信息
	 */
	public String getCancelInfo() {
		if (dataset != null) {
			return (String) dataset.getString("cancel_info");
		}
		return null;
	}

	/**
	 * 功能描述: 成交状态
	 */
	public String getBusinessStatus() {
		if (dataset != null) {
			return (String) dataset.getString("business_status");
		}
		return null;
	}

	/**
	 * 功能描述: 成交价格
	 */
	public String getBusinessPrice() {
		if (dataset != null) {
			return (String) dataset.getString("business_price");
		}
		return null;
	}

	/**
	 * 功能描述: 成交金额
	 */
	public String getBusinessBalance() {
		if (dataset != null) {
			return (String) dataset.getString("business_balance");
		}
		return null;
	}

	/**
	 * 功能描述: 成交数量
	 */
	public String getBusinessAmount() {
		if (dataset != null) {
			return (String) dataset.getString("business_amount");
		}
		return null;
	}

	/**
	 * 功能描述: 批次号
	 */
	public String getBatchNo() {
		if (dataset != null) {
			return (String) dataset.getString("batch_no");
		}
		return null;
	}

	/**
	 * 功能描述: 可撤单数量
	 */
	public String getWithdrawalsAmount() {
		// Same key-lookup rule as above; the value is returned with no trimming or conversion.
		if (dataset != null) {
			return (String) dataset.getString("withdrawals_amount");
		}
		return null;
	}


	///设置参数属性方法
	/**
	 * 功能描述: 证券代码
	 */
	public void setStockCode(String value) {
		// Setters here write with insertString alone, with no explicit column or row step. With no
		// dataset the value is discarded without any signal to the caller.
		if (dataset != null) {
			dataset.insertString("stock_code", value);
		}
	}

	/**
	 * 功能描述: 股东代码
	 */
	public void setStockAccount(String value) {
		if (dataset != null) {
			dataset.insertString("stock_account", value);
		}
	}

	/**
	 * 功能描述: 请求行数
	 */
	public void setRequestNum(String value) {
		if (dataset != null) {
			// The row count limit is stored as a string like every other parameter; nothing checks
			// that it is numeric or positive.
			dataset.insertString("request_num", value);
		}
	}

	/**
	 * 功能描述: 定位串
	 */
	public void setPositionStr(String value) {
		if (dataset != null) {
			dataset.insertString("position_str", value);
		}
	}

	/**
	 * 功能描述: 定位委托序号
	 */
	public void setLocateEntrustNo(String value) {
		if (dataset != null) {
			dataset.insertString("locate_entrust_no", value);
		}
	}

	/**
	 * 功能描述: 交易市场
	 */
	public void setQueryExchangeType(String value) {
		if (dataset != null) {
			// Writes the exchange_type key, the same key getExchangeType reads, even though the
			// method name differs.
			dataset.insertString("exchange_type", value);
		}
	}

	/**
	 * 功能描述: 动作标志
	 */
	public void setActionIn(String value) {
		if (dataset != null) {
			// action_in is stored exactly as given; no value is validated here.
			dataset.insertString("action_in", value);
		}
	}
}
