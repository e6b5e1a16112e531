/*
 * Shows the futures position list, keeps live profit totals from pushed quotes, and sends reverse
 * orders that close a selected position and pass a stored message to BackHandOpenHandler for the
 * opposite leg. refreshPositions takes a fresh TradeQuery, drops some rows, binds it to the list
 * adapter and records the directions held per contract. It also cancels stop-loss strategies for
 * directions no longer held and asks H5DataCenter for trend data on every held contract.
 * receiveAuto stores pushed prices in latestPriceMap and calls recalculateProfit, which walks
 * positionMessages built by buildCodeMessages from the same query and fills profitMap and the
 * summary fields. A row tap in onItemClick either expands the row or, on a quick second tap, opens
 * the order screen; submitReverseOrder turns the expanded row, the realtime quote and
 * buyPrice/sellPrice into a FutsEntrustConfirmPacket, and handleOrderResult processes the replies
 * arriving on refreshHandler.
 */
package com.wellebex.trade.home.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;
import android.support.annotation.IdRes;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.wellebex.armo.quote.StockInfo;
import com.wellebex.armo.sdk.common.busi.trade.TradeQuery;
import com.wellebex.armo.sdk.common.busi.trade.futures.FutsContractBailQuery;
import com.wellebex.armo.sdk.common.busi.trade.futures.FutsEntrustConfirmPacket;
import com.wellebex.armo.sdk.interfaces.event.INetworkEvent;
import com.wellebex.business.base.AbstractBaseActivity;
import com.wellebex.business.hswidget.AutofitTextView;
import com.wellebex.business.hswidget.dialog.FutureTradeDialog;
import com.wellebex.business.receiver.BackHandOpenHandler;
import com.wellebex.business.utils.DrawLineTradeUtils;
import com.wellebex.business.utils.MobclickAgentUtils;
import com.wellebex.business.utils.SchemeUtils;
import com.wellebex.common.config.HsConfiguration;
import com.wellebex.common.constant.Keys;
import com.wellebex.common.model.CodeMessage;
import com.wellebex.common.model.FutureFanShouMessage;
import com.wellebex.common.model.PingCangModel;
import com.wellebex.common.model.Realtime;
import com.wellebex.common.model.Session;
import com.wellebex.common.model.Stock;
import com.wellebex.common.model.StockInfoNew;
import com.wellebex.common.network.H5DataCenter;
import com.wellebex.common.network.HsHandler;
import com.wellebex.common.network.RequestAPI;
import com.wellebex.common.utils.ColorUtils;
import com.wellebex.common.utils.ForwardUtils;
import com.wellebex.common.utils.HsLog;
import com.wellebex.common.utils.Tool;
import com.wellebex.common.utils.UserLogUtils;
import com.wellebex.common.utils.autopush.AutoPushListener;
import com.wellebex.common.utils.autopush.AutoPushUtil;
import com.wellebex.tool.ToastTools;
import com.wellebex.trade.R;
import com.wellebex.trade.constant.TradeRunTimeValue;
import com.wellebex.trade.home.adapter.FutureDataSetTableAdapter;
import com.wellebex.trade.home.inter.FutureTradeMiddleListener;
import com.wellebex.trade.home.inter.HoldItemClick;
import com.wellebex.trade.home.model.FutureCodeMessage;
import com.wellebex.trade.query.view.DataSetTableView;
import com.wellebex.trade.utils.TradeTools;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * 期货持仓列表视图，负责持仓展示、盈亏计算及持仓反手下单。
 */
public class FutureChicangView extends LinearLayout implements AdapterView.OnItemClickListener, AutoPushListener, HoldItemClick {


    public static final String ENCODING = "utf-8";
    /**
     * Becomes the futures direction of the reverse packet in submitReverseOrder; on the F3 and F5
     * exchange types the split logic replaces it with 4 or 2.
     */
    int orderCount;
    /**
     * entrust_bs text of the row last opened or closed by toggleRow.
     */
    String entrustBs;
    Intent intent;
    /**
     * 是否快速点击
     */
    private boolean quickClick;
    /**
     * Last tap time per row position, in SystemClock.uptimeMillis units; created on the first tap
     * and used by onItemClick to spot a second tap on the same row within 500 ms. Entries are
     * keyed by position only, so they survive a change of list content.
     */
    HashMap<Integer, Long> lastClickTimes;

    /**
     * Whether the row last toggled is open. toggleRow first reloads it from the visibility of the
     * row's second child and then flips it; handleOrderResult sets it back to false, and
     * refreshRowAdapter only collapses a row while it is true.
     */
    public boolean expanded = false;

    /**
     * Row passed to setRowExpanded(false) when an order reply arrives; stays -1 until toggleRow
     * opens a row.
     */
    public int expandedIndex = -1;

    /**
     * Caption indexes built by fillColumnValues, holding INVALID_INDEX for each entry passed over
     * while matching; cleared at the start of every call.
     */
    public ArrayList<Integer> columnIndexList;

    private static final String EMPTY_PLACEHOLDER = "empty";

    private static final int INVALID_INDEX = -1;

    /**
     * Column-2 captions collected by fillColumnValues, padded with EMPTY_PLACEHOLDER up to six
     * entries.
     */
    private ArrayList<String> columnValueList;

    private String[] columnValues; // 最多显示6个参数

    /**
     * Read once when the view is built, from the session current at that moment. When it is 1,
     * order packets get a seat number if the exchange type has exactly one seat.
     */
    private String seatMode = HsConfiguration.getInstance().getTradeInfoConfig().getCurrentSession().getTradeServerType();  // 席位模式，为1时委托需设置席位

    /**
     * Request ids returned by RequestAPI.sendEntrustConfirm; each is the key under which the
     * matching FutureFanShouMessage waits in TradeRunTimeValue.fanShouMessages until its reply
     * arrives. closeRequestId is used for close-today legs, entrustRequestId for the rest.
     */
    private int entrustRequestId;
    private int closeRequestId;

    /**
     * Tick size of the contract, set by setPriceOffset; the over-price branches add it to bid one
     * or subtract it from ask one. It keeps the previous contract's value when setPriceOffset
     * finds no CodeMessage.
     */
    private float priceOffset = 0.0F;

    /**
     * Dismissed, if showing, whenever an order is refused, fails or has no usable price.
     */
    private Dialog confirmDialog;

    protected Stock stock;

    /**
     * Host callbacks: onQueryChanged fires from setCurrentQuery each time a query is stored,
     * onPositionsRefreshed once refreshPositions has collected the held directions.
     */
    public interface CallBackChiCang {

        void onQueryChanged();
        void onPositionsRefreshed();
    }

    /**
     * Contract code of the row last opened or closed by toggleRow.
     */
    String selectedContract = "";

    /**
     * One Stock per held contract that resolved to a code and exchange type, rebuilt by
     * refreshPositions; it is sent to requestTrendList and turned into code infos by getCodeInfos.
     */
    ArrayList<Stock> stockList = new ArrayList<>();
    /**
     * Per-row copy of the position query made by buildCodeMessages; recalculateProfit reads only
     * this list, so profits keep their old inputs until reloadPositions or reloadAndRefresh
     * rebuilds it.
     */
    private List<FutureCodeMessage> positionMessages = new ArrayList<>();
    /**
     * Largest gap in milliseconds between lastEntrustTime and a stored reverse message's time for
     * which matchAndRemovePending still opens the opposite leg.
     */
    private static final long TIME_WINDOW_MS = 10000L;
    /**
     * 保存股票的最新价格
     */
    Map<String, String> latestPriceMap = new HashMap<>();
    /**
     * 昨结算价
     */
    Map<String, String> prevPriceMap = new HashMap<>();
    /**
     * 保存各持仓的盈亏
     */
    private Map<String, Double> profitMap = new HashMap<>();

    /**
     * Set when an F3/F5 close is split: the close-today order goes first and, when its reply
     * succeeds, handleOrderResult sends pendingPacket again for the earlier positions. It is
     * cleared before that second send so the second reply does not start another leg.
     */
    private boolean splitPending = false;
    /**
     * The same packet object already sent for the close-today leg; handleOrderResult changes its
     * amount and direction and sends it again.
     */
    private FutsEntrustConfirmPacket pendingPacket;
    /**
     * Copy of the reverse message for the second leg, with its amount set to totalAmount minus
     * todayOpenAmount.
     */
    private FutureFanShouMessage pendingMessage;
    /**
     * Parsed enable_amount and today_open_amount of the row being reversed; kept as fields because
     * handleOrderResult computes the second leg's amount from them again.
     */
    private int totalAmount = 0;
    private int todayOpenAmount = 0;

    /**
     * Last query passed to setCurrentQuery, returned by getQuery.
     */
    private TradeQuery query;

    /**
     * Id of the stock-info query sent after a contract bail-query reply that carries records.
     */
    private int queryRequestId;
    private StockInfo stockInfo;
    /**
     * Contract code and exchange type of the order being built: set by submitReverseOrder from the
     * CodeMessage and by a bail-query reply, and read by buildReverseMessage.
     */
    private String contractCode;
    private String exchangeType;
    private String lastPrice;
    private String fallbackPrice;

    /**
     * 保存股票的信息
     */
    private List<StockInfoNew> stockInfoList = new ArrayList<>();

    /**
     * Rebuilt by getCodeInfos on every call. Iteration over a CopyOnWriteArrayList works on a
     * snapshot, so a caller still walking the list is not disturbed when the next call clears and
     * refills it.
     */
    private CopyOnWriteArrayList<StockInfoNew> codeInfoList = new CopyOnWriteArrayList<>();

    /**
     * Upper-cased stock code to the set of entrust_bs values held for it, leaving out hedge type 1
     * rows; handed to middleListener.setFilterOptions.
     */
    private HashMap<String, HashSet<String>> directionsByCode = new HashMap<>();

    /**
     * 买入价
     */
    private String buyPrice;
    /**
     * 卖价
     */
    private String sellPrice;
    /**
     * Row view and position of the last tap, stored by onItemClick.
     */
    private View selectedView;
    private int selectedRow;

    /**
     * 按主柜开仓均价计算的盈亏
     */
    float totalProfit = 0.0F;
    /**
     * 各持仓盈亏合计
     */
    float floatProfit = 0.0F;
    /**
     * 亏损合计
     */
    float floatLoss = 0.0F;
    /**
     * 刷新持仓时记录的盈亏基准
     */
    float baseProfit = 0.0F;
    /**
     * 按昨结算价计算的盈亏
     */
    String derivedProfit = "0";
    /**
     * Quote of the selected contract, supplied through setRealtime; the reverse-order price
     * branches read its bid one, ask one, last price and limit prices, so it has to be set before
     * submitReverseOrder.
     */
    private Realtime realtime;

    Context context;
    protected ListView listView;

    protected Handler uiHandler;

    protected TradeQuery tradeQuery;
    /**
     * Row of tradeQuery that submitReverseOrder reverses; set by toggleRow and collapsed by
     * refreshRowAdapter and refreshAdapterRow.
     */
    int selectedIndex;

    /**
     * Created on the first refreshAdapter call and reused afterwards; reloadPositions,
     * reloadAndRefresh and the empty-position branch of refreshPositions call it directly, so a
     * query must have been bound first.
     */
    protected FutureDataSetTableAdapter<ChicangItemView> adapter;

    /**
     * refreshPositions calls onPositionsRefreshed on it directly, so it has to be set before
     * positions are refreshed; setCurrentQuery checks it for null.
     */
    public CallBackChiCang callBack = null;

    /**
     * Order-entry area this list works with; onItemClick, toggleRow, refreshPositions and
     * notifyProfitChanged all call it, so it must be set before any row tap or refresh.
     */
    FutureTradeMiddleListener middleListener;

    private LinearLayout bottomLayout; // 合计的ui
    private TextView countText; // 合计(n)
    private TextView amountText; // 持仓总量
    private TextView profitText; // 盈亏

    /**
     * Each listener gets a back reference to this view; operateListener serves the operate column
     * and the others are the per-row action buttons that getClickListeners lists.
     */
    private View.OnClickListener operateListener = new FutureChicangViewOperateClickListener(this);
    private View.OnClickListener reverseListener = new FutureChicangViewReverseClickListener(this);
    /**
     * Target of entrust-confirm and stock-query replies, which handleOrderResult processes;
     * receiveAuto also posts its list-update runnables here, on the thread that built the view.
     */
    Handler refreshHandler = new FutureChicangViewOrderReplyHandler(this);
    /**
     * Target of queryBaseInfo replies and of the orders sent by openBackHand; reloadPositions
     * posts its reload runnable here.
     */
    HsHandler requestHandler = new FutureChicangViewTradeReplyHandler(this);
    private View.OnClickListener conditionOrderListener = new FutureChicangViewConditionOrderClickListener(this);
    private View.OnClickListener stopProfitLossListener = new FutureChicangViewStopProfitLossClickListener(this);
    private View.OnClickListener exerciseListener = new FutureChicangViewExerciseClickListener(this);
    private View.OnClickListener abandonExerciseListener = new FutureChicangViewAbandonExerciseClickListener(this);
    private View.OnClickListener arbitrageExplainListener = new FutureChicangViewArbitrageExplainClickListener(this);

    /**
     * -1 lets the first refreshRemote call pass its 2000 ms throttle.
     */
    private long lastRefreshTime = -1L;

    /**
     * Wall-clock time of the last submitReverseOrder call, compared with stored reverse messages
     * in matchAndRemovePending.
     */
    private long lastEntrustTime;

    /**
     * 获取分时后返回的最新价
     */
    private Handler dataHandler = new FutureChicangViewQuoteHandler(this);

    public FutureChicangView(Context context) {
        super(context);
        // Stored before initViews, which inflates the layout with it.
        this.context = context;
        initViews();
    }

    public void setCallBack(CallBackChiCang callBack) {
        this.callBack = callBack;
    }

    public void setMiddleListener(FutureTradeMiddleListener middleListener) {
        this.middleListener = middleListener;
    }

    private void initViews() {

        // Inflating with this view as root attaches the layout's children to this LinearLayout, so
        // the findViewById calls below find them.
        inflate(context, R.layout.future_trade_chicang_view_new, this);
        listView = (ListView) findViewById(android.R.id.list);
        bottomLayout = (LinearLayout) findViewById(R.id.chicang_bottom);

        countText = (TextView) findViewById(R.id.bottom_tv0);
        amountText = (TextView) findViewById(R.id.bottom_tv2);
        profitText = (TextView) findViewById(R.id.bottom_tv5);
        // Only an AutofitTextView profit cell gets the 12 dp minimum text size; a plain TextView
        // is left as inflated.
        if (profitText instanceof AutofitTextView) {
            ((AutofitTextView) profitText).setMinTextSize(Tool.dpToPx(12.0F));
        }

        // ListView taps go to onItemClick; onItemClick2 reuses the same path with its own
        // quick-tap flag.
        listView.setOnItemClickListener(this);

        // Created empty here because fillColumnValues clears one and appends to the other.
        columnValueList = new ArrayList<>();
        columnIndexList = new ArrayList<>();
    }

    /**
     * 设置行操作控件的点击事件
     */
    public List<View.OnClickListener> getClickListeners() {

        // Returns a new list on each call in a fixed order: reverse, condition order, stop
        // profit/loss, exercise, abandon exercise, arbitrage explanation. refreshAdapter hands it
        // to the adapter beside operateListener, so reordering it changes which listener each slot
        // receives.
        List<View.OnClickListener> list = new ArrayList<View.OnClickListener>();
        list.add(reverseListener);
        list.add(conditionOrderListener);
        list.add(stopProfitLossListener);
        list.add(exerciseListener);
        list.add(abandonExerciseListener);
        list.add(arbitrageExplainListener);
        return list;
    }

    /**
     * Header style shared by the bottom total cells: sub-text colour as background, header colour
     * as text. The id must name a TextView or the cast fails.
     */
    private void applyTitleColors(@IdRes int id) {
        TextView view = (TextView) findViewById(id);
        view.setBackgroundColor(ColorUtils.getSubTextColor());
        view.setTextColor(ColorUtils.getHeaderTextColor());
    }

    /**
     * Reapplies theme colours from ColorUtils to the page, list, header cells and totals bar. It
     * also installs the list touch listener, so keyboard dismissal on list touches exists only
     * after this has been called.
     */
    public void applyColors() {
        setBackgroundColor(ColorUtils.getBackgroundColor()); // 页面背景色

        // 持仓列表背景色
        listView.setBackgroundColor(ColorUtils.getCardBackgroundColor());
        //列表标题背景颜色
        findViewById(R.id.chicang_title).setBackgroundColor(ColorUtils.getSubTextColor());
        ((TextView)findViewById(R.id.tv0)).setBackgroundColor(ColorUtils.getSubTextColor());
        ((TextView)findViewById(R.id.tv1)).setBackgroundColor(ColorUtils.getSubTextColor());
        ((TextView)findViewById(R.id.tv2)).setBackgroundColor(ColorUtils.getSubTextColor());
        ((TextView)findViewById(R.id.tv3)).setBackgroundColor(ColorUtils.getSubTextColor());
        ((TextView)findViewById(R.id.tv4)).setBackgroundColor(ColorUtils.getSubTextColor());
        ((TextView)findViewById(R.id.tv5)).setBackgroundColor(ColorUtils.getSubTextColor());
        //列表标题字体颜色
        ((TextView)findViewById(R.id.tv0)).setTextColor(ColorUtils.getHeaderTextColor());
        ((TextView)findViewById(R.id.tv1)).setTextColor(ColorUtils.getHeaderTextColor());
        ((TextView)findViewById(R.id.tv2)).setTextColor(ColorUtils.getHeaderTextColor());
        ((TextView)findViewById(R.id.tv3)).setTextColor(ColorUtils.getHeaderTextColor());
        ((TextView)findViewById(R.id.tv4)).setTextColor(ColorUtils.getHeaderTextColor());
        ((TextView)findViewById(R.id.tv5)).setTextColor(ColorUtils.getHeaderTextColor());

        findViewById(R.id.chicang_bottom_layout).setBackgroundColor(ColorUtils.getBorderColor());
        bottomLayout.setBackgroundColor(ColorUtils.getSubTextColor());

        // 合计底栏
        applyTitleColors(R.id.bottom_tv0);
        applyTitleColors(R.id.bottom_tv1);
        applyTitleColors(R.id.bottom_tv2);
        applyTitleColors(R.id.bottom_tv3);
        // The calls stop at bottom_tv4; bottom_tv5 gets only a background below, since
        // updateSummary colours its text by the sign of the profit.
        applyTitleColors(R.id.bottom_tv4);

        ((TextView)findViewById(R.id.bottom_tv5)).setBackgroundColor(ColorUtils.getSubTextColor());
        listView.setDivider(new ColorDrawable(ColorUtils.getDividerColor()));
        listView.setDividerHeight(1);

        // A new listener is created on every applyColors call and replaces the previous one.
        listView.setOnTouchListener(new FutureChicangViewKeyboardDismissTouchListener(this));
    }


    public void setUiHandler(Handler handler) {
        this.uiHandler = handler;
    }

    /**
     * Broadcasts dismissKeyBoard, clears quick-order scheme state, resets the order area, then
     * chooses between quick reverse and expand. With quickClick true: a tap at 1000 ms records
     * 1000 and toggles the row; a second tap on that row at 1300 ms gives ban 300, within 500, so
     * onReverseClick runs; a third at 2000 ms gives 700 and toggles again. A first tap always
     * yields ban 0, which never counts as quick.
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Intent dismissKeyBoardIntent = new Intent("dismissKeyBoard");
        //发送广播消息
        LocalBroadcastManager.getInstance(context).sendBroadcast(dismissKeyBoardIntent);
        this.selectedView = view;

        this.selectedRow = position;
        //取消快速下单
        SchemeUtils.getInstance().setFromScheme(false);
        SchemeUtils.getInstance().setSchemeUrl("");
        middleListener.resetView();

        if (null == lastClickTimes) {
            lastClickTimes = new HashMap<Integer, Long>();
        }
        // uptimeMillis does not jump when the wall clock is changed, so the tap interval stays
        // meaningful.
        long currentTimeMillis = SystemClock.uptimeMillis();
        long ban;
        // The stored time is replaced on every tap, so each interval is measured from the previous
        // tap on that row.
        if (lastClickTimes.containsKey(selectedRow)) {
            ban = currentTimeMillis - lastClickTimes.get(selectedRow);
            lastClickTimes.put(selectedRow, currentTimeMillis);
        } else {
            lastClickTimes.put(selectedRow, currentTimeMillis);
            ban = 0;
        }
        // 500ms 内再次点击同一行视为快速点击
        if (ban <= 500 && ban != 0 && quickClick) {
            onReverseClick(position, view);
        } else {
            toggleRow(selectedRow, selectedView);
        }
    }


    /**
     * 持仓快速点击反手
     *
     * @param position
     * @param view
     */
    public void onReverseClick(int position, View view) {
        // Moves tradeQuery to the tapped row so the fields below come from it. The order screen
        // opens for that contract from HsMainActivity; the method falls back to toggleRow when the
        // order area has no selected stock, the code cannot be resolved, or the host is
        // MyStockDetail53Activity.
        tradeQuery.setPosition(position);

        String contract = tradeQuery.getString("contract_code");
        String hedgeType = tradeQuery.getString("hedge_type");
        String productType = tradeQuery.getString("futu_product_type");

        // 未返回品种类型时按合约代码推断
        if (Tool.isEmpty(productType) && contract != null) {
            // Checked in this order: a code containing & gives 3, otherwise six characters or
            // fewer gives 1, and any longer code gives 2.
            if (contract.contains("&")) {
                productType = "3";
            } else if (contract.length() <= 6) {
                productType = "1";
            } else {
                productType = "2";
            }
        }
        String type = "";
        Stock stock = new Stock();

        // A known contract supplies the display name, normalised code type and pinyin name; an
        // unknown one leaves type empty for buildCodeType.
        CodeMessage codeMessage = Tool.getCodeMessage(contract);

        if (null != codeMessage) {
            contract = codeMessage.getSessionDisplayName();
            type = Tool.normalizeExchType(codeMessage.getCodeType());
            stock.setStockName(codeMessage.getPinyinCode());
        }
        String code = Tool.extractStockCode(contract);
        String codeType = Tool.buildCodeType(code, type, productType);
        if (!Tool.isEmpty(code) && !Tool.isEmpty(codeType)) {
            // The Stock gets no code when either part is empty, and the code check below then
            // falls back to toggling.
            stock.setCodeAndType(code.toUpperCase(), codeType);
        }

        if (middleListener.getSelectedStock() == null) {
            toggleRow(position, view);
            return;
        }

        HsConfiguration.getInstance().setStockList(new ArrayList());

        if (TextUtils.isEmpty(stock.getCode())) {
            toggleRow(position, view);
            return;
        }
        // The host is identified by the class name inside context.toString(); any other host does
        // nothing past this point.
        if (context.toString().contains("HsMainActivity")) {
            // A product type 1, hedge type 1 row only gets a toast here; the order screen still
            // opens.
            if ("1".equals(productType) && "1".equals(hedgeType)) {
                ToastTools.showToast(context, "\u8bf7\u5728\u4e09\u952e\u4e0b\u5355\u754c\u9762\u4ea4\u6613\u4fdd\u503c\u5355");
            }
            middleListener.dismissDialog();
            Intent intent = new Intent();
            intent.putExtra("stock_key", stock);
            // The Stock is passed under stock_key to the ForwardUtils target 1-6.
            ForwardUtils.forward(context, "1-6", intent);
        } else if (context.toString().contains("MyStockDetail53Activity")) {
            toggleRow(position, view);
        }
    }

    /**
     * Opens or closes a particular row, if possible.
     *
     * @param row       The row to toggle
     * @param itemView
     */
    protected void toggleRow(int row, View itemView) {

        // itemView must be a DataSetTableView whose selected packet is a TradeQuery; only its
        // caption indexes are read from it, while the contract, direction, amount and hedge fields
        // come from tradeQuery. The row opens only when middleListener.validateOrder accepts it;
        // when it refuses, nothing changes.
        DataSetTableView tablieView = (DataSetTableView) itemView;
        TradeQuery selectedQuery = (TradeQuery) tablieView.getSelectedPacket();
        int[] rowIndexes = selectedQuery.getColumn1RowIndexes();

        if (rowIndexes == null || rowIndexes.length == 0) {
            return;
        }

        String contract;
        String bs;
        boolean isValidate;
        // the caption indexes are 1-based columns; at least three of them are read
        int columnCount = tradeQuery.getDataset().getColumnCount();
        if (rowIndexes.length > 2 && rowIndexes[0] <= columnCount && rowIndexes[1] <= columnCount && rowIndexes[2] <= columnCount) {

            contract = tradeQuery.getString("contract_code");
            bs = tradeQuery.getString("entrust_bs");
            String enableAmount = tradeQuery.getString("enable_amount");
            String hedgeType = tradeQuery.getString("hedge_type");
            // Code used for validation: the base code if any, else the stock code, else the raw
            // contract.
            String stockCode = Tool.extractBaseCode(contract);
            if (Tool.isEmpty(stockCode)) {
                stockCode = Tool.extractStockCode(contract);
            }
            if (Tool.isEmpty(stockCode)) {
                stockCode = contract;
            }
            isValidate = middleListener.validateOrder(contract, stockCode, bs, enableAmount, hedgeType);
        } else {
            HsLog.error(FutureChicangView.class.getSimpleName(), "TradeQuery cloumn index is invalidate!!!!");
            contract = null;
            bs = null;
            isValidate = false;
        }
        if (!isValidate) {
            return;
        }

        // On success the row's contract, direction and position become the reverse-order target.
        if (null != contract && null != bs) {
            selectedContract = contract;
            entrustBs = bs;
            selectedIndex = row;
            // The row's second child is its expandable part, so expanded is resynced from that
            // child's visibility before being flipped; rows without a second child flip the stored
            // flag.
            if (tablieView.getChildCount() > 1 && tablieView.getChildAt(1) != null) {
                expanded = tablieView.getChildAt(1).getVisibility() == View.VISIBLE;
            }
            expanded = !expanded;
            setRowExpanded(row, expanded);
            expandedIndex = row;
            // The scroll runs 200 ms later, after the notifyDataSetChanged in setRowExpanded has
            // had time to lay out the opened row.
            listView.postDelayed(new FutureChicangViewScrollToRowRunnable(this, row), 200);
        }
    }

    /**
     * Handles a tap by toggling whether the row should expanded or not.
     *
     * @param row
     * @param on
     */
    public void setRowExpanded(int row, boolean on) {
        // Does nothing before the adapter exists; the adapter holds the expanded position and
        // redraws through notifyDataSetChanged.
        if (adapter != null) {
            adapter.setExpandedPosition(row, on);
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * 过滤查询结果，把平仓数量为零及品种类型不符的合约从持仓列表中移除
     * @param query
     * @return
     */
    private TradeQuery filterQueryRows(TradeQuery query){
        // Returns the same query object it was given, with rows removed in place. A row is removed
        // when its fourth column-2 value reads 0, or else when futu_product_type is non-empty and
        // not 1, 2 or 3; rows with an empty product type stay.
        int rowCount = query.getRecordCount();
        HashMap<Integer, Integer> validIndexMap = new HashMap<Integer,Integer>();
        if( rowCount < 1 ){
            return query;
        }
        String closeAmount="";
        int index=0;
        for(int i=0;i<rowCount;i++){
            query.setPosition(i);
            int[] rowIndexes = query.getColumn2RowIndexes();
            if(rowIndexes.length>3)
                closeAmount = Tool.normalizeValue(query.getFieldAt(rowIndexes[3])).trim();
            if("0".equals(closeAmount)){
                validIndexMap.put(index,i);
                index++;
            }else{
                String contractCode= query.getString("contract_code");
                String futuProductType= query.getString("futu_product_type");
                if(!Tool.isEmpty(futuProductType) && !"1".equals(futuProductType) && !"2".equals(futuProductType) && !"3".equals(futuProductType)){
                    validIndexMap.put(index,i);
                    index++;
                }
            }
        }
        // Deletes from the highest index down so earlier deletions don't shift rows still to go:
        // with rows 1 and 3 marked, row 3 goes first, whereas deleting 1 first would move the old
        // row 3 to index 2.
        for(int i=validIndexMap.size()-1;i>=0;i--){
            query.deleteRow(validIndexMap.get(i));
        }
        return query;
    }


    /**
     * 持仓反手下单
     */
    final void submitReverseOrder() {

        // Stamped before any check, so a call that returns early still moves the
        // matchAndRemovePending window.
        lastEntrustTime = System.currentTimeMillis();

        // sellPrice is checked here for both directions; the side-specific check against buyPrice
        // or sellPrice comes after the packet is built.
        if (Tool.isEmpty(sellPrice)) {
            TradeTools.showToast("\u4ef7\u683c\u6ca1\u6709\u8fd4\u56de\uff0c\u8bf7\u7a0d\u540e\u91cd\u8bd5");
            return;
        }

        // Every read below comes from the row chosen by toggleRow.
        tradeQuery.setPosition(selectedIndex);
        // The upper-cased contract must be known to Tool.getCodeMessage; its code type and display
        // name become exchangeType and contractCode for the packet and for buildReverseMessage.
        CodeMessage codeMessage = Tool.getCodeMessage(tradeQuery.getString("contract_code").toUpperCase());
        if (null == codeMessage) {
            TradeTools.showToast("\u8bf7\u8f93\u5165\u6709\u6548\u5408\u7ea6");
            return;
        }
        exchangeType = codeMessage.getCodeType();
        contractCode = codeMessage.getSessionDisplayName();

        String enable_amount = tradeQuery.getString("enable_amount");

        String today_open_amount = tradeQuery.getString("today_open_amount");
        FutsEntrustConfirmPacket packet = new FutsEntrustConfirmPacket();
        packet.setString("opposite_flag", "1");
        packet.setContractCode(contractCode);


        // The packet trades against the row: a row whose entrust_bs is the buy label gets 2, any
        // other value gets 1.
        packet.setEntrustBs("\u4e70\u5165".equals(tradeQuery.getString("entrust_bs")) ? "2" : "1");
        packet.setFuturesDirection("" + orderCount);
        String hedgeType = tradeQuery.getString("hedge_type");
        // An empty hedge type is sent as 0.
        if (Tool.isEmpty(hedgeType)) {
            packet.setHedgeType("0");
        } else {
            packet.setHedgeType(hedgeType);
        }

        // Full enable_amount; the F3/F5 branch below may replace it with the today or earlier
        // part.
        packet.setEntrustAmount(enable_amount);

        //委托价格
        String futuEntrustPrice;
        //反手价格类型（对手价、排队价、市价、超价）
        String priceType = HsConfiguration.getInstance().getRuntimeConfig().getValue("fanshou_price");
        // priceOffset changes only if contractCode resolves; otherwise the previous contract's
        // tick stays.
        setPriceOffset(contractCode);

        // Price by configured type and the row's entrust_bs. Counterparty uses bid one for
        // sell-label rows and ask one otherwise, falling back to the last price when that level is
        // 0; queue uses ask one for sell-label rows and bid one otherwise; market uses limit down
        // or limit up; over-price moves one tick past bid or ask; any other setting uses the last
        // price. Example: a sell-label row on over-price with bid one 3500 and tick 0.2 is priced
        // at 3500 plus 0.2.
        if ("\u5bf9\u624b\u4ef7".equals(priceType)) {
            if ("\u5356\u51fa".equals(tradeQuery.getString("entrust_bs"))) {
                //买一为0时取最新价
                if (realtime.getBuyItems().get(0).price == 0) {
                    futuEntrustPrice = "" + realtime.getLastPrice();
                } else {
                    futuEntrustPrice = "" + realtime.getBuyItems().get(0).price;
                }
            } else {
                //卖一为0时取最新价
                if (realtime.getSellItems().get(0).price == 0) {
                    futuEntrustPrice = "" + realtime.getLastPrice();
                } else {
                    futuEntrustPrice = "" + realtime.getSellItems().get(0).price;
                }
            }
        } else if ("\u6392\u961f\u4ef7".equals(priceType)) {
            if ("\u5356\u51fa".equals(tradeQuery.getString("entrust_bs"))) {
                futuEntrustPrice = realtime.getSellItems().get(0).price + "";
            } else {
                futuEntrustPrice = realtime.getBuyItems().get(0).price + "";
            }
        } else if ("\u5e02\u4ef7".equals(priceType)) {
            if ("\u5356\u51fa".equals(tradeQuery.getString("entrust_bs"))) {
                //反手市价取跌停价
                futuEntrustPrice = realtime.getLimitDown() + "";
            } else {
                //反手市价取涨停价
                futuEntrustPrice = realtime.getLimitUp() + "";
            }
        } else if ("\u8d85\u4ef7".equals(priceType)) {
            if ("\u5356\u51fa".equals(tradeQuery.getString("entrust_bs"))) {
                futuEntrustPrice = realtime.getBuyItems().get(0).price + priceOffset + "";
            } else {
                futuEntrustPrice = realtime.getSellItems().get(0).price - priceOffset + "";
            }
        } else {
            futuEntrustPrice = "" + realtime.getLastPrice();
        }


        // Market orders outside F3 and F5 go out at price 0 with entrust_prop F1 (FG on F4) and
        // time_condition 3, overriding the price chosen above; buildReverseMessage puts the same
        // props on the message.
        if ("\u5e02\u4ef7".equals(priceType) && !"F3".equals(exchangeType) && !"F5".equals(exchangeType)) {
            packet.setFutuEntrustPrice("0");
            packet.setString("entrust_prop", "F1");
            if ("F4".equals(exchangeType)) {
                packet.setString("entrust_prop", "FG");
            }
            packet.setString("time_condition", "3");
            futuEntrustPrice = "0";
        }

        // On F3 and F5 a market reverse is priced at limit up for buy-label rows and limit down
        // for sell-label rows.
        if ("\u5e02\u4ef7".equals(priceType) && ("F3".equals(exchangeType) || "F5".equals(exchangeType))) {
            if ("\u4e70\u5165".equals(tradeQuery.getString("entrust_bs"))) {
                packet.setFutuEntrustPrice("" + realtime.getLimitUp());
                futuEntrustPrice = "" + realtime.getLimitUp();
            } else if ("\u5356\u51fa".equals(tradeQuery.getString("entrust_bs"))) {
                packet.setFutuEntrustPrice("" + realtime.getLimitDown());
                futuEntrustPrice = "" + realtime.getLimitDown();
            }
        }

        //按合约单位计算最终下单价格
        futuEntrustPrice = Tool.computePrice(Tool.getContractUnit(contractCode), futuEntrustPrice);
        //设置下单价格
        packet.setFutuEntrustPrice(futuEntrustPrice);
        // The side-specific price from setPrices must be non-empty and not 0, or a dialog is shown
        // and no request is sent; buy-label rows check buyPrice, all others sellPrice.
        String chooseTradePrice;
        if("\u4e70\u5165".equals(tradeQuery.getString("entrust_bs"))){
            chooseTradePrice = buyPrice;
        }else{
            chooseTradePrice = sellPrice;
        }
        if(Tool.isEmpty(chooseTradePrice)){
            if(confirmDialog != null && confirmDialog.isShowing()) {
                confirmDialog.dismiss();
            }
            FutureTradeDialog.getInstance().showDialog(context, 8, "\u4ef7\u683c\u4e3a\u7a7a \u6682\u65f6\u65e0\u6cd5\u8fdb\u884c\u53cd\u624b\u64cd\u4f5c");
            FutureTradeDialog.getInstance().dismiss();
            return;
        }
        else if("0".equals(chooseTradePrice)){
            if(confirmDialog != null && confirmDialog.isShowing()) {
                confirmDialog.dismiss();
            }
            FutureTradeDialog.getInstance().showDialog(context, 8, "\u4ef7\u683c\u4e3a0 \u6682\u65f6\u65e0\u6cd5\u8fdb\u884c\u53cd\u624b\u64cd\u4f5c");
            FutureTradeDialog.getInstance().dismiss();
            return;
        }
        // Normalised before it goes on the packet and before the seat, account and
        // buildReverseMessage read it.
        exchangeType = Tool.normalizeExchType(exchangeType);
        packet.setFutuExchType(exchangeType);

        //设置席位
        if ("1".equals(seatMode)) {
            List<Session.SeatModel> seatModels = HsConfiguration.getInstance().getTradeInfoConfig().getCurrentSession().getSeatModels(exchangeType);
            // With no seat list, or more than one seat, no seat number is set.
            if (seatModels != null && seatModels.size() == 1){
                packet.setSeatNo(seatModels.get(0).getValue());
            }
        }
        // Account comes from the session's resolveRiskLevel for this exchange type and the
        // packet's hedge type; it stays null without trade info config or session.
        String account = null;
        if (HsConfiguration.getInstance().getTradeInfoConfig() != null){
            Session session = HsConfiguration.getInstance().getTradeInfoConfig().getCurrentSession();
            if (session != null){
                account = session.resolveRiskLevel(exchangeType, packet.getString("hedge_type"));
            }
        }
        packet.setFuturesAccount(account);

        // Built with the full enable_amount; the branches below set the amount each leg actually
        // sends.
        FutureFanShouMessage fsm = buildReverseMessage(tradeQuery, futuEntrustPrice);

        // F3 and F5 close today and earlier positions separately. Example: enable 5, today 2 sends
        // 2 with direction 4 now and, after a successful reply, 3 with direction 2; enable 2,
        // today 2 sends one direction-4 order; enable 3, today 0 sends one direction-2 order for
        // 3. When today exceeds enable, nothing is sent. Integer.parseInt throws on empty or
        // non-numeric amounts.
        if("F3".equals(exchangeType) || "F5".equals(exchangeType)) {

            //将total_amount和today_amount转换成int类型
            totalAmount = Integer.parseInt(enable_amount);
            todayOpenAmount = Integer.parseInt(today_open_amount);

            //全部是平今仓的情况
            if (totalAmount == todayOpenAmount) {
                packet.setEntrustAmount(today_open_amount);
                packet.setFuturesDirection("4");
                splitPending = false;
                closeRequestId = RequestAPI.sendEntrustConfirm(packet, refreshHandler);
                fsm.setAmount(todayOpenAmount);
                TradeRunTimeValue.fanShouMessages.put(closeRequestId, fsm);
            } else if (totalAmount > todayOpenAmount) {             //分为平今平昨两笔交易
                //今日开仓量大于0时先平今，平今成功后再平昨
                if (todayOpenAmount > 0) {
                    //平今数量
                    packet.setEntrustAmount(today_open_amount);
                    packet.setFuturesDirection("4");
                    fsm.setAmount(todayOpenAmount);
                    //平今成功之后发起平昨交易
                    splitPending = true;
                    //保存委托包，平今成功后用于平昨
                    pendingPacket = packet;
                    //保存平昨的反手信息对象
                    pendingMessage = fsm.copy();
                    pendingMessage.setAmount(totalAmount - todayOpenAmount);
                    closeRequestId = RequestAPI.sendEntrustConfirm(packet, refreshHandler);
                    // The first leg's message is stored under closeRequestId; pendingMessage is
                    // stored later under the second leg's id.
                    TradeRunTimeValue.fanShouMessages.put(closeRequestId, fsm);
                } else {
                    //全部是平昨仓的情况
                    packet.setEntrustAmount(String.valueOf(totalAmount - todayOpenAmount));
                    packet.setFuturesDirection("2");
                    splitPending = false;
                    entrustRequestId = RequestAPI.sendEntrustConfirm(packet, refreshHandler);
                    fsm.setAmount(totalAmount - todayOpenAmount);
                    TradeRunTimeValue.fanShouMessages.put(entrustRequestId, fsm);
                }
            }
        } else {
            // Other exchanges send one order for the full amount, with orderCount as the
            // direction.
            splitPending = false;
            entrustRequestId = RequestAPI.sendEntrustConfirm(packet, refreshHandler);
            TradeRunTimeValue.fanShouMessages.put(entrustRequestId, fsm);
        }
    }

    /**
     * 持仓反手下单处理委托结果
     *
     * @param msg
     */
    protected void handleOrderResult(Message msg) {
        // msg.obj must be an INetworkEvent. Every reply first hides the waiting dialog and
        // collapses the expanded row, and a non-zero return code only shows its error text. A
        // contract bail-query reply starts a stock-info query; an entrust-confirm reply either
        // reports the refusal or finishes the reverse with the second leg, a position refresh, the
        // reverse-message bookkeeping and the success dialog. Replies with no data or another
        // function id change nothing further.
        INetworkEvent response = (INetworkEvent) msg.obj;
        hideWaiting();
        setRowExpanded(expandedIndex, false);
        expanded = false;
        if (response.getReturnCode() != 0) {
            if (null != confirmDialog && confirmDialog.isShowing()) {
                confirmDialog.dismiss();
            }
            hideWaiting();
            TradeTools.showToast(response.getErrorInfo());
        } else {
            int iFunctionId = response.getFunctionId();
            byte[] data = response.getData();
            if (null == data) {
                return;
            }
            switch (iFunctionId) {

                case FutsContractBailQuery.FUNCTION_ID:
                    FutsContractBailQuery futsContractBailQuery = new FutsContractBailQuery(data);
                    if (!"0".equals(futsContractBailQuery.getErrorNo()) && futsContractBailQuery.getErrorInfo() != null && futsContractBailQuery.getErrorInfo().length() > 0) {
                        if (null != confirmDialog && confirmDialog.isShowing()) {
                            confirmDialog.dismiss();
                        }
                        hideWaiting();
                        Tool.showMessage(futsContractBailQuery.getErrorInfo());
                        return;
                    }
                    // Only a reply with at least one record updates exchangeType and contractCode
                    // and sends queryStockEx for the current row's contract.
                    if (futsContractBailQuery.getDatasetAsObject() != null && futsContractBailQuery.getRecordCount() >= 1) {
                        exchangeType = futsContractBailQuery.getFutuExchType();
                        contractCode = futsContractBailQuery.getContractCode();
                        queryRequestId = RequestAPI.queryStockEx(refreshHandler, 1, tradeQuery.getString("contract_code"));
                    }
                    break;

                case FutsEntrustConfirmPacket.FUNCTION_ID:
                    FutsEntrustConfirmPacket packet = new FutsEntrustConfirmPacket(data);

                    // An error number other than 0 or the empty string counts as a refusal; its
                    // stored message is dropped, so no opposite leg follows it.
                    if (!"0".equals(packet.getErrorNo()) && !"".equals(packet.getErrorNo())) {
                        TradeRunTimeValue.fanShouMessages.remove(Integer.valueOf(response.getRequestId()));
                        hideWaiting();
                        if (null != confirmDialog && confirmDialog.isShowing()) {
                            confirmDialog.dismiss();
                        }
                        FutureTradeDialog.getInstance().showDialog(context, 8, context.getResources().getString(R.string.trade_dialog_title) + "\n" + packet.getErrorInfo());
                        FutureTradeDialog.getInstance().dismiss();
                        return;
                    }

                    if (null != packet.getDatasetAsObject()) {
                        if (null != confirmDialog && confirmDialog.isShowing()) {
                            confirmDialog.dismiss();
                        }
                        hideWaiting();
                        //平今成功后发起平昨
                        if (splitPending) {
                            // Second leg of a split F3/F5 close; the flag is cleared first so this
                            // leg's own reply stops here.
                            splitPending = false;
                            pendingPacket.setEntrustAmount(String.valueOf(totalAmount - todayOpenAmount));
                            pendingPacket.setFuturesDirection("2");
                            entrustRequestId = RequestAPI.sendEntrustConfirm(pendingPacket, refreshHandler);
                            TradeRunTimeValue.fanShouMessages.put(entrustRequestId, pendingMessage);
                        }
                        // After each accepted order the order area refreshes positions and
                        // switches to tab Keys.sdkIntThree.
                        middleListener.refreshPositions();
                        middleListener.setTabIndex(Keys.sdkIntThree);

                        String entrustNO = packet.getEntrustNo();
                        // The message is looked up by the reply's request id; when none is stored
                        // under that id the method ends without the success dialog.
                        FutureFanShouMessage fanShouMessages = TradeRunTimeValue.fanShouMessages.get(response.getRequestId());
                        if (fanShouMessages == null) {
                            return;
                        }
                        // The message gets the local time and the entrust number, is saved to the
                        // session with a timer, and is then checked against the order area's list
                        // for the opposite leg.
                        fanShouMessages.setSystem_time(System.currentTimeMillis());
                        fanShouMessages.setEntrust_no(entrustNO);
                        saveOrderMessage(fanShouMessages);
                        //委托成功后处理已提交委托
                        matchAndRemovePending(middleListener, fanShouMessages);
                        //得到委托成功后，删除该委托
                        TradeRunTimeValue.fanShouMessages.remove(Integer.valueOf(response.getRequestId()));

                        // The success dialog needs a non-blank entrust number.
                        if (entrustNO != null && entrustNO.trim().length() > 0) {
                            FutureTradeDialog.getInstance().showDialog(context, 8, "\u59d4\u6258\u7f16\u53f7\uff1a" + entrustNO + " \u53cd\u624b\u5e73\u4ed3\u59d4\u6258\u6210\u529f");
                        }
                        FutureTradeDialog.getInstance().dismiss();

                        MobclickAgentUtils.trackEvent(context, "trade_ID");
                    }
                    break;
            }
        }
    }

    private void resubmitOrder(){

        FutsEntrustConfirmPacket packet = new FutsEntrustConfirmPacket();

        packet.setContractCode(contractCode);

        packet.setEntrustBs("\u4e70\u5165".equals(tradeQuery.getString("entrust_bs")) ? "2" : "1");
        packet.setFuturesDirection("" + orderCount);
        packet.setHedgeType("0");

        packet.setEntrustAmount(tradeQuery.getString("enable_amount"));//可用数量
        packet.setFutuEntrustPrice("1".equals(tradeQuery.getString("entrust_bs")) ? lastPrice : fallbackPrice);


        if ("".equals(tradeQuery.getString("entrust_bs").equals("1") ? lastPrice : fallbackPrice) || null == ("1".equals(tradeQuery.getString("entrust_bs")) ? lastPrice : fallbackPrice) || "0".equals(tradeQuery.getString("entrust_bs").equals("1") ? lastPrice : fallbackPrice)) {
            if(null != confirmDialog && confirmDialog.isShowing()){
                confirmDialog.dismiss();
            }
            FutureTradeDialog.getInstance().showDialog(context, 8, "\u4ef7\u683c\u4e0d\u80fd\u4e3a\u7a7a\n\u8bf7\u91cd\u65b0\u586b\u5199\u6570\u636e");
            FutureTradeDialog.getInstance().dismiss();
        } else {
            packet.setFutuExchType(exchangeType);
            //设置席位
            if ("1".equals(seatMode)) {
                List<Session.SeatModel> seatModels = HsConfiguration.getInstance().getTradeInfoConfig().getCurrentSession().getSeatModels(exchangeType);
                if (seatModels != null && seatModels.size() == 1){
                    packet.setSeatNo(seatModels.get(0).getValue());
                }
            }

            String account = null;
            if (HsConfiguration.getInstance().getTradeInfoConfig() != null){
                Session session = HsConfiguration.getInstance().getTradeInfoConfig().getCurrentSession();
                if (session != null){
                    account = session.resolveRiskLevel(exchangeType, packet.getString("hedge_type"));
                }
            }
            packet.setFuturesAccount(account);
            RequestAPI.sendEntrustConfirm(packet, refreshHandler);
        }
    }

    /**
     * 匹配成功委托，并删除
     * @param fanShouMessages
     */
    private void matchAndRemovePending(FutureTradeMiddleListener middleListener,FutureFanShouMessage fanShouMessages) {
        // Uses the middleListener parameter, not the field. The opposite leg is sent only when the
        // order area holds a message under this entrust number whose time is at most
        // TIME_WINDOW_MS after lastEntrustTime and whose amount is equal. Example: lastEntrustTime
        // 1,000,000 and stored time 1,008,000 give 8000, inside the window; 1,012,000 gives 12000
        // and the entry stays. A stored time before lastEntrustTime gives a negative difference
        // and also passes.
        HashMap<String, FutureFanShouMessage> map = middleListener.getFanShouMessages();

        if ( map == null || map.isEmpty() || !map.containsKey(fanShouMessages.getEntrust_no()) )
            return;

        FutureFanShouMessage future = map.get(fanShouMessages.getEntrust_no());
        if( future == null)
            return;

        // On a match the entry is removed from both the session map and the order area's map after
        // the order is sent.
        if ((future.getTime() - lastEntrustTime) <= TIME_WINDOW_MS && future.getAmount() == fanShouMessages.getAmount()) {
            openBackHand(fanShouMessages);
            HsConfiguration.getInstance().getTradeInfoConfig().getCurrentSession().getFanShouMessages().remove(future.getEntrust_no());
            middleListener.getFanShouMessages().remove(future.getEntrust_no());

        }
    }

    // 开启反手
    public void openBackHand(FutureFanShouMessage message) {

        // A new BackHandOpenHandler is made per call; its replies go to requestHandler.
        new BackHandOpenHandler().sendFanShouOrder(message, requestHandler);
    }

    /**
     * 变更查询并刷新列表
     * @param positionModelsQuery
     * @param replace
     * @param holdItemClick
     */
    public void bindPositionQuery(TradeQuery positionModelsQuery, boolean replace, HoldItemClick holdItemClick) {

        // Null queries are dropped; any other query always goes to refreshAdapter with updateList
        // true.
        if (positionModelsQuery == null) {
            return;
        }
        refreshAdapter(positionModelsQuery, true, holdItemClick);

        positionModelsQuery.getRecordCount();
    }

    /**
     * 刷新Adapter
     *
     * @param positionModelsQuery
     * @param updateList
     */
    protected void refreshAdapter(TradeQuery positionModelsQuery, boolean updateList, HoldItemClick holdItemClick) {

        // The first call creates the adapter with ChicangItemView rows and sets it on the
        // ListView; later calls replace its data and listeners and post notifyDataSetChanged
        // through runOnUiThread, which requires context to be an Activity.
        if (adapter == null) {
            adapter = new FutureDataSetTableAdapter<>(context, ChicangItemView.class, holdItemClick);
            adapter.setDataWithListeners(positionModelsQuery, operateListener, "\u64cd\u4f5c", getClickListeners());
            setListAdapter(adapter);
        } else {
            adapter.setDataWithListeners(positionModelsQuery, operateListener, "\u64cd\u4f5c", getClickListeners());

            ((Activity) context).runOnUiThread(new FutureChicangViewAdapterNotifyRunnable(this));
        }
    }

    public void setListAdapter(ListAdapter adapter) {
        // Locks on this view, the same monitor recalculateProfit holds.
        synchronized (this) {
            listView.setAdapter(adapter);
        }
    }

    /**
     * 保存累积委托的数据
     *
     * @param fanShouMessages
     */
    public void saveOrderMessage(FutureFanShouMessage fanShouMessages) {
        // Stores the message in the session's map under the trimmed entrust number, creating and
        // setting the map when the session has none; an equal number replaces the older entry.
        // getEntrust_no must be non-null, and every saved message starts its own
        // BackHandOpenHandler timer.
        Session session = HsConfiguration.getInstance().getTradeInfoConfig().getCurrentSession();
        Map<String, FutureFanShouMessage> messageMap = session.getFanShouMessages();

        if (null == messageMap) {
            messageMap = new HashMap<String, FutureFanShouMessage>();
        }

        messageMap.put(fanShouMessages.getEntrust_no().trim(), fanShouMessages);
        session.setFanShouMessages(messageMap);
        BackHandOpenHandler tBackHandOpenHandler = new BackHandOpenHandler();
        tBackHandOpenHandler.startTimer(fanShouMessages);
    }

    /**
     * 构建反手信息
     *
     * @param tradeQuery
     * @return
     */
    private FutureFanShouMessage buildReverseMessage(TradeQuery tradeQuery, String price) {
        // Reads contractCode and exchangeType from the fields, so it fits only after
        // submitReverseOrder has set and normalised them. The message keeps the row's own
        // direction (buy label or 1 gives 1, anything else 2) and its full enable_amount, and both
        // of its prices are set to the price argument; parseInt throws on an empty amount.
        String prePriceType = HsConfiguration.getInstance().getRuntimeConfig().getValue("fanshou_price");
        FutureFanShouMessage summary = new FutureFanShouMessage();
        String instrument_id = contractCode;//合约代码
        String exchange_id = exchangeType;//交易所类别
        String bs = tradeQuery.getString("entrust_bs");
        int amount = Integer.parseInt(tradeQuery.getString("enable_amount"));
        String ping_price = "";

        if (realtime != null) {
            //对手价
            if ("\u5bf9\u624b\u4ef7".equals(prePriceType)) {
                if ("\u5356\u51fa".equals(tradeQuery.getString("entrust_bs"))) {
                    ping_price = realtime.getBuyItems().get(0).price + "";
                } else {
                    ping_price = realtime.getSellItems().get(0).price + "";
                }
            }
            //排队价
            else if ("\u6392\u961f\u4ef7".equals(prePriceType)) {
                if ("\u5356\u51fa".equals(tradeQuery.getString("entrust_bs"))) {
                    ping_price = realtime.getSellItems().get(0).price + "";
                } else {
                    ping_price = realtime.getBuyItems().get(0).price + "";
                }
            }
            //市价
            else if ("\u5e02\u4ef7".equals(prePriceType)) {
                if ("\u5356\u51fa".equals(tradeQuery.getString("entrust_bs"))) {
                    ping_price = realtime.getLimitDown() + "";
                } else {
                    ping_price = realtime.getLimitUp() + "";
                }
            }
            //超价
            else if ("\u8d85\u4ef7".equals(prePriceType)) {
                if ("\u5356\u51fa".equals(tradeQuery.getString("entrust_bs"))) {
                    ping_price = realtime.getBuyItems().get(0).price + priceOffset + "";
                } else {
                    ping_price = realtime.getSellItems().get(0).price - priceOffset + "";
                }
            }
            //最新价
            else {
                ping_price = "" + realtime.getLastPrice();
            }
        }

        String ping_bs = !"\u4e70\u5165".equals(bs) && !"1".equals(bs) ? "2" : "1";
        // The seat comes from the row's seat_no, not from the session seat list used for the
        // packet.
        if ("1".equals(seatMode)) {
            summary.setSeat_no(tradeQuery.getString("seat_no"));
        }
        // Same market-order props as the packet gets in submitReverseOrder.
        if ("\u5e02\u4ef7".equals(prePriceType) && !"F3".equals(exchange_id)
                && !"F5".equals(exchange_id)) {
            summary.setEntrust_prop("F1");
            if ("F4".equals(exchange_id)) {
                summary.setEntrust_prop("FG");
            }
            summary.setTime_condition("3");
        }

        String hedge_type = tradeQuery.getString("hedge_type");
        if (Tool.isEmpty(hedge_type)){
            summary.setHedge_type("0");
        }else{
            summary.setHedge_type(hedge_type);
        }

        summary.setContract_code(instrument_id);
        summary.setEntrust_bs(ping_bs);
        summary.setAmount(amount);
        summary.setPing_price(price);
        summary.setKaicang_price(price);
        summary.setCurFExchType(exchange_id);
        return summary;
    }

    private void showWaiting() {
        // Only AbstractBaseActivity hosts have a progress dialog; other contexts show nothing.
        if (context instanceof AbstractBaseActivity) {
            ((AbstractBaseActivity) context).showProgressDialog();
        }
    }

    private void hideWaiting() {
        if (context instanceof AbstractBaseActivity) {
            ((AbstractBaseActivity) context).dismissProgressDialog();
        }
    }

    public void setCurrentQuery(TradeQuery positionModelsQuery) {
        // Stores the query and notifies callBack when one is set.
        this.query = positionModelsQuery;

        if (callBack != null) {
            callBack.onQueryChanged();
        }
    }

    @Override
    public void onItemClick2(View view, int position, boolean quickClick) {
        // HoldItemClick callers report taps here with their quick-tap flag, which is stored for
        // onItemClick; that method runs with a null parent and id 0.
        this.quickClick = quickClick;
        onItemClick(null, view, position, 0L);
    }

    public TradeQuery getQuery() {
        return query;
    }

    private void fillColumnValues(TradeQuery trade) {

        // Reads the column-2 captions with the cursor at position 1, then maps the first six
        // values back to caption indexes. Example starting from an empty value list, with captions
        // A and B at indexes 4 and 7: columnValueList becomes A, B and four placeholders,
        // columnValues holds A and B; A matches at j 0 and adds 4, while B adds -1 for j 0 and
        // then 7, giving 4, -1, 7.
        columnIndexList.clear();
        if (trade.getRecordCount() < 0) {
            return;
        }
        trade.setPosition(1);

        int[] rowIndexes = trade.getColumn2RowIndexes();
        for (int i = 0; i < rowIndexes.length; i++) {
            if (Tool.isEmpty(trade.getColumn2At(rowIndexes[i]))) {
                columnValueList.add(EMPTY_PLACEHOLDER);
            } else {
                columnValueList.add(trade.getColumn2At(rowIndexes[i]));
            }
        }
        // Extra captions past six stay only in columnValueList.
        columnValues = new String[6];
        for (int i = 0; i < columnValueList.size(); i++) {
            if (i < 6) {
                columnValues[i] = columnValueList.get(i);
            }
        }

        while (columnValueList.size() < 6) {
            columnValueList.add(EMPTY_PLACEHOLDER);
        }

        for (String column1 : columnValues) {
            if (!Tool.isEmpty(column1)) {
                // Every non-matching entry before the match adds INVALID_INDEX, so columnIndexList
                // can grow past six entries.
                for (int j = 0; j < columnValueList.size(); j++) {
                    if (column1.equals(columnValueList.get(j))) {
                        try {
                            columnIndexList.add(rowIndexes[j]);
                            break;
                        } catch (Exception e) {
                            // 补位的列没有对应的索引
                        }
                    } else {
                        columnIndexList.add(INVALID_INDEX);
                    }
                }
            }
        }
    }

    public void refreshRemote() {

        // Sends queryBaseInfo only when the current session's trade server type is 1 and more than
        // 2000 ms have passed since the last send. Example: last send at 10,000 ms; a call at
        // 11,500 gives 1500 and is skipped, one at 12,100 gives 2100 and is sent.
        Session session = HsConfiguration.getInstance().getTradeInfoConfig().getCurrentSession();
        if (session != null && "1".equals(session.getTradeServerType()) && System.currentTimeMillis() - lastRefreshTime > 2000) {
            lastRefreshTime = System.currentTimeMillis();
            RequestAPI.queryBaseInfo(requestHandler);
        }
    }

    /**
     * 持仓数据刷新
     */
    public void refreshPositions(TradeQuery positionModelsQuery) {
        // Null queries are ignored. The method expects middleListener and callBack to be set and a
        // current session to exist. An empty result is bound twice, once on the normal path and
        // again in the reset block that zeroes the profit state.
        if (positionModelsQuery == null) {
            return;
        }
        tradeQuery = positionModelsQuery;
        tradeQuery.clearDataset();

        // filterQueryRows edits the query in place and returns it, so tradeQuery, allPositionQuery
        // and directionQuery below are one and the same filtered query.
        tradeQuery = filterQueryRows(tradeQuery);

        setCurrentQuery(tradeQuery);
        fillColumnValues(tradeQuery);
        bindPositionQuery(tradeQuery, true, this);

        UserLogUtils.getInstance().logMessage("\u5237\u65b0\u6301\u4ed3" + tradeQuery.getDataset().getRowCount());
        // Every saved PingCangModel loses its bull and bear flags here; the position loop sets
        // them again for directions still held, and the last loop cancels stop-loss strategies for
        // directions left unflagged.
        HashMap<String, PingCangModel> models = HsConfiguration.getInstance().getTradeInfoConfig().getCurrentSession().getPositionModels();
        for(Map.Entry<String, PingCangModel> entry : models.entrySet()){
            PingCangModel model = entry.getValue();
            HashMap<String, String> alersIdMap = new HashMap<>();

            model.setBearFlag(false);
            model.setBullFlag(false);

            models.put(entry.getKey(), model);
        }
        //持仓为空时清空盈亏数据并重建列表
        if (tradeQuery.getRecordCount() == 0) {

            // With no positions, positionMessages is emptied, so a later recalculateProfit returns
            // early and the zeroed totals stay; baseProfit is reset together with totalProfit so
            // getProfitDiff reports 0.
            positionMessages.clear();
            latestPriceMap.clear();
            stockInfoList.clear();
            stockList.clear();
            totalProfit = 0;
            baseProfit = totalProfit;
            floatLoss = 0;
            notifyProfitChanged();
            fillColumnValues(tradeQuery);
            bindPositionQuery(tradeQuery, true, this);
            adapter.setLatestPrices(profitMap);
            updateSummary();
            setCurrentQuery(tradeQuery);
        }
        TradeQuery allPositionQuery = tradeQuery;

        directionsByCode.clear();

        if (HsConfiguration.getInstance().getTradeInfoConfig().getCurrentSession() != null) {
            HsConfiguration.getInstance().getTradeInfoConfig().getCurrentSession().getPrimaryQuery();
        }

        TradeQuery directionQuery = tradeQuery;
        Set<String> allDirectionSet = new HashSet<>();

        //收集各合约的持仓方向
        if (directionQuery != null) {

            // Hedge type 1 rows are skipped, so a contract held only that way gets no entry.
            for (int i = 0; directionQuery.getRecordCount() > i; i++) {
                directionQuery.setPosition(i);
                String currentHedgeType = directionQuery.getString("hedge_type");

                if ("1".equals(currentHedgeType)) {
                    continue;
                }
                // Tool.extractStockCode must return non-null here; keys are upper-cased to match
                // the code lookups elsewhere.
                String code = Tool.extractStockCode(directionQuery.getString("contract_code").toUpperCase());
                String directionStr = directionQuery.getString("entrust_bs");
                HashSet<String> directionSet = directionsByCode.get(code.toUpperCase());
                // A missing or empty set starts fresh; repeated directions collapse in the
                // HashSet.
                if(directionSet == null || directionSet.size() == 0){
                    directionSet = new HashSet<String>();
                }
                directionSet.add(directionStr);
                directionsByCode.put(code.toUpperCase(), directionSet);
            }
        }
        middleListener.setFilterOptions(directionsByCode);
        callBack.onPositionsRefreshed();

        if (allPositionQuery.getRecordCount() > 0) {

            stockList.clear();
            latestPriceMap.clear();
            stockInfoList.clear();
            StringBuilder contractCodes = new StringBuilder();
            // exchType lives outside the loop, so a row whose contract has no CodeMessage reuses
            // the exchange type of the last row that had one; leading rows without one keep it
            // empty and are skipped.
            String exchType = "";
            for (int i = 0; i < allPositionQuery.getRecordCount(); i++) {
                allPositionQuery.setPosition(i);
                String contractCode = allPositionQuery.getString("contract_code");
                // tradeQuery and allPositionQuery are the same object, so this reads the current
                // row's direction.
                String direction = tradeQuery.getString("entrust_bs");
                CodeMessage codeMessage = Tool.getCodeMessage(contractCode);
                if (null != codeMessage) {
                    contractCode = codeMessage.getSessionDisplayName();
                    exchType = codeMessage.getCodeType();
                }
                String code = Tool.extractStockCode(contractCode);

                if (!Tool.isEmpty(code) && !Tool.isEmpty(exchType)){
                    Stock stock = new Stock();
                    stock.setCodeAndType(code.toUpperCase(), exchType);
                    stockList.add(stock);
                }

                // A saved model listing direction 1 is flagged bull when the row's direction is
                // one of the buy-side values checked; one listing 0 is flagged bear for the
                // sell-side values.
                if(models.containsKey(code.toUpperCase())){
                    PingCangModel model = models.get(code.toUpperCase());
                    if(model.getDirections().contains("1") && ("1".equals(direction) || "\u4e70\u5165".equals(direction) || "\u591a".equals(direction)))
                        model.setBullFlag(true);
                    if(model.getDirections().contains("0") && ("2".equals(direction) || "\u5356\u51fa".equals(direction) || "\u7a7a".equals(direction)))
                        model.setBearFlag(true);
                    models.put(code.toUpperCase(), model);
                }
            }
            if (stockList.size() > 0) {

                // Trend data for all held contracts comes back on dataHandler.
                H5DataCenter.getInstance().requestTrendList(stockList, dataHandler, "");
            }
        }

        //已无对应方向持仓时撤销该方向的止损单
        for(Map.Entry<String, PingCangModel> entry : models.entrySet()){
            // Example: a model with directions 10 whose contract is now held only on the buy side
            // keeps its bull flag and lacks bear, so the bear stop-loss strategy is cleared with
            // bull_or_bear 0 and directions becomes 1.
            PingCangModel model = entry.getValue();
            HashMap<String, String> params = new HashMap<>();

            if(!model.hasBullFlag() && model.getDirections().contains("1")){
                params.put("contract_code", model.getContractCode());
                params.put("bull_or_bear","1");
                UserLogUtils.getInstance().logMessage("\u9700\u8981\u64a4\u9500\u591a\u65b9\u5411\u6b62\u635f\u5355");
                DrawLineTradeUtils.clearStopLossStrategy(params);
                // replaceAll drops every 1 from the direction string, so the model stops listing
                // bull.
                model.setDirections(model.getDirections().replaceAll("1", ""));
            }
            // params is shared by both checks; when both directions are cancelled, the second put
            // replaces bull_or_bear with 0.
            if(!model.hasBearFlag() && model.getDirections().contains("0")){
                params.put("contract_code", model.getContractCode());
                params.put("bull_or_bear", "0");
                UserLogUtils.getInstance().logMessage("\u9700\u8981\u64a4\u9500\u7a7a\u65b9\u5411\u6b62\u635f\u5355");
                DrawLineTradeUtils.clearStopLossStrategy(params);
                model.setDirections(model.getDirections().replaceAll("0", ""));
            }
            models.put(entry.getKey(), model);
        }

    }

    /**
     * 收取行情价格更新持仓盈亏
     *
     * @param newRealtime
     */
    @Override
    public void receiveAuto(Realtime newRealtime) {
        // Runs for each pushed quote. Prices are keyed by the upper-cased quote code, and a
        // positive current price wins over the last price; a quote with neither leaves the stored
        // price as it was but still triggers a recalculation and a list update.
        if (newRealtime == null || latestPriceMap == null ) return;

        if (latestPriceMap.containsKey(newRealtime.getCode().toUpperCase())) {
            // 价格未变化且现价不存在时直接返回
            if (latestPriceMap.get(newRealtime.getCode().toUpperCase()).equals("" + newRealtime.getLastPrice()) && newRealtime.getCurrentPrice() <= 0) {
                // Example: stored 3500.0 and a push with last 3500.0 and current 0 return here,
                // skipping the previous-settlement update too; a push with current 3502 stores
                // 3502.0 instead.
                return;
            }
            if (newRealtime.getCurrentPrice() > 0) {
                // 现价更新
                latestPriceMap.put(newRealtime.getCode().toUpperCase(), "" + newRealtime.getCurrentPrice());
            } else if(newRealtime.getLastPrice() > 0){
                // 现价为0,按最新价进行更新
                latestPriceMap.put(newRealtime.getCode().toUpperCase(), "" + newRealtime.getLastPrice());
            }
            recalculateProfit();
            notifyProfitChanged();
            // A known code posts the price-update runnable, a new code the first-price runnable,
            // both on refreshHandler.
            refreshHandler.post(new FutureChicangViewPriceUpdateRunnable(this));
        } else {
            if (newRealtime.getCurrentPrice() > 0) {
                // 现价更新
                latestPriceMap.put(newRealtime.getCode().toUpperCase(), "" + newRealtime.getCurrentPrice());
            } else if(newRealtime.getLastPrice() > 0){
                // 现价为0,按最新价进行更新
                latestPriceMap.put(newRealtime.getCode().toUpperCase(), "" + newRealtime.getLastPrice());
            }
            recalculateProfit();
            notifyProfitChanged();
            refreshHandler.post(new FutureChicangViewFirstPriceRunnable(this));
        }

        // Only codes already in prevPriceMap get their previous settlement price replaced, and
        // only when it changed.
        if (prevPriceMap.containsKey(newRealtime.getCode().toUpperCase())){
            if (prevPriceMap.get(newRealtime.getCode().toUpperCase()).equals("" + newRealtime.getPrevSettlePrice())){
                return;
            }
            prevPriceMap.remove(newRealtime.getCode().toUpperCase());
            prevPriceMap.put(newRealtime.getCode().toUpperCase(), "" + newRealtime.getPrevSettlePrice());
        }

    }



    /**
     * 持仓总盈亏计算
     */
    public void recalculateProfit() {

        // Works under this view's lock and returns at once when positionMessages is empty, leaving
        // every total as it was. For each row with a known latest price it stores a profit in
        // profitMap under upper-cased code plus entrust_bs plus hedge_type and adds it to the
        // totals; rows without a latest price keep any old profitMap value but add nothing.
        synchronized (this) {
            if (null == positionMessages || positionMessages.size() == 0)
                return;

            List<FutureCodeMessage> safeList = Collections.synchronizedList(positionMessages);

            if (null == safeList || safeList.size() == 0)
                return;
            float profitInda = 0.0f;
            float floatLoss = 0.0f;
            float floatProfit = 0.0f;
            float derivedProfit = 0.0f;
            for (int i = 0; i < safeList.size(); i++) {
                FutureCodeMessage msg = safeList.get(i);
                String code = Tool.extractStockCode(msg.getContract_code().toUpperCase());
                String directionStr = msg.getEntrust_bs();
                String hedgeType = msg.getHedge_type();
                if (null == code || safeList.size() == 0 ){
                    continue;
                }
                // Each key starts at 0.00, so profitMap, which the adapter receives, has an entry
                // for every row before any price arrives.
                if (!profitMap.containsKey(code.toUpperCase()+directionStr+hedgeType))
                    profitMap.put(code.toUpperCase()+directionStr+hedgeType, 0.00d);

                if (!latestPriceMap.isEmpty() && latestPriceMap.containsKey(code.toUpperCase())) {

                    String optionPirce = msg.getAv_position_price();//开仓均价
                    String zhubanOpenPrice = msg.getFutu_average_price();//主柜开仓均价
                    // Average prices, real_amount and amount_per_hand fall back to 0 when empty or
                    // unparsable; a 0 average price skips its part, and a 0 amount per hand zeroes
                    // the result.
                    String currentAmountStr = msg.getReal_amount();
                    double optionPirceDouble = 0.00d;
                    double zhubanPriceDouble = 0.00d;
                    int currentAmount = 0;
                    int amountPerHand = 0;
                    if (!Tool.isEmpty(optionPirce))
                        optionPirceDouble = Tool.parseDoubleOr(optionPirce, 0.00d);
                    if (!Tool.isEmpty(zhubanOpenPrice))
                        zhubanPriceDouble = Tool.parseDoubleOr(zhubanOpenPrice, 0.00d);
                    if (!Tool.isEmpty(currentAmountStr))
                        currentAmount = Tool.parseIntOr(currentAmountStr, 0);
                    if (!Tool.isEmpty(msg.getAmount_per_hand()))
                        amountPerHand = Tool.parseIntOr(msg.getAmount_per_hand(), 0);

                    if (!profitMap.containsKey(code.toUpperCase()+directionStr+hedgeType))
                        profitMap.put(code.toUpperCase()+directionStr+hedgeType, 0.00d);

                    String latestPriceStr = latestPriceMap.get(code.toUpperCase());
                    String preClosePriceStr;
                    // A missing previous settlement becomes 0, so the derived profit is then
                    // measured from 0.
                    if (prevPriceMap != null && prevPriceMap.containsKey(code.toUpperCase())){
                        preClosePriceStr = prevPriceMap.get(code.toUpperCase());//昨结算
                    } else {
                        preClosePriceStr = "0";
                    }

                    if (!Tool.isEmpty(latestPriceStr)) {
                        double latestPriceDouble = Double.parseDouble(latestPriceStr);
                        double preClosePriceDouble;
                        if (preClosePriceStr != null){
                            preClosePriceDouble = Double.parseDouble(preClosePriceStr);
                        } else {
                            preClosePriceDouble = 0;
                        }
                        // The quantity in every formula below is real_amount minus
                        // tas_current_amount.
                        int today_open_amount = msg.getTas_current_amount();

                        // Sell-label or 2 rows profit when the price falls: (average - latest) x
                        // quantity x amount per hand. Example: average 3500, latest 3490, real 5,
                        // tas 2, per hand 10 gives 10 x 3 x 10 = 300; a rise to 3510 gives -300.
                        if (safeList.size() != 0 && i < safeList.size()
                                && ("\u5356\u51fa".equals(msg.getEntrust_bs()) || "2".equals(msg.getEntrust_bs())) ){
                            if (optionPirceDouble != 0) {
                                if (latestPriceDouble != 0) {
                                    profitMap.remove(code.toUpperCase()+directionStr+hedgeType);
                                    profitMap.put(code.toUpperCase()+directionStr+hedgeType,
                                            BigDecimal.valueOf(optionPirceDouble)
                                                    .add(BigDecimal.valueOf(-latestPriceDouble)).doubleValue()
                                                    * (currentAmount - today_open_amount)
                                                    * amountPerHand);
                                }
                            }
                            if (zhubanPriceDouble != 0 && latestPriceDouble != 0) {
                                floatProfit = (float) (floatProfit
                                        + (zhubanPriceDouble - latestPriceDouble) * (currentAmount - today_open_amount)
                                        * amountPerHand);
                            }

                            // Derived profit runs only when the main average price is set, yet it
                            // is measured from the previous settlement price.
                            if (zhubanPriceDouble != 0 && latestPriceDouble != 0) {
                                derivedProfit = (float) (derivedProfit
                                        + (preClosePriceDouble - latestPriceDouble) * (currentAmount - today_open_amount)
                                        * amountPerHand);
                            }
                        }
                        else{
                            // Other rows profit when the price rises: (latest - average) x
                            // quantity x amount per hand, so the example above gives -300 at 3490
                            // and 300 at 3510.
                            if (optionPirceDouble != 0) {
                                if (latestPriceDouble != 0) {
                                    profitMap.remove(code.toUpperCase()+directionStr+hedgeType);
                                    profitMap.put(code.toUpperCase()+directionStr+hedgeType,
                                            BigDecimal.valueOf(latestPriceDouble)
                                                    .add(BigDecimal.valueOf(-optionPirceDouble)).doubleValue()
                                                    * (currentAmount - today_open_amount)
                                                    * amountPerHand);
                                }
                            }

                            if (zhubanPriceDouble != 0 && latestPriceDouble != 0) {
                                floatProfit = (float) (floatProfit
                                        + (latestPriceDouble - zhubanPriceDouble) * (currentAmount - today_open_amount)
                                        * amountPerHand);
                            }
                            if (zhubanPriceDouble != 0 && latestPriceDouble != 0) {
                                derivedProfit = (float) (derivedProfit
                                        + (latestPriceDouble - preClosePriceDouble) * (currentAmount - today_open_amount)
                                        * amountPerHand);
                            }
                        }
                        // Adds the stored row profit to profitInda, and negatives also to
                        // floatLoss.
                        if (profitMap.containsKey(code.toUpperCase()+directionStr+hedgeType)) {
                            Double profit = profitMap.get(code.toUpperCase()+directionStr+hedgeType);
                            if (null != profit) {
                                profitInda += profit.floatValue();
                                if (profit.floatValue() < 0.0F) {
                                    floatLoss += profit.floatValue();
                                }
                            }
                        }
                    }
                }
            }

            // Locals map onto fields with other names: the profitMap sum becomes floatProfit, the
            // negative sum floatLoss, the main-average sum totalProfit rounded to a whole number
            // (1234.56 becomes 1235), and the settlement-based sum derivedProfit as a two-decimal
            // string rounded half up.
            this.floatProfit = Float.parseFloat(String.format("%.2f", profitInda));
            this.floatLoss = Float.parseFloat(String.format("%.2f", floatLoss));
            totalProfit = Math.round(Float.parseFloat(String.format("%.2f", floatProfit)));
            this.derivedProfit = new BigDecimal(derivedProfit)
                    .setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString();
        }
    }


    /**
     * Sends the change since baseProfit and the loss total to the order area, and derivedProfit to
     * showToast; callers run recalculateProfit first.
     */
    public void notifyProfitChanged() {
        // 更新盈亏显示
        middleListener.updateNetValue(getProfitDiff(), getFloatLoss());
        middleListener.showToast(derivedProfit);
    }

    @Override
    public CopyOnWriteArrayList<StockInfoNew> getCodeInfos() {

        // Rebuilt from stockList on every call, one entry per held contract.
        codeInfoList.clear();
        for (int i = 0; i < stockList.size(); i++){
            codeInfoList.add(stockList.get(i).getmCodeInfoNew());
        }
        return codeInfoList;
    }

    /**
     * 注册推送
     */
    public void registerAutoPush() {

        // Acts only once the adapter exists and latestPriceMap is non-empty; any earlier
        // registration is removed before the listener is added.
        if (adapter != null && latestPriceMap.size() > 0) {
            AutoPushUtil.unregisterListener(this);
            AutoPushUtil.addListener(this);
        }
    }

    /**
     * 取消推送
     */
    public void unregisterAutoPush() {

        // Same guard as registerAutoPush.
        if (adapter != null && latestPriceMap.size() > 0) {
            AutoPushUtil.unregisterListener(this);
        }
    }

    /**
     * 构建盈亏计算需要的实体类
     *
     * @param positionQuery
     * @return
     */
    private List<FutureCodeMessage> buildCodeMessages(TradeQuery positionQuery) {
        // Walks every row of the query, moving its cursor, and copies the fields recalculateProfit
        // needs into a FutureCodeMessage. An empty amount_per_hand is taken from the contract's
        // CodeMessage, or set to 0 for an unknown contract, which makes that row's profit 0; an
        // unparsable tas_current_amount becomes 0.
        List<FutureCodeMessage> codeMessageList = new ArrayList<>();
        for (int i = 0; i < positionQuery.getRecordCount(); i++) {
            positionQuery.setPosition(i);
            FutureCodeMessage summary = new FutureCodeMessage();
            String contract_code1 = positionQuery.getString("contract_code");//合约代码
            CodeMessage codeMessage = Tool.getCodeMessage(contract_code1);
            String av_position_price = positionQuery.getString("av_position_price");// 开仓均价
            String futu_average_price = positionQuery.getString("futu_average_price");//主柜开仓均价
            String enable_amount = positionQuery.getString("enable_amount");//可用数量
            String real_amount = positionQuery.getString("real_amount");

            String amount_per_hand = positionQuery.getString("amount_per_hand");//每手乘数
            String tickStr = "";
            if (Tool.isEmpty(amount_per_hand)){
                if (codeMessage == null){
                    amount_per_hand = "0";
                }else {
                    tickStr = Tool.formatTickSize(""+codeMessage.getTickSize());
                    amount_per_hand = ""+codeMessage.getAmountPerHand();
                }
            }
            String tempdata = positionQuery.getString("tas_current_amount");
            try {
                summary.setTas_current_amount(Integer.parseInt(tempdata));
            } catch (Exception e) {
                summary.setTas_current_amount(0);
            }
            Tool.checkTickSize(tickStr);
            String entrust_bs_text = positionQuery.getString("entrust_bs");
            summary.setContract_code(contract_code1);
            summary.setHedge_type(positionQuery.getString("hedge_type"));
            summary.setAv_position_price(av_position_price);
            summary.setFutu_average_price(futu_average_price);
            summary.setEnable_amount(enable_amount);
            summary.setAmount_per_hand(amount_per_hand);
            summary.setEntrust_bs(entrust_bs_text);
            summary.setReal_amount(real_amount);
            codeMessageList.add(summary);
        }
        return codeMessageList;
    }

    /**
     * 收起已展开的行
     */
    public void refreshRowAdapter() {

        // Collapses selectedIndex only while expanded is true, and leaves the flag as it is.
        if (adapter != null && expanded) {
            adapter.setExpandedPosition(selectedIndex, false);
            adapter.notifyDataSetChanged();
        }
    }


    /**
     * 收起选中行并刷新
     */
    public void refreshAdapterRow() {
        // Same collapse as refreshRowAdapter without the expanded check.
        if (adapter != null) {
            adapter.setExpandedPosition(selectedIndex, false);
            adapter.notifyDataSetChanged();
        }
    }
    /**
     * 设置买卖价格
     * @param buyPrice
     * @param sellPrice
     */
    public void setPrices(String buyPrice, String sellPrice){
        // In submitReverseOrder, buy-label rows are checked against buyPrice and all others
        // against sellPrice, and an empty sellPrice stops the order before anything is built.
        this.buyPrice = buyPrice;
        this.sellPrice = sellPrice;
    }

    public void setPriceOffset(String code){
        // Unknown codes leave priceOffset unchanged.
        CodeMessage codeMessage = Tool.getCodeMessage(code);
        if (codeMessage == null){
            return;
        }
        priceOffset = codeMessage.getTickSize();
    }
    /**
     * 设置行情
     *
     * @param realtime
     */
    public void setRealtime(Realtime realtime) {
        this.realtime = realtime;
    }

    public TradeQuery getPositionQuery() {
        return tradeQuery;
    }

    /**
     * Rebuilds positionMessages from tradeQuery, recomputes and reports the totals, hands
     * profitMap to the adapter and posts the reload runnable on requestHandler. Unlike
     * reloadAndRefresh it keeps baseProfit, so getProfitDiff still measures from the last
     * baseline; the adapter must already exist.
     */
    final void reloadPositions() {

        positionMessages.clear();
        positionMessages = buildCodeMessages(tradeQuery);
        recalculateProfit();
        notifyProfitChanged();
        adapter.setLatestPrices(profitMap);

        requestHandler.post(new FutureChicangViewReloadRunnable(this));
    }


    /**
     * The totals bar shows only for more than one record; amount sums real_amount with unparsable
     * values counted as 0, moving tradeQuery's cursor; the profit cell shows floatProfit cut
     * toward zero, so -12.9 shows -12 in the fall colour and 0.7 shows 0 in the flat colour.
     */
    final void updateSummary() {

        int selection; // 持仓记录数
        int amount; // 持仓总量

        if (tradeQuery != null) {

            selection = tradeQuery.getRecordCount();

            if ( selection > 1) {
                bottomLayout.setVisibility(VISIBLE);
            } else {
                bottomLayout.setVisibility(GONE);
            }

            amount = 0;
            for (int i = 0; i < selection; i++) {
                tradeQuery.setPosition(i);
                amount += Tool.parseIntOr(tradeQuery.getString("real_amount"), 0);
            }
        } else {
            selection = 0;
            amount = 0;
        }
        String countLabel = "\u5408\u8ba1(" + selection + ")";

        int num = (int) floatProfit;

        countText.setText(countLabel);
        amountText.setText(String.valueOf(amount));
        profitText.setText(Tool.formatNumber(num, 0));
        if (num > 0) {
            profitText.setTextColor(ColorUtils.getRiseColor());
        } else if (num < 0) {
            profitText.setTextColor(ColorUtils.getFallColor());
        } else {
            profitText.setTextColor(ColorUtils.getFlatColorB());
        }

    }

    /**
     * Example: baseProfit 1200 and totalProfit 1350 give 150; right after reloadAndRefresh it is
     * 0.
     */
    public double getProfitDiff() {
        return totalProfit - baseProfit;
    }

    public double getFloatLoss() {
        return floatLoss;
    }

    /**
     * 查询持仓，刷新盈亏
     */
    final void reloadAndRefresh() {
        // Recomputes profit from tradeQuery, then sets baseProfit to the new totalProfit so the
        // next reported change is 0. It rebinds the list, updates the totals bar and re-registers
        // for pushes without the guard that registerAutoPush applies.
        positionMessages.clear();
        positionMessages = buildCodeMessages(tradeQuery);
        recalculateProfit();
        baseProfit = totalProfit;
        notifyProfitChanged();

        fillColumnValues(tradeQuery);
        bindPositionQuery(tradeQuery, true, this);
        adapter.setLatestPrices(profitMap);

        updateSummary();

        setCurrentQuery(tradeQuery);

        AutoPushUtil.unregisterListener(this);
        //重新获取数据，主动注册推送监听
        AutoPushUtil.addListener(this);

    }

    public void releaseCallbacks() {
        // Removes messages and runnables already queued on all three handlers and stops push
        // updates to this view.
        requestHandler.removeCallbacksAndMessages(null);
        refreshHandler.removeCallbacksAndMessages(null);
        dataHandler.removeCallbacksAndMessages(null);
        // 取消推送
        AutoPushUtil.unregisterListener(this);
    }
}
