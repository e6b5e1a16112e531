/*
 * Packet for function 13019 that sends entrust details and reads back the reply. Ten setters write
 * the exchange, account, stock, amount, price, property, seat, two promise numbers and batch_no
 * into the body. Five getters read batch_no, entrust_no, init_date, entrust_time and
 * enable_balance. batch_no is both set and read on the same column. While body is null, setters do
 * nothing and getters return an empty string.
 */
package com.wellebex.armo.sdk.common.busi.trade.cultural;

import com.wellebex.armo.sdk.common.busi.trade.TradePacket;

/**
 * 场外成交转委托
 */
public class OTCDealToEntrust extends TradePacket {

	public static final int FUNCTION_ID = 13019;

	/**
	 * 场外成交转委托
	 * @param srcPacketData 数据
	 */
	public OTCDealToEntrust(byte[] srcPacketData) {
		// FUNCTION_ID is set after super, so it replaces any id set by the parent constructor.
		super(srcPacketData);
		setFunctionId(FUNCTION_ID);
	}

	public OTCDealToEntrust() {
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
	 * 委托编号
	 * @return
	 */
	public String getEntrustNo() {
		return body != null ? body.getString("entrust_no") : "";
	}

	/**
	 * 委托日期
	 * @return
	 */
	public String getInitDate() {
		// The entrust date is read from init_date; there is no entrust_date column.
		return body != null ? body.getString("init_date") : "";
	}

	/**
	 * 委托时间
	 * @return
	 */
	public String getEntrustTime() {
		return body != null ? body.getString("entrust_time") : "";
	}

	/**
	 * 可用金额
	 * @return
	 */
	public String getEnableBalance() {
		// enable_balance is returned as an unparsed string.
		return body != null ? body.getString("enable_balance") : "";
	}

	/**
	 * 交易所代码
	 * @param exchangeType 交易所代码
	 */
	@Override
	public void setExchangeType(String exchangeType) {
		// Overrides the parent setter so that exchange_type is written as a body column; the call
		// is skipped when body is null.
		if (body != null) {
			body.addColumn("exchange_type");
			if (body.getRowCount() == 0) {
				body.appendRow();
			}
			body.updateString("exchange_type", exchangeType);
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
	 * 证券代码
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
	 * 委托数量
	 * @param s
	 */
	public void setEntrustAmount(String s) {
		if (body != null) {
			body.addColumn("entrust_amount");
			// A row is appended only when none exists, so all the setters share the first row
			// created.
			if (body.getRowCount() == 0) {
				body.appendRow();
			}
			// The quantity is stored as given, with no numeric check.
			body.updateString("entrust_amount", s);
		}
	}

	/**
	 * 委托价格
	 * @param s
	 */
	public void setEntrustPrice(String s) {
		if (body != null) {
			body.addColumn("entrust_price");
			if (body.getRowCount() == 0) {
				body.appendRow();
			}
			body.updateString("entrust_price", s);
		}
	}

	/**
	 * 委托属性
	 * @param s
	 */
	public void setEntrustProp(String s) {
		if (body != null) {
			body.addColumn("entrust_prop");
			if (body.getRowCount() == 0) {
				body.appendRow();
			}
			body.updateString("entrust_prop", s);
		}
	}

	/**
	 * 席位号
	 * @param s
	 */
	public void setPropSeatNo(String s) {
		if (body != null) {
			body.addColumn("prop_seat_no");
			if (body.getRowCount() == 0) {
				body.appendRow();
			}
			body.updateString("prop_seat_no", s);
		}
	}

	/**
	 * 合同编号
	 * @param s
	 */
	public void setInvPromiseNo(String s) {
		// inv_promise_no and otc_promise_no are separate columns, even though both setters carry
		// the same doc label; set each one the request needs.
		if (body != null) {
			body.addColumn("inv_promise_no");
			if (body.getRowCount() == 0) {
				body.appendRow();
			}
			body.updateString("inv_promise_no", s);
		}
	}

	/**
	 * 合同编号
	 * @param s
	 */
	public void setOtcPromiseNo(String s) {
		if (body != null) {
			body.addColumn("otc_promise_no");
			if (body.getRowCount() == 0) {
				body.appendRow();
			}
			body.updateString("otc_promise_no", s);
		}
	}

	/**
	 * 跟踪批号
	 * @param s
	 */
	public void setBatchNo(String s) {
		// Writes the same batch_no column that getBatchNo reads.
		if (body != null) {
			body.addColumn("batch_no");
			if (body.getRowCount() == 0) {
				body.appendRow();
			}
			body.updateString("batch_no", s);
		}
	}

}
