package com.wellebex.armo.sdk.common.busi.quote.fields;

import com.wellebex.armo.quote.stocktick.AnsStockTick;
import com.wellebex.armo.quote.stocktick.StockTick;

import java.util.List;

/**
 * Answer of the current-day tick and deal-detail queries: the tick answer layout.
 */
public class AnsStockTickEx extends AnsStockTick {

	public AnsStockTickEx(byte[] data) throws Exception {
		super(data);
	}

	public List<StockTick> getTickList() {
		// Returns the same list as getTicks, parsed by AnsStockTick.
		return getTicks();
	}
}
