/*
 * Shows one stock's K-line chart with a quote header above it, fetching bars through H5DataCenter
 * and receiving each response on its own handler. A response either replaces the chart data or,
 * when a history load is pending, is prepended to it. Period changes go through periodQueue: a
 * choice made while the queue is non-empty only replaces the queued entry and is applied after the
 * next response, while a choice made with an empty queue is requested at once. The chosen
 * aggregation is written to the static KlineView.groupSize before each request, so every KlineView
 * shares it. initView registers with EventBus, and unregisterEvents must be called to end that.
 */
package com.wellebex.quote.kline;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.wellebex.common.config.HsConfiguration;
import com.wellebex.common.event.NetStatusChangeEvent;
import com.wellebex.common.model.DataCenterMessage;
import com.wellebex.common.model.Realtime;
import com.wellebex.common.model.Stock;
import com.wellebex.common.model.StockKline;
import com.wellebex.common.network.H5DataCenter;
import com.wellebex.common.utils.Tool;
import com.wellebex.quote.R;
import com.wellebex.quote.base.StockDetailQuoteBaseView;
import com.wellebex.quote.interfaces.KlineHistroyListener;
import com.wellebex.quote.view.detail.ColligateHeadView;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 个股K线view
 */
public class StockKlineView extends LinearLayout implements StockDetailQuoteBaseView{

    public static boolean debugMode = false;
    private static final short MINUTES_PER_DAY = 240;
    private static final short MAX_BARS = 1000;
    Stock stock;
    Realtime realtime;

    KlineView klineView;
    public ColligateHeadView colligateHeadView;
    private KlineBSModel bsModel;
    private DateData currentDateData;

    /** 为true时才响应加载历史数据的回调 */
    boolean followLatest = true;

    /**
     * Bar grouping and paging state: startIndex is reset to 0 and used as the oldest-date argument
     * whenever a new period is applied.
     */
    private boolean loading = false;
    private int startIndex = 0;

    /** 标记当前追加历史数据请求 */
    boolean appendPending = false;

    /**
     * Read once when the view is built; 0 hides the header. refreshHeadView reads it again.
     */
    private int headViewMode = HsConfiguration.getInstance().getRuntimeConfig().getInt("tubiaobaojia");

    /**
     * Set true after every data response; setReady lets callers clear it.
     */
    boolean ready = true;
    /**
     * Index into the runtime config's K-line date list, applied after the next data response; -1
     * means none is pending.
     */
    int pendingPeriodIndex = -1;

    private KlineHistroyListener historyListener = new KlineHistroyListener() {
        @Override
        public void onScrollOffset(int offset) {

        }

        // Loads older bars only while followLatest is set, and flags appendPending so the next
        // response is prepended instead of replacing the chart.
        @Override
        public void onLoadHistory(long oldestDate, long currentNo) {
            if(followLatest) {
                requestKline(oldestDate, currentNo, currentDateData.periodCode);
                appendPending = true;
            }
        }
    };

    List<StockKline.Item> klineItems;

    /**
     * The no-argument Handler is bound to the Looper of the thread that builds this view, so
     * responses are handled on that thread.
     */
    public Handler handler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            // Forwards the two message arguments to the chart's long-press refresh.
            if( msg.what == 9995 ) {
                klineView.refreshLongPress(msg.arg1,msg.arg2);
            } else if (msg.what == 6002) {
                // Response to requestKline: the items are read out of the DataCenterMessage.
                DataCenterMessage dataCenterMessage = (DataCenterMessage) msg.obj;
                List<StockKline.Item> items = (List<StockKline.Item>) dataCenterMessage.getDataList(new ArrayList());
                // A normal load replaces everything; a history load adds the older bars at the
                // front and clears the flag, so the following response is treated as a normal load
                // again.
                if( !appendPending ) {
                    showKlineData(stock, items);
                }
                else
                {
                    klineView.prependItems(items);
                    appendPending = false;
                }
                // Entries queued while a request was in flight are taken here. The initial entry is
                // only popped; a period chosen meanwhile is applied and requested.
                if( periodQueue.size() > 0 ) {
                    if( periodQueue.getFirst() == currentDateData ) {
                        advancePeriod();
                    } else {
                        applyNextPeriod();
                    }
                }
                // ready is set whether or not a queued period was taken, so callers can start
                // another change.
                ready = true;
                ArrayList<String> periods = HsConfiguration.getInstance().getRuntimeConfig().getKlineDateList();
                if(periods == null) {
                    return ;
                }
                // The pending index is applied only after a response and only while the config
                // list is non-null. An index outside the list is neither applied nor cleared.
                if( pendingPeriodIndex >= 0 && pendingPeriodIndex < periods.size() ) {
                    setPeriod(periods.get(getPendingPeriodIndex()));
                    setPendingPeriodIndex(-1);
                }
            }else if(msg.obj == null){
                return;
            }

        }
    };

    /**
     * initView must run first because updateStock uses klineView, which initView inflates.
     */
    public StockKlineView(Context context,Stock stock) {
        super(context);
        initView();
        updateStock(stock);
    }

    /**
     * Field initializers, including periodQueue, have already run when this is called from the
     * constructor.
     */
    public void initView(){

        // EventBus throws if the same subscriber registers twice, so registration is checked
        // first.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        // The initial period object is queued. The first response then finds it at the head of the
        // queue by identity and only pops it.
        currentDateData = new DateData();
        periodQueue.offer(currentDateData);

        LayoutInflater.from(getContext()).inflate(R.layout.stock_kline_view,this,true);
        klineView = (KlineView) findViewById(R.id.kline_view);
        colligateHeadView = (ColligateHeadView) findViewById(R.id.quote_colligate_head_view);
        colligateHeadView.setStock(stock);
        colligateHeadView.postStockUpdate(stock);
        // headViewMode 0 hides the header; any other value leaves it as inflated.
        if (headViewMode == 0) {
            colligateHeadView.setVisibility(View.GONE);
        }
        setupBsPoint();
    }

    /**
     * Sends a request only for stock types that support K-lines or combined periods; for other
     * types the chart keeps its current data.
     */
    private void loadDefaultKline() {
        if(Tool.isKlineSupported(stock.getStockTypeCode()) || Tool.isCombinedPeriodType(stock.getStockTypeCode())) {
            // Arguments 0 and 0 ask for the latest page. resolveDefaultPeriod also sets
            // KlineView.groupSize and currentDateData before the request is sent.
            requestKline(0,0,resolveDefaultPeriod());
        }
    }

    /**
     * Buy/sell point data is used only when the "market_bs_point_data_url" parameter is non-empty.
     * The model is created once and is added as an observer of the current trade session only when
     * trade info is enabled and a session exists.
     */
    public void setupBsPoint() {
        String url = HsConfiguration.getInstance().getParamConfig().getParamValue("market_bs_point_data_url");
        if(!TextUtils.isEmpty(url)) {
            if(bsModel == null)
                bsModel = new KlineBSModel(klineView);
            if( HsConfiguration.getInstance().getTradeInfoConfig().getEnabled() && HsConfiguration.getInstance().getTradeInfoConfig().hasCurrentSession())
                HsConfiguration.getInstance().getTradeInfoConfig().getCurrentSession().addObserver(bsModel);
        }
    }

    /**
     * Rebinds the chart to the new stock and history listener, loads buy/sell points if a model
     * exists, then requests the default period.
     */
    public void updateStock(Stock stock) {
        this.stock = stock ;
        klineView.setStock(stock);
        klineView.setHistroyListener(historyListener);
        if( bsModel != null )
            bsModel.loadBsData(this.stock.getCode());

        loadDefaultKline();
    }

    /**
     * 个股详情指标设置
     */
    public void setIndicatorParams(float type,String data,String minuteData){
        this.klineView.setMarker(type,data,minuteData);
    }

    /**
     * 网络请求K线历史数据
     */
    private void requestKline(long oldestDate,long currentNo,int periodCode){

        // Without a stock or chart the request is skipped silently and no response will arrive.
        if( stock == null || klineView == null )
            return ;

        // The chart's stock type is set to the requested period code, replacing any value
        // resolveDefaultPeriod set.
        klineView.setStockType((short) periodCode);

        if (stock != null) {
            // The bar count is rounded down to a multiple of the group size, so grouped bars are
            // always complete: groupSize 3 gives 600, groupSize 7 gives 85*7 = 595, and groupSize
            // 0 keeps 600.
            int KlineViewNumOfBars = 600;
            if(KlineView.groupSize != 0)
                KlineViewNumOfBars = 600/KlineView.groupSize*KlineView.groupSize;

            H5DataCenter.getInstance().requestKlineData(
                    stock,
                    oldestDate,
                    currentNo,
                    periodCode,
                    KlineViewNumOfBars,
                    handler,
                    null
            );
        }
    }

    /**
     * 向klineView注入K线数据
     */
    public void showKlineData(Stock s, List<StockKline.Item> klineItems) {
        // Keeps the item list and hands it to the chart with this view's handler.
        if( this.stock == null || klineView == null )
            return ;

        this.klineItems = klineItems;

        klineView.setDataReset(true);
        klineView.setDataReset(false);
        klineView.setStock(this.stock);
        klineView.setItems(klineItems,handler);
        klineView.postInvalidate();
    }

    /**
     * Maps a Chinese period label from the config list to a string resource and selects it.
     * Intraday labels are ignored when Tool.isNoMinuteKlineType holds for the stock's type code,
     * and unknown labels do nothing. Intraday labels require a non-null stock.
     */
    public void setPeriod( String index ) {
        switch (index) {
            case "1分钟":
                if( Tool.isNoMinuteKlineType(stock.getmCodeInfoNew().getStockTypeCode()) )
                    return;
                selectPeriod(R.string.Period1Minute);
                break;
            case "3分钟":
                if( Tool.isNoMinuteKlineType(stock.getmCodeInfoNew().getStockTypeCode()) )
                    return;
                selectPeriod(R.string.Period3Minute);
                break;
            case "5分钟":
                if( Tool.isNoMinuteKlineType(stock.getmCodeInfoNew().getStockTypeCode()) )
                    return;
                selectPeriod(R.string.Period5Minute);
                break;
            case "10分钟":
                if( Tool.isNoMinuteKlineType(stock.getmCodeInfoNew().getStockTypeCode()) )
                    return;
                selectPeriod(R.string.Period10Minute);
                break;
            case "15分钟":
                if( Tool.isNoMinuteKlineType(stock.getmCodeInfoNew().getStockTypeCode()) )
                    return;
                selectPeriod(R.string.Period15Minute);
                break;
            case "30分钟":
                if( Tool.isNoMinuteKlineType(stock.getmCodeInfoNew().getStockTypeCode()) )
                    return;
                selectPeriod(R.string.Period30Minute);
                break;
            case "1小时":
                if( Tool.isNoMinuteKlineType(stock.getmCodeInfoNew().getStockTypeCode()) )
                    return;
                selectPeriod(R.string.Period60Minute);
                break;
            case "2小时":
                if( Tool.isNoMinuteKlineType(stock.getmCodeInfoNew().getStockTypeCode()) )
                    return;
                selectPeriod(R.string.Period120Minute);
                break;
            case "3小时":
                if( Tool.isNoMinuteKlineType(stock.getmCodeInfoNew().getStockTypeCode()) )
                    return;
                selectPeriod(R.string.Period180Minute);
                break;
            case "4小时":
                if( Tool.isNoMinuteKlineType(stock.getmCodeInfoNew().getStockTypeCode()) )
                    return;
                selectPeriod(R.string.Period240Minute);
                break;
            case "1日":
                selectPeriod(R.string.PeriodDay);
                break;
            case "1周":
                selectPeriod(R.string.PeriodWeek);
                break;
            case "1月":
                selectPeriod(R.string.PeriodMonth);
                break;
            case "1季":
                selectPeriod(R.string.PeriodJidu);
                break;
            case "1年":
                selectPeriod(R.string.PeriodYear);
                break;
            default:
                break;
        }
    }

    /**
     * Turns a period resource into a request period code and an aggregation count. For combined
     * period or combined minute stock types, some periods are built by grouping shorter bars. For
     * example, 2 hours becomes code 5 (the code used for 60 minutes) with aggregation 2, so two
     * fetched bars make one shown bar. 3 hours is always code 5 grouped by 3, and an unknown
     * resource falls back to code 6 with aggregation 1.
     */
    public void selectPeriod(int period) {

        int selectedPeriod = 4;
        int aggregation = 1;

        if( period == R.string.PeriodYear ) {
            selectedPeriod = 9;
        } else if ( period == R.string.PeriodJidu ) {
            selectedPeriod = 15;
        } else if ( period == R.string.PeriodDay ) {
            selectedPeriod = 6;
        } else if ( period == R.string.PeriodMonth ) {
            selectedPeriod = 8;
        } else if ( period == R.string.PeriodWeek ) {
            selectedPeriod = 7;
        } else if ( period == R.string.Period1Minute ) {
            selectedPeriod = 1;
        } else if ( period == R.string.Period3Minute ) {
            selectedPeriod = 11;
            if( Tool.isCombinedPeriodType(stock.getStockTypeCode()) || Tool.isCombinedMinuteType(stock.getStockTypeCode()) ) {
                selectedPeriod = 1;
                aggregation = 3;
            }
        } else if( period == R.string.Period5Minute ) {
            selectedPeriod = 2;
        } else if( period == R.string.Period10Minute ) {
            selectedPeriod = 12;
            if( Tool.isCombinedPeriodType(stock.getStockTypeCode()) || Tool.isCombinedMinuteType(stock.getStockTypeCode()) ) {
                selectedPeriod = 2;
                aggregation = 2;
            }
        } else if( period == R.string.Period15Minute ) {
            selectedPeriod = 3;
        } else if( period == R.string.Period30Minute ) {
            selectedPeriod = 4;
        } else if( period == R.string.Period60Minute ) {
            selectedPeriod = 5;
        } else if( period == R.string.Period120Minute ) {
            selectedPeriod = 13;
            if( Tool.isCombinedPeriodType(stock.getStockTypeCode()) || Tool.isCombinedMinuteType(stock.getStockTypeCode()) ) {
                selectedPeriod = 5;
                aggregation = 2;
            }
        } else if ( period == R.string.Period180Minute ) {
            selectedPeriod = 5;
            aggregation = 3;
        } else if ( period == R.string.Period240Minute ) {
            selectedPeriod = 14;
            if( Tool.isCombinedPeriodType(stock.getStockTypeCode()) || Tool.isCombinedMinuteType(stock.getStockTypeCode()) ) {
                selectedPeriod = 5;
                aggregation = 4;
            }
        } else {
            selectedPeriod = 6;
        }

        DateData dd = new DateData(aggregation, (short)selectedPeriod);

        // A non-empty queue means the new choice replaces whatever was waiting and is applied by
        // the handler after the next response; an empty queue means the request is made now.
        if( periodQueue.size() > 0 ){
            periodQueue.clear();
            periodQueue.offer(dd);
        } else {
            periodQueue.offer(dd);
            applyNextPeriod();
        }
    }

    /**
     * The scroll offset, startIndex and appendPending are reset so the response replaces the chart
     * instead of being prepended to it.
     */
    private void applyNextPeriod() {
        klineView.scrollOffset = 0;
        startIndex = 0;
        appendPending = false;
        // The caller must ensure the queue is not empty, because getFirst throws on an empty
        // LinkedList. The static KlineView.groupSize is set before the request, so the response
        // is grouped with the new period.
        DateData data = periodQueue.getFirst();
        periodQueue.removeFirst();
        KlineView.groupSize = data.aggregation;
        currentDateData = data;
        requestKline(startIndex, 0, data.periodCode);
    }

    /**
     * Used when the head of the queue is the period whose data just arrived: it pops that entry
     * and resets scroll and paging state, without setting currentDateData or sending a request.
     * The queue must be non-empty.
     */
    final void advancePeriod() {
        klineView.scrollOffset = 0;
        startIndex = 0;
        appendPending = false;
        DateData data = periodQueue.getFirst();
        periodQueue.removeFirst();
        KlineView.groupSize = data.aggregation;
    }

    /**
     * Works in two steps: the config string "default_kline_date" is mapped to an index from 0 to
     * 14 (-1 if unknown), then the index is mapped to a period code and group size, which are
     * stored in currentDateData. For example, "3h" gives index 8, group size 3 and code 5. "3m" on
     * a combined type gives group size 3 and code 1. Index -1 yields code 6 and leaves
     * KlineView.groupSize as it was, and that value is copied into currentDateData.
     */
    public int resolveDefaultPeriod() {
        String p = HsConfiguration.getInstance().getRuntimeConfig().getString("default_kline_date");
        int defaultPeriod = 5;
        switch (p) {
            case "1m":
                defaultPeriod = 0;
                break;
            case "3m":
                defaultPeriod = 1;
                break;
            case "5m":
                defaultPeriod = 2;
                break;
            case "10m":
                defaultPeriod = 3;
                break;
            case "15m":
                defaultPeriod = 4;
                break;
            case "30m":
                defaultPeriod = 5;
                break;
            case "1h":
                defaultPeriod = 6;
                break;
            case "2h":
                defaultPeriod = 7;
                break;
            case "3h":
                defaultPeriod = 8;
                break;
            case "4h":
                defaultPeriod = 9;
                break;
            case "1日":
                defaultPeriod = 10;
                break;
            case "1周":
                defaultPeriod = 11;
                break;
            case "1月":
                defaultPeriod = 12;
                break;
            case "1季":
                defaultPeriod = 13;
                break;
            case "1年":
                defaultPeriod = 14;
                break;
            default:
                defaultPeriod = -1;
                break;
        }
        switch (defaultPeriod) {
            case 0:
                klineView.setStockType((short) 1);
                KlineView.groupSize = 1;
                defaultPeriod = 1;
                break;
            case 1:
                klineView.setStockType((short) 11);
                KlineView.groupSize = 1;
                defaultPeriod = 11;
                if( Tool.isCombinedPeriodType(stock.getStockTypeCode()) ||
                    Tool.isCombinedMinuteType(stock.getStockTypeCode()) ) {
                    KlineView.groupSize = 3;
                    defaultPeriod = 1;
                }
                break;
            case 2:
                klineView.setStockType((short) 2);
                KlineView.groupSize = 1;
                defaultPeriod = 2;
                break;
            case 3:
                klineView.setStockType((short) 12);
                KlineView.groupSize = 1;
                defaultPeriod = 12;
                if( Tool.isCombinedPeriodType(stock.getStockTypeCode()) ||
                    Tool.isCombinedMinuteType(stock.getStockTypeCode()) ) {
                    KlineView.groupSize = 2;
                    defaultPeriod = 2;
                }
                break;
            case 4:
                klineView.setStockType((short) 3);
                KlineView.groupSize = 1;
                defaultPeriod = 3;
                break;
            case 5:
                klineView.setStockType((short) 4);
                KlineView.groupSize = 1;
                defaultPeriod = 4;
                break;
            case 6:
                klineView.setStockType((short) 5);
                KlineView.groupSize = 1;
                defaultPeriod = 5;
                break;
            case 7:
                klineView.setStockType((short) 13);
                KlineView.groupSize = 1;
                defaultPeriod = 13;
                if( Tool.isCombinedPeriodType(stock.getStockTypeCode()) ||
                    Tool.isCombinedMinuteType(stock.getStockTypeCode()) ) {
                    KlineView.groupSize = 2;
                    defaultPeriod = 5;
                }
                break;
            case 8:
                klineView.setStockType((short) 16);
                KlineView.groupSize = 3;
                defaultPeriod = 5;
                break;
            case 9:
                klineView.setStockType((short) 14);
                KlineView.groupSize = 1;
                defaultPeriod = 14;
                if( Tool.isCombinedPeriodType(stock.getStockTypeCode()) ||
                    Tool.isCombinedMinuteType(stock.getStockTypeCode()) ) {
                    KlineView.groupSize = 4;
                    defaultPeriod = 5;
                }
                break;
            case 10:
                klineView.setStockType((short) 6);
                KlineView.groupSize = 1;
                defaultPeriod = 6;
                break;
            case 11:
                klineView.setStockType((short) 7);
                KlineView.groupSize = 1;
                defaultPeriod = 7;
                break;
            case 12:
                klineView.setStockType((short) 8);
                KlineView.groupSize = 1;
                defaultPeriod = 8;
                break;
            case 13:
                klineView.setStockType((short) 15);
                KlineView.groupSize = 1;
                defaultPeriod = 15;
                break;
            case 14:
                klineView.setStockType((short) 9);
                KlineView.groupSize = 1;
                defaultPeriod = 9;
                break;
            default:
                defaultPeriod = 6;
                break;
        }
        currentDateData.periodCode = (short) defaultPeriod;
        currentDateData.aggregation = KlineView.groupSize;
        return defaultPeriod;
    }

    /**
     * Periods waiting to be applied; the handler drains the head entry after each data response.
     */
    LinkedList<DateData> periodQueue = new LinkedList<>();
    /**
     * A period request: periodCode is sent to the server and set as the chart's stock type, and
     * aggregation is the number of fetched bars grouped into one shown bar. The defaults are code
     * 6 and no grouping.
     */
    class DateData {
        int aggregation = 1;
        short periodCode = 6;
        DateData() {
            aggregation = 1;
            periodCode = 6;
        }
        DateData(int aggregation, short periodCode){
            this.aggregation = aggregation;
            this.periodCode = periodCode;
        }
    }

    /**
     * Re-applies the header setting and reloads indicator settings once when the change flag is
     * set, writing "false" back so the reload does not repeat. It then requests the default period
     * again.
     */
    public void refreshState(){
        if (HsConfiguration.getInstance().getRuntimeConfig().getInt("tubiaobaojia") == 0) {
            colligateHeadView.setVisibility(View.GONE);
        }else{
            colligateHeadView.setVisibility(View.VISIBLE);
            colligateHeadView.refreshPriceModeView();
        }
        if (HsConfiguration.getInstance().getRuntimeConfig().getBoolean("key_quote_zhibiao_change")) {
            if(klineView != null) {
                klineView.loadIndicatorSettings();
                klineView.postRefresh();
            }
            HsConfiguration.getInstance().getRuntimeConfig().setValue("key_quote_zhibiao_change", "false");
        }
        if( stock != null )
            loadDefaultKline();
    }

    @Override
    public void updateStockQuote(Stock s, Realtime r){
        colligateHeadView.setRealtime(s,r);
        realtime = r;
    }

    @Override
    public void updateRealtime(Realtime r) {
        stock.setNewPrice(r.getNewPrice());
        stock.setPrevClosePrice(r.getPrevClosePrice());
        stock.setPrevSettlementPrice((float) r.getPrevSettlementPrice());
        klineView.updateWithRealtime(r);
        colligateHeadView.setRealtime(stock,r);
    }


    @Override
    public void refresh() {
        if(colligateHeadView != null){
            colligateHeadView.refresh();
        }
    }

    public KlineView getKlineView() {
        return klineView;
    }

    /**
     * Re-reads the header mode so later checks see the current config, then shows or hides the
     * header and redraws.
     */
    public void refreshHeadView() {
        headViewMode = HsConfiguration.getInstance().getRuntimeConfig().getInt("tubiaobaojia");
        if (headViewMode == 0) {
            colligateHeadView.setVisibility(View.GONE);
        }else{
            colligateHeadView.setVisibility(View.VISIBLE);
            colligateHeadView.refreshPriceModeView();
        }
        postInvalidate();
    }

    public void setReady(boolean ready) {
        this.ready = ready;
    }

    public boolean isReady() {
        return ready;
    }

    public void setPendingPeriodIndex(int index) {
        pendingPeriodIndex = index;
    }

    public int getPendingPeriodIndex() {
        return pendingPeriodIndex;
    }

    /**
     * Runs on the main thread; only a change to online reloads the default period, and offline or
     * null events are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onNetStatusChanged(NetStatusChangeEvent event) {
        if( event == null || !event.getOnline() ) {
            return;
        }
        if( stock != null )
            loadDefaultKline();
    }

    /**
     * A non-zero scrollOffset means the chart has been scrolled away from the latest bars.
     */
    public boolean hasScrollOffset() {
        return klineView != null && klineView.scrollOffset != 0;
    }

    /**
     * Scrolls back to the latest bars and redraws only when the chart is actually offset.
     */
    public void resetKlineOffset() {
        if( klineView != null && klineView.scrollOffset != 0 ) {
            klineView.scrollOffset = 0;
            klineView.postRefresh();
        }
    }

    /**
     * Pairs with the registration in initView; until this is called, EventBus keeps a reference to
     * this view and keeps delivering events to it.
     */
    public void unregisterEvents() {
        EventBus.getDefault().unregister(this);
    }
}
