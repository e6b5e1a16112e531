/*
 * Decodes a tick-detail reply made of a 16-byte head, a record count, and then that many
 * fixed-size StockTick records. Each record is 24 or 28 bytes wide, depending on the configured
 * server type and the market bits of the code type. After decoding, each record's volume is
 * replaced by its difference from the previous record's raw volume, so the stored volumes are
 * per-tick amounts rather than running totals.
 */
package com.wellebex.armo.quote.stocktick;

import com.wellebex.armo.quote.AnswerData;
import com.wellebex.armo.quote.DataHead;
import com.wellebex.armo.sdk.common.config.DtkConfig;
import com.wellebex.armo.t2sdk.common.share.util.ByteArrayUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 分笔成交明细应答
 */
public class AnsStockTick extends AnswerData {
	
	private int count;
	private List<StockTick> ticks;
	
	public AnsStockTick(byte[] data) throws Exception {
		this(data, 0);
	}
	
	public AnsStockTick(byte[] data, int offset) throws Exception {
		dataHead = new DataHead(data, offset);
		rawData = data;
		// Skips the 16 bytes of head that DataHead has already parsed.
		offset += 16;
		
		count = ByteArrayUtil.byteArrayToShort(data, offset);
		offset += 4;
		// 64位服务端下，指定市场类型或剩余数据按28字节可容纳count条记录时使用长记录
		boolean is64BySP = false;
		short configType = DtkConfig.getInstance().getServerType();
		if (configType == 64 && dataHead != null) {
			int marketType = dataHead.getCodeInfo().getCodeType();
			switch (marketType & 0xff00) {
			case 4352:
			case 4608:
			case 4864:
				is64BySP = true;
				break;
			case 0:
				// When the masked market value is zero, long records are used only if the bytes
				// left, divided by 28, equal the count; for example 10 records with 280 bytes left
				// gives 10.
				if ((data.length - offset) / 28 == count) {
					is64BySP = true;
				}
				break;
			}
		}
		ticks = new ArrayList<StockTick>(count);
		long offset_ = 0;
		int size = is64BySP ? StockTick.LONG_RECORD_SIZE : StockTick.SHORT_RECORD_SIZE;
		for (int i = 0; i < count; i++) {
			StockTick stockTick = new StockTick(data, offset, is64BySP);
			offset += size;
			
			// The raw volume is saved before setVolume so that the next record subtracts this raw
			// value and not the already reduced one; for example raw 100, 150, 180 become 100, 50,
			// 30.
			long temp = stockTick.getVolume();
			stockTick.setVolume(stockTick.getVolume() - offset_);
			offset_ = temp;

			ticks.add(stockTick);
		}
		
	}

	public int getCount() {
		return count;
	}

	public List<StockTick> getTicks() {
		return ticks;
	}
	
	@Override
	public byte[] getRawData() {
		return rawData;
	}

}
