package com.wellebex.armo.quote.realtime;

import com.wellebex.armo.t2sdk.common.share.util.ByteArrayUtil;

/**
 * 带五档买卖盘的实时行情的共同部分。开头 28 字节：开、高、低、新、昨收价，无符号成交量，
 * 浮点成交金额；然后五档买、五档卖（各为 4 字节价格、4 字节无符号数量），共 108 字节。
 */
public abstract class FiveLevelRealTimeData extends AbstractRealTimeData {
	/** 公共部分的字节长度 */
	protected static final int LEVEL_PART_SIZE = 108;

	protected int[] bidPrices = new int[5];
	protected long[] bidVolumes = new long[5];
	protected int[] askPrices = new int[5];
	protected long[] askVolumes = new long[5];

	/**
	 * 解析公共部分，返回其后的位置。
	 */
	protected int parseLevels(byte[] buf, int pos, int size) throws Exception {
		parseHead(this, buf, pos, size);
		// Skipped when volume is zero to avoid dividing by zero; averagePrice then keeps its prior
		// value. E.g. amount 150000 over volume 1000 gives 150.0.
		if (totalVolume > 0) {
			averagePrice = totalAmount / (float) totalVolume;
		}
		// parseHead does not advance pos; 28 is the head length.
		pos += 28;
		for (int i = 0; i < 5; i++, pos += 8) {
			bidPrices[i] = ByteArrayUtil.byteArrayToInt(buf, pos);
			bidVolumes[i] = ByteArrayUtil.byteArrayToInt(buf, pos + 4) & 0xFFFFFFFFL;
		}
		for (int i = 0; i < 5; i++, pos += 8) {
			askPrices[i] = ByteArrayUtil.byteArrayToInt(buf, pos);
			askVolumes[i] = ByteArrayUtil.byteArrayToInt(buf, pos + 4) & 0xFFFFFFFFL;
		}
		return pos;
	}

	/**
	 * 检查 buf 自 pos 起有 size 字节，解析开头 28 字节到 d。
	 */
	static void parseHead(AbstractRealTimeData d, byte[] buf, int pos, int size) throws Exception {
		if (buf.length < pos + size)
			throw new Exception("Can't Constructs " + d.getClass().getSimpleName() + " Object");
		d.open = ByteArrayUtil.byteArrayToInt(buf, pos);
		d.high = ByteArrayUtil.byteArrayToInt(buf, pos + 4);
		d.low = ByteArrayUtil.byteArrayToInt(buf, pos + 8);
		d.lastPrice = ByteArrayUtil.byteArrayToInt(buf, pos + 12);
		d.preClose = ByteArrayUtil.byteArrayToInt(buf, pos + 16);
		d.totalVolume = ByteArrayUtil.byteArrayToInt(buf, pos + 20) & 0xFFFFFFFFL;
		d.totalAmount = (long) ByteArrayUtil.byteArrayToFloat(buf, pos + 24);
	}

	public int getBid1Price() { return bidPrices[0]; }
	public int getBid2Price() { return bidPrices[1]; }
	public int getBid3Price() { return bidPrices[2]; }
	public int getBid4Price() { return bidPrices[3]; }
	public int getBid5Price() { return bidPrices[4]; }
	public long getBid1Volume() { return bidVolumes[0]; }
	public long getBid2Volume() { return bidVolumes[1]; }
	public long getBid3Volume() { return bidVolumes[2]; }
	public long getBid4Volume() { return bidVolumes[3]; }
	public long getBid5Volume() { return bidVolumes[4]; }
	public int getAsk1Price() { return askPrices[0]; }
	public int getAsk2Price() { return askPrices[1]; }
	public int getAsk3Price() { return askPrices[2]; }
	public int getAsk4Price() { return askPrices[3]; }
	public int getAsk5Price() { return askPrices[4]; }
	public long getAsk1Volume() { return askVolumes[0]; }
	public long getAsk2Volume() { return askVolumes[1]; }
	public long getAsk3Volume() { return askVolumes[2]; }
	public long getAsk4Volume() { return askVolumes[3]; }
	public long getAsk5Volume() { return askVolumes[4]; }
}
