/*
 * Hosts the time-sharing chart and its quote header for one stock, and feeds them data. Setting a
 * stock clears the chart's old list and calls loadQuote. Mainland, Hong Kong and US stocks are
 * answered by H5DataCenter through the weak handler, with either one day or a multi-day list.
 * Foreign types call the cloud quote trend and market-summary endpoints, whose callbacks post
 * results back to the view. A multi-day list is kept whole and only its last lastDays days are
 * drawn; in interactive mode horizontal flings change that count, saving it to runtime config, or
 * toggle the night session.
 */
package com.wellebex.quote.trend;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Message;
import android.preference.PreferenceManager;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.widget.LinearLayout;

import com.ixneria.uicalulatelibrary.UIUtils;
import com.wellebex.common.config.HsConfiguration;
import com.wellebex.common.model.DataCenterMessage;
import com.wellebex.common.model.Market;
import com.wellebex.common.model.Realtime;
import com.wellebex.common.model.Stock;
import com.wellebex.common.model.StockTrend53;
import com.wellebex.common.model.TradeTime;
import com.wellebex.common.network.H5DataCenter;
import com.wellebex.common.network.OkHttpUtils;
import com.wellebex.common.utils.Tool;
import com.wellebex.quote.R;
import com.wellebex.quote.base.StockDetailQuoteBaseView;
import com.wellebex.quote.view.detail.ColligateHeadView;

import java.lang.ref.WeakReference;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 通用分时控件
 */
public class StockFenshiView extends LinearLayout implements StockDetailQuoteBaseView {
    Stock stock;
    public ColligateHeadView headView;
    FenshiView fenshiView;
    /**
     * Cloud quote base address read from param config in init; requestTrend appends "v1/trend" to
     * it.
     */
    private String baseUrl = "";
    /**
     * Whole multi-day list from the data center, with its tail treated by loadDays as the most
     * recent days; null until one arrives.
     */
    private List<StockTrend53.Data> dataList;
    /**
     * Clamped to 1..5 in init, changed by flings and persisted under five_trends_last_days.
     */
    private int lastDays = 1; // 最近的天数,用于切换每天的分时
    private GestureDetector gestureDetector;
    /**
     * Flings change the days shown only when this is true, which is off by default.
     */
    private boolean interactive = false;
    /**
     * Runtime "tubiaobaojia" value, where 0 hides the header; the XML constructor never reads it,
     * so there it stays 0 and init hides the header.
     */
    private int chartSwitch;

    public void setInteractive(boolean interactive) {
        this.interactive = interactive;
    }

    public boolean isInteractive() {
        return interactive;
    }

    public StockFenshiView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public StockFenshiView(Context context, Stock stock) {
        super(context);
        this.stock = stock;
        chartSwitch = HsConfiguration.getInstance().getRuntimeConfig().getIntValue("tubiaobaojia");
        init();
    }

    /**
     * A field initializer, so it and handler already exist when either constructor body calls
     * init.
     */
    private GestureDetector.OnGestureListener gestureListener = new DayFlingListener(this);

    public void init() {

        LayoutInflater inflater = LayoutInflater.from(getContext());

        gestureDetector = new GestureDetector(getContext(), gestureListener);

        inflater.inflate(R.layout.my_fenshiview,this);
        fenshiView = (FenshiView) findViewById(R.id.fenshi_view);
        headView = (ColligateHeadView) findViewById(R.id.quote_colligate_head_view);
        headView.setStock(this.stock);
        headView.postStockUpdate(this.stock);
        UIUtils.init(getContext());
        UIUtils.getInstance().adaptView(this);

        if (chartSwitch == 0) {
            headView.setVisibility(GONE);
        }

        baseUrl = HsConfiguration.getInstance().getParamConfig().getValue("cloud_quote_unify_add");

        // A stored 7 becomes 5 and a stored 0 becomes 1.
        lastDays = HsConfiguration.getInstance().getRuntimeConfig().getIntValue("five_trends_last_days");
        if (lastDays > 5) {
            lastDays = 5;
        } else if (lastDays < 1) {
            lastDays = 1;
        }
        // The XML constructor leaves the stock null; setStock then waits for a stock, since it
        // goes on to the chart and loadQuote, which both read its type code.
        if (stock != null)
            setStock(stock);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Every touch reaching this view stops its ancestors from intercepting, so a scrolling
        // parent does not take over drags on the chart.
        getParent().requestDisallowInterceptTouchEvent(true);
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The detector sees each event first so flings reach DayFlingListener; the switch below
        // repeats the disallow request on move, up and cancel.
        gestureDetector.onTouchEvent(event);

        switch (event.getAction()) {
            case MotionEvent.ACTION_CANCEL:
                getParent().requestDisallowInterceptTouchEvent(true);
                break;
            case MotionEvent.ACTION_UP:
                getParent().requestDisallowInterceptTouchEvent(true);
                break;
            case MotionEvent.ACTION_MOVE:
                getParent().requestDisallowInterceptTouchEvent(true);
                break;
            default:
                break;

        }
        return super.onTouchEvent(event);
    }

    public void showNextDay() {
        // Hong Kong and US stocks have no day switching.
        if (Tool.isHongKongMarket(stock.getStockTypeCode()) ||
                Tool.isUsMarket(stock.getStockTypeCode()))
            return;
        // While the night session is shown, a forward step only leaves it, and the day count is
        // untouched.
        if (fenshiView.isNightSession()) {
            fenshiView.disableNightSession();
        } else {
            // Nothing happens until a multi-day list has been loaded.
            if (dataList == null || lastDays >= dataList.size())
                return;
            lastDays ++;
            // The count is saved so the next chart opens with the same number of days.
            HsConfiguration.getInstance().getRuntimeConfig().setValue("five_trends_last_days", String.valueOf(lastDays));
            loadDays(lastDays);
        }
    }

    public void showPreviousDay() {
        if (Tool.isHongKongMarket(stock.getStockTypeCode()) ||
                Tool.isUsMarket(stock.getStockTypeCode()))
            return;
        // At one day, a backward step shows the night session instead of fewer days.
        if (lastDays <= 1) {
            fenshiView.enableNightSession();
        } else {
            // If the list is shorter than lastDays, the count is first pulled down to the list
            // size: lastDays 5 with a 3-day list becomes 3 and then 2.
            if (dataList != null && lastDays > dataList.size())
                lastDays = dataList.size();
            lastDays --;
            HsConfiguration.getInstance().getRuntimeConfig().setValue("five_trends_last_days", String.valueOf(lastDays));
            loadDays(lastDays);
        }
    }

    private void loadDays(int days) {
        if (dataList != null) {
            List<StockTrend53.Data> showDataList = new ArrayList<>();
            // Takes the last days entries, so a 5-day list with days 2 shows indices 3 and 4; a
            // list no longer than days is shown whole.
            if (dataList.size() <= days) {
                showDataList.addAll(dataList);
            } else {
                for (int i = dataList.size() - days; i < dataList.size(); i++) {
                    showDataList.add(dataList.get(i));
                }
            }
            showDataList(stock, showDataList);
        }
    }

    public void setStock(Stock s) {
        if (s != null) {
            // When a new stock replaces an existing one, the chart's data list is dropped before
            // the new stock loads.
            if (this.stock != null && getFenshiView() != null) {
                getFenshiView().dataList = null;
            }
        }
        this.stock = s;
        fenshiView.setStock(this.stock, false);
        fenshiView.setStockFenshiView(this);
        // loadQuote reads the stock's type code, so the stock must not be null here.
        loadQuote();
    }

    public void loadQuote() {
        // Mainland markets (Hu/Shen stocks, domestic futures, SGE), Hong Kong and US come from
        // H5DataCenter via the handler; cloud quote markets are fetched over HTTP.
        if (Tool.isHuShenMarket(stock.getStockTypeCode()) &&
                ! Tool.isHongKongMarket(stock.getStockTypeCode())) {
            H5DataCenter.getInstance().requestStockDetail(stock, handler, null);
        } else if (Tool.isUsMarket(stock.getStockTypeCode()) ||
                Tool.isHongKongMarket(stock.getStockTypeCode())) {
            H5DataCenter.getInstance().requestStockDetail(stock, handler, null);
        } else if (Tool.isForeignType(stock.getStockTypeCode())) {
            requestTrend(stock.getCode());
            requestSummary();
        }
    }

    public void requestTrend(String enProdCode) {
        StringBuilder url = new StringBuilder();
        url.append(baseUrl).append("v1/trend");
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(HsConfiguration.getInstance().getContext());
        // The token comes from default shared preferences; an absent token is sent as an empty
        // string.
        String accessToken = preferences.getString("quote_access_token", "");
        Map<String, String> mParams = new HashMap<>(5);
        mParams.put("access_token", accessToken);
        mParams.put("en_prod_code", enProdCode);
        // prod_code joins the code and its type code with a dot, which is the same key
        // TrendCallback reads the rows from.
        mParams.put("prod_code", URLEncoder.encode(enProdCode+"."+stock.getmCodeInfoNew().getStockTypeCode()));
        Map<String,String> mHeaderParams = new HashMap<>();
        if (Tool.isForeignType(stock.getStockTypeCode()))
            mHeaderParams.put("finance_mic", stock.getmCodeInfoNew().getStockTypeCode());
        OkHttpUtils.getWithHeaders(url.toString(), mParams, mHeaderParams, new TrendCallback(this));
    }

    /**
     * Same as updateRealtime, except that the stock's change and change percent are left
     * untouched.
     */
    public void updateRealtime2(Realtime realtime){
        stock.setNewPrice(realtime.getNewPrice());
        stock.setPrevClosePrice(realtime.getPrevClosePrice());
        stock.setPrevSettlementPrice((float) realtime.getPrevSettlementPrice());
        fenshiView.updateRealtime(realtime, stock.getCodeInfo());
        headView.setRealtime(stock, realtime);
    }
    private DrawLineTradeHelper drawLineTradeHelper;

    /** The line-drawn order state of this chart, made on first use. */
    public DrawLineTradeHelper getDrawLineTradeHelper() {
        if (drawLineTradeHelper == null) {
            drawLineTradeHelper = new DrawLineTradeHelper(fenshiView);
        }
        return drawLineTradeHelper;
    }

    public FenshiView getFenshiView() {
        return fenshiView;
    }

    public void onResume() {
        // The header switch is read again on every resume so a changed setting takes effect, and
        // the chart reloads its index parameters.
        if (HsConfiguration.getInstance().getRuntimeConfig().getIntValue("tubiaobaojia") == 0) {
            headView.setVisibility(GONE);
        } else {
            headView.setVisibility(VISIBLE);
            headView.refreshPriceModeView();
        }
        if (fenshiView != null) {
            fenshiView.reloadIndexParams();
        }
    }

    public void onPause() {
        if (fenshiView != null) {
            fenshiView.cancelTimer();
        }
    }

    public void showData(Stock stock, StockTrend53.Data data) {
        if (fenshiView != null) {
            fenshiView.setStock(stock, true);
            fenshiView.setData(data, stock.getCodeInfo());
        }
    }

    public void showDataList(Stock stock, List<StockTrend53.Data> data) {
        if (fenshiView != null) {
            fenshiView.setStock(stock, true);
            fenshiView.setDataList(data, stock.getCodeInfo());
        }
    }

    public void setDataList(List<StockTrend53.Data> dataList) {
        // The whole list is kept so flings can slice it again without a new request; then the
        // current day count is drawn.
        this.dataList = dataList;
        loadDays(lastDays);
    }

    public void requestSummary() {
        StringBuilder url = new StringBuilder();
        // The address is read from config again rather than from baseUrl; both come from the same
        // key.
        url.append(HsConfiguration.getInstance().getParamConfig().getValue("cloud_quote_unify_add")).append("v1/market/summary");
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(HsConfiguration.getInstance().getContext());
        String accessToken = preferences.getString("quote_access_token", "");
        Map<String,String> mParams = new HashMap<>(5);
        mParams.put("access_token", accessToken);
        mParams.put("en_finance_mic", stock.getmCodeInfoNew().getStockTypeCode());
        Map<String,String> mHeaderParams = new HashMap<>();
        if (Tool.isForeignType(stock.getmCodeInfoNew().getStockTypeCode()))
            mHeaderParams.put("finance_mic", stock.getmCodeInfoNew().getStockTypeCode());
        OkHttpUtils.getWithHeaders(url.toString(), mParams, mHeaderParams, new MarketSummaryCallback(this));
    }

    /**
     * Fills gaps and turns volume into per-minute values. The average-price field is set to the
     * running average price, which the chart reads as the average line.
     */
    protected StockTrend53.Data fillData(StockTrend53.Data data) {
        // For example, a foreign series with prices 10, 0, 11 and cumulative volumes 100, 150, 300
        // gives the following. Minute 0 keeps volume 100 and average 10. Minute 1 takes price 10,
        // and its volume, set to 50 in the gap branch, is set again below to 150-150=0, so the
        // average stays 1000/100=10. Minute 2 gets volume 300-150=150 and average
        // (1000+150*11)/250=10.6.
        long total = 0, item_total = 0, sub_item_total = 0;
        double avg_price = 0;
        float total_amount = 0;
        for (int i = 0; i < data.getItems().size(); i++) {
            StockTrend53.Item item = data.getItems().get(i);
            StockTrend53.Item item_pre = null;
            if (i != 0) {
                item_pre = data.getItems().get(i - 1);
            }
            item_total = item.getVolume();
            double value_tmp = item.getPrice();
            // A zero price is a gap: the first item takes the stock's previous close, and later
            // items take the previous item's price.
            if (value_tmp == 0) {
                if (i == 0) {
                    value_tmp = stock.getPrevClosePrice();
                } else {
                    value_tmp = item_pre.getPrice();
                }
                item = data.getItems().get(i);
                item.setPrice(value_tmp);

                if (Tool.isForeignType(stock.getStockTypeCode())) {
                    item.setVolume(item_total - sub_item_total);
                    sub_item_total = item_total;
                } else {
                    item.setVolume(item_total);
                }

                data.getItems().set(i, item);
            }
            // Only foreign types treat volume as cumulative and turn it into the difference from
            // the previous minute; other types keep the volume they were given.
            if (Tool.isForeignType(stock.getStockTypeCode())) {
                data.getItems().get(i).setVolume(item_total - sub_item_total);
                sub_item_total = item_total;
            }
            // total adds each item's per-minute volume.
            total += data.getItems().get(i).getVolume();
            total_amount = (float) (total_amount + (float) data.getItems().get(i).getVolume() * value_tmp);
            // 均价
            if (total == 0) {
                if (i == 0) {
                    avg_price = value_tmp;
                } else {
                    avg_price = data.getItems().get(i - 1).getAvgPrice();
                }
            } else {
                avg_price = total_amount / total;
                // A computed average of zero falls back to the previous close for the first item,
                // and to the previous average otherwise.
                if (avg_price == 0) {
                    if (i == 0) {
                        avg_price = stock.getPrevClosePrice();
                    } else {
                        avg_price = data.getItems().get(i - 1).getAvgPrice();
                    }
                }
            }
            data.getItems().get(i).setAvgPrice(avg_price);
        }
        return data;
    }

    public void updateIndex(float value, String color, String desc) {
        fenshiView.setLongLine(value, color, desc);
    }

    public void onIndexChanged(float value, String color) {

    }

    @Override
    public void updateStockQuote(Stock stock, Realtime realtime){
        // The pushed stock goes to the chart, but this.stock is not replaced.
        fenshiView.setStock(stock, true);
        fenshiView.setRealtime(realtime);
        headView.setRealtime(stock, realtime);
    }

    @Override
    public void updateRealtime(Realtime realtime) {
        // The pushed values are written into this.stock before redrawing, so the header and the
        // chart read the same numbers.
        stock.setNewPrice(realtime.getNewPrice());
        stock.setPrevClosePrice(realtime.getPrevClosePrice());
        stock.setPrevSettlementPrice((float) realtime.getPrevSettlementPrice());
        stock.setM_Zhangdie(realtime.getUpDown());
        stock.setZhangdieFu(realtime.getUpDownPercent());
        fenshiView.updateRealtime(realtime, stock.getCodeInfo());
        headView.setRealtime(stock, realtime);
    }

    @Override
    public void refresh() {
        if (headView != null) {
            headView.refresh();
        }
    }
    public void refreshSwitch(){
        // Same check as onResume, followed by a redraw request.
        chartSwitch = HsConfiguration.getInstance().getRuntimeConfig().getIntValue("tubiaobaojia");
        if (chartSwitch == 0) {
            headView.setVisibility(GONE);
        } else {
            headView.setVisibility(VISIBLE);
            headView.refreshPriceModeView();
        }
        postInvalidate();
    }

    /**
     * Holds the view weakly; once the view has been collected, incoming messages are dropped.
     */
    private static class WeakReferenceHandler extends Handler {
        private WeakReference<StockFenshiView> ref;

        private WeakReferenceHandler(StockFenshiView view) {
            ref = new WeakReference<>(view);
        }

        @Override
        public void handleMessage(Message msg) {
            if (ref == null || ref.get() == null) {
                return;
            }
            if (msg != null) {
                switch (msg.what) {
                    // 6001 carries one day's data and is drawn at once; 6007 carries a list that
                    // replaces dataList and is then sliced by lastDays.
                    case 6001:
                        StockTrend53.Data data = (StockTrend53.Data) ((DataCenterMessage) msg.obj).getData(new StockTrend53.Data());
                        ref.get().showData(ref.get().stock, data);
                        break;
                    case 6007:
                        List<StockTrend53.Data> tendData = (List<StockTrend53.Data>) ((DataCenterMessage) msg.obj).getData();
                        ref.get().setDataList(tendData);
                        break;
                }
            }
            super.handleMessage(msg);
        }
    }

    public Handler handler = new WeakReferenceHandler(this);

    /**
     * In interactive mode a horizontal fling on the time-sharing chart changes the days shown:
     * flinging right brings in one more earlier day, flinging left drops one.
     */
    static class DayFlingListener extends GestureDetector.SimpleOnGestureListener {
        final StockFenshiView view;

        DayFlingListener(StockFenshiView view) {
            this.view = view;
        }

        @Override
        public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
            // Flings that are more vertical than horizontal, and any fling while not interactive,
            // are left unhandled.
            if (!view.isInteractive() || Math.abs(velocityX) <= Math.abs(velocityY)) {
                return false;
            }
            // Either direction may toggle the night session instead of changing the day count; see
            // showNextDay and showPreviousDay.
            if (velocityX > 0) {
                view.showNextDay();
            } else {
                view.showPreviousDay();
            }
            return true;
        }
    }

    /**
     * Reads the cloud quote "v1/trend" answer into one day of time-sharing data and shows it. Its
     * trend part holds the column names under "fields" and, under "code.typeCode", one row per
     * minute.
     */
    static class TrendCallback extends StockFenshiViewCloudCallback {

        TrendCallback(StockFenshiView view) {
            super(view, "trend");
        }

        @Override
        void read(JSONObject trend) throws Exception {
            JSONArray fields = trend.optJSONArray("fields");
            // Rows are keyed by code.typeCode, the same string requestTrend sends as prod_code;
            // missing fields or rows leave the chart unchanged.
            JSONArray rows = trend.optJSONArray(view.stock.getCode() + "." + view.stock.getmCodeInfoNew().getStockTypeCode());
            if (fields == null || rows == null) {
                return;
            }
            int time = indexOf(fields, "min_time");
            int price = indexOf(fields, "last_px");
            int volume = indexOf(fields, "business_amount");
            ArrayList<StockTrend53.Item> items = new ArrayList<StockTrend53.Item>();
            for (int i = 0; i < rows.length(); i++) {
                JSONArray row = rows.getJSONArray(i);
                StockTrend53.Item item = new StockTrend53.Item();
                // A missing column gives 0 for that value, and a zero price is later filled by
                // fillData from the previous close or the previous minute.
                item.setTime(time < 0 ? 0 : row.optLong(time));
                item.setPrice(price < 0 ? 0 : row.optDouble(price, 0));
                item.setVolume(volume < 0 ? 0 : row.optLong(volume));
                items.add(item);
            }
            StockTrend53.Data trendData = new StockTrend53.Data();
            trendData.setItems(items);
            // Filling happens here, and the drawing happens in the Runnable posted to the view's
            // UI thread.
            final StockTrend53.Data filled = view.fillData(trendData);
            view.post(new Runnable() {
                @Override
                public void run() {
                    view.showData(view.stock, filled);
                }
            });
        }

        /** Column of name in fields, or -1 when the answer does not carry it. */
        private static int indexOf(JSONArray fields, String name) {
            for (int i = 0; i < fields.length(); i++) {
                if (name.equals(fields.optString(i))) {
                    return i;
                }
            }
            return -1;
        }
    }

    /**
     * Reads the cloud quote "v1/market/summary" answer: the market's trade date and its trade
     * sections (open and close as hhmm). They become the chart's market type, so a cloud quote stock
     * gets its own sessions on the time axis.
     */
    static class MarketSummaryCallback extends StockFenshiViewCloudCallback {

        MarketSummaryCallback(StockFenshiView view) {
            super(view, "summary");
        }

        @Override
        void read(JSONObject summary) throws Exception {
            JSONArray sections = summary.optJSONArray("trade_section_grp");
            if (sections == null || sections.length() == 0) {
                return;
            }
            ArrayList<TradeTime> times = new ArrayList<TradeTime>();
            for (int i = 0; i < sections.length(); i++) {
                JSONObject section = sections.getJSONObject(i);
                // A missing open or close time reads as 0.
                times.add(new TradeTime(section.optLong("open_time"), section.optLong("close_time")));
            }
            final Market.TypeItem typeItem = new Market.TypeItem();
            typeItem.setMarketTypeCode(view.stock.getmCodeInfoNew().getStockTypeCode());
            typeItem.setTradeDate(summary.optLong("trade_date"));
            typeItem.setTradeTimes(times);
            view.post(new Runnable() {
                @Override
                public void run() {
                    // The chart gets the market type first, and then the stock is set again.
                    view.fenshiView.setMarketType(typeItem);
                    view.fenshiView.setStock(view.stock, true);
                }
            });
        }
    }
}
