package com.wellebex.armo.quote.realtime;

import com.wellebex.armo.t2sdk.common.share.util.ByteArrayUtil;

/**
 * 股票实时行情扩展（Level-2，128 字节）：股票实时行情（112 字节），然后 16 字节扩展：
 * 无符号委买总量、无符号保留 1、委托数据（无符号买一委托量、无符号保留 3）。
 */
public class StockRealTimeExt extends AbstractRealTimeData {
	/** 字节长度 */
	public static final int SIZE_EXT = SIZE + 16;

	private HSStockRealTimeData stockData;
	private ExtData extData;

	public StockRealTimeExt(byte[] buf, int pos) throws Exception {
		// Inner parse first, because it checks the buffer and throws before copyFrom runs or the
		// 16 extension bytes at pos + SIZE are read.
		stockData = new HSStockRealTimeData(buf, pos);
		copyFrom(this, stockData);
		extData = new ExtData(buf, pos + SIZE);
	}

	public StockRealTimeExt(byte[] buf) throws Exception {
		this(buf, 0);
	}

	/**
	 * 把实时行情的数据拷贝到扩展对象的父类字段。
	 */
	static void copyFrom(AbstractRealTimeData to, AbstractRealTimeData from) {
		to.time = from.time;
		to.open = from.open;
		to.high = from.high;
		to.low = from.low;
		to.lastPrice = from.lastPrice;
		to.preClose = from.preClose;
		to.totalVolume = from.totalVolume;
		to.totalAmount = from.totalAmount;
		to.openInterest = from.openInterest;
		to.averagePrice = from.averagePrice;
		to.tradeStatus = from.tradeStatus;
		to.flag = from.flag;
	}

	public HSStockRealTimeData getStockData() {
		return stockData;
	}

	public ExtData getExtData() {
		return extData;
	}

	@Override
	public int getDataSize() {
		return SIZE_EXT;
	}

	/**
	 * Level-2 扩展数据。
	 */
	public static class ExtData {
		private long buyVolume;
		private long reserved1;
		private OrderData orderData;

		/**
		 * Offsets: 0 buy volume, 4 reserved 1, 8 the 8-byte order data.
		 */
		ExtData(byte[] buf, int pos) {
			buyVolume = ByteArrayUtil.byteArrayToInt(buf, pos) & 0xFFFFFFFFL;
			reserved1 = ByteArrayUtil.byteArrayToInt(buf, pos + 4) & 0xFFFFFFFFL;
			orderData = new OrderData(buf, pos + 8);
		}

		public long getBuyVolume() {
			return buyVolume;
		}

		public long getReserved1() {
			return reserved1;
		}

		public OrderData getOrderData() {
			return orderData;
		}
	}

	/**
	 * 委托数据。
	 */
	public static class OrderData {
		private long bid1Volume;
		private long reserved3;

		OrderData(byte[] buf, int pos) {
			bid1Volume = ByteArrayUtil.byteArrayToInt(buf, pos) & 0xFFFFFFFFL;
			reserved3 = ByteArrayUtil.byteArrayToInt(buf, pos + 4) & 0xFFFFFFFFL;
		}

		public long getBid1Volume() {
			return bid1Volume;
		}

		public long getReserved3() {
			return reserved3;
		}
	}
}
