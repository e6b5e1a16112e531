/*
 * Packet for function 13017. Six setters write request columns into the body, appending a row only
 * when it is empty. Eighteen getters read reply columns such as the entrust, business, report and
 * stock fields. Five columns have both a setter and a getter on the same name: entrust_no,
 * stock_account, exchange_type, stock_code and position_str. While body is null, setters do
 * nothing and getters return empty strings.
 */
package com.wellebex.armo.sdk.common.busi.trade.cultural;

import com.wellebex.armo.sdk.common.busi.trade.TradePacket;

/**
 * 场外当日可撤委托查询
 */
public class OTCCanNeedEntrustQuery extends TradePacket{

	public static final int FUNCTION_ID = 13017;

	/**
	 * 场外当日可撤委托查询
	 * @param srcPacketData 数据
	 */
	public OTCCanNeedEntrustQuery(byte[] srcPacketData) {
		// The parent takes the bytes first; FUNCTION_ID is applied afterwards, so it is the final
		// id.
		super(srcPacketData);
		setFunctionId(FUNCTION_ID);
	}

	public OTCCanNeedEntrustQuery() {
		super(FUNCTION_ID);
	}

	/**
	 * 跟踪批号
	 * @return
	 */
	public String getBatchNo() {
		return body != null ? body.getString("batch_no") : "";
	}

	/**
	 * 成交数量
	 * @return
	 */
	public String getBusinessAmount() {
		// Amounts and prices come back as raw strings, so callers have to parse them before doing
		// any arithmetic.
		return body != null ? body.getString("business_amount") : "";
	}

	/**
	 * 成交均价
	 * @return
	 */
	public String getBusinessPrice() {
		return body != null ? body.getString("business_price") : "";
	}

	/**
	 * 委托数量
	 * @return
	 */
	public String getEntrustAmount() {
		return body != null ? body.getString("entrust_amount") : "";
	}

	/**
	 * 日期
	 * @return
	 */
	public String getEntrustDate() {
		// Returns entrust_date as stored, with no date parsing.
		return body != null ? body.getString("entrust_date") : "";
	}

	/**
	 * 委托编号
	 * @return
	 */
	public String getEntrustNo() {
		return body != null ? body.getString("entrust_no") : "";
	}

	/**
	 * 委托价格
	 * @return
	 */
	public String getEntrustPrice() {
		return body != null ? body.getString("entrust_price") : "";
	}

	/**
	 * 委托状态
	 * @return
	 */
	public String getEntrustStatus() {
		return body != null ? body.getString("entrust_status") : "";
	}

	/**
	 * 时间
	 * @return
	 */
	public String getEntrustTime() {
		return body != null ? body.getString("entrust_time") : "";
	}

	/**
	 * 委托属性
	 * @return
	 */
	public String getEntrustProp() {
		return body != null ? body.getString("entrust_prop") : "";
	}

	/**
	 * 交易所代码
	 * @return
	 */
	public String getExchangeType() {
		return body != null ? body.getString("exchange_type") : "";
	}

	/**
	 * 报盘编号
	 * @return
	 */
	public String getReportNo() {
		return body != null ? body.getString("report_no") : "";
	}

	/**
	 * 报盘时间
	 * @return
	 */
	public String getReportTime() {
		return body != null ? body.getString("report_time") : "";
	}

	/**
	 * 股东账户
	 * @return
	 */
	public String getStockAccount() {
		return body != null ? body.getString("stock_account") : "";
	}

	/**
	 * 证券代码
	 * @return
	 */
	public String getStockCode() {
		return body != null ? body.getString("stock_code") : "";
	}

	/**
	 * 证券名称
	 * @return
	 */
	public String getStockName() {
		return body != null ? body.getString("stock_name") : "";
	}

	/**
	 * 帐户资产
	 * @return
	 */
	public String getBalanceTa() {
		// Reads balance_ta as an unparsed string.
		return body != null ? body.getString("balance_ta") : "";
	}

	/**
	 * 定位串
	 * @return
	 */
	public String getPositionStr() {
		// Reads the position_str column that setPositionStr writes.
		return body != null ? body.getString("position_str") : "";
	}

	/**
	 * 委托编号
	 * @param s
	 */
	public void setEntrustNo(String s) {
		if (body != null) {
			body.addColumn("entrust_no");
			// The first setter called on an empty body appends a row; later setters find a row and
			// append none.
			if (body.getRowCount() == 0) {
				body.appendRow();
			}
			body.updateString("entrust_no", s);
		}
	}

	/**
	 * 股东账户
	 * @param s
	 */
	public void setStockAccount(String s) {
		if (body != null) {
			body.addColumn("stock_account");
			if (body.getRowCount() == 0) {
				body.appendRow();
			}
			body.updateString("stock_account", s);
		}
	}

	/**
	 * 交易所代码
	 * @param exchangeType 交易所代码
	 */
	@Override
	public void setExchangeType(String exchangeType) {
		// Overrides the parent's setExchangeType so that the code goes into this body's
		// exchange_type column, the same column getExchangeType reads.
		if (body != null) {
			body.addColumn("exchange_type");
			if (body.getRowCount() == 0) {
				body.appendRow();
			}
			body.updateString("exchange_type", exchangeType);
		}
	}

	/**
	 * 股票代码
	 * @param s
	 */
	public void setStockCode(String s) {
		if (body != null) {
			body.addColumn("stock_code");
			if (body.getRowCount() == 0) {
				body.appendRow();
			}
			body.updateString("stock_code", s);
		}
	}

	/**
	 * 定位串
	 * @param s
	 */
	public void setPositionStr(String s) {
		if (body != null) {
			body.addColumn("position_str");
			if (body.getRowCount() == 0) {
				body.appendRow();
			}
			body.updateString("position_str", s);
		}
	}

	/**
	 * 请求行数
	 */
	public void setRequestNum(String s) {
		// The row count is sent as a string; nothing here checks that it is a positive number.
		if (body != null) {
			body.addColumn("request_num");
			if (body.getRowCount() == 0) {
				body.appendRow();
			}
			body.updateString("request_num", s);
		}
	}

}
