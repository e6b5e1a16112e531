/*
 * Shows the user's watchlist groups as tabs above one quote list. The selected tab sets
 * currentGroup. loadStockList builds listModels from that group's stocks, and onShow sends them
 * for trend data. The handler merges the returned realtime quotes into listModels by code and type
 * code, then pushes them to quoteListView. EventBus events switch the group, reload at once, or
 * set needRefresh so that the next loadData reloads. Tab backgrounds and colours are picked from
 * the skin name and the "app_theme_style" config value. Both are read again when a "change_skin"
 * event arrives.
 */
package com.wellebex.quote.page;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.wellebex.armo.quote.CodeInfo;
import com.wellebex.common.config.HsConfiguration;
import com.wellebex.common.event.EventAction;
import com.wellebex.common.model.DataCenterMessage;
import com.wellebex.common.model.Realtime;
import com.wellebex.common.model.Stock;
import com.wellebex.common.model.StockInfoNew;
import com.wellebex.common.network.H5DataCenter;
import com.wellebex.common.utils.ForwardUtils;
import com.wellebex.common.utils.MyStockTool;
import com.wellebex.common.utils.Tool;
import com.wellebex.common.utils.autopush.AutoPushUtil;
import com.wellebex.quote.R;
import com.wellebex.quote.base.HomeQuoteBaseView;
import com.wellebex.quote.model.QuoteListModel;
import com.wellebex.quote.utils.QuoteTools;
import com.wellebex.quote.view.QuoteListView;
import com.wellebex.widget.listener.OnTabSelectListener;
import com.wellebex.widget.sliding.SlidingModel;
import com.wellebex.widget.sliding.SlidingTabLayout;
import com.wellebex.winner.skin_module.SkinManager;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 自选
 */
public class MyStockPage extends HomeQuoteBaseView implements View.OnClickListener, OnTabSelectListener {

    private SlidingTabLayout tabLayout;
    private ImageView addGroupButton;
    QuoteListView quoteListView;
    /**
     * Title of the group being shown. Tab selection and group events set it; loadStockList reads
     * it to fetch stocks.
     */
    public String currentGroup = "我的自选";

    /**
     * Set when an "update_my_stock_date" event names the current group; loadData consumes it, so
     * the reload waits until the page is loaded again.
     */
    private boolean needRefresh = false;

    /**
     * Cached from the skin name at construction and after "change_skin"; every drawable choice
     * below branches on it.
     */
    private boolean isDayTheme = true;

    /**
     * The one list that loadStockList rebuilds, the handler updates and prunes, and
     * quoteListView.setModels receives.
     */
    List<QuoteListModel> listModels = new ArrayList<>();

    private Context context;

    public MyStockPage(Context context) {
        super(context);
        // Stored before initView3, which inflates with it; isDayTheme is also computed first
        // because the tab models depend on it.
        this.context = context;
        isDayTheme = SkinManager.getInstance().getSkinName().equals("day");
        initView3();
    }

    public void initView3() {
        inflate(context, R.layout.new_mystock_layout, this);
        EventBus.getDefault().register(this);
        tabLayout = (SlidingTabLayout) findViewById(R.id.my_stock_tab);
        addGroupButton = (ImageView) findViewById(R.id.mystock_add_new_group_btn);
        quoteListView = (QuoteListView) findViewById(R.id.quote_list);
        quoteListView.setPageName("my_stock_page");
        quoteListView.setGroupName(currentGroup);
        quoteListView.setBaseView(this);

        // Tab models must be set before getCurrentTabView is styled below.
        tabLayout.setTabModels(QuoteTools.getSlidingModels(isDayTheme));

        // A config value of "1" selects the alternate selected-tab drawables and the blue add
        // button; any other value keeps the default drawables.
        if ("1".equals(HsConfiguration.getInstance().getParamConfig().getConfig("app_theme_style"))) {
            if (isDayTheme) {
                tabLayout.getCurrentTabView().setBackgroundResource(R.drawable.bg_quote_selected_day_gt);
            } else {
                tabLayout.getCurrentTabView().setBackgroundResource(R.drawable.bg_quote_pankou_slected_night_gt);
            }
            addGroupButton.setImageDrawable(getResources().getDrawable(R.drawable.addmystock_blue));
        } else if (isDayTheme) {
            tabLayout.getCurrentTabView().setBackgroundResource(R.drawable.bg_quote_pankou_select_day);
        } else {
            tabLayout.getCurrentTabView().setBackgroundResource(R.drawable.bg_quote_pankou_select_night);
        }
        tabLayout.setOnTabSelectListener(this);

        addGroupButton.setOnClickListener(this);
        refreshTabColors();
        // Loads the default group immediately, so the list fills without waiting for loadData.
        onShow();
    }

    @Override
    public void loadData() {
        // Parsed as needRefresh || (!enabled && !selected). selected becomes true once the handler
        // receives data, and enabled is cleared just below. After the first load, a reload happens
        // only when needRefresh is set.
        if (needRefresh || !enabled && !selected) {
            onShow();
            needRefresh = false;
        }
        enabled = false;
        // Registers the list for pushed quotes; refreshView removes it, so the two calls must stay
        // paired.
        AutoPushUtil.addListener(quoteListView);
        quoteListView.refreshIfNeeded();
    }

    @Override
    public void refreshView() {
        AutoPushUtil.unregisterListener(quoteListView);
        quoteListView.dismissPopup();
        quoteListView.onPause();
    }

    private void loadStockList() {
        // The loop calls size() on the result, so the group lookup must return a list, possibly
        // empty.
        ArrayList<StockInfoNew> list = MyStockTool.getGroupStocks(currentGroup);
        // Cleared first, so models from the previous group never mix with the new one.
        listModels.clear();
        for (int i = 0; i < list.size(); i++) {
            StockInfoNew stockInfoNew = list.get(i);
            CodeInfo info = new CodeInfo(list.get(i).getCode(), list.get(i).getCodeType());
            Stock stock = new Stock(stockInfoNew);
            stock.setCodeInfo(info);
            stockInfoNew.setStockTypeCode(list.get(i).getStockTypeCode());
            stock.setmCodeInfoNew(stockInfoNew);
            QuoteListModel model = new QuoteListModel();
            model.stock = stock;
            listModels.add(model);
        }
    }

    @Override
    public void onShow() {
        loadStockList();
        ArrayList<Stock> stocks = new ArrayList<>();
        // The request order follows listModels, but the handler matches replies by code and type
        // code rather than by position.
        for (int i = 0; i < listModels.size(); i++) {
            stocks.add(listModels.get(i).stock);
        }

        H5DataCenter.getInstance().requestTrendList(stocks, handler, "");
    }

    @Override
    public void initView() {
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventAction(EventAction e) {
        // Rebuilds the tabs and jumps to the first one. The first model's title becomes
        // currentGroup, so group renames or deletions never leave a stale tab selected.
        if (e.getAction() == "update_my_stock_group") {
            tabLayout.setTabModels(QuoteTools.getSlidingModels(isDayTheme));
            tabLayout.setCurrentTab(0);
            tabLayout.scrollTo(0, 0);
            currentGroup = ((SlidingModel) QuoteTools.getSlidingModels(isDayTheme).get(0)).getTitle();
            quoteListView.setGroupNameAndUpdate(currentGroup);
            onShow();
        } else if (e.getAction() == "update_my_stock_date") {
            // e.getData() must be a String group title here; other groups are ignored.
            if (((String) e.getData()).equals(currentGroup)) {
                needRefresh = true;
            }
        } else if (e.getAction() == "update_current_stock_group") {
            // Switches to the group named in the event and loads it at once, without changing
            // which tab is selected.
            currentGroup = (String) e.getData();
            quoteListView.setGroupName(currentGroup);
            onShow();
        } else if (e.getAction() == "update_my_stock_date_now") {
            onShow();
        } else if ("change_skin".equals(e.getAction())) {
            // Runs before isDayTheme is updated, which is harmless because refreshTabColors reads
            // the skin name directly.
            refreshTabColors();
            isDayTheme = SkinManager.getInstance().getSkinName().equals("day");
            if ("1".equals(HsConfiguration.getInstance().getParamConfig().getConfig("app_theme_style"))) {
                if (isDayTheme) {
                    // Also resets the unselected-tab drawable, which initView3 never sets, so a
                    // skin change restyles every tab.
                    tabLayout.setUnselectBackground(R.drawable.bg_quote_pankou_unselect_day);
                    tabLayout.getCurrentTabView().setBackgroundResource(R.drawable.bg_quote_selected_day_gt);
                } else {
                    tabLayout.setUnselectBackground(R.drawable.bg_quote_pankou_unselect_night);
                    tabLayout.getCurrentTabView().setBackgroundResource(R.drawable.bg_quote_pankou_slected_night_gt);
                }
            } else if (isDayTheme) {
                tabLayout.setUnselectBackground(R.drawable.bg_quote_pankou_unselect_day);
                tabLayout.getCurrentTabView().setBackgroundResource(R.drawable.bg_quote_pankou_select_day);
            } else {
                tabLayout.setUnselectBackground(R.drawable.bg_quote_pankou_unselect_night);
                tabLayout.getCurrentTabView().setBackgroundResource(R.drawable.bg_quote_pankou_select_night);
            }

        } else if ("main_drawer_event".equals(e.getAction())) {
            // drawer events need no handling on this page
        } else if ("main_drawer_click_event".equals(e.getAction())) {
            // drawer click events need no handling on this page
        }
    }

    public void refreshTabColors() {
        // Unselected text colour follows the skin; selected text and indicator colours follow
        // "app_theme_style".
        if (SkinManager.getInstance().getSkinName().equals("day")) {
            tabLayout.setTextUnselectColor(0xff333333);
        } else {
            tabLayout.setTextUnselectColor(0xffd9d9d9);
        }
        if ("1".equals(HsConfiguration.getInstance().getParamConfig().getConfig("app_theme_style"))) {
            tabLayout.setTextSelectColor(getResources().getColor(R.color._3491f6));
            tabLayout.setIndicatorColor(getResources().getColor(R.color._3491f6));
        } else {
            tabLayout.setTextSelectColor(0xffeb3349);
            tabLayout.setIndicatorColor(0xffeb3349);
        }
    }

    @Override
    public void onTabSelect(int position, View view) {
        // position indexes the list from QuoteTools.getSlidingModels, so the tab order must match
        // that list.
        currentGroup = ((SlidingModel) QuoteTools.getSlidingModels(isDayTheme).get(position)).getTitle();
        quoteListView.setGroupName(currentGroup);
        onShow();
        if ("1".equals(HsConfiguration.getInstance().getParamConfig().getConfig("app_theme_style"))) {
            if (isDayTheme) {
                view.setBackgroundResource(R.drawable.bg_quote_selected_day_gt);
            } else {
                view.setBackgroundResource(R.drawable.bg_quote_pankou_slected_night_gt);
            }
        } else if (isDayTheme) {
            view.setBackgroundResource(R.drawable.bg_quote_pankou_select_day);
        } else {
            view.setBackgroundResource(R.drawable.bg_quote_pankou_select_night);
        }
    }

    @Override
    public void onTabReselect(int position, View view) {
        // A reselected tab gets the unselected drawable; both theme-style branches choose the same
        // two drawables.
        if ("1".equals(HsConfiguration.getInstance().getParamConfig().getConfig("app_theme_style"))) {
            if (isDayTheme) {
                view.setBackgroundResource(R.drawable.bg_quote_pankou_unselect_day);
            } else {
                view.setBackgroundResource(R.drawable.bg_quote_pankou_unselect_night);
            }
        } else if (isDayTheme) {
            view.setBackgroundResource(R.drawable.bg_quote_pankou_unselect_day);
        } else {
            view.setBackgroundResource(R.drawable.bg_quote_pankou_unselect_night);
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.mystock_add_new_group_btn) {
            // Opens the screen for adding a group through the app's forward route.
            ForwardUtils.forward(context, "1-7-2");
        }
    }

    //======================数据中心======================

    public Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            // Only message code 3001 is handled. Setting selected here stops loadData from
            // reloading on later calls.
            if (msg.what == 3001) {
                selected = true;
                ArrayList<Realtime> realtimes = new ArrayList<>();
                DataCenterMessage message = (DataCenterMessage) msg.obj;
                realtimes = message.getRealtimeList(realtimes);

                if (msg.what == 3001) {
                    if (realtimes.size() > 0) {
                        // Scans every model for each quote. A model matches when the stock code is
                        // equal and the quote's type code equals the model's or starts with it.
                        // For example, a model typed "AB" matches a quote typed "AB1".
                        for (int i = 0; i < realtimes.size(); i++) {
                            for (int j = 0; j < listModels.size(); j++) {
                                Stock stock = realtimes.get(i).getStock();
                                Stock ownerStock = listModels.get(j).stock;
                                if (ownerStock.getmCodeInfoNew().getStockCode().equals(stock.getCode())
                                        && (stock.getStockTypeCode().startsWith(ownerStock.getStockTypeCode()) || ownerStock.getStockTypeCode().equals(stock.getStockTypeCode()))) {
                                    // A quote with no name, or the name "--", removes the model. j
                                    // is stepped back so that the element shifted into slot j is
                                    // still checked.
                                    if ("--".equals(stock.getStockName()) || stock.getStockName() == null) {
                                        listModels.remove(j);
                                        j = j - 1;
                                        continue;
                                    }
                                    //找到对应的视图
                                    String stockName = stock.getStockName();
                                    // An empty name falls back to the stock code, so the row never
                                    // shows blank.
                                    if (TextUtils.isEmpty(stockName)) {
                                        stockName = stock.getCode();
                                    }
                                    ownerStock.setStockName(stockName);
                                    ownerStock.getmCodeInfoNew().setStockName(stockName);
                                    ownerStock.setNewPrice((float) realtimes.get(i).getNewPrice());
                                    ownerStock.setPrevClosePrice((float) realtimes.get(i).getPrevClosePrice());
                                    ownerStock.setPrevSettlementPrice((float) realtimes.get(i).getPrevSettlementPrice());
                                    ownerStock.setAnyPersent(null);
                                    // The position figure is copied only when its string form is
                                    // numeric; futures overwrite it with the hold volume below.
                                    if (Tool.isNumeric("" + realtimes.get(i).getChiCang())) {
                                        ownerStock.setChiCang(realtimes.get(i).getChiCang());
                                    }
                                    ownerStock.setRiZeng("" + realtimes.get(i).getRiZeng());
                                    ownerStock.setAmount("" + realtimes.get(i).getAmount());
                                    ownerStock.setZuoChiCangLiang((int) realtimes.get(i).getZuoChiCangLiang());
                                    //涨跌停
                                    ownerStock.setM_highLimmitPirce(realtimes.get(i).getHighLimitPrice());
                                    ownerStock.setM_Zhangdie( realtimes.get(i).getZhangdie());
                                    ownerStock.setZhangdieFu(realtimes.get(i).getZhangdieFu());
                                    ownerStock.setM_LowLimmitPirce(realtimes.get(i).getLowLimitPrice());
                                    if (Tool.isFuturesType(ownerStock.getmCodeInfoNew().getStockTypeCode())) {
                                        ownerStock.setChiCang((float) realtimes.get(i).getHoldVolume());
                                    }
                                }
                            }
                        }
                        // The list may have shrunk from the removals above; an empty reply clears
                        // the view by passing null instead.
                        quoteListView.setModels(listModels);
                    } else {
                        quoteListView.setModels((List<QuoteListModel>) null);
                    }
                }

            }
        }
    };

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // The constructor has already registered, so the check avoids a second registration. It
        // also re-registers after a detach and re-attach.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // Paired with onAttachedToWindow so that a detached page stops receiving events.
        EventBus.getDefault().unregister(this);
        super.onDetachedFromWindow();
    }
}
