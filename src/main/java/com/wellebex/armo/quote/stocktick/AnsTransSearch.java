/*
 * Decodes a trade-by-trade search reply made of a 16-byte head, a two-byte record count, a
 * two-byte total, and then count StockTick records. Records are 28 bytes wide only when the server
 * type is 64 and the code type's market bits match one of three listed values. Unlike the tick
 * reply, there is no fallback size check for other markets. Volumes are rewritten as differences
 * from the previous raw volume.
 */
package com.wellebex.armo.quote.stocktick;

import com.wellebex.armo.quote.AnswerData;
import com.wellebex.armo.quote.DataHead;
import com.wellebex.armo.sdk.common.config.DtkConfig;
import com.wellebex.armo.t2sdk.common.share.util.ByteArrayUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 逐笔成交明细查询
 *
 */
public class AnsTransSearch extends AnswerData {
	
	private short total;
	private List<StockTick> ticks;
	
	public AnsTransSearch(byte[] data) throws Exception {
		this(data, 0);
	}
	
	public AnsTransSearch(byte[] data, int offset) throws Exception {
		dataHead = new DataHead(data, offset);
		offset += 16;
		
		short count = ByteArrayUtil.byteArrayToShort(data, offset);
		offset += 2;
		
		// The total is kept apart from count and is only returned by getTotal; the list length
		// comes from count.
		total = ByteArrayUtil.byteArrayToShort(data, offset);
		offset += 2;
		ticks = new ArrayList<StockTick>();
		
		// 64位服务端下，指定市场类型使用长记录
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
			}
		}
		
		long offset_ = 0; 
		int size = is64BySP ? StockTick.LONG_RECORD_SIZE : StockTick.SHORT_RECORD_SIZE;
		for (int i = 0; i < count; i++) {
			StockTick stockTick = new StockTick(data, offset, is64BySP);
			long temp = stockTick.getVolume();
			// The difference here is current minus previous, the same sign as the tick reply,
			// e.g. raw 100 then 150 become 100 and 50.
			stockTick.setVolume(stockTick.getVolume() - offset_);

			offset_ = temp;
			offset += size;
			ticks.add(stockTick);
		}
	}
	
	/**
	 * Returns null instead of throwing for any index outside 0 to size minus one.
	 */
	public StockTick getTick(int nIndex) {
		if (nIndex < 0 || nIndex >= ticks.size()) {
			return null;
		}
		
		return ticks.get(nIndex);
	}
	
	public List<StockTick> getTicks() {
		return ticks;
	}

	public int getTotal() {
		return total;
	}

}
