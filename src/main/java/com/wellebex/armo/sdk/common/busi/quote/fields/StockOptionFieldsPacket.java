package com.wellebex.armo.sdk.common.busi.quote.fields;

import com.wellebex.armo.quote.OptionInfo;

/**
 * 期权的行情字段
 */
public interface StockOptionFieldsPacket extends CommonFieldsPacket{
	/**
	 * @return 获取指定代码的期权信息。
	 */
	public OptionInfo getOptionInfo();
}
