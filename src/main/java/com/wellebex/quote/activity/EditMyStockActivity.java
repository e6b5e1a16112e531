/*
 * Lets the user reorder and delete the saved instruments of each watch-list group, with one tab
 * per group. Opening the page or switching tabs rebuilds the shared stocks list from MyStockTool
 * and then requests quotes for it. Replies arrive on mInfoHandler, which fills in names and prices
 * and moves rows with no usable name into hiddenInfos. Every drag step and every delete writes the
 * visible order plus hiddenInfos back as the whole group, then posts an EventAction through
 * EventBus. Per-group check selections live in checkedItems, so they are restored when the user
 * returns to a tab.
 */
package com.wellebex.quote.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.wellebex.armo.quote.CodeInfo;
import com.wellebex.business.base.AbstractBaseActivity;
import com.wellebex.business.hswidget.ListViewInterceptor;
import com.wellebex.common.config.HsConfiguration;
import com.wellebex.common.event.EventAction;
import com.wellebex.common.model.DataCenterMessage;
import com.wellebex.common.model.Realtime;
import com.wellebex.common.model.Stock;
import com.wellebex.common.model.StockInfoNew;
import com.wellebex.common.network.H5DataCenter;
import com.wellebex.common.utils.AlertTools;
import com.wellebex.common.utils.MyStockTool;
import com.wellebex.common.utils.Tool;
import com.wellebex.quote.R;
import com.wellebex.quote.adapter.IconicAdapter;
import com.wellebex.quote.interfaces.MyStockItemSelectListener;
import com.wellebex.widget.listener.OnTabSelectListener;
import com.wellebex.widget.sliding.SlidingModel;
import com.wellebex.widget.sliding.SlidingTabLayout;
import com.wellebex.winner.skin_module.SkinManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class EditMyStockActivity extends AbstractBaseActivity implements View.OnClickListener, MyStockItemSelectListener, OnTabSelectListener {

    private ListViewInterceptor stockListView;
    IconicAdapter adapter = null;
    ArrayList<StockInfoNew> stockInfoList = new ArrayList<StockInfoNew>();
    /**
     * Replaced by the first group name during init; it keys checkedItems and names the group that
     * every save and event targets.
     */
    String currentGroup = "国内期货";
    // 删除部分
    private LinearLayout deleteBtnLayout;
    private TextView deleteNumView; // 已选合约数目

    private CheckBox allStockCheckBox;
    private SlidingTabLayout tabLayout;
    private List<SlidingModel> tabModels = new ArrayList<SlidingModel>();

    /**
     * Rows of the current group; cleared on each tab load and shrunk by quote replies and deletes.
     */
    ArrayList<Stock> stocks = new ArrayList<Stock>();
    // Entries taken off the screen by a quote reply; kept so a save of the whole group keeps them.
    private ArrayList<StockInfoNew> hiddenInfos = new ArrayList<StockInfoNew>();
    /**
     * 已选中的合约
     */
    private HashMap<String, Map<String, String>> checkedItems = new HashMap<String, Map<String, String>>();
    
    /**
     * Captured once at init from the skin name; the tab background choices below read it.
     */
    private boolean dayTheme = true;

    @Override
    protected void onSetContentView(Context context, ViewGroup root) {
        // Registering here lets the skin tags set in createTitleView take effect; onDestroy
        // unregisters.
        View.inflate(this, R.layout.quote_mystock_edit, getMainLayout());
        // 换肤
        SkinManager.getInstance().register(this);
    }

    @Override
    protected void onWellebexInitPage() {
        stockListView = (ListViewInterceptor) findViewById(R.id.edit_mystock_list);
        // Both listeners save the order, so the list can only be reordered once the adapter is set
        // below.
        stockListView.setDropListener(dropListener);
        stockListView.setDragListener(dragListener);
        // 删除部分
        deleteBtnLayout = (LinearLayout) findViewById(R.id.delete_btn_layout);
        deleteBtnLayout.setOnClickListener(this);
        allStockCheckBox = (CheckBox) findViewById(R.id.all_stock_check_box);
        deleteNumView = (TextView) findViewById(R.id.quote_mystock_delete_num);

        if ("1".equals(HsConfiguration.getInstance().getParamConfig().getConfig("app_theme_style")))
            deleteNumView.setTextColor(getResources().getColor(R.color._3491f6));

        dayTheme = SkinManager.getInstance().getSkinName().equals("day");

        tabLayout = (SlidingTabLayout) findViewById(R.id.my_stock_tab);
        allStockCheckBox.setOnClickListener(this);
        tabLayout.setOnTabSelectListener(this);
        ArrayList<String> list = MyStockTool.getGroupNames();
        for (int i = 0; i < list.size(); i++) {
            String name = list.get(i);
            SlidingModel model = new SlidingModel();
            model.setTitle(name);
            tabModels.add(model);
        }
        // With zero or one group the tab strip is hidden, and only that group can be edited.
        if (tabModels.size() <= 1) {
            tabLayout.setVisibility(View.GONE);
        } else {
            tabLayout.setVisibility(View.VISIBLE);
        }
        tabLayout.setTabs(tabModels);

        if (SkinManager.getInstance().getSkinName().equals("day")) {
            tabLayout.setUnselectedTextColor(-13421773); //未选择颜色
        } else {
            tabLayout.setUnselectedTextColor(-2500135); //未选择颜色
        }
        adapter = new IconicAdapter(this, stocks);
        stockListView.setAdapter(adapter);
        adapter.setItemSelectListener(this);

        tabLayout.setSelectedTextColor(-1363127);
        tabLayout.setIndicatorColor(-1363127);

        if ("1".equals(HsConfiguration.getInstance().getParamConfig().getConfig("app_theme_style"))) {
            tabLayout.setSelectedTextColor(getResources().getColor(R.color._3491f6));
            tabLayout.setIndicatorColor(getResources().getColor(R.color._3491f6));
        }

        // This needs getGroupNames to return at least one name.
        currentGroup = list.get(0);
        adapter.setSelection(currentGroup, new HashMap<String, String>());
        checkedItems.clear();
        // The adapter must exist before this call, because loadMyStock hands the emptied list to
        // it.
        loadStocksAndRequestQuotes();

        // The selected tab's background depends on both theme style "1" and dayTheme, which gives
        // four combinations.
        if ("1".equals(HsConfiguration.getInstance().getParamConfig().getConfig("app_theme_style"))) {
            if (dayTheme) {
                tabLayout.setUnselectedTabBackground(R.drawable.bg_quote_pankou_unselect_day);
                tabLayout.getSelectedTabView().setBackgroundResource(R.drawable.bg_quote_selected_day_gt);
            } else {
                tabLayout.setUnselectedTabBackground(R.drawable.bg_quote_pankou_unselect_night);
                tabLayout.getSelectedTabView().setBackgroundResource(R.drawable.bg_quote_pankou_slected_night_gt);
            }

        } else {
            if (dayTheme) {
                tabLayout.setUnselectedTabBackground(R.drawable.bg_quote_pankou_unselect_day);
                tabLayout.getSelectedTabView().setBackgroundResource(R.drawable.bg_quote_pankou_select_day);
            } else {
                tabLayout.setUnselectedTabBackground(R.drawable.bg_quote_pankou_unselect_night);
                tabLayout.getSelectedTabView().setBackgroundResource(R.drawable.bg_quote_pankou_select_night);
            }
        }

    }

    /**
     * Rebuilds stocks for currentGroup and empties hiddenInfos, since hidden entries belong to the
     * previous load. When the stored group is null, the adapter is left with an empty list.
     */
    public void loadMyStock() {
        stocks.clear();
        hiddenInfos.clear();
        adapter.setStocks(stocks);
        ArrayList<StockInfoNew> mstocks = MyStockTool.getGroupStocks(currentGroup);
        if (mstocks == null)
            return;
        for (int i = 0; i < mstocks.size(); i++) {
            StockInfoNew stockInfo = mstocks.get(i);
            // Each Stock keeps its source StockInfoNew, which the saves later write back unchanged
            // apart from the quoted name.
            CodeInfo codeInfo = new CodeInfo(mstocks.get(i).getCode(), mstocks.get(i).getCodeType());
            Stock s = new Stock(stockInfo);
            s.setCodeInfo(codeInfo);
            s.setmCodeInfoNew(stockInfo);
            stocks.add(s);
        }
    }

    /**
     * Converts back to the stored form in the adapter's current order, followed by any hidden
     * entries, which is what gets persisted after a drag.
     */
    final ArrayList<StockInfoNew> toStockInfos(ArrayList<Stock> list) {
        ArrayList<StockInfoNew> stockInfos = new ArrayList<StockInfoNew>();
        for (Stock stock : list) {
            stockInfos.add(stock.getmCodeInfoNew());
        }
        // Hidden entries always go last; for visible B, A after a drag and hidden C, the saved
        // group is B, A, C.
        stockInfos.addAll(hiddenInfos);
        return stockInfos;
    }

    // 初始化网络
    private void loadStocksAndRequestQuotes() {
        // The reload must come first, because the request is built from the rebuilt stocks list.
        loadMyStock();
        H5DataCenter.getInstance().requestTrendList(stocks, this.mInfoHandler, "");
    }

    @Override
    protected void createTitleView() {
        super.createTitleView();
        // Skin tags let SkinManager recolor the title text and the header background.
        mHeaderView.getTitleView().setTag(R.id.skin_tag_id, "skin:tc_151824_FFFFFF:textColor");
        mHeaderView.setTag(R.id.skin_tag_id, "skin:bg_FFFFFF_212121:background");

    }

    /**
     * 面板消息处理
     */
    public Handler mInfoHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Only replies with what == 3001 are processed; other messages are ignored.
            if (msg.what == 3001) {
                ArrayList<Realtime> listInfos = new ArrayList<Realtime>();
                DataCenterMessage data = (DataCenterMessage) msg.obj;
                listInfos = data.getDataList(listInfos);
                if (msg.what == 3001) {
                    // Each reply entry is matched to rows by stock code, so a code present twice
                    // in stocks updates both rows.
                    for (int i = 0; i < listInfos.size(); i++) {
                        for (int j = 0; j < stocks.size(); j++) {
                            Stock stockTick = listInfos.get(i).getStock();
                            Stock stock = stocks.get(j);
                            if (stock.getmCodeInfoNew().getStockCode().equals(stockTick.getCode())) {
                                // A name of "--" or an empty name moves the row into hiddenInfos.
                                // With stocks A, B, C and B unnamed, B is removed at j = 1, and
                                // the j-- makes the next pass read C, which is now at index 1.
                                if ("--".equals(stockTick.getStockName()) || Tool.isEmpty(stockTick.getStockName())) {
                                    hiddenInfos.add(stock.getmCodeInfoNew());
                                    stocks.remove(j);
                                    j--;
                                    continue;
                                }
                                stock.setStockName(stockTick.getStockName());
                                // The name is also written into the stored StockInfoNew, so later
                                // saves persist the quoted name.
                                stock.getmCodeInfoNew().setStockName(stockTick.getStockName());
                                stock.setNewPrice((float) listInfos.get(i).getNewPrice());
                                stock.setPrevClosePrice((float) listInfos.get(i).getPrevClosePrice());
                                stock.setPrevSettlementPrice((float) listInfos.get(i).getPrevSettlementPrice());
                                stock.setNewPrice((float) listInfos.get(i).getNewPrice());
                                stock.setChiCang(listInfos.get(i).getChiCang());
                                stock.setRiZeng("" + listInfos.get(i).getRiZeng());
                                stock.setAmount("" + listInfos.get(i).getAmount());
                            }
                        }
                    }
                    // The adapter gets the list once, after all matches and removals.
                    adapter.setStocks(stocks);
                }
            }
        }
    };

    /**
     * 拖动停止后的监听
     */
    private ListViewInterceptor.DropListener dropListener = new ListViewInterceptor.DropListener() {
        @Override
        public void drop(int from, int to) {
            if (adapter == null) {
                return;
            }
            adapter.setDragPosition(-1);
            adapter.notifyDataSetChanged();

            // 保存拖动之后顺序的变化
            stockInfoList = toStockInfos(adapter.getStocks());
            MyStockTool.setGroupStocks(currentGroup, stockInfoList);
            updateMyStock();
        }
    };

    /**
     * 拖动的时候实现的监听
     */
    private ListViewInterceptor.OnDragListener dragListener = new ListViewInterceptor.OnDragListener() {
        @Override
        public void drag(int from, int to) {
            if (adapter == null) {
                return;
            }
            adapter.moveItem(from, to);
            adapter.setDragPosition(to);
            adapter.notifyDataSetChanged();

            // 保存拖动之后顺序的变化
            stockInfoList = toStockInfos(adapter.getStocks());
            MyStockTool.setGroupStocks(currentGroup, stockInfoList);
            updateMyStock();
        }
    };

    @Override
    public void onTabSelect(int index, View v) {
        // The tab title is used as the group key for MyStockTool and checkedItems.
        currentGroup = tabModels.get(index).getTitle();

        HashMap<String, String> selects;
        // The stored selection for this group is restored, or an empty one is used if the group
        // has never been touched.
        if (checkedItems.get(currentGroup) == null)
            selects = new HashMap<String, String>();
        else
            selects = (HashMap<String, String>) checkedItems.get(currentGroup);

        adapter.setSelection(currentGroup, selects);
        loadStocksAndRequestQuotes();
        deleteNumView.setText("(" + selects.size() + ")");

        // The all-select box mirrors whether the count of loaded rows equals the selection size.
        // Three rows with three selected gives checked, and an empty group with no selection also
        // gives checked, since 0 equals 0.
        if (stocks.size() == selects.size()) {
            if (!allStockCheckBox.isChecked()) {
                allStockCheckBox.setChecked(true);
            }
            allStockCheckBox.setButtonDrawable(R.drawable.my_stock_selected_item);
        } else {
            if (allStockCheckBox.isChecked()) {
                allStockCheckBox.setChecked(false);
            }
            allStockCheckBox.setButtonDrawable(R.drawable.my_stock_select_item);
        }

        // Only the tab view just selected gets the highlighted background.
        if ("1".equals(HsConfiguration.getInstance().getParamConfig().getConfig("app_theme_style"))) {

            if (dayTheme)
                v.setBackgroundResource(R.drawable.bg_quote_selected_day_gt); // 白天背景
            else
                v.setBackgroundResource(R.drawable.bg_quote_pankou_slected_night_gt); // 黑夜背景

        } else {
            if (dayTheme)
                v.setBackgroundResource(R.drawable.bg_quote_pankou_select_day); // 白天背景
            else
                v.setBackgroundResource(R.drawable.bg_quote_pankou_select_night); // 黑夜背景
        }
    }

    @Override
    public void onTabReselect(int index, View v) {
        if ("1".equals(HsConfiguration.getInstance().getParamConfig().getConfig("app_theme_style"))) {
            if (dayTheme)
                v.setBackgroundResource(R.drawable.bg_quote_pankou_unselect_day); // 初始状态
            else
                v.setBackgroundResource(R.drawable.bg_quote_pankou_unselect_night); // 初始状态
        } else {
            if (dayTheme)
                v.setBackgroundResource(R.drawable.bg_quote_pankou_unselect_day); // 初始状态
            else
                v.setBackgroundResource(R.drawable.bg_quote_pankou_unselect_night); // 初始状态
        }
    }

    /**
     * 保存自选合约
     */
    protected void saveMyStock(int from, int to) {
        if (from > to) {
            StockInfoNew stockInfo = stockInfoList.get(from);
            for (int i = from; i > to; i--) {
                stockInfoList.set(i, stockInfoList.get(i - 1));
            }
            stockInfoList.set(to, stockInfo);

        } else if (from < to) {
            StockInfoNew stockInfo = stockInfoList.get(from);
            for (int i = from; i < to; i++) {
                stockInfoList.set(i, stockInfoList.get(i + 1));
            }
            stockInfoList.set(to, stockInfo);
        } else {
            return;
        }
        MyStockTool.setGroupStocks(currentGroup, stockInfoList);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in onSetContentView.
        SkinManager.getInstance().unregister(this);
    }

    // ////////////////////以下为删除部分内容///////////////////////////
    /**
     * 适配器中选中的item的变化
     */
    @Override
    public void onItemSelect(Map<String, String> selects, int count) {
        checkedItems.put(currentGroup, selects);
        deleteNumView.setText("(" + selects.size() + ")");
        if (stocks.size() == selects.size()) {
            allStockCheckBox.setButtonDrawable(R.drawable.my_stock_selected_item);
        }
    }

    /**
     * 适配器中移除item
     */
    @Override
    public void onItemRemove(Map<String, String> selects, int count) {
        checkedItems.put(currentGroup, selects);
        deleteNumView.setText("(" + selects.size() + ")");

        allStockCheckBox.setButtonDrawable(R.drawable.my_stock_select_item);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.all_stock_check_box) {
            // A CheckBox toggles before its click listener runs, so isChecked here is the new
            // state.
            if (allStockCheckBox.isChecked()) {
                adapter.selectAll();
                allStockCheckBox.setButtonDrawable(R.drawable.my_stock_selected_item);
                // The count shown is the number of visible rows; hidden entries are not
                // selectable.
                deleteNumView.setText("(" + stocks.size() + ")");
            } else {
                adapter.clearSelection();
                allStockCheckBox.setButtonDrawable(R.drawable.my_stock_select_item);
                deleteNumView.setText("(0)");
            }
        } else if (v.getId() == R.id.delete_btn_layout) {
            // This opens the delete confirmation.
            confirmDeleteSelected();
        }
    }

    /**
     * 删除选择的合约
     */
    private void confirmDeleteSelected() {
        if (adapter.getSelectedMap().size() == 0) {
            Tool.showToast("没有选中任何合约");
            return;
        }
        AlertTools.showDialog(this, "提示", "是否删除选中自选合约？", "取消", null, "确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                deleteSelectedStocks();
                dialog.dismiss();
            }
        });
    }

    /**
     * 数据操作
     */
    final void deleteSelectedStocks() {

        for (int i = 0; i < stocks.size(); i++) {
            StockInfoNew info = stocks.get(i).getmCodeInfoNew();
            // The key has the form stock type code, "-", code, for example "7-rb"; it must match
            // the keys the adapter stores.
            String key = info.getStockTypeCode() + "-" + info.getCode();
            if (adapter.getSelectedMap().containsKey(key)) {
                // Removing a row also removes its key, and the i-- re-reads the element that
                // shifted into slot i.
                stocks.remove(i);
                adapter.getSelectedMap().remove(key);
                i--;
                adapter.notifyDataSetChanged();
            }
        }

        ArrayList<StockInfoNew> infos = new ArrayList<StockInfoNew>();
        for (int i = 0; i < stocks.size(); i++) {
            infos.add(stocks.get(i).getmCodeInfoNew());
        }
        infos.addAll(hiddenInfos);

        // Keys left in the map belong to no visible row, so this count is usually zero.
        deleteNumView.setText("(" + adapter.getSelectedMap().size() + ")");
        // The entries that survived, plus any hidden ones, are saved, replacing the whole group.
        MyStockTool.setGroupStocks(currentGroup, infos);
        Tool.showToast("删除成功");
        // Other screens learn of the changed group through the same event that drags post.
        updateMyStock();
    }

    public void updateMyStock() {
        // Subscribers receive the action name together with the group that changed.
        EventAction action = new EventAction();
        action.setAction("update_my_stock_date");
        action.setData(currentGroup);
        EventBus.getDefault().post(action);
    }

    @Override
    protected CharSequence getCustomeTitle() {
        return "自选编辑";
    }
}
