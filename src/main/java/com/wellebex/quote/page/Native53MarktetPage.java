/*
 * Shows a quote list for the codes carried by a MoreItem, with an optional strip of market index
 * titles at the bottom. The constructor runs initView2 and then onShow; subclasses override both,
 * as LiuLanPage does. onShow sends either a change-rate request or a sorted-list request to
 * H5DataCenter. The handler turns the reply into QuoteListModels through refreshQuoteList and
 * passes them to quoteListView. matchesAbbreviation is a standalone static helper for testing a
 * stock name against a short key.
 */
package com.wellebex.quote.page;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.LinearLayout;

import com.wellebex.armo.quote.CodeInfo;
import com.wellebex.common.model.DataCenterMessage;
import com.wellebex.common.model.MoreItem;
import com.wellebex.common.model.Realtime;
import com.wellebex.common.model.Stock;
import com.wellebex.common.model.StockInfoNew;
import com.wellebex.common.network.H5DataCenter;
import com.wellebex.common.utils.Tool;
import com.wellebex.common.utils.autopush.AutoPushUtil;
import com.wellebex.quote.R;
import com.wellebex.quote.base.HomeQuoteBaseView;
import com.wellebex.quote.model.QuoteListModel;
import com.wellebex.quote.utils.QuoteTools;
import com.wellebex.quote.view.HorizontalTitleView;
import com.wellebex.quote.view.QuoteListView;

import java.util.ArrayList;
import java.util.List;

/**
 * 行情-页面
 */
public class Native53MarktetPage extends HomeQuoteBaseView {

    protected QuoteListView quoteListView;
    private final Context context;
    /**
     * Cleared and refilled by each refreshQuoteList call; the same list is passed to
     * quoteListView.setModels.
     */
    public List<QuoteListModel> listModels = new ArrayList<>();
    protected LinearLayout bottomLayout;
    private HorizontalTitleView titleView;
    private final MoreItem moreItem;
    /**
     * Reused across replies: each reply passes the previous list back into getRealtimeList.
     */
    ArrayList<Realtime> realtimeList;

    public Native53MarktetPage(Context context, MoreItem moreItem) {
        super(context);
        this.moreItem = moreItem;
        this.context = context;
        // Both calls can be overridden. They run before any subclass field initializers, so
        // subclass fields are still at default values here.
        initView2();
        onShow();
    }

    @Override
    public void initView() {
    }

    public void initView2() {
        inflate(context, R.layout.nativemarketlayout, this);
        quoteListView = (QuoteListView) findViewById(R.id.quote_list_view);
        bottomLayout = (LinearLayout) findViewById(R.id.buttom_market);
        quoteListView.setBaseView(this);
        setupTitle();
    }

    private void setupTitle() {
        // The title view is created only once, so repeated calls never add a second strip.
        if (titleView == null) {
            titleView = new HorizontalTitleView(context, moreItem, titleClickListener);
            bottomLayout.addView(titleView);
        }

        // With no future indexes for this item's index key, the whole bottom strip is hidden.
        if (QuoteTools.getFutureMarketIndexes(moreItem.getIndexKey()).size() == 0) {
            bottomLayout.setVisibility(GONE);
        }
    }

    View.OnClickListener titleClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            // Each title cell's tag holds a MarketHolder; a holder with no stock data ignores the
            // click.
            HorizontalTitleView.MarketHolder holder = (HorizontalTitleView.MarketHolder) view
                    .getTag();
            StockInfoNew stockInfo = (StockInfoNew) holder.data;
            if (stockInfo == null) {
                return;
            }
            CodeInfo codeInfo = new CodeInfo(stockInfo.getCode(),
                    stockInfo.getCodeType());
            ForwardTool.gotoFutureDetail(context, codeInfo);
        }
    };

    /**
     * Three keys have fixed prefix rules. Any other key matches when all its characters appear in
     * stockName in the same order, not necessarily adjacent. For key "AC" and name "ABC": 'A' is
     * found at 0 and the search moves to 1, then 'C' is found at 2. Two hits equal two characters,
     * so the result is true. An empty key returns true.
     */
    public static boolean matchesAbbreviation(String stockName, String key) {
        char[] characters = key.toCharArray();
        List<String> currentList = new ArrayList<String>();
        int currentHit = 0;

        switch (key) {
            case "2债":
                return stockName.startsWith("2年国债");
            case "20胶":
                return stockName.startsWith("20号胶");
            case "菜籽":
                // "菜籽" must not match names that begin with "菜籽油".
                if (stockName.startsWith("菜籽") && !stockName.startsWith("菜籽油")) {
                    return true;
                }
                return false;
        }

        for (char word : characters) {
            // currentHit is one past the last match. Once it reaches the end of the name, the
            // remaining characters are not searched and count as misses.
            if (currentHit < stockName.length()) {
                int index = stockName.indexOf(String.valueOf(word), currentHit);
                if (index > -1) {
                    currentHit = index + 1;
                    currentList.add(String.valueOf(word));
                }
            }
        }

        if (characters.length != currentList.size()) {
            return false;
        }
        return true;
    }

    @Override
    public void onShow() {
        // With no codes, nothing is requested and the list keeps its current rows.
        if (Tool.isEmpty(moreItem.getCodes())) {
            return;
        }
        if ("003511.XBHS".equals(moreItem.getCodes())) {
            H5DataCenter.getInstance().requestChangeRate(moreItem.getCodes(), 0,
                    5000, handler, null);
        } else {
            //请求数据
            String[] stockArrArr = {""};
            // A comma-separated string becomes one array entry per code; a single code fills the
            // one-element array.
            if (moreItem.getCodes() != null && moreItem.getCodes().contains(",")) {
                stockArrArr = moreItem.getCodes().split(",");
            } else {
                stockArrArr[0] = moreItem.getCodes();
            }

            H5DataCenter.getInstance().requestSortedList(stockArrArr, moreItem.getMarketType(), 0,
                    5000, Tool.SORT.STOCK_CODE, 0, handler, null);
        }

    }

    public Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg == null) {
                return;
            }
            // Three message codes take the same path. Setting selected stops loadData from issuing
            // another request.
            if (msg.what == 5001 || msg.what == 8001
                    || msg.what == 3001) {
                selected = true;
                DataCenterMessage message = (DataCenterMessage) msg.obj;
                realtimeList = message.getRealtimeList(realtimeList);
                // An empty reply returns early, so the rows already shown stay in place.
                if (realtimeList.size() == 0) {
                    return;
                } else {
                    refreshQuoteList(realtimeList);
                }
            }

        }
    };

    protected void refreshQuoteList(ArrayList<Realtime> list) {
        listModels.clear();
        ArrayList<QuoteListModel> listZC = new ArrayList<>();
        ArrayList<QuoteListModel> listDY = new ArrayList<>();
        ArrayList<QuoteListModel> listSZ = new ArrayList<>();
        ArrayList<QuoteListModel> listGN = new ArrayList<>();
        ArrayList<QuoteListModel> listCF = new ArrayList<>();

        for (int i = 0; i < list.size(); i++) {
            Realtime data = list.get(i);
            QuoteListModel model = new QuoteListModel();
            model.stock = new Stock();
            // A failure partway through is only printed. The model is still grouped and added with
            // the fields set before the failure.
            try {

                // continue inside the try skips the model entirely, so unnamed quotes and those
                // named "--" are never added.
                if ("--".equals(data.getStock().getStockName())) {
                    continue;
                }
                if (Tool.isEmpty(data.getStock().getStockName())) {
                    continue;
                }
                // The numeric part of the type code is parsed as a long and then cut to 16 bits.
                // For example, 70000 becomes 4464.
                short marketId = (short) Long.parseLong(Tool.getTypeCodeNumber(data.getStockTypeCode()));
                StockInfoNew stockInfo = new StockInfoNew(data.getCode(), marketId);
                stockInfo.setStockTypeCode(data.getStockTypeCode());
                stockInfo.setStockName(data.getStockName());
                model.stock.setmCodeInfoNew(stockInfo);
                model.stock.setStockName(data.getStockName());
                model.stock.setCodeInfo(new CodeInfo(data.getCode(), marketId));
                model.stock.setNewPrice(data.getNewPrice());
                String ss = "" + data.getPrevSettlementPrice();
                String qs = "" + data.getPrevClosePrice();
                model.stock.setPrevSettlementPrice(Float.parseFloat(ss));
                //加载涨跌停价格
                model.stock.setM_highLimmitPirce(data.getHighLimitPrice());
                model.stock.setM_LowLimmitPirce(data.getLowLimitPrice());
                model.stock.setPrevClosePrice(Double.parseDouble(qs));
                String cc = "" + data.getChiCang();
                String zcc = "" + data.getZuoChiCangLiang();

                int zccl = Integer.parseInt(zcc);
                model.stock.setZuoChiCangLiang(zccl);
                model.stock.setAmount("" + data.getAmount());
                model.stock.setChiCang(Integer.parseInt(cc));
                model.stock.setM_Zhangdie(data.getZhangdie());
                model.stock.setZhangdieFu(data.getZhangdieFu());
                model.viewType = 1;
                model.stock.setZuoChiCangLiang((int) data.getZuoChiCangLiang());
                model.stock.setRiZeng("" + data.getRiZeng());
                // For futures, the position figure set just above is replaced by the hold volume.
                if (Tool.isFuturesType(model.stock.getmCodeInfoNew()
                        .getStockTypeCode())) {
                    model.stock.setChiCang(data.getHoldVolume());
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            // For detail markets, rows are bucketed by type-code prefix. A row with any other
            // prefix is dropped.
            if (Tool.isNativeDetailMarket(moreItem.getCodes())) {
                if (model.stock.getStockTypeCode().startsWith("XDCE")) {//大商所
                    listDY.add(model);
                } else if (model.stock.getStockTypeCode().startsWith("XZCE")) {//郑商所
                    listZC.add(model);
                } else if (model.stock.getStockTypeCode().startsWith("XINE")) {
                    listGN.add(model);
                } else if (model.stock.getStockTypeCode().startsWith("XSGE")) {
                    listSZ.add(model);
                } else if (model.stock.getStockTypeCode().startsWith("CCFX")) {
                    listCF.add(model);
                }
            } else {
                listModels.add(model);
            }

        }
        // The buckets are appended in a fixed order: CCFX, XSGE, XINE, XZCE, then XDCE. Within a
        // bucket, rows keep the reply's order.
        if (Tool.isNativeDetailMarket(moreItem.getCodes())) {
            listModels.addAll(listCF);
            listModels.addAll(listSZ);
            listModels.addAll(listGN);
            listModels.addAll(listZC);
            listModels.addAll(listDY);
        }
        quoteListView.setModels(listModels);

    }

    @Override
    public void loadData() {
        // A request is sent only while both flags are false. After the first reply sets selected,
        // later loads rely on pushed updates and refreshIfNeeded.
        if (!enabled && !selected) {
            onShow();
        }
        enabled = false;
        AutoPushUtil.addListener(quoteListView);
        quoteListView.refreshIfNeeded();
    }

    @Override
    public void refreshView() {
        // Undoes the push registration made in loadData; the two must stay paired.
        AutoPushUtil.unregisterListener(quoteListView);
        quoteListView.dismissPopup();
        quoteListView.onPause();
    }
}
