package com.wellebex.armo.quote.marketmonitor;

import com.wellebex.armo.quote.IQuoteRequest;
import com.wellebex.armo.t2sdk.common.share.util.ByteArrayTool;

import java.util.ArrayList;
import java.util.List;

/**
 * 按日期查询异动的请求：4 字节日期、4 字节开始位置、4 字节条数、2 字节市场数，然后各 2 字节市场。
 */
public class ReqDateMarketEvent implements IQuoteRequest {
	private int date;
	private int position;
	private int count;
	private List<Short> markets = new ArrayList<Short>();

	public void setDate(int date) {
		this.date = date;
	}

	public void setPosition(int position) {
		this.position = position;
	}

	public void setCount(int count) {
		this.count = count;
	}

	/**
	 * Replaces any earlier list with this single market.
	 */
	public void setMarket(short marketType) {
		markets = new ArrayList<Short>();
		markets.add(marketType);
	}

	public void setMarkets(List<Short> markets) {
		// Copied, so later changes to the caller's list do not affect the request.
		this.markets = new ArrayList<Short>(markets);
	}

	@Override
	public byte[] toByteArray() {
		byte[] data = new byte[getLength()];
		System.arraycopy(ByteArrayTool.intToByteArray(date), 0, data, 0, 4);
		System.arraycopy(ByteArrayTool.intToByteArray(position), 0, data, 4, 4);
		System.arraycopy(ByteArrayTool.intToByteArray(count), 0, data, 8, 4);
		// The market count is narrowed to short. The list should stay at 32767 entries or fewer.
		System.arraycopy(ByteArrayTool.shortToByteArray((short) markets.size()), 0, data, 12, 2);
		for (int i = 0; i < markets.size(); i++) {
			// Market i goes at 14 + 2 × i.
			System.arraycopy(ByteArrayTool.shortToByteArray(markets.get(i)), 0, data, 14 + 2 * i, 2);
		}
		return data;
	}

	@Override
	public int getLength() {
		// 14 header bytes plus 2 per market. For example, 2 markets give 18 bytes.
		return 14 + 2 * markets.size();
	}

	/**
	 * No field is required. An empty market list is sent with a count of zero.
	 */
	@Override
	public void check() throws Exception {
	}
}
