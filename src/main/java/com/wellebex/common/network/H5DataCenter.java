/*
 * Turns quote requests into numbered protocol messages sent over one shared static session, and
 * hands decoded results back to callers through Android Handlers. Each request method checks its
 * input and the session, logs the send, builds a message for a function id such as 2008, 3002 or
 * 6002, fills the body with the stock code (field 48) and type code (field 167), and calls
 * sendAsync with a response object that holds this instance. Those response and listener objects
 * reach the private parsing code through the static bridge methods. parseMarkets fills the
 * price-unit, precision and market-type maps that getPriceUnit, getPrecisionByCode and
 * findTypeItem later read, so prices are only scaled per market after market info has been parsed.
 * connect must run before any request, because the session stays null until then.
 */
package com.wellebex.common.network;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.wellebex.armo.sdk.common.config.DtkConfig;
import com.wellebex.common.config.HsConfiguration;
import com.wellebex.common.inter.IDataCenter;
import com.wellebex.common.model.DataCenterMessage;
import com.wellebex.common.model.FinancialItem;
import com.wellebex.common.model.Market;
import com.wellebex.common.model.Realtime;
import com.wellebex.common.model.Stock;
import com.wellebex.common.model.StockInfoNew;
import com.wellebex.common.model.StockKline;
import com.wellebex.common.model.StockTrend53;
import com.wellebex.common.model.TradeTime;
import com.wellebex.common.utils.Tool;
import com.wellebex.common.utils.UserLogUtils;
import com.wellebex.common.utils.autopush.AutoPushUtil;
import com.wellebex.message.HsCommMessage;
import com.wellebex.message.HsCommRecord;
import com.wellebex.message.HsSessionException;
import com.wellebex.message.fields.HsCommSequenceItem;
import com.wellebex.message.fields.HsFieldItem;
import com.wellebex.message.fields.HsNoneItem;
import com.wellebex.message.interfaces.IH5Session;
import com.wellebex.message.interfaces.IH5SessionSettings;
import com.wellebex.message.interfaces.IOnSessionEvent;
import com.wellebex.message.net.HsSessionManager;
import com.wellebex.message.net.NetworkAddr;

import java.io.File;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Single process-wide quote data center, reached through getInstance; the session, host, port and
 * credentials are static, while the market maps and callbacks belong to the one instance.
 */
public class H5DataCenter implements IDataCenter {

    private static final String className = "com.wellebex.common.network.H5DataCenter";
    private static final String sessionName = "quote_session";
    /**
     * Shared by every caller and replaced in connect; most request methods return early while it
     * is null, but subscribePush, unsubscribePush and sendHeartbeat call it directly inside a try
     * block, so a null session only ends in a printed stack trace.
     */
    static IH5Session session;
    /**
     * Stored by setStateListener; it is static, so the last listener set replaces any earlier one.
     */
    static QuoteNetStateListener stateListener;
    //H5行情host
    private static String host = HsConfiguration.getInstance().getParamConfig().getConfig("cloud_quote_sdk_add").split(":")[0];
    /**
     * Host and port both come from the single "host:port" config entry, split on the colon and
     * parsed during class initialization. If the entry has no colon, index 1 is out of range and
     * the class fails to load; a non-numeric port fails in parseInt the same way. setHost and
     * setPort can override both values, but only before the next connect.
     */
    private static int port = Integer.parseInt(HsConfiguration.getInstance().getParamConfig().getConfig("cloud_quote_sdk_add").split(":")[1]);
    /**
     * Identity defaults used until setUserId, setUserName, setToken or setAuthId replace them;
     * each setter ignores null and empty input, so these values can be overwritten but never
     * cleared.
     */
    static String userId = "guest";
    static String userName = "guest";
    static String token = "";
    static String authId = "";
    /**
     * Zero-length arrays shared by every instance; getDefaultTimeOffsets returns emptyArray, which
     * is why the extent-field loops in the request methods add no records.
     */
    public static final int[] emptyArray = new int[]{};
    public static final int[] emptyOffsets = new int[]{};
    public static final int[] emptyFilters = new int[]{};
    public static final int[] emptyFields = new int[]{};
    /**
     * Only sendAuthMessage uses this handler, and it sends nothing until setHandler has been
     * called.
     */
    private Handler handler;
    int connectType;
    /**
     * Reused across requestTrendList calls: it is created on first use and cleared at the start of
     * every later call, so its contents belong only to the latest request.
     */
    ArrayList<Realtime> realtimeList;
    /**
     * The app secret and key are read and trimmed once, when the singleton is built. The setters
     * can replace them, but connect copies them into the session settings, so a change only takes
     * effect on the next connect.
     */
    private String appSecret = HsConfiguration.getInstance().getParamConfig().getConfig("securities_company_appsecret").trim();
    private String appKey = HsConfiguration.getInstance().getParamConfig().getConfig("securities_company_appkey").trim();
    /**
     * The three maps below are filled by parseMarkets. priceUnits and pricePrecisions are keyed by
     * "marketCode.typeCode" exactly as the server sends it, while marketTypes uses the same key
     * upper-cased.
     */
    private HashMap<String, Integer> priceUnits = new HashMap<String, Integer>();
    private HashMap<String, Integer> pricePrecisions = new HashMap<String, Integer>();
    private HashMap<String, Market.TypeItem> marketTypes = new HashMap<String, Market.TypeItem>();
    /**
     * Built with this instance at construction and attached to every new session in connect.
     */
    IOnSessionEvent sessionEvent = new H5DataCenterSessionEventListener(this);
    private String statusText = "行情重新链接";

    /**
     * Static bridges give the response and listener classes in this package access to private
     * parsing and helper methods, with the target instance passed in explicitly.
     */
    static int minutesBetween(H5DataCenter center, int startTime, int endTime) {
        return center.minutesBetween(startTime, endTime);
    }

    static void parseMarkets(H5DataCenter center, HsCommMessage response, boolean isSub) {
        center.parseMarkets(response, isSub);
    }

    static void fillRealtimeExt(H5DataCenter center, HsCommRecord record, Realtime realtime, Stock stock) {
        center.fillRealtimeExt(record, realtime, stock);
    }

    static void fillKlineItem(H5DataCenter center, HsCommRecord record, StockKline.Item item, Stock stock) {
        center.fillKlineItem(record, item, stock);
    }

    static boolean appendTrendItem(H5DataCenter center, StockTrend53.Data trendData, StockTrend53.Item item) {
        return center.appendTrendItem(trendData, item);
    }

    static int[] getTradeTimeOffsets(H5DataCenter center, Stock stock) {
        return center.getTradeTimeOffsets(stock);
    }

    static void fillRealtime(H5DataCenter center, HsCommRecord record, Realtime realtime, Stock stock) {
        center.fillRealtime(record, realtime, stock);
    }

    /**
     * Private so that the singleton holder is the only place an instance is created.
     */
    private H5DataCenter() {
    }

    /**
     * Returns the holder's single instance; the holder class is initialized on the first call.
     */
    public static H5DataCenter getInstance() {

        return SingleTonHoler.INSTANCE;

    }

    @Override
    public void requestStockQuotes(final ArrayList<Stock> stocks, Handler handler, Object param) {
        if (stocks == null || stocks.size() == 0) {
            return;
        }
        try {
            if (session == null) {
                System.out.println("");
                return;
            }

            UserLogUtils.getInstance().logQuoteSend(2008, joinStockCodes(stocks));
            HsCommMessage packet = session.createMessage(3, 2008, 0);
            HsCommSequenceItem sequenceAdapter = packet.getBody().getSequence(20030);//聚合主体
            int count = stocks.size();
            for (int i = 0; i < count; i++) {
                Stock stock = stocks.get(i);
                // The record is added before the check below, so a null or blank stock still takes
                // up a record in sequence 20030, just with no fields set.
                HsCommRecord stockKindsAdapter = sequenceAdapter.addRecord();
                if (stock == null || Tool.isBlank(stock.getCode()) ||
                        Tool.isBlank(stock.getmCodeInfoNew().getStockTypeCode())) {

                    continue;

                }
                stockKindsAdapter.set(48, stock.getCode().getBytes());
                stockKindsAdapter.set(167, stock.getStockTypeCode().getBytes());
            }
            HsCommSequenceItem extentFieldsAdapter = packet.getBody().getSequence(20057);
            extentFieldsAdapter.addRecord().set(20069, 48);//股票代码
            extentFieldsAdapter.addRecord().set(20069, 20110);
            session.sendAsync(packet, new H5DataCenterStockQuotesResponse(this, handler, param));
        } catch (Exception e) {
            // Any failure while building or sending is reported as a message with what set to -1,
            // so handler must not be null on this path.
            Message msg = handler.obtainMessage();
            msg.what = -1;
            handler.sendMessage(msg);
        }
    }

    @Override
    public void requestStockInfoByCode(String code, int marketType,
                                       Handler handler, Object param) {

        // Same search with needIncludeSE forced to true, so the extra pair of market filters is
        // added when marketType is 0.
        requestStockInfoFiltered(code, true, marketType, handler, param);

    }

    @Override
    public void requestStockInfoFiltered(String code, boolean needIncludeSE,
                                         int searchMarkType, Handler handler, Object param) {
        if (TextUtils.isEmpty(code)) {

            return;

        }
        try {
            if (session == null) {
                System.out.println("");
                return;
            }

            UserLogUtils.getInstance().logQuoteSend(3002, code);
            HsCommMessage packet = session.createMessage(3, 3002, 0);
            HsCommRecord field = packet.getBody();

            field.set(48, code.getBytes());
            field.set(20062, getDefaultTimeout());

            HsCommSequenceItem subMarketTypeCodeSequenceAdapter = field.getSequence(20022);//聚合主体

            // A fixed base list of type codes is added first. needIncludeSE adds two records and
            // the is_need_optional config adds five more; after that the remaining fixed entries
            // always follow, so the final order is base, optional extras, then the tail list.
            if (searchMarkType == 0) {
                subMarketTypeCodeSequenceAdapter.addRecord().set(167, "".getBytes());
                subMarketTypeCodeSequenceAdapter.addRecord().set(167, "".getBytes());
                subMarketTypeCodeSequenceAdapter.addRecord().set(167, "".getBytes());
                subMarketTypeCodeSequenceAdapter.addRecord().set(167, "".getBytes());
                subMarketTypeCodeSequenceAdapter.addRecord().set(167, "XINE".getBytes());
                subMarketTypeCodeSequenceAdapter.addRecord().set(167, "".getBytes());
                subMarketTypeCodeSequenceAdapter.addRecord().set(167, "".getBytes());

                if (needIncludeSE) {
                    subMarketTypeCodeSequenceAdapter.addRecord().set(167, "".getBytes());
                    subMarketTypeCodeSequenceAdapter.addRecord().set(167, "XSHE".getBytes());
                }

                if (HsConfiguration.getInstance().getParamConfig().getBoolean("is_need_optional")) {
                    subMarketTypeCodeSequenceAdapter.addRecord().set(167, "".getBytes());
                    subMarketTypeCodeSequenceAdapter.addRecord().set(167, "".getBytes());
                    subMarketTypeCodeSequenceAdapter.addRecord().set(167, "".getBytes());
                    subMarketTypeCodeSequenceAdapter.addRecord().set(167, "".getBytes());
                    subMarketTypeCodeSequenceAdapter.addRecord().set(167, "XINE-O".getBytes());
                }
                subMarketTypeCodeSequenceAdapter.addRecord().set(167, "".getBytes());

                subMarketTypeCodeSequenceAdapter.addRecord().set(167, "CMES".getBytes());
                subMarketTypeCodeSequenceAdapter.addRecord().set(167, "".getBytes());
                subMarketTypeCodeSequenceAdapter.addRecord().set(167, "COMEX".getBytes());
                subMarketTypeCodeSequenceAdapter.addRecord().set(167, "NYMEX".getBytes());

                subMarketTypeCodeSequenceAdapter.addRecord().set(167, "".getBytes());
                subMarketTypeCodeSequenceAdapter.addRecord().set(167, "XNAS".getBytes());

                subMarketTypeCodeSequenceAdapter.addRecord().set(167, "XASE".getBytes());
                subMarketTypeCodeSequenceAdapter.addRecord().set(167, "".getBytes());
                subMarketTypeCodeSequenceAdapter.addRecord().set(167, "CBOT".getBytes());
                subMarketTypeCodeSequenceAdapter.addRecord().set(167, "LWORK".getBytes());
                subMarketTypeCodeSequenceAdapter.addRecord().set(167, "FOREX".getBytes());
                subMarketTypeCodeSequenceAdapter.addRecord().set(167, "INDEX".getBytes());
                subMarketTypeCodeSequenceAdapter.addRecord().set(167, "".getBytes());
                subMarketTypeCodeSequenceAdapter.addRecord().set(167, "NYBOT".getBytes());
                subMarketTypeCodeSequenceAdapter.addRecord().set(167, "".getBytes());

            }

            session.sendAsync(packet, new H5DataCenterStockInfoFilteredResponse(this, handler, param));
        } catch (Exception e) {
            Message msg = handler.obtainMessage();
            msg.what = -1;
            handler.sendMessage(msg);
        }
    }

    @Override
    public void requestStockDetail(Stock stock, Handler handler, Object param) {
        if (stock == null) {
            return;
        }
        try {
            if (session == null) {
                System.out.println("");
                return;
            }

            UserLogUtils.getInstance().logQuoteSend(6001, stock.getCode());
            HsCommMessage request = session.createMessage(3, 6001, 0);
            HsCommRecord field = request.getBody();
            field.set(61, 2);
            field.set(48, stock.getCode().getBytes());
            field.set(167, stock.getmCodeInfoNew().getStockTypeCode().toUpperCase().getBytes());
            session.sendAsync(request, new H5DataCenterStockDetailResponse(this, stock, handler, param));
        } catch (Exception e) {

            e.printStackTrace();

        }
    }

    @Override
    public void requestStockBrief(Stock stock, Handler handler, Object param, int i) {
        if (stock == null) {
            return;
        }
        try {
            if (session == null) {
                System.out.println("");
                return;
            }

            UserLogUtils.getInstance().logQuoteSend(6007, stock.getCode());
            HsCommMessage request = session.createMessage(3, 6007, 0);
            HsCommRecord field = request.getBody();
            field.set(48, stock.getCode().getBytes());
            field.set(55110, 0);
            field.set(167, stock.getmCodeInfoNew().getStockTypeCode().toUpperCase().getBytes());
            session.sendAsync(request, new H5DataCenterStockBriefResponse(this, stock, handler, param));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // 两个HHMM格式时间之间相差的分钟数，结束时间早于开始时间时按跨天计算
    private int minutesBetween(int startTime, int endTime) {
        // Times are HHMM integers split by division. Example: start 2330 and end 115 give
        // startHour 23, startMinute 30, endHour 1, endMinute 15; endHour becomes 25 because the
        // end falls on the next day, then the minute borrow gives endMinute 75 and endHour 24, so
        // the result is 60 + 45 = 105.
        int startHour = startTime / 100;
        int startMinute = startTime - startHour * 100;
        int endHour = endTime / 100;
        int endMinute = endTime - endHour * 100;
        if (endHour < startHour) {
            endHour += 24;
        }
        if (endMinute < startMinute) {
            endMinute += 60;
            endHour--;
        }
        return (endHour - startHour) * 60 + (endMinute - startMinute);
    }

    /**
     * Decides whether a trend item may be appended after the last item in trendData, returning
     * false for null input and true when the list is empty. An equal bid volume is accepted when
     * the new ask volume is below 2100 or the last one is above 1515. A larger bid volume is
     * rejected when the new ask volume is at least 900 and the last one lies in (230, 1515];
     * otherwise it is accepted and also stored as the trade date. A smaller bid volume is always
     * rejected.
     */
    private boolean appendTrendItem(StockTrend53.Data trendData, StockTrend53.Item item) {
        if (trendData == null || item == null) {
            return false;
        }
        List<StockTrend53.Item> items = trendData.getItems();
        if (items.isEmpty()) {
            return true;
        }
        StockTrend53.Item lastItem = items.get(items.size() - 1);
        // Example: last item bid 5 and ask 1600, new item bid 5 and ask 2500; the first test fails
        // but 1600 > 1515, so the item is accepted.
        if (item.getBidVolume() == lastItem.getBidVolume()) {
            return item.getAskVolume() < 2100 || lastItem.getAskVolume() > 1515;
        } else if (item.getBidVolume() > lastItem.getBidVolume()) {
            if (item.getAskVolume() >= 900 && lastItem.getAskVolume() > 230
                    && lastItem.getAskVolume() <= 1515) {
                return false;
            }
            trendData.setTradeDate(item.getBidVolume());
            return true;
        }
        return false;
    }

    /**
     * Only futures and foreign types are looked up. The market type's trade sessions are flattened
     * to [open0, close0, open1, close1, ...], so two sessions give a length-4 array. The result is
     * null for any other type, or when no market type matches.
     */
    private int[] getTradeTimeOffsets(Stock stock) {
        if (Tool.isFuturesType(stock.getStockTypeCode()) || Tool.isForeignType(stock.getStockTypeCode())) {
            // Goes through getInstance rather than this; both refer to the singleton, so the
            // lookup sees the same marketTypes map.
            Market.TypeItem marketType = getInstance().findTypeItem(stock.getStockTypeCode());
            if (marketType != null) {
                ArrayList<TradeTime> tradeTimes = marketType.getTradeTimes();
                int size = tradeTimes.size();
                int[] results = new int[size * 2];
                for (int i = 0; i < size; i++) {
                    TradeTime tradeTime = tradeTimes.get(i);
                    results[i * 2] = tradeTime.getOpenTime();
                    results[i * 2 + 1] = tradeTime.getCloseTime();
                }
                return results;
            }
        }
        return null;
    }

    @Override
    public void requestKlineData(Stock stock, final long begin, final long end, int type,
                                 int size, final Handler handler, Object param) {
        requestKlineDataWithType(stock, begin, end, type, size, handler, param, 1);
    }

    @Override
    public void requestKlineDataWithType(final Stock stock, final long begin, final long end, int type,
                                         int size, final Handler handler, Object param, int stpyi) {
        if (stock == null) {
            return;
        }
        if (session == null) {
            System.out.println("");
            return;
        }

        try {
            UserLogUtils.getInstance().logQuoteSend(6002, stock.getCode());
            HsCommMessage packet = session.createMessage(3, 6002, 0);
            HsCommRecord field = packet.getBody();
            //请求字段
            field.set(20044, type);
            field.set(20061, 0);
            field.set(20046, stpyi);
            field.set(20047, size);
            field.set(48, stock.getCode().getBytes());
            field.set(167, stock.getmCodeInfoNew().getStockTypeCode().getBytes());
            field.set(55084, 2);
            // A begin of 0 means no time range: fields 20041 and 10014 are left out and end is
            // ignored.
            if (0 != begin) {
                field.set(20041, begin);
                field.set(10014, end);
            }
            session.sendAsync(packet, new H5DataCenterKlineDataResponse(this, stock, handler, param));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void requestTrendData(Stock stock, Handler handler, Object param) {
        if (stock == null) {
            return;
        }
        if (session == null) {
            System.out.println("");
            return;
        }
        int[] extentFields = getDefaultTimeOffsets(stock);
        try {
            UserLogUtils.getInstance().logQuoteSend(3001, stock.getCode());
            HsCommMessage packet = session.createMessage(3, 3001, 0);
            HsCommRecord field = packet.getBody();
            field.set(61, 2);
            HsCommRecord stockRecord = field.getSequence(20030).addRecord();
            stockRecord.set(48, stock.getCode().getBytes());
            stockRecord.set(167, stock.getmCodeInfoNew().getStockTypeCode().getBytes());
            HsCommSequenceItem sequence = field.getSequence(20057);
            for (int i = 0; i < extentFields.length; i++) {
                HsCommRecord record = sequence.addRecord();
                record.set(20069, extentFields[i]);
            }
            session.sendAsync(packet, new H5DataCenterTrendDataResponse(this, stock, handler));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void requestTrendList(ArrayList<Stock> stocks, Handler handler, Object param) {
        if (stocks == null || stocks.size() == 0) {

            sendCallback(new ArrayList<Realtime>(), handler, 3001, param);

            return;
        }
        if (session == null) {
            System.out.println("");
            return;
        }
        if (realtimeList == null) {
            realtimeList = new ArrayList<Realtime>();
        } else {
            realtimeList.clear();
        }
        int[] extentFields = getDefaultTimeOffsets(null);
        try {
            UserLogUtils.getInstance().logQuoteSend(3001, joinStockCodes(stocks));
            HsCommMessage packet = session.createMessage(3, 3001, 0);
            HsCommRecord field = packet.getBody();
            field.set(61, 2);
            HsCommSequenceItem stocksAdapter = field.getSequence(20030);
            for (Stock stock : stocks) {
                HsCommRecord stocksOfKindRecord = stocksAdapter.addRecord();
                // As in requestStockQuotes, the record is added before this check, so skipped
                // stocks leave records with no fields set.
                if (stock == null || Tool.isBlank(stock.getCode()) ||
                        Tool.isBlank(stock.getmCodeInfoNew().getStockTypeCode())) {

                    continue;

                }
                stocksOfKindRecord.set(48, stock.getCode().getBytes());
                stocksOfKindRecord.set(167, stock.getStockTypeCode().getBytes());
            }
            HsCommSequenceItem sequence = field.getSequence(20057);
            for (int i = 0; i < extentFields.length; i++) {
                HsCommRecord record = sequence.addRecord();
                record.set(20069, extentFields[i]);
            }
            session.sendAsync(packet, new H5DataCenterTrendListResponse(this, handler, param));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void subscribePushList(ArrayList<Stock> stocks, Handler handler,
                                  Object param) {
        if (stocks == null || stocks.size() == 0) {
            return;
        }
        if (session == null) {
            System.out.println("");
            return;
        }
        String add = "";
        for (int j = 0; j < stocks.size(); j++) {
            add += stocks.get(j).getStockName() + ",";
        }
        int[] extentFields = getDefaultTimeOffsets(null);
        try {
            HsCommMessage packet = session.createMessage(3, 4001, 0);
            HsCommRecord field = packet.getBody();
            field.set(61, 1L);
            field.set(13, 0L);
            field.set(61, 2);
            HsCommSequenceItem stocksAdapter = field.getSequence(20030);
            int count = stocks.size();
            for (int i = 0; i < count; i++) {
                Stock stock = stocks.get(i);
                HsCommRecord record = stocksAdapter.addRecord();
                record.set(48, stock.getCode().getBytes());
                record.set(167, stock.getStockTypeCode().getBytes());
            }
            HsCommSequenceItem sequence = field.getSequence(20057);
            for (int i = 0; i < extentFields.length; i++) {
                HsCommRecord record = sequence.addRecord();
                record.set(20069, extentFields[i]);
            }
            // The session holds a single push listener, so the latest subscribe or unsubscribe
            // call decides who receives pushed data from then on, for every subscription.
            session.setServerPushListener(new H5DataCenterSubscribePushListListener(this, handler, param));
            session.sendAsync(packet, new H5DataCenterSubscribePushListResponse(this));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Same 4001 subscribe as subscribePushList, but for StockInfoNew entries. Pushed data is
     * routed to net_listener through the auto-push listener, which replaces the session's current
     * push listener.
     */
    public void subscribeAutoPush(StockInfoNew[] stock_array, Handler handler,
                                  Object param, AutoPushUtil.onAutoNetWorkListener net_listener) {
        if (stock_array == null || stock_array.length == 0) {
            return;
        }
        if (session == null) {
            System.out.println("");
            return;
        }
        String add = "=========auto=====register======";
        for (int j = 0; j < stock_array.length; j++) {
            add += stock_array[j].getStockName() + ",";
        }
        int[] extentFields = getDefaultTimeOffsets(null);
        try {
            HsCommMessage packet = session.createMessage(3, 4001, 0);
            HsCommRecord field = packet.getBody();
            field.set(61, 1L);
            field.set(13, 0L);
            field.set(61, 2);
            HsCommSequenceItem stocksAdapter = field.getSequence(20030);
            for (StockInfoNew stock : stock_array) {
                HsCommRecord record = stocksAdapter.addRecord();
                record.set(48, stock.getCode().getBytes());
                record.set(167, stock.getStockTypeCode().getBytes());
            }
            HsCommSequenceItem sequence = field.getSequence(20057);
            for (int i = 0; i < extentFields.length; i++) {
                HsCommRecord record = sequence.addRecord();
                record.set(20069, extentFields[i]);
            }
            session.setServerPushListener(new H5DataCenterSubscribeAutoPushListener(this, net_listener));
            session.sendAsync(packet, new H5DataCenterSubscribeAutoPushResponse(this));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Unsubscribe counterpart of subscribeAutoPush, with field 13 set to 2. The loop before the
     * session check walks the array, so a null element throws before any check runs.
     */
    public void unsubscribeAutoPush(StockInfoNew[] stock_array, Handler handler,
                                    Object param) {
        String logs = "=========auto=====stop=====";
        if (stock_array != null) {
            for (int j = 0; j < stock_array.length; j++) {
                logs += stock_array[j].getStockName() + ",";
            }
        }
        if (session == null) {
            System.out.println("");
            return;
        }
        if (stock_array == null || stock_array.length == 0) {
            return;
        }
        int[] extentFields = getDefaultTimeOffsets(null);
        try {
            HsCommMessage packet = session.createMessage(3, 4001, 0);
            HsCommRecord field = packet.getBody();
            field.set(61, 1L);
            field.set(13, 2L);
            field.set(61, 2);
            HsCommSequenceItem stocksAdapter = field.getSequence(20030);
            for (StockInfoNew stock : stock_array) {
                HsCommRecord record = stocksAdapter.addRecord();
                record.set(48, stock.getCode().getBytes());
                record.set(167, stock.getStockTypeCode().getBytes());
            }
            HsCommSequenceItem sequence = field.getSequence(20057);
            for (int i = 0; i < extentFields.length; i++) {
                HsCommRecord record = sequence.addRecord();
                record.set(20069, extentFields[i]);
            }
            session.setServerPushListener(new H5DataCenterUnsubscribeAutoPushListener(this, handler, param));
            session.sendAsync(packet, new H5DataCenterUnsubscribeAutoPushResponse(this));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Subscribes one stock with field 13 set to 1. There is no session null check; a missing
     * session throws inside the try and is only printed.
     */
    public void subscribePush(Stock stock, Handler handler, Object param) {
        if (stock == null) {
            return;
        }
        int[] extentFields = getDefaultTimeOffsets(null);
        try {
            HsCommMessage packet = session.createMessage(3, 4001, 0);
            HsCommRecord field = packet.getBody();
            field.set(61, 1L);
            field.set(13, 1L);
            field.set(61, 2);
            HsCommRecord stockRecord = field.getSequence(20030).addRecord();
            stockRecord.set(48, stock.getCode().getBytes());
            stockRecord.set(167, stock.getStockTypeCode().getBytes());
            HsCommSequenceItem sequence = field.getSequence(20057);
            for (int i = 0; i < extentFields.length; i++) {
                HsCommRecord record = sequence.addRecord();
                record.set(20069, extentFields[i]);
            }
            session.setServerPushListener(new H5DataCenterSubscribePushListener(this, handler, param));
            session.sendAsync(packet, new H5DataCenterSubscribePushResponse(this));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void unsubscribePushList(ArrayList<Stock> stocks, Handler handler,
                                    Object param) {
        if (stocks == null || stocks.size() == 0) {
            return;
        }
        if (session == null) {
            System.out.println("");
            return;
        }
        String add = "";
        for (int j = 0; j < stocks.size(); j++) {
            add += stocks.get(j).getStockName() + ",";
        }
        int[] extentFields = getDefaultTimeOffsets(null);
        try {
            HsCommMessage packet = session.createMessage(3, 4001, 0);
            HsCommRecord field = packet.getBody();
            field.set(61, 1L);
            field.set(13, 2L);
            field.set(61, 2);
            HsCommSequenceItem stocksAdapter = field.getSequence(20030);
            int count = stocks.size();
            for (int i = 0; i < count; i++) {
                Stock stock = stocks.get(i);
                HsCommRecord record = stocksAdapter.addRecord();
                record.set(48, stock.getCode().getBytes());
                record.set(167, stock.getStockTypeCode().getBytes());
            }
            HsCommSequenceItem sequence = field.getSequence(20057);
            for (int i = 0; i < extentFields.length; i++) {
                HsCommRecord record = sequence.addRecord();
                record.set(20069, extentFields[i]);
            }
            session.setServerPushListener(new H5DataCenterUnsubscribePushListListener(this, handler, param));
            session.sendAsync(packet, new H5DataCenterUnsubscribePushListResponse(this));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Single-stock unsubscribe with field 13 set to 2; like subscribePush, it relies on the try
     * block when the session is null.
     */
    public void unsubscribePush(Stock stock, Handler handler, Object param) {
        if (stock == null) {
            return;
        }
        int[] extentFields = getDefaultTimeOffsets(null);
        try {
            HsCommMessage packet = session.createMessage(3, 4001, 0);
            HsCommRecord field = packet.getBody();
            field.set(61, 1L);
            field.set(13, 2L);
            field.set(61, 2);
            HsCommRecord stockRecord = field.getSequence(20030).addRecord();
            stockRecord.set(48, stock.getCode().getBytes());
            stockRecord.set(167, stock.getStockTypeCode().getBytes());
            HsCommSequenceItem sequence = field.getSequence(20057);
            for (int i = 0; i < extentFields.length; i++) {
                HsCommRecord record = sequence.addRecord();
                record.set(20069, extentFields[i]);
            }
            session.setServerPushListener(new H5DataCenterUnsubscribePushListener(this, handler, param));
            session.sendAsync(packet, new H5DataCenterUnsubscribePushResponse(this));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Common delivery path: data and the caller's param are wrapped in a DataCenterMessage and
     * carried as msg.obj under the given what code. A null handler drops the result silently. With
     * direct dispatch, handleMessage runs on the calling thread, typically the session's callback
     * thread, instead of the handler's looper.
     */
    protected void sendCallback(Object data, Handler handler, int what, Object param) {
        if (handler == null) {
            return;
        }
        DataCenterMessage message = new DataCenterMessage();
        message.setParam(param);
        message.setData(data);
        Message msg = handler.obtainMessage();
        msg.what = what;
        msg.obj = message;
        // 按配置在当前线程直接处理，或投递到消息队列
        if (DtkConfig.getInstance().isDirectDispatch()) {
            handler.handleMessage(msg);
        } else {
            handler.sendMessage(msg);
        }
    }

    @Override
    public void requestTickData(final Stock stock, final int begin_tick, final int end_tick,
                                final Handler handler, final Object param) {
        if (stock == null || session == null) {
            return;
        }
        UserLogUtils.getInstance().logQuoteSend(6005, stock.getCode());
        HsCommMessage packet = session.createMessage(3, 6005, 0);
        HsCommRecord field = packet.getBody();
        field.set(48, stock.getCode().getBytes());
        field.set(167, stock.getStockTypeCode().getBytes());
        //请求字段
        field.set(20041, 0);
        field.set(50002, begin_tick);
        field.set(20046, 1);
        field.set(20047, end_tick);

        session.sendAsync(packet, new H5DataCenterTickDataResponse(this, handler, stock));
    }

    /**
     * Function 6004 requests minute data. stock is used without a null check, so it must not be
     * null. The request carries size in 20047 alongside the fixed values in 20041, 104 and 105.
     */
    public void requestMinuteData(final Stock stock, int count, int aim, int size, final Handler handler, Object param) {
        if (session == null) {
            System.out.println("");
            return;
        }

        HsCommMessage packet = session.createMessage(3, 6004, 0);
        HsCommRecord field = packet.getBody();
        //请求字段
        field.set(48, stock.getCode().getBytes());
        field.set(167, stock.getStockTypeCode().getBytes());
        field.set(20041, 0);
        field.set(104, "");
        field.set(105, 0);
        field.set(20047, size);

        session.sendAsync(packet, new H5DataCenterMinuteDataResponse(this, stock, handler));
    }

    /**
     * Returns the shared empty array for any stock, including null, so the extent sequences built
     * from it are always empty.
     */
    private int[] getDefaultTimeOffsets(Stock stock) {
        return emptyArray;
    }

    // 将交易状态代码转换为对应的状态值
    private int parseTradeStatus(String status) {
        if (!TextUtils.isEmpty(status)) {
            if ("PRETR".equalsIgnoreCase(status)) {
                return 17;
            }
            if ("OCALL".equalsIgnoreCase(status)) {
                return 12;
            }
            if ("TRADE".equalsIgnoreCase(status)) {
                return 19;
            }
            if ("HALT".equalsIgnoreCase(status)) {
                return 7;
            }
            if ("BREAK".equalsIgnoreCase(status)) {
                return 2;
            }
            if ("POSTR".equalsIgnoreCase(status)) {
                return 16;
            }
            if ("ENDTR".equalsIgnoreCase(status)) {
                return 5;
            }
            if ("START".equalsIgnoreCase(status)) {
                return 18;
            }
        }
        return 0;
    }

    /**
     * Copies one quote record into item and stock; a null record resets item instead. getPriceUnit
     * is called after stock.setCodeAndType, so the divisor uses the type code from the record.
     * Example: with unit 1000, a raw 140 value of 12345 becomes a previous close of 12.345.
     */
    private void fillRealtime(HsCommRecord record, Realtime item, Stock stock) {
        if (record == null) {
            resetRealtime(item);
            return;
        }
        String name = !Tool.isBlank(record.getString(55)) ? record.getString(55) : record.getString(55);
        String code = record.getString(48);
        String type = record.getString(167);
        item.setCodeAndType(code, type);
        stock.setCodeAndType(code, type);

        if (!TextUtils.isEmpty(name)) {
            item.setStockName(name);
            stock.setStockName(name);
        } else {
            item.setStockName(stock.getStockName());
        }

        double priceUnit = getPriceUnit(stock.getStockTypeCode());
        double value = record.getLong(140);
        item.setPreClosePrice(value / priceUnit);
        double openPrice = record.getLong(10018);
        item.setOpenPrice(openPrice / priceUnit);
        double value1 = record.getLong(31);
        item.setNewPrice(value1 / priceUnit);
        double highPrice = record.getLong(332);
        item.setHighPrice(highPrice / priceUnit);
        double lowPrice = record.getLong(333);
        item.setLowPrice(lowPrice / priceUnit);
        item.setUpLimitPrice(record.getLong(20028) / priceUnit);
        item.setDownLimitPrice(record.getLong(20029) / priceUnit);
        item.setAveragePrice(record.getLong(49) / priceUnit);
        item.setField50(record.getLong(50) / priceUnit);
        item.setClosePrice(record.getLong(10204) / priceUnit);
        // For lot-volume types, total volume is field 387 divided by field 72 using long integer
        // division, so a remainder is dropped: 1050 / 100 gives 10. A zero divisor falls back to
        // the raw value.
        if (item.getTypeCode() != null && Tool.isLotVolumeType(item.getTypeCode())) {
            long volume = record.getLong(72);
            if (volume != 0) {
                item.setTotalVolume(record.getLong(387) / volume);
            } else {
                item.setTotalVolume(record.getLong(387));
            }
        } else {
            item.setTotalVolume(record.getLong(387));
        }
        item.setField28(record.getLong(28) / priceUnit);
        item.setTotalMoney((double) record.getLong(8504));
        item.setTotalBidVolume(record.getLong(95));
        item.setTotalAskVolume(record.getLong(122));
        item.setTradeCount(record.getLong(123));
        item.setField20101(record.getString(20101));
        item.setField20103((double) record.getLong(20103));
        item.setUpdateTime(record.getLong(20110));
        item.setField20107(record.getString(20107));
        item.setUpdateTime(record.getLong(20110));
        item.setField20105(record.getString(20105));
        // options: call/put ("C"/"P"), strike as listed (the option page scales XSHO strikes itself), expiry, underlying
        item.setCallOrPut(record.getString(201));
        item.setExercisePrice(record.getLong(202));
        item.setExpireDate(record.getInt(541));
        item.setUnderlyingCode(record.getString(309));
        // A zero new price shows "--" for both changes. Otherwise the change goes through
        // BigDecimal.toPlainString so a small double is not printed in exponent form. The percent
        // is the raw 20038 value divided by 10000, so 253 becomes 0.0253.
        if (0 == item.getNewPrice()) {
            item.setPriceChange("--");
            item.setPriceChangePercent("--");
        } else {
            String valueText = String.valueOf(record.getLong(20037) / priceUnit);
            item.setPriceChange(new BigDecimal(valueText).toPlainString());
            float rate = (float) (record.getLong(20038) / 10000.0f);
            item.setPriceChangePercent(rate + "");
        }
        // Order book levels are replaced only when the record carries the sequence; if it is
        // absent, item keeps the bid and ask lists it already had.
        HsFieldItem bidItmes = record.getItem(10068);//买盘
        if (bidItmes != HsNoneItem.NONE) {
            HsCommSequenceItem sequence = (HsCommSequenceItem) bidItmes;
            if (sequence != null) {
                ArrayList<Realtime.PriceVolumeItem> results = new ArrayList<Realtime.PriceVolumeItem>();
                int count = sequence.getCount();
                for (int j = 0; j < count; j++) {
                    HsCommRecord subrecord = sequence.getRecord(j);
                    Realtime.PriceVolumeItem buyItem = new Realtime.PriceVolumeItem();
                    buyItem.price = subrecord.getLong(20067) / priceUnit;
                    buyItem.volume = subrecord.getLong(39);
                    results.add(buyItem);
                }
                item.setBidItems(results);
            }
        }
        HsFieldItem items = record.getItem(10069);//卖盘
        if (items != HsNoneItem.NONE) {
            HsCommSequenceItem sequence = (HsCommSequenceItem) items;
            if (sequence != null) {
                ArrayList<Realtime.PriceVolumeItem> results = new ArrayList<Realtime.PriceVolumeItem>();
                int count = sequence.getCount();
                for (int j = 0; j < count; j++) {
                    HsCommRecord subrecord = sequence.getRecord(j);
                    Realtime.PriceVolumeItem sellItem = new Realtime.PriceVolumeItem();
                    sellItem.price = subrecord.getLong(20067) / priceUnit;
                    sellItem.volume = subrecord.getLong(39);
                    results.add(sellItem);
                }
                item.setAskItems(results);
            }
        }

        // The stock's previous close is updated last, from the value already scaled above.
        stock.setPrevClosePrice(item.getPreClosePrice());
    }

    /**
     * Extended version of fillRealtime for detail responses. It also fills quote date and time,
     * trade status, the financial figures and turnover, and it scales prices with the same
     * getPriceUnit divisor. A null record resets item in the same way.
     */
    private void fillRealtimeExt(HsCommRecord record, Realtime item, Stock stock) {
        if (record == null) {
            resetRealtime(item);
            return;
        }
        String name = !Tool.isBlank(record.getString(55)) ? record.getString(55) : record.getString(55);
        String code = record.getString(48);
        String type = record.getString(167);
        item.setCodeAndType(code, type);
        stock.setCodeAndType(code, type);
        if (!TextUtils.isEmpty(name)) {
            item.setStockName(name);
            stock.setStockName(name);
        } else {
            item.setStockName(stock.getStockName());
        }
        double priceUnit = getPriceUnit(stock.getStockTypeCode());
        item.setQuoteDate(record.getString(20031));
        item.setQuoteTime(record.getString(20032));
        item.setQuoteTimestamp((long) record.getLong(10178));
        item.setField20059((int) record.getLong(20059));
        // The raw status code from field 10135 is mapped through parseTradeStatus, so an unknown
        // code is stored as 0.
        item.setTradeStatus(parseTradeStatus(record.getString(10135)));
        double preClose = record.getLong(140);
        item.setPreClosePrice(preClose / priceUnit);
        double openPrice = record.getLong(10018);
        item.setOpenPrice(openPrice / priceUnit);
        double value = record.getLong(31);
        item.setNewPrice(value / priceUnit);
        double highPrice = record.getLong(332);
        item.setHighPrice(highPrice / priceUnit);
        double lowPrice = record.getLong(333);
        item.setLowPrice(lowPrice / priceUnit);
        item.setUpLimitPrice(record.getLong(20028) / priceUnit);
        item.setDownLimitPrice(record.getLong(20029) / priceUnit);
        item.setAveragePrice(record.getLong(49) / priceUnit);
        item.setField50(record.getLong(50) / priceUnit);
        item.setClosePrice(record.getLong(10204) / priceUnit);
        item.setField20039(record.getLong(20039) / priceUnit);
        item.setField20036(record.getLong(20036) / priceUnit);
        item.setField20035(record.getLong(20035) / priceUnit);
        item.setOutside(record.getLong(20034));
        item.setInside(record.getLong(20033));
        item.setVolumeRatio((float) record.getLong(34));
        item.setLastTimestamp(record.getLong(10178));
        item.setField27(record.getLong(27) / priceUnit);
        item.setField8503((int) record.getLong(8503));
        if (item.getTypeCode() != null && Tool.isLotVolumeType(item.getTypeCode())) {
            long volume = record.getLong(72);
            if (volume != 0) {
                item.setTotalVolume(record.getLong(387) / volume);
            } else {
                item.setTotalVolume(record.getLong(387));
            }
        } else {
            item.setTotalVolume(record.getLong(387));
        }
        item.setField28(record.getLong(28) / priceUnit);
        item.setTotalMoney((double) record.getLong(8504));
        item.setCurrentVolume((long) record.getLong(30));
        item.setInside(record.getLong(20033));
        item.setOutside(record.getLong(20034));
        item.setEntrustRatio((float) record.getLong(99));
        item.setEntrustDiff((float) record.getLong(101));

        //买入总量
        item.setTotalBidVolume(record.getLong(95));
        //卖出总量
        item.setTotalAskVolume(record.getLong(122));
        //总成交笔数
        item.setTradeCount(record.getLong(123));

        item.setField20101(record.getString(20101));
        item.setField20102(record.getLong(20102));
        item.setField20103((double) record.getLong(20103));

        item.setUpdateTime(record.getLong(20110));
        item.setField20107(record.getString(20107));
        item.setUpdateTime(record.getLong(20110));
        item.setField20105(record.getString(20105));

        // A new FinancialItem is built on every call; the PE ratio and field 112 are divided by
        // the price unit, and the PE ratio is formatted to 2 decimals.
        FinancialItem financialItem = new FinancialItem();
        financialItem.setField20063(Tool.formatNumber((double) record.getLong(20063)));
        financialItem.setField110(Tool.formatNumber((double) record.getLong(110)));
        double peRatio = record.getLong(20064);
        financialItem.setPeRatio(Tool.formatDecimal(2, "" + peRatio / priceUnit));
        double field112 = record.getLong(112);
        financialItem.setField112("" + field112 / priceUnit);
        financialItem.setField91(Tool.formatNumber((double) record.getLong(91)));
        financialItem.setField111(Tool.formatNumber((double) record.getLong(111)));
        item.setFinancialItem(financialItem);
        // Turnover is stored as the raw 97 value divided by 10000.0, so 1234 becomes 0.1234.
        double turnover = record.getLong(97);
        item.setTurnoverRatio(turnover / 10000.0);
        Tool.checkCode(item.getStockCode());
        Tool.checkCodeType(item.getStockCode());
        if (0 == item.getNewPrice()) {
            item.setPriceChange("--");
            item.setPriceChangePercent("--");
        } else {
            String valueText = String.valueOf(record.getLong(20037) / priceUnit);
            item.setPriceChange(new BigDecimal(valueText).toPlainString());
            Tool.formatPercent((double) (record.getLong(20038) / 10000.0f));
            float rate = (float) (record.getLong(20038) / 10000.0f);
            item.setPriceChangePercent(rate + "");
        }
        double field20039 = record.getLong(20039);
        item.setField20039(field20039 / priceUnit);
        HsFieldItem bidItmes = record.getItem(10068);//买盘
        if (bidItmes != HsNoneItem.NONE) {
            HsCommSequenceItem sequence = (HsCommSequenceItem) bidItmes;
            if (sequence != null) {
                ArrayList<Realtime.PriceVolumeItem> results = new ArrayList<Realtime.PriceVolumeItem>();
                int count = sequence.getCount();
                for (int j = 0; j < count; j++) {
                    HsCommRecord subrecord = sequence.getRecord(j);
                    Realtime.PriceVolumeItem buyItem = new Realtime.PriceVolumeItem();
                    buyItem.price = subrecord.getLong(20067) / priceUnit;
                    buyItem.volume = subrecord.getLong(39);
                    results.add(buyItem);
                }
                item.setBidItems(results);
            }
        }
        HsFieldItem items = record.getItem(10069);//卖盘
        if (items != HsNoneItem.NONE) {
            HsCommSequenceItem sequence = (HsCommSequenceItem) items;
            if (sequence != null) {
                ArrayList<Realtime.PriceVolumeItem> results = new ArrayList<Realtime.PriceVolumeItem>();
                int count = sequence.getCount();
                for (int j = 0; j < count; j++) {
                    HsCommRecord subrecord = sequence.getRecord(j);
                    Realtime.PriceVolumeItem sellItem = new Realtime.PriceVolumeItem();
                    sellItem.price = subrecord.getLong(20067) / priceUnit;
                    sellItem.volume = subrecord.getLong(39);
                    results.add(sellItem);
                }
                item.setAskItems(results);
            }
        }

        stock.setPrevClosePrice(item.getPreClosePrice());
    }

    /**
     * Placeholder state for a missing record: prices and volumes go to zero, texts to "--", and
     * precision to 0. Code, name and the bid and ask lists are left as they were.
     */
    private void resetRealtime(Realtime item) {
        item.setQuoteDate("--");
        item.setQuoteTime("--");
        item.setQuoteTimestamp(0L);
        item.setField20059(0);
        item.setTradeStatus(0);
        item.setPreClosePrice(0.0);
        item.setOpenPrice(0.0);
        item.setNewPrice(0.0);
        item.setHighPrice(0.0);
        item.setLowPrice(0.0);
        item.setUpLimitPrice(0.0);
        item.setDownLimitPrice(0.0);
        item.setAveragePrice(0.0);
        item.setField50(0.0);
        item.setClosePrice(0.0);
        item.setField20039(0.0);
        item.setField20036(0.0);
        item.setField20035(0.0);
        item.setField8503(0);
        item.setTotalVolume(0L);
        item.setTotalMoney(0.0);
        item.setCurrentVolume(0L);
        item.setInside(0L);
        item.setOutside(0L);
        FinancialItem financialItem = new FinancialItem();
        financialItem.setField20063("--");
        financialItem.setPeRatio("--");
        financialItem.setField112("--");
        financialItem.setField91("--");
        item.setFinancialItem(financialItem);
        item.setPrecision(0);
        item.setPriceChange("--");
        item.setPriceChangePercent("--");
    }

    /**
     * The price unit is computed before the null check, so stock and its code info must not be
     * null even when the record is. A null record zeroes the prices, volume, amount and date, but
     * leaves time untouched. Otherwise prices are divided by the unit, while volume and amount
     * keep their raw values.
     */
    private void fillKlineItem(HsCommRecord record, StockKline.Item item, Stock stock) {
        double priceUnit = getPriceUnit(stock.getmCodeInfoNew().getStockTypeCode());
        if (record == null) {
            item.setClose(0.0);
            item.setOpen(0.0);
            item.setLow(0.0);
            item.setHigh(0.0);
            item.setVolume(0L);
            item.setAmount(0L);
            item.setDate(0x74);
            item.setDate(0);
        } else {
            item.setClose(record.getLong(10204) / priceUnit);
            item.setOpen(record.getLong(10018) / priceUnit);
            item.setLow(record.getLong(333) / priceUnit);
            item.setHigh(record.getLong(332) / priceUnit);
            item.setVolume(record.getLong(387));
            item.setAmount(record.getLong(8504));
            item.setDate(record.getLong(20041));
            item.setTime(record.getLong(10014));
            item.setExtra(record.getLong(95));
            double price = record.getLong(27);
            price = price / priceUnit;
            item.setAvgPrice(price);
        }
    }

    @Override
    public void requestChangeRate(String market, int pageNum, final int MarketTypeEveryPage,
                                  Handler handler, Object param) {
        if (session == null) {
            return;
        }
        UserLogUtils.getInstance().logQuoteSend(8001, market);
        IH5Session session = getSession();
        HsCommMessage packet = session.createMessage(3, 8001, 0);
        HsCommRecord field = packet.getBody();

        String[] market_array = market.split("\\.");
        field.set(20066, "px_change_rate".getBytes());
        field.set(50002, 0);
        field.set(20047, MarketTypeEveryPage);
        field.set(102, 1);

        field.set(48, market_array[0].getBytes());
        field.set(167, market_array[1].getBytes());

        int[] extentFields = getDefaultTimeOffsets(null);
        HsCommSequenceItem sequence = field.getSequence(20057);
        for (int i = 0; i < extentFields.length; i++) {
            HsCommRecord record = sequence.addRecord();
            record.set(20069, extentFields[i]);
        }
        session.sendAsync(packet, new H5DataCenterChangeRateResponse(this, handler, param));
    }

    @Override
    public void requestSortedList(String[] plates, String sortField, int pageIndex,
                                  int sortType, Tool.SORT sort, int MaxCountEveryPage, Handler handler, Object param) {
        if (session == null) {
            return;
        }
        UserLogUtils.getInstance().logQuoteSend(5001, joinStrings(plates));
        IH5Session session = getSession();
        HsCommMessage packet = session.createMessage(3, 5001, 0);
        HsCommRecord field = packet.getBody();
        field.set(20068, sortToFieldId(sort));
        field.set(50002, pageIndex);
        field.set(20047, sortType);
        field.set(102, MaxCountEveryPage);
        // Only with exactly five plates, the three recognized sortField values set 20100 to 1, 2
        // or 3 shifted left by 32 bits; any other value leaves 20100 out.
        if (plates.length == 5) {
            if (sortField.equals("2-4-2-1")) {
                field.set(20100, 4294967296L);
            } else if (sortField.equals("2-4-2-2")) {
                field.set(20100, 8589934592L);
            } else if (sortField.equals("2-4-2-3")) {
                field.set(20100, 12884901888L);
            }
        }
        //板块查询
        HsCommSequenceItem sequenceAdapter = field.getSequence(20071);
        for (String plate : plates) {
            HsCommRecord record = sequenceAdapter.addRecord();
            record.set(167, plate.getBytes());
        }
        int[] extentFields = getDefaultTimeOffsets(null);
        HsCommSequenceItem sequence = field.getSequence(20057);
        for (int i = 0; i < extentFields.length; i++) {
            HsCommRecord record = sequence.addRecord();
            record.set(20069, extentFields[i]);
        }
        session.sendAsync(packet, new H5DataCenterSortedListResponse(this, handler, param));
    }

    @Override
    public void requestSortedStocks(Stock[] sourceStocks, Tool.SORT sort,
                                    int sortType, Handler handler, Object param) {
        if (sourceStocks == null || sourceStocks.length == 0 || session == null) {
            return;
        }
        UserLogUtils.getInstance().logQuoteSend(5001, joinStockCodesArray(sourceStocks));
        IH5Session session = getSession();
        HsCommMessage packet = session.createMessage(3, 5001, 0);
        HsCommRecord field = packet.getBody();
        field.set(20068, sortToFieldId(sort));
        field.set(102, sortType);
        HsCommSequenceItem itemsAdapter = field.getSequence(20070);
        for (Stock stock : sourceStocks) {
            HsCommRecord record = itemsAdapter.addRecord();
            record.set(48, stock.getCode().getBytes());
            record.set(167, stock.getmCodeInfoNew().getStockTypeCode().getBytes());
        }
        int[] extentFields = getDefaultTimeOffsets(null);
        HsCommSequenceItem sequence = field.getSequence(20057);
        for (int i = 0; i < extentFields.length; i++) {
            HsCommRecord record = sequence.addRecord();
            record.set(20069, extentFields[i]);
        }
        session.sendAsync(packet, new H5DataCenterSortedStocksResponse(this, handler, param));
    }

    /**
     * Maps a sort choice to the field id of the value to sort on; these are the same ids the fill
     * methods read, for example NEW_PRICE gives 31. A null sort defaults to price change percent
     * (20038), and unmapped values give 0.
     */
    static int sortToFieldId(Tool.SORT sort) {
        if (sort == null) {

            sort = Tool.SORT.PRICE_CHANGE_PERCENT;

        }
        switch (sort) {
            case STOCK_CODE:
                return 48;
            case STOCK_NAME:
            case STOCK_NAME_EXT:
                return 55;
            case NEW_PRICE:
                return 31;
            case OPEN_PRICE:
                return 10018;
            case PRE_CLOSE_PRICE:
                return 140;
            case AVERAGE_PRICE:
                return 49;
            case HIGH_PRICE:
                return 332;
            case LOW_PRICE:
                return 333;
            case AMPLITUDE:
                return 46;
            case ENTRUST_RADIO:
                return 99;
            case ENTRUST_DIFF:
                return 101;
            case VOLUME_RADIO:
                return 34;
            case CHANGE_HAND_RADIO:
                return 97;
            case PRICE_CHANGE_PERCENT:
                return 20038;
            case PRICE_CHANGE:
                return 20037;
            case TOTAL_MONEY:
                return 8504;
            case TOTAL_VOLUME:
                return 387;
            case CURRENT:
                return 30;
            case PE_RADIO:
                return 20064;
            case INSIDE:
                return 20033;
            case OUTSIDE:
                return 20034;
            default:
                break;
        }
        return 0;
    }

    /**
     * Replaces the shared session. The old one is destroyed, and a new one keyed by "host_port" is
     * wrapped in LogcatH5DataCenter and pointed at the current static host and port. The app key
     * and secret are copied in at this point, so setters called afterwards need another connect. A
     * HsSessionException is only printed, and the event listener is still attached to whatever
     * session is then held.
     */
    public void connect(Context context, int connectType) {
        this.connectType = connectType;
        try {
            if (session != null) {
                session.destroy();
            }
            session = new LogcatH5DataCenter(HsSessionManager.createSession(host + "_" + port));
            IH5SessionSettings setting = session.getSettings();
            //设置服务器IP地址和端口
            NetworkAddr cfg = new NetworkAddr();
            cfg.setHost(host);
            cfg.setPort(port);
            setting.addAddress(cfg);
            // The hq53Session directory under the app's files dir is created first, because the
            // key prefix set below points into it and ends with a separator.
            File file = new File(context.getFilesDir().getPath() + File.separator + "hq53Session");
            if (!file.exists()) {
                file.mkdirs();
            }
            //设置该会话保存消息的目录
            setting.setKeyPrefix(context.getFilesDir().getPath() + File.separator + "hq53Session" + File.separator);
            setting.setMessageQueueSize(100);
            setting.setDeviceType("mobile");
            setting.setHeartbeatInterval(30);
            setting.setOsVersion("Android 5.1.0");
            setting.setAppKey(appKey);
            setting.setAppSecret(appSecret);
        } catch (HsSessionException e1) {
            e1.printStackTrace();
        }
        session.setSessionEventListener(sessionEvent);
    }

    /**
     * Static, so the listener is shared by all callers and replaced by the next call.
     */
    public static void setStateListener(QuoteNetStateListener stateListener) {
        H5DataCenter.stateListener = stateListener;
    }

    //请求市场信息
    void requestOptionalMarkets() {
        // Function 2002 requests market info for the listed market codes in sequence 30065, the
        // same sequence parseMarkets reads from a response. Failures, including a null session,
        // are only printed.
        try {
            IH5Session session = getSession();
            HsCommMessage packet = session.createMessage(3, 2002, 0);
            HsCommRecord field = packet.getBody();
            HsCommSequenceItem subMarketTypeCodeSequenceAdapter = field.getSequence(30065);
            subMarketTypeCodeSequenceAdapter.addRecord().set(20018, "XINE".getBytes());
            subMarketTypeCodeSequenceAdapter.addRecord().set(20018, "".getBytes());
            subMarketTypeCodeSequenceAdapter.addRecord().set(20018, "CMES".getBytes());
            subMarketTypeCodeSequenceAdapter.addRecord().set(20018, "".getBytes());
            subMarketTypeCodeSequenceAdapter.addRecord().set(20018, "COMEX".getBytes());
            subMarketTypeCodeSequenceAdapter.addRecord().set(20018, "NYMEX".getBytes());
            subMarketTypeCodeSequenceAdapter.addRecord().set(20018, "".getBytes());
            subMarketTypeCodeSequenceAdapter.addRecord().set(20018, "XNAS".getBytes());
            subMarketTypeCodeSequenceAdapter.addRecord().set(20018, "XASE".getBytes());
            subMarketTypeCodeSequenceAdapter.addRecord().set(20018, "".getBytes());
            subMarketTypeCodeSequenceAdapter.addRecord().set(20018, "".getBytes());
            subMarketTypeCodeSequenceAdapter.addRecord().set(20018, "XSHE".getBytes());
            subMarketTypeCodeSequenceAdapter.addRecord().set(20018, "CBOT".getBytes());
            subMarketTypeCodeSequenceAdapter.addRecord().set(20018, "SHGE".getBytes());
            subMarketTypeCodeSequenceAdapter.addRecord().set(20018, "LWORK".getBytes());
            subMarketTypeCodeSequenceAdapter.addRecord().set(20018, "FOREX".getBytes());
            subMarketTypeCodeSequenceAdapter.addRecord().set(20018, "INDEX".getBytes());
            subMarketTypeCodeSequenceAdapter.addRecord().set(20018, "".getBytes());
            subMarketTypeCodeSequenceAdapter.addRecord().set(20018, "NYBOT".getBytes());
            subMarketTypeCodeSequenceAdapter.addRecord().set(20018, "".getBytes());
            subMarketTypeCodeSequenceAdapter.addRecord().set(20018, "".getBytes());
            subMarketTypeCodeSequenceAdapter.addRecord().set(20018, "".getBytes());
            subMarketTypeCodeSequenceAdapter.addRecord().set(20018, "".getBytes());
            subMarketTypeCodeSequenceAdapter.addRecord().set(20018, "".getBytes());
            subMarketTypeCodeSequenceAdapter.addRecord().set(20018, "".getBytes());
            subMarketTypeCodeSequenceAdapter.addRecord().set(20018, "".getBytes());
            subMarketTypeCodeSequenceAdapter.addRecord().set(20018, "".getBytes());
            subMarketTypeCodeSequenceAdapter.addRecord().set(20018, "".getBytes());
            subMarketTypeCodeSequenceAdapter.addRecord().set(20018, "XINE-O".getBytes());
            subMarketTypeCodeSequenceAdapter.addRecord().set(20018, "".getBytes());
            subMarketTypeCodeSequenceAdapter.addRecord().set(20018, "".getBytes());
            session.sendAsync(packet, new H5DataCenterOptionalMarketsResponse(this));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Function 1004 with an empty body keeps the session alive, and its reply goes to the
     * heartbeat response object. A null session throws inside the try and is only printed.
     */
    void sendHeartbeat() {
        try {
            HsCommMessage packet = session.createMessage(3, 1004, 0);
            session.sendAsync(packet, new H5DataCenterHeartbeatResponse(this));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds the lookup maps from sequence 30065. A market without type sequence 20022 is skipped
     * whole. Each type is keyed as market code + "." + type code, and a later response with the
     * same key overwrites the earlier entry. Each type record is expected to carry trade-time
     * sequence 20025, which is cast without a NONE check.
     */
    private void parseMarkets(HsCommMessage response, boolean isSub) {
        HsFieldItem field = response.getBody().getItem(30065);
        if (field == HsNoneItem.NONE) {
            return;
        }
        HsCommSequenceItem sequence = (HsCommSequenceItem) field;
        int count = sequence.getCount();
        for (int i = 0; i < count; i++) {
            HsCommRecord record = sequence.getRecord(i);
            Market market = new Market();
            market.setMarketCode(record.getString(20018));
            market.setMarketName(record.getString(20019));
            market.setMarketDate(record.getLong(230));
            market.setTradeDate(record.getLong(75));
            market.setSummerTimeFlag(record.getLong(20021));
            market.setTimezone(record.getLong(20020));
            market.setPricePrecision(record.getLong(71));
            market.setTimeZoneCode(record.getString(128));//时区CODE
            HsFieldItem subField = record.getItem(20022);
            if (subField == HsNoneItem.NONE) {
                continue;
            }
            HsCommSequenceItem subSequence = (HsCommSequenceItem) subField;
            int subCount = subSequence.getCount();
            ArrayList<Market.TypeItem> subMarketTypes = new ArrayList<Market.TypeItem>();
            market.setTypeItems(subMarketTypes);
            for (int j = 0; j < subCount; j++) {
                HsCommRecord subRecord = subSequence.getRecord(j);
                String marketTypeCode = market.getMarketCode() + "." + subRecord.getString(167);
                Market.TypeItem marketType = new Market.TypeItem();
                marketType.setMarketTypeCode(marketTypeCode);
                marketType.setMarketTypeName(subRecord.getString(20023));
                marketType.setPriceUnit(subRecord.getLong(20024));
                marketType.setPricePrecision(subRecord.getLong(71));
                marketType.setTradeDate(subRecord.getLong(75));
                pricePrecisions.put(marketType.getMarketTypeCode(), marketType.getPricePrecision());
                priceUnits.put(marketType.getMarketTypeCode(), marketType.getPriceUnit());
                HsCommSequenceItem tradeTimeSequence = (HsCommSequenceItem) subRecord.getItem(20025);
                ArrayList<TradeTime> tradeTimes = new ArrayList<TradeTime>();
                for (int k = 0; k < tradeTimeSequence.getCount(); k++) {
                    HsCommRecord timeRecord = tradeTimeSequence.getRecord(k);
                    tradeTimes.add(new TradeTime(timeRecord.getLong(20026), timeRecord.getLong(20027)));
                }
                // Upper-cased with the default locale for marketTypes, which findTypeItem then
                // compares case-insensitively. The unit and precision maps above keep the key's
                // original case.
                String marketTypeCode2 = marketTypeCode.toUpperCase(Locale.getDefault());
                marketType.setTradeTimes(tradeTimes);
                subMarketTypes.add(marketType);
                marketTypes.put(marketTypeCode2, marketType);
            }
        }
    }

    /**
     * Null or empty input is ignored. The new host is used only by the next connect.
     */
    public void setHost(String host) {
        if (host == null || "".equals(host)) {

            return;

        }
        H5DataCenter.host = host;
    }

    /**
     * Null or empty input is ignored; a non-numeric value throws NumberFormatException from
     * parseInt.
     */
    public void setPort(String port) {
        if (port == null || "".equals(port)) {

            return;

        }
        H5DataCenter.port = Integer.parseInt(port);
    }

    public void setUserId(String userId) {
        if (userId == null || "".equals(userId)) {

            return;

        }
        H5DataCenter.userId = userId;
    }

    public void setUserName(String userName) {
        if (userName == null || "".equals(userName)) {

            return;

        }
        H5DataCenter.userName = userName;
    }

    public void setAppSecret(String appSecret) {
        if (appSecret == null || "".equals(appSecret)) {

            return;

        }
        this.appSecret = appSecret;
    }

    public void setAppKey(String appKey) {
        if (appKey == null || "".equals(appKey)) {

            return;

        }
        this.appKey = appKey;
    }

    /**
     * Null or empty input is ignored; logMessage has an empty body, so nothing is actually
     * recorded.
     */
    public void setToken(String _token) {
        if (_token == null || "".equals(_token)) {

            return;

        }
        token = _token;
        logMessage("set token:" + token);
    }

    public void setAuthId(String _authid) {
        if (_authid == null || "".equals(_authid)) {

            return;

        }
        authId = _authid;
        logMessage("set authid:" + authId);
    }

    /**
     * Posts what 126 with authid and token in a Bundle to the handler set by setHandler, and does
     * nothing if none was set. The message is always queued, regardless of the direct-dispatch
     * setting.
     */
    public void sendAuthMessage() {
        if (handler == null) {

            return;

        }
        Message msg = handler.obtainMessage();
        msg.what = 126;
        Bundle bundle = new Bundle();
        bundle.putString("authid", authId);
        bundle.putString("token", token);
        msg.setData(bundle);
        handler.sendMessage(msg);
    }

    public IH5Session getSession() {
        return session;
    }

    public void setHandler(Handler handler) {
        this.handler = handler;
    }

    /**
     * Finds the precision whose market-type key occurs inside vCode and returns 2 when nothing
     * matches. HashMap order is unspecified, so when several keys are substrings of vCode, which
     * one wins can vary.
     */
    public int getPrecisionByCode(String vCode) {
        if (vCode == null) {

            return 2;

        }
        int defaultPrecision = 2;
        boolean bStock = Tool.isStockType(vCode);
        for (Map.Entry<String, Integer> item : pricePrecisions.entrySet()) {
            String key = item.getKey();
            int dataInt = item.getValue();
            if (vCode != null) {
                if (bStock) {
                    if (vCode.contains(key)
                            && !"".equalsIgnoreCase(key)
                            && !"".equalsIgnoreCase(key)
                            && !"".equalsIgnoreCase(key)) {

                        defaultPrecision = dataInt;
                        break;

                    }
                } else if (vCode.contains(key)) {

                    defaultPrecision = dataInt;
                    break;

                }
            }
        }
        return defaultPrecision;
    }

    /**
     * Returns the divisor the fill methods use to turn raw integer prices into decimals. The first
     * key contained in marketType decides, and its unit is returned as a double for any precision
     * from 0 to 6. A precision outside that range skips the entry. With no match, including before
     * parseMarkets has filled the maps, the result is 1000.0, so a raw 12345 reads as 12.345.
     */
    public double getPriceUnit(String marketType) {
        if (marketType == null) {

            return 1.0;

        }
        int precision = getPrecisionByCode(marketType);
        boolean bStock = Tool.isStockType(marketType);
        for (Map.Entry<String, Integer> item : priceUnits.entrySet()) {
            String key = item.getKey();
            int dataInt = item.getValue();
            if (bStock) {
                if (marketType.contains(key)
                        && !"".equalsIgnoreCase(key)
                        && !"".equalsIgnoreCase(key)
                        && !"".equalsIgnoreCase(key)) {
                    switch (precision) {
                        case 0:
                            return dataInt;

                        case 1:
                            return dataInt * 1.0;

                        case 2:
                            return dataInt * 1.0;

                        case 3:
                            return dataInt * 1.0;

                        case 4:
                            return dataInt * 1.0;

                        case 5:
                            return dataInt * 1.0;

                        case 6:
                            return dataInt * 1.0;

                        default:
                            break;
                    }
                }
            } else if (marketType.contains(key)) {
                switch (precision) {
                    case 0:
                        return dataInt;

                    case 1:
                        return dataInt * 1.0;

                    case 2:
                        return dataInt * 1.0;

                    case 3:
                        return dataInt * 1.0;

                    case 4:
                        return dataInt * 1.0;

                    case 5:
                        return dataInt * 1.0;

                    case 6:
                        return dataInt * 1.0;

                    default:
                        break;
                }
            }
        }
        return 1000.0;
    }

    /**
     * Linear scan that compares keys and marketCode case-insensitively; it returns the first match
     * or null.
     */
    public Market.TypeItem findTypeItem(String marketCode) {
        if (marketCode == null) {

            return null;

        }
        Market.TypeItem marketType = null;
        for (Map.Entry<String, Market.TypeItem> item : marketTypes.entrySet()) {
            String key = item.getKey();
            Market.TypeItem data = item.getValue();
            if (key.toUpperCase().equals(marketCode.toUpperCase())) {
                marketType = data;
                break;
            }
        }
        return marketType;
    }

    /**
     * Builds a comma list with a trailing comma, for example "A,B," for two stocks; it is used
     * only for the send log. Elements are not null-checked.
     */
    private String joinStockCodes(ArrayList<Stock> stocks) {
        StringBuffer stringBuffer = new StringBuffer();
        for (Stock stock : stocks) {
            stringBuffer.append(stock.getCode());
            stringBuffer.append(",");
        }
        return stringBuffer.toString();
    }

    private String joinStrings(String[] arrayStrings) {
        StringBuffer stringBuffer = new StringBuffer();
        for (String arrayString : arrayStrings) {
            stringBuffer.append(arrayString);
            stringBuffer.append(",");
        }
        return stringBuffer.toString();
    }

    private String joinStockCodesArray(Stock[] stocks) {
        StringBuffer stringBuffer = new StringBuffer();
        for (Stock stock : stocks) {
            stringBuffer.append(stock.getCode());
            stringBuffer.append(",");
        }
        return stringBuffer.toString();
    }

    /**
     * Sent in field 20062 by requestStockInfoFiltered.
     */
    private int getDefaultTimeout() {
        return 100;
    }

    /**
     * Empty body; calls to it, resetData, cancelRequest, cancelRequestByCode and logMessage return
     * without doing anything.
     */
    final void notifyStatus(String status) {
    }

    @Override
    public void resetData(Handler handler, Object param) {

    }

    @Override
    public void cancelRequest(String requestId, Handler handler, Object param) {

    }

    @Override
    public void cancelRequestByCode(String stockCode, Handler handler, Object param) {

    }

    public void logMessage(String message) {
    }

    /**
     * Connection state callbacks; implementations are registered through setStateListener.
     */
    public interface QuoteNetStateListener {
        void onConnecting(int state);

        void onConnected();

        void onError(int code);

        void onDisconnected();
    }

    /**
     * Class initialization runs once, so the first getInstance call creates the instance and
     * concurrent first calls all receive the same object.
     */
    private static class SingleTonHoler {
        private static H5DataCenter INSTANCE = new H5DataCenter();
    }
}
