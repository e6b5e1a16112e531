package com.wellebex.armo.quote.realtime;

import com.wellebex.armo.t2sdk.common.share.util.ByteArrayUtil;

/**
 * 指数实时行情扩展（Level-2，92 字节）：指数实时行情（80 字节），然后 12 字节扩展：
 * 无符号指数成交量、无符号指数成交额、价格数据（4 字节价格）。
 */
public class IndexRealTimeExt extends AbstractRealTimeData {
	/** 字节长度 */
	public static final int SIZE_EXT = HSIndexRealTimeData.SIZE_INDEX + 12;

	private HSIndexRealTimeData indexData;
	private ExtData extData;

	/**
	 * The inner 80-byte parse comes first; it checks length and throws before copyFrom mirrors its
	 * base fields, flag included, into this object.
	 */
	public IndexRealTimeExt(byte[] buf, int pos) throws Exception {
		indexData = new HSIndexRealTimeData(buf, pos);
		StockRealTimeExt.copyFrom(this, indexData);
		extData = new ExtData(buf, pos + HSIndexRealTimeData.SIZE_INDEX);
	}

	public IndexRealTimeExt(byte[] buf) throws Exception {
		this(buf, 0);
	}

	public HSIndexRealTimeData getIndexData() {
		return indexData;
	}

	public ExtData getExtData() {
		return extData;
	}

	@Override
	public int getDataSize() {
		return SIZE_EXT;
	}

	/**
	 * 指数扩展数据。
	 */
	public static class ExtData {
		private long indexVolume;
		private long indexTurnover;
		private PriceData priceData;

		/**
		 * Reads 12 bytes at pos: two unsigned 4-byte values, then a signed price wrapped in
		 * PriceData.
		 */
		ExtData(byte[] buf, int pos) {
			indexVolume = ByteArrayUtil.byteArrayToInt(buf, pos) & 0xFFFFFFFFL;
			indexTurnover = ByteArrayUtil.byteArrayToInt(buf, pos + 4) & 0xFFFFFFFFL;
			priceData = new PriceData(ByteArrayUtil.byteArrayToInt(buf, pos + 8));
		}

		public long getIndexVolume() {
			return indexVolume;
		}

		public long getIndexTurnover() {
			return indexTurnover;
		}

		public PriceData getPriceData() {
			return priceData;
		}
	}

	/**
	 * 价格数据。
	 */
	public static class PriceData {
		private int price;

		PriceData(int price) {
			this.price = price;
		}

		public int getPrice() {
			return price;
		}
	}
}
