/*
 * Holds the request and reply fields for the function 702 query. Setters put order inputs such as
 * stock code, price, entrust type and debit source into the inherited content, and getters read
 * back enable_amount, enable_balance, shortsell_debit_amount and the error fields. Writes follow
 * the null-guarded select, add-row-if-count-is-zero, put pattern, and every getter returns an
 * empty string when content is null.
 */
package com.wellebex.armo.sdk.common.busi.margin;

/**
 * @functionName: 融资融券买入可买查询
 * @functionId: 702
 */
public class MarginBuyableQuery extends MarginTradePacket {

	/**
	 * Matches the literal 702 passed by both constructors.
	 */
	public final static int FUNCTION_ID = 702;

	/**
	 * The parent consumes the reply buffer first, and then the id is set to 702.
	 */
	public MarginBuyableQuery(byte[] buffer) {
		super(buffer);
		setFunctionId(702);
	}

	public MarginBuyableQuery() {
		super(702);
	}

	/**
	 * 填入0表示买入时全部使用直接还款，填入1表示买入时全部使用卖券还款，填入2表示优先使用直接还款，填入3表示优先使用卖券还款
	 */
	public void setDebitSource(String debitsource) {
		// The value is written without validation, so a string outside the listed codes is passed
		// through unchanged.
		if (content != null) {
			content.select("debit_source");
			if (content.count() == 0) {
				content.addRow();
			}
			content.put("debit_source", debitsource);
		}
	}

	/**
	 * 委托价格精度由返回的stock_item的example_price读出
	 */
	public void setEntrustPrice(String entrustprice) {
		// The price goes in as text and is not rounded here, so the caller must format it to the
		// needed precision, for example "10.50".
		if (content != null) {
			content.select("entrust_price");
			if (content.count() == 0) {
				content.addRow();
			}
			content.put("entrust_price", entrustprice);
		}
	}

	/**
	 * 填入空格，数据服务中心校验。委托属性,根据 system_status 读取stock_item中的支持委托属性(如买入填入 0 ,卖出填入0，撤单（虚拟填入：卖出0，买入1），资金拨入（银行转证券）填入 0，资金拨出（证券转银行）填入 0 等)
	 */
	public void setEntrustProp(String entrustprop) {
		if (content != null) {
			content.select("entrust_prop");
			if (content.count() == 0) {
				content.addRow();
			}
			content.put("entrust_prop", entrustprop);
		}
	}

	/**
	 * 融资融券信用委托类型，0-融资买入委托，1-融券卖出委托，2-卖券还款委托，3-直接还款委托
	 */
	public void setEntrustType(String entrusttype) {
		if (content != null) {
			content.select("entrust_type");
			if (content.count() == 0) {
				content.addRow();
			}
			content.put("entrust_type", entrusttype);
		}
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
	 * 根据客户返回的交易账号而定。一个客户必须存在该交易所的账号。上海：1开头，深圳：0开头，上海B：B开头，深圳B：2开头也可不填写
	 */
	public void setStockAccount(String stockaccount) {
		if (content != null) {
			content.select("stock_account");
			if (content.count() == 0) {
				content.addRow();
			}
			content.put("stock_account", stockaccount);
		}
	}

	/**
	 * 证券代码
	 */
	public void setStockCode(String stockcode) {
		if (content != null) {
			content.select("stock_code");
			if (content.count() == 0) {
				content.addRow();
			}
			content.put("stock_code", stockcode);
		}
	}

	/**
	 * 可买数量
	 */
	public String getEnableAmount() {
		// The quantity comes back as a String; callers that parse it must allow for the empty
		// string returned when content is null.
		if (content != null) {
			return content.get("enable_amount");
		}
		return "";
	}

	/**
	 * 融资可买金额
	 */
	public String getEnableBalance() {
		if (content != null) {
			return content.get("enable_balance");
		}
		return "";
	}

	/**
	 * 错误信息
	 */
	@Override
	public String getErrorInfo() {
		if (content != null) {
			return content.get("error_info");
		}
		return "";
	}

	/**
	 * 错误号
	 */
	public String getErrorNo() {
		if (content != null) {
			return content.get("error_no");
		}
		return "";
	}

	/**
	 * 卖券还款可用金额
	 */
	public String getShortsellDebitAmount() {
		if (content != null) {
			return content.get("shortsell_debit_amount");
		}
		return "";
	}

}
