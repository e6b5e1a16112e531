/*
 * Popup panel for one-tap futures orders: it shows buy, sell and close prices derived from live
 * quotes, and sends open or close entrusts using an amount and price type taken from a custom soft
 * keyboard. setStock or updateQuote pass the current contract to loadCodeMessage, which sets the
 * tick size, exchange flag and contract code and then has updatePriceDisplay rebuild the button
 * prices for the selected price type. loadTradeQuery scans positions to fill the per-direction
 * held and today-open amounts and the holding direction. A button click runs placeOrder, which
 * checks the account, price and amount and hands off to sendEntrust; that builds a
 * FutsEntrustConfirmPacket and sends it either at once or after a confirmation dialog. View
 * updates and trade replies go through the shared handler field, and fields such as entrustBs,
 * entrustPrice, availableAmount and marketFlag carry state between these steps, so a stock must be
 * set before orders or price requests.
 */
package com.wellebex.quote.dialog;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.wellebex.armo.quote.util.MarketTypeUtils;
import com.wellebex.armo.sdk.common.busi.quote.QuoteRealTimePacket;
import com.wellebex.armo.sdk.common.busi.quote.QuoteSimpleInitPacket;
import com.wellebex.armo.sdk.common.busi.trade.TradeQuery;
import com.wellebex.armo.sdk.common.busi.trade.futures.FutsEntrustConfirmPacket;
import com.wellebex.armo.sdk.common.busi.trade.futures.FutsEntrustPriceQuery;
import com.wellebex.business.hswidget.dialog.FutureTradeDialog;
import com.wellebex.business.hswidget.softkeyboard.FastKeyBoardListener;
import com.wellebex.business.hswidget.softkeyboard.MySoftKeyBoard;
import com.wellebex.common.config.HsConfiguration;
import com.wellebex.common.config.TradeInfoConfig;
import com.wellebex.common.model.CodeMessage;
import com.wellebex.common.model.Realtime;
import com.wellebex.common.model.Session;
import com.wellebex.common.model.Stock;
import com.wellebex.common.network.H5DataCenter;
import com.wellebex.common.network.RequestAPI;
import com.wellebex.common.utils.AlertTools;
import com.wellebex.common.utils.ColorUtils;
import com.wellebex.common.utils.ForwardUtils;
import com.wellebex.common.utils.HsLog;
import com.wellebex.common.utils.ShPrefSetUtils;
import com.wellebex.common.utils.Tool;
import com.wellebex.common.utils.UserLogUtils;
import com.wellebex.quote.R;
import com.wellebex.winner.skin_module.SkinManager;

import java.text.DecimalFormat;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FastBuySellKeyBoardView extends PopupWindow implements View.OnClickListener, FastKeyBoardListener {

    int tradeCount;
    /**
     * Position sizes filled by refreshPositions from the trade query: the buy fields come from
     * buy-side records and the sell fields from sell-side records. placeOrder pairs a buy order
     * with the sell fields and a sell order with the buy fields, since each order closes the
     * opposite holding.
     */
    int buyTodayOpenAmount;
    int buyRealAmount;
    int sellRealAmount;
    int sellTodayOpenAmount;
    String contractCode;
    public Stock stock;
    /**
     * Four display values handed to the soft keyboard through setOrderOptions: the current buy
     * text, sell text, market buy price and market sell price, in that order. It stays null until
     * a realtime quote has been seen.
     */
    String[] quoteValues;
    public static final int animDialogStyle = android.R.style.Animation_Dialog;
    private static final int animInputMethodStyle = android.R.style.Animation_InputMethod;
    /**
     * 平仓下拉层
     */
    private LinearLayout cangLayout;
    /**
     * Root row of the popup whose bottom margin setBottomMargin changes.
     */
    LinearLayout popLayout;
    //底部输入区域
    EditText inputEdit;
    /**
     * When the close button's text equals this label, clicking it toggles the close drop-down
     * (cangLayout) instead of placing an order.
     */
    public static final String lockStatusLabel ="锁仓状态\n平";
    /**
     * 买入一口
     */
    TextView fastBuyPriceView;
    /**
     * 卖出一口
     */
    TextView fastSellPriceView;
    /**
     * 平仓价格
     */
    TextView pingCangPriceView;
    TextView pingCangPriceText;
    /**
     * 输入数量
     */
    EditText amountEdit;
    /**
     * 输入价格
     */
    EditText priceEdit;
    /**
     * Price texts for the buy, sell and close buttons, rebuilt on each quote by updatePriceDisplay
     * or updatePriceFromPacket. An exact "--" or "0" is turned into an empty string, which
     * placeOrder treats as a missing price.
     */
    String buyPriceText;
    String sellPriceText;
    String pingPriceText;
    /**
     * Inflated root view, set as the popup content; every view lookup and listener hookup goes
     * through it.
     */
    View popupView;
    /**
     * 报单类型
     */
    private RelativeLayout priceTypeLayout;
    private RelativeLayout amountLayout;
    /**
     * Starts as the opposite-price label and dismiss resets it to that label. When the price field
     * holds a typed number rather than a label, updatePriceDisplay copies that number here, so
     * getPriceType can return a price instead of a label.
     */
    String currentPriceType = "对手价";
    /**
     * Android releases whose version string starts with "1." get the dialog animation; all others
     * get the input-method animation.
     */
    private int animStyle = (Build.VERSION.RELEASE).startsWith("1.") ? animDialogStyle : animInputMethodStyle;
    private String queuePriceLabel = "排队价";
    private String oppositePriceLabel = "对手价";
    private String marketPriceLabel = "市价";
    private String latestPriceLabel = "最新价";
    private String overPriceLabel = "超价";
    /**
     * The index order is relied on elsewhere: 0 queue, 1 opposite, 2 market, 3 latest, 4 over
     * price. Both price-display methods and sendEntrust compare the price field by index, so
     * reordering the array changes which pricing rule applies.
     */
    private String[] priceTypeLabels = new String[]{queuePriceLabel, oppositePriceLabel, marketPriceLabel, latestPriceLabel, overPriceLabel};

    /**
     * Position query that refreshPositions scans; supplied through loadTradeQuery.
     */
    TradeQuery tradeQuery;
    Activity activity;
    /**
     * The price-display methods read this instead of the incoming quote when the stock is a native
     * quote type, and read its futures fields in market-price mode; no method in this class
     * assigns it.
     */
    public QuoteRealTimePacket quotePacket = null;
    /**
     * Set by updateQuote; the market-price paths read this field directly, not the quote passed
     * in.
     */
    public Realtime realtime = null;
    /**
     * 合约信息是否已加载
     */
    boolean codeReady = false;
    /**
     * 交易所标志,用于下单
     */
    String marketFlag = null;
    /**
     * One keyboard shared by the amount and price fields; loadCodeMessage and requestEntrustPrice
     * feed it quote values and the tick size.
     */
    public MySoftKeyBoard softKeyBoard;
    /**
     * 委托方向
     */
    String entrustBs = "0";
    /**
     * 委托价格
     */
    private String entrustPrice = "";
    /**
     * 委托数量
     */
    int entrustAmount;
    /**
     * 是否需要先在持仓列表中选择要平仓的合约
     */
    private boolean holdListFlag = false;
    /**
     * 委托数量输入
     */
    String amountText = "1";
    /**
     * 委托价格浮动值
     */
    float priceOffset = 0f;
    /**
     * 可平今数量
     */
    int availableAmount = 0;
    /**
     * Passed unchanged to every setOrderOptions call; changed only through setKeyboardMode.
     */
    int keyboardMode = 0;
    /**
     * 是否弹出平今不足的提示框
     */
    boolean amountExceedsLimit;
    /**
     * 平今不足后保存下单参数，用于后续下单
     */
    String pendingDirection;
    /**
     * When true, both the confirmation parameters and sendEntrust leave the close amount uncapped
     * and keep the ordinary close flag instead of switching F3 and F5 closes to today-only closes.
     */
    boolean skipLimitCheck;
    /**
     * 输入价格变化接口
     */
    private OnEditTextTansferListener transferListener;

    /**
     * Package-level static bridges that let other classes in this package reach these private
     * methods.
     */
    static void updatePriceFromPacketOf(FastBuySellKeyBoardView view, QuoteRealTimePacket packet) {
        view.updatePriceFromPacket(packet);
    }

    static void updatePriceDisplayOf(FastBuySellKeyBoardView view, Realtime realtime) {
        view.updatePriceDisplay(realtime);
    }

    static void setPingDividerVisibleOf(FastBuySellKeyBoardView view, boolean visible) {
        view.setPingDividerVisible(visible);
    }

    /**
     * Field initializers, including handler, run before this body. initView must come before
     * initListeners because the listeners attach to the views it looks up.
     */
    public FastBuySellKeyBoardView(Activity activity) {
        this.activity = activity;
        initView();
        initListeners();
    }

    /**
     * A null argument falls back to the current session's credit query, looked up by the account
     * content joined with the trade server; either way the positions are rescanned right away.
     */
    public void loadTradeQuery(TradeQuery tradeQuery) {
        if (tradeQuery != null) {
            this.tradeQuery = tradeQuery;
        } else {
            Session currentSession = HsConfiguration.getInstance().getTradeInfoConfig().getCurrentSession();
            String key = currentSession.getAccountContent() + currentSession.getTradeServer();

            this.tradeQuery = currentSession.getCreditQuery(key);
        }
        refreshPositions(this.tradeQuery);

    }

    public void setKeyboardMode(int mode) {
        keyboardMode = mode;
    }

    /**
     * Scans every record of the query for the current contract, skips hedge_type "1" and records
     * per-direction amounts. The amount fields are not cleared first, so a contract with no
     * matching record keeps values from an earlier scan. Each enable flag is true only when a
     * matching real_amount parses to a positive number.
     */
    private void refreshPositions(TradeQuery tradeQuery) {
        if (stock == null || stock.getCodeInfo() == null) {
            return;
        }
        String code = Tool.toTradeCode(stock.getCodeInfo().getCode());
        if (tradeQuery == null) {
            return;
        }
        boolean enableBuy = false;
        boolean enableSell = false;

        for (int i = 0; i < tradeQuery.getRecordCount(); i++) {
            tradeQuery.setPosition(i);
            if ("1".equals(tradeQuery.getString("hedge_type")))
                continue;
            // A record matches when contract_code equals the stock's trade code ignoring case, so
            // "ag2406" and "AG2406" are treated alike.
            if (tradeQuery.getString("contract_code").equalsIgnoreCase(code)) {
                // This writes the field, not a local. The last matching record's entrust_bs,
                // either a text such as "买入" or a digit such as "1", decides which close price
                // updatePriceDisplay shows.
                entrustBs = tradeQuery.getString("entrust_bs");
                if ("买入".equals(entrustBs) || entrustBs.equals("1")) {
                    try {
                        // A missing or unparseable today_open_amount counts as 0, which turns off
                        // the today-only close handling in sendEntrust for this side.
                        buyTodayOpenAmount = Integer.parseInt(tradeQuery.getString("today_open_amount"));
                    } catch (Exception e) {
                        buyTodayOpenAmount = 0;
                    }

                    try {
                        buyRealAmount = Integer.parseInt(tradeQuery.getString("real_amount"));
                        enableBuy = buyRealAmount > 0; // 买入的头寸进行卖的操作即平仓操作
                    } catch (Exception e) {
                        enableBuy = false;
                    }

                } else if ("卖出".equals(entrustBs) || entrustBs.equals("2")) {
                    try {
                        sellTodayOpenAmount = Integer.parseInt(tradeQuery.getString("today_open_amount"));
                    } catch (Exception e) {
                        sellTodayOpenAmount = 0;
                    }

                    try {
                        sellRealAmount = Integer.parseInt(tradeQuery.getString("real_amount"));
                        enableSell = sellRealAmount > 0; // 卖出的头寸进行买入的操作即平仓的操作
                    } catch (Exception e) {
                        enableSell = false;
                    }
                }
            }
        }

        // The argument order is sell flag first, buy flag second. The contract's code message is
        // loaded afterwards, which also refreshes the price texts.
        handler.post(new FastBuySellKeyBoardViewPositionLabelTask(this, enableSell, enableBuy));

        loadCodeMessage(code);
    }

    /**
     * Does nothing until a stock with code info has been set.
     */
    private void refreshCurrentCode() {
        if (stock == null || stock.getCodeInfo() == null) {
            return;
        }
        loadCodeMessage(stock.getCodeInfo().getCode());
    }


    public void initView() {
        // Theme mode 1 picks the day layout and any other value the night layout; the skin is
        // applied before the views are looked up.
        if (ColorUtils.refreshThemeMode() == 1)
            popupView = (LayoutInflater.from(activity)).inflate(R.layout.fast_sell_buy_dialog, null);

        else {
            popupView = (LayoutInflater.from(activity)).inflate(R.layout.fast_sell_buy_dialog_night, null);
        }
        SkinManager.getInstance().applySkin(popupView);
        this.setWindowLayoutMode(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        this.setBackgroundDrawable(new BitmapDrawable());
        this.setAnimationStyle(animStyle);
        // These fixed sizes sit under the WRAP_CONTENT window layout mode set just above, which
        // takes precedence over them.
        this.setHeight(200);
        this.setWidth(300);
        this.setContentView(popupView);
        this.setFocusable(false);//false 表示屏蔽所有的输入事件 不能输入 true 可输入 但是不能对其他视图设置事件监听
        this.setTouchable(true);
        this.setOutsideTouchable(false);//true 触摸其他地方 pop消失  false 触摸其他地方 pop不消失  默认false
        popLayout = (LinearLayout) popupView.findViewById(R.id.pop_layout);
        amountEdit = (EditText) popupView.findViewById(R.id.et_input_amount);
        if (SkinManager.getInstance().getSkinName().equals("night")) {
            amountEdit.setHintTextColor(Color.WHITE);
        }
        priceEdit = (EditText) popupView.findViewById(R.id.et_input_price_data);
        fastBuyPriceView = (TextView) popupView.findViewById(R.id.tv_fast_buy_price);
        fastSellPriceView = (TextView) popupView.findViewById(R.id.tv_fast_sell_price);
        pingCangPriceView = (TextView) popupView.findViewById(R.id.tv_ping_cang_price);
        cangLayout = (LinearLayout) popupView.findViewById(R.id.ll_cang);
        amountLayout = (RelativeLayout) popupView.findViewById(R.id.rl_amount);
        priceTypeLayout = (RelativeLayout) popupView.findViewById(R.id.rl_price_type);
        pingCangPriceText = (TextView) popupView.findViewById(R.id.tv_pingcang_price);
        // The lookup is wrapped so that a failure only logs; setPingDividerVisible checks for null
        // before it uses the divider.
        try {
            pingDivider = popupView.findViewById(R.id.ping_divider);
        } catch (Exception e) {
            HsLog.debug("黑夜模式无该视图");
        }
    }

    /**
     * 中间竖直的线
     */
    private View pingDivider;

    private void initListeners() {
        // This click listener is replaced further down by the amount field's dedicated listener,
        // because a view holds only one click listener.
        amountEdit.setOnClickListener(this);
        popupView.findViewById(R.id.bt_ping_duo).setOnClickListener(this);
        popupView.findViewById(R.id.bt_ping_kong).setOnClickListener(this);
        popupView.findViewById(R.id.ll_ping_cang).setOnClickListener(this);
        popupView.findViewById(R.id.ll_fast_sell).setOnClickListener(this);
        popupView.findViewById(R.id.ll_fast_buy).setOnClickListener(this);
        amountLayout.setOnClickListener(this);
        priceTypeLayout.setOnClickListener(this);
        // Both fields share one keyboard of type 4, and each field gets its own text watcher right
        // after it is bound.
        softKeyBoard = new MySoftKeyBoard(activity, 4);
        softKeyBoard.setFastKeyBoardListener(this);
        softKeyBoard.setKeyboardType(4);
        amountEdit.setTag("pire");
        priceEdit.setTag("num");
        // Seeding the price field with the current type label also seeds the close price text with
        // that label.
        priceEdit.setText(currentPriceType);
        pingPriceText = priceEdit.getText().toString();
        softKeyBoard.setStatusListener(new FastBuySellKeyBoardViewKeyBoardStatusListener(this));
        softKeyBoard.bindTargetEdit(amountEdit);
        amountEdit.addTextChangedListener(new FastBuySellKeyBoardViewAmountWatcher(this, 10, -1));

        softKeyBoard.bindTargetEdit(priceEdit);
        priceEdit.addTextChangedListener(new FastBuySellKeyBoardViewPriceWatcher(this, 10, -1));

        amountEdit.setOnClickListener(new FastBuySellKeyBoardViewAmountClickListener(this));

        priceEdit.setOnClickListener(new FastBuySellKeyBoardViewPriceClickListener(this));
        // Posts through handler, which already exists because field initializers run before the
        // constructor body.
        setBottomMargin(0);
    }

    /**
     * 行情变化
     *
     * @param realtime 实时行情对象
     * @param stock    代码
     */
    public void updateQuote(Realtime realtime, Stock stock) {
        // Stores the quote and stock, then reloads the code message, which already redraws the
        // prices. The second redraw below runs only when the price field shows one of the five
        // type labels, so a typed numeric price is not redrawn a second time.
        this.realtime = realtime;
        this.stock = stock;
        refreshCurrentCode();
        String priceTypeName = priceEdit.getText().toString();
        if (priceTypeLabels[0].equals(priceTypeName)
                || priceTypeLabels[1].equals(priceTypeName)
                || priceTypeLabels[2].equals(priceTypeName)
                || priceTypeLabels[3].equals(priceTypeName)
                || priceTypeLabels[4].equals(priceTypeName)

                ) {
            updatePriceDisplay(realtime);
        }
    }

    private void restoreSavedAmount(String code) {
        // Code messages are keyed by upper-case code. The saved amount is stored in shared
        // preferences under code plus note, and an empty saved value leaves the amount field
        // unchanged.
        CodeMessage codeMessage = (CodeMessage) HsConfiguration.getInstance().getCodeMessages().get(code.toUpperCase());
        if (codeMessage == null) {
            return;
        }
        String storeKey = codeMessage.getCode() + codeMessage.getNote();
        String amount = ShPrefSetUtils.getInstance(activity).getString(storeKey, "");
        if (!TextUtils.isEmpty(amount)) {
            amountEdit.setText(amount);
            // Moves the cursor to the end; after restoring "12" it sits at position 2.
            amountEdit.setSelection(amount.length());
            setBottomMargin(0);
        }
    }

    /**
     * Dispatches by view id. Every order path calls setEnabled(true) on the trade info config
     * after placeOrder returns, whether or not an order was actually sent.
     */
    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.rl_amount) {
            amountEdit.requestFocus();
            hideCangLayout();


        } else if (id == R.id.rl_price_type) {
            hideCangLayout();


        } else if (id == R.id.ll_fast_buy) {
            UserLogUtils.getInstance().recordClickSecondary("闪电买");
            hideCangLayout();
            if (stock != null) {
                // Continuous contracts may not be ordered unless the stock type counts as futures.
                // With no stock set, the click only closes the drop-down.
                if (Tool.isContinuousContract(stock.getCodeInfo())
                        && !Tool.isFutures(stock.getStockTypeCode())
                        )
                    Tool.showToast("连续合约不允许下单委托");
                else {
                    placeOrder("买入", "开仓");
                    HsConfiguration.getInstance().getTradeInfoConfig().setEnabled(true);
                }
            }

        } else if (id == R.id.ll_fast_sell) {
            UserLogUtils.getInstance().recordClickSecondary("闪电卖");
            hideCangLayout();
            if (stock != null) {
                if (Tool.isContinuousContract(stock.getCodeInfo())
                        && !Tool.isFutures(stock.getStockTypeCode())
                        )
                    Tool.showToast("连续合约不允许下单委托");
                else {
                    placeOrder("卖出", "开仓");
                    HsConfiguration.getInstance().getTradeInfoConfig().setEnabled(true);
                }
            }

        } else if (id == R.id.ll_ping_cang) {
            UserLogUtils.getInstance().recordClickSecondary("闪电平");
            String title = pingCangPriceView.getText().toString();
            // Without an exchange flag from loadCodeMessage, the close button does nothing.
            if (marketFlag == null || "".equals(marketFlag)) {
                return;
            }
            // The button text picks the close direction: closing a long position sells, closing a
            // short position buys, and the lock-status label only shows or hides the drop-down.
            if ("平多".equals(title)) {
                UserLogUtils.getInstance().recordClickSecondary("闪电平多");
                placeOrder("卖出", "平仓");
                HsConfiguration.getInstance().getTradeInfoConfig().setEnabled(true);
            } else if ("平空".equals(title)) {
                UserLogUtils.getInstance().recordClickSecondary("闪电平空");
                placeOrder("买入", "平仓");
                HsConfiguration.getInstance().getTradeInfoConfig().setEnabled(true);
            } else if (lockStatusLabel.equals(title)) {
                if (cangLayout.getVisibility() == View.VISIBLE) {
                    cangLayout.setVisibility(View.INVISIBLE);
                } else {
                    cangLayout.setVisibility(View.VISIBLE);
                }
            }

        } else if (id == R.id.bt_ping_kong) {
            // The drop-down buttons close the short (buy) or long (sell) position directly, then
            // collapse the drop-down.
            UserLogUtils.getInstance().recordClickSecondary("闪电平空");
            placeOrder("买入", "平仓");
            HsConfiguration.getInstance().getTradeInfoConfig().setEnabled(true);
            hideCangLayout();

        } else if (id == R.id.bt_ping_duo) {
            UserLogUtils.getInstance().recordClickSecondary("闪电平多");
            placeOrder("卖出", "平仓");
            HsConfiguration.getInstance().getTradeInfoConfig().setEnabled(true);
            hideCangLayout();


        }
    }

    /**
     * Builds the display parameters for the trade dialog, then either sends the packet at once or
     * leaves sending to the dialog buttons.
     */
    private void showConfirmDialog(int amount, String code, String direction, String openCloseFlag, String stockName,
                                   FutsEntrustConfirmPacket packet) {

        Map<String, String> params = new HashMap();
        params.put("stockname", Tool.isTrimEmpty(stockName) ? stockName.toUpperCase() : stockName);
        String stockCode = Tool.toDisplayCode(code);
        params.put("stockcode", stockCode != null ? stockCode.toUpperCase() : "");
        params.put("entrustPrice", entrustPrice);
        params.put("amount", "" + amount);
        params.put("buyorsell", direction);
        params.put("openorclose", openCloseFlag);
        params.put("istbtj", "投机");
        params.put("tradedate", "当前交易日有效");
        // For F3 and F5 closes with a positive today-open amount, the dialog shows the today-only
        // close label. An amount above that quantity sets amountExceedsLimit; for example, amount
        // 5 with availableAmount 3 sets the flag.
        if (("F3".equals(marketFlag) || "F5".equals(marketFlag)) && availableAmount > 0
                && "平仓".equals(openCloseFlag) && !skipLimitCheck) {
            if (amount > availableAmount) {
                amountExceedsLimit = true;
            }
            params.put("openorclose", "平今");
        }
        FutureTradeDialog.getInstance().setParams(params);
        FutureTradeDialog.getInstance().init(activity, 2, "");
        // Boolean.valueOf is true only for "true" in any letter case. Any other value, including a
        // missing one, skips the dialog and sends the packet straight away through handler.
        Boolean isChecked = Boolean.valueOf(HsConfiguration.getInstance().getRuntimeConfig().getConfig("trade_confirm"));
        if (!isChecked) {
            if (FutureTradeDialog.getInstance() != null) {
                FutureTradeDialog.getInstance().dismiss();
                RequestAPI.sendEntrustConfirm(packet, handler);
            }
        } else {

            // With confirmation on, the confirm button sends the packet and the cancel button gets
            // its own listener; a missing button is simply left without one.
            if (FutureTradeDialog.getInstance().getConfirmButton() != null) {
                FutureTradeDialog.getInstance().getConfirmButton().setOnClickListener(new FastBuySellKeyBoardViewConfirmClickListener(this, packet));
            }
            if (FutureTradeDialog.getInstance().getCancelButton() != null) {
                FutureTradeDialog.getInstance().getCancelButton().setOnClickListener(new FastBuySellKeyBoardViewCancelClickListener(this));
            }
            FutureTradeDialog.getInstance().show();
        }


    }

    /**
     * 下单
     *
     * @param openCloseFlag
     */
    public void placeOrder(String entrustBs, String openCloseFlag) {
        // Checks run in order: a sell price must be shown, the account must allow this market, the
        // code and amount text must be present, and the order's own price must be non-empty. stock
        // is read without a null check, so a stock must be set first.
        if ("".equals(fastSellPriceView.getText().toString())) {
            Tool.showToastById(R.string.priceisnull);
            return;
        }
        //跨市场下单检查
        if (!checkTradeAvailable())
            return;
        String code = stock.getCode().toLowerCase();
        String stockName = stock.getStockName();
        if (TextUtils.isEmpty(code)) {
            Tool.showToastById(R.string.codeisforbidden);
            return;
        }
        if (TextUtils.isEmpty(amountText)) {
            Tool.showToastById(R.string.input_amount);
            return;
        }
        if (codeReady && TextUtils.isEmpty(code)) {
            Tool.showToastById(R.string.codebackisnull);
            loadCodeMessage(stock.getCodeInfo().getCode());
            codeReady = false;
            return;
        }
        if (!codeReady && TextUtils.isEmpty(code)) {
            Tool.showToastById(R.string.codeisforbidden);
            return;
        }

        // A buy order takes the buy button's price and a sell order the sell button's price. The
        // parameter entrustBs shadows the field of the same name here.
        if ("买入".equals(entrustBs))// 买入
        {
            entrustPrice = fastBuyPriceView.getText().toString();
        } else if ("卖出".equals(entrustBs)) {
            entrustPrice = fastSellPriceView.getText().toString();
        }

        if (TextUtils.isEmpty(entrustPrice)) {
            Tool.showToastById(R.string.priceisnull);
            return;
        }

        int volume = 0;
        // A buy closes a short position, so it is checked against the sell-side amounts, and a
        // sell against the buy-side amounts. availableAmount is set here for sendEntrust and
        // showConfirmDialog.
        if ("买入".equals(entrustBs)) {
            volume = sellRealAmount; // 买入只需要卖出的头寸即可
            availableAmount = sellTodayOpenAmount;
        } else if ("卖出".equals(entrustBs)) {
            volume = buyRealAmount;
            availableAmount = buyTodayOpenAmount;
        }

        if (TextUtils.isEmpty(amountText)) {
            Tool.showToastById(R.string.amountisnull);
            return;
        }

        // An amount of 0 only shows a toast. A close larger than the held volume asks first:
        // holding 2 long and closing 3 with a sell opens the dialog, whose listener carries the
        // same arguments. Any other amount goes to sendEntrust with confirmation, and a
        // non-numeric amount shows an error.
        try {
            entrustAmount = Integer.parseInt(amountText);
            if (entrustAmount == 0) {
                Tool.showToastById(R.string.amountiszero);
            } else if (entrustAmount > volume && "平仓".equals(openCloseFlag)) {
                AlertTools.showDialog(activity, "提示", "平仓数量超出可用数量," + "是否继续?",
                        "取消", null, "确定",
                        new FastBuySellKeyBoardViewEntrustDialogListener(this, entrustBs, openCloseFlag, code, stockName));
            } else {
                sendEntrust(entrustBs, openCloseFlag, code, entrustAmount, stockName, false);
            }
        } catch (NumberFormatException e) {
            e.printStackTrace();
            Tool.showToastById(R.string.amountiserror);
        }
    }

    /**
     * Turns the order into a confirm packet. It resolves the exchange flag, validates the price
     * and contract, fills in direction, amount, account and seat, applies the today-only close cap
     * and the market-price rules, and then sends the packet or asks for confirmation.
     */
    public void sendEntrust(String entrustBs, String openCloseFlag, String code, int amount, String stockName, boolean skipConfirm) {
        FutsEntrustConfirmPacket confirmPacket = new FutsEntrustConfirmPacket();
        confirmPacket.setString("opposite_flag", "0"); // 是否对手方下单
        // When loadCodeMessage left no exchange flag, one is derived from the market type of the
        // stock's code type. An unmatched market type leaves the flag empty, and the check further
        // down stops the order.
        if (Tool.isTrimEmpty(marketFlag)) {
            int mcode = MarketTypeUtils.getMarketType(stock.getCodeInfo().getCodeType());
            if (Tool.isTrimEmpty(marketFlag)) {
                if (mcode == 17152) {
                    marketFlag = "F1";
                } else if (mcode == 16640) {
                    marketFlag = "F2";
                } else if (mcode == 16896) {
                    marketFlag = "F3";
                } else if (mcode == 17664) {
                    marketFlag = "F4";
                } else if (mcode == 17920) {
                    marketFlag = "F5";
                }
            }
        }

        if (TextUtils.isEmpty(entrustPrice)) {
            Tool.showToastById(R.string.priceisnull);
            return;
        }
        // The price must parse to a positive number and pass Tool.isInvalidPrice; "0" or "abc"
        // stops the order with the price-missing toast.
        double fPrice = 0;
        try {
            fPrice = Double.parseDouble(entrustPrice);
            if (fPrice <= 0) {
                Tool.showToastById(R.string.priceisnull);
                return;
            }
        } catch (NumberFormatException e) {
            Tool.showToastById(R.string.priceisnull);
            return;
        }

        if (Tool.isInvalidPrice(entrustPrice)) {
            Tool.showToastById(R.string.priceisnull);
            return;
        }

        if (contractCode == null) {
            Tool.showToast("合约代码不存在");
            return;
        }


        CodeMessage cm = Tool.getCodeMessage(contractCode);

        // The quote's session display name is preferred. Without it, F2, F3 and F5 use the
        // lower-case contract code and other exchanges the upper-case one.
        if (cm != null) {
            confirmPacket.setContractCode(cm.getSessionDisplayName()); // 合约代码，使用行情返回的合约代码
        } else if ("F3".equals(marketFlag) || "F2".equals(marketFlag) || "F5".equals(marketFlag)) {
            confirmPacket.setContractCode(contractCode.toLowerCase());
        } else {
            confirmPacket.setContractCode(contractCode.toUpperCase());
        }


        // Mapped through getBuySellFlag and getOpenCloseFlag, so "买入" becomes "1" and "平仓" becomes
        // "2".
        confirmPacket.setEntrustBs(getBuySellFlag(entrustBs)); // 买卖标志1买 2卖
        confirmPacket.setFuturesDirection(getOpenCloseFlag(openCloseFlag)); // 开平标志，1开仓、2平仓
        confirmPacket.setHedgeType("0"); // 投机套保标识0投机
        confirmPacket.setEntrustAmount("" + amount); // 委托数量
        confirmPacket.setFutuEntrustPrice(entrustPrice); // 委托价格
        if (Tool.isTrimEmpty(marketFlag)) {
            Tool.showToast("交易所标志异常");
            return;
        }
        confirmPacket.setFutuExchType(marketFlag); // 交易所标志
        String riskLevel = null;
        if (HsConfiguration.getInstance().getTradeInfoConfig() != null) {
            Session session = HsConfiguration.getInstance().getTradeInfoConfig().getCurrentSession();
            if (session != null) {
                riskLevel = session.resolveRiskLevel(marketFlag, confirmPacket.getString("hedge_type"));
            }
        }
        // The futures account comes from the session's resolveRiskLevel for this exchange and
        // hedge type; it stays null when there is no session.
        confirmPacket.setFuturesAccount(riskLevel); // 期货资金账号
        Session seatSession = HsConfiguration.getInstance().getTradeInfoConfig().getCurrentSession();
        List<Session.SeatModel> seatModels = seatSession != null ? seatSession.getSeatModels(marketFlag) : null;
        // A seat number is set only when exactly one seat model exists; with none or several, the
        // packet carries no seat.
        if (seatModels != null && seatModels.size() == 1) {
            confirmPacket.setSeatNo(seatModels.get(0).getValue());
        }

        if (holdListFlag
                && "平仓".equals(openCloseFlag)) {
            AlertTools.showWarningDialog(activity, "请先在持仓列表中选择要平仓的合约");
            return;
        }

        // F3 and F5 closes with a positive today-open amount become today-only closes (direction
        // "4") even when the amount fits. A larger amount is cut down: 5 requested with 3
        // available sends 3, sets amountExceedsLimit and keeps the direction in pendingDirection.
        if (("F3".equals(marketFlag) || "F5".equals(marketFlag)) && "平仓".equals(openCloseFlag)) {
            if (availableAmount > 0 && !skipLimitCheck) {
                if (amount > availableAmount) {
                    confirmPacket.setEntrustAmount("" + availableAmount);
                    amountExceedsLimit = true;
                    pendingDirection = entrustBs;
                }
                confirmPacket.setFuturesDirection("4"); // 平今
            }
        }

        // 市价
        if (priceEdit.getText().toString().equals(priceTypeLabels[2]) && !"F3".equals(marketFlag) && !"F5".equals(marketFlag)) {

            // In market-price mode outside F3 and F5, the price is sent as "0" with time_condition
            // "3", and entrust_prop is "FG" for F4 or "F1" otherwise.
            confirmPacket.setFutuEntrustPrice("0"); // 委托价格
            confirmPacket.setString("time_condition", "3");
            if ("F4".equals(marketFlag)) {
                confirmPacket.setString("entrust_prop", "FG"); // 委托属性
            } else {
                confirmPacket.setString("entrust_prop", "F1");
            }
            confirmPacket.setString("time_condition", "3");

        } else {
            confirmPacket.setFutuEntrustPrice(entrustPrice); // 委托价格
        }
        // 市价
        if (priceEdit.getText().toString().equals(priceTypeLabels[2]) && ("F3".equals(marketFlag) || "F5".equals(marketFlag)) ) {
            // In market-price mode on F3 and F5, the realtime market buy or sell price is sent
            // instead, which requires realtime to be set.
            if ("买入".equals(entrustBs)) {
                confirmPacket.setFutuEntrustPrice("" + realtime.getMarketBuyPrice()); // 委托价格

            } else if ("卖出".equals(entrustBs)) {
                confirmPacket.setFutuEntrustPrice("" + realtime.getMarketSellPrice()); // 委托价格
            }

        }

        // With skipConfirm the packet goes out at once. Otherwise the dialog is shown with the
        // requested amount, while the packet may carry the capped one.
        if (skipConfirm) {
            RequestAPI.sendEntrustConfirm(confirmPacket, handler);
        } else {
            showConfirmDialog(amount, code, entrustBs, openCloseFlag, stockName, confirmPacket);
        }
    }

    /**
     * The margin is written into the layout params now but only applied by a task posted to
     * handler.
     */
    public void setBottomMargin(int margin) {
        LinearLayout.LayoutParams lParams = (LinearLayout.LayoutParams) popLayout.getLayoutParams();
        lParams.setMargins(0, 0, 0, margin);
        handler.post(new FastBuySellKeyBoardViewBottomMarginTask(this, lParams));

    }

    /**
     * Gates the order by the stock's code type. A false result means a toast or a forward has
     * already happened.
     */
    public boolean checkTradeAvailable() {
        Intent msg = new Intent();
        int stockType = stock.getCodeType();
        // Keeps only the high byte of the code type; for example, 7173 & 0xff00 gives 7168.
        int marketCode = (stockType & 0xff00);
        if (stockType == 9729) {
            // A session that exists but is not a stock-type account blocks this type; having no
            // session at all lets it pass.
            if (HsConfiguration.getInstance().getTradeInfoConfig().hasCurrentSession()
                    && !(HsConfiguration.getInstance().getTradeInfoConfig().getCurrentSession().isStockType())
                    ) {
                Tool.showToast("请切换到普通交易账号,再重新操作");
                return false;
            }


        } else if (Tool.isFutures(stock.getStockTypeCode())
                || Tool.isSpotType(stock.getStockTypeCode())) {


            // Futures and spot require the trade type "future". Then, when no session exists,
            // either a false asset_view or a set client id forwards to "1-21-1" and stops the
            // order.
            if (!HsConfiguration.getInstance().getRequirementConfig().getTradeType().equals("future")) {
                Tool.showToast("本版本暂不支持期货交易");
                return false;
            }

            msg.putExtra("toActivityId", "trade");
            msg.putExtra("stock_key", stock);

            if (!HsConfiguration.getInstance().getParamConfig().getBoolean("asset_view") && !HsConfiguration.getInstance().getTradeInfoConfig().hasCurrentSession()) {
                ForwardUtils.forward(activity, "1-21-1");
                return false;
            }

            if (isClientIdSet() && !HsConfiguration.getInstance().getTradeInfoConfig().hasCurrentSession()) {
                ForwardUtils.forward(activity, "1-21-1");
                return false;
            }


        } else if (marketCode == 7168)
        {
            // Requires the "1-21-30" trade node and, as in the first branch, a stock-type account
            // whenever a session exists.
            if (HsConfiguration.getInstance().getTradeSysConfig().getNode("1-21-30") == null) {
                Tool.showToast("本版本暂不支持股转交易");
                return false;
            }
            if (HsConfiguration.getInstance().getTradeInfoConfig().hasCurrentSession()
                    && !(HsConfiguration.getInstance().getTradeInfoConfig().getCurrentSession().isStockType())
                    )
            {
                Tool.showToast("请切换到普通交易账号,再重新操作");
                return false;
            }

        }

        return true;
    }

    /**
     * 判断是否绑定了客户号
     *
     * @return
     */
    public boolean isClientIdSet() {
        // True when the runtime value client_id is not blank.
        String userId = HsConfiguration.getInstance().getRuntimeConfig().getValue("client_id");
        return !Tool.isTrimEmpty(userId);
    }

    private void setPingDividerVisible(boolean visible) {
        // Does nothing when the divider was not found in the layout.
        if (pingDivider == null) {
            return;
        }
        pingDivider.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /**
     * 开平（开仓or平仓）
     */
    public String getOpenCloseFlag(String openCloseFlag) {
        // Returns "2" only when the text contains "平仓" but not "开仓". Null, blank and any other
        // text give "1"; for example, "平今" gives "1".
        if (openCloseFlag == null || openCloseFlag.trim().length() <= 0)
            return "1"; // 开仓
        if (openCloseFlag.contains("开仓")) {
            return "1"; // 开仓
        } else if (openCloseFlag.contains("平仓"))
            return "2"; // 平仓

        return "1"; // 开仓
    }

    /**
     * 买卖方向（买入或卖出）
     */
    private String getBuySellFlag(String buysell) {
        // Null or blank text gives "1", any text containing "买" gives "1", and everything else
        // gives "2"; for example, "卖出" gives "2".
        if (buysell == null || buysell.trim().length() <= 0)
            return "1"; // 买
        if (buysell.contains("买")) {
            return "1"; // 买
        } else
            return "2"; // 卖
    }

    /**
     * Derives the button prices from the realtime book and the selected price type; an empty bid
     * or ask list clears all three texts.
     */
    private void updatePriceDisplay(Realtime data) {
        if (data == null || data.getBidList() == null || data.getAskList() == null || data.getBidList().size() <= 0 || data.getAskList().size() <= 0) {
            buyPriceText = "";
            sellPriceText = "";
            pingPriceText = "";
        } else {
            // The best bid and ask come from the first list entries. For native quote types, the
            // quotePacket field's level-1 prices replace them when that field is set.
            double lastBuyPrice = ((Realtime.PriceVolumeItem) data.getBidList().get(0)).price;
            double lastSellPrice = ((Realtime.PriceVolumeItem) data.getAskList().get(0)).price;

            if (Tool.isNativeQuoteType(stock.getStockTypeCode()) && quotePacket != null) {
                lastBuyPrice = quotePacket.getBid1Price();
                lastSellPrice = quotePacket.getAsk1Price();
            }

            String buyPrice = String.valueOf(lastBuyPrice);
            String sellPrice = String.valueOf(lastSellPrice);
            String lastPrice = "" + data.getNewPrice();
            stock.setNewPrice(data.getNewPrice());
            if ("--".equals(buyPrice)) {
                buyPrice = "0";
            }
            if ("--".equals(sellPrice)) {
                sellPrice = "0";
            }
            if ("--".equals(lastPrice)) {
                lastPrice = "0";
            }

            // Precision 0 to 3 selects that many decimals, and any other value falls back to two.
            // For example, precision 0 formats 3501.5 as "3502", since DecimalFormat rounds
            // half-even.
            int pricePrecision = H5DataCenter.getInstance().getPrecisionByCode(stock.getStockTypeCode());
            DecimalFormat priceFormat = new DecimalFormat("0.00");
            if (pricePrecision == 2) {
                priceFormat = new DecimalFormat("0.00");
            } else if (pricePrecision == 3) {
                priceFormat = new DecimalFormat("0.000");
            } else if (pricePrecision == 0) {
                priceFormat = new DecimalFormat("0");
            } else if (pricePrecision == 1) {
                priceFormat = new DecimalFormat("0.0");
            }

            // 重设价格类型
            if (Tool.isTrimEmpty(priceEdit.getText().toString()) && !Tool.isTrimEmpty(currentPriceType)) {
                activity.runOnUiThread(new FastBuySellKeyBoardViewRealtimePriceTypeTask(this));
            }

            // Queue price shows the bid on the buy button and the ask on the sell button; opposite
            // price swaps them so each side crosses the spread. The close text follows entrustBs,
            // matched against the buy and sell string resources.
            if (priceEdit.getText().toString().equals(priceTypeLabels[0])) { // 排队价
                buyPriceText = priceFormat.format(Float.parseFloat(buyPrice));
                sellPriceText = priceFormat.format(Float.parseFloat(sellPrice));
                if (entrustBs.equals(activity.getResources().getString(
                        R.string.buy))) { // 买入
                    pingPriceText = buyPriceText;
                } else if (entrustBs.equals(activity.getResources().getString(
                        R.string.sell))) {// 卖出
                    pingPriceText = sellPriceText;
                }
            } else if (priceEdit.getText().toString()
                    .equals(priceTypeLabels[1])) { // 对手价
                buyPriceText = priceFormat.format(Float.parseFloat(sellPrice));
                sellPriceText = priceFormat.format(Float.parseFloat(buyPrice));
                if (entrustBs.equals(activity.getResources().getString(
                        R.string.buy))) { // 买入
                    pingPriceText = buyPriceText;
                } else if (entrustBs.equals(activity.getResources().getString(
                        R.string.sell))) {// 卖出
                    pingPriceText = sellPriceText;
                }
            } else if (priceEdit.getText().toString().equals(priceTypeLabels[2])) { // 市价
                // Market mode reads the realtime field rather than data, and its close text is
                // reversed: a sell-side holding shows the market buy price.
                buyPriceText = priceFormat.format(realtime.getMarketBuyPrice());
                sellPriceText = priceFormat.format(realtime.getMarketSellPrice());


                if (entrustBs.equals(activity.getResources().getString(R.string.sell))) {// 卖出
                    pingPriceText = priceFormat.format(realtime.getMarketBuyPrice());
                } else if (entrustBs.equals(activity.getResources().getString(R.string.buy))) {// 买入
                    pingPriceText = priceFormat.format(realtime.getMarketSellPrice());
                }

            } else if (priceEdit.getText().toString().equals(priceTypeLabels[3])) { // 最新价
                // Latest price puts the last trade price on all three buttons.
                buyPriceText = priceFormat.format(Float.parseFloat(lastPrice));
                sellPriceText = priceFormat.format(Float.parseFloat(lastPrice));
                pingPriceText = priceFormat.format(Float.parseFloat(lastPrice));
            } else if (priceEdit.getText().toString().equals(priceTypeLabels[4])) { // 超价
                // Over price goes one tick past the opposite side: with bid 3500, ask 3501, tick 1
                // and precision 0, buy shows "3502" and sell "3499". A zero side shows "--", which
                // is blanked below.
                if (Tool.isZero(Double.parseDouble(sellPrice))) {
                    buyPriceText = "--";
                } else {
                    buyPriceText = priceFormat.format(Float.parseFloat(sellPrice) + priceOffset);
                }
                if (Tool.isZero(Double.parseDouble(buyPrice))) {
                    sellPriceText = "--";
                } else {
                    sellPriceText = priceFormat.format(Float.parseFloat(buyPrice) - priceOffset);
                }
                if (entrustBs.equals(activity.getResources().getString(
                        R.string.sell))) {// 卖出
                    pingPriceText = sellPriceText;
                } else if (entrustBs.equals(activity.getResources().getString(
                        R.string.buy))) { // 买入
                    pingPriceText = buyPriceText;
                }
            } else {  // 手动输入的价格

                // A typed value becomes the current type. Only a numeric value is used for all
                // three prices; otherwise the previous texts stay.
                currentPriceType = priceEdit.getText().toString();
                if (Tool.isNumeric(currentPriceType)) {
                    buyPriceText = currentPriceType;
                    sellPriceText = currentPriceType;
                    pingPriceText = currentPriceType;
                }

            }
        }
        // Only an exact "--" or "0" is blanked, so a zero formatted as "0.00" at precision 2 stays
        // visible.
        if ("--".equals(buyPriceText) || "0".equals(buyPriceText))
            buyPriceText = "";
        if ("--".equals(sellPriceText) || "0".equals(sellPriceText))
            sellPriceText = "";
        if ("--".equals(pingPriceText) || "0".equals(pingPriceText))
            pingPriceText = "";
        // An empty entrustBs shows the no-position text on the close button.
        if ("".equals(entrustBs))// 空仓
        {
            pingPriceText = "无仓位";
        }

        final String buyPrice1 = "" + buyPriceText;
        final String sellPrice1 = sellPriceText;
        final String pingPrice = pingPriceText;
        handler.post(new FastBuySellKeyBoardViewRealtimePriceViewsTask(this, buyPrice1, sellPrice1));
    }

    /**
     * Applies the same pricing rules as updatePriceDisplay, but fed from a quote packet. The rules
     * run only when the packet accepts the stock's code info; otherwise the earlier texts are just
     * blanked and posted again.
     */
    private void updatePriceFromPacket(QuoteRealTimePacket packet) {
        if (packet != null && packet.setCodeInfo(stock.getCodeInfo())) {
            float lastBuyPrice = packet.getBid1Price();
            float lastSellPrice = packet.getAsk1Price();
            // For native quote types the bid and ask come from the quotePacket field, not from the
            // packet argument.
            if (Tool.isNativeQuoteType(stock.getStockTypeCode())) {
                lastBuyPrice = quotePacket.getBid1Price();
                lastSellPrice = quotePacket.getAsk1Price();
            }

            String buyPrice = String.valueOf(lastBuyPrice);
            String sellPrice = String.valueOf(lastSellPrice);
            // The last price arrives as text, and "--" becomes "0".
            String lastPrice = packet.getLastPriceText();
            if ("--".equals(buyPrice)) {
                buyPrice = "0";
            }
            if ("--".equals(sellPrice)) {
                sellPrice = "0";
            }
            if ("--".equals(lastPrice)) {
                lastPrice = "0";
            }

            // 精度
            int pricePrecision = QuoteSimpleInitPacket.getPricePrecision(packet
                    .getCodeInfo());
            // Precision comes from the packet's code info here, with the same two-decimal
            // fallback.
            DecimalFormat priceFormat = new DecimalFormat("0.00");
            if (pricePrecision == 2) {
                priceFormat = new DecimalFormat("0.00");
            } else if (pricePrecision == 3) {
                priceFormat = new DecimalFormat("0.000");
            } else if (pricePrecision == 0) {
                priceFormat = new DecimalFormat("0");
            } else if (pricePrecision == 1) {
                priceFormat = new DecimalFormat("0.0");
            }

            // 重设价格类型
            if (Tool.isTrimEmpty(priceEdit.getText().toString()) && !Tool.isTrimEmpty(currentPriceType)) {
                activity.runOnUiThread(new FastBuySellKeyBoardViewPacketPriceTypeTask(this));
            }
            if (priceEdit.getText().toString().equals(priceTypeLabels[0])) { // 排队价
                buyPriceText = priceFormat.format(Float.parseFloat(buyPrice));
                sellPriceText = priceFormat.format(Float.parseFloat(sellPrice));
                if (entrustBs.equals(activity.getResources().getString(
                        R.string.buy))) { // 买入
                    pingPriceText = buyPriceText;
                } else if (entrustBs.equals(activity.getResources().getString(
                        R.string.sell))) {// 卖出
                    pingPriceText = sellPriceText;
                }
            } else if (priceEdit.getText().toString()
                    .equals(priceTypeLabels[1])) { // 对手价
                buyPriceText = priceFormat.format(Float.parseFloat(sellPrice));
                sellPriceText = priceFormat.format(Float.parseFloat(buyPrice));
                if (entrustBs.equals(activity.getResources().getString(
                        R.string.buy))) { // 买入
                    pingPriceText = buyPriceText;
                } else if (entrustBs.equals(activity.getResources().getString(
                        R.string.sell))) {// 卖出
                    pingPriceText = sellPriceText;
                }
            } else if (priceEdit.getText().toString()
                    .equals(priceTypeLabels[2])) { // 市价
                // Market mode uses futures fields 6 and 7 of quotePacket; a sell-side holding
                // shows field 6 on the close button.
                buyPriceText = priceFormat.format(quotePacket.getFuturesField6());
                sellPriceText = priceFormat.format(quotePacket.getFuturesField7());

                if (entrustBs.equals(activity.getResources().getString(
                        R.string.sell))) {// 卖出
                    pingPriceText = priceFormat.format(quotePacket.getFuturesField6());
                } else if (entrustBs.equals(activity.getResources().getString(
                        R.string.buy))) {// 买入
                    pingPriceText = priceFormat.format(quotePacket.getFuturesField7());
                }
            } else if (priceEdit.getText().toString()
                    .equals(priceTypeLabels[3])) { // 最新价
                buyPriceText = priceFormat.format(Float.parseFloat(lastPrice));
                sellPriceText = priceFormat.format(Float.parseFloat(lastPrice));
                pingPriceText = priceFormat.format(Float.parseFloat(lastPrice));
            } else if (priceEdit.getText().toString()
                    .equals(priceTypeLabels[4])) { // 超价
                if (Tool.isZero(Double.parseDouble(sellPrice))) {
                    buyPriceText = "--";
                } else {
                    buyPriceText = priceFormat.format(Float.parseFloat(sellPrice)
                            + priceOffset);
                }
                if (Tool.isZero(Double.parseDouble(buyPrice))) {
                    sellPriceText = "--";
                } else {
                    sellPriceText = priceFormat.format(Float.parseFloat(buyPrice)
                            - priceOffset);
                }

                if (entrustBs.equals(activity.getResources().getString(
                        R.string.sell))) {// 卖出
                    pingPriceText = sellPriceText;
                } else if (entrustBs.equals(activity.getResources().getString(
                        R.string.buy))) { // 买入
                    pingPriceText = buyPriceText;
                }
            }
            // There is no typed-price branch here, unlike updatePriceDisplay. Whatever the field
            // holds, label or number, is stored as the current type.
            currentPriceType = priceEdit.getText().toString();
        }
        if ("--".equals(buyPriceText) || "0".equals(buyPriceText))
            buyPriceText = "";
        if ("--".equals(sellPriceText) || "0".equals(sellPriceText))
            sellPriceText = "";
        if ("--".equals(pingPriceText) || "0".equals(pingPriceText))
            pingPriceText = "";
        if ("".equals(entrustBs))// 空仓
        {
            pingPriceText = "无仓位";
        }
        handler.post(new FastBuySellKeyBoardViewPacketPriceViewsTask(this));
    }

    /**
     * 收起平仓下拉层
     */
    final void hideCangLayout() {
        // Both visible and invisible count as open, so after the lock-status toggle any other
        // click hides the drop-down fully.
        if (cangLayout.getVisibility() == View.VISIBLE || cangLayout.getVisibility() == View.INVISIBLE) {
            cangLayout.setVisibility(View.GONE);
        }
    }

    /**
     * 显示或关闭弹出框
     */
    public void toggle() {
        // The saved amount is restored on both show and hide. Showing places the popup at bottom
        // centre, sets showState to 1, requests the entrust price and resets the keyboard; hiding
        // resets the keyboard and the margin first.
        if (stock != null) {
            restoreSavedAmount(stock.getCode());
        }
        if (!this.isShowing()) {
            this.showAtLocation(this.popupView, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
            showState = 1;
            requestEntrustPrice();
            if (softKeyBoard != null) {
                softKeyBoard.reset();
            }

        } else {
            if (softKeyBoard != null) {
                softKeyBoard.reset();
            }
            setBottomMargin(0);
            showState = 0;
            this.dismiss();
        }
    }


    /**
     * Every dismissal returns the price type to the opposite label and the keyboard to keyMode 1,
     * so the next show starts from the opposite price.
     */
    @Override
    public void dismiss() {
        currentPriceType = "对手价";
        priceEdit.setText(currentPriceType);
        softKeyBoard.keyMode = 1;
        softKeyBoard.reset();
        super.dismiss();
    }

    public void setTransferListener(OnEditTextTansferListener onEditTextTansferListener) {
        transferListener = onEditTextTansferListener;
    }

    public void setStock(Stock mCode) {
        // A null stock, or one without code info, skips the reload.
        stock = mCode;
        refreshCurrentCode();
    }

    public boolean isKeyboardShowing() {
        return softKeyBoard.isKeyboardShowing();
    }

    public void hideKeyboard() {
        setBottomMargin(0);
        softKeyBoard.dismissPopups();
    }

    public interface OnEditTextTansferListener {
        void onTransfer(EditText editText);
    }

    public boolean isBackKey(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            //返回
            return true;
        }
        return false;
    }

    @Override
    public EditText getEditText() {
        return inputEdit;
    }

    @Override
    public void onEditTextTransfer(EditText editText) {
    }

    @Override
    public String getPriceType() {
        // After a typed price this returns the number, not a label.
        return currentPriceType;
    }

    /**
     * 报查询
     */
    final void requestEntrustPrice() {

        // With no exchange flag, no query is sent and the keyboard only gets the current quote
        // values when realtime exists. Otherwise a fixed buy-open query with hedge type "1" is
        // priced at the stock's latest price and sent, and the reply goes to handler.
        FutsEntrustPriceQuery packet = new FutsEntrustPriceQuery();
        if (Tool.isTrimEmpty(marketFlag)) {

            if (realtime != null) {
                quoteValues = new String[]{buyPriceText,
                        sellPriceText, "" + realtime.getMarketBuyPrice(), "" + realtime.getMarketSellPrice()
                };

                softKeyBoard.setOrderOptions("open", quoteValues, priceOffset, realtime.getMarketBuyPrice(), realtime.getMarketSellPrice(), keyboardMode);
            }
            return;
        }
        packet.setFutuExchType(marketFlag);
        String riskLevel = null;
// 期货资金账号
        TradeInfoConfig tradeInfoConfig = HsConfiguration.getInstance().getTradeInfoConfig();
        if (tradeInfoConfig != null) {
            Session currentSession = HsConfiguration.getInstance().getTradeInfoConfig().getCurrentSession();
            if (currentSession != null) {
                riskLevel = currentSession.resolveRiskLevel(marketFlag, null);
            }
        }
        packet.setFuturesAccount(riskLevel); // 期货资金账号

        // Contract code follows the same rule as in sendEntrust.
        CodeMessage cm = Tool.getCodeMessage(contractCode);
        if (cm != null) {
            packet.setContractCode(cm.getSessionDisplayName()); // 合约代码，使用行情返回的合约代码
        } else if ("F3".equals(marketFlag) || "F2".equals(marketFlag) || "F5".equals(marketFlag)) {
            packet.setContractCode(contractCode.toLowerCase());
        } else {
            packet.setContractCode(contractCode.toUpperCase());
        }

        packet.setEntrustBs("1"); // 买卖标志1买 2卖
        packet.setFuturesDirection("1"); // 开平标志，1开仓
        packet.setHedgeType("1");
        packet.setFutuEntrustPrice(stock.getNewPriceStr());
        RequestAPI.sendEntrustPriceQuery(handler, packet);

    }

    /**
     * Only toggle changes this value, so calling dismiss() directly leaves it at 1.
     */
    public int showState = 0;    //0表示关闭状态，1表示显示状态

    /**
     * 加载合约信息
     */
    public void loadCodeMessage(String code) {
        // Refreshes the contract data in this order: tick size (0 without a code message),
        // keyboard options, exchange flag and contract code, and finally the prices. The keyboard
        // receives buyPriceText and sellPriceText from the previous price pass, because
        // updatePriceDisplay runs last; stock must already be set.
        CodeMessage codeMessage = Tool.getCodeMessage(Tool.toTradeCode(code));
        if (Tool.isContinuousContract(stock.getCodeInfo())) {
            softKeyBoard.reset();
        }
        if (codeMessage == null) {
            priceOffset = 0f;
        } else {
            priceOffset = codeMessage.getTickSize();
        }
        // Set to true even when no code message was found.
        codeReady = true;
        // Without realtime, the keyboard gets a null mode, zero market prices and whatever
        // quoteValues held before, which may still be null.
        if (realtime != null) {
            quoteValues = new String[]{buyPriceText,
                    sellPriceText, "" + realtime.getMarketBuyPrice(), "" + realtime.getMarketSellPrice()};


            softKeyBoard.setOrderOptions("open", quoteValues, priceOffset, realtime.getMarketBuyPrice(), realtime.getMarketSellPrice(), keyboardMode);
        } else
            softKeyBoard.setOrderOptions(null, quoteValues, priceOffset, 0.0, 0.0, keyboardMode);

        if (codeMessage != null) {

            // The exchange flag is the code message's code type converted by Tool.toExchangeType.
            // A missing code message clears both the flag and the contract code, which stops later
            // orders.
            marketFlag = codeMessage.getCodeType();
            marketFlag = Tool.toExchangeType(marketFlag);

            contractCode = codeMessage.getSessionDisplayName();
        } else {
            marketFlag = null;
            contractCode = null;
            Tool.showToast("交易所标志异常");
        }
        updatePriceDisplay(realtime);
    }

    // 处理交易请求的回调
    @SuppressLint("HandlerLeak")
    public Handler handler = new FastBuySellKeyBoardViewTradeHandler(this);

    /**
     * 重置输入框中的价格为对手价
     */
    public void resetPriceInput() {

        // Setting the text fires the price watcher added in initListeners, as setText does for any
        // registered TextWatcher.
        priceEdit.setText(oppositePriceLabel);

    }

}
