package com.wellebex.common.inter;

import android.os.Handler;

import com.wellebex.common.model.Stock;
import com.wellebex.common.utils.Tool;

import java.util.ArrayList;

/** The quote requests of the data center; replies come to the handler with param as the caller. */
public interface IDataCenter {
    void requestStockQuotes(ArrayList<Stock> stocks, Handler handler, Object param);

    void requestStockInfoByCode(String code, int marketType, Handler handler, Object param);

    void requestStockInfoFiltered(String code, boolean needIncludeSE, int searchMarkType, Handler handler, Object param);

    void requestStockDetail(Stock stock, Handler handler, Object param);

    void requestStockBrief(Stock stock, Handler handler, Object param, int i);

    void requestKlineData(Stock stock, long begin, long end, int type, int size, Handler handler, Object param);

    void requestKlineDataWithType(Stock stock, long begin, long end, int type, int size, Handler handler, Object param, int stpyi);

    void requestTrendData(Stock stock, Handler handler, Object param);

    void requestTrendList(ArrayList<Stock> stocks, Handler handler, Object param);

    void subscribePushList(ArrayList<Stock> stocks, Handler handler, Object param);

    void unsubscribePushList(ArrayList<Stock> stocks, Handler handler, Object param);

    void requestTickData(Stock stock, int begin_tick, int end_tick, Handler handler, Object param);

    void requestChangeRate(String market, int pageNum, int MarketTypeEveryPage, Handler handler, Object param);

    void requestSortedList(String[] plates, String sortField, int pageIndex, int sortType, Tool.SORT sort, int MaxCountEveryPage, Handler handler, Object param);

    void requestSortedStocks(Stock[] sourceStocks, Tool.SORT sort, int sortType, Handler handler, Object param);

    void resetData(Handler handler, Object param);

    void cancelRequest(String requestId, Handler handler, Object param);

    void cancelRequestByCode(String stockCode, Handler handler, Object param);
}
