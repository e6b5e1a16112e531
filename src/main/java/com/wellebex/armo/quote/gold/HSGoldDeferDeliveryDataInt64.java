package com.wellebex.armo.quote.gold;

/**
 * 64 位的递延交收品种数据（76 字节）：8 字节代码、36 字节扩展其他数据、32 字节递延交收行情。
 */
public class HSGoldDeferDeliveryDataInt64 extends HSDeferDeliveryData {

	/**
	 * Same parse as the base class, with the 64-bit widths for both inner parts.
	 */
	public HSGoldDeferDeliveryDataInt64(byte[] buf, int pos) {
		super(buf, pos, true);
	}
}
