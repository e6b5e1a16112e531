/*
 * Shows a futures account's fund details as rows of captions and values, and keeps the
 * profit-related rows current while quotes are pushed in. On resume, bindAccount fills labelMap
 * and valueMap from the session's account query, and updateHeaderList flattens them into labelList
 * and valueList in FIELD_KEYS order. loadHoldContracts then turns the held contracts into the
 * stockList that getCodeInfos hands to the push service. Each pushed quote goes through
 * receiveAuto: getHoldProfit recomputes per-position and total floating profit, then
 * updateFloatProfit overlays the adjusted equity, available funds and ratios before posting a
 * redraw. Both steps lock on the activity, so the two share state safely with each other. Helper
 * handler and runnable classes get the activity and call its private methods through the static
 * bridge methods.
 */
package com.wellebex.trade.query;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.wellebex.armo.sdk.common.busi.TablePacket;
import com.wellebex.armo.sdk.common.busi.trade.TradeQuery;
import com.wellebex.business.hswidget.header.HeaderTypeName;
import com.wellebex.common.config.HsConfiguration;
import com.wellebex.common.model.CodeMessage;
import com.wellebex.common.model.Realtime;
import com.wellebex.common.model.Session;
import com.wellebex.common.model.Stock;
import com.wellebex.common.model.StockInfoNew;
import com.wellebex.common.network.HsHandler;
import com.wellebex.common.network.RequestAPI;
import com.wellebex.common.utils.StringUtils;
import com.wellebex.common.utils.Tool;
import com.wellebex.common.utils.autopush.AutoPushListener;
import com.wellebex.common.utils.autopush.AutoPushUtil;
import com.wellebex.trade.R;
import com.wellebex.trade.base.TradeAbstractActivity;
import com.wellebex.trade.home.model.FutureCodeMessage;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Registers itself as an AutoPushListener: the push side gets the subscription list from
 * getCodeInfos and delivers each quote to receiveAuto.
 */
public class FutureTradeQuery extends TradeAbstractActivity implements AutoPushListener {
    private static final byte[] KEY_BYTES = {0, 0, 0, 0, 0};

    private RelativeLayout dateRow;
    private RelativeLayout moneyTypeRow;
    private RelativeLayout preRightsRow;
    private RelativeLayout equityRow;
    private RelativeLayout marketRow;
    private RelativeLayout enableRow;
    private RelativeLayout riskRateRow;
    private RelativeLayout dropFloatRow;
    private RelativeLayout dropFloatRatioRow;
    private RelativeLayout holdIncomeRow;
    private RelativeLayout holdIncomeRatioRow;
    private RelativeLayout holdMarginRow;
    private RelativeLayout preEntrustRow;
    private RelativeLayout outPremiumRow;
    private RelativeLayout inPremiumRow;
    private RelativeLayout businessFareRow;
    private RelativeLayout entrustFareRow;
    private RelativeLayout intOutRow;
    private RelativeLayout fetchRow;
    private RelativeLayout inImpawnRow;
    private RelativeLayout futuImpawnRow;
    /**
     * Filled in onWellebexInitPage in the same order as FIELD_KEYS, so index i in rowLayouts,
     * labelViews and valueViews always names the same screen row.
     */
    private RelativeLayout[] rowLayouts;

    private TextView dateLabel;
    private TextView moneyTypeLabel;
    private TextView preRightsLabel;
    private TextView equityLabel;
    private TextView marketLabel;
    private TextView enableLabel;
    private TextView riskRateLabel;
    private TextView dropFloatLabel;
    private TextView dropFloatRatioLabel;
    private TextView holdIncomeLabel;
    private TextView holdIncomeRatioLabel;
    private TextView holdMarginLabel;
    private TextView preEntrustLabel;
    private TextView outPremiumLabel;
    private TextView inPremiumLabel;
    private TextView businessFareLabel;
    private TextView entrustFareLabel;
    private TextView intOutLabel;
    private TextView fetchLabel;
    private TextView inImpawnLabel;
    private TextView futuImpawnLabel;

    private TextView dateValue;
    private TextView moneyTypeValue;
    private TextView preRightsValue;
    private TextView equityValue;
    private TextView marketValue;
    private TextView enableValue;
    private TextView riskRateValue;
    private TextView dropFloatValue;
    private TextView dropFloatRatioValue;
    private TextView holdIncomeValue;
    private TextView holdIncomeRatioValue;
    private TextView holdMarginValue;
    private TextView preEntrustValue;
    private TextView outPremiumValue;
    private TextView inPremiumValue;
    private TextView businessFareValue;
    private TextView entrustFareValue;
    private TextView intOutValue;
    private TextView fetchValue;
    private TextView inImpawnValue;
    private TextView futuImpawnValue;

    private TextView[] labelViews;
    /**
     * Package-private, unlike labelViews, so other classes in this package can write the values
     * into the row views.
     */
    TextView[] valueViews;

    /**
     * Rebuilt by updateHeaderList with captions only for FIELD_KEYS entries that have a labelMap
     * caption; volatile covers only the reference, not the list's contents.
     */
    volatile List<String> labelList = new ArrayList<>();
    /**
     * Kept in step with labelList by updateHeaderList; each slot holds the valueMap string for the
     * caption at the same index.
     */
    volatile List<String> valueList = new ArrayList<>();

    /**
     * 持仓浮盈的内容
     */
    private String holdIncomeText = "--";
    private double dropIncomeSum = 0;

    /**
     * Field key to caption text; cleared in onResume and refilled by bindAccount.
     */
    Map<String, String> labelMap = new HashMap<>();
    /**
     * Field key to display string, written by bindAccount on resume and overwritten per push by
     * updateFloatProfit.
     */
    Map<String, String> valueMap = new HashMap<>();
    /**
     * Keyed by upper-case contract code + direction ("1" buy, "2" sell) + hedge type;
     * getHoldProfit reads it as the price for positionCount lots.
     */
    Map<String, Double> priceMap = new HashMap<>();
    /**
     * Same key shape as priceMap; read only through getPositionCount, which turns a missing key
     * into 0.
     */
    Map<String, Integer> positionCountMap = new HashMap<>();

    private String[] fieldKeys;
    /**
     * Display order of the rows: updateHeaderList walks these 21 keys in order and skips any key
     * that has no caption in labelMap.
     */
    String[] FIELD_KEYS = {"date", "money_type", "pre_rights_balance", "rights_balance", "market_balance",
            "enable_balance", "client_risk_rate", "real_drop", "real_drop_ratio", "hold_income",
            "hold_income_ratio", "bail_balance", "entrust_margin", "buy_op_balance", "sale_op_balance",
            "business_fare", "entrust_fare", "in_out_balance", "fetch_balance", "in_impawn_balance", "futu_impawn_balance"};

    /**
     * Session share query read by updateFloatProfit on every push; if it is still null the parse
     * block throws, the outer catch leaves all balances 0, and only the hold-income and profit
     * entries get refreshed.
     */
    TradeQuery accountQuery;
    /**
     * Set by bindAccount; the balance helper methods read from it and need bindAccount to have run
     * first.
     */
    private TradeQuery balanceQuery;
    /**
     * Session credit query for the current fund account; loadHoldContracts builds stockList from
     * its contract_code column.
     */
    TradeQuery contractQuery;

    /**
     * Cleared together with stockList each time loadHoldContracts finds contract records.
     */
    private CopyOnWriteArrayList<StockInfoNew> stockInfoCache = new CopyOnWriteArrayList<StockInfoNew>();
    /**
     * Fund account of the session at page init; stays "" when there is no session.
     */
    private String currentAccount = "";

    /* 行情订阅列表 */
    CopyOnWriteArrayList<Stock> stockList = new CopyOnWriteArrayList<Stock>();
    CopyOnWriteArrayList<StockInfoNew> autoPushStocks = new CopyOnWriteArrayList<StockInfoNew>();
    /**
     * Reference price per upper-case contract code; a missing code yields null, parseDouble(null)
     * throws, and getHoldProfit then treats the reference price as 0.
     */
    Map<String, String> lastPriceMap = new HashMap<String, String>();
    CopyOnWriteArrayList<StockInfoNew> codeInfoList = new CopyOnWriteArrayList<>();//行情
    CopyOnWriteArrayList<FutureCodeMessage> holdList = new CopyOnWriteArrayList<FutureCodeMessage>();   //持仓
    float holdProfit = 0;//浮盈总额
    float floatProfit = 0;//浮动总盈亏
    float floatIncome = 0;//浮动亏损总额
    /**
     * Baseline subtracted from floatIncome in updateFloatProfit to get the change in losses to
     * apply to available funds.
     */
    float baseIncome = 0;
    /**
     * Baseline subtracted from floatProfit; onResume and onPause reset it to 0, which also makes
     * bindAccount's profit term 0.
     */
    float baseProfit = 0;
    Map<String, String> realtimePriceMap = new HashMap<>();//推送数据
    StringBuilder textBuilder = new StringBuilder();
    /**
     * Spin shown on the header refresh icon while a fund query is in flight.
     */
    RotateAnimation refreshAnimation;
    /**
     * Last computed profit per position, keyed code + direction + hedge type and rounded to whole
     * units; entries survive between pushes.
     */
    private Map<String, Double> profitMap = new HashMap<>();


    /**
     * Looked up on each refresh click; startRefresh dereferences it, so it must be set before that
     * call.
     */
    ImageView refreshIcon;
    boolean refreshing = false;
    /**
     * Holds the delay handed to startRefresh (200 from the header click), not a clock reading.
     */
    long refreshStartTime = 0L;
    private View.OnClickListener clickListener = new FutureTradeQueryRefreshClickListener(this);
    @SuppressLint("HandlerLeak")
    Handler uiHandler = new FutureTradeQueryQuoteHandler(this);

    @SuppressLint("HandlerLeak")
    HsHandler networkHandler = new FutureTradeQueryNetworkHandler(this);

    Boolean firstLoad = true;

    /**
     * Static bridges so the helper classes, which only hold a FutureTradeQuery reference, can
     * reach these private instance methods.
     */
    static CopyOnWriteArrayList buildHoldList(FutureTradeQuery query, TradeQuery tradeQuery) {
        return query.buildHoldList(tradeQuery);
    }

    static void startRefresh(FutureTradeQuery query, long delay) {
        query.startRefresh(delay);
    }

    static void bindAccount(FutureTradeQuery query, TradeQuery tradeQuery) {
        query.bindAccount(tradeQuery);
    }

    @Override
    protected void onWellebexInitPage() {
        // Lets the layout extend under the status bar and asks for dark status-bar icons on a
        // light background.
        getWindow().getDecorView().setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);

        if (HsConfiguration.getInstance().getTradeInfoConfig().getCurrentSession() != null) {
            currentAccount = HsConfiguration.getInstance().getTradeInfoConfig().getCurrentSession().getFundAccount();
        }
        getIntent();
        dateRow = (RelativeLayout) findViewById(R.id.list1_r_date);
        dateLabel = (TextView) findViewById(R.id.list1_text_date);
        dateValue = (TextView) findViewById(R.id.list1_date);

        moneyTypeRow = (RelativeLayout) findViewById(R.id.list_r_money_type);
        moneyTypeLabel = (TextView) findViewById(R.id.list_text_money_type);
        moneyTypeValue = (TextView) findViewById(R.id.list_money_type);

        preRightsRow = (RelativeLayout) findViewById(R.id.list_r_pre_rights_balance);
        preRightsLabel = (TextView) findViewById(R.id.list_text_pre_rights_balance);
        preRightsValue = (TextView) findViewById(R.id.list_pre_rights_balance);

        equityRow = (RelativeLayout) findViewById(R.id.list_r_equity_balance);
        equityLabel = (TextView) findViewById(R.id.list_text_equity_balance);
        equityValue = (TextView) findViewById(R.id.list_equity_balance);

        marketRow = (RelativeLayout) findViewById(R.id.list_r_market_balance);
        marketLabel = (TextView) findViewById(R.id.list_text_market_balance);
        marketValue = (TextView) findViewById(R.id.list_market_balance);

        enableRow = (RelativeLayout) findViewById(R.id.list_r_enable_balance);
        enableLabel = (TextView) findViewById(R.id.list_text_enable_balance);
        enableValue = (TextView) findViewById(R.id.list_enable_balance);

        riskRateRow = (RelativeLayout) findViewById(R.id.list_r_client_risk_rate);
        riskRateLabel = (TextView) findViewById(R.id.list_text_client_risk_rate);
        riskRateValue = (TextView) findViewById(R.id.list_value_client_risk_rate);

        dropFloatRow = (RelativeLayout) findViewById(R.id.list_r_drop_income_float);
        dropFloatLabel = (TextView) findViewById(R.id.list_text_drop_income_float);
        dropFloatValue = (TextView) findViewById(R.id.list_value_drop_income_float);

        dropFloatRatioRow = (RelativeLayout) findViewById(R.id.list_r_drop_income_float_roate);
        dropFloatRatioLabel = (TextView) findViewById(R.id.list_text_drop_income_float_roate);
        dropFloatRatioValue = (TextView) findViewById(R.id.list_value_drop_income_float_roate);

        holdIncomeRow = (RelativeLayout) findViewById(R.id.list_r_hold_income);
        holdIncomeLabel = (TextView) findViewById(R.id.list_text_hold_income);
        holdIncomeValue = (TextView) findViewById(R.id.list_value_hold_income);

        holdIncomeRatioRow = (RelativeLayout) findViewById(R.id.list_r_hold_income_roate);
        holdIncomeRatioLabel = (TextView) findViewById(R.id.list_text_hold_income_roate);
        holdIncomeRatioValue = (TextView) findViewById(R.id.list_value_hold_income_roate);

        holdMarginRow = (RelativeLayout) findViewById(R.id.list_r_hold_margin);
        holdMarginLabel = (TextView) findViewById(R.id.list_text_hold_margin);
        holdMarginValue = (TextView) findViewById(R.id.list_value_hold_margin);

        preEntrustRow = (RelativeLayout) findViewById(R.id.list_r_pre_entrust_balance);
        preEntrustLabel = (TextView) findViewById(R.id.list_text_pre_entrust_balance);
        preEntrustValue = (TextView) findViewById(R.id.list_value_pre_entrust_balance);

        outPremiumRow = (RelativeLayout) findViewById(R.id.list_r_out_premium);
        outPremiumLabel = (TextView) findViewById(R.id.list_text_out_premium);
        outPremiumValue = (TextView) findViewById(R.id.list_value_out_premium);

        inPremiumRow = (RelativeLayout) findViewById(R.id.list_r_in_premium);
        inPremiumLabel = (TextView) findViewById(R.id.list_text_in_premium);
        inPremiumValue = (TextView) findViewById(R.id.list_value_in_premium);

        businessFareRow = (RelativeLayout) findViewById(R.id.list_r_business_fare);
        businessFareLabel = (TextView) findViewById(R.id.list_text_business_fare);
        businessFareValue = (TextView) findViewById(R.id.list_value_business_fare);

        entrustFareRow = (RelativeLayout) findViewById(R.id.list_r_entrust_fare);
        entrustFareLabel = (TextView) findViewById(R.id.list_text_entrust_fare);
        entrustFareValue = (TextView) findViewById(R.id.list_value_entrust_fare);

        intOutRow = (RelativeLayout) findViewById(R.id.list_r_int_out_balance);
        intOutLabel = (TextView) findViewById(R.id.list_text_int_out_balance);
        intOutValue = (TextView) findViewById(R.id.list_value_int_out_balance);

        fetchRow = (RelativeLayout) findViewById(R.id.list_r_fetch_balance);
        fetchLabel = (TextView) findViewById(R.id.list_text_fetch_balance);
        fetchValue = (TextView) findViewById(R.id.list_value_fetch_balance);

        inImpawnRow = (RelativeLayout) findViewById(R.id.list_rin_impawn_balance);
        inImpawnLabel = (TextView) findViewById(R.id.lis_text_in_impawn_balance);
        inImpawnValue = (TextView) findViewById(R.id.list_value_in_impawn_balance);

        futuImpawnRow = (RelativeLayout) findViewById(R.id.list_r_futu_impawn_balance);
        futuImpawnLabel = (TextView) findViewById(R.id.list_text_futu_impawn_balance);
        futuImpawnValue = (TextView) findViewById(R.id.list_value_futu_impawn_balance);

        // Row order here must match labelViews, valueViews and FIELD_KEYS; adding a row means
        // adding it at the same index in all four.
        rowLayouts = new RelativeLayout[]{
                dateRow, moneyTypeRow, preRightsRow, equityRow,
                marketRow, enableRow, riskRateRow,
                dropFloatRow, dropFloatRatioRow, holdIncomeRow,
                holdIncomeRatioRow, holdMarginRow, preEntrustRow,
                outPremiumRow, inPremiumRow, businessFareRow,
                entrustFareRow, intOutRow, fetchRow,
                inImpawnRow, futuImpawnRow
        };

        labelViews = new TextView[]{
                dateLabel, moneyTypeLabel, preRightsLabel, equityLabel,
                marketLabel, enableLabel, riskRateLabel,
                dropFloatLabel, dropFloatRatioLabel, holdIncomeLabel,
                holdIncomeRatioLabel, holdMarginLabel, preEntrustLabel,
                outPremiumLabel, inPremiumLabel, businessFareLabel,
                entrustFareLabel, intOutLabel, fetchLabel,
                inImpawnLabel, futuImpawnLabel
        };

        valueViews = new TextView[]{
                dateValue, moneyTypeValue, preRightsValue, equityValue,
                marketValue, enableValue, riskRateValue,
                dropFloatValue, dropFloatRatioValue, holdIncomeValue,
                holdIncomeRatioValue, holdMarginValue, preEntrustValue,
                outPremiumValue, inPremiumValue, businessFareValue,
                entrustFareValue, intOutValue, fetchValue,
                inImpawnValue, futuImpawnValue
        };

        // The cast requires refresh_rotating to define a rotate animation; any other type throws
        // ClassCastException here.
        refreshAnimation = (RotateAnimation) AnimationUtils.loadAnimation(this,
                R.anim.refresh_rotating);
        // A repeat count of 20 plays the rotation 21 times in total unless clearAnimation stops it
        // first.
        refreshAnimation.setRepeatCount(20);
    }

    @Override
    protected void createTitleView() {
        super.createTitleView();
        mHeaderView.setButtons(0, new HeaderTypeName[]{
                new HeaderTypeName("head_btn_back", null)
        });

        mHeaderView.setButtons(1, new HeaderTypeName[]{
                new HeaderTypeName("head_btn_refresh", R.drawable.refresh_img_day)
        });
    }
    /**
     * One shared instance, posted by refreshDisplay after each recompute.
     */
    Runnable refreshRunnable = new FutureTradeQueryRefreshRunnable(this);

    /**
     * Clearing first restarts the spin from the start even when a previous one is still running.
     */
    private void startRefresh(long delay) {
        refreshing = true;
        refreshIcon.clearAnimation();
        refreshIcon.startAnimation(refreshAnimation);
        refreshStartTime = delay;
    }
    /**
     * Rebuilds the quote subscription list from the session's cached credit query for this fund
     * account. When the query has records it also sends a fresh position request, wipes the live
     * prices and cache, and adds one Stock per usable contract; an empty query leaves stockList
     * unchanged.
     */
    final void loadHoldContracts() {
        Session s = HsConfiguration.getInstance().getTradeInfoConfig().getCurrentSession();
        if (s == null) {
            return;
        }
        contractQuery = s.getCreditQuery(s.getFundAccount() + s.getTradeServer());
        if (contractQuery == null) {
            return;
        }

        if (contractQuery.getRecordCount() > 0) {
            requestPositions();
            stockList.clear(); //清除现有的合约列表
            realtimePriceMap.clear();
            stockInfoCache.clear(); //清除缓存的信息
            // Declared outside the loop, so a contract with no code info reuses the market type of
            // the last recognised one, and records before the first recognised contract are
            // skipped.
            String exchangeType = "";
            for (int i = 0; i < contractQuery.getRecordCount(); i++) {
                contractQuery.setPosition(i);
                String contractCode = contractQuery.getString("contract_code");
                CodeMessage codeInfo = Tool.getCodeMessage(contractCode);
                if (codeInfo != null) {
                    contractCode = codeInfo.getProdCode();
                    exchangeType = codeInfo.getMarketType();
                }
                String stockCode = Tool.aQ(contractCode);
                if (Tool.isEmpty(stockCode) || Tool.isEmpty(exchangeType)) {
                    continue;
                }
                Stock stock = new Stock();
                // Upper-cased because receiveAuto and getHoldProfit look prices up by upper-case
                // code.
                stock.setCodeAndType(stockCode.toUpperCase(), exchangeType);
                stockList.add(stock);
            }
        }
    }

    @Override
    public void onHeaderClick(String tag) {
        if (tag.equals("head_btn_refresh")) {
            refreshIcon = (ImageView) ((RelativeLayout) mHeaderView
                    .findViewWithTag("head_btn_refresh"))
                    .getChildAt(0);
            if (refreshIcon == null) {
                return;
            }
            startRefresh(200);
            RequestAPI.queryClientFund((Handler) networkHandler);
        } else {
            super.onHeaderClick(tag);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        firstLoad = true;
        baseProfit = 0;
        labelMap.clear();
        valueMap.clear();

        Session s = HsConfiguration.getInstance().getTradeInfoConfig().getCurrentSession();
        if (s != null) {
            // The share query is cached under account content + trade server, a different key from
            // the credit query in loadHoldContracts.
            accountQuery = s.getShareQuery(s.getAccountContent() + s.getTradeServer());
            bindAccount(accountQuery);
        }
        loadHoldContracts();
        // Removes any earlier registration before adding, so a resume without a matching pause
        // does not leave this listener registered twice.
        AutoPushUtil.unregisterListener(this);
        AutoPushUtil.addListener(this);
    }

    /**
     * 请求持仓查询
     */
    private void requestPositions() {
        // The reply comes back to networkHandler and is not returned here.
        TablePacket tablePacket = new TablePacket(111, 1539);
        tablePacket.setInfoByParam("request_num", "2000");
        RequestAPI.sendPacket(tablePacket, networkHandler);
    }
    @Override
    public void onPause() {
        super.onPause();
        AutoPushUtil.unregisterListener(this);
        firstLoad = true;
        baseProfit = 0;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

    }

    @Override
    protected void onSetContentView(Context context, ViewGroup layout) {
        View.inflate(context, R.layout.fund_query, getMainLayout());
    }

    /**
     * 推送返回更新表格数据
     */
    final void updateFloatProfit() {
        synchronized (this) {
            double profitDelta = floatProfit - baseProfit;
            double incomeDelta = floatIncome - baseIncome;
            double bailBalance = 0;
            double enableBalance = 0;
            double entrustBalance = 0;
            double rightsBalance = 0;
            try {
                if (!Tool.isEmpty(accountQuery.getString("enable_balance"))) {
                    try {
                        enableBalance = Double.parseDouble(accountQuery.getString("enable_balance"));
                    } catch (Exception e) {
                        enableBalance = 0;
                    }
                }
                if (!Tool.isEmpty(accountQuery.getString("bail_balance"))) {
                    try {
                        bailBalance = Double.parseDouble(accountQuery.getString("bail_balance"));
                    } catch (Exception e) {
                        bailBalance = 0;
                    }
                }
                // Unlike its siblings there is no emptiness check here; an empty or null value
                // throws inside parseDouble and the catch sets 0.
                try {
                    entrustBalance = Double.parseDouble(accountQuery.getString("entrust_margin"));
                } catch (Exception e) {
                    entrustBalance = 0;
                }
                if (!Tool.isEmpty(accountQuery.getString("rights_balance"))) {
                    try {
                        rightsBalance = Double.parseDouble(accountQuery.getString("rights_balance"));
                    } catch (Exception e) {
                        rightsBalance = 0;
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            valueMap.remove("hold_income");
            valueMap.put("hold_income", holdIncomeText); // 持仓浮盈
            valueMap.remove("my_top");
            valueMap.put("my_top", Tool.formatDouble(floatProfit, 2));
            if (enableBalance != 0) {
                valueMap.remove("enable_balance");
                valueMap.put("enable_balance", Tool.formatDouble(enableBalance + incomeDelta, 2));
            }
            if (rightsBalance != 0) {
                valueMap.remove("r");
                valueMap.put("rights_balance", Tool.formatDouble(rightsBalance + profitDelta, 2));
            }
            // Usage rate = (margin + pending margin) / (equity + profit delta) * 100; e.g. 20000 +
            // 5000 over 100000 + 0 gives 25.00%, and a zero denominator shows 0.00%.
            if (bailBalance != 0) {
                valueMap.remove("client_risk_rate");
                if (rightsBalance + profitDelta == 0)
                    valueMap.put("client_risk_rate", Tool.formatDouble(0.00, 2) + "%");
                else
                    valueMap.put("client_risk_rate", Tool.formatDouble((bailBalance + entrustBalance) / (rightsBalance + profitDelta) * 100, 2) + "%");
            }
            valueMap.remove("hold_profit");
            valueMap.put("hold_profit", Tool.formatDouble(holdProfit, 2));

            // Mark-to-market ratio = hold income / margin * 100, with holdIncomeText parsed with a
            // 0 fallback; e.g. 500 over 20000 gives 2.50%.
            if (bailBalance != 0) {
                valueMap.remove("hold_income_ratio");
                float holdIncome = Tool.parseFloat(holdIncomeText, 0.0F);
                valueMap.put("hold_income_ratio", Tool.formatDouble(holdIncome / bailBalance * 100, 2) + "%");
            }
            // Posting means the rows are redrawn later on the handler's thread, after this lock is
            // released.
            refreshDisplay();
        }
    }

    @Override
    public void receiveAuto(Realtime realtime) {
        // 刷新动态数据
        if (realtimePriceMap == null) {
            return;
        }

        try {
            if (realtimePriceMap.containsKey(realtime.getContractCode().toUpperCase())) {
                  realtimePriceMap.remove(realtime.getContractCode().toUpperCase());
                  realtimePriceMap.put(realtime.getContractCode().toUpperCase(),
                        realtime.getLastPrice() + "");

                if (realtime.getLastPrice() > 0) {
                    String st = "" + realtime.getLastPrice();
                    realtimePriceMap.put(realtime.getContractCode().toUpperCase(), st);
                }
            }

            // 根据数据计算持仓盈亏
            getHoldProfit();
            // 更新并显示资金数据
            updateFloatProfit();

        } catch (Exception e) {

        }
    }

    @Override
    public CopyOnWriteArrayList<StockInfoNew> getCodeInfos() {
        codeInfoList.clear();
        for (int i = 0; i < stockList.size(); i++) {
            Stock stock = stockList.get(i);
            codeInfoList.add(stock.getmCodeInfoNew());
        }
        return codeInfoList;
    }
    /**
     * Recomputes floating profit for every held position that has a live price. It stores each
     * position's profit against its average price in profitMap, sums all of them into y and the
     * losses alone into ia, and adds a mark-to-market amount a against the reference price. An
     * empty holdList returns early, so floatProfit, floatIncome and holdIncomeText keep their
     * previous values.
     */
    public void getHoldProfit() {
        synchronized (this) {
            if (holdList == null || holdList.size() == 0) { //持仓列表长度为0，则直接返回
                return;
            }
            List<FutureCodeMessage> list = Collections
                    .synchronizedList(holdList);
            if (list == null) { //持仓列表为null，则直接返回
                return;
            }

            float y = 0;
            float ia = 0;
            double a = 0; //持仓浮盈
            for (int i = 0; i < holdList.size(); i++) {
                FutureCodeMessage amessage = (FutureCodeMessage) holdList.get(i);
                String code = Tool.aQ(amessage.getContract_code().toUpperCase()); //合约代码
                String type = amessage.getEntrust_bs(); //买卖方向
                String hedge_type = amessage.getHedge_type();
                if (code == null || holdList.size() == 0) {
                    continue;
                }

                // Seeds a 0 entry so the position exists in profitMap even before any price for it
                // arrives.
                if (!profitMap.containsKey(code.toUpperCase() + type + hedge_type)) {
                    profitMap.put(code.toUpperCase() + type + hedge_type, (double) 0);
                }
                // Positions without a live price add nothing to any total on this pass.
                if (realtimePriceMap.isEmpty()
                        || !realtimePriceMap.containsKey(code.toUpperCase())) {
                    continue;
                }
                String avPositionPrice = amessage.getAv_position_price(); //持仓均价
                String futuAveragePrice = holdList.get(i).getFutu_average_price(); //期货均价
                String realAmount = amessage.getReal_amount(); //原持仓量
                float avPrice = 0; //持仓均价
                // A parse failure leaves 0, and a 0 average price turns off the average-price
                // profit for this position.
                if (!Tool.isEmpty(avPositionPrice)) {
                    try {
                        avPrice = Float.parseFloat(avPositionPrice);
                    } catch (Exception e) {
                    }
                }
                float sellAvPrice = 0; //期货均价
                if (!Tool.isEmpty(futuAveragePrice)) {
                    try {
                        sellAvPrice = Float.parseFloat(futuAveragePrice);
                    } catch (Exception e) {
                    }
                }

                int havePosition = 0; //原持仓量
                if (!Tool.isEmpty(realAmount)) {
                    try {
                        havePosition = Integer.parseInt(realAmount);
                    } catch (Exception e) {
                    }
                }
                // An empty or unparseable lot size stays 0, which makes every profit term for the
                // position 0.
                int amountPerHand = 0; //每手

                if (!Tool.isEmpty(amessage.getAmount_per_hand())) {
                    try {
                        amountPerHand = Integer.parseInt(amessage.getAmount_per_hand());
                    } catch (Exception e) {

                    }
                }
                String nValueStr = realtimePriceMap.get(code.toUpperCase()); //合约实时最新价
                if (Tool.isEmpty(nValueStr)) { //最新价格为空

                    continue;
                }

                //期货合约持仓盈亏
                if (!this.profitMap.containsKey(code.toUpperCase() + type
                        + hedge_type)) {
                    this.profitMap.put(code.toUpperCase() + type + hedge_type, (double) 0);
                }
                String svalue = "0";
                if (lastPriceMap != null) {
                    svalue = lastPriceMap.get(code.toUpperCase());
                }

                double profitAmount = 0;
                //合约实时最新价格
                double iprofit = 0;
                try {
                    iprofit = Double.parseDouble(nValueStr);
                } catch (Exception e) {
                }
                double s_iprofit = 0;
                try {
                    s_iprofit = Double.parseDouble(svalue);
                } catch (Exception e) {
                }
                //进行每个合约的盈亏计算
                int toadyAmount = holdList.get(i).getTas_current_amount(); //当日成交可用量

                // Treated as a sell position when entrust_bs is "卖出" or "2"; any other value goes
                // to the buy branch.
                if (holdList.size() != 0 && ("卖出".equals(holdList.get(i).getEntrust_bs())
                        || "2".equals(holdList.get(i).getEntrust_bs()))) {  //属于卖方
                    int positionCount = getPositionCount(code.toUpperCase()
                            + "2" + hedge_type);
                    if (avPrice != 0 && iprofit != 0) { //行情大于0, 且均价大于0
                        // Sell profit = (avg - last) * lots * lot size; e.g. avg 3500, last 3480,
                        // real 5, today 1, lot 10 gives 20 * 4 * 10 = 800.
                        profitAmount = avPrice - iprofit;
                        profitAmount = profitAmount * (havePosition - toadyAmount) * amountPerHand; //计算盈亏总金额
                        try {
                            // %.0f rounds half up to whole units before the value is stored back
                            // as a Double.
                            profitMap.put(code.toUpperCase() + type
                                            + hedge_type,
                                    Double.valueOf(String.format("%.0f",
                                            profitAmount)));
                        } catch (Exception e) {
                        }
                    }
                    // When positionCount lots have their own price in priceMap, those lots are
                    // valued from that price and the rest from the reference price; e.g. sell with
                    // price 3500, last 3480, count 2, reference 3490, have 5, today 1, lot 10
                    // gives 20*2*10 + 10*2*10 = 600.
                    if (positionCount > 0) {
                        if (this.priceMap.get(code.toUpperCase()
                                + "2" + hedge_type) != null) {
                            double futuPrice = this.priceMap.get(code
                                    .toUpperCase()
                                    + "2" + hedge_type);
                            a = a + (futuPrice - iprofit) * positionCount
                                    * amountPerHand
                                    + (s_iprofit - iprofit)
                                    * (havePosition
                                    - toadyAmount
                                    - positionCount)
                                    * amountPerHand;

                        }
                    } else {
                        // Without a split, the mark-to-market is added only when both the
                        // reference and the live price are non-zero.
                        if (s_iprofit != 0 && iprofit != 0) {
                            a = a + (s_iprofit - iprofit)
                                    * (havePosition - toadyAmount)
                                    * amountPerHand;
                        }
                    }
                } else { //买方
                    int positionCount = getPositionCount(code.toUpperCase()
                            + "1" + hedge_type);
                    if (avPrice != 0 && iprofit != 0) {
                        // Buy profit mirrors the sell case; e.g. avg 4000, last 3990, real 3,
                        // today 0, lot 10 gives -300, which counts toward both y and ia.
                        profitAmount = iprofit - avPrice;
                        profitAmount = profitAmount * (havePosition - toadyAmount) * amountPerHand;
                        this.profitMap.put(code.toUpperCase() + type
                                        + hedge_type,
                                Double.valueOf(String.format("%.0f",
                                        profitAmount)));
                    }
                    if (positionCount > 0) {
                        if (this.priceMap.get(code.toUpperCase()
                                + "1" + hedge_type) != null) {
                            double futuPrice = this.priceMap.get(code
                                    .toUpperCase()
                                    + "1" + hedge_type);
                            // Buy-side split: the positionCount lots earn last - futuPrice, and
                            // the remaining lots earn last - reference.
                            a = a + (iprofit - futuPrice)
                                    * positionCount
                                    * amountPerHand
                                    + (iprofit - s_iprofit)
                                    * (havePosition
                                    - toadyAmount
                                    - positionCount)
                                    * amountPerHand;
                        }
                    } else {
                        if (s_iprofit != 0 && iprofit != 0) {
                            a = a + (iprofit - s_iprofit)
                                    * (havePosition - toadyAmount)
                                    * amountPerHand;
                        }
                    }
                }

                // When the average or live price was 0 on this pass, the entry summed here is the
                // value from an earlier pass or the 0 seed.
                Double iiii = profitMap.get(code.toUpperCase() + type
                        + hedge_type);

                if (iiii != null) {
                    y += iiii.floatValue();//我的浮动盈亏
                    if (iiii < 0) {

                        ia += iiii.floatValue();//亏损部分合计
                    }

                }

            }
            // Formats to two places and then rounds to a whole number, e.g. y = 1234.56 gives
            // floatProfit 1235; a parse failure keeps the old value.
            try {
                    this.floatProfit = Math.round(Float.parseFloat(
                            String.format("%.2f", y)));
            } catch (Exception e) {
            }
            try {
                    this.floatIncome = Math.round(Float.parseFloat(
                            String.format("%.2f", ia)));
            } catch (Exception e) {
            }
            try {
                    this.holdProfit = Math.round(Float.parseFloat(
                            String.format("%.2f", 0f)));

            } catch (Exception e) {

            }
            // new BigDecimal(double) keeps the exact binary value before half-up rounding to two
            // places, and toPlainString avoids exponent form; e.g. 600 gives "600.00".
            holdIncomeText = new BigDecimal(a).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString();
        }
    }

    private double calcAvgCost(FutureCodeMessage amessage, String value) {
        int old = Integer.parseInt(amessage.getOld_current_amount());
        int now = Integer.parseInt(amessage.getReal_amount());
        double perHand = Double.parseDouble(amessage.getFutu_average_price());
        double newPrice = Double.parseDouble(value);
        double cost = (perHand * now - old * newPrice) / (now - old);
        return cost;
    }

    /**
     * Returns 0 for a key that has no entry, so callers never see null.
     */
    private int getPositionCount(String code) {
        if (positionCountMap.get(code) == null) {
            return 0;
        } else {
            return positionCountMap.get(code).intValue();
        }
    }
    /**
     * Turns each row of the position query into a FutureCodeMessage, moving the query's cursor as
     * it goes, so the query is left at its last record. When a row has no lot size, it falls back
     * to the contract's code info, or "0" when the code is unknown.
     */
    private CopyOnWriteArrayList<FutureCodeMessage> buildHoldList(
            TradeQuery atablequery) {
        CopyOnWriteArrayList<FutureCodeMessage> list = new CopyOnWriteArrayList<FutureCodeMessage>();
        String ordernum;
        FutureCodeMessage amessage = null;
        CodeMessage codeinfo;
        String avPositionPrice;
        String enableAmount;
        String realAmount;
        String amountPerHand;
        String currentAmount;
        String frozenAmount;
        for (int i = 0; i < atablequery.getRecordCount(); i++) {
            atablequery.setPosition(i);
            amessage = new FutureCodeMessage();
            String tempCode = atablequery.getString("contract_code");//合约代码
            codeinfo = Tool.getCodeMessage(tempCode);
            avPositionPrice = atablequery.getString("av_position_price"); //持仓均价
            ordernum = "";
            String futuAveragePrice = atablequery.getString("futu_average_price"); //期货均价
            enableAmount = atablequery.getString("enable_amount");//可用数量
            realAmount = atablequery.getString("real_amount");//原持仓量
            amountPerHand = atablequery.getString("amount_per_hand");//每手数量
            currentAmount = atablequery.getString("today_current_amount"); //当日持仓数量
            frozenAmount = atablequery.getString("begin_amount"); //期初持仓量

            if (Tool.isEmpty(amountPerHand)) {
                if (codeinfo == null) {
                    amountPerHand = "0";
                } else {
                    ordernum = Tool.normalizeString("" + codeinfo.getAmountPerHand());
                    amountPerHand = codeinfo.getAmountPerHand() + "";
                }
            }
            // An empty or unparseable today-filled amount becomes 0, so every lot counts as held
            // before today.
            String amount =  atablequery
                    .getString("tas_current_amount");//当日成交可用数量
            try {
                amessage.setTas_current_amount(Integer.parseInt(amount));
            } catch (Exception e) {
                amessage.setTas_current_amount(0);
            }
            Tool.normalizeString(ordernum);
            String entrust_bs = atablequery.getString("entrust_bs");
            amessage.setContract_code(tempCode);
            amessage.setHedge_type(atablequery.getString("hedge_type"));
            amessage.setAv_position_price(avPositionPrice);
            amessage.setFutu_average_price(futuAveragePrice);

            amessage.setEnable_amount(enableAmount);
            amessage.setAmount_per_hand(amountPerHand);
            amessage.setEntrust_bs(entrust_bs);
            amessage.setReal_amount(realAmount);
            amessage.setReal_current_amount(currentAmount);
            // The old current amount is filled from the begin_amount column.
            amessage.setOld_current_amount(frozenAmount);
            list.add(amessage);
        }
        return list;
    }

    /**
     * Returns nominator / denominator * 100 as a percent string. Commas and spaces are stripped
     * first, so formatMoney output such as "1,000.00" parses. Any parse failure, including "--" or
     * null, and a zero denominator give "0.00%". Example: "1,000.00" over "20,000.00" with decimal
     * 2 gives "5.00%"; a decimal outside 1 to 3 gives no fraction digits.
     */
    private String calcPercent(String nominator, String denominator, int decimal) {
        try {
            double top = Double.parseDouble(nominator.replace(",", "").replace(" ", ""));
            double bottom = Double.parseDouble(denominator.replace(",", "").replace(" ", ""));
            if (bottom == 0) return "0.00%";
            
            double result = (top / bottom) * 100;
            
            DecimalFormat df;
            if (decimal == 1) {
                df = new DecimalFormat("#0.0");
            } else if (decimal == 2) {
                df = new DecimalFormat("#0.00");
            } else if (decimal == 3) {
                df = new DecimalFormat("#0.000");
            } else {
                df = new DecimalFormat("#0");
            }

            return df.format(result) + "%";
        } catch (Exception e) {
            return "0.00%";
        }
    }


    /**
     * Fills captions and display values from the first record of the given account query, then
     * rebuilds the display lists. A null query changes nothing. Fields read straight from the
     * query through formatMoney show "--" when missing.
     */
    private void bindAccount(TradeQuery balance) {
        if (balance == null) {
            return;
        }
        balance.setPosition(-2);
        balanceQuery = balance;
        labelMap.put("date", "日期");
        labelMap.put("money_type", "币种");
        labelMap.put("pre_rights_balance", "期初权益");
        labelMap.put("rights_balance", "当前权益");
        labelMap.put("market_balance", "市值权益");
        labelMap.put("enable_balance", "可用资金");
        labelMap.put("client_risk_rate", "资金使用率");
        labelMap.put("real_drop", "平仓盈亏");
        labelMap.put("real_drop_ratio", "平仓盈亏率");
        labelMap.put("hold_income", "盯市浮盈");
        labelMap.put("hold_income_ratio", "盯市浮盈率");
        labelMap.put("bail_balance", "保证金");
        labelMap.put("entrust_balance", "挂单保证金");
        labelMap.put("buy_op_balance", "支出权利金");
        labelMap.put("sale_op_balance", "收入权利金");
        labelMap.put("business_fare", "手续费");
        labelMap.put("entrust_fare", "挂单手续费");
        labelMap.put("in_out_balance", "出入金");
        labelMap.put("fetch_balance", "可取资金");
        labelMap.put("in_impawn_balance", "货币质押资金");
        labelMap.put("futu_impawn_balance", "仓单质押资金");


        // All getString calls below read record 0.
        balanceQuery.setPosition(0);
        // The date row shows the device's current date, not a value from the query.
        String dte = new SimpleDateFormat("yyyy-MM-dd").format(new Date(System.currentTimeMillis()));
        valueMap.put("date", dte);//日期
        valueMap.put("money_type", balance.getString("money_type"));//币种
        valueMap.put("pre_rights_balance", formatMoney(balance.getString("pre_rights_balance")));
        valueMap.put("market_balance", getMarketBalanceText());

        // The profit term is 0 whenever either value is 0; because onResume zeroes baseProfit just
        // before this call, it is 0 on every resume.
        double profit = (floatProfit == 0) || (baseProfit == 0)? 0: floatProfit - baseProfit;
        float income = floatIncome;

        double rights = 0;
        // A missing or bad rights_balance becomes 0, and formatMoney("0.0") shows 0.00 rather than
        // "--", unlike the fields formatted directly.
        if (!Tool.isEmpty(balance.getString("rights_balance"))) {
            try {
                rights = Double.parseDouble(balance.getString("rights_balance"));
            } catch (Exception e) {

            }
        }

        String formattedRights = formatMoney(rights + "");
        valueMap.put("rights_balance", formattedRights);

        double enableBalance = 0;
        try {
            enableBalance = Double.parseDouble(balance.getString("enable_balance"));
        } catch (Exception e) {

        }
        String formattedEnableBalance = formatMoney(enableBalance + "");
        valueMap.put("enable_balance", formattedEnableBalance);

        double bailBalance = 0;
        try {
            bailBalance = Double.parseDouble(balance.getString("bail_balance"));
        } catch (Exception e) {

        }
        double entrustBalance = 0;
        try {
            entrustBalance = Double.parseDouble(balance.getString("entrust_margin"));
        } catch (Exception e) {

        }
        String riskRate;
        // Same usage-rate formula as updateFloatProfit; with rights + profit equal to 0 it shows
        // 0.00%.
        if ((rights + profit) == 0) {
            riskRate = Tool.formatDouble(0.00,2) + "%";
        } else {
            riskRate = Tool.formatDouble((entrustBalance + bailBalance) / (rights + profit)*100,2) + "%";
        }
        valueMap.put("client_risk_rate", riskRate);

        valueMap.put("real_drop",  formatMoney(balance.getString("real_drop")));
        valueMap.put("hold_income", holdIncomeText);
        valueMap.put("bail_balance", formatMoney(balance.getString("bail_balance")));



        // Both ratios use the margin (bail_balance) as the denominator; calcPercent falls back to
        // "0.00%" when a value is missing or cannot be parsed.
        String riskDropFloat = calcPercent(valueMap.get("real_drop"), valueMap.get("bail_balance"), 2);
        valueMap.put("real_drop_ratio", riskDropFloat);

        String holdIncomeRatio = calcPercent(valueMap.get("hold_income"), valueMap.get("bail_balance"), 2);
        valueMap.put("hold_income_ratio", holdIncomeRatio);

        valueMap.put("entrust_balance", formatMoney(balance.getString("entrust_balance")));
        // 支出权利金
        valueMap.put("buy_op_balance",
                formatMoney(balance.getString("buy_op_balance")));
        // 收入权利金
        valueMap.put("sale_op_balance",
                formatMoney(balance.getString("sale_op_balance")));

        valueMap.put("business_fare", formatMoney(balance.getString("business_fare"))); //手续费
        valueMap.put("entrust_fare", formatMoney(balance.getString("entrust_fare"))); //挂单手续费
        // Net deposits = in_balance - out_balance; e.g. "5000" and "1200" give "3800.0", shown as
        // 3,800.00.
        String out_in = subtractMoney(balance.getString("in_balance"), balance.getString("out_balance"));
        String formattedOutIn = formatMoney(out_in);
        valueMap.put("in_out_balance", formattedOutIn);
        valueMap.put("fetch_balance", formatMoney(balance.getString("fetch_balance")));
        valueMap.put("in_impawn_balance", formatMoney(balance.getString("in_impawn_balance")));
        valueMap.put("futu_impawn_balance", formatMoney(balance.getString("futu_impawn_balance")));

        // Must come after every valueMap entry is written, because it copies the values into
        // valueList at this point.
        updateHeaderList();
    }

    private String computeDetailBalance() {
        String preBalanceText = balanceQuery.getString("pre_rights_balance");
        double preBalance = !Tool.isEmpty(preBalanceText) ? Double.parseDouble(preBalanceText) : 0;
        String preOrderBalanceText = balanceQuery.getString("pre_entrust_balance");
        double preOrderBalance = !Tool.isEmpty(preOrderBalanceText) ? Double.parseDouble(preOrderBalanceText) : 0;
        String orderBalanceText = balanceQuery.getString("entrust_balance");
        double orderBalance = !Tool.isEmpty(orderBalanceText) ? Double.parseDouble(orderBalanceText) : 0;
        String buyRightBalanceText = balanceQuery.getString("buy_op_balance");
        double buyRightBalance = !Tool.isEmpty(buyRightBalanceText) ? Double.parseDouble(buyRightBalanceText) : 0;
        String saleRightBalanceText = balanceQuery.getString("sale_op_balance");
        double saleRightBalance = !Tool.isEmpty(saleRightBalanceText) ? Double.parseDouble(saleRightBalanceText) : 0;
        Double.parseDouble(balanceQuery.getString("frozen_fare"));

        return "" + (preBalance - preOrderBalance - orderBalance
                + saleRightBalance - buyRightBalance + holdProfit + dropIncomeSum);
    }

    /**
     * Missing or unparseable inputs count as 0. Double's string form switches to exponent notation
     * from 1e7 up, which BigDecimal in formatMoney still accepts.
     */
    private String subtractMoney(String balance1, String balance2) {
        Double amount1 = 0d;
        Double amount2 = 0d;
        if (!Tool.isEmpty(balance1)) {
            amount1 = StringUtils.parseDouble(balance1, 0d);
        }
        if (!Tool.isEmpty(balance2)) {
            amount2 = StringUtils.parseDouble(balance2, 0d);
        }
        return "" + (amount1 - amount2);
    }

    /** 根据期初权益、挂单资金及权利金计算权益
     * @return String
     */
    private String computeProfitText() {
        String preBalanceText = balanceQuery.getString("pre_rights_balance");
        double preBalance = 0;
        if (!Tool.isEmpty(preBalanceText)) {
            preBalance = Double.parseDouble(preBalanceText);
        }
        double preOrderBalance = 0;
        String preOrderBalanceText = balanceQuery.getString("pre_entrust_balance");
        if (!Tool.isEmpty(preOrderBalanceText)) {
            preOrderBalance = Double.parseDouble(preOrderBalanceText);
        }
        double orderBalance = 0;
        String orderBalanceText = balanceQuery.getString("entrust_balance");
        if (!Tool.isEmpty(orderBalanceText)) {
            orderBalance = Double.parseDouble(orderBalanceText);
        }
        double buyRightBalance = 0;
        String buyRightBalanceText = balanceQuery.getString("buy_op_balance");
        if (!Tool.isEmpty(buyRightBalanceText)) {
            buyRightBalance = Double.parseDouble(buyRightBalanceText);
        }
        double saleRightBalance = 0;
        String saleRightBalanceText = balanceQuery.getString("sale_op_balance");
        if (!Tool.isEmpty(saleRightBalanceText)) {
            saleRightBalance = Double.parseDouble(saleRightBalanceText);
        }
        String frozenFareText = balanceQuery.getString("frozen_fare");
        if (!Tool.isEmpty(frozenFareText)) {
            Double.parseDouble(frozenFareText);
        }
        return ""
                + (preBalance - preOrderBalance - orderBalance + saleRightBalance - buyRightBalance + holdProfit + dropIncomeSum);
    }
    
    private String getPlaceholder() {
        balanceQuery.getString("rights_balance");
        return "--";
    }

    /** 平仓盯市盈亏
     */
    private void updateDropIncome() {
        Session s = HsConfiguration.getInstance().getTradeInfoConfig().getCurrentSession();
        if (s == null) {
            return;
        }
        TradeQuery contractQuery = s.getOtcQuery(s.getFundAccount() + s.getTradeServer());
        double rv = 0;
        if (contractQuery.getRecordCount() > 0) {
            for (int i = 0; i < contractQuery.getRecordCount(); i++) {
                contractQuery.setPosition(i);
                String  direction = contractQuery.getString("futures_direction");
                if ("2".equals(direction) || "4".equals(direction)) {
                    rv += Double.parseDouble(contractQuery.getString("drop_income"));   //平仓盈亏
                }
            }
        }
        dropIncomeSum = rv;
    }
    /** 格式化金额，保留两位小数并加千分位
     */
    private String formatMoney(String source) {
        try {
            if (TextUtils.isEmpty(source)) {
                return "--";
            }
            BigDecimal money = new BigDecimal(source);
            DecimalFormat df = new DecimalFormat("#,##0.00");
            return df.format(money);
        } catch (NumberFormatException ex) {
            return "--";
        }
    }

    /**
     * Walks FIELD_KEYS in order and skips keys without a caption, so list indexes count only
     * captioned keys. Captions are inserted at the running index, while values overwrite an
     * existing slot or are appended. The redraw is then posted to networkHandler.
     */
    private void updateHeaderList() {
        int indexLebel = 0;
        for (int i = 0 ; i < FIELD_KEYS.length; i ++) {
            String label = labelMap.get(FIELD_KEYS[i]);
            String value = valueMap.get(FIELD_KEYS[i]);
            if (!Tool.isEmpty(label)) {
                labelList.add(indexLebel, label);
                if (valueList.size() > indexLebel) {
                    valueList.set(indexLebel, value);
                } else {
                    valueList.add(indexLebel, value);
                }
                indexLebel ++;
            }
        }

        networkHandler.post(new FutureTradeQueryUpdateValuesRunnable(this));
    }

    private void refreshDisplay() {
        // Reuses the single refreshRunnable, so several pushes in quick succession just queue the
        // same redraw.
        networkHandler.post(refreshRunnable);
    }

    /**
     * Masks an account number for the title. Longer than 6 keeps the first and last 3 characters,
     * 5 to 6 keeps 2 and 2, 3 to 4 keeps 1 and 1, with "****" between. Anything of 2 or fewer is
     * returned unchanged. Examples: "1234567890" gives "123****890", "12345" gives "12****45",
     * "123" gives "1****3". A null argument throws.
     */
    public static String setAccount(String accountStr) {
        if (accountStr.length() > 6) {  //隐藏当前资金账号
            accountStr = accountStr.substring(0, 3) + "****" + accountStr.substring(accountStr.length() - 3, accountStr.length());
        } else if (accountStr.length() > 4) {
            accountStr = accountStr.substring(0, 2) + "****" + accountStr.substring(accountStr.length() - 2, accountStr.length());
        } else if (accountStr.length() > 2) {
            accountStr = accountStr.substring(0, 1) + "****" + accountStr.substring(accountStr.length() - 1, accountStr.length());
        }
        return accountStr;
    }

    @Override
    public CharSequence getCustomeTitle() {
        Session s = HsConfiguration.getInstance().getTradeInfoConfig().getCurrentSession();
        String user = s != null ? s.getFundAccount() : "";

        return "资金详情-" + setAccount(user);
    }

    /**
     * The market-value row therefore always shows an empty string; bindAccount does not pass this
     * through formatMoney.
     */
    private String getMarketBalanceText() {
            return "";
    }
}
