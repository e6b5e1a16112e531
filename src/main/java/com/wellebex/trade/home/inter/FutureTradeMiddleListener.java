/*
 * Declares the callbacks the middle part of a futures trade screen offers its collaborators:
 * clearing, resetting and loading state, showing quotes, stocks, messages and toasts, checking
 * contracts and order input, refreshing positions, and handing out the current TradeQuery, the
 * selected Stock, both view variants and a string-keyed map of FutureFanShouMessage.
 */
package com.wellebex.trade.home.inter;

import com.wellebex.armo.sdk.common.busi.trade.TradeQuery;
import com.wellebex.common.model.FutureFanShouMessage;
import com.wellebex.common.model.Realtime;
import com.wellebex.common.model.Stock;
import com.wellebex.trade.home.view.FutureTradeMiddleView;
import com.wellebex.trade.home.view.TraditionFutureTradeMiddleView;

import java.util.HashMap;
import java.util.HashSet;

public interface FutureTradeMiddleListener {
	void clearData();
	void updateNetValue(double netValue, double totalAsset);
	void setTabIndex(int index);
	void showRealtime(Realtime realtime);
	void showStock(Stock stock);
	void showMessage(String title, String message);
	void setFilterOptions(HashMap<String, HashSet<String>> filterOption);
	void setLoading(boolean loading);
	boolean checkContract(String contractCode);
	/**
	 * Price, amount and the tradable count all arrive as strings, so any parsing and range checks
	 * belong to the implementation.
	 */
	boolean validateOrder(String stockCode, String stockName, String stockPrice, String stockAmount, String stockCountCanBeTraded);
	void showToast(String message);
	boolean hasPendingRequests();
	TradeQuery getTradeQuery();
	void refreshPositions();
	void refreshPosition();
	void resetView();

	TraditionFutureTradeMiddleView getTraditionView();

	FutureTradeMiddleView getFutureView();
	Stock getSelectedStock();

	void dismissDialog();

	HashMap<String,FutureFanShouMessage> getFanShouMessages();

	void notifyDataChanged();
}
