/*
 * Drives a futures order-entry panel: a contract field with code search, price and amount fields
 * on a custom numeric keyboard, buy/sell and open/close/close-today toggles, a hedge checkbox and
 * a stop-loss sub-panel. Choosing a contract (setStock, or the search via checkInputStock) runs
 * matchPosition and setContract. These read the session's position query to pick a direction and
 * fill enableAmount and todayOpenAmount. Realtime pushes arrive in receiveAuto, which updates the
 * stock, posts the field refresh and calls queryCodeMessage. That call derives exchangeFlag,
 * contractCode, priceStep and the keyboard's price options. A trade runs checkAndTrade, then
 * confirmTrade, then sendTrade, which builds the entrust packet and either shows a confirm dialog
 * or sends it at once. The contract code lives in the name field's tag, which most paths read, and
 * destroy must be called to unregister the broadcast receiver and clear the three handlers.
 */
package com.wellebex.trade.home.view;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.wellebex.armo.sdk.common.busi.trade.TradeQuery;
import com.wellebex.armo.sdk.common.busi.trade.futures.FutsCashDepositQueryPacket;
import com.wellebex.armo.sdk.common.busi.trade.futures.FutsEntrustConfirmPacket;
import com.wellebex.armo.sdk.common.busi.trade.futures.FutsEntrustPriceQuery;
import com.wellebex.business.base.AbstractBaseActivity;
import com.wellebex.business.hswidget.softkeyboard.MySoftKeyBoard;
import com.wellebex.business.hswidget.softkeyboard.MyStockSoftkeyboard;
import com.wellebex.business.hswidget.softkeyboard.TradeKeyBoardListener;
import com.wellebex.business.utils.DrawLineTradeUtils;
import com.wellebex.business.utils.SchemeUtils;
import com.wellebex.business.utils.textwatcher.TextViewWatcher;
import com.wellebex.common.config.HsConfiguration;
import com.wellebex.common.config.TradeInfoConfig;
import com.wellebex.common.manager.HsActivityManager;
import com.wellebex.common.model.CodeMessage;
import com.wellebex.common.model.PingCangModel;
import com.wellebex.common.model.Realtime;
import com.wellebex.common.model.Session;
import com.wellebex.common.model.Stock;
import com.wellebex.common.model.StockInfoNew;
import com.wellebex.common.network.H5DataCenter;
import com.wellebex.common.network.HsHandler;
import com.wellebex.common.network.RequestAPI;
import com.wellebex.common.utils.ColorUtils;
import com.wellebex.common.utils.ShPrefSetUtils;
import com.wellebex.common.utils.Tool;
import com.wellebex.common.utils.UserLogUtils;
import com.wellebex.common.utils.autopush.AutoPushListener;
import com.wellebex.common.utils.autopush.AutoPushUtil;
import com.wellebex.trade.R;
import com.wellebex.trade.dialog.TipsDialog;
import com.wellebex.trade.home.adapter.MyCodeSearchAdapter;
import com.wellebex.trade.home.inter.FutureTradeMiddleListener;
import com.wellebex.trade.home.model.TradeSendMsg;
import com.wellebex.trade.utils.TradeTools;
import com.wellebex.trade.view.FutureTradeDialog;
import com.wellebex.widget.toast.HsToast;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * As an AutoPushListener the view reports the current stock through getCodeInfos and receives its
 * quotes in receiveAuto; as an OnTouchListener it closes the stop-loss keyboard when one of the
 * main input fields is pressed.
 */
public class TraditionFutureTradeMiddleView extends LinearLayout implements
        View.OnTouchListener, AutoPushListener {
    TextView buyButton;//买入
    TextView sellButton;//卖出
    TextView leftDivider;
    TextView rightDivider;
    TextView openButton;//开仓
    TextView pingcangButton;//平仓
    TextView pingjinButton;//平今
    TextView tradeButton;// 交易按钮
    ImageButton liandongButton; //联动
    MySoftKeyBoard numericKeyBoard;//交易数量键盘
    private ImageView searchCodeView;//搜索
    boolean needRefresh;
    /**
     * Consumed by restoreDirection, which copies it into tradeDirection and then resets it to an
     * empty string.
     */
    String pendingDirection;
    boolean pendingSubmit;
    int marketType;
    /**
     * Set true at the end of setContract; checkInputStock sets it back to false when a quote has
     * already been loaded.
     */
    boolean skipNextQuery;
    FutureTradeMiddleListener listener; // 交易单的监听
    /**
     * Number of position rows whose contract matched the stock in the last matchPosition scan;
     * reset to 0 at the start of each scan.
     */
    int matchCount;
    FutureTradeStopLossView stopLossView;//止盈止损
    StockInfoView stockInfoView;
    private BroadcastReceiver tradeReceiver;
    /**
     * Five price strings handed to the numeric keyboard: best bid, best ask, upper limit, then the
     * latest price (or the lower limit in updateCodeMessage), then floor(best ask + priceStep), or
     * "0" when the bid is "--".
     */
    String[] orderParams;
    Realtime realtime;
    String contractName;//合约名称
    private int pendingCount;
    MySoftKeyBoard keyBoard;
    MyStockSoftkeyboard stockKeyBoard;//股票键盘
    /**
     * Today's opened lots of the matched position, taken from today_open_amount; 0 when no row
     * matches or the value does not parse.
     */
    int todayOpenAmount;
    private int lastSelection;
    Stock stock;//股票详情模型
    CheckBox tbtjCheckBox;
    MyCodeSearchAdapter searchAdapter;
    View rootView;
    private TextView leftText;
    private TextView rightText;
    private TextView leftPrice;
    private TextView rightPrice;
    private LinearLayout openPingcangLayout;//开仓+平仓
    private LinearLayout buySellLayout;//买入卖出
    AutoCompleteTextView stockNameEdit;//股票名称
    EditText amountEdit; //数量
    EditText priceEdit; //价格
    TextView futureBuyPrice;//买价
    TextView futureSellPrice;//卖价
    /**
     * Starts as "0" but afterwards holds "买入" (buy), "卖出" (sell), an empty string, or a position
     * row's entrust_bs text.
     */
    String tradeDirection = "0";
    /**
     * One of "开仓" (open), "平仓" (close) or "平今" (close today); the three toggle buttons are kept
     * selected to match it.
     */
    String openCloseFlag = "开仓";
    /**
     * Exchange type of the current contract; null until a code message is resolved, and
     * checkInputStock resets it to null so the next trade resolves it again.
     */
    String exchangeFlag = null;
    boolean quoteLoaded = false;
    /**
     * Minimum price tick from the code message, rounded to the stock type's decimal precision
     * before use.
     */
    float priceStep = 0.0F;
    /**
     * Distinct entrust_bs values among the position rows that matched in matchPosition.
     */
    HashSet<String> directionSet = new HashSet<>();
    private boolean multiPosition = false;//是否存在多笔持仓
    /**
     * Lots of the matched position that can still be closed, from enable_amount; 0 when no row
     * matches or the value does not parse.
     */
    int enableAmount = 0;
    boolean pendingClose = false;
    boolean positionLoaded = false;
    /**
     * When true, setContract turns a held position into a closing order on the opposite side;
     * matchPosition clears it and queryClosePosition sets it when it finds a matching row.
     */
    boolean autoDirection = true;
    private boolean hasAutoMatched = false;
    boolean fromStockSelect = false;
    String emptyPriceText = "--";
    String emptyText = "";
    String contractUnit = "1";
    String lastPriceText = "";//价格框上一次的合法输入
    String marginRatio;//开仓保证金比例
    String requiredMargin = "--";//开仓所需保证金
    int maxOpenAmount;//最大可开手数
    int pendingDepth = 0;
    protected int buyEnableAmount = 0;
    protected int sellEnableAmount = 0;
    protected int lastEnableAmount = 0;
    /**
     * Request ids returned by the two entrust-price queries in queryEntrustPrice; -1 until those
     * queries are sent.
     */
    protected int buyPriceRequestId = -1;
    protected int sellPriceRequestId = -1;
    /**
     * Set once a code message has been applied for a stock.
     */
    private boolean hasCodeMessage = false;
    /**
     * Product code resolved for the contract; null after a failed lookup, which makes confirmTrade
     * and sendTrade fall back to codeMessageMap.
     */
    private String contractCode = "";
    /**
     * Its parity picks the price-link icon in applySkin: odd shows the connected icon, even the
     * disconnected one.
     */
    int switchCount = 0;
    String lastSearchText = "";
    private boolean isBusy = false;
    ArrayList<Stock> stockList = new ArrayList<>();
    boolean isDestroyed = false;
    boolean isStopLossTrigger = false;//采用开仓止损下单
    /**
     * Code messages keyed by the raw tag text, used as the fallback when contractCode could not be
     * resolved from the code table.
     */
    HashMap<String, CodeMessage> codeMessageMap = new HashMap<>();
    HashMap<Integer, TradeSendMsg> sendMsgMap = new HashMap<>();
    /**
     * Each listener, watcher and handler below is a separate class constructed with this view; the
     * price-reply and quote handlers receive request results, and destroy clears all three
     * handlers.
     */
    TradeKeyBoardListener keyBoardListener = new TraditionFutureTradeMiddleViewTradeKeyboardListener(this);
    private TextWatcher amountWatcher = new TraditionFutureTradeMiddleViewAmountWatcher(this);
    TextViewWatcher stockNameWatcher = new TraditionFutureTradeMiddleViewCodeWatcher(this, 10, -1);
    TextViewWatcher priceWatcher = new TraditionFutureTradeMiddleViewPriceWatcher(this, 10, -1);
    @SuppressLint("HandlerLeak")
    HsHandler requestHandler = new TraditionFutureTradeMiddleViewTradeReplyHandler(this);
    View.OnClickListener clickListener = new TraditionFutureTradeMiddleViewButtonClickListener(this);
    @SuppressLint("HandlerLeak")
    Handler quoteHandler = new TraditionFutureTradeMiddleViewQuoteHandler(this);
    Handler timerHandler = new TraditionFutureTradeMiddleViewUiHandler(this);
    Context context;

    /**
     * Package-level static bridges that let the helper classes reach the private
     * checkPositionQuery, updateRealtime and checkAndTrade.
     */
    static void checkPositionQuery(TraditionFutureTradeMiddleView view, TradeQuery query) {
        view.checkPositionQuery(query);
    }

    static void updateRealtime(TraditionFutureTradeMiddleView view, Realtime realtime, boolean refresh) {
        view.updateRealtime(realtime, refresh);
    }

    static void checkAndTrade(TraditionFutureTradeMiddleView view, String buySell, String openCode) {
        view.checkAndTrade(buySell, openCode);
    }

    /**
     * Both constructors inflate the layout and register the local broadcast receiver, so each
     * instance must later be torn down with destroy.
     */
    public TraditionFutureTradeMiddleView(Context context) {
        super(context);
        this.context = context;
        initViews();
        registerTradeReceiver(context);
    }

    public TraditionFutureTradeMiddleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initViews();
        registerTradeReceiver(context);
    }

    /**
     * Listens for the "dismissKeyBoard" and "hide_Show_portext" local broadcasts; the receiver is
     * kept in a field so unregisterTradeReceiver can remove exactly this instance.
     */
    private void registerTradeReceiver(Context context) {
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("dismissKeyBoard");
        intentFilter.addAction("hide_Show_portext");
        tradeReceiver = new TraditionFutureTradeMiddleViewKeyboardReceiver(this);
        LocalBroadcastManager.getInstance(context).registerReceiver(tradeReceiver, intentFilter);
    }

    /**
     * Inflates the layout into this view, finds the child views and wires the listeners; the
     * initial state is buy plus open.
     */
    private void initViews() {
        rootView = LayoutInflater.from(getContext()).inflate(
                R.layout.tradition_future_trade_middle_view, this);

        stockNameEdit = (AutoCompleteTextView) findViewById(R.id.et_stock_name);
        priceEdit = (EditText) findViewById(R.id.tv_price);
        amountEdit = (EditText) findViewById(R.id.stock_amount);
        futureBuyPrice = ((TextView) findViewById(R.id.future_buy_price));
        futureSellPrice = ((TextView) findViewById(R.id.future_sell_price));
        buySellLayout = (LinearLayout) findViewById(R.id.buy_sell);
        openPingcangLayout = (LinearLayout) findViewById(R.id.open_pingcang);

        buyButton = (TextView) findViewById(R.id.buy);
        buyButton.setOnClickListener(clickListener);

        sellButton = (TextView) findViewById(R.id.sell);
        sellButton.setOnClickListener(clickListener);

        openButton = (TextView) findViewById(R.id.open);
        openButton.setOnClickListener(clickListener);
        searchCodeView = (ImageView) findViewById(R.id.search_code);

        pingcangButton = (TextView) findViewById(R.id.pingcang);
        pingcangButton.setOnClickListener(clickListener);

        pingjinButton = (TextView) findViewById(R.id.pingjin);
        pingjinButton.setOnClickListener(clickListener);

        tradeButton = (TextView) findViewById(R.id.trade);
        leftDivider = (TextView) findViewById(R.id.left_devider);
        rightDivider = (TextView) findViewById(R.id.right_devider);
        tradeButton.setOnClickListener(clickListener);
        liandongButton = (ImageButton) findViewById(R.id.price_liandong);
        liandongButton.setOnClickListener(clickListener);
        tbtjCheckBox = (CheckBox) findViewById(R.id.istbtj);
        stopLossView = (FutureTradeStopLossView) findViewById(R.id.future_stop_loss);
        stockInfoView = (StockInfoView) findViewById(R.id.stock_info);
        // The stop-loss panel is shown only when the is_need_stop_loss_trade parameter is enabled;
        // confirmTrade checks the same flag before applying any stop-loss rules.
        if (HsConfiguration.getInstance().getParamConfig()
                .isEnabled("is_need_stop_loss_trade"))
            stopLossView.setVisibility(VISIBLE);
        else
            stopLossView.setVisibility(GONE);

        searchCodeView.setOnClickListener(new TraditionFutureTradeMiddleViewSearchCodeClickListener(this));
        // The context is cast to Activity, so constructing this view with any other kind of
        // context throws a ClassCastException here.
        numericKeyBoard = new MySoftKeyBoard((Activity) getContext(), 3);
        // isTradeMode is set through the class, so it affects every MySoftKeyBoard, not only this
        // one.
        MySoftKeyBoard.isTradeMode = true;
        stopLossView.setSoftKeyBoard(numericKeyBoard);
        stopLossView.setStockSoftKeyboard(stockKeyBoard);

        numericKeyBoard.setTradeKeyBoardListener(keyBoardListener);
        numericKeyBoard.setKeyBoardDismissListener(new TraditionFutureTradeMiddleViewKeyboardDismissListener(this));

        amountEdit.setTag("pire");
        priceEdit.setTag("num");
        numericKeyBoard.registerEditText(amountEdit);
        numericKeyBoard.registerEditText(priceEdit);
        amountEdit.addTextChangedListener(amountWatcher);
        numericKeyBoard.setKeyboardMode(3);
        // A threshold of 1 lets the search drop-down open after one typed character; setContract
        // later raises it to 10 once a contract has been filled in.
        stockNameEdit.setThreshold(1);
        stockNameEdit.setDropDownHeight((Integer) Tool.getScreenSizeByRatio(context, 1.0, 0.25)
                .get(1));
        stockNameEdit.addTextChangedListener(stockNameWatcher);
        priceEdit.addTextChangedListener(priceWatcher);

        stockNameEdit.setOnTouchListener(new TraditionFutureTradeMiddleViewCodeTouchListener(this));
        stockNameEdit.setOnItemClickListener(new TraditionFutureTradeMiddleViewCodePickListener(this));
        tbtjCheckBox.setOnCheckedChangeListener(new TraditionFutureTradeMiddleViewHedgeCheckListener(this));

        // The dividers follow the open/close toggle in every state change in this class: with open
        // selected, the left one is hidden and the right one shown; with close, both are hidden;
        // with close-today, the left one is shown and the right one hidden.
        buyButton.setSelected(true);
        openButton.setSelected(true);
        leftDivider.setVisibility(View.GONE);
        rightDivider.setVisibility(View.VISIBLE);
        ArrayList<String> list = new ArrayList<String>();
        searchAdapter = new MyCodeSearchAdapter(getContext(),
                new ArrayList<Stock>(), list);
        searchAdapter.getFilter().filter(stockNameEdit.getText());
        stockNameEdit.setAdapter((MyCodeSearchAdapter) null);
    }

    /**
     * On ACTION_DOWN in the name, amount or price field, the stop-loss keyboard is closed if it is
     * showing; returning false lets the field still handle the touch normally.
     */
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN
                && (v.getId() == R.id.et_stock_name
                || v.getId() == R.id.stock_amount
                || v.getId() == R.id.tv_price)) {
            if (stopLossView.getSoftKeyBoard().isKeyboardShowing()) {
                stopLossView.getSoftKeyBoard().dismissPopups();
            }
        }
        return false;
    }

    /**
     * Re-applies every colour, background and icon from ColorUtils, so it can be called again
     * after a theme change; the stock keyboard is refreshed only if one exists.
     */
    public void applySkin() {

        findViewById(R.id.middle_container).setBackgroundColor(
                ColorUtils.getContrastTextColor());
        rootView.findViewById(R.id.table_layout).setBackgroundColor(ColorUtils.getTagColor());
        findViewById(R.id.divider).setBackgroundColor(ColorUtils.getPanelBackgroundColor());
        findViewById(R.id.price_layout).setBackgroundColor(ColorUtils.getPriceBackgroundDrawable());
        tbtjCheckBox.setTextColor(ColorUtils.getBlueTextColor());
        amountEdit.setTextColor(ColorUtils.getBlueTextColor());
        priceEdit.setTextColor(ColorUtils.getBlueTextColor());
        stockNameEdit.setHintTextColor(ColorUtils
                .getGrayTextColor());
        stockNameEdit.setTextColor(ColorUtils.getBlueTextColor());

        leftDivider.setBackgroundResource(ColorUtils.getMutedGrayColor());
        rightDivider.setBackgroundResource(ColorUtils.getMutedGrayColor());

        ((RelativeLayout) findViewById(R.id.bbb))
                .setBackgroundDrawable(getResources().getDrawable(
                        ColorUtils.getEditTextBackgroundResource()));
        ((RelativeLayout) findViewById(R.id.aaa))
                .setBackgroundDrawable(getResources().getDrawable(
                        ColorUtils.getEditTextBackgroundResource()));
        ((TextView) findViewById(R.id.textView22)).setTextColor(ColorUtils.getGrayTextColor());
        ((TextView) findViewById(R.id.tv_price_type)).setTextColor(ColorUtils.getGrayTextColor());
        ((RelativeLayout) findViewById(R.id.editText1))
                .setBackgroundDrawable(getResources().getDrawable(
                        ColorUtils.getEditTextBackgroundResource()));
        ((TextView) findViewById(R.id.buy_price_label))
                .setTextColor(ColorUtils.getLinkColor());
        ((TextView) findViewById(R.id.sell_price_label))
                .setTextColor(ColorUtils.getLinkColor());
        ((TextView) findViewById(R.id.future_buy_price))
                .setTextColor(ColorUtils.getLinkColor());
        ((TextView) findViewById(R.id.future_sell_price))
                .setTextColor(ColorUtils.getLinkColor());

        // For example, switchCount 3 gives the connected icon and switchCount 4 the disconnected
        // one.
        if (switchCount % 2 != 0) {
            liandongButton
                    .setImageResource(ColorUtils
                            .getConnectedIcon());
        } else {
            liandongButton.setImageResource(ColorUtils
                    .getDisconnectedIcon());
        }

        buyButton.setBackgroundResource(ColorUtils
                .getLeftRadioBackground());
        sellButton
                .setBackgroundResource(ColorUtils
                        .getRightRadioBackground());

        openButton
                .setBackgroundResource(ColorUtils
                        .getLeftRadioBackground());
        pingcangButton
                .setBackgroundResource(ColorUtils
                        .getLeftRadioBackground());
        pingjinButton
                .setBackgroundResource(ColorUtils
                        .getRightRadioBackground());

        stockNameEdit
                .setDropDownBackgroundDrawable(getResources()
                        .getDrawable(
                                ColorUtils
                                        .getColorBackgroundDrawable()));
        // 搜索框logo
        searchCodeView
                .setImageDrawable(getResources().getDrawable(
                        ColorUtils.getSearchIconDrawable()));
        // 止盈止损下拉
        stopLossView.applyTheme();
        // 键盘换肤
        if (stockKeyBoard != null) {
            stockKeyBoard.refreshSkin();
        }
    }

    public MySoftKeyBoard getSoftKeyBoard() {
        return numericKeyBoard;
    }

    /**
     * Registers for quote pushes only while getCodeInfos is non-empty, which means only when a
     * stock is set; any earlier registration is removed before the listener is added again.
     */
    public void startAutoPush() {
        if (getCodeInfos() != null && getCodeInfos().size() > 0) {
            AutoPushUtil.unregisterListener(this);
            AutoPushUtil.addListener(this);
        }
    }

    /**
     * Reads the direction kept by SchemeUtils: "买多" selects buy with open, "卖空" selects sell with
     * open, and "平仓" selects buy with close. A blank or unknown value changes nothing. The close
     * case copies the name field's tag into contractCode, so the tag must already be set.
     */
    public void applySchemeDirection() {//设置买入卖出状态或平仓
        String intentDirection = SchemeUtils.getInstance().getDirection();
        if (!Tool.isTrimEmpty(intentDirection)) {
            switch (intentDirection) {
                case "买多":
                    tradeDirection = "买入";
                    openCloseFlag = "开仓";
                    buyButton.setSelected(true);
                    leftDivider.setVisibility(View.GONE);
                    rightDivider.setVisibility(View.VISIBLE);
                    sellButton.setSelected(false);
                    tradeButton.setBackgroundResource(ColorUtils.getBuyButtonDrawable());
                    openButton.setSelected(true);
                    pingcangButton.setSelected(false);
                    pingjinButton.setSelected(false);
                    break;
                case "卖空":
                    tradeDirection = "卖出";
                    openCloseFlag = "开仓";
                    buyButton.setSelected(false);
                    sellButton.setSelected(true);
                    leftDivider.setVisibility(View.GONE);
                    rightDivider.setVisibility(View.VISIBLE);
                    tradeButton.setBackgroundResource(ColorUtils.getSellButtonDrawable());
                    openButton.setSelected(true);
                    pingcangButton.setSelected(false);
                    pingjinButton.setSelected(false);
                    break;
                case "平仓":
                    tradeDirection = "买入";
                    openCloseFlag = "平仓";
                    contractCode = stockNameEdit.getTag().toString();
                    buyButton.setSelected(true);
                    leftDivider.setVisibility(View.GONE);
                    rightDivider.setVisibility(View.GONE);
                    tradeButton.setBackgroundResource(ColorUtils.getBuyButtonDrawable());
                    sellButton.setSelected(false);
                    openButton.setSelected(false);
                    pingcangButton.setSelected(true);
                    pingjinButton.setSelected(false);
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Applies a direction passed in by a scheme (see applySchemeDirection).
     */
    public void syncDirectionFromScheme() {
        applySchemeDirection();
    }

    public void stopAutoPush() {
        AutoPushUtil.unregisterListener(this);
    }

    /**
     * Does nothing until a stock is set; the reply goes to requestHandler.
     */
    public void requestContractInfo() {
        if(stock != null){
            RequestAPI.sendContractBailQuery(stock.getCode(), requestHandler);
        }
    }


    /**
     * Asks for entrust prices only when exchangeFlag is known and the name field is not blank. The
     * futures account comes from the current session's resolveRiskLevel for this exchange.
     */
    public void queryEntrustPrice() {// 获取报价
        FutsEntrustPriceQuery packet = new FutsEntrustPriceQuery();
        if (exchangeFlag != null) {
            if (Tool.isTrimEmpty(stockNameEdit.getText().toString()))
                return;
            packet.setExchangeType(exchangeFlag);
            String futuresAccount = null;
            TradeInfoConfig futureTradeInfoConfig = HsConfiguration.getInstance()
                    .getTradeInfoConfig();
            if (futureTradeInfoConfig != null) {
                Session futureAccountInfo = HsConfiguration
                        .getInstance().getTradeInfoConfig().getCurrentSession();
                if (futureAccountInfo != null) {
                    futuresAccount = futureAccountInfo.resolveRiskLevel(
                            exchangeFlag, null);
                }
            }
            packet.setFuturesAccount(futuresAccount);

            // The product code from the code table is preferred; without one, the code is
            // lowercased for F3, F2 and F5 and uppercased for every other exchange, the same rule
            // sendTrade uses.
            contractCode = stockNameEdit.getTag().toString();
            exchangeFlag = Tool.formatExchangeType(exchangeFlag);
            contractCode =  Tool.parseContractCode(contractCode);
            CodeMessage codeMessage = Tool.getCodeMessage(contractCode);
            if(codeMessage !=null){
                packet.setContractCode(codeMessage.getProdCode());
            }  else if("F3".equals(exchangeFlag) || "F2".equals(exchangeFlag) || "F5".equals(exchangeFlag)) {
                packet.setContractCode(contractCode.toLowerCase());
            } else {
                packet.setContractCode(contractCode.toUpperCase());
            }

            packet.setEntrustBs("1");
            packet.setFuturesDirection("1");
            // A checked hedge box sends hedge type "0", which sendTrade's confirmation labels
            // "投机"; unchecked sends "1", labelled "套保".
            if (tbtjCheckBox.isChecked()) {
                packet.setHedgeType("0");
            } else {
                packet.setHedgeType("1");
            }
            // The price field is sent as the entrust price only once a realtime quote has arrived.
            if (realtime != null) {
                packet.setEntrustPrice(priceEdit.getText()
                        .toString());
            }

            pendingDepth = 0;

            // Only when the runtime trade_style flag is on, the same packet is sent twice, first
            // with entrust_bs "1" and then with "2", and the two request ids are stored.
            if(HsConfiguration.getInstance().getRuntimeConfig().getBoolean("trade_style")){
                packet.setEntrustBs("1");
                buyPriceRequestId = RequestAPI.sendEntrustPriceQuery(requestHandler, packet);
                packet.setEntrustBs("2");
                sellPriceRequestId = RequestAPI.sendEntrustPriceQuery(requestHandler, packet);
            }
        }
    }

    /**
     * Fills the form for a contract and decides direction and open/close from the account's
     * positions. The tradeDirection argument is used to look up an existing position; it is not
     * the final side.
     */
    public void setContract(String code, String name, String tradeDirection,
                  String amount, boolean refresh) {

        // If the name field already shows a "TAS" name containing this code, only the state flags
        // are set and the fields are left untouched.
        if (((stockNameEdit.getText().toString().toUpperCase()
                .contains("TAS")) && (stockNameEdit
                .getText().toString().toUpperCase().contains(code.toUpperCase())))) {
            skipNextQuery = true;
            quoteLoaded = true;
            needRefresh = true;
            multiPosition = false;
            hasAutoMatched = true;
            return;
        }

        // Clearing a stock of another contract here makes later quote updates wait until a stock is set again.
        if (stock != null && !code.equalsIgnoreCase(stock.getCode()))
            stock = null;
        // The amount is set before the empty-code check, so even a blank code updates the amount
        // field.
        setDefaultAmount(code, amount, refresh);

        if (!Tool.isTrimEmpty(code)) {
            code = code.toUpperCase();
            this.tradeDirection = tradeDirection;
            enableAmount = 0;
            todayOpenAmount = 0;
            stockNameEdit.setTag(code);
            stockNameEdit.setText(name);
            // The length guard keeps setSelection within the text actually in the field.
            if (name.length() <= stockNameEdit.getText().toString().length())
                stockNameEdit.setSelection(name.length());
            stockNameEdit.setThreshold(10);
            quoteLoaded = true;
            // Loads enableAmount and todayOpenAmount for a position on this direction's side, and
            // sets autoDirection when one is found.
            if (!Tool.isTrimEmpty(this.tradeDirection))
                queryClosePosition(code, this.tradeDirection);// 查询是否需要平仓，依赖direction
            // Example: with autoDirection set and a held "买入" position, the form switches to "卖出"
            // plus "平仓", which closes that long position.
            if (autoDirection) {
                if ("卖出".equals(this.tradeDirection)) {
                    this.tradeDirection = "买入";
                    openCloseFlag = "平仓";
                    buyButton.setSelected(true);
                    sellButton.setSelected(false);
                    leftDivider.setVisibility(View.GONE);
                    rightDivider.setVisibility(View.GONE);
                    tradeButton.setBackgroundResource(ColorUtils.getBuyButtonDrawable());
                    openButton.setSelected(false);
                    pingcangButton.setSelected(false);
                    pingjinButton.setSelected(false);
                } else if ("买入".equals(this.tradeDirection)) {
                    this.tradeDirection = "卖出";
                    openCloseFlag = "平仓";
                    buyButton.setSelected(false);
                    leftDivider.setVisibility(View.GONE);
                    rightDivider.setVisibility(View.GONE);
                    sellButton.setSelected(true);
                    tradeButton.setBackgroundResource(ColorUtils.getSellButtonDrawable());
                    openButton.setSelected(false);
                    pingcangButton.setSelected(false);
                    pingjinButton.setSelected(false);

                }

                // For F3 or F5 contracts with today's lots above zero, close-today is preselected;
                // every other contract with a code message gets a plain close.
                CodeMessage codeMessage  = Tool.getCodeMessage(stockNameEdit.getTag().toString());
                if (codeMessage!=null) {
                    String contractTypes = codeMessage.getCodeType();
                    if (contractTypes !=null && (contractTypes.equals("F3") || contractTypes.equals("F5")) && todayOpenAmount > 0) {
                        openCloseFlag = "平今";
                        openButton.setSelected(false);
                        leftDivider.setVisibility(View.VISIBLE);
                        rightDivider.setVisibility(View.GONE);
                        pingcangButton.setSelected(false);
                        pingjinButton.setSelected(true);
                    } else {
                        openCloseFlag = "平仓";
                        leftDivider.setVisibility(View.GONE);
                        rightDivider.setVisibility(View.GONE);
                        openButton.setSelected(false);
                        pingcangButton.setSelected(true);
                        pingjinButton.setSelected(false);
                    }
                }
            } else {
                this.tradeDirection = "买入";
                openCloseFlag = "开仓";
                enableAmount = 0;
                leftDivider.setVisibility(View.GONE);
                rightDivider.setVisibility(View.VISIBLE);
                buyButton.setSelected(true);
                sellButton.setSelected(false);
                tradeButton.setBackgroundResource(ColorUtils.getBuyButtonDrawable());
                openButton.setSelected(true);
                pingcangButton.setSelected(false);
                pingjinButton.setSelected(false);
            }
            // Runs after the automatic choice, so a direction passed in by a scheme overrides it.
            applySchemeDirection();
            priceEdit.setSelection(priceEdit.getText().length());
            // The amount field gets the passed amount, replacing any stored amount that
            // setDefaultAmount wrote above.
            amountEdit.setText(amount);
            try {
                // If the text ends up shorter than the amount string, the
                // IndexOutOfBoundsException from setSelection is ignored.
                amountEdit.setSelection(amount.length());
            } catch (IndexOutOfBoundsException ex) {

            }
            skipNextQuery = true;
            quoteLoaded = true;
            needRefresh = true;
            multiPosition = false;
            hasAutoMatched = true;
        }
    }

    private void unregisterTradeReceiver() {
        if (tradeReceiver != null) {
            LocalBroadcastManager.getInstance(context).unregisterReceiver(tradeReceiver);
        }

    }

    /**
     * Only clears isDestroyed; it does not re-register the receiver or restart pushes.
     */
    public void setActive() {
        isDestroyed = false;
    }

    /**
     * Only while visible. The contract unit and cash-deposit query come from the code message of
     * the parsed tag; without one, the query falls back to the stock code, and without a stock a
     * toast reports that the contract lookup failed.
     */
    final void refreshEnableAmount() {
        if (getVisibility() == VISIBLE) {
            CodeMessage codeMessage = Tool.getCodeMessage(Tool.parseContractCode(stockNameEdit.getTag().toString()));
            if (codeMessage!=null) {
                contractUnit = "" + codeMessage.getAmountPerHand();
                queryCashDeposit(codeMessage.getProdCode());
            } else {
                if (stock != null) {
                    queryCashDeposit(stock.getCode());
                } else {
                    TradeTools.showToast("合约查询失败");
                }
            }
        }

    }

    /**
     * Removes the receiver, drops every pending message and runnable on the three handlers
     * (including posted refresh and reset runnables), and stops quote pushes.
     */
    public void destroy() {
        unregisterTradeReceiver();
        isDestroyed = true;
        quoteHandler.removeCallbacksAndMessages(null);
        requestHandler.removeCallbacksAndMessages(null);
        timerHandler.removeCallbacksAndMessages(null);
        stopAutoPush();
    }

    /**
     * Works only when the context is an AbstractBaseActivity; any exception, including a failed
     * cast, is ignored.
     */
    final void dismissProgress() {
        try {
            ((AbstractBaseActivity) getContext()).dismissProgressDialog();
        } catch (Exception e) {

        }

    }

    /**
     * Ignored while no stock is set. setListener must have been called before the first quote.
     * Writing the quote into the fields is posted to requestHandler, so it runs after the current
     * work on that handler's thread.
     */
    private void updateRealtime(Realtime realtime, boolean refresh) {
        if (stock == null) {
            return;
        }
        listener.showRealtime(realtime);
        stopLossView.setRealtime(realtime);
        requestHandler.post(new TraditionFutureTradeMiddleViewQuoteApplyRunnable(this, realtime, refresh));
    }

    /**
     * Walks the rows comparing contract_code with the text shown in the name field, not with the
     * tag, and returns at the first match. The only lasting effect is that the query cursor is
     * left on that row or past the last row.
     */
    private void checkPositionQuery(TradeQuery query) {
        if (query.getRowCount() > 0 && stock != null) {
            query.setPosition(-1);
            String stockName = stockNameEdit.getText().toString();
            for (int i = 0; i < query.getRowCount(); i++) {
                query.moveNext();
                String contract = query.getInfoByParam("contract_code");
                if (contract != null && contract.equals(stockName)) {
                    return;
                }
            }
        }
    }

    /**
     * The code search picked a contract (quote handler): it is checked and quoted.
     */
    void onStockSelected() {
        checkInputStock();
    }

    /**
     * Takes the adapter's stock for the typed text when one matches; otherwise the previously set
     * stock is kept.
     */
    public void checkInputStock() {
        if (stockNameEdit.getAdapter() != null) {
            MyCodeSearchAdapter adapter = (MyCodeSearchAdapter) stockNameEdit.getAdapter();
            Stock matchedStock = adapter.findStock(stockNameEdit.getText().toString());
            if (matchedStock != null) {
                stock = matchedStock;
            }
        }
        if (stock != null) {

            // A code that is not a futures type is rejected: the quote fields are cleared, the
            // form resets to open, and the stock is dropped.
            if (!Tool.isFutures(stock.getStockTypeCode())) {
                TradeTools.showToast("非期货代码,请重新输入!");
                resetQuoteViews();
                openCloseFlag = "开仓";
                openButton.setSelected(true);
                leftDivider.setVisibility(View.GONE);
                rightDivider.setVisibility(View.VISIBLE);
                pingcangButton.setSelected(false);
                pingjinButton.setSelected(false);
                stock = null;
                return;
            }
            // Clearing exchangeFlag forces the next order to resolve the exchange again from the
            // code table.
            exchangeFlag = null;
            H5DataCenter.getInstance().requestTrendData(stock, quoteHandler, null);
            // On the first check after setStock (quoteLoaded false), the default amount of "1", or
            // a stored one, is applied.
            if (!quoteLoaded) {
                setDefaultAmount(stock.getCode(), "1", false);
            } else
                skipNextQuery = false;
        }
    }

    /**
     * Requires a current session and a stock, otherwise nothing happens. The position query is
     * looked up with the key made of account content plus trade server.
     */
    public void matchPosition(Stock stock, int flag) {
        Session accountInfo = HsConfiguration.getInstance()
                .getTradeInfoConfig().getCurrentSession();
        if (accountInfo == null)
            return;
        if (stock == null)
            return;
        TradeQuery q = accountInfo.getCreditQuery(accountInfo.getAccountContent()
                + accountInfo.getTradeServer());
        // Without a position query, flag 0 keeps the stock name and passes no direction, while any
        // other flag passes an empty name with "买入".
        if (q == null) {
            if (flag == 0)
                setContract(stock.getCode(), stock.getStockName(), "",
                        "1", false);
            else
                setContract(stock.getCode(), "", "买入", "1",
                        false);
            return;
        }
        // autoDirection is cleared before setContract, but queryClosePosition inside setContract
        // sets it again when it finds a row on the chosen side, which leads to the automatic
        // close.
        autoDirection = false;
        hasAutoMatched = false;
        tradeDirection = "买入";
        matchCount = 0;
        directionSet.clear();
        int matchFirstPosition = 0;
        boolean hasMatched = false;
        int positionCount = 0;
        for (int i = 0; q.getRecordCount() > i; i++) {
            q.setPosition(i);
            // The row's contract_code is uppercased but the stock code is not, so a match needs
            // the stock code to be uppercase already.
            if (stock.getCode().equals(q.getInfoByParam("contract_code").toUpperCase())) {
                autoDirection = false;
                matchCount++;
                positionCount++;
                directionSet.add(q.getInfoByParam("entrust_bs"));
                if (!hasAutoMatched) {
                    hasAutoMatched = true;
                    matchFirstPosition = i;
                }
                hasMatched = true;
            }
        }
        if (hasMatched) {
            q.setPosition(matchFirstPosition);
            // The first matching row's entrust_bs sets the direction only when it equals the buy
            // or sell string resource; otherwise "买入" stays.
            String directionString = q.getInfoByParam("entrust_bs");
            String buy = getContext().getResources()
                    .getString(R.string.buy);
            String sell = getContext().getResources()
                    .getString(R.string.sell);
            if (directionString.equals(buy)) {
                tradeDirection = buy;
            } else if (directionString.equals(sell)) {
                tradeDirection = sell;
            }
            if (flag == 0)
                setContract(stock.getCode(), stock.getStockName(), tradeDirection,
                        "1", false);
            else
                setContract(stock.getCode(), stock.getStockName(), tradeDirection,
                        "1", false);
        } else
            setContract(stock.getCode(), stock.getStockName(), tradeDirection,
                    "1", false);

        // More than one matching row marks multiPosition.
        if (positionCount > 1) {
            multiPosition = true;
        } else
            multiPosition = false;
        // The keyboard's order options are reset here with a zero tick and zero limits until
        // queryCodeMessage supplies real ones.
        numericKeyBoard.setOrderOptions("open", orderParams, 0.0F,
                0.0, 0.0, pendingDepth);
    }

    /**
     * Both resets are posted to requestHandler, so destroy cancels them if they have not run yet.
     */
    public void resetQuoteViews() {
        requestHandler.post(new TraditionFutureTradeMiddleViewQuoteClearRunnable(this));
    }

    public void resetAllViews() {
        requestHandler.post(new TraditionFutureTradeMiddleViewFormResetRunnable(this));
    }


    public void setListener(FutureTradeMiddleListener l) {
        listener = l;
    }

    /**
     * Ignores a stock with no code or no name. The tag stores the uppercased code, and the
     * listener must already be set.
     */
    public void setStock(Stock codeInfo) {
        if (codeInfo == null || TextUtils.isEmpty(codeInfo.getCode()))
            return;
        if (codeInfo.getStockName() == null)
            return;

        stock = codeInfo;
        fromStockSelect = true;
        stockNameEdit.setTag(stock.getCode().toUpperCase());
        stockNameEdit.setText(codeInfo.getStockName().toUpperCase());

        needRefresh = true;

        tradeDirection = "";
        // Flag 1 takes the name-less setContract branch only when there is no position query.
        matchPosition(codeInfo, 1);
        numericKeyBoard.dismissPopups();
        // Cleared after matchPosition, because setContract sets it true; this makes the next
        // checkInputStock apply the default amount.
        quoteLoaded = false;

        listener.showStock(codeInfo);
    }


    /**
     * Accepts only quotes whose code equals the current stock's, ignoring case. It copies the
     * quote into the stock, keeps it for price checks, refreshes the fields, and re-derives tick
     * and price options from the code table.
     */
    @Override
    public void receiveAuto(Realtime realtime) {
        if (realtime != null && stock != null
                && stock.getCode().toUpperCase()
                .equals(realtime.getStockInfo().getCode().toUpperCase())) {
            stock.setStockName(realtime.getStockInfo().getStockName());
            stock.getmCodeInfoNew().setStockName(realtime.getStockInfo().getStockName());
            stock.setNewPrice(realtime.getNewPrice());
            stock.setPrevClosePrice(realtime.getPrevClosePrice());
            stock.setPrevSettlementPrice((float) realtime.getPrevSettlementPrice());
            stock.setChiCang(realtime.getChiCang());
            stock.setRiZeng("" + realtime.getRiZeng());
            stock.setAmount("" + realtime.getAmount());
            this.realtime = realtime;
            updateRealtime(realtime, true);
            queryCodeMessage(stockNameEdit.getTag().toString().toUpperCase());
        }
    }

    /**
     * Only restores the stock stored under "stock_key"; a null bundle leaves the current stock.
     */
    public void restoreState(Bundle bundle) {
        if (bundle != null) {
            stock = (Stock) bundle.get("stock_key");
        }
    }

    /**
     * description: 更新合约信息
     *
     * @param info 合约信息
     */
    private void updateCodeMessage(CodeMessage info) {

        // A missing code message clears contractCode, which is what makes the callers report an
        // unknown contract.
        if (info == null) {
            contractCode = null;
            return;
        }
        exchangeFlag = info.getMarketType();
        contractCode = info.getProdCode();

        hasCodeMessage = true;
        // Without a stock the precision is unknown, so tick size and price options are left
        // unchanged.
        if (stock == null) return;

        int digit = H5DataCenter.getInstance().getPrecisionByCode(stock.getStockTypeCode());

        priceStep = info.getPriceStep();
        // For example, with stock type precision 2, the tick is re-parsed from its two-decimal
        // text.
        priceStep = Float.parseFloat(Tool.formatDecimal(digit, "" + priceStep));

        if (realtime != null && realtime.getBuyItems() != null && realtime.getBuyItems().size() > 0) {
            // Unlike queryCodeMessage, this variant does not update the stop-loss panel or the
            // keyboard, and slot 3 holds the lower limit instead of the latest price.
            orderParams = null;
            if ("--".equals("" + realtime
                    .getBuyItems().get(0).price))
                orderParams = new String[]{"" + realtime
                        .getBuyItems().get(0).price,
                        "" + realtime.getSellItems()
                                .get(0).price,
                        String.valueOf(realtime.getUpLimitPrice()),
                        "" + realtime.getDownLimitPrice(), "0"};
            else
                orderParams = new String[]{"" + realtime
                        .getBuyItems().get(0).price,
                        "" + realtime.getSellItems()
                                .get(0).price,
                        String.valueOf(realtime.getUpLimitPrice()),
                        "" + realtime.getDownLimitPrice(),
                        String.valueOf(Math.floor(realtime
                                .getSellItems().get(0).price + Double.valueOf(priceStep)))};
        }

    }

    /**
     * description: 查询合约信息
     *
     * @param code 合约代码
     */
    public void queryCodeMessage(String code) {
        CodeMessage info = Tool.getCodeMessage(code);
        if (info == null) {
            contractCode = null;
            return;
        }

        exchangeFlag = info.getMarketType();
        contractCode = info.getProdCode();

        if (stock == null) return;

        int digit = H5DataCenter.getInstance().getPrecisionByCode(stock.getStockTypeCode());

        hasCodeMessage = true;
        priceStep = info.getPriceStep();
        priceStep = Float.parseFloat(Tool.formatDecimal(digit, "" + priceStep));

        stopLossView.setPriceStep(priceStep);

        if (realtime != null && realtime.getBuyItems() != null && realtime.getBuyItems().size() > 0) {
            orderParams = null;
            if ("--".equals("" + realtime
                    .getBuyItems().get(0).price)) {
                orderParams = new String[]{"" + realtime
                        .getBuyItems().get(0).price,
                        "" + realtime.getSellItems()
                                .get(0).price,
                        String.valueOf(realtime.getUpLimitPrice()),
                        "" + realtime.getNewPrice(), "0"};
            } else {
                String[] params = new String[5];
                params[0] = "" + realtime.getBuyItems().get(0).price;
                params[1] = "" + realtime.getSellItems().get(0).price;
                params[2] = String.valueOf(realtime.getUpLimitPrice());
                params[3] = "" + realtime.getNewPrice();
                double sellPrice = realtime.getSellItems().get(0).price;
                double priceStep = this.priceStep;
                // Example: best ask 3521.0 with tick 1.0 gives floor(3522.0), so "3522.0"; best
                // ask 12.35 with tick 0.05 gives floor(12.40), so "12.0".
                params[4] = String.valueOf(Math.floor(sellPrice + priceStep));
                orderParams = params;
            }

            stopLossView.setPriceStep(priceStep);

            numericKeyBoard.setOrderOptions("open", orderParams,
                    priceStep, realtime.getUpLimitPrice(), realtime
                            .getDownLimitPrice(), pendingDepth);
        }

    }


    /**
     * description: 下单&平仓&平今
     *
     * @param buySell  买/卖
     * @param openCode 开/平
     */
    private void checkAndTrade(String buySell,
                          String openCode) {
        SchemeUtils.getInstance().setFromScheme(false);
        SchemeUtils.getInstance().setDirection("");
        listener.clearData();
        if (stockNameEdit.getTag() == null) {// 代码框为空
            TradeTools.showToastRes(R.string.codeisforbidden);
            return;
        }

        String code = Tool.parseContractCode(stockNameEdit.getTag().toString());
        if (TextUtils.isEmpty(code)) {
            TradeTools.showToastRes(R.string.codeisforbidden);
            return;
        }
        if (hasCodeMessage && TextUtils.isEmpty(code)) {
            TradeTools.showToastRes(R.string.codebackisnull);
            RequestAPI.sendContractBailQuery(stock.getCode(), requestHandler);
            hasCodeMessage = false;
            return;
        } else if (!hasCodeMessage && TextUtils.isEmpty(code)) {
            TradeTools.showToastRes(R.string.codeisforbidden);
            return;
        }

        String priceText = priceEdit.getText().toString();
        if (TextUtils.isEmpty(priceText)) {
            TradeTools.showToastRes(R.string.priceisnull);
            return;
        }
        // The price must be non-empty, must parse as a double, and must pass Tool.isInvalidPrice;
        // confirmTrade and sendTrade repeat the same three checks.
        try {
            Double.parseDouble(priceText);
        } catch (NumberFormatException e) {
            TradeTools.showToastRes(R.string.priceisnull);
            return;
        }
        if (Tool.isInvalidPrice(priceText)) {
            TradeTools.showToastRes(
                    R.string.priceisnull);
            return;
        }

        String[] buySellAmounts = {amountEdit.getText().toString()};// 数量数组


        if (TextUtils.isEmpty(buySellAmounts[0])) {
            TradeTools.showToastRes(R.string.amountisnull);
            return;
        }
            try {
                // Resolves the exchange from the code table when it is still unknown, because the
                // close-amount limits below depend on it.
                if (exchangeFlag == null || "".equals(exchangeFlag)) {
                    queryCodeMessage(code);
                }
                exchangeFlag = Tool.formatExchangeType(exchangeFlag);
                int buySellAmount = Integer.parseInt(buySellAmounts[0]);

                // 多空开仓
                if ("买入".equals(buySell)
                        && contractCode != null) {
                    queryClosePosition(code, "卖出");
                    tradeDirection = "买入";
                } else if ("卖出".equals(buySell)
                        && contractCode != null) {
                    queryClosePosition(code, "买入");
                    tradeDirection = "卖出";
                }

                // The check for zero comes after the position lookup, so a zero amount still
                // refreshes enableAmount and todayOpenAmount.
                if (buySellAmount == 0) {
                    TradeTools.showToastRes(R.string.amountiszero);
                    return;
                }
                if ("平仓".equals(openCode)) {// 平仓
                    // For F3 and F5, a plain close may use only old lots, enableAmount minus
                    // todayOpenAmount. Example: 5 closable with 2 opened today leaves 3, so a
                    // request for 4 opens a dialog offering 3 lots.
                    if (buySellAmount > enableAmount - todayOpenAmount && (("F3".equals(exchangeFlag)) || ("F5".equals(exchangeFlag)))) {
                        if (enableAmount-todayOpenAmount <=0){
                            FutureTradeDialog.getInstance().createDialog(getContext(), 18, "现有0手老仓可用，无法继续发送委托。");
                        }else
                            FutureTradeDialog.getInstance().createDialog(getContext(), 18, "手机显示目前仅有" + (enableAmount-todayOpenAmount) + "手老仓可用,是否按照实际手数发委托?");
                        buySellAmounts[0] = "" + (enableAmount - todayOpenAmount);
                        String newAmount = buySellAmounts[0];
                        FutureTradeDialog.getInstance().getConfirmButton().setOnClickListener(
                                new TraditionFutureTradeMiddleViewOldPositionCloseListener(this, newAmount, code, buySell, openCode));
                        FutureTradeDialog.getInstance().show();
                    } else if (buySellAmount > enableAmount  && !("F3".equals(exchangeFlag))  && !("F5".equals(exchangeFlag))) {
                        if (enableAmount==0){
                            FutureTradeDialog.getInstance().createDialog(getContext(), 18, "现有0手持仓可用，无法继续发送委托。");
                        }else
                            FutureTradeDialog.getInstance().createDialog(getContext(), 18, "手机显示目前仅有" + enableAmount + "手持仓可用,是否按照实际手数发委托?");
                        String newAmount = "" + enableAmount;
                        FutureTradeDialog.getInstance().getConfirmButton().setOnClickListener(
                                new TraditionFutureTradeMiddleViewAvailableCloseListener(this, newAmount, code, buySell, openCode));
                        FutureTradeDialog.getInstance().show();
                    } else {
                        confirmTrade("" + buySellAmount, code, buySell, openCode);
                    }
                } else if (!"F3".equals(exchangeFlag) && !"F5".equals(exchangeFlag)
                        || !"平今".equals(openCode) || buySellAmount <= todayOpenAmount) {
                    confirmTrade(buySellAmounts[0], code, buySell, openCode);
                } else {//平今
                    if (todayOpenAmount==0){
                        FutureTradeDialog.getInstance().createDialog(getContext(), 18, "现有0手今仓可用，无法继续发送委托。");
                    }else
                        FutureTradeDialog.getInstance().createDialog(getContext(), 18, "手机显示目前仅有" + todayOpenAmount + "手今仓可用,是否按照实际手数发委托?");
                    FutureTradeDialog.getInstance().show();
                    FutureTradeDialog.getInstance().getConfirmButton().setOnClickListener(
                            new TraditionFutureTradeMiddleViewTodayCloseListener(this, code, buySell, openCode));
                }

            } catch (NumberFormatException e) {
                e.printStackTrace();
                TradeTools.showToastRes(R.string.amountiserror);
            }
    }

    /**
     * description: 查询平仓信息
     * @param code 股票代码
     * @param direction 买/卖
     */

    private void queryClosePosition(String code, String direction) {

        String c = Tool.normalizeCode(code.contains("TAS") ? code.replace("TAS", "") : code);
        int index = -1;
        Session accountInfo = HsConfiguration.getInstance()
                .getTradeInfoConfig().getCurrentSession();
        if (accountInfo == null)
            return;
        TradeQuery q = accountInfo.getCreditQuery(accountInfo.getAccountContent()
                + accountInfo.getTradeServer());

        if (q == null) {
            return;
        }
        for (int i = 0; i < q.getRowCount(); i++) {
            q.setPosition(i);
            String contractStr = Tool
                    .normalizeCode(q.getInfoByParam("contract_code"));
            String entrust_bs = q.getInfoByParam("entrust_bs");
            if (c.equalsIgnoreCase(contractStr)
                    && entrust_bs.equals(direction)) {
                index = i;
                break;
            }
        }
        if (index != -1) {

            tradeDirection = q
                    .getInfoByParam("entrust_bs");
            autoDirection = true;
            try {
                todayOpenAmount = Integer.parseInt((q
                        .getInfoByParam("today_open_amount")));
            } catch (Exception e) {
                todayOpenAmount = 0;
            }
            try {
                enableAmount = Integer.parseInt(q.getInfoByParam("enable_amount"));
            } catch (Exception e) {
                enableAmount = 0;
            }
        } else {
            // When no row matches, both counts drop to 0, so a later close is capped at zero.
            todayOpenAmount = 0;
            enableAmount = 0;
        }

        // lastEnableAmount always mirrors the enableAmount left by the latest lookup that reached
        // the query.
        lastEnableAmount = enableAmount;
    }

    /**
     * description: 查询合约可用额度
     *
     * @param code 合约代码
     */
    public void queryCashDeposit(String code) {
        FutsCashDepositQueryPacket packet = new FutsCashDepositQueryPacket();
        packet.setQueryMode("0");
        if (Tool.isTrimEmpty(HsConfiguration.getInstance().getTradeInfoConfig().getCurrentSession().getCounter())) {
            return;
        }
        String initDate = HsConfiguration.getInstance().getTradeInfoConfig()
                .getInitDate();
        // Counter "1" also needs the trade init date plus empty seat_no and futu_product_type;
        // counters "2" to "4" set only the contract; any other counter sends the packet without a
        // contract code.
        switch (HsConfiguration.getInstance().getTradeInfoConfig().getCurrentSession().getCounter()) {
            case "1":
                packet.setContractCode(code);
                packet.setInfoByParam("init_date", initDate);
                packet.setInfoByParam("seat_no", "");
                packet.setInfoByParam("futu_product_type", "");
                break;
            case "2":
                packet.setContractCode(code);
                break;
            case "3":
                packet.setContractCode(code);
                break;
            case "4":
                packet.setContractCode(code);
                break;
            default:
                break;
        }
        RequestAPI.sendPacket(packet, requestHandler);
    }


    /**
     * description: 下单&平仓
     *
     * @param amount   下单数量
     * @param code     合约代码
     * @param buySell  买/卖
     * @param openCode 开/平
     */
    final void confirmTrade(String amount, String code,
                        String buySell, String openCode) {

        String priceText = priceEdit.getText().toString();

        if (TextUtils.isEmpty(priceText)) {
            TradeTools.showToastRes(R.string.priceisnull);
            return;
        }

        try {
            Double.parseDouble(priceText);
        } catch (NumberFormatException e) {
            TradeTools.showToastRes(R.string.priceisnull);
            return;
        }

        if (Tool.isInvalidPrice(priceText)) {
            TradeTools.showToastRes(
                    R.string.priceisnull);
            return;
        }

        if (exchangeFlag == null || "".equals(exchangeFlag)) {
            queryCodeMessage(stockNameEdit.getTag().toString());
        }
        // When the code table has no product code, the lookup falls back to codeMessageMap. If
        // that fails too, the code table is re-downloaded and the order is dropped, and the user
        // is asked to retry.
        if (contractCode == null) {
            updateCodeMessage(codeMessageMap.get(stockNameEdit.getTag().toString()));
            if(TextUtils.isEmpty(contractCode)) {
                UserLogUtils.getInstance().logMessage(String.format("码表中合约%s不存在",stockNameEdit.getTag().toString()));
                HsToast.makeText(context, "合约不存在，尝试重新下载码表，请稍后重试", 0).show();
                HsConfiguration.getInstance().getCodeFileConfig().refresh();
                return;
            }
        }
        if (Tool.isTrimEmpty(exchangeFlag)) {
            TradeTools.showToast("交易所标志异常");
            return;
        }
        if ((!"F3".equals(exchangeFlag)) && (!("F5".equals(exchangeFlag))) && "平今".equals(openCode)) {
            TradeTools.showToast("平今选项只限于上海交易所");
            return;
        }

        boolean isStopLossEnabled = HsConfiguration.getInstance().getParamConfig().isEnabled("is_need_stop_loss_trade");
        boolean clickStopLossTips = HsConfiguration.getInstance().getRuntimeConfig().getBoolean("is_click_stoploss_tips");

        if (isStopLossEnabled) {
            // 设置了止损时不支持套利合约
            if ((!Tool.isTrimEmpty(stopLossView.getTriggerPrice())
                    || !"对手价".equals(stopLossView.getPriceType()))
                    && code != null
                    && code.contains("&")) {
                TradeTools.showToast("暂不支持套利交易");
                return;
            }
            //期权暂不支持止损设置
            if (Tool.isFuturesOption(stock.getStockTypeCode())) {
                if (Tool.isTrimEmpty(stopLossView.getTriggerPrice())
                        && "对手价".equals(stopLossView.getPriceType())) {
                    isStopLossTrigger = false;
                    sendTrade(amount, code, buySell, openCode);
                } else {
                    TipsDialog.getInstance().createDialog(HsActivityManager.getInstance().getTopActivity());
                    TipsDialog.getInstance().setConfirmText("确定");
                    TipsDialog.getInstance().setMessage("              期权暂不支持开仓止损设置          ");
                    TipsDialog.getInstance().hideCancelButton();
                    TipsDialog.getInstance().show();
                    TipsDialog.getInstance().setOnConfirmListener(
                            new TraditionFutureTradeMiddleViewOptionStopLossTipListener(this, amount, code, buySell, openCode));
                }
                return;
            }
            if (!"平仓".equals(openCode) && !"平今".equals(openCode)) {
                //开仓委托
                if (clickStopLossTips
                        && Tool.isTrimEmpty(stopLossView
                        .getTriggerPrice())
                        && "对手价".equals(stopLossView.getPriceType())) {
                    TipsDialog.getInstance().createDialog(HsActivityManager.getInstance().getTopActivity());
                    TipsDialog.getInstance().setMessage(HsActivityManager.getInstance().getTopActivity().getResources()
                            .getString(R.string.stop_loss_tips1));
                    TipsDialog.getInstance().setConfirmText("立即设置");
                    TipsDialog.getInstance().showCancelButton();
                    TipsDialog.getInstance().setOnConfirmListener(
                            new TraditionFutureTradeMiddleViewOpenStopLossTipListener(this, amount, code, buySell, openCode));
                    TipsDialog.getInstance().show();
                } else if (Tool.isTrimEmpty(stopLossView.getTriggerPrice())) {
                    isStopLossTrigger = false;
                    sendTrade(amount, code, buySell,
                            openCode);

                } else {
                    if (!Tool.isNumeric(stopLossView.getTriggerPrice())) {
                        TradeTools.showToast("触发价不符合规则");
                        return;
                    }
                    if (Double.parseDouble(stopLossView.getTriggerPrice()) == 0.0) {
                        TradeTools.showToast("触发价必须大于0");
                        return;
                    }
                    // The entrust price must be numeric or a price-type label containing "价", and
                    // a numeric entrust price must not be zero.
                    if (!Tool.isNumeric(stopLossView
                            .getEntrustPrice())
                            && !stopLossView
                            .getEntrustPrice()
                            .contains("价")) {
                        TradeTools.showToast("委托价不符合规则");
                        return;
                    }
                    if (Tool
                            .isNumeric(stopLossView
                                    .getEntrustPrice())
                            && Double
                            .parseDouble(stopLossView
                                    .getEntrustPrice()) == 0.0) {
                        TradeTools.showToast("委托价必须大于0");
                        return;
                    }

                    if (checkTriggerPrice(buySell)) {
                        isStopLossTrigger = true;
                        sendTrade(amount, code, buySell,
                                openCode);
                    }
                }
            } else {
                //平仓委托时设置了止损，提示是否只平仓
                if (!Tool.isTrimEmpty(stopLossView.getTriggerPrice())
                        || !"对手价".equals(stopLossView.getPriceType())) {
                    TipsDialog.getInstance().createDialog(getContext());
                    TipsDialog.getInstance()
                            .setMessage(getContext()
                                    .getResources()
                                    .getString(R.string.stop_loss_not_pc));
                    TipsDialog.getInstance().setConfirmText("继续");
                    TipsDialog.getInstance().setCancelText("取消");
                    TipsDialog.getInstance().setCancelable(false);
                    TipsDialog.getInstance().setOnConfirmListener(
                            new TraditionFutureTradeMiddleViewCloseStopLossTipListener(this, amount, code, buySell, openCode));
                    TipsDialog.getInstance().showCancelButton();
                    TipsDialog.getInstance().show();
                    return;
                }
                isStopLossTrigger = false;
                sendTrade(amount, code, buySell, openCode);
            }
        } else {
            sendTrade(amount, code, buySell, openCode);
        }
    }

    /**
     * description: 校验触发价
     *
     * @param buySell 买/卖
     * @return 校验是否合法
     */
    private boolean checkTriggerPrice(String buySell) {
        // The value is trigger minus latest price. Example: buy with latest 3500 and trigger 3480
        // gives -20, which passes; the entered price 3505 then passes the second rule, while a
        // trigger of 3510 would fail the first.
        double priceMinusTrigger = Double.parseDouble(stopLossView
                .getTriggerPrice()) - realtime.getNewPrice();
        boolean flag = false;
        if ("买入".equals(buySell)) {
            if (priceMinusTrigger < 0.0) {
                flag = true;
            }
        } else if ("卖出".equals(buySell)) {
            if (priceMinusTrigger > 0.0) {
                flag = true;
            }
        }
        if (!flag) {
            TipsDialog.getInstance().createDialog(HsActivityManager.getInstance().getTopActivity());
            TipsDialog.getInstance().setConfirmText("确定");
            TipsDialog.getInstance().setMessage(
                    getContext().getResources().getString(
                            R.string.trigger_price_tips));
            TipsDialog.getInstance().hideCancelButton();
            TipsDialog.getInstance().show();
            return false;
        }
        boolean triggerPriceInvalid = false;
        if ("买入".equals(buySell)) {
            if (Double
                    .parseDouble(stopLossView
                            .getTriggerPrice()) >= Double
                    .parseDouble(priceEdit
                            .getText().toString())) {
                triggerPriceInvalid = true;
            }
        } else if ("卖出"
                .equals(buySell)) {
            if (Double
                    .parseDouble(stopLossView
                            .getTriggerPrice()) <= Double
                    .parseDouble(priceEdit
                            .getText().toString())) {
                triggerPriceInvalid = true;
            }
        }
        if (triggerPriceInvalid) {
            TipsDialog.getInstance().createDialog(HsActivityManager.getInstance().getTopActivity());
            TipsDialog.getInstance().setConfirmText("确定");
            TipsDialog.getInstance().setMessage(
                    getContext().getResources().getString(
                            R.string.trigger_price_tips2));
            TipsDialog.getInstance().hideCancelButton();
            TipsDialog.getInstance().show();
            return false;
        }
        return true;

    }

    /**
     * description: 下单&平仓
     *
     * @param amount   下单数量
     * @param code     合约代码
     * @param buySell  买/卖
     * @param openCode 开/平
     */
    final void sendTrade(String amount, String code, String buySell,
                        String openCode) {
        // Codes containing "&" are accepted only when the is_enable_arbitrage parameter is on.
        if (code != null && code.contains("&")) {
            if (!HsConfiguration.getInstance().getParamConfig()
                    .isEnabled("is_enable_arbitrage")) {
                TradeTools.showToast("暂不支持套利交易");
                return;
            }
        }
        String priceText = priceEdit.getText().toString();

        if (TextUtils.isEmpty(priceText)) {
            TradeTools.showToastRes(R.string.priceisnull);
            return;
        }
        try {
            Double.parseDouble(priceText);
        } catch (NumberFormatException e) {
            TradeTools.showToastRes(R.string.priceisnull);
            return;
        }

        if (Tool.isInvalidPrice(priceText)) {
            TradeTools.showToastRes(R.string.priceisnull);
            return;
        }

        FutsEntrustConfirmPacket packet = new FutsEntrustConfirmPacket();
        packet.setInfoByParam("opposite_flag", "0");

        if (exchangeFlag == null || "".equals(exchangeFlag)) {
            queryCodeMessage(stockNameEdit.getTag().toString());
        }
        if (contractCode == null) {
            updateCodeMessage(codeMessageMap.get(stockNameEdit.getTag().toString()));
            if(TextUtils.isEmpty(contractCode)) {
                UserLogUtils.getInstance().logMessage(String.format("码表中合约%s不存在",stockNameEdit.getTag().toString()));
                HsToast.makeText(this.context, "合约不存在，尝试重新下载码表，请稍后重试", 0).show();
                HsConfiguration.getInstance().getCodeFileConfig().refresh();
                return;
            }
        }
        if (Tool.isTrimEmpty(exchangeFlag)) {
            TradeTools.showToast("交易所标志异常");
            return;
        }

        if ((!"F3".equals(exchangeFlag)) && (!("F5".equals(exchangeFlag))) && "平今".equals(openCode)) {
            TradeTools.showToast("平今选项只限于上海交易所");
            return;
        }

        // contractCode is re-derived from the tag here, replacing whatever the code-table
        // resolution above stored.
        contractCode = stockNameEdit.getTag().toString();
        contractCode = Tool.parseContractCode(contractCode);
        CodeMessage codeMessage = Tool.getCodeMessage(contractCode);
        if (codeMessage!=null) {
            packet.setContractCode(codeMessage.getProdCode());
        }else if("F3".equals(exchangeFlag) || "F2".equals(exchangeFlag) || "F5".equals(exchangeFlag))
            packet.setContractCode(contractCode.toLowerCase());
        else
            packet.setContractCode(contractCode.toUpperCase());

            // Example: "卖出" plus "平仓" gives entrust_bs "2" and futures_direction "2"; close-today
            // first maps to "1" and is set to "4" further down.
            packet.setEntrustBs(getEntrustBs(buySell));
            packet.setFuturesDirection(getFuturesDirection(openCode));//开平仓
            if (tbtjCheckBox.isChecked()) {//投机/套保
                packet.setHedgeType("0");

            } else {
                packet.setHedgeType("1");
            }

            packet.setEntrustAmount(amount);

            packet.setFutuEntrustPrice(priceText);

            packet.setExchangeType(exchangeFlag);
            String hedgeType = null;
            // The futures account is resolved per exchange and hedge type from the current
            // session.
            if (HsConfiguration.getInstance().getTradeInfoConfig() != null) {

                Session futureAccountInfo = HsConfiguration
                        .getInstance().getTradeInfoConfig().getCurrentSession();
                if (futureAccountInfo != null) {
                    hedgeType = futureAccountInfo.resolveRiskLevel(exchangeFlag,
                            packet.getInfoByParam("hedge_type"));
                }
            }

            packet.setFuturesAccount(hedgeType);
        List<Session.SeatModel> seats = HsConfiguration
                .getInstance().getTradeInfoConfig().getCurrentSession().getSeatModels(exchangeFlag);
        // A seat number is added only when the exchange has exactly one seat.
        if (seats != null && seats.size() == 1) {
            packet.setSeatNo(seats.get(0).getValue());
        }
        Map<String, String> dialogParams = new HashMap<String, String>();
        // Without a contract name, the confirmation shows the uppercased code.
        if (Tool.isTrimEmpty(contractName)) {
            contractName = code.toUpperCase();
        }
        dialogParams.put("stockname", contractName);

        dialogParams.put("stockcode", Tool.normalizeCode(code));
        dialogParams.put("entrustPrice", priceText);
        dialogParams.put("amount", amount);
        dialogParams.put("buyorsell", buySell);
        dialogParams.put("openorclose", openCode);
        if (tbtjCheckBox.isChecked()) {
            dialogParams.put("istbtj", "投机");
        } else {
            dialogParams.put("istbtj", "套保");
        }

            if ("平今".equals(openCode)) {
                packet.setFuturesDirection("4");
            }
        dialogParams.put("triggerprice", stopLossView.getTriggerPrice());
        dialogParams.put("stoplossprice", stopLossView.getEntrustPrice());
        dialogParams.put("tradedate", "当前交易日有效");
        HashMap<String, String> tradeParams = new HashMap<String, String>();
        tradeParams.put("cost_price", priceText);
        tradeParams.put("futu_entrust_price", priceText);

        tradeParams.put("amount", amount);
        tradeParams.put("entrust_amount", hedgeType);
        tradeParams.put("price", stopLossView.getTriggerPrice());
        tradeParams.put("entrust_bs", packet.getInfoByParam("entrust_bs"));
        tradeParams.put("futures_direction", packet.getInfoByParam("futures_direction"));
        if (packet.getInfoByParam("entrust_bs").equals("1")) {
            tradeParams.put("bull_or_bear", "1");
        } else if (packet.getInfoByParam("entrust_bs").equals("2")) {
            tradeParams.put("bull_or_bear", "0");
        }
        // The stop-loss panel receives price, amount, side and direction so it can place its
        // trigger order later; bull_or_bear is "1" for entrust_bs "1" and "0" for "2".
        stopLossView.setTradeParams(tradeParams);
        DrawLineTradeUtils.setStock(stock);
        //平仓方向设置
        if (packet.getInfoByParam("futures_direction").equals("2") || packet.getInfoByParam("futures_direction").equals("4")) {
            String op = "1";
            if (packet.getInfoByParam("entrust_bs").equals("1")) {
                op = "0";
            } else if (packet.getInfoByParam("entrust_bs").equals("2")) {
                op = "1";
            }
            HashMap<String, PingCangModel> pingCangModelHashMap = HsConfiguration
                    .getInstance().getTradeInfoConfig().getCurrentSession().getPositionModels();
            if (pingCangModelHashMap.get(contractCode.toUpperCase()) == null) {
                pingCangModelHashMap.put(contractCode, new PingCangModel(contractCode.toUpperCase(), op));
            } else {
                PingCangModel pingCangModel = pingCangModelHashMap.get(contractCode.toUpperCase());
                pingCangModel.setDirections(pingCangModel.getDirections() + op);
                pingCangModelHashMap.put(contractCode.toUpperCase(), pingCangModel);
            }
        }
        FutureTradeDialog.getInstance().setParams(dialogParams);
        // Dialog type 19 is used when the order carries a stop-loss trigger, type 2 otherwise.
        if (isStopLossTrigger){
            FutureTradeDialog.getInstance().createDialog(getContext(), 19, "");
        }else
            FutureTradeDialog.getInstance().createDialog(getContext(), 2, "");
            // With the runtime trade_confirm flag on, the packet is sent from the confirm button's
            // listener; with it off, any dialog is dismissed and the packet is sent now.
            if (Boolean.valueOf(HsConfiguration.getInstance().getRuntimeConfig().getBoolean("trade_confirm"))) {
            FutureTradeDialog.getInstance().getConfirmButton().setOnClickListener(
                    new TraditionFutureTradeMiddleViewEntrustConfirmListener(this, packet));
            FutureTradeDialog.getInstance().show();
        } else {
            if (FutureTradeDialog.getInstance() != null)
                FutureTradeDialog.getInstance().dismissDialog();

            RequestAPI.sendPacket(packet, requestHandler);
        }
    }

    /**
     * description: “买/卖”状态赋值
     *
     * @param buyOrSell “买/卖”状态
     * @return “买/卖”状态
     */
    public String getEntrustBs(String buyOrSell) {
        // Any non-blank text containing "买" maps to "1", any other non-blank text to "2", and null
        // or blank input defaults to "1".
        if (buyOrSell != null && buyOrSell.trim().length() > 0) {
            if (buyOrSell.contains("买")) {
                return "1";
            } else {
                return "2";
            }
        } else {
            return "1";
        }
    }

    /**
     * description: “开/平”状态赋值
     *
     * @param openOrClose “开/平”状态
     * @return “开/平”状态
     */
    public String getFuturesDirection(String openOrClose) {
        // "开仓" maps to "1" and "平仓" to "2"; everything else, including "平今", null and blank, maps
        // to "1", so sendTrade sets close-today's "4" separately.
        if (openOrClose != null && openOrClose.trim().length() > 0) {
            if (openOrClose.contains("开仓")) {
                return "1";
            } else if (openOrClose.contains("平仓")) {
                return "2";
            } else {
                return "1";
            }
        } else {
            return "1";
        }
    }


    /**
     * Returns a new list holding the stock's code info, or an empty list when no stock is set;
     * startAutoPush relies on that emptiness.
     */
    @Override
    public CopyOnWriteArrayList<StockInfoNew> getCodeInfos() {
        CopyOnWriteArrayList<StockInfoNew> codeInfoNewCopyOnWriteArrayList = new CopyOnWriteArrayList<>();
        if (stock != null) {
            codeInfoNewCopyOnWriteArrayList.add(stock.getmCodeInfoNew());
        }
        return codeInfoNewCopyOnWriteArrayList;
    }

    /**
     * Needs both contractCode and pendingDirection. It reloads counts for the opposite-side
     * position, then sets the pending side as tradeDirection and consumes the pending value.
     */
    public void restoreDirection() {
        if (Tool.isTrimEmpty(contractCode)
                || Tool.isTrimEmpty(pendingDirection))
            return;
        if ("买入".equals(pendingDirection))
            queryClosePosition(contractCode, "卖出");
        else if ("卖出".equals(pendingDirection))
            queryClosePosition(contractCode, "买入");
        tradeDirection = pendingDirection;
        pendingDirection = "";
    }

    /**
     * description: 关闭键盘
     */
    public void dismissKeyBoards() {
        if (numericKeyBoard != null && numericKeyBoard.isKeyboardShowing()) {
            numericKeyBoard.dismissPopups();
        }
        if (stopLossView.getSoftKeyBoard().isKeyboardShowing()) {
            stopLossView.getSoftKeyBoard().dismissPopups();
        }
        if (stockKeyBoard != null && stockKeyBoard.isShowing()) {
            stockKeyBoard.dismiss();
        }
    }

    /**
     * Unless refresh is set, an amount stored in preferences under the code message's product
     * market plus product code wins over the passed amount; the code table is keyed by the
     * uppercased code.
     */
    private void setDefaultAmount(String codes, String amounts, boolean refresh) {
        if (!refresh) {
            CodeMessage codeMessage = HsConfiguration.getInstance().getCodeMessages().get(codes.toUpperCase());
            if (codeMessage != null) {
                String storedAmount = ShPrefSetUtils.getInstance(context).getString(codeMessage.getProductMarket() + codeMessage.getProdCode(), "");
                if (!TextUtils.isEmpty(storedAmount)) {
                    amountEdit.setText(storedAmount);
                    return;
                }
            }
        }
        amountEdit.setText(amounts);

    }

    public TextView getStockNameView() {
        return stockNameEdit;
    }

    /**
     * Becoming visible notifies the listener, so setListener must come before any call that makes
     * this view visible.
     */
    @Override
    public void setVisibility(int visibility) {
        super.setVisibility(visibility);
        if (visibility == VISIBLE) {
            listener.notifyDataChanged();
        }
    }
}
