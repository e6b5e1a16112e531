package com.wellebex.common.config;

import com.wellebex.common.model.Stock;

import java.util.List;

/**
 * Data handed from one activity to the next: the stock list a detail screen pages through.
 */
public class ActivityShareData {
	private static final ActivityShareData instance = new ActivityShareData();

	/**
	 * Public and unguarded; it holds whatever the last writer set, or null.
	 */
	public List<Stock> stockList;

	public static ActivityShareData getInstance() {
		return instance;
	}

	public List<Stock> getStockList() {
		return stockList;
	}
}
