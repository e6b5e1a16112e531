package com.wellebex.armo.quote.trend;

import com.wellebex.armo.quote.AnswerData;
import com.wellebex.armo.quote.DataHead;
import com.wellebex.armo.quote.StockOtherData;
import com.wellebex.armo.quote.realtime.AbstractRealTimeData;
import com.wellebex.armo.t2sdk.common.share.util.ByteArrayUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 分时应答：16 字节数据头、2 字节点数、2 字节保留、24 字节其他数据、按数据头代码类型的
 * 实时行情，然后各分时点。
 */
public class AnsTrendData extends AnswerData {
	private StockOtherData otherData;
	private AbstractRealTimeData currentData;
	private List<PriceVolItem> priceVolItems = new ArrayList<PriceVolItem>();

	public AnsTrendData(byte[] buf) throws Exception {
		this(buf, false);
	}

	/**
	 * With extItems set, each point is a 12-byte PriceVolExtItem instead of an 8-byte
	 * PriceVolItem. The list stays typed as PriceVolItem, so callers cast to get extVolume.
	 */
	protected AnsTrendData(byte[] buf, boolean extItems) throws Exception {
		data = buf;
		rawData = buf;
		dataHead = new DataHead(buf, 0);
		int pos = 16;
		int count = ByteArrayUtil.byteArrayToShort(buf, pos);
		// Skips the 2-byte count and the 2 reserved bytes.
		pos += 4;
		otherData = new StockOtherData(buf, pos, false);
		// Advances by the other data's own length rather than a constant.
		pos += otherData.getLength();
		currentData = AbstractRealTimeData.create(dataHead.getCodeInfo(), buf, pos);
		pos += currentData.getDataSize();
		// For example, 3 points take 36 bytes as extended items and 24 as plain ones.
		for (int i = 0; i < count; i++) {
			if (extItems) {
				priceVolItems.add(new PriceVolExtItem(buf, pos));
				pos += PriceVolExtItem.SIZE_EXT;
			} else {
				priceVolItems.add(new PriceVolItem(buf, pos));
				pos += PriceVolItem.SIZE;
			}
		}
	}

	public StockOtherData getOtherData() {
		return otherData;
	}

	public AbstractRealTimeData getCurrentData() {
		return currentData;
	}

	public List<PriceVolItem> getPriceVolItems() {
		return priceVolItems;
	}
}
