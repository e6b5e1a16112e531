package com.wellebex.armo.sdk.common.busi.trade.futures;

import java.util.ArrayList;
import java.util.List;

/**
 * 期货可委托数量查询 at a price. Reply: enable_amount and the contract's limit prices.
 */
public class FutsEntrustPriceQuery extends FuturesCommBiz {

	public static final int FUNCTION_ID = 1003;

	/**
	 * 用来解析返回包
	 */
	public FutsEntrustPriceQuery(byte[] buff) {
		super(buff);
		this.setFunctionId(FUNCTION_ID);
	}

	/**
	 * 用来组装请求包
	 */
	public FutsEntrustPriceQuery() {
		super(FUNCTION_ID);
	}

	public void setContractCode(String value) {
		putField("contract_code", value);
	}

	public void setFutuExchType(String value) {
		putField("futu_exch_type", value);
	}

	public void setExchangeType(String value) {
		putField("exchange_type", value);
	}

	public void setFuturesAccount(String value) {
		putField("futures_account", value);
	}

	public void setEntrustBs(String value) {
		putField("entrust_bs", value);
	}

	public void setFuturesDirection(String value) {
		putField("futures_direction", value);
	}

	public void setHedgeType(String value) {
		putField("hedge_type", value);
	}

	public void setEntrustAmount(String value) {
		putField("entrust_amount", value);
	}

	public void setEntrustPrice(String value) {
		putField("entrust_price", value);
	}

	public void setFutuEntrustPrice(String value) {
		putField("futu_entrust_price", value);
	}

	public void setSeatNo(String value) {
		putField("seat_no", value);
	}

	public void setFundAccount(String value) {
		putField("fund_account", value);
	}

	public void setPriceQueryType(String value) {
		putField("price_query_type", value);
	}

	public void setQueryMode(String value) {
		putField("query_mode", value);
	}

	/**
	 * Read from the current row. getTbSubRecordFutsHQArr moves the cursor, so call this before it.
	 */
	public String getEnableAmount() {
		return getField("enable_amount");
	}

	/** One reply row: the contract's limit-up and limit-down prices. */
	public static class TbSubRecordFutsHQ {
		private final String maxPrice1;
		private final String minPrice1;

		public TbSubRecordFutsHQ(String maxPrice1, String minPrice1) {
			this.maxPrice1 = maxPrice1;
			this.minPrice1 = minPrice1;
		}

		public String getMax_price1() {
			return maxPrice1;
		}

		public String getMin_price1() {
			return minPrice1;
		}
	}

	/** The reply rows, first to last; the cursor is left after the last row. */
	public List<TbSubRecordFutsHQ> getTbSubRecordFutsHQArr() {
		// Each call builds a new list; changing it does not touch the packet.
		List<TbSubRecordFutsHQ> list = new ArrayList<TbSubRecordFutsHQ>();
		// Rewinds to before the first row, so every row is read even after earlier moveNext()
		// calls. A reply without rows gives an empty list.
		clearDataset();
		while (moveNext()) {
			// Both prices are read from the same row before moving on, so they stay paired.
			list.add(new TbSubRecordFutsHQ(getField("max_price1"), getField("min_price1")));
		}
		return list;
	}
}
