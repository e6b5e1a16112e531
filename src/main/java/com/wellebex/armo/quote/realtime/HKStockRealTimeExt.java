package com.wellebex.armo.quote.realtime;

import com.wellebex.armo.t2sdk.common.share.util.ByteArrayUtil;

/**
 * 港股实时行情扩展（208 字节）：港股实时行情（128 字节），然后 80 字节扩展：
 * 五档买、五档卖的经纪数，五档买、五档卖的委托队列长度（各为 4 字节无符号数）。
 */
public class HKStockRealTimeExt extends AbstractRealTimeData {
	/** 字节长度 */
	public static final int SIZE_EXT = HSHKStockRealTimeData.SIZE_HK + 80;

	private HSHKStockRealTimeData hkStockData;
	private HkExtData hkExtData;

	/**
	 * Inner record first: it checks length and throws before anything is copied. copyFrom then
	 * mirrors its base fields so this object's own getters match it.
	 */
	public HKStockRealTimeExt(byte[] buf, int pos) throws Exception {
		hkStockData = new HSHKStockRealTimeData(buf, pos);
		StockRealTimeExt.copyFrom(this, hkStockData);
		hkExtData = new HkExtData(buf, pos + HSHKStockRealTimeData.SIZE_HK);
	}

	public HKStockRealTimeExt(byte[] buf) throws Exception {
		this(buf, 0);
	}

	public HSHKStockRealTimeData getHkStockData() {
		return hkStockData;
	}

	public HkExtData getHkExtData() {
		return hkExtData;
	}

	@Override
	public int getDataSize() {
		return SIZE_EXT;
	}

	/**
	 * 港股扩展数据：每组 5 个。
	 */
	public static class HkExtData {
		private Long[] buyLevels = new Long[5];
		private Long[] sellLevels = new Long[5];
		private Long[] buyQueue = new Long[5];
		private Long[] sellQueue = new Long[5];

		HkExtData(byte[] buf, int pos) {
			// Array order is wire order: 4 groups of 5 unsigned 4-byte values, 80 bytes from pos.
			Long[][] groups = { buyLevels, sellLevels, buyQueue, sellQueue };
			for (Long[] group : groups) {
				for (int i = 0; i < group.length; i++, pos += 4) {
					group[i] = ByteArrayUtil.byteArrayToInt(buf, pos) & 0xFFFFFFFFL;
				}
			}
		}

		public Long[] getBuyLevels() {
			return buyLevels;
		}

		public Long[] getSellLevels() {
			return sellLevels;
		}

		public Long[] getBuyQueue() {
			return buyQueue;
		}

		public Long[] getSellQueue() {
			return sellQueue;
		}
	}
}
