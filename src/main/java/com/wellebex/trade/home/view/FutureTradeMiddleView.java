/*
 * Provides the futures order-entry panel: a contract field with search, amount and price inputs, a
 * one-level quote table and three order buttons for buy long, sell short and close. A contract
 * enters through selectStock, loadStock or loadContract. Those set currentDirection and
 * positionState from futureHoldingInfoMap, and pull position counts from the listener's TradeQuery
 * through loadAmountsFromQuery. Quotes arrive through receiveAuto or the quote handler into
 * onRealtimeUpdate, and updatePriceDisplay turns them into button prices using the chosen price
 * type. A button press runs checkAndSubmitOrder, then checkStopLossAndSubmit, then submitEntrust,
 * which builds a FutsEntrustConfirmPacket and sends it to requestHandler either at once or from
 * the FutureTradeDialog confirm button. setListener must be called before any of these, and
 * release undoes the broadcast, handler and push registrations.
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
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.wellebex.armo.sdk.common.busi.quote.QuoteRtdAutoPacket;
import com.wellebex.armo.sdk.common.busi.trade.TradeQuery;
import com.wellebex.armo.sdk.common.busi.trade.futures.FutsCashDepositQueryPacket;
import com.wellebex.armo.sdk.common.busi.trade.futures.FutsEntrustConfirmPacket;
import com.wellebex.armo.sdk.common.busi.trade.futures.FutsEntrustPriceQuery;
import com.wellebex.business.base.AbstractBaseActivity;
import com.wellebex.business.hswidget.AutofitTextView;
import com.wellebex.business.hswidget.softkeyboard.MySoftKeyBoard;
import com.wellebex.business.hswidget.softkeyboard.MyStockSoftkeyboard;
import com.wellebex.business.hswidget.softkeyboard.TradeKeyBoardListener;
import com.wellebex.business.utils.DrawLineTradeUtils;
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
import com.wellebex.common.utils.HsLog;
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
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Listens for clicks on the price type label, the three order buttons, the search icon and the
 * contract field, and receives quote pushes through receiveAuto once registerAutoPush has added
 * it.
 */
public class FutureTradeMiddleView extends LinearLayout implements View.OnClickListener, AutoPushListener {
    /**
     * These labels are static and non-final, but priceModes copies their values each time an
     * instance is built, so reassigning a label affects only views created afterwards.
     */
    protected static String queuePriceLabel = "排队价";
    protected static String opponentPriceLabel = "对手价";
    protected static String marketPriceLabel = "市价";
    protected static String latestPriceLabel = "最新价";
    protected static String overPriceLabel = "超价";
    static String defaultCode;
    /**
     * Set by loadContract and read once by validateStock, which then skips setCodeText and clears
     * the flag.
     */
    protected boolean codeLookup;
    protected CheckBox hedgeCheckBox;
    protected String stockName;
    private MySoftKeyBoard searchKeyBoard;
    MyStockSoftkeyboard stockSoftkeyboard;
    private ImageView selectIcon1;
    private ImageView selectIcon2;
    private ImageView selectIcon3;
    FutureTradeStopLossView futureTradeStopLossView;
    private BroadcastReceiver sideRefreshReceiver;
    /**
     * Filled by loadAmountsFromQuery from the matching position row; submitEntrust uses it to cap
     * close-today orders on F3 and F5.
     */
    protected int todayOpenAmount;
    /**
     * Available position for the current contract and direction; stays 0 when no row matches or
     * the value will not parse, and then the close button shows no position.
     */
    protected int enableAmount;
    /**
     * Amount parsed in submitEntrust only on the F3/F5 close-today path, where it is compared with
     * todayOpenAmount.
     */
    protected int entrustAmountValue;
    protected FutureTradeMiddleListener listener;
    /**
     * Hold the opponent-price button values just long enough to pass them to listener.showMessage;
     * they are cleared straight afterwards.
     */
    protected String opBuy1Price;
    protected String opSellPrice;
    protected int keyboardType;
    /**
     * Five quote strings: bid 1, ask 1, limit up, limit down, and a fifth entry that is either "0"
     * or floor(ask 1 + priceStep). Built by applyCodeByName and applyCodeMessage, and handed to
     * the keyboard by resetFields and clearAll.
     */
    public String[] priceItems;
    MyCodeSearchAdapter searchAdapter;
    Realtime realTimeData;
    View containerView;
    private ImageView deleteBtn;
    protected AutoCompleteTextView stockNameEdit;
    protected EditText amountEdit;
    protected EditText priceEdit;
    protected TextView priceTypeText;
    protected AutofitTextView latestPriceText;
    protected AutofitTextView latestAmountText;
    protected AutofitTextView sellPriceText;
    protected AutofitTextView sellAmountText;
    protected AutofitTextView buyPriceText;
    protected AutofitTextView buyAmountText;
    protected Double priceValue;
    protected int pendingType;
    protected RelativeLayout buyLongButton;
    protected TextView buyLongPriceText;
    protected RelativeLayout sellShortButton;
    protected TextView sellShortPriceText;
    protected RelativeLayout closeButton;
    protected TextView closePriceText;
    protected MySoftKeyBoard softKeyBoard;
    protected Stock currentStock;
    protected int requestCount;
    protected boolean stockSelected;
    protected boolean pendingState;
    protected int selectedIndex;
    String marginText = "--";
    String openBailRatio = "";
    /**
     * Default of "1" until queryDeposit reads the contract's amount per hand from the code table.
     */
    String amountPerHand = "1";
    /**
     * Market type from the code table entry. When it is null or empty, submitEntrust and the close
     * button look it up again from the contract tag. submitEntrust normalizes it before use, and
     * validateStock clears it.
     */
    protected String productCode = null;
    protected boolean contractApplied = false;
    protected boolean useGivenAmount = false;
    /**
     * Set through setKeepDirection; resetDirection keeps the current direction only while this,
     * codeLookup and contractApplied are all true.
     */
    private boolean skipDirectionReset = false;
    /**
     * Becomes true whenever a code table entry is found for the contract.
     */
    protected boolean codeVerified = false;
    /**
     * Product code from the code table; submitEntrust treats null as a failed lookup and retries
     * through codeMessageCache.
     */
    protected String fullCode = "";
    /**
     * Minimum price move, rounded to the contract's precision; over-price mode adds it to or
     * subtracts it from the best quote.
     */
    protected float priceStep = 0.0F;
    boolean modeSwitched = false;
    /**
     * Holds the localized buy or sell text for a single held direction, "--" when both directions
     * are held, or "" when none is chosen. The initial "0" makes validateStock reload holdings on
     * first use.
     */
    protected String currentDirection = "0";
    protected boolean inputChanged = false;
    /**
     * Index order matters: updatePriceDisplay and submitEntrust test priceModes[0..4] by position,
     * and index 1 (opponent price) is the default written into the price field.
     */
    protected String[] priceModes = {FutureTradeMiddleView.queuePriceLabel, FutureTradeMiddleView.opponentPriceLabel,
            FutureTradeMiddleView.marketPriceLabel, FutureTradeMiddleView.latestPriceLabel,
            FutureTradeMiddleView.overPriceLabel};
    protected boolean contractSelected = false;
    protected int maxOpenAmount = 0;
    protected int buyEnableAmount = 0;
    protected int sellEnableAmount = 0;
    protected int positionAvailable = 0;
    /**
     * Ids returned by sendEntrustPriceQuery for the two queries sent in requestEntrustPrice; -1
     * until the first one is sent.
     */
    protected int buyPriceRequestId = -1;
    protected int sellPriceRequestId = -1;
    /**
     * Set when a close-today order has its amount cut down to todayOpenAmount.
     */
    protected boolean amountTruncated = false;
    /**
     * When true, close orders skip both the close-today split and the confirm dialog, and are sent
     * directly.
     */
    protected boolean skipCloseConfirm = false;
    /**
     * loadContract returns early when the incoming code equals this value and the direction equals
     * lastDirection.
     */
    String lastContractCode = "";
    private String lastDirection = "--";
    protected boolean stockChanged = false;
    protected HashSet<String> positionCodes = new HashSet<>();
    /**
     * Maps an upper-case contract code (lookups strip "TAS") to the set of held direction texts.
     * Size 1 means a single direction and size 2 means both. setHoldingInfoMap replaces the whole
     * map.
     */
    private HashMap<String, HashSet<String>> futureHoldingInfoMap = new HashMap<>();
    /** 0: no position, 1: buy, 2: sell, 3: both directions */
    int positionState = 0;
    /**
     * Chooses the confirm dialog type in submitEntrust: 19 when a stop-loss accompanies the order,
     * 2 otherwise.
     */
    boolean stopLossOrder = false;
    ArrayList<Stock> recentStocks = new ArrayList<>();
    /**
     * Lets refreshDirection push selectStock past its same-code early return; it is reset to false
     * right after.
     */
    private boolean forceReload = false;
    boolean released = false;
    /**
     * Fallback code table entries keyed by the contract tag, used by submitEntrust when the main
     * lookup leaves fullCode null.
     */
    HashMap<String, CodeMessage> codeMessageCache = new HashMap<>();
    HashMap<Integer, TradeSendMsg> sendMessages = new HashMap<>();
    /**
     * Field initializers run before the constructor body, so these helpers already exist when
     * initViews wires them to the keyboard, edits and handlers.
     */
    TradeKeyBoardListener keyBoardListener = new FutureTradeMiddleViewTradeKeyboardListener(this);
    @SuppressLint("HandlerLeak")
    HsHandler requestHandler = new FutureTradeMiddleViewTradeReplyHandler(this);
    TextViewWatcher stockNameWatcher = new FutureTradeMiddleViewCodeWatcher(this, 10, -1);
    TextViewWatcher priceWatcher = new FutureTradeMiddleViewPriceWatcher(this, 10, -1);
    private TextWatcher amountWatcher = new FutureTradeMiddleViewAmountWatcher(this);
    @SuppressLint("HandlerLeak")
    Handler mEventHandler = new FutureTradeMiddleViewEventHandler(this);
    @SuppressLint("HandlerLeak")
    Handler quoteHandler = new FutureTradeMiddleViewQuoteHandler(this);
    protected Context appContext;

    /**
     * Package-level static bridges that let the helper classes call these private methods on a
     * given view.
     */
    static void requestProductInfoComplicated(FutureTradeMiddleView view, TradeQuery query) {
        view.requestProductInfoComplicated(query);
    }

    static void onRealtimeUpdate(FutureTradeMiddleView view, Realtime realtime, boolean fromRequest) {
        view.onRealtimeUpdate(realtime, fromRequest);
    }

    static void checkStopLossAndSubmit(FutureTradeMiddleView view, String amount, String code, String direction, String openClose) {
        view.checkStopLossAndSubmit(amount, code, direction, openClose);
    }

    /**
     * Layout inflation has to happen before the receiver is registered; release unregisters the
     * receiver using appContext, which is this same context.
     */
    public FutureTradeMiddleView(Context context) {
        super(context);
        this.appContext = context;
        initViews();
        registerSideRefreshReceiver(context);
    }

    public FutureTradeMiddleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.appContext = context;
        initViews();
        registerSideRefreshReceiver(context);
    }

    /**
     * Listens on the local broadcast bus for the "dismissKeyBoard" and "hide_Show_portext"
     * actions; FutureTradeMiddleViewKeyboardReceiver handles both.
     */
    private void registerSideRefreshReceiver(Context context) {
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("dismissKeyBoard");
        intentFilter.addAction("hide_Show_portext");
        sideRefreshReceiver = new FutureTradeMiddleViewKeyboardReceiver(this);
        LocalBroadcastManager.getInstance(context).registerReceiver(sideRefreshReceiver, intentFilter);
    }

    private void unregisterSideRefreshReceiver() {
        if (sideRefreshReceiver != null) {
            LocalBroadcastManager.getInstance(appContext).unregisterReceiver(sideRefreshReceiver);
        }
    }

    /**
     * The view must be built with an Activity context, because the keyboard constructor casts
     * getContext() to Activity and a plain context would throw ClassCastException here.
     */
    private void initViews() {
        containerView = LayoutInflater.from(getContext()).inflate(R.layout.future_trade_middle_view, this);
        stockNameEdit = (AutoCompleteTextView) findViewById(R.id.et_stock_name);
        priceEdit = (EditText) findViewById(R.id.tv_price);
        amountEdit = (EditText) findViewById(R.id.stock_amount);
        stockNameEdit.setOnTouchListener(new FutureTradeMiddleViewCodeTouchListener(this));
        priceTypeText = (TextView) findViewById(R.id.tv_price_type);
        priceTypeText.setOnClickListener(this);
        latestPriceText = (AutofitTextView) findViewById(R.id.future_new_price);
        latestAmountText = (AutofitTextView) findViewById(R.id.future_new_amount);
        sellPriceText = (AutofitTextView) findViewById(R.id.future_sell_price);
        sellAmountText = (AutofitTextView) findViewById(R.id.future_sell_amount);
        buyPriceText = (AutofitTextView) findViewById(R.id.future_buy_price);
        buyAmountText = (AutofitTextView) findViewById(R.id.future_buy_amount);
        buyLongButton = (RelativeLayout) findViewById(R.id.future_maiduo);
        buyLongPriceText = (TextView) findViewById(R.id.future_maiduo_num);
        sellShortButton = (RelativeLayout) findViewById(R.id.future_maikong);
        sellShortPriceText = (TextView) findViewById(R.id.future_maikong_num);
        closeButton = (RelativeLayout) findViewById(R.id.future_pingcang);
        closePriceText = (TextView) findViewById(R.id.future_pingcang_num);
        selectIcon1 = (ImageView) findViewById(R.id.isselect);
        selectIcon2 = (ImageView) findViewById(R.id.isselect2);
        selectIcon3 = (ImageView) findViewById(R.id.isselect3);
        hedgeCheckBox = (CheckBox) findViewById(R.id.istbtj);
        deleteBtn = (ImageView) findViewById(R.id.search_code);
        buyLongButton.setOnClickListener(this);
        sellShortButton.setOnClickListener(this);
        closeButton.setOnClickListener(this);
        deleteBtn.setOnClickListener(this);
        futureTradeStopLossView = (FutureTradeStopLossView) findViewById(R.id.stop_loss);
        softKeyBoard = new MySoftKeyBoard((Activity) getContext(), 3);
        futureTradeStopLossView.setSoftKeyBoard(softKeyBoard);
        futureTradeStopLossView.setStockSoftKeyboard(stockSoftkeyboard);
        softKeyBoard.setStatusListener(new FutureTradeMiddleViewKeyboardStatus(this));
        // The same is_need_stop_loss_trade flag decides in checkStopLossAndSubmit whether
        // stop-loss checks run at all, so the panel is shown only when those checks apply.
        if (HsConfiguration.getInstance().getParamConfig().getBoolean("is_need_stop_loss_trade")) {
            futureTradeStopLossView.setVisibility(VISIBLE);
        } else {
            futureTradeStopLossView.setVisibility(GONE);
        }
        softKeyBoard.setTradeKeyBoardListener(keyBoardListener);
        // nightMode is a static field, so this setting applies to every MySoftKeyBoard, not only
        // this one.
        MySoftKeyBoard.nightMode = true;
        // The "pire" and "num" tags are set before both edits are bound to the keyboard.
        amountEdit.setTag("pire");
        priceEdit.setTag("num");
        stockNameEdit.setOnClickListener(this);
        softKeyBoard.bindTargetEdit(amountEdit);
        softKeyBoard.bindTargetEdit(priceEdit);
        amountEdit.addTextChangedListener(amountWatcher);
        softKeyBoard.setKeyboardType(3);
        // A threshold of 1 makes suggestions appear after the first character; loadContract and
        // disableSearch raise it to 10, and enableSearch restores 1.
        stockNameEdit.setThreshold(1);
        // The drop-down height is the second element of the list returned by
        // Tool.getScaledScreenSize for these factors.
        stockNameEdit.setDropDownHeight((Integer) Tool.getScaledScreenSize(appContext, 1.0, 0.25).get(1));
        stockNameEdit.addTextChangedListener(stockNameWatcher);
        priceEdit.addTextChangedListener(priceWatcher);
        stockNameEdit.setOnItemClickListener(new FutureTradeMiddleViewCodePickListener(this));
        hedgeCheckBox.setOnCheckedChangeListener(new FutureTradeMiddleViewHedgeCheckListener(this));
        // The adapter starts with empty lists and is filtered against whatever text the field
        // holds, so suggestions start from the current input.
        ArrayList<String> searchTexts = new ArrayList<>();
        searchAdapter = new MyCodeSearchAdapter(getContext(), new ArrayList<>(), searchTexts);
        searchAdapter.getFilter().filter(stockNameEdit.getText());
        stockNameEdit.setAdapter(searchAdapter);
    }

    /**
     * Recolors every panel element from ColorUtils, then the stop-loss view, and the stock
     * keyboard if one exists; call it after a theme change.
     */
    public void applyTheme() {
        this.findViewById(R.id.middle_container).setBackgroundColor(ColorUtils.getContrastTextColor());
        containerView.findViewById(R.id.table_layout).setBackgroundColor(ColorUtils.getTagColor());
        this.findViewById(R.id.divider).setBackgroundColor(ColorUtils.getPanelBackgroundColor());
        latestAmountText.setTextColor(ColorUtils.getLinkColor());
        sellAmountText.setTextColor(ColorUtils.getLinkColor());
        buyAmountText.setTextColor(ColorUtils.getLinkColor());
        ((LinearLayout) findViewById(R.id.shou_ll)).setBackgroundColor(ColorUtils.getContrastTextColor());
        ((LinearLayout) findViewById(R.id.price_ll)).setBackgroundColor(ColorUtils.getContrastTextColor());
        ((TextView) findViewById(R.id.new_label)).setTextColor(ColorUtils.getLinkColor());
        ((TextView) findViewById(R.id.sell_label)).setTextColor(ColorUtils.getLinkColor());
        ((TextView) findViewById(R.id.buy_label)).setTextColor(ColorUtils.getLinkColor());
        sellPriceText.setTextColor(ColorUtils.getLinkColor());
        findViewById(R.id.buy_devider).setBackgroundColor(ColorUtils.getOverlayWhiteColor());
        findViewById(R.id.sell_devider).setBackgroundColor(ColorUtils.getOverlayWhiteColor());
        findViewById(R.id.ping_devider).setBackgroundColor(ColorUtils.getOverlayBlueColor());

        buyPriceText.setTextColor(ColorUtils.getLinkColor());
        latestPriceText.setTextColor(ColorUtils.getLinkColor());
        latestAmountText.setTextColor(ColorUtils.getLinkColor());
        sellAmountText.setTextColor(ColorUtils.getLinkColor());
        buyAmountText.setTextColor(ColorUtils.getLinkColor());
        hedgeCheckBox.setTextColor(ColorUtils.getBlueTextColor());

        amountEdit.setTextColor(ColorUtils.getBlueTextColor());
        priceEdit.setTextColor(ColorUtils.getBlueTextColor());
        stockNameEdit.setHintTextColor(ColorUtils.getGrayTextColor());
        ((ImageView) findViewById(R.id.touji_img)).setImageDrawable(getResources().getDrawable(ColorUtils.getRotateDrawable()));
        ((TextView) findViewById(R.id.tv1)).setTextColor(ColorUtils.getGridLineColor());
        ((TextView) findViewById(R.id.tv_price_type)).setTextColor(ColorUtils.getGridLineColor());
        stockNameEdit.setTextColor(ColorUtils.getBlueTextColor());
        ((RelativeLayout) findViewById(R.id.right_touji)).setBackgroundDrawable(getResources().getDrawable(ColorUtils.getEditTextBackgroundResource()));
        ((LinearLayout) findViewById(R.id.left_edit_text)).setBackgroundDrawable(getResources().getDrawable(ColorUtils.getEditTextBackgroundResource()));
        ((LinearLayout) findViewById(R.id.shou_ll)).setBackgroundDrawable(getResources().getDrawable(ColorUtils.getEditTextBackgroundResource()));
        ((LinearLayout) findViewById(R.id.price_ll)).setBackgroundDrawable(getResources().getDrawable(ColorUtils.getEditTextBackgroundResource()));
        ((RelativeLayout) findViewById(R.id.future_maiduo)).setBackgroundDrawable(getResources().getDrawable(ColorUtils.getRedButtonBackgroundResource()));
        ((RelativeLayout) findViewById(R.id.future_maikong)).setBackgroundDrawable(getResources().getDrawable(ColorUtils.getGreenButtonBackgroundResource()));
        ((RelativeLayout) findViewById(R.id.future_pingcang)).setBackgroundDrawable(getResources().getDrawable(ColorUtils.getGrayButtonBackgroundResource()));
        buyLongPriceText.setTextColor(ColorUtils.getWhiteBgColor());
        sellShortPriceText.setTextColor(ColorUtils.getWhiteBgColor());
        closePriceText.setTextColor(ColorUtils.getToolbarTextColor());

        ((TextView) findViewById(R.id.maikong_label)).setTextColor(ColorUtils.getWhiteBgColor());
        ((TextView) findViewById(R.id.maiduo_label)).setTextColor(ColorUtils.getWhiteBgColor());
        ((TextView) findViewById(R.id.pingcang_label)).setTextColor(ColorUtils.getToolbarTextColor());
        stockNameEdit.setDropDownBackgroundDrawable(getResources().getDrawable(ColorUtils.getColorBackgroundDrawable()));
        deleteBtn.setImageDrawable(getResources().getDrawable(ColorUtils.getSearchIconDrawable()));

        futureTradeStopLossView.applyTheme();
        if (stockSoftkeyboard != null) {
            stockSoftkeyboard.refreshSkin();
        }
    }

    /**
     * Picks the direction for a contract from the holdings map and loads it. currentState 0 loads
     * the contract's code and name, and any other value loads blanks. A null symbol is ignored,
     * and listener must already be set.
     */
    public void loadStock(Stock symbol, int currentState) {
        if (symbol == null) {
            return;
        }
        modeSwitched = false;
        contractSelected = false;
        // With no trade query there are no positions to consult, so the contract loads with an
        // empty direction and positionState 0.
        if (listener.getTradeQuery() == null) {
            positionState = 0;
            if (currentState == 0) {
                loadContract(symbol.getCode(), symbol.getStockName(), "", "1", false);
            } else {
                loadContract("", "", "", "1", false);
            }
            return;
        }

        // Holding keys drop "TAS", so a code containing it is looked up again with those letters
        // removed.
        HashSet<String> keySet = futureHoldingInfoMap.get(symbol.getCode().toUpperCase());
        if (symbol.getCode().contains("TAS")) {
            String s = symbol.getCode().replace("TAS", "");
            keySet = futureHoldingInfoMap.get(s.toUpperCase());
        }
        if (keySet != null && keySet.size() > 0) {
            // Both directions held: the direction becomes "--" and positionState 3, and the close
            // button later asks the user to pick a position.
            if (keySet.size() == 2) {
                // positions held in both directions
                positionState = 3;
                currentDirection = "--";
                if (currentState == 0) {
                    loadContract(symbol.getCode(), symbol.getStockName(), currentDirection, "1", false);
                } else {
                    loadContract("", "", currentDirection, "1", false);
                }
            } else {
                // A set of size 1 has exactly one element here, so heldDirection is non-null.
                String heldDirection = null;
                Iterator<String> iterator = keySet.iterator();
                if (iterator.hasNext()) {
                    heldDirection = iterator.next();
                }
                // Compared with the localized buy and sell strings. A held value matching neither
                // leaves currentDirection and positionState as they were.
                String buyText = getContext().getResources().getString(R.string.buy);
                String sellText = getContext().getResources().getString(R.string.sell);
                if (heldDirection.equals(buyText)) {
                    currentDirection = buyText;
                    positionState = 1;
                } else if (heldDirection.equals(sellText)) {
                    currentDirection = sellText;
                    positionState = 2;
                }
                if (currentState == 0) {
                    loadContract(symbol.getCode(), symbol.getStockName(), currentDirection, "1", false);
                } else {
                    loadContract("", "", currentDirection, "1", false);
                }
            }
        } else if (currentState == 0) {
            loadContract(symbol.getCode(), symbol.getStockName(), currentDirection, "1", false);
        }
    }

    /**
     * Any exception is swallowed, including the ClassCastException raised when the context is not
     * an AbstractBaseActivity.
     */
    final void dismissProgress() {
        try {
            ((AbstractBaseActivity) getContext()).dismissProgressDialog();
        } catch (Exception e) {
        }
    }

    /**
     * Runs only when the query has records and a contract is current. It rewinds the dataset, then
     * steps through the records comparing contract_code with the typed text, and returns at the
     * first match or after the last record. It changes no field of this view.
     */
    private void requestProductInfoComplicated(TradeQuery queryData) {
        if (queryData.getRecordCount() > 0 && currentStock != null) {
            queryData.clearDataset();
            String sym = stockNameEdit.getText().toString();
            for (int i = 0; i < queryData.getRecordCount(); i++) {
                queryData.moveNext();
                if (queryData.getString("contract_code").equals(sym)) {
                    return;
                }
            }
            return;
        }
    }

    /**
     * Resolves the typed text through the search adapter. A non-futures result clears the fields,
     * disables the close button and drops currentStock.
     */
    public void validateStock() {
        if (stockNameEdit.getAdapter() != null) {
            Stock stock = ((MyCodeSearchAdapter) stockNameEdit.getAdapter()).findStock(stockNameEdit.getText().toString());
            if (stock != null) {
                currentStock = stock;
            }
        }
        if (currentStock != null) {
            if (!Tool.isFuturesType(currentStock.getStockTypeCode())) {
                TradeTools.showToast("非期货代码,请重新输入!");
                resetFields();
                closePriceText.setText("无仓位");
                closeButton.setClickable(false);
                currentStock = null;
                return;
            }
            // Clearing productCode makes the next submit look the market type up again for the new
            // contract.
            productCode = null;
            // Holdings are reloaded only when no single direction is set yet, so a direction
            // already chosen from the position list survives.
            if ("0".equals(currentDirection) || "--".equals(currentDirection) || Tool.isTrimEmpty(currentDirection)) {
                loadStock(currentStock, 0);
            }
            // Trend data for the contract is requested with quoteHandler as the reply target.
            H5DataCenter.getInstance().requestTrendData(currentStock, quoteHandler, null);
            // codeLookup is set when loadContract already wrote the amount; in that case the flag
            // is consumed here instead of writing the amount again.
            if (!codeLookup) {
                setCodeText(currentStock.getCode(), "1", false);
            } else {
                codeLookup = false;
            }
        }
    }

    public Stock getCurrentStock() {
        return currentStock;
    }

    /**
     * Finds the position row matching the contract, the hedge checkbox and the direction, and
     * copies its counts into todayOpenAmount, enableAmount and positionAvailable. With no trade
     * query the three fields keep their old values.
     */
    private void loadAmountsFromQuery(String code, String direction) {
        // Example: "abTAS2405" is upper-cased to "ABTAS2405", stripped to "AB2405", and then
        // passed through Tool.normalizeContractCode.
        String normalizedCode = Tool.normalizeContractCode((code.toUpperCase().contains("TAS") ? code.toUpperCase().replace("TAS", "") : code).toUpperCase());
        TradeQuery query = listener.getTradeQuery();
        if (query != null) {
            boolean isCodeAndDirectionEqual = false;
            for (int i = 0; i < query.getRecordCount(); i++) {
                query.setPosition(i);
                String contractCode = query.getString("contract_code");
                String hsEntrust = query.getString("entrust_bs");
                String hedge = query.getString("hedge_type");
                // A checked box matches hedge_type "0" and an unchecked box matches "1", the same
                // mapping submitEntrust writes into the packet.
                String strategy = hedgeCheckBox.isChecked() ? "0" : "1";
                // The code is compared ignoring case, but entrust_bs must equal the direction text
                // exactly, so an empty or "--" direction matches no row.
                if (normalizedCode != null && normalizedCode.equalsIgnoreCase(contractCode) && strategy.equalsIgnoreCase(hedge) && hsEntrust.equals(direction)) {
                    try {
                        todayOpenAmount = Integer.parseInt(query.getString("today_open_amount"));
                    } catch (Exception e) {
                        todayOpenAmount = 0;
                    }
                    try {
                        enableAmount = Integer.parseInt(query.getString("enable_amount"));
                    } catch (Exception e) {
                        enableAmount = 0;
                    }
                    isCodeAndDirectionEqual = true;
                    break;
                }
            }
            // When no row matches, both counts drop to 0, so an old contract's position is not
            // carried over to the new one.
            if (!isCodeAndDirectionEqual) {
                todayOpenAmount = 0;
                enableAmount = 0;
            }
            positionAvailable = enableAmount;
            return;
        }
    }

    /**
     * Sends a margin query for the contract, with hedge type fixed at "0" and the reply going to
     * requestHandler. Nothing is sent without a session whose trade server type is non-blank.
     */
    public void queryCashDeposit(String code) {
        FutsCashDepositQueryPacket futsCashDepositQueryPacket = new FutsCashDepositQueryPacket();
        futsCashDepositQueryPacket.setHedgeType("0");
        if (HsConfiguration.getInstance().getTradeInfoConfig().getCurrentSession() != null
                && !Tool.isTrimEmpty(HsConfiguration.getInstance().getTradeInfoConfig().getCurrentSession().getTradeServerType())) {
            String initDate = HsConfiguration.getInstance().getTradeInfoConfig().getInitDate();
            switch (HsConfiguration.getInstance().getTradeInfoConfig().getCurrentSession().getTradeServerType()) {
                // Server type "1" also needs init_date, plus empty seat_no and futu_product_type.
                // Types "2" to "4" need only the contract code, and any other type sends the
                // packet without one.
                case "1":
                    futsCashDepositQueryPacket.setContractCode(code);
                    futsCashDepositQueryPacket.setString("init_date", initDate);
                    futsCashDepositQueryPacket.setString("seat_no", "");
                    futsCashDepositQueryPacket.setString("futu_product_type", "");
                    break;
                case "2":
                    futsCashDepositQueryPacket.setContractCode(code);
                    break;
                case "3":
                    futsCashDepositQueryPacket.setContractCode(code);
                    break;
                case "4":
                    futsCashDepositQueryPacket.setContractCode(code);
                    break;
                default:
                    break;
            }
            RequestAPI.sendPacket(futsCashDepositQueryPacket, requestHandler);
            return;
        }
    }

    /**
     * Ignored when no contract is current. Otherwise the quote goes to the stop-loss view and the
     * listener, and is cached for price building.
     */
    private void onRealtimeUpdate(Realtime realtime, boolean fromRequest) {
        if (currentStock == null) {
            return;
        }
        futureTradeStopLossView.setRealtime(realtime);
        listener.showRealtime(realtime);
        this.realTimeData = realtime;
        // The runnable is queued on the view's message queue, so the blank-field reset below runs
        // before it does.
        post(new FutureTradeMiddleViewQuoteApplyRunnable(this, realtime));
        // A blank contract field means the selection was cleared, so the amount, the listener's
        // stock, the price label and the quote table are reset even while quotes arrive.
        if (Tool.isTrimEmpty(stockNameEdit.getText().toString())) {
            amountEdit.setText("");
            listener.showStock((Stock) null);
            priceEdit.setText("对手价");
            resetFields();
        }
    }

    /**
     * Checks an order before it is sent; each failed check shows a message and stops. An empty
     * direction only arises on close with no held direction, and it opens dialog 18 asking for a
     * position to be picked.
     */
    protected void checkAndSubmitOrder(String direction, String openClose) {
        if ("".equals(direction)) {
            FutureTradeDialog.getInstance().createDialog(getContext(), 18, "请先在持仓列表中选择要平仓的合约");
            FutureTradeDialog.getInstance().show();
            return;
        }
        String code = Tool.normalizeContractCode(stockNameEdit.getText().toString());
        if (TextUtils.isEmpty(code)) {
            TradeTools.showToastRes(R.string.codeisforbidden);
            return;
        }
        if (codeVerified && TextUtils.isEmpty(code)) {
            TradeTools.showToastRes(R.string.codebackisnull);
            RequestAPI.sendContractBailQuery(currentStock.getCode(), requestHandler);
            codeVerified = false;
            return;
        }
        if (!codeVerified && TextUtils.isEmpty(code)) {
            TradeTools.showToastRes(R.string.codeisforbidden);
            return;
        }
        // The tag holds the contract code written by loadContract, and it drives the option and
        // arbitrage checks below.
        String tag = stockNameEdit.getTag().toString();
        // An unchecked box means hedge type "1". That mode is refused for options, going by the
        // code table's extra field or else the stock's type code, and for combination codes
        // containing "&".
        if (!hedgeCheckBox.isChecked()) {
            String stockTypeCode = null;
            CodeMessage message = Tool.getCodeMessage(tag);
            if (message != null) {
                stockTypeCode = message.getExtra();
            } else if (currentStock != null) {
                stockTypeCode = currentStock.getStockTypeCode();
            }
            if (Tool.isOptionType(stockTypeCode)) {
                TradeTools.showToast("期权暂不支持套保指令");
                return;
            }
            if (tag.contains("&")) {
                TradeTools.showToast("套利组合暂不支持套保指令");
                return;
            }
        }
        String price = priceEdit.getText().toString();
        if (TextUtils.isEmpty(price)) {
            TradeTools.showToastRes(R.string.priceisnull);
            return;
        }
        try {
            // price type labels all end with this character
            if (!price.contains("价")) {
                Double.parseDouble(price);
            }
        } catch (NumberFormatException e) {
            TradeTools.showToastRes(R.string.priceisnull);
            return;
        }
        // The amount must be a whole number other than 0. Example: enableAmount 3 and an amount of
        // "5" on a close opens a continue prompt, and its confirm listener carries the same
        // arguments on to checkStopLossAndSubmit.
        String amountText = amountEdit.getText().toString();
        if (TextUtils.isEmpty(amountText)) {
            TradeTools.showToastRes(R.string.amountisnull);
        } else {
            try {
                int amount = Integer.parseInt(amountText);
                if (amount == 0) {
                    TradeTools.showToastRes(R.string.amountiszero);
                } else if (amount > enableAmount && "平仓".equals(openClose)) {
                    FutureTradeDialog.getInstance().createDialog(getContext(), 18, "平仓数量超出可用数量,是否继续?");
                    FutureTradeDialog.getInstance().show();
                    FutureTradeDialog.getInstance().getConfirmButton().setOnClickListener(
                            new FutureTradeMiddleViewOverCloseConfirmListener(this, amountText, code, direction, openClose));
                } else {
                    checkStopLossAndSubmit(amountText, code, direction, openClose);
                }
            } catch (NumberFormatException e) {
                e.printStackTrace();
                TradeTools.showToastRes(R.string.amountiserror);
            }
        }
    }

    /**
     * Decides whether a stop-loss goes with the order. The stop-loss is left untouched when the
     * trigger is blank and its price type is the opponent-price label. When the config flag is
     * off, every order is sent with stopLossOrder false.
     */
    private void checkStopLossAndSubmit(String amount, String code, String direction, String openClose) {
        boolean needStopLoss = HsConfiguration.getInstance().getParamConfig().getBoolean("is_need_stop_loss_trade");
        boolean showStopLossTips = HsConfiguration.getInstance().getRuntimeConfig().getBoolean("is_click_stoploss_tips");
        if (needStopLoss) {
            // Any stop-loss input on a code containing "&" is refused.
            if ((!Tool.isTrimEmpty(futureTradeStopLossView.getTriggerPrice()) || !"对手价".equals(futureTradeStopLossView.getPriceType()))
                    && code != null && code.contains("&")) {
                TradeTools.showToast("暂不支持套利交易");
                return;
            }
            // Options with an untouched stop-loss go straight through; with any stop-loss input, a
            // single-button dialog appears instead and its confirm listener receives the order
            // arguments.
            if (currentStock != null && Tool.isOptionType(currentStock.getStockTypeCode())) {
                if (Tool.isTrimEmpty(futureTradeStopLossView.getTriggerPrice()) && "对手价".equals(futureTradeStopLossView.getPriceType())) {
                    stopLossOrder = false;
                    submitEntrust(amount, code, direction, openClose);
                } else {
                    TipsDialog.getInstance().createDialog(HsActivityManager.getInstance().getTopActivity());
                    TipsDialog.getInstance().setConfirmText("确定");
                    TipsDialog.getInstance().setMessage("              期权暂不支持开仓止损设置          ");
                    TipsDialog.getInstance().hideCancelButton();
                    TipsDialog.getInstance().show();
                    TipsDialog.getInstance().setOnConfirmListener(new FutureTradeMiddleViewOptionStopLossTipListener(this, amount, code, direction, openClose));
                }
                return;
            }
            // Close orders behave in the same way, but the prompt offers continue and cancel and
            // cannot be dismissed by back press.
            if ("平仓".equals(openClose)) {
                if (Tool.isTrimEmpty(futureTradeStopLossView.getTriggerPrice()) && "对手价".equals(futureTradeStopLossView.getPriceType())) {
                    stopLossOrder = false;
                    submitEntrust(amount, code, direction, openClose);
                } else {
                    TipsDialog.getInstance().createDialog(HsActivityManager.getInstance().getTopActivity());
                    TipsDialog.getInstance().setMessage(getContext().getResources().getString(R.string.stop_loss_not_pc));
                    TipsDialog.getInstance().setConfirmText("继续");
                    TipsDialog.getInstance().setCancelText("取消");
                    TipsDialog.getInstance().setCancelable(false);
                    TipsDialog.getInstance().setOnConfirmListener(new FutureTradeMiddleViewCloseStopLossTipListener(this, amount, code, direction, openClose));
                    TipsDialog.getInstance().showCancelButton();
                    TipsDialog.getInstance().show();
                }
                return;
            }
            // For opening orders with an untouched stop-loss, the runtime flag
            // is_click_stoploss_tips decides between a "set now" prompt and an immediate plain
            // submit.
            if (showStopLossTips && Tool.isTrimEmpty(futureTradeStopLossView.getTriggerPrice()) && "对手价".equals(futureTradeStopLossView.getPriceType())) {
                TipsDialog.getInstance().createDialog(HsActivityManager.getInstance().getTopActivity());
                TipsDialog.getInstance().setMessage(HsActivityManager.getInstance().getTopActivity().getResources().getString(R.string.stop_loss_tips1));
                TipsDialog.getInstance().setConfirmText("立即设置");
                TipsDialog.getInstance().showCancelButton();
                TipsDialog.getInstance().setOnConfirmListener(new FutureTradeMiddleViewOpenStopLossTipListener(this, amount, code, direction, openClose));
                TipsDialog.getInstance().show();
            } else if (Tool.isTrimEmpty(futureTradeStopLossView.getTriggerPrice()) && "对手价".equals(futureTradeStopLossView.getPriceType())) {
                stopLossOrder = false;
                submitEntrust(amount, code, direction, openClose);
            } else {
                // A stop-loss that is set must have a numeric, non-zero trigger, and an entrust
                // price that is either non-zero numeric or a label containing "价", before the
                // trigger is checked against the market.
                if (!Tool.isNumeric(futureTradeStopLossView.getTriggerPrice())) {
                    TradeTools.showToast("触发价不符合规则");
                    return;
                }
                if (Double.parseDouble(futureTradeStopLossView.getTriggerPrice()) == 0.0) {
                    TradeTools.showToast("触发价必须大于0");
                    return;
                }
                if (!Tool.isNumeric(futureTradeStopLossView.getEntrustPrice()) && !futureTradeStopLossView.getEntrustPrice().contains("价")) {
                    TradeTools.showToast("委托价不符合规则");
                    return;
                }
                if (Tool.isNumeric(futureTradeStopLossView.getEntrustPrice()) && Double.parseDouble(futureTradeStopLossView.getEntrustPrice()) == 0.0) {
                    TradeTools.showToast("委托价必须大于0");
                    return;
                }
                if (checkTriggerPrice(direction)) {
                    stopLossOrder = true;
                    submitEntrust(amount, code, direction, openClose);
                }
            }
        } else {
            stopLossOrder = false;
            submitEntrust(amount, code, direction, openClose);
        }
    }

    /**
     * Checks the trigger against the market. diff = trigger − last price, with 0 used as the price
     * when there is no quote. A buy needs diff < 0 and a sell needs diff > 0, and any other
     * direction fails at once. Example: a buy with last 3500 and trigger 3480 gives −20 and
     * passes; a trigger of 3510 gives +10 and fails.
     */
    private boolean checkTriggerPrice(String direction) {
        double triggerDiff = Double.parseDouble(futureTradeStopLossView.getTriggerPrice()) - (realTimeData == null ? 0.0 : realTimeData.getNewPrice());
        if ((("买入".equals(direction) ? triggerDiff < 0.0 : "卖出".equals(direction) && triggerDiff > 0.0) ? 1 : 0) == 0) {
            TipsDialog.getInstance().createDialog(HsActivityManager.getInstance().getTopActivity());
            TipsDialog.getInstance().setConfirmText("确定");
            TipsDialog.getInstance().setMessage(getContext().getResources().getString(R.string.trigger_price_tips));
            TipsDialog.getInstance().hideCancelButton();
            TipsDialog.getInstance().show();
            return false;
        }
        // The buttons' texts are parsed as numbers. A button without a numeric price skips this
        // check.
        if ((("买入".equals(direction) ? Tool.isNumeric(buyLongPriceText.getText().toString()) && Double.parseDouble(futureTradeStopLossView.getTriggerPrice()) >= Double.parseDouble(buyLongPriceText.getText().toString())
                : "卖出".equals(direction) && Tool.isNumeric(sellShortPriceText.getText().toString()) && Double.parseDouble(futureTradeStopLossView.getTriggerPrice()) <= Double.parseDouble(sellShortPriceText.getText().toString()))
                ? 1 : 0) != 0) {
            // Second check for a buy: the trigger must also be below the buy-long button price, so
            // with a button at 3501, 3480 passes and 3501 fails. For a sell, the trigger must be
            // above the sell-short button price.
            TipsDialog.getInstance().createDialog(HsActivityManager.getInstance().getTopActivity());
            TipsDialog.getInstance().setConfirmText("确定");
            TipsDialog.getInstance().setMessage(getContext().getResources().getString(R.string.trigger_price_tips2));
            TipsDialog.getInstance().hideCancelButton();
            TipsDialog.getInstance().show();
            return false;
        }
        return true;
    }

    /**
     * Builds and sends or confirms the order packet. A blank code falls back to the upper-cased
     * typed text. A code containing "&" needs the is_enable_arbitrage flag.
     */
    final void submitEntrust(String amount, String code, String direction, String openClose) {
        if (Tool.isEmpty((CharSequence) code)) {
            code = stockNameEdit.getText().toString().toUpperCase();
        }
        if (code.contains("&") && !HsConfiguration.getInstance().getParamConfig().getBoolean("is_enable_arbitrage")) {
            TradeTools.showToast("暂不支持套利交易");
            return;
        }
        String price = priceEdit.getText().toString();
        if (TextUtils.isEmpty(price)) {
            TradeTools.showToastRes(R.string.priceisnull);
            return;
        }
        // The price sent is the text of the pressed button: buy long or sell short when opening,
        // the close button when closing. The price field only has to be non-empty.
        if ("开仓".equals(openClose)) {
            if ("买入".equals(direction)) {
                price = this.buyLongPriceText.getText().toString();
            } else if ("卖出".equals(direction)) {
                price = sellShortPriceText.getText().toString();
            }
        } else if ("平仓".equals(openClose)) {
            price = this.closePriceText.getText().toString();
        }
        if (TextUtils.isEmpty(price)) {
            TradeTools.showToastRes(R.string.priceisnull);
            return;
        }
        FutsEntrustConfirmPacket packet = new FutsEntrustConfirmPacket();
        packet.setString("opposite_flag", "0");
        // A missing market type is looked up from the tag. That lookup sets fullCode, or leaves it
        // null when the contract is not in the code table.
        if (productCode == null || "".equals(productCode)) {
            applyCodeByName(stockNameEdit.getTag().toString());
        }
        // Still no code table entry: the cache is tried, and if that fails too the miss is logged,
        // the code file is reloaded and the order is dropped so the user can retry.
        if (fullCode == null) {
            applyCodeMessage(codeMessageCache.get(stockNameEdit.getTag().toString()));
            if (TextUtils.isEmpty(fullCode)) {
                UserLogUtils.getInstance().logMessage(String.format("码表中合约%s不存在", stockNameEdit.getTag().toString()));
                HsToast.makeText(appContext, "合约不存在，尝试重新下载码表，请稍后重试", 0).show();
                HsConfiguration.getInstance().getCodeFileConfig().reload();
                return;
            }
        }
        if (Tool.isTrimEmpty(productCode)) {
            TradeTools.showToast("交易所标志异常");
            return;
        }
        productCode = Tool.normalizeExchangeType(productCode);
        // Market-price orders outside F3 and F5 get entrust_prop "F1" (changed to "FG" for F4
        // below), time_condition "3" and a price of "0".
        if (priceEdit.getText().toString().equals(priceModes[2]) && !"F3".equals(productCode) && !"F5".equals(productCode)) {
            packet.setString("entrust_prop", "F1");
            packet.setString("time_condition", "3");
        }
        // fullCode is rebuilt from the tag here, so the contract code sent comes from the tag
        // whatever the earlier lookup set.
        fullCode = stockNameEdit.getTag().toString();
        fullCode = Tool.normalizeContractCode(fullCode);
        // The code table's product code is preferred. Otherwise the code is sent upper-case, or
        // lower-case for F3, F2 and F5.
        CodeMessage message = Tool.getCodeMessage(fullCode);
        if (message != null) {
            packet.setContractCode(message.getProdCode());
        } else if (!"F3".equals(productCode) && !"F2".equals(productCode) && !"F5".equals(productCode)) {
            packet.setContractCode(fullCode.toUpperCase());
        } else {
            packet.setContractCode(fullCode.toLowerCase());
        }
        packet.setEntrustBs(toBsCode(direction));
        packet.setFuturesDirection(toOpenCloseCode(openClose));
        if (hedgeCheckBox.isChecked()) {
            packet.setHedgeType("0");
        } else {
            packet.setHedgeType("1");
        }
        packet.setEntrustAmount(amount);
        if (priceEdit.getText().toString().equals(priceModes[2]) && !"F3".equals(productCode) && !"F5".equals(productCode)) {
            packet.setFutuEntrustPrice("0");
            if ("F4".equals(productCode)) {
                packet.setString("entrust_prop", "FG");
            }
            packet.setString("time_condition", "3");
        } else {
            packet.setFutuEntrustPrice(price);
        }
        // F3 and F5 market orders instead send limit up for a buy and limit down for a sell, or an
        // empty price when no quote has been cached.
        if (priceEdit.getText().toString().equals(priceModes[2]) && ("F3".equals(productCode) || "F5".equals(productCode))) {
            if ("买入".equals(direction)) {
                packet.setFutuEntrustPrice(realTimeData != null ? "" + realTimeData.getLimitUp() : "");
            } else if ("卖出".equals(direction)) {
                packet.setFutuEntrustPrice(realTimeData != null ? "" + realTimeData.getLimitDown() : "");
            }
        }
        packet.setExchangeType(productCode);
        TradeInfoConfig config = HsConfiguration.getInstance().getTradeInfoConfig();
        List<Session.SeatModel> seatList = null;
        Session session;
        String account;
        // The futures account comes from the session's resolveRiskLevel for this market and hedge
        // type, and is null without a session.
        if (config != null && (session = HsConfiguration.getInstance().getTradeInfoConfig().getCurrentSession()) != null) {
            account = session.resolveRiskLevel(productCode, packet.getString("hedge_type"));
        } else {
            account = null;
        }
        packet.setFuturesAccount(account);
        if (HsConfiguration.getInstance().getTradeInfoConfig().getCurrentSession() != null) {
            seatList = HsConfiguration.getInstance().getTradeInfoConfig().getCurrentSession().getSeatModels(productCode);
        }
        // A seat number is filled in only when the session lists exactly one seat for this market.
        if (seatList != null && seatList.size() == 1) {
            packet.setSeatNo(seatList.get(0).getValue());
        }
        // These parameters feed the confirm dialog; a blank stockName falls back to the
        // upper-cased code.
        Map<String, String> params = new HashMap<>();
        if (Tool.isTrimEmpty(stockName)) {
            stockName = code.toUpperCase();
        }
        params.put("stockname", stockName);
        params.put("stockcode", Tool.formatStockCode(fullCode));
        params.put("entrustPrice", price);
        params.put("amount", amount);
        params.put("buyorsell", direction);
        params.put("openorclose", openClose);
        if (hedgeCheckBox.isChecked()) {
            params.put("istbtj", "投机");
        } else {
            params.put("istbtj", "套保");
        }
        params.put("triggerprice", futureTradeStopLossView.getTriggerPrice());
        params.put("stoplossprice", futureTradeStopLossView.getEntrustPrice());
        params.put("tradedate", "当前交易日有效");
        // these exchanges close today's positions separately
        if (("F3".equals(productCode) || "F5".equals(productCode)) && todayOpenAmount > 0 && "平仓".equals(openClose) && !skipCloseConfirm) {
            entrustAmountValue = Integer.parseInt(amount);
            if (entrustAmountValue > todayOpenAmount) {
                packet.setEntrustAmount("" + todayOpenAmount);
                amountTruncated = true;
            }
            params.put("openorclose", "平今");
            packet.setFuturesDirection("4");
        }
        // Parameters handed to the stop-loss view. bull_or_bear is "1" for entrust_bs "1" (buy)
        // and "0" for "2" (sell).
        HashMap<String, String> stopLossParams = new HashMap<>();
        stopLossParams.put("cost_price", price);
        stopLossParams.put("futu_entrust_price", price);
        stopLossParams.put("amount", amount);
        stopLossParams.put("entrust_amount", account);
        stopLossParams.put("price", futureTradeStopLossView.getTriggerPrice());
        stopLossParams.put("entrust_bs", packet.getString("entrust_bs"));
        stopLossParams.put("futures_direction", packet.getString("futures_direction"));
        if (packet.getString("entrust_bs").equals("1")) {
            stopLossParams.put("bull_or_bear", "1");
        } else if (packet.getString("entrust_bs").equals("2")) {
            stopLossParams.put("bull_or_bear", "0");
        }
        // For close orders (futures_direction "2" or "4"), the closing side is recorded in the
        // session's position models: "0" when buying to close and "1" when selling. Example: a
        // model holding "1" that gets a buy close becomes "10". Without a session the entry lands
        // in a local map and is discarded.
        if (packet.getString("futures_direction").equals("2") || packet.getString("futures_direction").equals("4")) {
            String closeSide = "1";
            if (packet.getString("entrust_bs").equals("1")) {
                closeSide = "0";
            } else if (packet.getString("entrust_bs").equals("2")) {
                closeSide = "1";
            }
            HashMap<String, PingCangModel> pingCangMap = new HashMap<>();
            if (HsConfiguration.getInstance().getTradeInfoConfig().getCurrentSession() != null) {
                pingCangMap = HsConfiguration.getInstance().getTradeInfoConfig().getCurrentSession().getPositionModels();
            }
            if (pingCangMap.get(fullCode.toUpperCase()) == null) {
                pingCangMap.put(fullCode, new PingCangModel(fullCode.toUpperCase(), closeSide));
            } else {
                PingCangModel model = pingCangMap.get(fullCode.toUpperCase());
                model.setDirections(model.getDirections() + closeSide);
                pingCangMap.put(fullCode.toUpperCase(), model);
            }
        }
        futureTradeStopLossView.setTradeParams(stopLossParams);
        DrawLineTradeUtils.setStock(currentStock);
        FutureTradeDialog.getInstance().setParams(params);
        // The dialog is created before the send decision so that it can be dismissed on the
        // direct-send paths.
        if (stopLossOrder) {
            FutureTradeDialog.getInstance().createDialog(getContext(), 19, "");
        } else {
            FutureTradeDialog.getInstance().createDialog(getContext(), 2, "");
        }
        // Direct sends happen for close orders with skipCloseConfirm set, and for any order when
        // runtime trade_confirm is off. Otherwise the confirm button carries the packet and the
        // dialog is shown.
        if (skipCloseConfirm && "平仓".equals(openClose)) {
            FutureTradeDialog.getInstance().dismissDialog();
            RequestAPI.sendPacket(packet, requestHandler);
        } else if (!Boolean.valueOf(HsConfiguration.getInstance().getRuntimeConfig().getBoolean("trade_confirm"))) {
            if (FutureTradeDialog.getInstance() != null) {
                FutureTradeDialog.getInstance().dismissDialog();
            }
            RequestAPI.sendPacket(packet, requestHandler);
        } else {
            if (FutureTradeDialog.getInstance().getConfirmButton() != null) {
                FutureTradeDialog.getInstance().getConfirmButton().setOnClickListener(new FutureTradeMiddleViewEntrustConfirmListener(this, packet));
            }
            if (FutureTradeDialog.getInstance().getCancelButton() != null) {
                FutureTradeDialog.getInstance().getCancelButton().setOnClickListener(new FutureTradeMiddleViewEntrustCancelListener(this));
            }
            FutureTradeDialog.getInstance().show();
        }
    }

    /**
     * Any text containing "买" maps to "1" and any other non-blank text to "2"; null or blank
     * defaults to "1". Example: "卖出" gives "2".
     */
    public String toBsCode(String direction) {
        if (direction != null && direction.trim().length() > 0) {
            if (direction.contains("买")) {
                return "1";
            }
            return "2";
        }
        return "1";
    }

    /**
     * "开仓" maps to "1" and "平仓" to "2", while anything else, including null, gives "1";
     * close-today "4" is applied separately in submitEntrust.
     */
    public String toOpenCloseCode(String openClose) {
        if (openClose != null && openClose.trim().length() > 0) {
            if (openClose.contains("开仓")) {
                return "1";
            }
            if (openClose.contains("平仓")) {
                return "2";
            }
            return "1";
        }
        return "1";
    }

    /**
     * Clears the quote, the prices and the stop-loss while keeping the contract text and tag;
     * unlike clearAll it also blanks the keyboard's max-position and margin texts.
     */
    public void resetFields() {
        priceEdit.setText("对手价");
        latestPriceText.setText(R.string.no_data);
        latestAmountText.setText(R.string.no_data);
        buyPriceText.setText(R.string.no_data);
        buyPriceText.setTag("");
        buyAmountText.setText(R.string.no_data);
        sellPriceText.setText(R.string.no_data);
        sellPriceText.setTag("");
        sellAmountText.setText(R.string.no_data);
        futureTradeStopLossView.setPriceStep(0.0F);
        softKeyBoard.setOrderOptions(null, priceItems, priceStep, 0.0, 0.0, 0);
        softKeyBoard.setMaxPositionText("--", "--");
        softKeyBoard.setMarginText("--");
        buyLongPriceText.setText("");
        sellShortPriceText.setText("");
        closePriceText.setText("");
        stockName = "";
        futureTradeStopLossView.reset();
    }

    /**
     * Also wipes the contract tag and text, and calls the stop-loss view's clear instead of reset.
     */
    public void clearAll() {
        stockNameEdit.setTag("");
        stockNameEdit.setText("");
        priceEdit.setText("对手价");
        latestPriceText.setText(R.string.no_data);
        latestAmountText.setText(R.string.no_data);
        buyPriceText.setText(R.string.no_data);
        buyPriceText.setTag("");
        buyAmountText.setText(R.string.no_data);
        sellPriceText.setText(R.string.no_data);
        sellPriceText.setTag("");
        sellAmountText.setText(R.string.no_data);
        futureTradeStopLossView.setPriceStep(0.0F);
        softKeyBoard.setOrderOptions(null, priceItems, priceStep, 0.0, 0.0, 0);
        buyLongPriceText.setText("");
        sellShortPriceText.setText("");
        closePriceText.setText("");
        stockName = "";
        futureTradeStopLossView.clear();
    }

    /**
     * Restores only currentStock from "stock_key"; the fields are not refreshed until a later
     * load.
     */
    public void restoreState(Bundle bundle) {
        if (bundle != null) {
            currentStock = (Stock) bundle.get("stock_key");
        }
    }

    public void setCurrentStock(Stock stock) {
        this.currentStock = stock;
    }

    /**
     * Makes a stock current. Null clears the input. A stock whose code already matches the tag,
     * ignoring case, returns early unless forceReload is set. stockChanged is set before either
     * early return.
     */
    public void selectStock(Stock stock) {
        this.currentStock = stock;
        stockChanged = true;
        if (stock == null) {
            clearStockInput();
            return;
        }
        if (stockNameEdit.getTag() != null && stockNameEdit.getTag().toString().equalsIgnoreCase(stock.getCode().toUpperCase()) && !forceReload) {
            return;
        }
        // Direction and positionState are cleared first so that loadStock derives them again from
        // the holdings map.
        stockSelected = true;
        currentDirection = "";
        positionState = 0;
        loadStock(this.currentStock, 0);
        int digits = Tool.getDecimalDigits(stock.getCode());
        if (Tool.isNumeric(priceModes[1])) {
            priceEdit.setText(Tool.formatNumber(digits, priceModes[1]));
        } else {
            priceEdit.setText(priceModes[1]);
        }
        // After loading, the price resets to the opponent-price label, keyboard popups close and
        // the listener refreshes positions.
        softKeyBoard.dismissPopups();
        contractApplied = true;
        listener.refreshPosition();
    }

    /**
     * Puts the caret after the last character and focuses the field, but only when it holds text.
     */
    public void focusStockInput() {
        if (stockNameEdit != null && !Tool.isTrimEmpty(stockNameEdit.getText().toString())) {
            String text = stockNameEdit.getText().toString();
            stockNameEdit.setSelection(text.length());
            stockNameEdit.requestFocus();
        }
    }

    /**
     * Fills the buy, sell and close buttons with prices derived from the quote and the selected price type.
     */
    public void updatePriceDisplay(Realtime realTime, String defaultBuyPrice, String defaultSellPrice, String priceType) {
        // closePrice starts as the price type label, so a type matching no branch shows the label
        // itself. The position counts are refreshed first because the no-position checks below
        // read enableAmount.
        String closePrice = priceType;
        if (currentStock != null) {
            loadAmountsFromQuery(currentStock.getCode(), currentDirection);
        }
        int decimalDigits;
        String buyLongPrice;
        String sellShortPrice;
        if (realTime != null) {
            String buy1Price = "";
            String sell1Price = "";
            if (realTime.getBuyItems() != null && realTime.getBuyItems().size() > 0) {
                buy1Price = "" + realTime.getBuyItems().get(0).price;
            }
            if (realTime.getSellItems() != null && realTime.getSellItems().size() > 0) {
                sell1Price = "" + realTime.getSellItems().get(0).price;
            }
            String lastPrice = "" + realTime.getNewPrice();
            if ("--".equals(buy1Price)) {
                buy1Price = "0";
            }
            if ("--".equals(sell1Price)) {
                sell1Price = "0";
            }
            if ("--".equals(lastPrice)) {
                lastPrice = "0";
            }
            // Decimals follow the quote's stock code, and every formatted price below uses that
            // count.
            decimalDigits = Tool.getDecimalDigits(realTime.getStockCode());
            // Queue price: buy at bid 1 and sell at ask 1. The close price follows the held side,
            // so a held buy takes bid 1.
            if (priceType.equals(priceModes[0])) {
                buyLongPrice = Tool.formatNumber(decimalDigits, buy1Price);
                sellShortPrice = Tool.formatNumber(decimalDigits, sell1Price);
                if (currentDirection.equals(getContext().getResources().getString(R.string.buy))) {
                    closePrice = Tool.formatNumber(decimalDigits, buy1Price);
                } else if (currentDirection.equals(getContext().getResources().getString(R.string.sell))) {
                    closePrice = Tool.formatNumber(decimalDigits, sell1Price);
                }
            } else if (priceType.equals(priceModes[1])) {
                // A best price of 0 means that side of the book is empty, so the last price is
                // used instead. An empty list is treated the same way.
                if (realTime.getBuyItems() != null && (realTime.getBuyItems().size() == 0 || realTime.getBuyItems().get(0).price == 0.0)) {
                    buy1Price = "" + realTime.getNewPrice();
                }
                if (realTime.getSellItems() != null && (realTime.getSellItems().size() == 0 || realTime.getSellItems().get(0).price == 0.0)) {
                    sell1Price = "" + realTime.getNewPrice();
                }
                // Opponent price: buy long at ask 1 and sell short at bid 1. Example: bid 3499 and
                // ask 3500 with 0 decimals gives buttons of 3500 and 3499.
                buyLongPrice = Tool.formatNumber(decimalDigits, sell1Price);
                sellShortPrice = Tool.formatNumber(decimalDigits, buy1Price);
                opBuy1Price = buyLongPrice;
                opSellPrice = sellShortPrice;
                listener.showMessage(opBuy1Price, opSellPrice);
                opBuy1Price = "";
                opSellPrice = "";
                if (currentDirection.equals(getContext().getResources().getString(R.string.buy))) {
                    closePrice = Tool.formatNumber(decimalDigits, sell1Price);
                } else if (currentDirection.equals(getContext().getResources().getString(R.string.sell))) {
                    closePrice = Tool.formatNumber(decimalDigits, buy1Price);
                }
            } else if (priceType.equals(priceModes[2])) {
                // Market price shows the limits: limit up for buying and limit down for selling.
                // Closing a held sell buys back at limit up.
                buyLongPrice = Tool.formatNumber(decimalDigits, "" + realTime.getLimitUp());
                sellShortPrice = Tool.formatNumber(decimalDigits, "" + realTime.getLimitDown());
                if ("卖出".equals(currentDirection)) {
                    closePrice = Tool.formatNumber(decimalDigits, "" + realTime.getLimitUp());
                } else if ("买入".equals(currentDirection)) {
                    closePrice = Tool.formatNumber(decimalDigits, "" + realTime.getLimitDown());
                }
            } else if (priceType.equals(priceModes[3])) {
                // Latest price puts the last trade on all three buttons.
                buyLongPrice = Tool.formatNumber(decimalDigits, lastPrice);
                sellShortPrice = Tool.formatNumber(decimalDigits, lastPrice);
                closePrice = Tool.formatNumber(decimalDigits, lastPrice);
            } else if (priceType.equals(priceModes[4])) {
                // over price: one price step beyond the best quote
                if (Double.valueOf(sell1Price).doubleValue() == 0.0) {
                    buyLongPrice = Tool.formatNumber(decimalDigits, "" + Double.valueOf(sell1Price));
                } else {
                    buyLongPrice = Tool.formatNumber(decimalDigits, "" + (Double.valueOf(sell1Price) + priceStep));
                }
                if (Double.valueOf(buy1Price).doubleValue() == 0.0) {
                    sellShortPrice = Tool.formatNumber(decimalDigits, "" + Double.valueOf(buy1Price));
                } else {
                    sellShortPrice = Tool.formatNumber(decimalDigits, "" + (Double.valueOf(buy1Price) - priceStep));
                }
                if ("卖出".equals(currentDirection)) {
                    if (Double.valueOf(buy1Price).doubleValue() == 0.0) {
                        closePrice = Tool.formatNumber(decimalDigits, "" + Double.valueOf(buy1Price));
                    } else {
                        closePrice = Tool.formatNumber(decimalDigits, "" + (Double.valueOf(buy1Price) - priceStep));
                    }
                } else if ("买入".equals(currentDirection)) {
                    if (Double.valueOf(sell1Price).doubleValue() == 0.0) {
                        closePrice = Tool.formatNumber(decimalDigits, "" + Double.valueOf(sell1Price));
                    } else {
                        closePrice = Tool.formatNumber(decimalDigits, "" + (Double.valueOf(sell1Price) + priceStep));
                    }
                }
            } else {
                buyLongPrice = defaultBuyPrice;
                sellShortPrice = defaultSellPrice;
            }
        } else {
            buyLongPrice = defaultBuyPrice;
            sellShortPrice = defaultSellPrice;
            decimalDigits = 0;
        }
        // A "--" placeholder turns into blank button text.
        if ("--".equals(buyLongPrice)) {
            buyLongPrice = "";
        }
        if ("--".equals(sellShortPrice)) {
            sellShortPrice = "";
        }
        if ("--".equals(closePrice)) {
            closePrice = "";
        }
        // Holdings are looked up by the upper-cased tag with "TAS" removed, the same key loadStock
        // uses.
        String tagCode = stockNameEdit.getTag().toString().toUpperCase();
        String currentKey = tagCode.contains("TAS") ? tagCode.replace("TAS", "") : tagCode;
        HashSet<String> holdingInfoSet = futureHoldingInfoMap.get(currentKey);
        // With no direction and no holdings the close button is disabled. Otherwise closing
        // reverses the held side: a held buy closes at the sell-short price and a held sell at the
        // buy-long price.
        if ("".equals(currentDirection) && (holdingInfoSet == null || holdingInfoSet.size() == 0)) {
            closePrice = "无仓位";
            closeButton.setClickable(false);
        } else {
            closeButton.setClickable(true);
            if ("买入".equals(currentDirection)) {
                closePrice = sellShortPrice;
            } else if ("卖出".equals(currentDirection)) {
                closePrice = buyLongPrice;
            }
        }
        if (Tool.isNumeric(buyLongPrice)) {
            buyLongPriceText.setText(Tool.formatNumber(decimalDigits, buyLongPrice));
        } else {
            buyLongPriceText.setText(buyLongPrice);
        }
        if (Tool.isNumeric(sellShortPrice)) {
            sellShortPriceText.setText(Tool.formatNumber(decimalDigits, sellShortPrice));
        } else {
            sellShortPriceText.setText(sellShortPrice);
        }
        // When the holdings map has an entry (even an empty set), positionState picks the close
        // text. State 0 shows no position, 1 the sell-short price, 2 the buy-long price, and 3
        // "--", which stays clickable so that onClick can ask for a position.
        if (holdingInfoSet != null) {
            switch (positionState) {
                case 0:
                    closePriceText.setText("无仓位");
                    closeButton.setClickable(false);
                    break;
                case 1:
                    closePriceText.setText("买入");
                    closeButton.setClickable(true);
                    if (Tool.isNumeric(sellShortPrice)) {
                        closePriceText.setText(Tool.formatNumber(decimalDigits, sellShortPrice));
                        break;
                    }
                    closePriceText.setText(sellShortPrice);
                    break;
                case 2:
                    closePriceText.setText("卖出");
                    closeButton.setClickable(true);
                    if (Tool.isNumeric(buyLongPrice)) {
                        closePriceText.setText(Tool.formatNumber(decimalDigits, buyLongPrice));
                        break;
                    }
                    closePriceText.setText(buyLongPrice);
                    break;
                case 3:
                    closePriceText.setText("--");
                    closeButton.setClickable(true);
                    break;
                default:
                    break;
            }
        } else if (Tool.isNumeric(closePrice)) {
            if (enableAmount == 0) {
                closePriceText.setText("无仓位");
                closeButton.setClickable(false);
            } else {
                closePriceText.setText(Tool.formatNumber(decimalDigits, closePrice));
                closeButton.setClickable(true);
            }
        } else if (enableAmount == 0) {
            closePriceText.setText("无仓位");
            closeButton.setClickable(false);
        } else {
            closePriceText.setText(closePrice);
            closeButton.setClickable(true);
        }
    }

    /**
     * Updates the stored last price only when the packet carries data and setCodeInfo accepts the
     * current stock's code info; the percentage is then cleared.
     */
    public void onQuotePacket(QuoteRtdAutoPacket packet) {
        if (packet != null && packet.getData() != null && currentStock != null && packet.setCodeInfo(currentStock.getCodeInfo())) {
            currentStock.setNewPrice(packet.getLastPrice());
            currentStock.setAnyPersent(null);
        }
    }

    /**
     * Accepts a push only for the current contract, comparing codes ignoring case. It copies name,
     * prices, open interest, daily increase and volume into currentStock, then refreshes the
     * display. Finally it looks up the code table again so that priceStep and priceItems follow
     * the new quote.
     */
    @Override
    public void receiveAuto(Realtime realTime) {
        if (realTime != null && currentStock != null && currentStock.getCode().toUpperCase().equals(realTime.getStock().getCode().toUpperCase())) {
            currentStock.setStockName(realTime.getStock().getStockName());
            if (currentStock.getmCodeInfoNew() != null) {
                currentStock.getmCodeInfoNew().setStockName(realTime.getStock().getStockName());
            }
            currentStock.setNewPrice(realTime.getNewPrice());
            currentStock.setPrevClosePrice(realTime.getPrevClosePrice());
            currentStock.setPrevSettlementPrice((float) realTime.getPrevSettlementPrice());
            currentStock.setChiCang(realTime.getOpenInterest());
            currentStock.setRiZeng("" + realTime.getDailyIncrease());
            currentStock.setAmount("" + realTime.getVolume());
            onRealtimeUpdate(realTime, false);
            applyCodeByName(stockNameEdit.getTag().toString().toUpperCase());
        }
    }

    /**
     * Returns a new list holding at most the current stock's code info; registerAutoPush registers
     * only when that list is non-empty.
     */
    @Override
    public CopyOnWriteArrayList<StockInfoNew> getCodeInfos() {
        CopyOnWriteArrayList<StockInfoNew> newStock = new CopyOnWriteArrayList<>();
        if (currentStock != null) {
            newStock.add(currentStock.getmCodeInfoNew());
        }
        return newStock;
    }

    @Override
    public void onClick(View view) {
        // Open keyboard popups are closed before any click is handled.
        if (softKeyBoard != null) {
            softKeyBoard.dismissPopups();
        }
        int id = view.getId();
        // The search keyboard is created on first use and then reused, bound to the contract
        // field.
        if (id == R.id.search_code) {
            hideKeyBoards();
            if (searchKeyBoard == null) {
                searchKeyBoard = new MySoftKeyBoard((Activity) getContext(), 2);
            }
            searchKeyBoard.setKeyboardType(2);
            searchKeyBoard.setAmountView(true, stockNameEdit);
            searchKeyBoard.setTopView(stockNameEdit);
            searchKeyBoard.show();
        } else if (id == R.id.future_maiduo) {
            UserLogUtils.getInstance().recordClickSecondary("三键买多");
            checkAndSubmitOrder("买入", "开仓");
        } else if (id == R.id.future_maikong) {
            UserLogUtils.getInstance().recordClickSecondary("三键卖空");
            checkAndSubmitOrder("卖出", "开仓");
        } else if (id == R.id.future_pingcang) {
            UserLogUtils.getInstance().recordClickSecondary("三键平仓");
            String symbol = null;
            try {
                symbol = stockNameEdit.getTag().toString();
                symbol = symbol.toLowerCase();
            } catch (Exception e) {
            }
            if (TextUtils.isEmpty(symbol)) {
                TradeTools.showToastRes(R.string.codeisforbidden);
                return;
            }
            if (codeVerified && TextUtils.isEmpty(symbol)) {
                TradeTools.showToastRes(R.string.codebackisnull);
                RequestAPI.sendContractBailQuery(currentStock.getCode(), requestHandler);
                codeVerified = false;
                return;
            }
            if (!codeVerified && TextUtils.isEmpty(symbol)) {
                TradeTools.showToastRes(R.string.codeisforbidden);
                return;
            }
            if (TextUtils.isEmpty(amountEdit.getText().toString())) {
                TradeTools.showToastRes(R.string.amountisnull);
            }
            String tagCode = stockNameEdit.getTag().toString().toUpperCase();
            String secondUpdate = tagCode.contains("TAS") ? tagCode.replace("TAS", "") : tagCode;
            HashSet<String> set = futureHoldingInfoMap.get(secondUpdate);
            // Both directions held with no explicit selection, and with "--" as the direction or
            // close text, means it is unclear which side to close, so dialog 15 asks for a
            // position.
            if (set != null && set.size() == 2 && !stockSelected && ("--".equals(currentDirection) || "--".equals(this.closePriceText.getText().toString()))) {
                FutureTradeDialog.getInstance().createDialog(getContext(), 15, "请先在持仓列表中选择要平仓的合约");
                FutureTradeDialog.getInstance().show();
                return;
            }
            // The order side is the opposite of the held direction; with no direction it stays "",
            // and checkAndSubmitOrder answers that with dialog 18.
            String operation = "";
            loadAmountsFromQuery(symbol, currentDirection);
            if ("买入".equals(currentDirection)) {
                operation = "卖出";
            } else if ("卖出".equals(currentDirection)) {
                operation = "买入";
            }
            if (productCode == null || "".equals(productCode)) {
                applyCodeByName(stockNameEdit.getTag().toString());
            }
            if (!"F3".equals(productCode) && !"F5".equals(productCode)) {
                checkAndSubmitOrder(operation, "平仓");
            } else {
                checkAndSubmitOrder(operation, "平仓");
            }
        } else {
            int priceTypeId = R.id.tv_price_type;
        }
    }

    /**
     * Writes a price into the price field from the cached quote: bid 1 for the queue label, ask 1
     * for the opponent label, "0" for market, the last price for latest, and "--" for over price.
     * It needs realTimeData to be set, and non-empty book sides for the first two labels.
     */
    private void setPriceByType(String priceType) {
        int code = Tool.getDecimalDigits(realTimeData.getStockCode());
        for (int i = 0; priceModes.length > i; i++) {
            if (priceType.equals(queuePriceLabel)) {
                priceEdit.setText(Tool.formatNumber(code, "" + realTimeData.getBuyItems().get(0).price));
            } else if (priceType.equals(opponentPriceLabel)) {
                priceEdit.setText(Tool.formatNumber(code, "" + realTimeData.getSellItems().get(0).price));
            } else if (priceType.equals(marketPriceLabel)) {
                priceEdit.setText("0");
            } else if (priceType.equals(latestPriceLabel)) {
                priceEdit.setText(Tool.formatNumber(code, "" + realTimeData.getNewPrice()));
            } else if (priceType.equals(overPriceLabel)) {
                priceEdit.setText("--");
            }
        }
        priceTypeText.setText(priceType);
    }

    /**
     * Loads a contract with a direction and an amount. The amount and the stop-loss reset always
     * run. A blank code stops there, and so does a repeat of the last code and direction.
     */
    public void loadContract(String code, String name, String direction, String amount, boolean keepAmount) {
        useGivenAmount = keepAmount;
        setCodeText(code, amount, keepAmount);
        try {
            // Example: a saved amount of "5" with amount "10" asks for selection index 2 on one
            // character; the IndexOutOfBoundsException is ignored.
            amountEdit.setSelection(amount.length());
        } catch (IndexOutOfBoundsException e) {
        }
        futureTradeStopLossView.reset();
        if (code.equals(lastContractCode) && this.lastDirection.equals(direction)) {
            return;
        }
        // lastDirection is recorded before the blank-code check, so a later repeat of the same
        // direction can return early.
        this.lastDirection = direction;
        if (!Tool.isTrimEmpty(code)) {
            String upperCode = code.toUpperCase();
            codeLookup = true;
            contractApplied = true;
            if (name == null) {
                name = "";
            }
            // Same name and direction on an already selected stock needs no reload.
            if (name.equals(stockNameEdit.getText().toString()) && currentDirection.equals(direction) && stockSelected) {
                return;
            }
            currentDirection = direction;
            String buyText = getContext().getResources().getString(R.string.buy);
            String sellText = getContext().getResources().getString(R.string.sell);
            // A buy text sets positionState 1 and a sell text sets 2; "--" or "" leave it as it
            // was.
            if (direction.equals(buyText)) {
                positionState = 1;
            } else if (direction.equals(sellText)) {
                positionState = 2;
            }
            loadAmountsFromQuery(upperCode, currentDirection);
            // For a code containing "TAS" whose name is already in the field, only the prices and
            // flags are refreshed; the text, tag and price field keep their values.
            if (upperCode.toUpperCase().contains("TAS") && stockNameEdit.getText().toString().toUpperCase().contains(name.toUpperCase())) {
                updatePriceDisplay(realTimeData, "0", "0", "0");
                stockSelected = true;
                modeSwitched = true;
                inputChanged = false;
                contractSelected = true;
                return;
            }
            if (!stockNameEdit.getText().toString().equalsIgnoreCase(name)) {
                // The tag is written before the text, and only when the text changes; the tag is
                // the contract code that the lookups and the order use.
                stockNameEdit.setTag(upperCode);
                stockNameEdit.setText(name);
            }
            if (name.length() <= stockNameEdit.getText().toString().length()) {
                stockNameEdit.setSelection(name.length());
            }
            // A threshold of 10 keeps the suggestion list from opening over the contract just
            // loaded.
            stockNameEdit.setThreshold(10);
            if (Tool.isNumeric(priceModes[1])) {
                int digits = Tool.getDecimalDigits(upperCode);
                priceEdit.setText(Tool.formatNumber(digits, priceModes[1]));
            } else {
                priceEdit.setText(priceModes[1]);
            }
            priceEdit.setSelection(priceModes[1].length());
            stockSelected = true;
            modeSwitched = true;
            inputChanged = false;
            contractSelected = true;
        }
    }

    /**
     * Sets the amount field, preferring an amount saved for this contract type unless keepAmount is set.
     */
    private void setCodeText(String code, String amount, boolean keepAmount) {
        // With keepAmount set, the given amount is written without looking for a saved one.
        if (!keepAmount) {
            CodeMessage message = HsConfiguration.getInstance().getCodeMessages().get(code.toUpperCase());
            if (message != null) {
                // Saved amounts are keyed by stock type code plus the product code prefix.
                String savedAmount = ShPrefSetUtils.getInstance(appContext).getString(message.getExtra() + message.getNote(), "");
                if (!TextUtils.isEmpty(savedAmount)) {
                    amountEdit.setText(savedAmount);
                    return;
                }
            }
        }
        amountEdit.setText(amount);
    }

    public MySoftKeyBoard getSoftKeyBoard() {
        return softKeyBoard;
    }

    /**
     * Registers for pushes only while a contract is current.
     */
    public void registerAutoPush() {
        if (getCodeInfos() != null && getCodeInfos().size() > 0) {
            AutoPushUtil.registerListener(this);
        }
    }

    public void unregisterAutoPush() {
        AutoPushUtil.unregisterListener(this);
    }

    /**
     * Clears the flag that release sets.
     */
    public void markActive() {
        released = false;
    }

    /**
     * Besides the receiver and push listener, queued messages on all three handlers are dropped so
     * that late replies are not handled after release. Runnables posted to the view itself are not
     * affected.
     */
    public void release() {
        unregisterSideRefreshReceiver();
        released = true;
        quoteHandler.removeCallbacksAndMessages(null);
        requestHandler.removeCallbacksAndMessages(null);
        mEventHandler.removeCallbacksAndMessages(null);
        unregisterAutoPush();
    }

    public void requestContractBail() {
        if (currentStock != null) {
            RequestAPI.sendContractBailQuery(currentStock.getCode(), requestHandler);
        }
    }

    /**
     * Asks for entrust prices. It returns false only when the market type and contract text are
     * present but no stock is current, and true in every other case, including when nothing is
     * sent. maxOpenAmount drops to 0 before any reply.
     */
    public boolean requestEntrustPrice() {
        FutsEntrustPriceQuery query = new FutsEntrustPriceQuery();
        if (productCode != null && !Tool.isTrimEmpty(stockNameEdit.getText().toString())) {
            query.setExchangeType(productCode);
            if (hedgeCheckBox.isChecked()) {
                HsLog.debug("=====setreqestFCQ==setHedgeType===0");
                query.setHedgeType("0");
            } else {
                HsLog.debug("=====setreqestFCQ==setHedgeType===1");
                query.setHedgeType("1");
            }
            String account = null;
            if (HsConfiguration.getInstance().getTradeInfoConfig() != null) {
                Session session = HsConfiguration.getInstance().getTradeInfoConfig().getCurrentSession();
                if (session != null) {
                    account = session.resolveRiskLevel(productCode, query.getString("hedge_type"));
                }
            }
            query.setFuturesAccount(account);
            if (currentStock == null) {
                return false;
            }
            fullCode = stockNameEdit.getTag().toString();
            fullCode = Tool.normalizeContractCode(fullCode);
            CodeMessage message = Tool.getCodeMessage(fullCode);
            if (message != null) {
                query.setContractCode(message.getProdCode());
            } else {
                if (!"F3".equals(productCode) && !"F2".equals(productCode) && !"F5".equals(productCode)) {
                    query.setContractCode(fullCode.toUpperCase());
                } else {
                    query.setContractCode(fullCode.toLowerCase());
                }
                HsLog.debug("=====setreqestFCQ==setContractCode===" + fullCode);
            }
            query.setPriceQueryType("1");
            maxOpenAmount = 0;
            // Queries are sent only when runtime trade_style is off. The same query object is sent
            // twice, so the second send keeps the buy price and side unless the sell-side check
            // replaces them. Each check requires the quote text to be non-blank and its tag to
            // equal fullCode.
            if (!HsConfiguration.getInstance().getRuntimeConfig().getBoolean("trade_style")) {
                if (buyPriceText != null && !Tool.isTrimEmpty(buyPriceText.getText().toString()) && fullCode.equals(buyPriceText.getTag().toString())) {
                    HsLog.debug("=====setreqestFCQ==setFutuEntrustPrice===" + buyLongPriceText.getText().toString());
                    query.setFutuEntrustPrice(buyLongPriceText.getText().toString());
                    query.setEntrustBs("1");
                }
                buyPriceRequestId = RequestAPI.sendEntrustPriceQuery(requestHandler, query);
                if (sellPriceText != null && !Tool.isTrimEmpty(sellPriceText.getText().toString()) && fullCode.equals(sellPriceText.getTag().toString())) {
                    HsLog.debug("=====setreqestFCQ==setFutuEntrustPrice===" + sellShortPriceText.getText().toString());
                    query.setFutuEntrustPrice(sellShortPriceText.getText().toString());
                    query.setEntrustBs("2");
                }
                sellPriceRequestId = RequestAPI.sendEntrustPriceQuery(requestHandler, query);
            }
        }
        return true;
    }

    /**
     * Takes its values from a given code table entry. Null sets fullCode null to signal failure
     * and keeps productCode. Unlike applyCodeByName, it does not pass the step to the stop-loss
     * view.
     */
    private void applyCodeMessage(CodeMessage message) {
        if (message == null) {
            fullCode = null;
            return;
        }
        productCode = message.getMarketType();
        fullCode = message.getProdCode();
        codeVerified = true;
        if (currentStock == null) {
            return;
        }
        int digits = H5DataCenter.getInstance().getPrecisionByCode(currentStock.getStockTypeCode());
        priceStep = message.getPriceStep();
        // The step is rounded to the stock type's precision; example: 0.2 at 1 digit stays 0.2.
        priceStep = Float.parseFloat(Tool.formatNumber(digits, "" + priceStep));
        // priceItems is rebuilt only when both book sides are non-empty, otherwise the previous
        // array stays. Example of the fifth entry: ask 3500.5 with step 0.5 gives floor(3501.0),
        // so "3501.0".
        if (realTimeData != null && realTimeData.getBuyItems() != null && realTimeData.getBuyItems().size() > 0
                && realTimeData.getSellItems() != null && realTimeData.getSellItems().size() > 0) {
            priceItems = null;
            if ("--".equals("" + realTimeData.getBuyItems().get(0).price)) {
                priceItems = new String[]{"" + realTimeData.getBuyItems().get(0).price,
                        "" + realTimeData.getSellItems().get(0).price,
                        String.valueOf(realTimeData.getLimitUp()), "" + realTimeData.getLimitDown(), "0"};
            } else {
                priceItems = new String[]{"" + realTimeData.getBuyItems().get(0).price,
                        "" + realTimeData.getSellItems().get(0).price,
                        String.valueOf(realTimeData.getLimitUp()), "" + realTimeData.getLimitDown(),
                        String.valueOf(Math.floor(realTimeData.getSellItems().get(0).price
                                + Double.valueOf(priceStep).doubleValue()))};
            }
        }
    }

    /**
     * Same as applyCodeMessage, but it normalizes and looks up the code first, and also passes the
     * rounded price step to the stop-loss view.
     */
    public void applyCodeByName(String code) {
        CodeMessage message = Tool.getCodeMessage(Tool.normalizeContractCode(code));
        if (message == null) {
            fullCode = null;
            return;
        }
        productCode = message.getMarketType();
        fullCode = message.getProdCode();
        codeVerified = true;
        if (currentStock == null) {
            return;
        }
        int digits = H5DataCenter.getInstance().getPrecisionByCode(currentStock.getStockTypeCode());
        priceStep = message.getPriceStep();
        priceStep = Float.parseFloat(Tool.formatNumber(digits, "" + priceStep));
        futureTradeStopLossView.setPriceStep(priceStep);
        if (realTimeData != null && realTimeData.getBuyItems() != null && realTimeData.getBuyItems().size() > 0
                && realTimeData.getSellItems() != null && realTimeData.getSellItems().size() > 0) {
            priceItems = null;
            if ("--".equals("" + realTimeData.getBuyItems().get(0).price)) {
                priceItems = new String[]{"" + realTimeData.getBuyItems().get(0).price,
                        "" + realTimeData.getSellItems().get(0).price,
                        String.valueOf(realTimeData.getLimitUp()), "" + realTimeData.getLimitDown(), "0"};
            } else {
                priceItems = new String[]{"" + realTimeData.getBuyItems().get(0).price,
                        "" + realTimeData.getSellItems().get(0).price,
                        String.valueOf(realTimeData.getLimitUp()), "" + realTimeData.getLimitDown(),
                        String.valueOf(Math.floor(realTimeData.getSellItems().get(0).price
                                + Double.valueOf(priceStep).doubleValue()))};
            }
        }
    }

    /**
     * Must be called before loadStock, selectStock, quote updates, resetDirection or enableSearch,
     * because each of them calls the listener without a null check.
     */
    public void setListener(FutureTradeMiddleListener listener) {
        this.listener = listener;
    }

    public void restartAutoPush() {
        AutoPushUtil.unregisterListener(this);
        AutoPushUtil.addListener(this);
    }

    /**
     * Keeps the caller's map object itself, so later changes made through that reference are seen
     * here.
     */
    public void setHoldingInfoMap(HashMap<String, HashSet<String>> futureHoldingInfoMap) {
        this.futureHoldingInfoMap = futureHoldingInfoMap;
    }

    public EditText getPriceEdit() {
        return priceEdit;
    }

    public String getStockText() {
        if (stockNameEdit.getText() != null) {
            return stockNameEdit.getText().toString();
        }
        return "";
    }

    public String[] getPriceItems() {
        return priceItems;
    }

    public void setPriceItems(String[] priceItems) {
        this.priceItems = priceItems;
    }

    /**
     * Unlike clearAll, only the contract field and price label are reset; the quote and buttons
     * keep their values.
     */
    public void clearStockInput() {
        stockNameEdit.setTag("");
        stockNameEdit.setText("");
        priceEdit.setText("对手价");
    }

    /**
     * Runs only when currentDirection is the "" literal set by selectStock or resetDirection and a
     * stock is current. forceReload pushes selectStock past its same-code check so that the
     * direction is derived again.
     */
    public void refreshDirection() {
        if (currentDirection == "" && currentStock != null) {
            forceReload = true;
            loadAmountsFromQuery(currentStock.getCode(), currentDirection);
            selectStock(currentStock);
            forceReload = false;
        }
    }

    public void hideSelectIcons() {
        selectIcon1.setVisibility(GONE);
        selectIcon2.setVisibility(GONE);
        selectIcon3.setVisibility(GONE);
    }

    /**
     * Restores single-character suggestions and passes the flag to the listener's loading state.
     */
    public void enableSearch(boolean enabled) {
        stockNameEdit.setThreshold(1);
        listener.setLoading(enabled);
    }

    public void disableSearch() {
        stockNameEdit.setThreshold(10);
    }

    /**
     * Leaves the direction alone while a loaded contract is being kept through setKeepDirection;
     * otherwise it clears the keep flag, refreshes positions and empties the direction.
     */
    public void resetDirection() {
        if (skipDirectionReset && codeLookup && contractApplied) {
            return;
        }
        skipDirectionReset = false;
        listener.refreshPosition();
        currentDirection = "";
    }

    /**
     * Runs only while the panel is visible. It prefers the code table's product code and amount
     * per hand, falls back to the current stock's code, and shows a failure message when neither
     * exists.
     */
    final void queryDeposit() {
        if (getVisibility() == VISIBLE) {
            CodeMessage message = Tool.getCodeMessage(Tool.normalizeContractCode(stockNameEdit.getTag().toString()));
            if (message != null) {
                // amountPerHand holds the contract's amount per hand as text.
                amountPerHand = "" + message.getAmountPerHand();
                queryCashDeposit(message.getProdCode());
            } else if (currentStock != null) {
                queryCashDeposit(currentStock.getCode());
            } else {
                TradeTools.showToast("合约查询失败");
            }
        }
    }

    /**
     * Looks the tag up without stripping "TAS". Only a set with exactly one entry changes the
     * direction; a set of two leaves it unchanged.
     */
    public void updateDirectionFromHolding() {
        if (!Tool.isTrimEmpty(stockNameEdit.getText().toString())) {
            HashSet<String> set = futureHoldingInfoMap.get(stockNameEdit.getTag().toString().toUpperCase());
            if (set != null && set.size() > 0) {
                if (set != null && set.size() > 0) {
                    if (set.size() != 2) {
                        String heldDirection = null;
                        Iterator<String> iterator = set.iterator();
                        if (iterator.hasNext()) {
                            heldDirection = iterator.next();
                        }
                        String buyText = getContext().getResources().getString(R.string.buy);
                        String sellText = getContext().getResources().getString(R.string.sell);
                        if (heldDirection.equals(buyText)) {
                            currentDirection = buyText;
                            positionState = 1;
                        } else if (heldDirection.equals(sellText)) {
                            currentDirection = sellText;
                            positionState = 2;
                        }
                    }
                } else {
                    currentDirection = "";
                    positionState = 0;
                }
            }
        }
    }

    /**
     * Closes the amount/price keyboard, the stock keyboard and the stop-loss keyboard, whichever
     * are showing.
     */
    public void hideKeyBoards() {
        if (softKeyBoard != null && softKeyBoard.isKeyboardShowing()) {
            softKeyBoard.dismissPopups();
        }
        if (stockSoftkeyboard != null && stockSoftkeyboard.isShowing()) {
            stockSoftkeyboard.dismiss();
        }
        if (futureTradeStopLossView.getSoftKeyBoard().isKeyboardShowing()) {
            futureTradeStopLossView.getSoftKeyBoard().dismissPopups();
        }
    }

    /**
     * resetDirection runs first so that loadStock derives the direction again, unless
     * setKeepDirection has held it; a null stock makes loadStock do nothing.
     */
    public void reloadStock() {
        resetDirection();
        loadStock(currentStock, 0);
    }

    public TextView getStockNameView() {
        return stockNameEdit;
    }

    /**
     * "1" unchecks the box and anything else, including null, checks it; this matches the hedge
     * types "1" and "0" written into packets.
     */
    public void setHedgeType(String hedgeType) {
        if ("1".equals(hedgeType)) {
            hedgeCheckBox.setChecked(false);
        } else {
            hedgeCheckBox.setChecked(true);
        }
    }

    public void setKeepDirection(boolean skipDirectionReset) {
        this.skipDirectionReset = skipDirectionReset;
    }

    public void onRefresh() {
    }
}
