/*
 * Shows an option chain for one market as a table whose rows put a call on the left, a put on the
 * right and the strike between them. The constructor inflates the layout and requests up to 500
 * sorted quotes through handler. buildStockData groups the quotes by underlying kind and expiry
 * month, and refreshStocks splits the chosen group into parallel call, put and strike lists that
 * ScrollAdapter renders by index. Each row's horizontal scroll views join static lists that
 * onScrollChanged keeps in step, with left views following and right views mirroring. Between
 * loadData and refreshView, receiveAuto applies pushed quotes to matching rows and to the
 * underlying.
 */
package com.wellebex.quote.page;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.PaintDrawable;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.wellebex.armo.quote.CodeInfo;
import com.wellebex.business.utils.MobclickAgentUtils;
import com.wellebex.common.config.HsConfiguration;
import com.wellebex.common.event.EventAction;
import com.wellebex.common.model.MoreItem;
import com.wellebex.common.model.Realtime;
import com.wellebex.common.model.Stock;
import com.wellebex.common.model.StockInfoNew;
import com.wellebex.common.network.H5DataCenter;
import com.wellebex.common.utils.ColorUtils;
import com.wellebex.common.utils.ForwardUtils;
import com.wellebex.common.utils.Tool;
import com.wellebex.common.utils.autopush.AutoPushListener;
import com.wellebex.common.utils.autopush.AutoPushUtil;
import com.wellebex.quote.R;
import com.wellebex.quote.activity.MyStockDetail53Activity;
import com.wellebex.quote.base.HomeQuoteBaseView;
import com.wellebex.quote.dialog.BottomDialog;
import com.wellebex.quote.view.HVScrollView;
import com.wellebex.winner.skin_module.SkinManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The constructor stores the newest page in instance, and getView hands that static reference to
 * each row's scroll views. The scroll lists are static as well, so a second page replaces the
 * target and the lists for every row built after it.
 */
public class OptionMarketPage extends HomeQuoteBaseView implements AutoPushListener {
    private static final String TAG = "OptionMarketPage";
    /**
     * Picks the driving side in onScrollChanged. When true, the reported offset is the left-side
     * position and is mirrored onto the right views; when false, the roles are reversed. It is
     * static, so one value serves every page.
     */
    public static boolean isForward = true;
    /**
     * Every sync loop in this class skips this view, so whichever view it holds is never moved by
     * smoothScrollTo while the others follow.
     */
    public static HorizontalScrollView syncingScrollView = null;
    /**
     * Every row's horizontal scroll views are appended here; the lists are cleared when a page
     * builds its views.
     */
    public static List<HVScrollView> leftScrollViews = new ArrayList<HVScrollView>();
    /**
     * Right-side counterpart of leftScrollViews; its views scroll to maxScrollOffset minus the
     * left offset.
     */
    public static List<HVScrollView> rightScrollViews = new ArrayList<HVScrollView>();
    /**
     * Set by the constructor to the latest page; getView passes this reference, not the enclosing
     * page, to each row's scroll views.
     */
    public static OptionMarketPage instance;
    TextView dateText;
    LinearLayout kindLayout;
    LinearLayout dateLayout;
    TextView optionName;
    TextView newPriceText;
    TextView upDownText;
    TextView upDownPresentText;
    TextView buyPriceText;
    TextView sellPriceText;
    private TextView buyPriceLabel;
    private TextView sellPriceLabel;
    private TextView buyAmountLabel;
    private TextView sellAmountLabel;
    TextView buyAmountText;
    TextView sellAmountText;
    PopupWindow queryPricePopup;
    private TextView zixuanView;
    ListView listView;
    ScrollAdapter scrollAdapter;
    String selectedKindFilter;
    String selectedDateFilter;
    private BottomDialog kindDialog;
    private BottomDialog dateDialog;
    PopupWindow kindPopup;
    PopupWindow datePopup;
    private ImageView targetImage;
    CodeInfo codeInfo;
    /**
     * Kinds in first-seen order; the kind dialog shows this list and kindIndex points into it.
     */
    ArrayList<String> kinds = new ArrayList<>();
    ArrayList<String> dates = new ArrayList<>();
    /**
     * Maps each kind to its expiry labels in the form formatDate produces, kept sorted as labels
     * are added. buildStockData rebuilds it from scratch.
     */
    HashMap<String, ArrayList<String>> datesByKind = new HashMap<>();
    /**
     * When it holds a non-empty raw date for an underlying code, buildStockData formats that date
     * instead of the quote's own expire date.
     */
    HashMap<String, String> dateOverrides = new HashMap<>();
    HVScrollView titleScroll1;
    HVScrollView titleScroll2;
    /**
     * Only its size is read here: onShow uses it as the start offset of the next list request, and
     * null makes the request start at offset 0.
     */
    ArrayList<Realtime> realtimes;
    ArrayList<Realtime> pendingRealtimes;
    TextView kindText;
    /**
     * Index into kinds resolved by setTitle or buildStockData, or -1 until resolved.
     * buildStockData does not reset it, so an earlier value is reused there and only checked
     * against the range.
     */
    int kindIndex = -1;
    /**
     * Index into dates, with the same -1 meaning and the same fallbacks as kindIndex.
     */
    int dateIndex = -1;
    /**
     * callStocks, putStocks and exercisePrices are filled together by refreshStocks and read by
     * index, so row i shows callStocks[i], putStocks[i] and exercisePrices[i].
     */
    List<Stock> callStocks = new ArrayList<>();
    List<Stock> putStocks = new ArrayList<>();
    List<String> exercisePrices = new ArrayList<>();
    /**
     * The underlying of the shown chain. refreshStocks sets its code, receiveAuto fills its
     * prices, and getView compares its price with each strike to tint the rows.
     */
    Stock selectedStock = new Stock();
    /**
     * Best bid and ask of the underlying, taken from the first queue entries in receiveAuto; each
     * keeps its last value when a push arrives with an empty queue.
     */
    float buyPriceValue = 0;
    float sellPriceValue = 0;
    /**
     * The last title passed to setTitle. Its final three characters pick the expiry month, and
     * Tool.getOptionKind derives the kind from it.
     */
    String currentDate;
    Context context;
    /**
     * Groups stocks by kind plus formatted expiry label, so kind K with label L is stored under
     * K+L; refreshStocks rebuilds the same key from the current selection.
     */
    private HashMap<String, ArrayList<Stock>> stocksByKey = new HashMap<>();
    private ArrayList<Stock> allStocks = new ArrayList<>();
    /**
     * Last left-side scroll offset, or -1 until onScrollChanged first runs. Once it is set,
     * attachLeftScroll and attachRightScroll align views to it instead of to the last row.
     */
    private int scrollOffset = -1;
    /**
     * Horizontal scroll range, computed on the first scroll as eight 80dp columns minus the width
     * of the first left view. For example, 1920 px of columns in a 1080 px view gives 840. Right
     * views scroll to this value minus the left offset.
     */
    private int maxScrollOffset = -1;
    /**
     * Chooses between the day and night color sets in getView; it is refreshed from SkinManager
     * after construction and on each skin change.
     */
    private boolean isDayMode = true;
    /**
     * Set when the market code contains CCFX. It relabels the header, tints rows by the
     * underlying's latest price instead of its previous settlement, and converts the underlying
     * code before the request.
     */
    boolean isCcfxMarket = false;
    /**
     * Row drawn with the highlight background in getView; -1 matches no row.
     */
    int highlightIndex = -1;
    /**
     * Set by showPricePopup before the query popup is built.
     */
    public Stock clickedStock = new Stock();
    boolean hasSelectedUpdate = false;
    boolean quoteReceived = false;
    /**
     * Market code from moreItem, sent as the code type for list requests. The value XSHO groups
     * stocks by underlying code and scales strikes by the price unit.
     */
    protected String code = "";
    private MoreItem moreItem;
    /**
     * True between refreshView and loadData; while it is true, skin changes rebind the visible
     * rows directly instead of notifying the adapter.
     */
    boolean isPaused = false;
    /**
     * Built as a field initializer, which runs before the constructor body, so it already exists
     * when initViews attaches it to the kind, date and underlying views.
     */
    private View.OnClickListener clickListener = new OptionMarketPageHeaderClickListener(this);

    // Accessors used by the page's listener classes
    static void refreshItemOf(OptionMarketPage page, int stockIndex, boolean isCall) {
        page.refreshItem(stockIndex, isCall);
    }

    static void setKindFilterOf(OptionMarketPage page, String item) {
        page.setKindFilter(item);
    }

    static void refreshStocksOf(OptionMarketPage page, boolean requestQuote) {
        page.refreshStocks(requestQuote);
    }

    /**
     * Must run before initData, which reads kindText, dateText and the dialogs. For CCFX the three
     * header labels change to high, low and turnover. The static scroll lists are cleared and the
     * two header scroll views added first, so titleScroll1 sits at index 0 when onScrollChanged
     * measures it.
     */
    @SuppressLint("ClickableViewAccessibility")
    private void initViews() {
        inflate(context, R.layout.optionmarketlayout, this);
        kindText = (TextView) findViewById(R.id.opntion_kind_text);
        dateText = (TextView) findViewById(R.id.option_date_text);

        kindLayout = (LinearLayout) findViewById(R.id.kind_layout);
        dateLayout = (LinearLayout) findViewById(R.id.date_layout);
        kindLayout.setOnClickListener(clickListener);
        dateLayout.setOnClickListener(clickListener);
        targetImage = (ImageView) findViewById(R.id.option_biaodi);
        targetImage.setOnClickListener(clickListener);

        optionName = (TextView) findViewById(R.id.option_name);
        newPriceText = (TextView) findViewById(R.id.option_new_price);
        upDownText = (TextView) findViewById(R.id.option_up_down);
        upDownPresentText = (TextView) findViewById(R.id.option_up_down_present);
        buyPriceText = (TextView) findViewById(R.id.option_buy_price);
        sellPriceText = (TextView) findViewById(R.id.option_sell_price);
        buyPriceLabel = (TextView) findViewById(R.id.option_buy_price_label);
        sellPriceLabel = (TextView) findViewById(R.id.option_sell_price_label);
        buyAmountText = (TextView) findViewById(R.id.option_buy_amount);
        sellAmountText = (TextView) findViewById(R.id.option_sell_amount);
        buyAmountLabel = (TextView) findViewById(R.id.option_buy_amount_label);
        sellAmountLabel = (TextView) findViewById(R.id.option_sell_amount_label);
        // Both dialogs receive their item lists later, in buildStockData.
        kindDialog = new BottomDialog(context, false);
        dateDialog = new BottomDialog(context, false);
        titleScroll1 = (HVScrollView) findViewById(R.id.item_scroll_title1);
        titleScroll2 = (HVScrollView) findViewById(R.id.item_scroll_title2);
        titleScroll1.setMarketPage(this);
        titleScroll2.setMarketPage(this);
        if (isCcfxMarket) {
            buyPriceLabel.setText("最高");
            sellPriceLabel.setText("最低");
            sellAmountLabel.setText("成交额");
        }
        leftScrollViews.clear();
        rightScrollViews.clear();
        leftScrollViews.add(titleScroll1);
        rightScrollViews.add(titleScroll2);
        listView = (ListView) findViewById(R.id.hlistview_scroll_list2);
        listView.setOnTouchListener(new OptionMarketPageFlingTouchListener(this));
    }

    /**
     * Requests the quote list and then refreshes from stocksByKey. That map is still empty during
     * construction, so refreshStocks returns early. Finally it registers for skin events.
     */
    private void initData() {
        onShow();
        refreshStocks(true);
        // Registered once here; onAttachedToWindow checks isRegistered first because greenrobot
        // EventBus throws when the same subscriber is registered twice.
        EventBus.getDefault().register(this);
    }

    /**
     * Runs on the main thread. An active page lets the adapter redraw everything. A paused page
     * rebinds each visible row in place by passing its existing child to getView, for example
     * positions 3 to 7 with children 0 to 4.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSkinChanged(EventAction event) {
        if ("change_skin".equals((event).getAction())) {
            isDayMode = SkinManager.getInstance().getCurrentSkin().equals("day");
            if (!isPaused && scrollAdapter != null) {
                scrollAdapter.notifyDataSetChanged();
            } else if (listView != null && listView.getChildCount() > 0) {
                if (scrollAdapter != null) {
                    int first = listView.getFirstVisiblePosition();
                    int last = listView.getLastVisiblePosition();
                    if (last >= first) {
                        for (int i = 0; i <= last - first; i++) {
                            scrollAdapter.getView(i + first, listView.getChildAt(i), listView);
                        }
                    }
                }
            }
        }
    }

    @Override
    public void onShow() {
        // The request API takes an array of code types; this one holds only the market code.
        String[] codeTypes = {""};
        codeTypes[0] = code;
        // The first request starts at offset 0; later ones start after the quotes already in
        // realtimes. Each asks for 500 more, sorted by stock code.
        if (realtimes == null) {
            H5DataCenter.getInstance().requestSortedList(codeTypes, "", 0, 500, Tool.SORT.STOCK_CODE, 0, handler, null);
        } else {
            H5DataCenter.getInstance().requestSortedList(codeTypes, "", realtimes.size(), 500, Tool.SORT.STOCK_CODE, 0, handler, null);
        }
    }

    /**
     * moreItem may be null; the market code then stays empty and the page is not treated as CCFX.
     */
    public OptionMarketPage(Context context, MoreItem moreItem) {
        // Instance field initializers, including handler and clickListener, run after
        // super(context) and before the rest of this body.
        super(context);
        this.moreItem = moreItem;
        if (moreItem != null && this.moreItem.getMarketCode().contains("CCFX")) {
            isCcfxMarket = true;
        }
        // Published before the views are built; rows read it back in getView.
        instance = this;
        if (moreItem != null) {
            code = this.moreItem.getMarketCode();
        }
        this.context = context;
        initViews();
        initData();
        isDayMode = SkinManager.getInstance().getCurrentSkin().equals("day");
    }

    public static OptionMarketPage getInstance() {
        return instance;
    }

    /**
     * Selects kind and expiry from a title. Until quotes are grouped, it only stores the title for
     * buildStockData to use. Otherwise the kind comes from Tool.getOptionKind and the month label
     * from the last three characters: a title ending in y, m, m yields y年mm月, which is matched by
     * contains against the kind's date labels. An unknown kind falls back to the first kind and
     * first date, and an unmatched date falls back to the first date.
     */
    @Override
    public void setTitle(String title) {
        if (kinds.size() > 0 && datesByKind.size() > 0) {
            String kindItem = Tool.getOptionKind(title);
            String dateItem = title.substring(title.length() - 3, title.length() - 2) + "年" +
                    title.substring(title.length() - 2, title.length()) + "月";
            currentDate = title;
            kindIndex = -1;
            dateIndex = -1;
            for (int i = 0; i < kinds.size(); i++) {
                if (kinds.get(i).equals(kindItem)) {
                    kindIndex = i;
                    kindText.setText(kindItem);
                    break;
                }
            }
            if (kindIndex == -1) {
                kindIndex = 0;
                kindText.setText(kinds.get(0));
                dateItem = "";
            }
            // The dates field becomes the kind's own list, the same object stored in datesByKind.
            dates = datesByKind.get(kinds.get(kindIndex));
            for (int i = 0; i < dates.size() && dates != null && !Tool.isTrimEmpty(dateItem); i++) {
                if (dates.get(i).contains(dateItem)) {
                    dateIndex = i;
                    break;
                }
            }
            if (dateIndex == -1) {
                dateIndex = 0;
            }
            // refreshStocks builds its stocksByKey key from these labels unless a filter is set.
            dateText.setText(dates.get(dateIndex));
            refreshStocks(true);
        } else {
            currentDate = title;
        }
    }

    /**
     * Resumes live updates. It registers with AutoPushUtil so receiveAuto gets pushed quotes, and
     * clears isPaused so skin changes go through the adapter again.
     */
    @Override
    public void loadData() {
        enabled = false;
        AutoPushUtil.registerListener(this);
        isPaused = false;
    }

    /**
     * Pauses the page. It sets isPaused, dismisses any open kind, date or price popup, tracks an
     * event, and unregisters from AutoPushUtil so receiveAuto stops getting pushes.
     */
    @Override
    public void refreshView() {
        isPaused = true;
        if (kindPopup != null && kindPopup.isShowing()) {
            kindPopup.dismiss();
        }
        if (datePopup != null && datePopup.isShowing()) {
            datePopup.dismiss();
        }
        if (queryPricePopup != null && queryPricePopup.isShowing()) {
            queryPricePopup.dismiss();
        }
        MobclickAgentUtils.trackEvent(context, "shanghai");
        AutoPushUtil.unregisterListener(this);
    }

    /**
     * Turns quotes into Stock objects, rebuilds kinds, datesByKind and stocksByKey from them, then
     * picks the kind and date to show and refreshes the chain. kinds keeps first-seen order, while
     * each kind's date list stays sorted. The selection prefers the kind and month in currentDate,
     * then the earlier kindIndex and dateIndex, then the first entry. Both dialogs receive the new
     * lists.
     */
    protected void buildStockData(ArrayList<Realtime> realtimes) {
        // Cleared in place, while the three collections below are replaced with new objects.
        stocksByKey.clear();
        kinds = new ArrayList<>();
        dates = new ArrayList<>();
        datesByKind = new HashMap<>();
        for (int idx = 0; idx < realtimes.size(); idx++) {
            String underlyingCode;
            Realtime realtime = realtimes.get(idx);
            Stock stock = new Stock();
            // The numeric part of the code type is parsed as a long and narrowed to short, so
            // values above 32767 wrap; 32768, for example, becomes -32768.
            short marketId = (short) Long.parseLong(Tool.getTypeCodeNumber(realtime.getCodeType()));
            String stockName = realtime.getStockName();
            // A quote without a name shows its code instead.
            if (TextUtils.isEmpty(stockName)) {
                stockName = realtime.getCode();
            }
            StockInfoNew codeInfoNew = new StockInfoNew(realtime.getCode(), marketId);
            codeInfoNew.setStockTypeCode(realtime.getCodeType());
            codeInfoNew.setStockName(stockName);
            stock.setmCodeInfoNew(codeInfoNew);
            stock.setStockName(stockName);
            stock.setCodeInfo(new CodeInfo(realtime.getCode(), marketId));
            // Any exception here is printed and leaves the remaining fields of this stock unset.
            // The stock is still grouped below, so it still appears in the chain.
            try {
                float newPrice = (float) realtime.getNewPrice();
                stock.setNewPrice(newPrice);
                float prevSettlementValue = Float.parseFloat("" + realtime.getPrevSettlementPrice());
                float prevCloseValue = Float.parseFloat("" + realtime.getPrevClosePrice());
                stock.setPrevSettlementPrice(prevSettlementValue);
                stock.setPrevClosePrice(prevCloseValue);
                String holdingQty = "" + realtime.getOpenInterest();
                int holdingQtyInt = Integer.parseInt("" + realtime.getOpenInterest());
                int prevHoldingQtyInt = Integer.parseInt("" + realtime.getPrevOpenInterest());
                // First value of the daily increase is current minus previous open interest, so
                // 1200 and 1000 give 200. The setters further down overwrite it, and the previous
                // open interest, with the quote's own fields.
                stock.setRiZeng("" + (holdingQtyInt - prevHoldingQtyInt));
                stock.setZuoChiCangLiang(prevHoldingQtyInt);
                String volume = "" + Integer.parseInt("" + realtime.getVolume());
                stock.setAmount(volume);
                stock.setChiCang(Integer.parseInt(holdingQty));

                // Only the first entry of each queue is kept as the best bid or ask; a null or
                // empty queue leaves that price and amount unset.
                if (realtime.getBuyItems() != null && realtime.getBuyItems().size() > 0) {
                    stock.setBuyPrice("" + realtime.getBuyItems().get(0).price);
                    stock.setBuyAmount("" + realtime.getBuyItems().get(0).volume);
                }
                if (realtime.getSellItems() != null && realtime.getSellItems().size() > 0) {
                    stock.setSellPrice("" + realtime.getSellItems().get(0).price);
                    stock.setSellAmount("" + realtime.getSellItems().get(0).volume);
                }

                stock.setZuoChiCangLiang((int) realtime.getPrevOpenInterest());
                stock.setRiZeng("" + realtime.getDailyIncrease());
                // For index code types, the open-interest column holds total money instead.
                if (Tool.isIndexType(stock.getmCodeInfoNew().getStockTypeCode())) {
                    stock.setChiCang((float) realtime.getTotalMoney());
                }
                stock.setCallOrPut(realtime.getCallOrPut());
                stock.setExercisePirce("" + realtime.getExercisePrice());
                stock.setUnderlying(realtime.getUnderlying());
                stock.setContractCode(realtime.getContractCode());
            } catch (Exception e) {
                e.printStackTrace();
            }
            // For XSHO the kind is the underlying code. Other markets use the stock kind and fall
            // back to the underlying when the kind is empty.
            if (code.equals("XSHO")) {
                underlyingCode = stock.getUnderlying();
            } else {
                underlyingCode = stock.getStockKind();
                if (TextUtils.isEmpty(underlyingCode))
                    underlyingCode = stock.getUnderlying();
            }
            // kinds records each kind once, in arrival order. The kind text is filled with the
            // first kind only while it is still blank, so an existing selection is kept.
            if (!kinds.contains(underlyingCode)) {
                kinds.add(underlyingCode);
                if (Tool.isTrimEmpty(kindText.getText().toString())) {
                    kindText.setText(kinds.get(0));
                }
            }
            // Labels come from formatDate, so a raw YYYYMMDD value becomes YYYY年MM月, and a value
            // shorter than six characters becomes an empty label.
            String contractDate = "" + realtime.getExpireDate();
            if (dateOverrides.containsKey(stock.getUnderlying())) {
                if (!Tool.isEmpty((CharSequence) dateOverrides.get(stock.getUnderlying()))) {
                    contractDate = dateOverrides.get(stock.getUnderlying());
                }
            }
            contractDate = formatDate(contractDate);
            // Each new label re-sorts the kind's list. Year and month have fixed width, so string
            // order is chronological, and an empty label sorts first.
            if (datesByKind.containsKey(underlyingCode)) {
                ArrayList list = datesByKind.get(underlyingCode);
                if (!list.contains(contractDate)) {
                    list.add(contractDate);
                    Collections.sort(list, String.CASE_INSENSITIVE_ORDER);
                }
                datesByKind.put(underlyingCode, list);
            } else {
                ArrayList<String> list = new ArrayList<>();
                list.add(contractDate);
                datesByKind.put(underlyingCode, list);
            }
            // Stocks keep arrival order here; refreshStocks sorts them by strike.
            String key = underlyingCode + contractDate;
            if (stocksByKey.containsKey(key)) {
                ArrayList list = stocksByKey.get(key);
                list.add(stock);
                stocksByKey.put(key, list);
            } else {
                ArrayList<Stock> list = new ArrayList<>();
                list.add(stock);
                stocksByKey.put(key, list);
            }
        }

        // targetKind and targetDate are derived from currentDate the same way setTitle derives
        // them.
        String targetKind = "";
        String targetDate = "";
        kindDialog.setItems(kinds);
        if (kinds.size() > 0) {
            if (!Tool.isTrimEmpty(currentDate)) {
                targetKind = Tool.getOptionKind(currentDate);
                targetDate = currentDate.substring(currentDate.length() - 3, currentDate.length() - 2) + "年" +
                        currentDate.substring(currentDate.length() - 2, currentDate.length()) + "月";
                for (int index = 0; index < kinds.size(); index++) {
                    if (kinds.get(index).equals(targetKind)) {
                        kindIndex = index;
                        break;
                    }
                }
            }
            // With no match, kindIndex stays negative: the date target is dropped and the first
            // kind is shown. An index past the end of kinds also falls back to the first kind.
            if (kindIndex < 0) {
                targetDate = "";
                kindText.setText(kinds.get(0));
            } else if (kindIndex < kinds.size())
                kindText.setText(kinds.get(kindIndex));
            else
                kindText.setText(kinds.get(0));
        }
        // The kind is read from the text view, not from kindIndex. A label with no date list gives
        // an empty list, and then no date label is set.
        dates = datesByKind.get(kindText.getText().toString());
        if (dates == null)
            dates = new ArrayList<>();
        dateDialog.setItems(dates);
        if (dates.size() > 0) {
            if (!Tool.isTrimEmpty(targetDate)) {
                for (int i = 0; i < dates.size(); i++) {
                    if (dates.get(i).contains(targetDate)) {
                        dateIndex = i;
                        break;
                    }
                }
            }
            // Same fallback as for kinds: a negative or out-of-range dateIndex shows the first
            // date.
            if (dateIndex < 0)
                dateText.setText(dates.get(0));
            else if (dateIndex < dates.size())
                dateText.setText(dates.get(dateIndex));
            else
                dateText.setText(dates.get(0));
        }
        // Also requests the underlying's quote for the new selection.
        refreshStocks(true);
    }

    // Splits the stocks of the selected kind and date into calls, puts and strike prices
    private void refreshStocks(boolean requestQuote) {
        // A filter set through setKindFilter or setDateFilter takes precedence over the label
        // text. Each part is chosen on its own, so the key can combine a filtered kind with the
        // shown date.
        String stockKey = (TextUtils.isEmpty(selectedKindFilter) ? kindText.getText().toString() : selectedKindFilter) +
                (TextUtils.isEmpty(selectedDateFilter) ? dateText.getText().toString() : selectedDateFilter);
        ArrayList stockList = stocksByKey.get(stockKey);
        callStocks.clear();
        putStocks.clear();
        exercisePrices.clear();
        // An unknown key or an empty group leaves all three lists empty, so getCount returns 0 and
        // no underlying request is made.
        if (stockList == null)
            return;
        if (stockList.size() == 0)
            return;
        // Sorting in place also reorders the list stored in stocksByKey. Every strike must parse
        // as a number, or Double.parseDouble throws inside the comparator.
        Collections.sort(stockList, new order());
        String underlying = "";
        for (int i = 0; i < stockList.size(); i++) {
            Stock stock = (Stock) stockList.get(i);
            // After the loop this holds the underlying of the last stock, which is the one
            // requested below.
            underlying = stock.getUnderlying();
            String callPut = stock.getCallOrPut();
            // A stock with no call or put flag goes into neither list, but its strike is still
            // recorded.
            if (Tool.isTrimEmpty(callPut)) {
            } else if (callPut.equals("C")) {
                callStocks.add(stock);
            } else if (callPut.equals("P")) {
                putStocks.add(stock);
            }
            String strikePrice = stock.getExercisePirce();
            // XSHO strikes are divided by the code type's price unit; 25000 with a unit of 10000
            // gives 2.5. The result is a double's string form, and duplicates are detected by that
            // text.
            if (code.equals("XSHO")) {
                double multiplier = H5DataCenter.getInstance().getPriceUnit(stock.getmCodeInfoNew().getStockTypeCode());
                strikePrice = "" + Double.parseDouble(strikePrice) / multiplier;
            }
            // Strikes are de-duplicated by string equality in ascending order, while calls and
            // puts are not de-duplicated. Rows therefore line up only when each strike has exactly
            // one call and one put.
            if (!exercisePrices.contains(strikePrice)) {
                exercisePrices.add(strikePrice);
            }
        }
        if (requestQuote) {
            // CCFX underlyings go through Tool.convertCcfxUnderlying before the code is stored in
            // selectedStock and requested through handler.
            String underlyingCode = isCcfxMarket ? Tool.convertCcfxUnderlying(underlying) : underlying;
            selectedStock.setCodeAndType(underlyingCode, "");
            H5DataCenter.getInstance().requestStockInfoByCode(underlyingCode, 0, handler, null);
        }
    }

    /**
     * Sorts stocks by numeric strike in ascending order, so 9 comes before 10, whereas string
     * order would put 10 first.
     */
    class order implements Comparator {
        @Override
        public int compare(Object first, Object second) {
            Stock stockData0 = (Stock) first;
            Stock stockData1 = (Stock) second;
            return comparePrice(stockData0, stockData1);
        }

        public int comparePrice(Stock stockData0, Stock stockData1) {
            double price0 = Double.parseDouble(stockData0.getExercisePirce());
            double price1 = Double.parseDouble(stockData1.getExercisePirce());

            return Double.compare(price0, price1);
        }
    }

    /**
     * Receives the replies to every request made here and message 222 from receiveAuto, and
     * postHolderRefresh posts row updates to it. OptionMarketPageQuoteHandler does the handling.
     */
    Handler handler = new OptionMarketPageQuoteHandler(this);


    /**
     * Registers a new row's left scroll view. Once a scroll offset is known, every registered view
     * except syncingScrollView moves to it, with right views moving to the mirrored value. Before
     * any scroll, with adjustPosition set, the last left view is pushed to its right end, and the
     * header too if it is still at zero. A nonzero earlier offset also posts a sync task. The new
     * view is added last, so these moves apply only to views registered before it.
     */
    public void attachLeftScroll(HVScrollView scrollView, boolean adjustPosition) {
        if (scrollOffset != -1) {
            for (HVScrollView item : leftScrollViews) {
                if (syncingScrollView != item) {
                    item.smoothScrollTo(scrollOffset, 0);
                }
            }
            for (HVScrollView item : rightScrollViews) {
                if (syncingScrollView != item) {
                    item.smoothScrollTo(maxScrollOffset - scrollOffset, 0);
                }
            }
        } else {
            if (!leftScrollViews.isEmpty()) {
                int itemCount = leftScrollViews.size();
                HVScrollView lastScrollView = leftScrollViews.get(itemCount - 1);
                int currentOffset = lastScrollView.getScrollX();
                if (currentOffset != 0 && adjustPosition) {
                    listView.post(new OptionMarketPageSyncScrollTask(this, currentOffset));
                }
                if (adjustPosition) {
                    // The overflow width is the content's measured width minus the view's own
                    // width; 640 minus 360 gives 280, which scrollBy adds to the current offset.
                    int childWidth = lastScrollView.getChildAt(0).getMeasuredWidth() - lastScrollView.getMeasuredWidth();
                    lastScrollView.scrollBy(childWidth, 0);
                    if (titleScroll1.getScrollX() == 0) {
                        titleScroll1.scrollBy(childWidth, 0);
                    }
                }
            }
        }
        leftScrollViews.add(scrollView);
    }

    /**
     * Right-side counterpart of attachLeftScroll. Before any scroll, it only posts a scroll-to
     * task for the new view, and only when the last right view is scrolled and adjustPosition is
     * set. getView passes false here, so its rows skip that step.
     */
    public void attachRightScroll(HVScrollView scrollView, boolean adjustPosition) {
        if (scrollOffset != -1) {
            for (HVScrollView item : leftScrollViews) {
                if (syncingScrollView != item)
                    item.smoothScrollTo(scrollOffset, 0);
            }
            for (HVScrollView item : rightScrollViews) {
                if (syncingScrollView != item)
                    item.smoothScrollTo(maxScrollOffset - scrollOffset, 0);
            }
        } else {
            if (!rightScrollViews.isEmpty()) {
                int itemCount = rightScrollViews.size();
                int currentOffset = rightScrollViews.get(itemCount - 1).getScrollX();
                if (currentOffset != 0 && adjustPosition) {
                    listView.post(new OptionMarketPageScrollToTask(this, scrollView, currentOffset));
                }
            }
        }
        rightScrollViews.add(scrollView);
    }

    // Left views follow the scroll position, right views mirror it
    @Override
    public void onScrollChanged(int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        // Needs at least one entry in leftScrollViews, which initViews provides through the
        // header. With the left offset at 300 and maxScrollOffset at 840, right views move to 540.
        if (maxScrollOffset == -1)
            maxScrollOffset = Tool.dpToPx(80.0F) * 8 - leftScrollViews.get(0).getWidth();
        // Forward mode stores scrollX as the left offset. Otherwise scrollX is a right-side
        // offset, and the stored left offset is its mirror, maxScrollOffset minus scrollX.
        if (isForward) {
            scrollOffset = scrollX;
            for (HVScrollView item : leftScrollViews) {
                if (syncingScrollView != item) {
                    item.smoothScrollTo(scrollX, scrollY);
                }
            }
            for (HVScrollView item : rightScrollViews) {
                if (syncingScrollView != item) {
                    item.smoothScrollTo(maxScrollOffset - scrollX, scrollY);
                }
            }
        } else {
            scrollOffset = maxScrollOffset - scrollX;
            for (HVScrollView item : rightScrollViews) {
                if (syncingScrollView != item) {
                    item.smoothScrollTo(scrollX, scrollY);
                }
            }
            for (HVScrollView item : leftScrollViews) {
                if (syncingScrollView != item) {
                    item.smoothScrollTo(maxScrollOffset - scrollX, scrollY);
                }
            }
        }
    }

    /**
     * Applies one pushed quote. Only indexes below the smaller of the call and put counts are
     * scanned. At each index, the call or put matches when its code equals the pushed code and the
     * pushed type code contains its own; a match updates that stock and redraws its visible row.
     * The underlying check sits inside the loop, so it runs once per scanned index and not at all
     * when either list is empty.
     */
    @Override
    public void receiveAuto(Realtime data) {
        for (int i = 0; i < callStocks.size() && i < putStocks.size(); i++) {
            Stock stockData = data.getStock();
            if (callStocks != null && callStocks.get(i) != null && callStocks.get(i).getmCodeInfoNew() != null &&
                    callStocks.get(i).getmCodeInfoNew().getStockCode().equals(stockData.getCode()) &&
                    stockData.getStockTypeCode().contains(callStocks.get(i).getmCodeInfoNew().getStockTypeCode())) {
                callStocks.get(i).setStockName(stockData.getStockName());
                callStocks.get(i).getmCodeInfoNew().setStockName(stockData.getStockName());
                callStocks.get(i).setNewPrice((float) data.getNewPrice());
                callStocks.get(i).setPrevClosePrice((float) data.getPrevClosePrice());
                callStocks.get(i).setPrevSettlementPrice((float) data.getPrevSettlementPrice());
                callStocks.get(i).setAnyPersent(null);
                callStocks.get(i).setChiCang(data.getOpenInterest());
                callStocks.get(i).setRiZeng("" + data.getDailyIncrease());
                callStocks.get(i).setAmount("" + data.getVolume());
                // As in buildStockData, the buy and sell queues are checked before use.
                if (data.getBuyItems() != null && data.getBuyItems().size() > 0) {
                    callStocks.get(i).setBuyPrice("" + data.getBuyItems().get(0).price);
                    callStocks.get(i).setBuyAmount("" + data.getBuyItems().get(0).volume);
                }
                if (data.getSellItems() != null && data.getSellItems().size() > 0) {
                    callStocks.get(i).setSellPrice("" + data.getSellItems().get(0).price);
                    callStocks.get(i).setSellAmount("" + data.getSellItems().get(0).volume);
                }
                refreshItem(i, true);
            }
            if (putStocks != null && i < putStocks.size() && putStocks.get(i) != null &&
                    putStocks.get(i).getmCodeInfoNew() != null &&
                    putStocks.get(i).getmCodeInfoNew().getStockCode().equals(stockData.getCode()) &&
                    stockData.getStockTypeCode().contains(putStocks.get(i).getmCodeInfoNew().getStockTypeCode())) {
                putStocks.get(i).setStockName(stockData.getStockName());
                putStocks.get(i).getmCodeInfoNew().setStockName(stockData.getStockName());
                putStocks.get(i).setNewPrice((float) data.getNewPrice());
                putStocks.get(i).setPrevClosePrice((float) data.getPrevClosePrice());
                putStocks.get(i).setPrevSettlementPrice((float) data.getPrevSettlementPrice());
                putStocks.get(i).setAnyPersent(null);
                putStocks.get(i).setChiCang(data.getOpenInterest());
                putStocks.get(i).setRiZeng("" + data.getDailyIncrease());
                putStocks.get(i).setAmount("" + data.getVolume());
                if (data.getBuyItems() != null && data.getBuyItems().size() > 0) {
                    putStocks.get(i).setBuyPrice("" + data.getBuyItems().get(0).price);
                    putStocks.get(i).setBuyAmount("" + data.getBuyItems().get(0).volume);
                }
                if (data.getSellItems() != null && data.getSellItems().size() > 0) {
                    putStocks.get(i).setSellPrice("" + data.getSellItems().get(0).price);
                    putStocks.get(i).setSellAmount("" + data.getSellItems().get(0).volume);
                }
                refreshItem(i, false);
            }
            // Only the code is compared here; refreshStocks gave the underlying an empty type.
            if (selectedStock.getCode().equals(stockData.getCode())) {
                selectedStock.setNewPrice((float) data.getNewPrice());
                selectedStock.setPrevClosePrice((float) data.getPrevClosePrice());
                selectedStock.setPrevSettlementPrice((float) data.getPrevSettlementPrice());
                selectedStock.setChiCang(data.getOpenInterest());
                selectedStock.setRiZeng("" + data.getDailyIncrease());
                selectedStock.setAmount("" + data.getVolume());
                selectedStock.setTotalMoney(data.getTotalMoney());
                selectedStock.setHighPrice(data.getHighPrice());
                selectedStock.setLowPrice(data.getLowPrice());
                hasSelectedUpdate = true;
                if (data.getBuyItems() != null && data.getBuyItems().size() > 0)
                    buyPriceValue = (float) data.getBuyItems().get(0).price;
                if (data.getSellItems() != null && data.getSellItems().size() > 0)
                    sellPriceValue = (float) data.getSellItems().get(0).price;
                // hasSelectedUpdate and the two quote prices are set before message 222 is sent,
                // so they are already current when the handler runs.
                handler.sendEmptyMessage(222);
            }
        }
    }

    /**
     * Redraws one visible row for a changed call or put. The child index is the stock index minus
     * the first visible position: with position 5 first, stock 7 maps to child 2, while stock 3
     * gives -2 and is skipped. Stocks past the last visible row get null from getChildAt, which
     * refreshHolder ignores.
     */
    private void refreshItem(int stockIndex, final boolean isCall) {
        if (scrollAdapter == null)
            return;
        int firstVisible = listView.getFirstVisiblePosition();
        final int index = stockIndex - firstVisible;
        if (index >= 0) {
            final View view = listView.getChildAt(index);
            if (isCall) {
                scrollAdapter.refreshHolder(view, isCall, callStocks.get(stockIndex));
            } else {
                scrollAdapter.refreshHolder(view, isCall, putStocks.get(stockIndex));
            }
        }
    }

    /**
     * Builds the chain rows by position from callStocks, putStocks and exercisePrices. getItem
     * returns null, so rows are reached only through these lists.
     */
    class ScrollAdapter extends BaseAdapter {
        final OptionMarketPage page = OptionMarketPage.this;

        public ScrollAdapter() {
        }

        @Override
        public int getCount() {
            // The row count is the smallest of the three list sizes; 10 calls, 9 puts and 10
            // strikes give 9 rows.
            int callSize = callStocks.size() < putStocks.size()
                    ? (callStocks.size() < exercisePrices.size() ? callStocks.size() : exercisePrices.size())
                    : (putStocks.size() < exercisePrices.size() ? putStocks.size() : exercisePrices.size());
            return callSize;

        }

        @Override
        public Object getItem(int position) {
            return null;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        /**
         * Fills one row from the call, put and strike at this position. A newly inflated row
         * registers its two scroll views with the static lists, so each inflation lengthens those
         * lists while recycled rows add nothing. The row is tinted by comparing the underlying's
         * base price with the strike, and its text is colored by change.
         */
        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            Stock callStock = null;
            Stock putStock = null;
            if (convertView == null) {
                holder = new ViewHolder();
                convertView = LayoutInflater.from(context).inflate(R.layout.common_item_hlistview, null);
                holder.leftScroll1 = (HVScrollView) convertView.findViewById(R.id.item_chscroll_scroll1);
                holder.leftScroll2 = (HVScrollView) convertView.findViewById(R.id.item_chscroll_scroll2);
                holder.leftLayout = (LinearLayout) convertView.findViewById(R.id.item_left_layout);
                holder.rightLayout = (LinearLayout) convertView.findViewById(R.id.item_right_layout);
                holder.leftScroll1.setMarketPage(instance);
                holder.leftScroll2.setMarketPage(instance);
                attachLeftScroll(holder.leftScroll1, true);
                attachRightScroll(holder.leftScroll2, false);
                holder.leftAmount = (TextView) convertView.findViewById(R.id.item_datav11);
                holder.leftSellAmount = (TextView) convertView.findViewById(R.id.item_datav21);
                holder.leftSellPrice = (TextView) convertView.findViewById(R.id.item_datav31);
                holder.leftBuyAmount = (TextView) convertView.findViewById(R.id.item_datav41);
                holder.leftBuyPrice = (TextView) convertView.findViewById(R.id.item_datav51);
                holder.leftChangePercent = (TextView) convertView.findViewById(R.id.item_datav61);
                holder.leftChange = (TextView) convertView.findViewById(R.id.item_datav71);
                holder.leftPrice = (TextView) convertView.findViewById(R.id.item_datav81);
                holder.titleText = (TextView) convertView.findViewById(R.id.item_titlev);
                holder.rightAmount = (TextView) convertView.findViewById(R.id.item_datav12);
                holder.rightSellAmount = (TextView) convertView.findViewById(R.id.item_datav22);
                holder.rightChangePercent = (TextView) convertView.findViewById(R.id.item_datav32);
                holder.rightBuyPrice = (TextView) convertView.findViewById(R.id.item_datav42);
                holder.rightBuyAmount = (TextView) convertView.findViewById(R.id.item_datav52);
                holder.rightSellPrice = (TextView) convertView.findViewById(R.id.item_datav62);
                holder.rightChange = (TextView) convertView.findViewById(R.id.item_datav72);
                holder.rightPrice = (TextView) convertView.findViewById(R.id.item_datav82);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }

            // A position missing from either list leaves that stock null, and the row is then
            // returned unfilled.
            try {
                callStock = callStocks.get(position);
            } catch (Exception e) {
            }

            try {
                putStock = putStocks.get(position);
            } catch (Exception e) {
            }

            if (callStock == null || putStock == null) {
                return convertView;
            }
            // Decimal places come from the call's type code and are used for both sides of the
            // row.
            int digit = H5DataCenter.getInstance().getPrecisionByCode(callStock.getStockTypeCode());
            int normalPriceColor = ColorUtils.getChangeColor(callStock.getNewPrice(), callStock.getPrevSettlementPrice());
            int resetPriceColor = ColorUtils.getChangeColor(putStock.getNewPrice(), putStock.getPrevSettlementPrice());
            // Change colors compare the latest price with the previous settlement, or with the
            // previous close when the funck_price_compare config holds exactly this string.
            if ("昨收".equals(HsConfiguration.getInstance().getParamConfig().getConfig("funck_price_compare"))) {
                normalPriceColor = ColorUtils.getChangeColor(callStock.getNewPrice(), callStock.getPrevClosePrice());
                resetPriceColor = ColorUtils.getChangeColor(putStock.getNewPrice(), putStock.getPrevClosePrice());
            }
            // The strike uses the underlying's precision, while prices use the call's.
            holder.titleText.setText(Tool.formatDecimal(H5DataCenter.getInstance().getPrecisionByCode(selectedStock.getStockTypeCode()), exercisePrices.get(position)));
            holder.titleText.setTextColor(ColorUtils.getPrimaryTextColor());
            holder.leftLayout.setOnClickListener(new OptionMarketPageScrollAdapterLeftClickListener(this, position));
            holder.rightLayout.setOnClickListener(new OptionMarketPageScrollAdapterRightClickListener(this, position));
            holder.leftLayout.setOnLongClickListener(new OptionMarketPageScrollAdapterLeftLongClickListener(this, position));
            holder.rightLayout.setOnLongClickListener(new OptionMarketPageScrollAdapterRightLongClickListener(this, position));
            // Once more than four left views exist, the offsets of the fifth left and fifth right
            // views are read. When the left offset is nonzero, sync tasks are posted on the list.
            if (leftScrollViews.size() > 4) {
                int offset1 = leftScrollViews.get(4).getScrollX();
                if (offset1 != 0) {
                    listView.post(new OptionMarketPageScrollAdapterLeftScrollSyncTask(this, offset1));
                }
                int offset2 = rightScrollViews.get(4).getScrollX();
                if (offset1 != 0) {
                    listView.post(new OptionMarketPageScrollAdapterRightScrollSyncTask(this, offset2));
                }
            }
            // The strike must parse as a float. The base is the underlying's latest price for
            // CCFX, and its previous settlement otherwise. With base 2.6 and strike 2.5, in day
            // mode the call side gets _ffFFFBFB and the put side _ffF7FCFA; below the strike the
            // two swap. An equal price sets neither, so a recycled row keeps its earlier
            // background.
            float strike = Float.parseFloat(exercisePrices.get(position));
            double basePrice = isCcfxMarket ? selectedStock.getNewPrice() : selectedStock.getPrevSettlementPrice();
            if (basePrice > strike) {
                if (isDayMode)
                    holder.leftLayout.setBackgroundColor(ColorUtils.getColorById(R.color._ffFFFBFB));
                else
                    holder.leftLayout.setBackgroundColor(ColorUtils.getColorById(R.color._ff1F1926));
            } else if (basePrice < strike) {
                if (isDayMode)
                    holder.leftLayout.setBackgroundColor(ColorUtils.getColorById(R.color._ffF7FCFA));
                else
                    holder.leftLayout.setBackgroundColor(ColorUtils.getColorById(R.color._ff141E26));
            }

            if (basePrice < strike) {
                if (isDayMode)
                    holder.rightLayout.setBackgroundColor(ColorUtils.getColorById(R.color._ffFFFBFB));
                else
                    holder.rightLayout.setBackgroundColor(ColorUtils.getColorById(R.color._ff1F1926));
            } else if (basePrice > strike) {
                if (isDayMode)
                    holder.rightLayout.setBackgroundColor(ColorUtils.getColorById(R.color._ffF7FCFA));
                else
                    holder.rightLayout.setBackgroundColor(ColorUtils.getColorById(R.color._ff141E26));
            }
            // The highlighted row gets one background on all three parts; other rows only reset
            // the strike cell and keep the side tints set above.
            if (position == highlightIndex) {
                if (isDayMode) {
                    holder.titleText.setBackgroundColor(ColorUtils.getColorById(R.color._ffF7F7F7));
                    holder.rightLayout.setBackgroundColor(ColorUtils.getColorById(R.color._ffF7F7F7));
                    holder.leftLayout.setBackgroundColor(ColorUtils.getColorById(R.color._ffF7F7F7));
                } else {
                    holder.titleText.setBackgroundColor(ColorUtils.getColorById(R.color._ff1B1E2E));
                    holder.rightLayout.setBackgroundColor(ColorUtils.getColorById(R.color._ff1B1E2E));
                    holder.leftLayout.setBackgroundColor(ColorUtils.getColorById(R.color._ff1B1E2E));
                }
            } else {
                if (isDayMode)
                    holder.titleText.setBackgroundColor(ColorUtils.getColorById(R.color._ffF7F7F7));
                else
                    holder.titleText.setBackgroundColor(ColorUtils.getColorById(R.color._ff1B1E2E));
            }

            // left
            holder.leftPrice.setText(Tool.formatDecimal(digit, callStock.getNewPriceStr()));
            holder.leftChange.setText(Tool.formatDecimal(digit, callStock.getUpDownNum()));
            // A change percent starting with -- is shown as it is, and any other value gets a
            // percent sign appended, so the value must not be null.
            if (callStock.getAnyPersent().startsWith("--")) {
                holder.leftChangePercent.setText(callStock.getAnyPersent());
            } else {
                holder.leftChangePercent.setText(callStock.getAnyPersent() + "%");
            }
            holder.leftBuyPrice.setText(Tool.formatDecimal(digit, callStock.getBuyPrice()));
            holder.leftBuyAmount.setText(callStock.getBuyAmount());
            holder.leftSellPrice.setText(Tool.formatDecimal(digit, callStock.getSellPrice()));
            holder.leftSellAmount.setText(callStock.getSellAmount());
            holder.leftAmount.setText(callStock.getAmount());
            holder.leftPrice.setTextColor(normalPriceColor);
            holder.leftChange.setTextColor(normalPriceColor);
            holder.leftChangePercent.setTextColor(normalPriceColor);
            holder.leftBuyPrice.setTextColor(normalPriceColor);
            holder.leftBuyAmount.setTextColor(normalPriceColor);
            holder.leftSellPrice.setTextColor(normalPriceColor);
            holder.leftSellAmount.setTextColor(normalPriceColor);
            holder.leftAmount.setTextColor(ColorUtils.getPrimaryTextColor());
            // right
            holder.rightAmount.setText(Tool.formatDecimal(digit, putStock.getNewPriceStr()));
            // On the put side the holder fields are filled in mirrored order: rightAmount shows
            // the latest price, rightSellAmount the change, rightChange the ask size, and
            // rightPrice the volume.
            holder.rightSellAmount.setText(Tool.formatDecimal(digit, putStock.getUpDownNum()));
            if (putStock.getAnyPersent().startsWith("--")) {
                holder.rightChangePercent.setText(putStock.getAnyPersent());
            } else {
                holder.rightChangePercent.setText(putStock.getAnyPersent() + "%");
            }
            holder.rightBuyPrice.setText(Tool.formatDecimal(digit, putStock.getBuyPrice()));
            holder.rightBuyAmount.setText(putStock.getBuyAmount());
            holder.rightSellPrice.setText(Tool.formatDecimal(digit, putStock.getSellPrice()));
            holder.rightChange.setText(putStock.getSellAmount());
            holder.rightPrice.setText(putStock.getAmount());
            holder.rightAmount.setTextColor(resetPriceColor);
            holder.rightSellAmount.setTextColor(resetPriceColor);
            holder.rightChangePercent.setTextColor(resetPriceColor);
            holder.rightBuyPrice.setTextColor(resetPriceColor);
            holder.rightBuyAmount.setTextColor(resetPriceColor);
            holder.rightSellPrice.setTextColor(resetPriceColor);
            holder.rightChange.setTextColor(resetPriceColor);
            holder.rightPrice.setTextColor(ColorUtils.getPrimaryTextColor());
            // Applied last, to the whole row, each time the row is bound.
            SkinManager.getInstance().applySkin(convertView);
            return convertView;
        }

        /**
         * Remembers the clicked stock. Only when its price string is -- does it build the query
         * popup and show it beside the tapped side. A null stock list returns before anything,
         * including the remembered stock, is changed.
         */
        final void showPricePopup(View anchorView, Stock selectedStock, List<Stock> stockList, boolean fromBuy) {
            if (stockList == null)
                return;
            clickedStock = selectedStock;
            if ("--".equals(clickedStock.getNewPriceStr())) {
                showQueryPopup(anchorView);
                // The position is computed against the anchor itself and shifted 20 px to the
                // left. The popup opens from the end edge for the put side and from the start edge
                // otherwise.
                int[] position = calcPopupPosition(anchorView, anchorView);
                position[0] = position[0] - 20;
                if (anchorView.getId() == R.id.item_right_layout)
                    queryPricePopup.showAtLocation(anchorView, Gravity.END | Gravity.TOP
                            , position[0], position[1]);
                else
                    queryPricePopup.showAtLocation(anchorView, Gravity.START | Gravity.TOP
                            , position[0], position[1]);
            }
        }

        /**
         * The whole list goes into HsConfiguration and the stock into the stock_key extra;
         * ForwardUtils then starts the detail screen under the code 1-6. A null list opens
         * nothing.
         */
        final void openStockDetail(Stock stock, List<Stock> stocks) {
            if (stocks == null)
                return;
            HsConfiguration.getInstance().setStockList(stocks);
            Intent intent = new Intent(context, MyStockDetail53Activity.class);
            intent.putExtra("stock_key", stock);
            intent.putExtra("isFromMyStock", false);
            ForwardUtils.forward(context, "1-6", intent);
        }

        /**
         * A null view means the row is beyond the visible children; otherwise the holder stored on
         * the row by getView is refilled.
         */
        public void refreshHolder(View view, boolean isCall, Stock stock) {
            if (view == null)
                return;
            ViewHolder holder = (ViewHolder) view.getTag();
            postHolderRefresh(holder, isCall, stock);
        }

        /**
         * Works out precision and change color now, using the same rule as getView, and posts the
         * text updates to handler so they run from its message queue.
         */
        private void postHolderRefresh(ViewHolder holder, boolean isCall, Stock stock) {
            if (isCall) {
                int digit = H5DataCenter.getInstance().getPrecisionByCode(stock.getStockTypeCode());
                int normalPriceColor = ColorUtils.getChangeColor(stock.getNewPrice(), stock.getPrevSettlementPrice());
                int finalColor = "昨收".equals(HsConfiguration.getInstance().getParamConfig().getConfig("funck_price_compare"))
                        ? ColorUtils.getChangeColor(stock.getNewPrice(), stock.getPrevClosePrice()) : normalPriceColor;
                handler.post(new OptionMarketPageScrollAdapterLeftQuoteFillTask(this, holder, digit, stock, finalColor));
            } else {
                int digit = H5DataCenter.getInstance().getPrecisionByCode(stock.getStockTypeCode());
                int normalPriceColor = ColorUtils.getChangeColor(stock.getNewPrice(), stock.getPrevSettlementPrice());
                int finalColor = "昨收".equals(HsConfiguration.getInstance().getParamConfig().getConfig("funck_price_compare"))
                        ? ColorUtils.getChangeColor(stock.getNewPrice(), stock.getPrevClosePrice()) : normalPriceColor;
                handler.post(new OptionMarketPageScrollAdapterRightQuoteFillTask(this, holder, digit, stock, finalColor));
            }
        }
    }

    /**
     * Views of one chain row. leftScroll2 is registered through attachRightScroll, so it follows
     * the mirrored offset.
     */
    static class ViewHolder {
        TextView leftPrice;
        TextView leftChange;
        TextView leftChangePercent;
        TextView leftBuyPrice;
        TextView leftBuyAmount;
        TextView leftSellPrice;
        TextView leftSellAmount;
        TextView leftAmount;
        HVScrollView leftScroll1;
        HVScrollView leftScroll2;
        TextView titleText;
        TextView rightPrice;
        TextView rightChange;
        TextView rightChangePercent;
        TextView rightBuyPrice;
        TextView rightBuyAmount;
        TextView rightSellPrice;
        TextView rightSellAmount;
        TextView rightAmount;
        LinearLayout leftLayout;
        LinearLayout rightLayout;
    }

    /**
     * Lists the codes of every call, then every put, in the shown chain, followed by the
     * underlying. A new list is built on each call.
     */
    @Override
    public CopyOnWriteArrayList<StockInfoNew> getCodeInfos() {
        CopyOnWriteArrayList<StockInfoNew> list = new CopyOnWriteArrayList<>();
        for (int i = 0; i < callStocks.size(); i++) {
            list.add(callStocks.get(i).getmCodeInfoNew());
        }
        for (int i = 0; i < putStocks.size(); i++) {
            list.add(putStocks.get(i).getmCodeInfoNew());
        }
        list.add(selectedStock.getmCodeInfoNew());
        return list;
    }

    /**
     * Turns a date that starts with YYYYMM into YYYY年MM月. A blank date, or one too short for the
     * substrings, which then throw, gives an empty string.
     */
    public String formatDate(String date) {
        try {
            if (!Tool.isTrimEmpty(date)) {
                return date.substring(0, 4) + "年" + date.substring(4, 6) + "月";
            }
        } catch (Exception e) {
        }
        return "";
    }

    /**
     * Wires the button in the price popup layout to zixuanClickListener; the popup layout must
     * contain that id.
     */
    private void initZixuanButton(View parent) {
        zixuanView = (TextView) parent.findViewById(R.id.zhuli_zixuan);
        zixuanView.setOnClickListener(zixuanClickListener);
    }

    /**
     * Builds, without showing, a focusable popup two fifths of the page wide. Integer division
     * rounds first, so a 1082 px page gives 1082/5 = 216, times 2 = 432.
     */
    protected void showQueryPopup(View view) {
        View popupView = LayoutInflater.from(context).inflate(R.layout.query_price_popupwindow, null);
        initZixuanButton(popupView);
        int width = getWidth();
        queryPricePopup = new PopupWindow(popupView, width / 5 * 2, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        queryPricePopup.setBackgroundDrawable(new PaintDrawable());
        popupView.setOnTouchListener(new OptionMarketPageQueryPricePopupTouchListener(this));
    }

    protected View.OnClickListener zixuanClickListener = new OptionMarketPageZixuanClickListener(this);

    /**
     * Builds the kind popup, 100dp wide and closable by outside touches, but does not show it.
     * refreshView dismisses it if it is showing. Item clicks go to
     * OptionMarketPageKindItemClickListener.
     */
    protected void showKindPopup(final ArrayList<String> list) {
        View view = LayoutInflater.from(context).inflate(R.layout.option_market_popwinow, null);
        ListView listView = (ListView) view.findViewById(R.id.option_market_listview);
        listView.setAdapter(new OptionAdapter(context, list));
        listView.setOnItemClickListener(new OptionMarketPageKindItemClickListener(this));
        listView.setDivider(new ColorDrawable(ColorUtils.getPanelBackgroundColor()));
        listView.setDividerHeight(1);
        Tool.fitListViewHeight(listView);
        // measure(0, 0) passes unspecified measure specs, so the view reports its natural size.
        view.measure(0, 0);
        kindPopup = new PopupWindow(view, Tool.dpToPx(100.0F), ViewGroup.LayoutParams.WRAP_CONTENT);
        kindPopup.setBackgroundDrawable(new BitmapDrawable());
        kindPopup.setOutsideTouchable(true);
        kindPopup.setFocusable(true);
        view.setOnTouchListener(new OptionMarketPageKindPopupTouchListener(this));
    }

    /**
     * Built the same way as showKindPopup, with the date item click listener; it is not shown here
     * either.
     */
    protected void showDatePopup(final ArrayList<String> list) {
        View view = LayoutInflater.from(context).inflate(R.layout.option_market_popwinow, null);
        ListView listView = (ListView) view.findViewById(R.id.option_market_listview);
        listView.setAdapter(new OptionAdapter(context, list));
        listView.setOnItemClickListener(new OptionMarketPageDateItemClickListener(this));
        listView.setDivider(new ColorDrawable(ColorUtils.getPanelBackgroundColor()));
        listView.setDividerHeight(1);
        Tool.fitListViewHeight(listView);
        view.measure(0, 0);
        datePopup = new PopupWindow(view, Tool.dpToPx(100.0F), ViewGroup.LayoutParams.WRAP_CONTENT);
        datePopup.setFocusable(true);
        datePopup.setBackgroundDrawable(new BitmapDrawable());
        datePopup.setOutsideTouchable(true);
        view.setOnTouchListener(new OptionMarketPageDatePopupTouchListener(this));
    }

    /**
     * Places content against the right screen edge, either above or below the anchor. If the room
     * under the anchor is less than the content height, it goes above. With screen height 1920,
     * anchor top 1700, anchor height 100 and content 300, the 120 px of room is too small, so y is
     * 1400. Otherwise y is the anchor's bottom.
     */
    private static int[] calcPopupPosition(View tag, View contentView) {
        int[] location = new int[2];
        int[] viewLocation = new int[2];
        tag.getLocationOnScreen(viewLocation);
        int tagHeight = tag.getHeight();
        contentView.measure(0, 0);
        int contentHeight = contentView.getMeasuredHeight();
        int contentWidth = contentView.getMeasuredWidth();
        boolean showBelow = Tool.getScreenHeight() - viewLocation[1] - tagHeight < contentHeight;
        if (showBelow) {
            location[0] = Tool.getScreenWidth() - contentWidth;
            location[1] = viewLocation[1] - contentHeight;
        } else {
            location[0] = Tool.getScreenWidth() - contentWidth;
            location[1] = viewLocation[1] + tagHeight;
        }
        return location;
    }

    /**
     * A non-empty filter replaces the kind label in the refreshStocks key; an empty or null one
     * falls back to the label.
     */
    private void setKindFilter(String item) {
        selectedKindFilter = item;
    }

    /**
     * Same rule as setKindFilter, applied to the date part of the key.
     */
    final void setDateFilter(String item) {
        selectedDateFilter = item;
    }

    /**
     * Lists kind or date strings in a popup. A null list counts as empty. getItem and getItemId
     * carry no data, so click handling must work from the position.
     */
    class OptionAdapter extends BaseAdapter {
        private LayoutInflater inflater;
        private ArrayList<String> items;

        public OptionAdapter(Context context, ArrayList<String> items) {
            this.inflater = LayoutInflater.from(context);
            this.items = items;
        }

        @Override
        public int getCount() {
            if (items != null)
                return items.size();
            else
                return 0;
        }

        @Override
        public Object getItem(int position) {
            return null;
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(int position, View view, ViewGroup parent) {
            ViewHolder vh = null;
            if (view == null) {
                vh = new ViewHolder();
                view = inflater.inflate(R.layout.option_popwindow_item, null);
                vh.textView = (TextView) view.findViewById(R.id.text);
                view.setTag(vh);
            } else {
                vh = (ViewHolder) view.getTag();
            }
            vh.textView.setText(items.get(position));
            vh.textView.setTextColor(ColorUtils.getPrimaryTextColor());
            view.setBackgroundColor(ColorUtils.getPanelBackgroundColor());
            return view;
        }

        public final class ViewHolder {
            public TextView textView;
        }
    }

    /**
     * True when the client_id config is not blank.
     */
    public boolean hasClientId() {
        return !Tool.isTrimEmpty(HsConfiguration.getInstance().getParamConfig().getConfig("client_id"));
    }

    /**
     * Left empty; the constructor builds the views through initViews.
     */
    @Override
    public void initView() {
    }

    /**
     * Registers again after a detach. The isRegistered check avoids a second registration on the
     * first attach, since the constructor already registered.
     */
    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    /**
     * Unregisters from EventBus so skin events stop once the view leaves the window.
     */
    @Override
    protected void onDetachedFromWindow() {
        EventBus.getDefault().unregister(this);
        super.onDetachedFromWindow();
    }
}
