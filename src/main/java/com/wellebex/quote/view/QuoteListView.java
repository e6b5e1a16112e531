/*
 * Shows a pull-to-refresh RecyclerView of quote rows with switchable column headers, a row popup
 * for adding to or removing from the watchlist and for placing orders, and live price updates from
 * auto-push. The host supplies rows through setModels and drives the lifecycle through onResume,
 * onPause and refreshIfNeeded; pulling down calls the base view's onShow, so setBaseView must come
 * first. refreshTitles rebuilds the header list from runtime config flags, and getAmountType and
 * getRiskType turn the chosen header names into type numbers that are stamped on each model.
 * receiveAuto writes pushed data into the matching model's stock and hands the row index to a
 * handler, and the paused and touching flags suppress these redraw messages. EventBus skin and
 * title events mark the list for re-stamping.
 */
package com.wellebex.quote.view;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.PaintDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SimpleItemAnimator;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.wellebex.business.base.AbstractBaseActivity;
import com.wellebex.business.home.manager.UiManager;
import com.wellebex.business.home.manager.ViewMapping;
import com.wellebex.business.manager.HsWinnerBaseManager;
import com.wellebex.common.config.HsConfiguration;
import com.wellebex.common.event.EventAction;
import com.wellebex.common.inter.HsCommonCallBack;
import com.wellebex.common.inter.HsMsgManager;
import com.wellebex.common.model.Realtime;
import com.wellebex.common.model.Stock;
import com.wellebex.common.model.StockInfoNew;
import com.wellebex.common.utils.ForwardUtils;
import com.wellebex.common.utils.MyStockTool;
import com.wellebex.common.utils.Tool;
import com.wellebex.common.utils.autopush.AutoPushListener;
import com.wellebex.common.utils.autopush.AutoPushUtil;
import com.wellebex.quote.R;
import com.wellebex.quote.base.HomeQuoteBaseView;
import com.wellebex.quote.dialog.MyStockGroupListPopWindow;
import com.wellebex.quote.model.QuoteListModel;
import com.wellebex.quote.model.QuoteTitleModel;
import com.wellebex.quote.utils.QuoteViewDecoration;
import com.wellebex.widget.adapter.RAdapter;
import com.wellebex.widget.adapter.RAdapterDelegate;
import com.wellebex.widget.listener.OnItemClickListener;
import com.wellebex.widget.listener.OnItemLongClickListener;
import com.wellebex.winner.skin_module.SkinManager;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 通用行情列表组件，包括颜色涨跌，频繁刷新数据，点击跳转等等功能
 */
public class QuoteListView extends LinearLayout implements RecyclerView.OnItemTouchListener,View.OnClickListener,AutoPushListener {
    //滑动到底部
    boolean pendingScrollToEnd;
    //目标滚动位置
    int targetPosition;
    //延时刷新
    boolean pendingDelayedRefresh = false;
    /**
     * Hosts the rows; its adapter, decoration, touch listener, layout manager and scroll listener
     * are all attached in setupRecyclerView.
     */
    RecyclerView recyclerView;
    //自动推送订阅的代码列表
    CopyOnWriteArrayList<StockInfoNew> codeInfos = new CopyOnWriteArrayList<>();
    /**
     * Rows currently shown; null until setModels runs. receiveAuto, refreshIfNeeded and the popup
     * actions index into it by position, so selectedIndex must stay within its size.
     */
    List<QuoteListModel> models;
    /**
     * Also cast to AbstractBaseActivity when the empty view is tapped.
     */
    Context context;
    //数据显示试图
    RAdapter<QuoteListModel> adapter;
    /**
     * Placeholder shown in place of the list when setModels gets null or an empty list; taps on it
     * go through onClick.
     */
    private View emptyView;
    //分组标题
    private LinearLayout groupLayout;
    //股票名称
    private TextView stockNameView;
    //分组名称
    TextView groupNameView;
    /**
     * Header that toggles between 涨跌 and 涨幅(%) on click; the new text is saved under
     * key_quote_risk_name.
     */
    private TextView riskValueView;
    /**
     * Header that cycles through the titleModels names on click; the name is saved under
     * key_quote_amount_name.
     */
    private TextView amountValueView;
    /**
     * Set by header clicks and title events; refreshIfNeeded consumes it, re-stamping type numbers
     * on every model once and then clearing it.
     */
    private boolean needsRefresh;
    private SwipeRefreshLayout refreshLayout;
    //标头
    private List<QuoteTitleModel> titleModels = new ArrayList<>();
    //股票详情popu
    PopupWindow popupWindow;
    //添加自选
    TextView zixuanView;
    //下单
    private TextView xiadanView;
    /**
     * Created lazily on the first group header click; setGroupNameAndUpdate needs it to exist
     * already.
     */
    private MyStockGroupListPopWindow groupListPopWindow;
    //选中的item位置
    int selectedIndex;
    /**
     * Whether the selected row's stock counts as already in the watchlist; the popup's watchlist
     * button removes when true and adds when false, then flips it.
     */
    boolean inMyStock;
    /**
     * Compared with my_stock_page to choose which watchlist update event the watchlist button
     * posts.
     */
    private String pageName;
    /**
     * receiveAuto skips redraw messages while this is true; onTouchEvent sets it on ACTION_DOWN
     * and clears it on ACTION_UP or ACTION_CANCEL.
     */
    private boolean touching;
    /**
     * Its onShow runs on pull-to-refresh, so it must be set through setBaseView before the user
     * can pull.
     */
    HomeQuoteBaseView baseView;
    /**
     * Read from the isMyStock XML attribute before init runs, because init uses it to choose
     * between the group header and the plain name header.
     */
    private boolean isMyStockMode = false;

    /**
     * Views built in code have no attributes, so this one always gets the plain stock-name header.
     */
    public QuoteListView(Context context) {
        super(context);
        init(context);
    }

    public QuoteListView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        // The attribute has to be read before init, since init decides header visibility from
        // isMyStockMode.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.QuoteListView);
        isMyStockMode = typedArray.getBoolean(R.styleable.QuoteListView_isMyStock, false);
        init(context);
    }

    public QuoteListView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Same attribute read as the two-argument constructor, with the style attribute passed on
        // to LinearLayout.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.QuoteListView);
        isMyStockMode = typedArray.getBoolean(R.styleable.QuoteListView_isMyStock, false);
        init(context);
    }


    /**
     * Inflates the layout into this view and wires the child views. The order matters:
     * setupRecyclerView and initPopup use the stored context, and refreshTitles needs
     * amountValueView and riskValueView already found.
     */
    public void init(Context context) {
        this.context = context;
        LayoutInflater.from(this.context).inflate(R.layout.quote_list_view, this);
        recyclerView = ((RecyclerView) findViewById(R.id.my_stock_rv));
        ((SimpleItemAnimator) recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
        groupLayout = (LinearLayout) findViewById(R.id.group_layout);
        groupNameView = ((TextView) findViewById(R.id.group_name));
        groupLayout.setOnClickListener(this);
        stockNameView = ((TextView) findViewById(R.id.stock_name));
        // Watchlist mode shows the tappable group name in place of the stock-name column header.
        if (isMyStockMode) {
            groupLayout.setVisibility(VISIBLE);
            stockNameView.setVisibility(GONE);
        } else {
            groupLayout.setVisibility(GONE);
            stockNameView.setVisibility(VISIBLE);
        }
        riskValueView = (TextView) findViewById(R.id.chage_risk_value);
        amountValueView = ((TextView) findViewById(R.id.chage_amount_value));
        refreshLayout = (SwipeRefreshLayout) findViewById(R.id.swipeRefreshLayout);
        //设置下拉图标的显示位置
        refreshLayout.setProgressViewOffset(true, 0, Tool.dpToPx(80f));
        refreshLayout.setColorSchemeColors(Color.RED, Color.BLUE, Color.GREEN);
        riskValueView.setOnClickListener(this);
        amountValueView.setOnClickListener(this);
        setRefreshListener();
        setupRecyclerView();
        // init registers here, and onAttachedToWindow checks isRegistered before registering
        // again.
        EventBus.getDefault().register(this);
        initPopup();
        // Fills titleModels and the header texts from runtime config, so the first setModels can
        // stamp type numbers.
        refreshTitles();
    }

    /**
     * 设置刷新适配器
     */
    public void setupRecyclerView() {
        // models is still null at this point, and delegate is a field declared further down; field
        // initialisers run before the constructor body that calls init, so delegate is already
        // set. Real rows arrive later through setItems in setModels.
        adapter = new RAdapter<QuoteListModel>(context, models, delegate);
        recyclerView.setAdapter(adapter);
        recyclerView.addItemDecoration(new QuoteViewDecoration(context));
        recyclerView.addOnItemTouchListener(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        recyclerView.addOnScrollListener(scrollListener);
        emptyView = findViewById(R.id.my_stock_empty);
        // When the app_theme_style parameter is "1", the empty-state add button gets the blue
        // shape and text color.
        if ("1".equals(HsConfiguration.getInstance().getParamConfig().getConfig("app_theme_style"))) {
            TextView add_mystock = (TextView) findViewById(R.id.add_mystock);
            add_mystock.setBackground(getResources().getDrawable(R.drawable.mystock_shape_blue));
            add_mystock.setTextColor(getResources().getColor(R.color._3491f6));
        }
        emptyView.setOnClickListener(this);
        // Both listeners are field initialisers, which run before init, so they are non-null here.
        adapter.setOnItemClickListener(itemClickListener);
        adapter.setOnItemLongClickListener(itemLongClickListener);
    }

    /**
     * 设置股票数据
     */
    public void setModels(List<QuoteListModel> list) {
        // Keeps the caller's list by reference, so receiveAuto and the popup actions read and
        // change the same objects the caller holds.
        this.models = list;
        refreshLayout.setRefreshing(false);
        // Before display, each row is stamped with the amount and risk type numbers derived from
        // the current headers.
        if (list != null && list.size() > 0) {
            for (int i = 0; i < list.size(); i++) {
                list.get(i).amountType = getAmountType();
                list.get(i).riskType = getRiskType();
            }
            adapter.notifyDataSetChanged();
            //延时刷新列表
            delayedScrollRefresh(200, true);
            emptyView.setVisibility(GONE);
            adapter.setItems(list);
            adapter.notifyDataSetChanged();
            // Moving the list by one pixel calls onScrolled on scrollListener whenever the list
            // can actually move.
            recyclerView.scrollBy(0, 1);
        } else {
            // Null or empty input clears the adapter and shows the empty view.
            adapter.setItems((List<QuoteListModel>) null);
            recyclerView.removeAllViews();
            emptyView.setVisibility(VISIBLE);
        }
    }

    //不在标题列表中时返回第一个标题
    private String getValidTitle(String name) {
        // Linear scan by name. For example, if the saved amount header is 成交量 but only 持仓量 and 日增仓
        // are enabled, the result is 持仓量, the first entry.
        boolean isValid = false;
        for (int i = 0; i < titleModels.size(); i++) {
            if (name.equals(titleModels.get(i).name)) {
                isValid = true;
                break;
            }
        }
        if (!isValid) {
            name = titleModels.get(0).name;
        }
        return name;
    }

    /**
     * 下拉动作
     */
    private void setRefreshListener() {
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Reloading is left to the host view; the spinner stops on the next setModels or
                // on stopRefresh.
                baseView.onShow();
            }
        });
    }

    public void setBaseView(HomeQuoteBaseView baseView) {
        this.baseView = baseView;
    }

    /**
     * 关闭pop
     */
    public void dismissPopup() {
        if ((popupWindow != null) && (popupWindow.isShowing())) {
            popupWindow.dismiss();
        }
    }

    /**
     * 获得显示的第一个Item
     */
    public int getFirstVisiblePosition() {
        // Returns an adapter position, or RecyclerView.NO_POSITION (-1) when no row is laid out;
        // scrollToPosition compares targets against this and getLastVisiblePosition.
        return ((LinearLayoutManager) recyclerView.getLayoutManager()).findFirstVisibleItemPosition();
    }

    /**
     * 获得显示的最后一个Item
     */
    public int getLastVisiblePosition() {
        return ((LinearLayoutManager) recyclerView.getLayoutManager()).findLastVisibleItemPosition();
    }

    /**
     * 处理换肤和标题更新事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventAction(EventAction event) {
        // Delivered on the main thread, so views can be touched directly. A skin change redraws
        // the rows and the group popup. Both title actions rebuild the headers and only mark
        // needsRefresh, leaving the re-stamping to the next refreshIfNeeded call.
        if ("change_skin".equals(event.getAction())) {
            adapter.notifyDataSetChanged();
            if (groupListPopWindow != null) {
                groupListPopWindow.refresh();
            }
        } else if ("update_quote_title".equals(event.getAction())) {
            refreshTitles();
            needsRefresh = true;
        } else if ("update_quote_title_click".equals(event.getAction())) {
            refreshTitles();
            needsRefresh = true;
        }
    }

    /**
     * When needsRefresh is set but models is null, it returns before onResume and leaves the flag
     * set, so the work is retried on a later call; otherwise it always ends with onResume.
     */
    public void refreshIfNeeded() {
        if (needsRefresh) {
            if (models == null) {
                return;
            }
            for (int i = 0; i < models.size(); i++) {
                models.get(i).amountType = getAmountType();
                models.get(i).riskType = getRiskType();
            }
            // The redraw is posted 200 ms later through QuoteListViewRefreshTask instead of
            // running inline, and the flag is cleared right after posting.
            postDelayed(new QuoteListViewRefreshTask(this), 200);
            needsRefresh = false;
        }
        onResume();
    }

    /**
     * 延时刷新列表
     */
    public void delayedScrollRefresh(final int delay, final boolean toEnd) {
        // Posts on the RecyclerView's message queue. setModels passes 200 ms with toEnd true, and
        // scrollToPosition passes 0 ms with toEnd false.
        recyclerView.postDelayed(new QuoteListViewPushCodesTask(this, toEnd), delay);
    }

    /**
     * Makes the very first onResume skip AutoPushUtil.addListener; every later onResume, or any
     * onResume after onPause has run, registers this view for pushes.
     */
    private boolean firstResume = true;

    public void onResume() {
        refreshTitles();
        if (firstResume) {
            firstResume = false;
        } else {
            AutoPushUtil.addListener(this);
        }
        paused = false;
    }

    /**
     * Set by onPause and cleared by onResume; while true, receiveAuto still writes data into
     * models but sends no redraw messages.
     */
    boolean paused = false;

    public boolean isPaused() {
        return paused;
    }

    /**
     * Lets the host end the spinner when a reload finishes without calling setModels.
     */
    public void stopRefresh() {
        if (refreshLayout != null) {
            refreshLayout.setRefreshing(false);
        }
    }

    /**
     * Unregisters from pushes and clears firstResume, so the next onResume registers again. If the
     * group popup is open, it puts back the down arrow before dismissing.
     */
    public void onPause() {
        AutoPushUtil.unregisterListener(this);
        firstResume = false;
        paused = true;
        if ((groupListPopWindow != null) && (groupListPopWindow.isShowing())) {
            Drawable drawable = getResources().getDrawable(R.drawable.quote_mystock_down);
            // setCompoundDrawables draws with the drawable's own bounds, so they are set to its
            // minimum size first.
            drawable.setBounds(Tool.dpToPx(0.0F), 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            groupNameView.setCompoundDrawables(null, null, drawable, null);
            groupListPopWindow.dismiss();
        }
    }

    /**
     * A target of -1 is ignored. Otherwise the case depends on the visible range: with rows 5 to
     * 12 visible, a target of 3 jumps and pins that row to the top, 8 scrolls smoothly with
     * QuoteListViewTopSnapScroller, and 20 jumps and sets pendingScrollToEnd.
     */
    public void scrollToPosition(int targetPostion) {
        if (targetPostion != -1) {
            targetPosition = targetPostion;
            LinearLayoutManager linearLayoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
            int firstVisibleItemPosition = getFirstVisiblePosition();
            int lastVisibleItemPosition = getLastVisiblePosition();
            if (targetPostion <= firstVisibleItemPosition) {
                //跳转位置在第一个可见项之前，直接跳转
                recyclerView.scrollToPosition(targetPostion);
                // An offset of 0 places the target row at the top edge, which plain
                // scrollToPosition does not guarantee.
                linearLayoutManager.scrollToPositionWithOffset(targetPostion, 0);
            } else if (targetPostion <= lastVisibleItemPosition) {
                //跳转位置已经显示在屏幕，平滑滚动到指定位置
                RecyclerView.SmoothScroller scroller = new QuoteListViewTopSnapScroller(this, this.recyclerView.getContext());
                scroller.setTargetPosition(targetPostion);
                linearLayoutManager.startSmoothScroll(scroller);
            } else {
                recyclerView.scrollToPosition(targetPostion);
                linearLayoutManager.scrollToPositionWithOffset(targetPostion, 0);
                // This branch sets pendingScrollToEnd to mark that the target lay below the
                // visible range.
                pendingScrollToEnd = true;
            }
            // Every accepted scroll request is followed by a zero-delay push-code task with toEnd
            // false.
            delayedScrollRefresh(0, false);
        }
    }

    //行情和自选列表自刷新
    @Override
    public void receiveAuto(Realtime realtime) {
        // Finds the first row whose stock code equals the pushed code, whose type code is
        // contained in the pushed type code and is not an excluded type, and copies the realtime
        // fields into that row's stock.
        if (models == null) {
            return;
        }
        for (int i = 0; i < models.size(); i++) {
            com.wellebex.common.model.Stock item = realtime.getStock();
            // A null pushed stock or a null row ends the whole update, not just that iteration.
            if (item == null || models.get(i) == null) {
                return;
            }
            // The type test uses contains, so the pushed type code may be longer than the row's; a
            // row type of A would match a pushed type of AB.
            if (models.get(i).stock.getmCodeInfoNew().getStockCode().equals(item.getCode()) && item.getStockTypeCode().contains(models.get(i).stock.getmCodeInfoNew().getStockTypeCode())
                    && !Tool.isExcludedStockType(models.get(i).stock.getmCodeInfoNew().getStockTypeCode())) {
                models.get(i).stock.setStockName(item.getStockName());
                models.get(i).stock.getmCodeInfoNew().setStockName(item.getStockName());
                models.get(i).stock.setNewPrice(realtime.getNewPrice());
                models.get(i).stock.setPrevClosePrice(realtime.getPrevClosePrice());
                models.get(i).stock.setM_highLimmitPirce(realtime.getHighLimitPrice());
                models.get(i).stock.setM_LowLimmitPirce(realtime.getLowLimitPrice());
                models.get(i).stock.setPrevSettlementPrice((float) realtime.getPrevSettlementPrice());
                models.get(i).stock.setAnyPersent(null);
                models.get(i).stock.setChiCang(realtime.getHoldVolume());
                models.get(i).stock.setRiZeng("" + realtime.getDailyIncrease());
                models.get(i).stock.setAmount("" + realtime.getAmount());
                models.get(i).stock.setZhangdieFu(realtime.getChangePercent());
                models.get(i).stock.setM_Zhangdie(realtime.getChange());
                // For futures, the hold volume set just above is overwritten with the realtime
                // position.
                if (Tool.isFuturesType(models.get(i).stock.getmCodeInfoNew().getStockTypeCode())) {
                    models.get(i).stock.setChiCang(realtime.getPosition());
                    models.get(i).stock.setAmount("" + realtime.getAmount());
                }
                // The data is written before this check, so a paused or touched list only skips
                // the redraw; the return also ends the loop.
                if (paused || touching) {
                    return;
                }
                //延时刷新列表
                Message message = Message.obtain();
                message.what = MSG_UPDATE_ITEM;
                message.obj = i;
                handler.sendMessage(message);

                if (!pendingDelayedRefresh && !handler.hasMessages(MSG_REFRESH_DELAYED)) {
                    handler.sendEmptyMessageDelayed(MSG_REFRESH_DELAYED, 1000);
                }
                // Only the first matching row is updated for each push.
                break;
            }
        }
    }

    @Override
    public CopyOnWriteArrayList<StockInfoNew> getCodeInfos() {
        // Returns the live list itself, so the caller sees later changes; its copy-on-write type
        // lets the list be iterated while it is written.
        return codeInfos;
    }

    /**
     * 刷新标题
     */
    public void refreshTitles() {
        // Rebuilds titleModels in a fixed order, adding a header when its runtime config int is
        // odd. For example, values 1, 2, 3 and 0 for the four keys enable 持仓量 (type 0) and 日增仓
        // (type 2).
        this.titleModels.clear();
        if (HsConfiguration.getInstance().getRuntimeConfig().getInt("list_page_set_chicang") % 2 == 1) {
            QuoteTitleModel model = new QuoteTitleModel();
            model.name = "持仓量";
            model.type = 0;
            this.titleModels.add(model);
        }
        if (HsConfiguration.getInstance().getRuntimeConfig().getInt("list_page_set_deal") % 2 == 1) {
            QuoteTitleModel model = new QuoteTitleModel();
            model.name = "成交量";
            model.type = 1;
            this.titleModels.add(model);
        }
        if (HsConfiguration.getInstance().getRuntimeConfig().getInt("list_page_set_rizang") % 2 == 1) {
            QuoteTitleModel model = new QuoteTitleModel();
            model.name = "日增仓";
            model.type = 2;
            this.titleModels.add(model);
        }
        if (HsConfiguration.getInstance().getRuntimeConfig().getInt("list_page_set_cangcha") % 2 == 1) {
            QuoteTitleModel model = new QuoteTitleModel();
            model.name = "仓差幅(%)";
            model.type = 3;
            this.titleModels.add(model);
        }
        // The saved amount header name is snapped to an enabled one before it is shown; the risk
        // name is shown exactly as stored.
        String key = HsConfiguration.getInstance().getRuntimeConfig().getString("key_quote_amount_name");
        key = getValidTitle(key);
        amountValueView.setText(key);
        key = HsConfiguration.getInstance().getRuntimeConfig().getString("key_quote_risk_name");
        riskValueView.setText(key);
    }

    /**
     * 0:涨跌
     * 1:涨幅
     * -1:其他
     */
    public int getRiskType() {
        // Only the two exact labels map to 0 and 1; any other stored string gives -1.
        String riskType = HsConfiguration.getInstance().getRuntimeConfig().getString("key_quote_risk_name");
        if (riskType.equals("涨跌")) {
            return 0;
        } else if (riskType.equals("涨幅(%)")) {
            return 1;
        }
        return -1;
    }

    /**
     * 获取成交类型
     */
    public int getAmountType() {
        // Maps the saved amount header to its type number. With 成交量 (type 1) saved and enabled it
        // returns 1; if 成交量 is disabled, it falls back to the type of the first enabled header.
        String amount = HsConfiguration.getInstance().getRuntimeConfig().getString("key_quote_amount_name");
        amount = getValidTitle(amount);
        for (int i = 0; i < titleModels.size(); i++) {
            if (titleModels.get(i).name.equals(amount)) {
                return titleModels.get(i).type;
            }
        }
        return -1;
    }

    /**
     * 防止频繁刷新
     */
    private final int MSG_REFRESH_DELAYED = 998;
    /**
     * The two what codes for the handler: MSG_UPDATE_ITEM carries one row index in obj, and
     * MSG_REFRESH_DELAYED is the throttled refresh that receiveAuto queues.
     */
    private final int MSG_UPDATE_ITEM = 997;
    /**
     * Built in a field initialiser, so it exists before init runs; it is given this view.
     */
    @SuppressLint("HandlerLeak")
    private Handler handler = new QuoteListViewRefreshHandler(this);

    @Override
    public void onTouchEvent(RecyclerView recyclerView, MotionEvent e) {
        int action = e.getAction();
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                touching = true;
                break;
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
                touching = false;
                break;
        }
    }

    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {

    }

    @Override
    public boolean onInterceptTouchEvent(RecyclerView recyclerView, MotionEvent e) {
        // Returning false lets every touch continue to the list's own scrolling and item clicks.
        return false;
    }

    @Override
    public void onClick(View v) {
        // The amount header cycles through titleModels. With 持仓量, 成交量 and 日增仓 enabled, tapping
        // while 成交量 shows gives 日增仓, and tapping on 日增仓 wraps to 持仓量. Text that isn't found counts
        // as index 0, so the second header is shown next.
        if (v.getId() == R.id.chage_amount_value) {
            int pos = 0;
            String text = ((TextView) v).getText().toString();
            for (int i = 0; i < titleModels.size(); i++) {
                if (titleModels.get(i).name.equals(text)) {
                    pos = i;
                }
            }
            if (pos != titleModels.size() - 1) {
                pos = pos + 1;
            } else {
                pos = 0;
            }
            String title = titleModels.get(pos).name;
            amountValueView.setText(title);
            // The config is written before update_quote_title_click is posted, so subscribers,
            // this view included, rebuild titles from the new name; refreshIfNeeded then re-stamps
            // this list's rows.
            HsConfiguration.getInstance().getRuntimeConfig().setString("key_quote_amount_name", title);
            EventAction eventAction = new EventAction();
            eventAction.setAction("update_quote_title_click");
            EventBus.getDefault().post(eventAction);
            needsRefresh = true;
            refreshIfNeeded();
        } else if (v.getId() == R.id.chage_risk_value) {
            TextView view = (TextView) v;
            String riskText = view.getText().toString();
            // Toggles between the two risk labels. Any other text leaves both label and config
            // unchanged, but the refresh and the event still happen.
            if (riskText.equals("涨跌")) {
                view.setText("涨幅(%)");
                HsConfiguration.getInstance().getRuntimeConfig().setString("key_quote_risk_name", "涨幅(%)");
            } else if (riskText.equals("涨幅(%)")) {
                view.setText("涨跌");
                HsConfiguration.getInstance().getRuntimeConfig().setString("key_quote_risk_name", "涨跌");
            }
            needsRefresh = true;
            refreshIfNeeded();
            EventAction eventAction = new EventAction();
            eventAction.setAction("update_quote_title_click");
            EventBus.getDefault().post(eventAction);
        } else if (v.getId() == R.id.zhuli_zixuan) {
            // Acts on the row chosen before the popup opened; selectedIndex must point into
            // models.
            final Stock stock = models.get(selectedIndex).stock;
            final StockInfoNew codeInfo = stock.getmCodeInfoNew();
            // Server sync is tried only when the messaging manager is enabled and the stock is
            // neither a foreign future nor an excluded type. Its callback ignores both outcomes,
            // and the local add or remove runs either way.
            if (HsMsgManager.getInstance().isEnabled()
                    && !Tool.isForeignFuture(codeInfo.stockTypeCode) && !Tool.isExcludedStockType(codeInfo.stockTypeCode)) {
                HsMsgManager.getInstance().getHsInterface().syncMyStock(context, stock.getCode(), inMyStock, new HsCommonCallBack<String>() {
                    @Override
                    public void onSuccess(String s) {
                    }

                    @Override
                    public void onError(String code, String message) {
                    }
                });
            }
            boolean isAdd = false;
            // inMyStock is flipped whatever the add or remove returned; the toast appears only on
            // success with a non-null code info.
            if (inMyStock) {
                isAdd = MyStockTool.removeFromMyStocks(codeInfo);
                if (isAdd && stock.getCodeInfo() != null) {
                    Tool.showToast(stock.getStockName() + " " + "删除成功");
                }
                inMyStock = false;
            } else {
                boolean add = MyStockTool.addStock(codeInfo);
                if (add && stock.getCodeInfo() != null) {
                    Tool.showToast(stock.getStockName() + " " + "添加成功");
                }
                inMyStock = true;
            }
            String groupName = MyStockTool.getGroupOf(codeInfo);
            EventAction eventAction = new EventAction();
            // The watchlist page gets update_my_stock_date_now and other pages get
            // update_my_stock_date; both carry the stock's group name.
            if (this.pageName != null && pageName.equals("my_stock_page")) {
                eventAction.setAction("update_my_stock_date_now");
            } else {
                eventAction.setAction("update_my_stock_date");
            }
            eventAction.setData(groupName);
            EventBus.getDefault().post(eventAction);
            popupWindow.dismiss();
        } else if (v.getId() == R.id.zhuli_xiadan) {
            // Three blocked kinds are checked in order, and each shows a toast with no trade.
            if (Tool.isHuShenStockType(models.get(selectedIndex).stock.getmCodeInfoNew().getStockTypeCode())) {
                Tool.showToast("沪深市场不支持交易");
            } else if (Tool.isForeignFuture(models.get(selectedIndex).stock.getmCodeInfoNew().getStockTypeCode())) {
                Tool.showToast("国外期货不支持交易");
            } else if (Tool.isContinuousContract(models.get(selectedIndex).stock.getCodeInfo())) {
                Tool.showToast("连续合约不允许下单");
            } else {
                // Without a login account, the user is forwarded to 1-50-4 with the follow-up ids,
                // and futures also carry the stock. The method dismisses the popup and returns, so
                // gotoTrade is not reached.
                if (!HsConfiguration.getInstance().getRuntimeConfig().hasLoginAccount()) {
                    Intent gegeSeatIntent = new Intent();
                    if (Tool.isFutures(models.get(selectedIndex).stock.getmCodeInfoNew().getStockTypeCode())) {
                        gegeSeatIntent.putExtra("stock_key", models.get(selectedIndex).stock);
                    }
                    gegeSeatIntent.putExtra("next_activity_id", "1-21-1");
                    gegeSeatIntent.putExtra("next_next_activity_id", "trade");
                    ForwardUtils.forward(context, "1-50-4", gegeSeatIntent);
                    popupWindow.dismiss();

                    return;
                }
                gotoTrade();
            }
            popupWindow.dismiss();
        } else if (v.getId() == R.id.my_stock_empty) {
            // Tapping the empty view goes to the activity's handleSoftKeyBoard when the context is
            // an AbstractBaseActivity.
            if (context instanceof AbstractBaseActivity) {
                ((AbstractBaseActivity) context).handleSoftKeyBoard(v);
            }
        } else if (v.getId() == R.id.group_layout) {
            // The group popup is created once and reused; its dismiss listener puts the down arrow
            // back.
            if (groupListPopWindow == null) {
                groupListPopWindow = new MyStockGroupListPopWindow(context);
                groupListPopWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {
                        Drawable drawable = getResources().getDrawable(R.drawable.quote_mystock_down);
                        drawable.setBounds(Tool.dpToPx(0.0F), 0,
                                drawable.getMinimumWidth(), drawable.getMinimumHeight());
                        groupNameView.setCompoundDrawables(null, null, drawable, null);
                    }
                });
            }

            // The sync flag acts as an open marker. When it is false, the popup is shown under the
            // header with an up arrow and the flag is set; when it is true, only the flag is
            // cleared.
            if (!groupListPopWindow.getSyncEnabled()) {
                Drawable drawable = getResources().getDrawable(R.drawable.quote_mystock_up);
                //要让图片显示在文字的右边,这里需要自己定义Drawable的长和宽
                drawable.setBounds(Tool.dpToPx(0.0F), 0,
                        drawable.getMinimumWidth(), drawable.getMinimumHeight());
                groupNameView.setCompoundDrawables(null, null, drawable, null);
                groupListPopWindow.showAsDropDown(v);
                groupListPopWindow.setSyncEnabled(true);
            } else {
                groupListPopWindow.setSyncEnabled(false);
            }
        }
    }

    /**
     * 列表项视图代理
     */
    RAdapterDelegate delegate = new QuoteListViewRowDelegate(this);

    /**
     * 列表项点击事件
     */
    OnItemClickListener itemClickListener = new QuoteListViewItemClickListener(this);

    /**
     * 列表项长按事件
     */
    OnItemLongClickListener itemLongClickListener = new QuoteListViewItemLongClickListener(this);

    /**
     * All four listener fields are field initialisers, which run before the constructor body calls
     * init, so setupRecyclerView can attach them.
     */
    RecyclerView.OnScrollListener scrollListener = new QuoteListViewScrollListener(this);

    /**
     * 初始化popu
     */
    protected void initPopup() {
        // Inflated with no parent and skinned before the PopupWindow wraps it.
        View view = LayoutInflater.from(context).inflate(R.layout.popxindowmarketitem, null);
        SkinManager.getInstance().applySkin(view);
        bindPopupViews(view);
        // Full width, wrapped height, and focusable, so the popup takes input while shown.
        popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setBackgroundDrawable(new PaintDrawable());
        view.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View paramView, MotionEvent paramMotionEvent) {
                // A touch on the content closes the popup and clears the field; returning false
                // still lets the buttons inside receive the touch.
                if ((popupWindow != null) && (popupWindow.isShowing())) {
                    popupWindow.dismiss();
                    popupWindow = null;
                }
                return false;
            }
        });
    }

    /**
     * Futures go to trading only when the app type is future, and otherwise show a toast. Options
     * are forwarded to 1-21-24 as a buy with login type 4. Any other type gets a toast.
     */
    public void gotoTrade() {
        Intent intent = new Intent();
        if (Tool.isFutures(models.get(selectedIndex).stock.getStockTypeCode())) {
            if (!HsConfiguration.getInstance().getRequirementConfig().getAppType().equals("future")) {
                Tool.showToast("当前合约无法交易");
                return;
            }
            intent.putExtra("toActivityId", "trade");
            if ("yaqhhq".equals(Tool.getAppName())) {
                intent.putExtra("next_activity_id", "trade");
            }
            intent.putExtra("stock_key", models.get(selectedIndex).stock);
            Bundle bundle = new Bundle();
            bundle.putSerializable("stock_key", models.get(selectedIndex).stock);
            intent.putExtra("stock_key", models.get(selectedIndex).stock);
            // Nothing happens for futures when the view map has no trade entry.
            if (ViewMapping.getViewMap().containsKey("trade")) {
                if (!HsConfiguration.getInstance().getParamConfig().getConfigBoolean("asset_view") && "trade".equals("1-21")) {
                    if (!HsConfiguration.getInstance().getTradeInfoConfig().isSessionSet()) {
                        ForwardUtils.forward(context, "1-21-1", intent);
                    } else {
                        UiManager.getInstance().switchPage("trade", bundle);
                    }
                } else {
                    // With asset_view on, an open trade session switches to the trade page.
                    // Without a session, a stored client_id leads to 1-21-1, and otherwise to
                    // 1-49.
                    if (HsConfiguration.getInstance().getParamConfig().getConfigBoolean("asset_view")) {
                        if (HsConfiguration.getInstance().getTradeInfoConfig().isSessionSet()) {
                            UiManager.getInstance().switchPage("trade", bundle);
                        } else {
                            if (hasClientId()) {
                                ForwardUtils.forward(context, "1-21-1");
                            } else {
                                ForwardUtils.forward(context, "1-49");
                            }
                        }
                    } else {
                        // With asset_view off, an open session switches to the trade page;
                        // otherwise the user is forwarded to 1-21-1 with the stock intent.
                        if (HsConfiguration.getInstance().getTradeInfoConfig().isSessionSet()) {
                            UiManager.getInstance().switchPage("trade", bundle);
                        } else {
                            ForwardUtils.forward(context, "1-21-1", intent);
                        }
                    }
                }
            }
        } else {
            if (Tool.isOptionType(models.get(selectedIndex).stock.getStockTypeCode())) {
                intent.putExtra("stock_key", models.get(selectedIndex).stock);
                intent.putExtra("trade_is_buy_key", true);
                intent.putExtra("login_trade_type", String.valueOf(4));
                ForwardUtils.postForwardEvent(this.getContext(), "1-21-24", intent);
            } else {
                Tool.showToast("当前合约无法交易");
            }
        }
    }

    private void openTradeWithBundle(final Bundle bundle) {
        HsMsgManager.getInstance().getHsInterface().login((Activity) context, new HsCommonCallBack<String>() {
            @Override
            public void onSuccess(String s) {
                HsWinnerBaseManager.getInstance().openGmu2(getContext(), "gmu://fu_td_home", null, bundle);
            }

            @Override
            public void onError(String code, String message) {
            }
        });
    }

    public boolean hasClientId() {
        // True whenever runtime config returns any non-null client_id.
        return HsConfiguration.getInstance().getRuntimeConfig().getString("client_id") != null;
    }

    /**
     * 绑定pop中的按钮
     */
    private void bindPopupViews(View view) {
        // Both popup buttons route to this view's onClick, which tells them apart by id.
        zixuanView = (TextView) view.findViewById(R.id.zhuli_zixuan);
        xiadanView = (TextView) view.findViewById(R.id.zhuli_xiadan);
        zixuanView.setOnClickListener(this);
        xiadanView.setOnClickListener(this);
    }

    public void setPageName(String name) {
        this.pageName = name;
    }

    public static final int DEFAULT_VIEW_TYPE = 1;

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // The guard is needed because init already registered. After a detach has unregistered the
        // view, re-attaching registers it again.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // Unregistering on detach stops event delivery to a view that is off screen.
        EventBus.getDefault().unregister(this);
        super.onDetachedFromWindow();
    }

    public void setGroupName(String name) {
        groupNameView.setText(name);
    }

    public void setGroupNameAndUpdate(String name) {
        groupNameView.setText(name);
        // groupListPopWindow has to exist already, which happens only after the group header has
        // been clicked once.
        groupListPopWindow.changeGroupName(name);
    }
}
