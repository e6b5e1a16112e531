/*
 * Packet for function 13000. One setter puts stock_code into the body, and sixteen getters read
 * code details such as names, units, price limits, amount limits, rates and otcfund_frozen. Every
 * getter returns an empty string when body is null and the raw stored string otherwise, so numeric
 * fields need parsing by the caller.
 */
package com.wellebex.armo.sdk.common.busi.trade.cultural;

import com.wellebex.armo.sdk.common.busi.trade.TradePacket;

/**
 * 场外代码信息查询
 */
public class OTCStockRightCodeInfo extends TradePacket {

	public static final int FUNCTION_ID = 13000;

	/**
	 * 场外代码信息查询
	 * @param srcPacketData 数据
	 */
	public OTCStockRightCodeInfo(byte[] srcPacketData) {
		// setFunctionId comes after super, so FUNCTION_ID is the id kept for packets built from
		// bytes.
		super(srcPacketData);
		setFunctionId(FUNCTION_ID);
	}

	public OTCStockRightCodeInfo() {
		super(FUNCTION_ID);
	}

	/**
	 * 证券代码
	 * @return
	 */
	public String getStockCode() {
		// Reads the same stock_code column that setStockCode writes.
		return body != null ? body.getString("stock_code") : "";
	}

	/**
	 * 内部代码
	 * @return
	 */
	public String getInternalCode() {
		return body != null ? body.getString("internal_code") : "";
	}

	/**
	 * 交易所代码
	 * @return
	 */
	public String getExchangeType() {
		return body != null ? body.getString("exchange_type") : "";
	}

	/**
	 * 股票名称
	 * @return
	 */
	public String getStockName() {
		return body != null ? body.getString("stock_name") : "";
	}

	/**
	 * 股票类别
	 * @return
	 */
	public String getStockType() {
		return body != null ? body.getString("stock_type") : "";
	}

	/**
	 * 买入单位
	 * @return
	 */
	public String getBuyUnit() {
		return body != null ? body.getString("buy_unit") : "";
	}

	/**
	 * 小数精度
	 * @return
	 */
	public String getFloatnum() {
		// floatnum is returned as raw text; any numeric use needs it parsed first.
		return body != null ? body.getString("floatnum") : "";
	}

	/**
	 * 存放单位
	 * @return
	 */
	public String getStoreUnit() {
		return body != null ? body.getString("store_unit") : "";
	}

	/**
	 * 涨停价格
	 * @return
	 */
	public String getUpPrice() {
		// up_price and down_price come back as strings, so they need a numeric conversion before
		// being compared. Compared as text, "9.5" sorts after "10.0" because '9' is greater than
		// '1'.
		return body != null ? body.getString("up_price") : "";
	}

	/**
	 * 跌停价格
	 * @return
	 */
	public String getDownPrice() {
		return body != null ? body.getString("down_price") : "";
	}

	/**
	 * 最高数量
	 * @return
	 */
	public String getHighAmount() {
		return body != null ? body.getString("high_amount") : "";
	}

	/**
	 * 最低数量
	 * @return
	 */
	public String getLowAmount() {
		return body != null ? body.getString("low_amount") : "";
	}

	/**
	 * 参考值
	 * @return
	 */
	public String getRefValue() {
		return body != null ? body.getString("ref_value") : "";
	}

	/**
	 * 保证金系数
	 * @return
	 */
	public String getMarginRate() {
		// Rates are returned as text, with no scaling or parsing.
		return body != null ? body.getString("margin_rate") : "";
	}

	/**
	 * 违约金系数
	 * @return
	 */
	public String getFineRate() {
		return body != null ? body.getString("fine_rate") : "";
	}

	/**
	 * 场外资金冻结
	 * @return
	 */
	public String getOtcfundFrozen() {
		return body != null ? body.getString("otcfund_frozen") : "";
	}

	/**
	 * 证券代码
	 * @param s
	 */
	public void setStockCode(String s) {
		// When body is null the call is dropped; otherwise a row is appended if none exists, and
		// then stock_code is written.
		if (body != null) {
			body.addColumn("stock_code");
			if (body.getRowCount() == 0) {
				body.appendRow();
			}
			body.updateString("stock_code", s);
		}
	}

}
