/*
 * Models the historical block-trade entrust query with function id 411 as a TradePacket. Requests
 * are built with the no-argument constructor and filled by setters, including begin_date and
 * end_date. Replies are wrapped from bytes and read by getters. All methods share only the
 * inherited dataset. Setters write into the first row, creating it if needed, while getters read
 * named columns. If dataset is null, writes are ignored and reads give an empty string.
 */
package com.wellebex.armo.sdk.common.busi.trade.blocktrade;

import com.wellebex.armo.sdk.common.busi.trade.TradePacket;

public class BlockTradeHisEntrustQuery extends TradePacket {
	/**
	 * Mirrors the literal 411 that both constructors pass on; the constructors do not use this
	 * constant, so keep the values in step by hand.
	 */
	public static final int functionId = 411;


	/**
	 * super(buff) handles the received bytes first, and then setFunctionId assigns 411, so the id
	 * set here is the one left on the packet.
	 */
	public BlockTradeHisEntrustQuery(byte[] buff) {
		super(buff);
		super.setFunctionId(411);
	}
	
	/**
	 * Starts an empty request tagged with function id 411, ready for the set methods.
	 */
	public BlockTradeHisEntrustQuery() {
		super(411);
	}

	/**
	 * 作为请求包参数：起始日期
	 * @param data
	 */
	public void setBeginDate(String data) {
		// A null dataset makes this call a silent no-op; the date is neither stored nor reported
		// as lost.
		if (dataset != null) {
			// The column is added before the update, since updateString needs an existing column
			// to write to.
			dataset.addColumn("begin_date");
			// The row is appended only when none exists. For example, setBeginDate followed by
			// setEndDate gives a single row holding both dates, because the second call finds a
			// count of 1.
			if (dataset.getRowCount() == 0)
				dataset.appendRow();
			dataset.updateString("begin_date", data);
		}
	}

	/**
	 * 作为请求包参数：终止日期
	 * @param data
	 */
	public void setEndDate(String data) {
		if (dataset != null) {
			dataset.addColumn("end_date");
			if (dataset.getRowCount() == 0)
				dataset.appendRow();
			// The end date is stored exactly as passed. No check is made that it falls on or after
			// begin_date.
			dataset.updateString("end_date", data);
		}
	}
	
	/**
	 * 作为请求包参数：委托类别
	 * @param data
	 */
	public void setOrderType(String data) {
		if (dataset != null) {
			dataset.addColumn("order_type");
			if (dataset.getRowCount() == 0)
				dataset.appendRow();
			dataset.updateString("order_type", data);
		}
	}
	
	/**
	 * 获得：市场类别
	 * @return
	 */
	public String getExchangeType() {
		// Returns the empty string only when dataset is null; otherwise it returns getString's
		// result for exchange_type.
		if (dataset != null) {
			return dataset.getString("exchange_type");
		} else {
			return "";
		}
	}
	
	
	/**
	 * 作为请求包参数：市场类别
	 * @param data
	 */
	@Override
	public void setExchangeType(String data) {
		// Overrides the superclass setter using the same three steps as the other setters here:
		// add the column, append a row if the dataset is empty, and update.
		if (dataset != null) {
			dataset.addColumn("exchange_type");
			if (dataset.getRowCount() == 0)
				dataset.appendRow();
			dataset.updateString("exchange_type", data);
		}
	}
	
	/**
	 * 作为请求包参数：请求数量
	 * @param data
	 */
	public void setRequestNum(String data) {
		if (dataset != null) {
			dataset.addColumn("request_num");
			if (dataset.getRowCount() == 0)
				dataset.appendRow();
			// The request count is stored as text with no parsing or bounds check.
			dataset.updateString("request_num", data);
		}
	}
	
	/**
	 * 作为请求包参数：证券代码
	 * @param data
	 */
	public void setStockCode(String data) {
		if (dataset != null) {
			dataset.addColumn("stock_code");
			if (dataset.getRowCount() == 0)
				dataset.appendRow();
			dataset.updateString("stock_code", data);
		}
	}
	
	/**
	 * 作为请求包参数：证券帐号
	 * @param data
	 */
	public void setStockAccount(String data) {
		if (dataset != null) {
			dataset.addColumn("stock_account");
			if (dataset.getRowCount() == 0)
				dataset.appendRow();
			dataset.updateString("stock_account", data);
		}
	}
	
	/**
	 * 作为请求包参数：委托方向
	 * @param data
	 */
	public void setEntrustBs(String data) {
		if (dataset != null) {
			dataset.addColumn("entrust_bs");
			if (dataset.getRowCount() == 0)
				dataset.appendRow();
			dataset.updateString("entrust_bs", data);
		}
	}
	
	/**
	 * 作为请求包参数：委托号
	 * @param data
	 */
	public void setEntrustNo(String data) {
		if (dataset != null) {
			dataset.addColumn("entrust_no");
			if (dataset.getRowCount() == 0)
				dataset.appendRow();
			// Writes the same entrust_no column that getEntrustNo reads. On a dataset that already
			// has rows, the value goes into existing data rather than a new row.
			dataset.updateString("entrust_no", data);
		}
	}
	
	/**
	 * 作为请求包参数：定位串
	 * @param data
	 */
	public void setPositionStr(String data) {
		if (dataset != null) {
			dataset.addColumn("position_str");
			if (dataset.getRowCount() == 0)
				dataset.appendRow();
			// position_str is shared by name with getPositionStr, so a value read from a reply can
			// be written back under the same column.
			dataset.updateString("position_str", data);
		}
	}
	
	
	/**
	 * 获得：初始化日期
	 * @return
	 */
	public String getInitDate() {
		// Each getter repeats this null guard, so a packet that has no dataset returns empty
		// strings rather than throwing.
		if (dataset != null) {
			return dataset.getString("init_date");
		} else {
			return "";
		}
	}
	
	/**
	 * 获得：委托号
	 * @return
	 */
	public String getEntrustNo() {
		if (dataset != null) {
			return dataset.getString("entrust_no");
		} else {
			return "";
		}
	}
	
	/**
	 * 获得：撤单标志
	 * @return
	 */
	public String getCancelFlag() {
		if (dataset != null) {
			return dataset.getString("cancel_flag");
		} else {
			return "";
		}
	}
	
	/**
	 * 获得：委托方式
	 * @return
	 */
	public String getEntrustWay() {
		if (dataset != null) {
			return dataset.getString("entrust_way");
		} else {
			return "";
		}
	}
	
	/**
	 * 获得：委托方式名称
	 * @return
	 */
	public String getEntrustWayName() {
		if (dataset != null) {
			return dataset.getString("entrust_way_name");
		} else {
			return "";
		}
	}
	
	
	/**
	 * 获得：委托日期
	 * @return
	 */
	public String getEntrustDate() {
		if (dataset != null) {
			return dataset.getString("entrust_date");
		} else {
			return "";
		}
	}
	
	/**
	 * 获得：委托时间
	 * @return
	 */
	public String getEntrustTime() {
		if (dataset != null) {
			return dataset.getString("entrust_time");
		} else {
			return "";
		}
	}
	
	/**
	 * 获得：营业部编号
	 * @return
	 */
	public String getBranchNo() {
		if (dataset != null) {
			return dataset.getString("branch_no");
		} else {
			return "";
		}
	}
	
	/**
	 * 获得：资金帐号
	 * @return
	 */
	@Override
	public String getFundAccount() {
		// Overrides the superclass getter to take fund_account from this packet's dataset, falling
		// back to an empty string.
		if (dataset != null) {
			return dataset.getString("fund_account");
		} else {
			return "";
		}
	}
	

	/**
	 * 获得：证券帐号
	 * @return
	 */
	public String getStockAccount() {
		if (dataset != null) {
			return dataset.getString("stock_account");
		} else {
			return "";
		}
	}

	/**
	 * 获得：证券代码
	 * @return
	 */
	public String getStockCode() {
		if (dataset != null) {
			return dataset.getString("stock_code");
		} else {
			return "";
		}
	}
	
	/**
	 * 获得：证券名称
	 * @return
	 */
	public String getStockName() {
		if (dataset != null) {
			return dataset.getString("stock_name");
		} else {
			return "";
		}
	}
	
	/**
	 * 获得：委托类别
	 * @return
	 */
	public String getEntrustType() {
		if (dataset != null) {
			return dataset.getString("entrust_type");
		} else {
			return "";
		}
	}
	
	/**
	 * 获得：委托类别名称
	 * @return
	 */
	public String getTypeName() {
		if (dataset != null) {
			return dataset.getString("type_name");
		} else {
			return "";
		}
	}
	
	/**
	 * 获得：委托属性名称
	 * @return
	 */
	public String getPropName() {
		if (dataset != null) {
			return dataset.getString("prop_name");
		} else {
			return "";
		}
	}
	
	/**
	 * 获得：委托方向
	 * @return
	 */
	public String getEntrustBs() {
		if (dataset != null) {
			return dataset.getString("entrust_bs");
		} else {
			return "";
		}
	}
	
	/**
	 * 获得：委托方向名称
	 * @return
	 */
	public String getBsName() {
		if (dataset != null) {
			return dataset.getString("bs_name");
		} else {
			return "";
		}
	}
	
	/**
	 * 获得：委托价格
	 * @return
	 */
	public String getEntrustPrice() {
		// Prices and quantities come back as strings; converting them to numbers is up to the
		// caller.
		if (dataset != null) {
			return dataset.getString("entrust_price");
		} else {
			return "";
		}
	}
	
	/**
	 * 获得：委托数量
	 * @return
	 */
	public String getEntrustAmount() {
		if (dataset != null) {
			return dataset.getString("entrust_amount");
		} else {
			return "";
		}
	}
	
	/**
	 * 获得：成交数量
	 * @return
	 */
	public String getBusinessAmount() {
		if (dataset != null) {
			return dataset.getString("business_amount");
		} else {
			return "";
		}
	}
	
	/**
	 * 获得：成交价格
	 * @return
	 */
	public String getBusinessPrice() {
		if (dataset != null) {
			return dataset.getString("business_price");
		} else {
			return "";
		}
	}
	
	/**
	 * 获得：成交金额
	 * @return
	 */
	public String getBusinessBalance() {
		if (dataset != null) {
			return dataset.getString("business_balance");
		} else {
			return "";
		}
	}
	
	/**
	 * 获得：委托状态
	 * @return
	 */
	public String getEntrustStatus() {
		if (dataset != null) {
			return dataset.getString("entrust_status");
		} else {
			return "";
		}
	}
	
	/**
	 * 获得：委托状态名称
	 * @return
	 */
	public String getStatusName() {
		if (dataset != null) {
			return dataset.getString("status_name");
		} else {
			return "";
		}
	}
	
	/**
	 * 获得：联系人
	 * @return
	 */
	public String getRelationName() {
		if (dataset != null) {
			return dataset.getString("relation_name");
		} else {
			return "";
		}
	}
	
	/**
	 * 获得：联系电话
	 * @return
	 */
	public String getRelationTel() {
		if (dataset != null) {
			return dataset.getString("relation_tel");
		} else {
			return "";
		}
	}
	
	/**
	 * 获得：交易对手方实施方案代码
	 * @return
	 */
	public String getCbpconferId() {
		if (dataset != null) {
			return dataset.getString("cbpconfer_id");
		} else {
			return "";
		}
	}
	
	/**
	 * 获得：申报时间
	 * @return
	 */
	public String getReportTime() {
		if (dataset != null) {
			return dataset.getString("report_time");
		} else {
			return "";
		}
	}
	
	/**
	 * 获得：委托属性
	 * @return
	 */
	public String getEntrustProp() {
		if (dataset != null) {
			return dataset.getString("entrust_prop");
		} else {
			return "";
		}
	}
	
	/**
	 * 获得：申报合同号
	 * @return
	 */
	public String getReportNo() {
		if (dataset != null) {
			return dataset.getString("report_no");
		} else {
			return "";
		}
	}
	
	
	/**
	 * 获得：属性席位号
	 * @return
	 */
	public String getPropSeatNo() {
		if (dataset != null) {
			return dataset.getString("prop_seat_no");
		} else {
			return "";
		}
	}
	
	/**
	 * 获得：委托撤单数量
	 * @return
	 */
	public String getWithdrawAmount() {
		if (dataset != null) {
			return dataset.getString("withdraw_amount");
		} else {
			return "";
		}
	}
	
	/**
	 * 获得：错误号
	 * @return
	 */
	public String getErrorNo75() {
		// Returns the error_no column as a String, or an empty string when the dataset is null.
		if (dataset != null) {
			return dataset.getString("error_no");
		} else {
			return "";
		}
	}

	/**
	 * 获得：错误信息
	 * @return
	 */
	@Override
	public String getErrorInfo() {
		// Overrides the superclass so that error_info is read from this packet's own dataset
		// columns.
		if (dataset != null) {
			return dataset.getString("error_info");
		} else {
			return "";
		}
	}
	
	/**
	 * 获得：申报缩单标志
	 * @return
	 */
	public String getReduceReportFlag() {
		if (dataset != null) {
			return dataset.getString("reduce_report_flag");
		} else {
			return "";
		}
	}
	
	/**
	 * 获得：委托确认标志
	 * @return
	 */
	public String getConfirmFlag() {
		if (dataset != null) {
			return dataset.getString("confirm_flag");
		} else {
			return "";
		}
	}
	
	/**
	 * 获得：定位串
	 * @return
	 */
	public String getPositionStr() {
		// Reads the column written by setPositionStr.
		if (dataset != null) {
			return dataset.getString("position_str");
		} else {
			return "";
		}
	}
}
