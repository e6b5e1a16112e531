package com.wellebex.armo.quote.trend;

import com.wellebex.armo.quote.AnswerData;
import com.wellebex.armo.quote.DataHead;
import com.wellebex.armo.sdk.common.config.DtkConfig;

import java.util.ArrayList;
import java.util.List;

/**
 * 历史分时应答：16 字节数据头、历史分时头（16 字节），然后头中点数个历史分时点
 * （64 位系统 36 字节，否则 20 字节）。
 */
public class AnsHisTrend extends AnswerData {
	private HistoryData historyData;

	public AnsHisTrend(byte[] buf) throws Exception {
		data = buf;
		rawData = buf;
		dataHead = new DataHead(buf, 0);
		// The history head starts right after the 16-byte data head.
		historyData = new HistoryData(buf, 16);
	}

	public HistoryData getHistoryData() {
		return historyData;
	}

	/**
	 * 一日的历史分时：分时头及各点。
	 */
	public static class HistoryData {
		private StockHistoryTrendHead head;
		private List<StockCompHistoryData> dataList = new ArrayList<StockCompHistoryData>();

		HistoryData(byte[] buf, int pos) {
			head = new StockHistoryTrendHead(buf, pos);
			pos += StockHistoryTrendHead.SIZE;
			// The point size comes from the configured OS bits, not from the answer. If this
			// differs from the server's layout, every point after the first is shifted.
			int step = DtkConfig.getInstance().getOsBits() == 64
					? StockCompHistoryData.SIZE_64 : StockCompHistoryData.SIZE_32;
			// The point count comes from the head, so with n points the list ends at offset 32 + n
			// * step.
			for (int i = 0; i < head.getSize(); i++, pos += step) {
				dataList.add(new StockCompHistoryData(buf, pos));
			}
		}

		public StockHistoryTrendHead getHead() {
			return head;
		}

		public List<StockCompHistoryData> getDataList() {
			return dataList;
		}
	}
}
