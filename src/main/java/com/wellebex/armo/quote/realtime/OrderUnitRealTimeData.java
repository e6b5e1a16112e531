package com.wellebex.armo.quote.realtime;

import com.wellebex.armo.quote.option.OrderUnit;

/**
 * 以 OrderUnit 给出五档买卖盘的实时行情（132 字节）的共同部分：开头 28 字节同
 * FiveLevelRealTimeData，各类自有的 24 字节，然后五档买、五档卖（各 8 字节）。
 */
public abstract class OrderUnitRealTimeData extends AbstractRealTimeData {
	/** 字节长度 */
	public static final int SIZE_LEVELS = 13 * 4 + 10 * OrderUnit.SIZE;

	protected int statusCode;
	private OrderUnit[] buyLevels = new OrderUnit[5];
	private OrderUnit[] sellLevels = new OrderUnit[5];

	protected OrderUnitRealTimeData(byte[] buf, int pos) throws Exception {
		// Checks all 132 bytes (13 × 4 + 10 × 8) so subclasses can read offsets 28 to 51
		// unchecked.
		FiveLevelRealTimeData.parseHead(this, buf, pos, SIZE_LEVELS);
		// Skips the 28-byte head and the 24 bytes each subclass reads itself after super returns.
		pos += 52;
		for (int i = 0; i < 5; i++, pos += OrderUnit.SIZE) {
			buyLevels[i] = new OrderUnit(buf, pos);
		}
		for (int i = 0; i < 5; i++, pos += OrderUnit.SIZE) {
			sellLevels[i] = new OrderUnit(buf, pos);
		}
	}

	public int getStatusCode() { return statusCode; }

	public OrderUnit[] getBuyLevels() {
		return buyLevels;
	}

	public OrderUnit[] getSellLevels() {
		return sellLevels;
	}

	@Override
	public int getDataSize() {
		return SIZE_LEVELS;
	}
}
