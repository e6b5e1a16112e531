/*
 * Builds the request for a history trade-entrust query and reads the fields of its reply. Both
 * constructors end with the function id 10942 set. Each setter writes one string column into the
 * dataset inherited from TradePacket, and appends a first row when the dataset is empty, so all
 * request fields land in the same row. Each getter reads one column back. Every method does
 * nothing, or returns an empty string, when the dataset is null.
 */
package com.wellebex.armo.sdk.common.busi.trade.finance_security;

import com.wellebex.armo.sdk.common.busi.trade.TradePacket;

/**
 * 金融证券历史成交委托查询
 */
public class FinanceSecuHistoryTradeEntrustQuery extends TradePacket {
	/**
	 * 历史成交委托查询
	 */
	public static final int HISTORY_TRADE_ENTRUST_QUERY_ID = 10942;

	/**
	 * Passes the field array to the superclass first, then sets the id. Because the id is set
	 * last, 10942 is the id in force when the constructor returns, whatever the superclass set.
	 */
	public FinanceSecuHistoryTradeEntrustQuery(byte[] fieldArray) {
		super(fieldArray);
		setFunctionId(HISTORY_TRADE_ENTRUST_QUERY_ID);
	}
	
	public FinanceSecuHistoryTradeEntrustQuery(){
		super(HISTORY_TRADE_ENTRUST_QUERY_ID);
	}

	/**
	 * 设置 ---起始日期
	 */
	public void setBeginDate(String date) {
		// With no dataset the call is silently ignored, so the begin date is lost and no error
		// reaches the caller.
		if (dataset != null) {
			// The column is added on every call, before the row check. Repeated calls therefore
			// rely on the dataset accepting a column it already has.
			dataset.addColumn("begin_date");
			// Only an empty dataset gets a new row. The first setter called sees a row count of 0
			// and appends one; a later setter sees 1 and writes into that same row.
			if (dataset.getRowCount() == 0) {
				dataset.appendRow();
			}
			// When rows already exist, no row is added and the value goes to whichever row the
			// dataset currently points at.
			dataset.updateString("begin_date", date);
		}
	}

	/**
	 * 设置 ---截止日期
	 */
	public void setEndDate(String date) {
		if (dataset != null) {
			dataset.addColumn("end_date");
			if (dataset.getRowCount() == 0) {
				dataset.appendRow();
			}
			dataset.updateString("end_date", date);
		}
	}

	/**
	 * 设置 ---委托号
	 */
	public void setEntrustNo(String entrustNo) {
		if (dataset != null) {
			dataset.addColumn("entrust_no");
			if (dataset.getRowCount() == 0) {
				dataset.appendRow();
			}
			dataset.updateString("entrust_no", entrustNo);
		}
	}

	/**
	 * 设置 ---定位串
	 */
	public void setPositionStr(String positionStr) {
		if (dataset != null) {
			dataset.addColumn("position_str");
			if (dataset.getRowCount() == 0) {
				dataset.appendRow();
			}
			dataset.updateString("position_str", positionStr);
		}
	}

	/**
	 * 设置 ---产品代码
	 */
	public void setProdCode(String prodCode) {
		if (dataset != null) {
			dataset.addColumn("prod_code");
			if (dataset.getRowCount() == 0) {
				dataset.appendRow();
			}
			dataset.updateString("prod_code", prodCode);
		}
	}

	/**
	 * 设置 ---交易账号
	 */
	public void setProdtaNo(String prodtaNo) {
		if (dataset != null) {
			dataset.addColumn("prodta_no");
			if (dataset.getRowCount() == 0) {
				dataset.appendRow();
			}
			dataset.updateString("prodta_no", prodtaNo);
		}
	}

	/**
	 * 设置 ---请求行数
	 */
	public void setRequestNum(String requestNum) {
		if (dataset != null) {
			dataset.addColumn("request_num");
			if (dataset.getRowCount() == 0) {
				dataset.appendRow();
			}
			// The row count is stored as text, such as "20", with no numeric check here.
			dataset.updateString("request_num", requestNum);
		}
	}

	/**
	 * 设置 ---证券账号
	 */
	public void setSecumAccount(String secumAccount) {
		if (dataset != null) {
			dataset.addColumn("secum_account");
			if (dataset.getRowCount() == 0) {
				dataset.appendRow();
			}
			dataset.updateString("secum_account", secumAccount);
		}
	}

	/**
	 * 获取 ---成交数量
	 */
	public String getBusinessAmount(){
		// Getters only read: they never add a column or a row, so a reply that lacks the column is
		// handled entirely by the dataset's getString.
		if (dataset != null) {
			return dataset.getString("business_amount");
		}
		// The empty string is returned only when there is no dataset. An absent or empty column
		// yields whatever getString returns.
		return "";
	}

	/**
	 * 获取 ---成交价格
	 */
	public String getBusinessPrice(){
		if (dataset != null) {
			return dataset.getString("business_price");
		}
		return "";
	}

	/**
	 * 获取 ---撤单标志
	 */
	public String getCancelFlag(){
		if (dataset != null) {
			return dataset.getString("cancel_flag");
		}
		return "";
	}

	/**
	 * 获取 ---合同编号
	 */
	public String getCompactId(){
		if (dataset != null) {
			return dataset.getString("compact_id");
		}
		return "";
	}

	/**
	 * 获取 ---委托金额/份额
	 */
	public String getEntrustAmount(){
		if (dataset != null) {
			return dataset.getString("entrust_amount");
		}
		return "";
	}

	/**
	 * 获取 ---委托日期
	 */
	public String getEntrustDate(){
		if (dataset != null) {
			return dataset.getString("entrust_date");
		}
		return "";
	}

	/**
	 * 获取 ---委托号
	 */
	public String getEntrustNo(){
		if (dataset != null) {
			return dataset.getString("entrust_no");
		}
		return "";
	}

	/**
	 * 获取 ---委托价格
	 */
	public String getEntrustPrice(){
		if (dataset != null) {
			return dataset.getString("entrust_price");
		}
		return "";
	}

	/**
	 * 获取 ---委托状态
	 */
	public String getEntrustStatus(){
		if (dataset != null) {
			return dataset.getString("entrust_status");
		}
		return "";
	}

	/**
	 * 获取 ---委托时间
	 */
	public String getEntrustTime(){
		if (dataset != null) {
			return dataset.getString("entrust_time");
		}
		return "";
	}

	/**
	 * 获取 ---委托表现形式
	 */
	public String getOpEntrustWay(){
		if (dataset != null) {
			return dataset.getString("op_entrust_way");
		}
		return "";
	}

	/**
	 * 获取 ---委托来源
	 */
	public String getOpFlag(){
		if (dataset != null) {
			return dataset.getString("op_flag");
		}
		return "";
	}

	/**
	 * 获取 ---原报盘号
	 */
	public String getOriginalReportNo(){
		if (dataset != null) {
			return dataset.getString("original_report_no");
		}
		return "";
	}

	/**
	 * 获取 ---定位串
	 */
	public String getPositionStr(){
		// Uses the same position_str key that setPositionStr writes.
		if (dataset != null) {
			return dataset.getString("position_str");
		}
		return "";
	}

	/**
	 * 获取 ---产品代码
	 */
	public String getProdCode(){
		if (dataset != null) {
			return dataset.getString("prod_code");
		}
		return "";
	}

	/**
	 * 获取 ---产品名称
	 */
	public String getProdName(){
		if (dataset != null) {
			return dataset.getString("prod_name");
		}
		return "";
	}

	/**
	 * 获取 ---产品属性
	 */
	public String getProdProp(){
		if (dataset != null) {
			return dataset.getString("prod_prop");
		}
		return "";
	}

	/**
	 * 获取 ---交易账号
	 */
	public String getProdtaNo(){
		if (dataset != null) {
			return dataset.getString("prodta_no");
		}
		return "";
	}

	/**
	 * 获取 ---报盘号
	 */
	public String getReportNo(){
		if (dataset != null) {
			return dataset.getString("report_no");
		}
		return "";
	}

	/**
	 * 获取 ---报盘时间
	 */
	public String getReportTime(){
		if (dataset != null) {
			return dataset.getString("report_time");
		}
		return "";
	}

	/**
	 * 获取 ---证券账号
	 */
	public String getSecumAccount(){
		if (dataset != null) {
			return dataset.getString("secum_account");
		}
		return "";
	}

	/**
	 * 获取 ---股东代码
	 */
	public String getStockAccount(){
		if (dataset != null) {
			return dataset.getString("stock_account");
		}
		return "";
	}

	/**
	 * 获取 ---TA号
	 */
	public String getTaCode(){
		if (dataset != null) {
			return dataset.getString("ta_code");
		}
		return "";
	}

	/**
	 * 获取 ---交易账号
	 */
	public String getTradeAccount(){
		// Reads trade_account, a different column from the prodta_no column that getProdtaNo
		// reads, although both share one heading.
		if (dataset != null) {
			return dataset.getString("trade_account");
		}
		return "";
	}

	/**
	 * 获取 ---撤单状态
	 */
	public String getWithdrawStatus(){
		if (dataset != null) {
			return dataset.getString("withdraw_status");
		}
		return "";
	}

}
