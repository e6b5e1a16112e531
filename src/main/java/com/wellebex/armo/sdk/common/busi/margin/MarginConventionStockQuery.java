/*
 * Pages through the function 741 stock query. Requests carry exchange_type, stock_code,
 * request_num and position_str, and each reply is read through getters for enable_amount,
 * real_buy_amount, real_sell_amount, exchange_type, stock_code and position_str. To fetch the next
 * page, pass the reply's getPositionStr value into setPositionStr. Setters do nothing when content
 * is null, and getters then return an empty string.
 */
package com.wellebex.armo.sdk.common.busi.margin;

/**
 * @functionName: 融资融券客户普通头寸证券查询
 * @functionId: 741
 */
public class MarginConventionStockQuery extends MarginTradePacket {

	/**
	 * Mirrors the literal 741 used by both constructors.
	 */
	public final static int FUNCTION_ID = 741;

	public MarginConventionStockQuery(byte[] buffer) {
		super(buffer);
		setFunctionId(741);
	}

	public MarginConventionStockQuery() {
		super(741);
	}

	/**
	 * 交易所类型，用具体的交易所类型填入
	 */
	@Override
	public void setExchangeType(String exchangetype) {
		if (content != null) {
			content.select("exchange_type");
			if (content.count() == 0) {
				content.addRow();
			}
			content.put("exchange_type", exchangetype);
		}
	}

	/**
	 * 填入客户分页请求返回的定位串
	 */
	public void setPositionStr(String positionstr) {
		// Uses the same position_str key that getPositionStr reads.
		if (content != null) {
			content.select("position_str");
			if (content.count() == 0) {
				content.addRow();
			}
			content.put("position_str", positionstr);
		}
	}

	/**
	 * 每次请求返回的记录数
	 */
	public void setRequestNum(String requestnum) {
		if (content != null) {
			content.select("request_num");
			if (content.count() == 0) {
				content.addRow();
			}
			content.put("request_num", requestnum);
		}
	}

	/**
	 * 证券代码
	 */
	public void setStockCode(String stockcode) {
		// An empty code is still written as a value, while skipping the call writes no stock_code
		// key.
		if (content != null) {
			content.select("stock_code");
			if (content.count() == 0) {
				content.addRow();
			}
			content.put("stock_code", stockcode);
		}
	}

	/**
	 * 头寸数量
	 */
	public String getEnableAmount() {
		// Quantities come back as text, so check for the empty string before parsing them.
		if (content != null) {
			return content.get("enable_amount");
		}
		return "";
	}

	/**
	 * 交易所类型
	 */
	public String getExchangeType() {
		if (content != null) {
			return content.get("exchange_type");
		}
		return "";
	}

	/**
	 * 分页定位串
	 */
	public String getPositionStr() {
		if (content != null) {
			return content.get("position_str");
		}
		return "";
	}

	/**
	 * 户买入数量
	 */
	public String getRealBuyAmount() {
		if (content != null) {
			return content.get("real_buy_amount");
		}
		return "";
	}

	/**
	 * 户卖出数量
	 */
	public String getRealSellAmount() {
		if (content != null) {
			return content.get("real_sell_amount");
		}
		return "";
	}

	/**
	 * 证券代码
	 */
	public String getStockCode() {
		if (content != null) {
			return content.get("stock_code");
		}
		return "";
	}

}
