package com.wellebex.armo.sdk.common.busi.quote.fields;

/**
 * 股票的行情
 */
public interface StockFieldsPacket extends CommonFieldsPacket,
		FinanceFieldsPacket {
	/**
	 * @return 获取指定代码的换手率。
	 */
	public float getTurnoverRate();
}
