/*
 * Futures trading screen that builds a header, a title bar, two alternative order-entry middle
 * views and a bottom list view, and links them through one shared listener so each child reaches
 * its siblings only through this host. A network presenter runs named query packets and reports
 * each one back, and the host turns each packet into a title or bottom-tab update. Handler timers
 * ask the presenter for full or fund queries on a schedule, and skip the query while the view is
 * paused. EventBus events for trade reports, account switches, invalid logins and reconnects drive
 * refreshes and resets. onResume picks the stock and the visible middle view and starts push
 * updates, onPause stops them and clears reversal messages, and onStop unregisters events, cancels
 * every timer and releases the views.
 */
package com.wellebex.trade.home;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.wellebex.armo.sdk.common.busi.trade.TradeQuery;
import com.wellebex.business.base.BaseView;
import com.wellebex.business.home.manager.UiManager;
import com.wellebex.business.hswidget.popwindow.GuidPopwindow;
import com.wellebex.business.hswidget.softkeyboard.MySoftKeyBoard;
import com.wellebex.common.config.HsConfiguration;
import com.wellebex.common.event.EventAction;
import com.wellebex.common.event.MacsReConnectedEvent;
import com.wellebex.common.model.FutureFanShouMessage;
import com.wellebex.common.model.Realtime;
import com.wellebex.common.model.Stock;
import com.wellebex.common.utils.ForwardUtils;
import com.wellebex.common.utils.Tool;
import com.wellebex.common.utils.UserLogUtils;
import com.wellebex.trade.R;
import com.wellebex.trade.account.FutureSwitchSessionActivity;
import com.wellebex.trade.constant.TradeRunTimeValue;
import com.wellebex.trade.dialog.TipsDialog;
import com.wellebex.trade.gtja.GTTradeHeaderView;
import com.wellebex.trade.home.inter.FutureTradeMiddleListener;
import com.wellebex.trade.home.inter.RequestQueueListener;
import com.wellebex.trade.home.presenter.FutureTradeNetPresenter;
import com.wellebex.trade.home.view.FutureTradeBottomView;
import com.wellebex.trade.home.view.FutureTradeMiddleView;
import com.wellebex.trade.home.view.FutureTradeTitleView;
import com.wellebex.trade.home.view.TradeHeaderView;
import com.wellebex.trade.home.view.TraditionFutureTradeMiddleView;
import com.wellebex.trade.utils.TradeTools;
import com.wellebex.winner.skin_module.SkinManager;

import java.util.HashMap;
import java.util.HashSet;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class FutureTradeView extends BaseView {

    /**
     * Concrete type is chosen in initData from "app_theme_style"; it is hidden when the view is
     * opened with the "is_quote" bundle flag.
     */
    TradeHeaderView headerView;

    FutureTradeTitleView titleView;

    /**
     * Three-key order view; only one of middleView and traditionMiddleView is visible at a time,
     * chosen by the runtime "trade_style" flag, where true shows the traditional view.
     */
    FutureTradeMiddleView middleView;

    TraditionFutureTradeMiddleView traditionMiddleView;

    FutureTradeBottomView bottomView;

    FutureTradeNetPresenter netPresenter;

    GuidPopwindow guidPopwindow;

    /**
     * Reversal messages keyed by entrust number: onNewIntent adds entries or sums their amounts,
     * the "remove_tradeview_message" event removes one, and onPause clears the map. Children get
     * this same map object through getFanShouMessages.
     */
    HashMap<String, FutureFanShouMessage> messages = new HashMap<>();

    /**
     * 是否需要刷新
     */
    private boolean needRefresh = true;

    /**
     * Stock currently shown; set by showStock, onStockChanged and the argument bundle, and cleared
     * on invalid login, account switch and clearStock.
     */
    Stock stock = null;

    /**
     * Set by setArguments so the next onResume applies the argument stock even when a stock is
     * already held.
     */
    private boolean stockChanged = false;

    /**
     * Result of Tool.isBackground(context) taken in onPause; when true, onResume takes its short
     * restore path.
     */
    private boolean hasCachedState = false;

    /**
     * The timer tasks keep rescheduling while this is true but skip their network queries.
     */
    boolean paused = false;

    /**
     * Time of the last resume that got past the 500 ms check; it is not updated by ignored
     * resumes.
     */
    private long lastResumeTime = 0;

    /**
     * Single instance handed to both middle views, the bottom view and the header in initData.
     * setLoading and hasPendingRequests share the static TradeRunTimeValue.tradeRefreshPending, so
     * one child's loading flag is visible to all the others.
     */
    private FutureTradeMiddleListener middleListener = new FutureTradeMiddleListener() {
        @Override
        public void clearData() {
            bottomView.refreshChicang();
        }

        @Override
        public void setLoading(boolean isLoading) {
            TradeRunTimeValue.tradeRefreshPending = isLoading;
        }

        @Override
        public boolean hasPendingRequests() {
            return TradeRunTimeValue.tradeRefreshPending;
        }

        @Override
        public TradeQuery getTradeQuery() {
            return bottomView.getChicangQuery();
        }

        @Override
        public void showRealtime(Realtime realtime) {
            bottomView.updateRealtime(realtime);
        }

        @Override
        public void showStock(Stock stock) {
            FutureTradeView.this.stock = stock;
        }

        @Override
        public void showMessage(String code, String name) {
            bottomView.setChicangFilter(code, name);
        }

        @Override
        public void refreshPositions() {
            netPresenter.startFullQuery();
        }

        @Override
        public void refreshPosition() {
            bottomView.refreshChicangList();
        }

        @Override
        public void resetView() {
            if (HsConfiguration.getInstance().getRuntimeConfig().getBoolean("trade_style")) {
                middleView.setVisibility(View.GONE);
                traditionMiddleView.setVisibility(View.VISIBLE);
                traditionMiddleView.syncDirectionFromScheme();
            } else {
                middleView.setVisibility(View.VISIBLE);
                middleView.hideSelectIcons();
                traditionMiddleView.setVisibility(View.GONE);
            }
        }

        @Override
        public TraditionFutureTradeMiddleView getTraditionView() {
            return traditionMiddleView;
        }

        @Override
        public FutureTradeMiddleView getFutureView() {
            return middleView;
        }

        @Override
        public Stock getSelectedStock() {
            return middleView.getCurrentStock();
        }

        @Override
        public void dismissDialog() {
            bottomView.refreshEntrust();
            middleView.unregisterAutoPush();
            traditionMiddleView.stopAutoPush();
        }

        // Refuses hedge orders when checkContract fails, then lines up the stock names in both
        // views before loading the contract into each.
        @Override
        public boolean validateOrder(String stockCode, String price, String amount,
                                     String entrustFlag, String chkHedge) {
            if (!checkContract(chkHedge)) {
                Tool.showToast("请在三键下单界面交易保值单");
                return false;
            }
            TextView sv = middleView.getStockNameView();
            TextView tv = traditionMiddleView.getStockNameView();
            // If the three-key name contains "TAS" it is copied to the traditional view, and the
            // traditional name is then read back; e.g. sv "X TAS" and tv "X" leaves both "X TAS",
            // and if only tv holds "TAS", sv takes tv's name.
            if (sv != null && tv != null) {
                String name = sv.getText().toString().trim();
                if (name.toUpperCase().contains("TAS")) {
                    tv.setText(name);
                }
                name = tv.getText().toString().trim();
                if (name.toUpperCase().contains("TAS")) {
                    sv.setText(name);
                }
            }
            String code = Tool.formatContractCode(stockCode);
            // Direction is locked before loadContract so the loaded entrust flag keeps the
            // direction.
            middleView.setKeepDirection(true);
            middleView.loadContract(code, price, amount, entrustFlag, true);
            middleView.setHedgeType(chkHedge);
            traditionMiddleView.setContract(code, price, amount, entrustFlag, true);
            return true;
        }

        @Override
        public boolean checkContract(String chkHedge) {
            // hedge orders are refused while only the traditional order view is shown
            if (View.GONE == middleView.getVisibility() && traditionMiddleView
                    .getVisibility() == View.VISIBLE && "1".equals(chkHedge)) {
                return false;
            }
            return true;
        }

        @Override
        public HashMap<String, FutureFanShouMessage> getFanShouMessages() {
            return messages;
        }

        @Override
        public void updateNetValue(double netValue, double buying) {
            titleView.loadAndRefresh(netValue, buying);
        }

        @Override
        public void showToast(String tips) {
            titleView.setExtraValue(tips);
        }

        @Override
        public void setFilterOptions(HashMap<String, HashSet<String>> selectedValues) {
            // The holding map is replaced first so that reloadStock works with the new filter
            // values.
            middleView.setHoldingInfoMap(selectedValues);
            middleView.reloadStock();
        }

        @Override
        public void setTabIndex(int type) {
            // The tab type is passed on as the number of timed entrust refreshes to run.
            scheduleEntrustRefresh(type);
        }

        @Override
        public void notifyDataChanged() {
            bottomView.refreshWithdraw();
        }
    };

    public FutureTradeView(Context context, String viewId, Bundle bundle) {
        // initData must run first: it inflates the layout and assigns every child view that the
        // bundle handling and the presenter callbacks use.
        super(context, viewId, bundle);
        this.context = context;
        initData();
        initPresenter();
        if (bundle != null) {
            // An initial stock from the bundle is loaded into both middle views so either one can
            // be shown.
            Stock initStock = (Stock) bundle.getSerializable("stock_key");
            if (initStock != null) {
                traditionMiddleView.setStock(initStock);
                middleView.selectStock(initStock);
            }
            if (bundle.getBoolean("is_quote", false)) {
                headerView.setVisibility(View.GONE);
            }
        }
        if (HsConfiguration.getInstance().getParamConfig().getBoolean("is_show_trade_guide")) {
            showTradeGuide();
        }
    }

    private void applyTabIndex() {
        // Maps the "fu_trade_tab_index" argument to bottom tab 1, 2 or 3; any other value leaves
        // the tab as it is. The key is removed in every case, so each request is used only once.
        if (getArguments() != null) {
            String value = getArguments().getString("fu_trade_tab_index");
            if ("withdraw".equals(value)) {
                bottomView.setCurrentTab(1);
            } else if ("entrust".equals(value)) {
                bottomView.setCurrentTab(2);
            } else if ("deal".equals(value)) {
                bottomView.setCurrentTab(3);
            }
            getArguments().remove("fu_trade_tab_index");
        }
    }

    /**
     * 显示交易引导
     */
    public void showTradeGuide() {
        // Inflates and skins two guide pages; the popup is created only on the first call, and
        // later calls leave the existing popup in place.
        View moneyView = LayoutInflater.from(context).inflate(R.layout.guide_trade_money, null);
        View holdView = LayoutInflater.from(context).inflate(R.layout.guide_trade_hold, null);
        SkinManager.getInstance().applySkin(moneyView);
        SkinManager.getInstance().applySkin(holdView);
        View[] views = new View[]{moneyView, holdView};
        if (guidPopwindow == null) {
            guidPopwindow = new GuidPopwindow(views, (Activity) context, 2);
        }
    }

    @Override
    protected void initData() {
        // Guarded because EventBus throws when the same subscriber is registered twice, and
        // initData may run while already registered.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        rootView = (ViewGroup) LayoutInflater.from(context).inflate(R.layout.future_trade_view, null);
        String style = HsConfiguration.getInstance().getParamConfig().getString("app_theme_style");
        if ("1".equals(style)) {
            headerView = new GTTradeHeaderView(context);
        } else {
            headerView = new TradeHeaderView(context);
        }
        // Inserted at index 0 so the header sits above the children defined in the layout.
        rootView.addView(headerView, 0);

        titleView = (FutureTradeTitleView) rootView.findViewById(R.id.title_view);
        middleView = (FutureTradeMiddleView) rootView.findViewById(R.id.middle_view);
        traditionMiddleView = (TraditionFutureTradeMiddleView) rootView.findViewById(R.id.tradition_middleview);
        bottomView = (FutureTradeBottomView) rootView.findViewById(R.id.bottom_view);
        middleView.setListener(middleListener);
        traditionMiddleView.setListener(middleListener);
        bottomView.setMiddleListener(middleListener);
        headerView.setTradeMiddleListener(middleListener);
    }

    private void initPresenter() {
        // The null guard means the presenter and its refresh timers are created once, although
        // this runs from both the constructor and onResume.
        if (netPresenter == null) {
            netPresenter = new FutureTradeNetPresenter(new RequestQueueListener() {
                @Override
                public boolean onPacketReceived(String queue) {
                    boolean needRetry = false;
                    switch (queue) {
                        case "fund_query_packet":
                            // Fund results refresh the title's profit and loss from the position
                            // totals the bottom view holds.
                            titleView.updateHoldProfit(bottomView.getChicangLoss(), bottomView.getChicangProfit());
                            break;
                        case "hold_query_packet":
                            bottomView.selectTab(0);
                            break;
                        case "entrust_query_packet":
                            // Selecting tab 2 and then tab 1 leaves tab 1 (the withdraw tab in
                            // applyTabIndex) current.
                            bottomView.selectTab(2);
                            bottomView.selectTab(1);
                            break;
                        case "deal_query_packet":
                            bottomView.selectTab(3);
                            break;
                    }
                    return needRetry;
                }

                @Override
                public void onQueueFinished() {
                    // Shows "刷新成功" unless a reconnect set needsRelogin; the flag is then reset so
                    // only the reconnect-driven queue skips the toast.
                    TradeRunTimeValue.headerRefreshing = false;
                    if (!TradeRunTimeValue.needsRelogin) {
                        TradeTools.showToast("刷新成功");
                    }
                    TradeRunTimeValue.needsRelogin = false;
                    headerView.finishRefresh();
                }
            });
            startRefreshTimers();
        }
    }

    public void refreshViews() {
        headerView.updateBackground();
        titleView.applyTheme();
        middleView.applyTheme();
        traditionMiddleView.applySkin();
        bottomView.refreshTheme();
    }

    @Override
    public void onNewIntent(Intent intent) {
        // Builds a reversal message from intent extras and merges it into messages by entrust
        // number.
        FutureFanShouMessage msg = new FutureFanShouMessage();
        msg.setContract_code(intent.getStringExtra("code"));
        String entrustNo = intent.getStringExtra("entrust_no");
        if (!Tool.isEmpty(entrustNo)) {
            msg.setEntrust_no(entrustNo.trim());
        }
        String amount = "0";
        // A missing or empty amount stays "0"; otherwise Tool.parseInt falls back to 0, so the
        // later Integer.parseInt always gets an integer string.
        if (!Tool.isEmpty(intent.getStringExtra("amount"))) {
            amount = String.valueOf(Tool.parseInt(intent.getStringExtra("amount"), 0));
        }
        msg.setAmount(Integer.parseInt(amount));
        msg.setEntrust_bs(intent.getStringExtra("entrust_bs"));
        msg.setSystem_time(System.currentTimeMillis());
        if (messages.size() == 0) {
            messages.put(msg.getEntrust_no(), msg);
        } else if (messages.size() > 0) {
            FutureFanShouMessage value = messages.get(msg.getEntrust_no());
            if (value == null) {
                messages.put(msg.getEntrust_no(), msg);
            } else {
                value.setAmount(value.getAmount() + msg.getAmount());
                messages.put(msg.getEntrust_no(), value);
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventAction(EventAction action) {
        // A trade report triggers a full query and a position list refresh, and its intent, if
        // any, is recorded as a reversal message.
        if ("event_cjhb_receiver".equals(action.getAction())) {
            middleListener.refreshPositions();
            bottomView.refreshChicangList();
            Intent intent = (Intent) action.getData();
            if (intent != null) {
                onNewIntent(intent);
            }
        } else if ("remove_tradeview_message".equals(action.getAction())) {
            String entrustNo = (String) action.getData();
            if (entrustNo != null) {
                messages.remove(entrustNo);
            }
        } else if ("change_trade_account".equals(action.getAction())) {
            if (netPresenter != null) {
                netPresenter.startQuery();
            }
        } else if ("trade_login_invalid".equals(action.getAction())) {
            // On invalid login every popup is dismissed, both order views are cleared and the held
            // stock is dropped so nothing from the old session stays on screen.
            if (guidPopwindow != null) {
                guidPopwindow.dismissPopup();
            }
            TipsDialog.getInstance().dismiss();
            middleView.clearAll();
            traditionMiddleView.resetAllViews();
            bottomView.refreshChicangList();
            stock = null;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMacsReconnected(MacsReConnectedEvent event) {
        // Only a successful reconnect with a header in place triggers a refresh; needsRelogin is
        // set first so onQueueFinished then skips the success toast.
        if(!event.getConnected())return;
        if(headerView == null)return;
        headerView.finishRefresh();
        TradeRunTimeValue.needsRelogin = true;
        headerView.refresh();
    }

    @Override
    public void onResume() {

        paused = false;
        long current = System.currentTimeMillis();
        // Resumes within 500 ms of the last accepted one return at once, e.g. accepted at 1000 ms,
        // resume at 1300 ms is ignored, resume at 1600 ms proceeds.
        if ((current - lastResumeTime) < 500) {
            return;
        }
        initPresenter();
        lastResumeTime = System.currentTimeMillis();
        super.onResume();

        // The guide popup is shown when the config flag is on and dismissed otherwise.
        if (HsConfiguration.getInstance().getParamConfig().getBoolean("is_show_trade_guide")) {
            if (guidPopwindow != null && !guidPopwindow.isPopupShowing()) {
                guidPopwindow.showCurrent();
            } else {
                showTradeGuide();
                guidPopwindow.showCurrent();
            }
        } else {
            if (guidPopwindow != null) {
                guidPopwindow.dismissPopup();
            }
        }

        if (arguments != null) {
            Stock stock = (Stock) arguments.getSerializable("stock_key");
            if (stock != null) {
                // The argument stock replaces the held one only when none is held or setArguments
                // was called since the last time it was applied.
                if (this.stock == null || stockChanged) {
                    stockChanged = false;
                    this.stock = stock;
                    traditionMiddleView.setStock(stock);
                    middleView.selectStock(stock);
                }
            }
        }
        netPresenter.startQueryFrom(null);
        // Picks the visible order view from "trade_style" on each resume, so a style change takes
        // effect on return.
        if (HsConfiguration.getInstance().getRuntimeConfig().getBoolean("trade_style")) {
            traditionMiddleView.setVisibility(View.VISIBLE);
            middleView.setVisibility(View.GONE);
            UserLogUtils.getInstance().logMessage("传统下单界面");
        } else {
            traditionMiddleView.setVisibility(View.GONE);
            middleView.setVisibility(View.VISIBLE);
            UserLogUtils.getInstance().logMessage("三键下单界面");
        }
        refreshViews();

        // A newly active session opens the margin monitor once; clearing the flag keeps later
        // resumes from opening it again.
        if (TradeRunTimeValue.sessionActive) {
            openMarginMonitor();
            TradeRunTimeValue.sessionActive = false;
        }
        TradeRunTimeValue.tradeRefreshPending = false;
        MySoftKeyBoard.nightMode = true;

        // Short path after a pause taken with the app in the background: fields are reset and push
        // updates restart, and the needRefresh branch below is skipped.
        if (hasCachedState) {
            middleView.resetFields();
            middleView.registerAutoPush();
            bottomView.refreshChicangData();
            middleView.focusStockInput();
            return;
        } else if (needRefresh) {
            needRefresh = false;
            super.onResume();
            // Without a current session the page "1-4" is shown and the method returns before
            // positions are refreshed.
            if (HsConfiguration.getInstance().getTradeInfoConfig().getCurrentSession() == null) {
                UiManager.getInstance().showPage("1-4", null);
                return;
            } else {
                // After an account switch the old fields and stock are dropped, and the static
                // flag is cleared so this happens once per switch.
                if (FutureSwitchSessionActivity.isChangeAccount) {
                    middleView.resetFields();
                    stock = null;
                    FutureSwitchSessionActivity.isChangeAccount = false;
                }
            }
            if (stock != null) {
                middleView.selectStock(stock);
                if (traditionMiddleView != null)
                    traditionMiddleView.setStock(stock);
            }
            middleView.resetFields();
            // Push updates start only for the order view that is visible.
            if (HsConfiguration.getInstance().getRuntimeConfig().getBoolean("trade_style")) {
                traditionMiddleView.startAutoPush();
            } else {
                middleView.registerAutoPush();
            }
        }
        bottomView.refreshChicangData();
    }

    @Override
    public void onPause() {
        paused = true;
        // The guide popup is dismissed 260 ms later rather than at once.
        if (guidPopwindow != null && guidPopwindow.isPopupShowing()) {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    guidPopwindow.dismissPopup();
                }
            }, 260);
        }
        // Records how onResume should restore, and marks a full refresh as needed for the next
        // resume.
        hasCachedState = Tool.isBackground(context);
        needRefresh = true;
        middleView.hideKeyBoards();
        traditionMiddleView.dismissKeyBoards();
        middleView.disableSearch();
        // Push updates stop for both views whichever one is visible, so neither keeps updating
        // while paused.
        middleView.unregisterAutoPush();
        traditionMiddleView.stopAutoPush();
        refreshBottomView();
        bottomView.refreshChicang();
        // Reversal messages are dropped on every pause, so they only last while the screen is
        // visible.
        messages.clear();
        TradeRunTimeValue.orderRefreshPending = true;
        headerView.finishRefresh();
    }

    private void refreshBottomView() {
        bottomView.refreshEntrust();
    }

    @Override
    public void onRefresh() {
        // Guards calls that may arrive before the child views exist.
        if (middleView == null || traditionMiddleView == null) {
            return;
        }
        middleView.clearStockInput();
        traditionMiddleView.resetQuoteViews();
    }

    @Override
    public void onStockChanged(Stock stock) {
        // A null stock is ignored; otherwise the pending flag is cleared, search is closed and
        // both order views load the stock.
        if (stock != null) {
            TradeRunTimeValue.tradeRefreshPending = false;
            middleView.disableSearch();
            this.stock = stock;
            traditionMiddleView.setStock(stock);
            middleView.selectStock(stock);
        }
    }

    /**
     * Clears the input, the held stock and the three-key view's current stock together.
     */
    public void clearStock() {
        middleView.clearStockInput();
        stock = null;
        middleView.setCurrentStock((Stock) null);
    }

    @Override
    public void onStop() {
        // Unregistering here pairs with the register in initData.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        // One call cancels the entrust, page and fund timers, since all of them post to this
        // handler.
        handler.removeCallbacksAndMessages(null);
        netPresenter.pause();
        middleView.release();
        traditionMiddleView.destroy();

        bottomView.refreshChicangTotals();
    }

    @Override
    protected void initViews() {

    }

    /**
     * Opens page "2-47" with a title and a "trade_login" origin flag.
     */
    public void openMarginMonitor() {
        Intent in = new Intent();
        in.putExtra("title", "中国期货保证金监控中心");
        in.putExtra("from_flag", "trade_login");
        ForwardUtils.forward(context, "2-47", in);
    }

    @Override
    public void onDataChanged(String type) {
        // Only "update_trade_hold" is handled; other types do nothing.
        if ("update_trade_hold".equals(type)) {
            headerView.refresh();
        }
    }

    /**
     * Entrust refreshes run every 10 s, entrustRetryCount times.
     */
    int entrustRefreshDelay = 10 * 1000;
    int entrustRetryCount = 3;

    /**
     * Created with the constructing thread's Looper and shared by every timer task in this view.
     */
    Handler handler = new Handler();

    /**
     * Runs only when "need_trade_entrust_refresh" is set. The count is reset to type and any
     * pending task is replaced, so a repeated call restarts the 10 s countdown.
     */
    final synchronized void scheduleEntrustRefresh(int type) {
        if (HsConfiguration.getInstance().getParamConfig().getBoolean("need_trade_entrust_refresh")) {
            entrustRetryCount = type;
            handler.removeCallbacks(entrustRefreshTask);
            handler.postDelayed(entrustRefreshTask, entrustRefreshDelay);
        }
    }

    private Runnable entrustRefreshTask = new Runnable() {
        @Override
        public void run() {
            // Trace for a count of 3: queries run at 10, 20 and 30 s, and the run at 40 s finds 0
            // and ends the chain without reposting.
            if (entrustRetryCount <= 0) {
                return;
            }
            entrustRetryCount--;
            handler.postDelayed(this, entrustRefreshDelay);
            // A paused run still uses up one of the counted runs.
            if (!paused) {
                netPresenter.startFullQuery();
            }
        }
    };

    long pageRefreshTime = 0;

    private void startRefreshTimers() {
        // Page refresh interval in milliseconds from configuration; 0 means no page refresh timer.
        pageRefreshTime = HsConfiguration.getInstance().getParamConfig().getLong("trade_page_refresh_time");
        // e.g. 5000 gives full queries every 5 s starting at 5 s, and a first fund query at 15 s;
        // 0 puts the first fund query at 30 s.
        if (pageRefreshTime != 0) {
            handler.postDelayed(pageRefreshTask, pageRefreshTime);
            scheduleTradeRefresh(pageRefreshTime + 10000);
        } else {
            scheduleTradeRefresh(30000);
        }
    }

    private Runnable pageRefreshTask = new Runnable() {
        @Override
        public void run() {
            // Reposted before the query so the interval keeps running while paused.
            handler.postDelayed(this, pageRefreshTime);
            if (!paused) {
                netPresenter.startFullQuery();
            }
        }
    };

    private void scheduleTradeRefresh(long delay) {
        // The fund timer runs only when "is_trade_refresh_time" is set; after its first run it
        // repeats every 30 s.
        if (HsConfiguration.getInstance().getParamConfig().getBoolean("is_trade_refresh_time")) {
            handler.postDelayed(tradeRefreshTask, delay);
        }
    }

    private Runnable tradeRefreshTask = new Runnable() {
        @Override
        public void run() {
            handler.postDelayed(this, 30000);
            if (!paused) {
                netPresenter.startFundQuery();
            }
        }
    };

    @Override
    public void setArguments(Bundle args) {
        // New arguments mark the stock as changed so the next onResume loads the argument stock.
        super.setArguments(args);
        stockChanged = true;
    }
}
