/*
 * Represents the function 304 cancel request and its reply. batch_flag, exchange_type,
 * stock_account and entrust_no are written into the inherited content, and entrust_no,
 * entrust_status, init_date and the error fields are read back. Setters do nothing and getters
 * return an empty string when content is null.
 */
package com.wellebex.armo.sdk.common.busi.margin;

/**
 * @functionName: 融资融券委托撤单
 * @functionId: 304
 */
public class MarginCancelEntrustPacket extends MarginTradePacket {

	/**
	 * Same value as the literal used by both constructors.
	 */
	public final static int FUNCTION_ID = 304;

	/**
	 * Reply constructor: the parent consumes the buffer first, and then the id is set to 304.
	 */
	public MarginCancelEntrustPacket(byte[] buffer) {
		super(buffer);
		setFunctionId(304);
	}

	public MarginCancelEntrustPacket() {
		super(304);
	}

	/**
	 * 批量委托标志，填入0将根据填入交易所类型，股东账号进行全部属性全部撤单，填入1根据填入的委托号进行撤单
	 */
	public void setBatchFlag(String batchflag) {
		// The flag is stored as text with no check on whether setEntrustNo was also called, so the
		// two are independent writes.
		if (content != null) {
			content.select("batch_flag");
			if (content.count() == 0) {
				content.addRow();
			}
			content.put("batch_flag", batchflag);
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
	 * 合同号，在batch_flag为0时可以为空
	 */
	public String getEntrustNo() {
		if (content != null) {
			return content.get("entrust_no");
		}
		return "";
	}

	/**
	 * 合同号，在batch_flag为0时可以为空
	 */
	public void setEntrustNo(String entrustno) {
		if (content != null) {
			content.select("entrust_no");
			if (content.count() == 0) {
				content.addRow();
			}
			content.put("entrust_no", entrustno);
		}
	}

	/**
	 * 委托状态
	 */
	public String getEntrustStatus() {
		if (content != null) {
			return content.get("entrust_status");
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
	 * 委托日期
	 */
	public String getInitDate() {
		if (content != null) {
			return content.get("init_date");
		}
		return "";
	}

}
