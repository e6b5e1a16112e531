package com.wellebex.armo.quote.realtime;

import com.wellebex.armo.t2sdk.common.share.util.ByteArrayUtil;

/**
 * 股票实时行情（112 字节）：开、高、低、新、昨收价，无符号成交量，浮点成交金额，
 * 五档买（价、量）、五档卖（价、量），手数，交易状态。
 */
public class HSStockRealTimeData extends AbstractRealTimeData {

	protected int[] bidPrices = new int[5];
	protected long[] bidVolumes = new long[5];
	protected int[] askPrices = new int[5];
	protected long[] askVolumes = new long[5];
	/** 每手股数 */
	protected int hand;

	public HSStockRealTimeData(byte[] buf, int pos) throws Exception {
		if (buf.length < pos + SIZE)
			throw new Exception("Can't Constructs HSStockRealTimeData Object");
		open = ByteArrayUtil.byteArrayToInt(buf, pos);
		high = ByteArrayUtil.byteArrayToInt(buf, pos + 4);
		low = ByteArrayUtil.byteArrayToInt(buf, pos + 8);
		lastPrice = ByteArrayUtil.byteArrayToInt(buf, pos + 12);
		preClose = ByteArrayUtil.byteArrayToInt(buf, pos + 16);
		totalVolume = ByteArrayUtil.byteArrayToInt(buf, pos + 20) & 0xFFFFFFFFL;
		totalAmount = (long) ByteArrayUtil.byteArrayToFloat(buf, pos + 24);
		pos += 28;
		for (int i = 0; i < 5; i++, pos += 8) {
			bidPrices[i] = ByteArrayUtil.byteArrayToInt(buf, pos);
			bidVolumes[i] = ByteArrayUtil.byteArrayToInt(buf, pos + 4) & 0xFFFFFFFFL;
		}
		for (int i = 0; i < 5; i++, pos += 8) {
			askPrices[i] = ByteArrayUtil.byteArrayToInt(buf, pos);
			askVolumes[i] = ByteArrayUtil.byteArrayToInt(buf, pos + 4) & 0xFFFFFFFFL;
		}
		hand = ByteArrayUtil.byteArrayToInt(buf, pos);
		tradeStatus = ByteArrayUtil.byteArrayToInt(buf, pos + 4);
		if (totalVolume > 0) {
			averagePrice = totalAmount / (float) totalVolume;
		}
	}

	public HSStockRealTimeData(byte[] buf) throws Exception {
		this(buf, 0);
	}

	public int getHand() {
		return hand;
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

	@Override
	public int getDataSize() {
		return SIZE;
	}
}
