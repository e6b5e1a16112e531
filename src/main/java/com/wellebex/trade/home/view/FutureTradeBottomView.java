/*
 * Hosts four trade tabs (positions, pending, entrusts, deals) in one container under a tab strip,
 * with only the selected tab's page attached. A title click swaps the page, moves the tab
 * indicator and posts a TabDataLoadRunnable to the main-looper handler. That runnable calls
 * loadTabData with a remote request, and loadTabData takes the tab's TradeQuery from the current
 * session and hands it to the tab's view. The position callbacks use middleListener without a null
 * check, so setMiddleListener has to be called before they fire. Most public methods pass straight
 * through to the position or withdraw view.
 */
package com.wellebex.trade.home.view;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.wellebex.armo.sdk.common.busi.TablePacket;
import com.wellebex.armo.sdk.common.busi.trade.TradeQuery;
import com.wellebex.common.config.HsConfiguration;
import com.wellebex.common.model.Realtime;
import com.wellebex.common.model.Session;
import com.wellebex.common.utils.ColorUtils;
import com.wellebex.common.utils.UserLogUtils;
import com.wellebex.trade.R;
import com.wellebex.trade.bank.view.FuturesBankTradeView;
import com.wellebex.trade.home.inter.FutureTradeMiddleListener;

import java.util.ArrayList;
import java.util.List;

public class FutureTradeBottomView extends LinearLayout {
    FuturesBankTradeView bankTradeTab;
    LinearLayout bottomContainer;
    /**
     * Holds the four pages in tab order, so a tab position indexes it directly; only initViews
     * fills it.
     */
    ArrayList<View> pageViews;
    View rootView;
    private FutureChicangView chicangView;
    private FutureWithdrawView withdrawView;
    private FutureTradeEntrustView entrustView;
    private FutureTradeDealView dealView;
    FutureTradeMiddleListener middleListener;
    private ArrayList<String> tabTitles;
    /**
     * Stays true until the first position-tab load, which skips refreshRemote even when a remote
     * request is asked for.
     */
    private boolean isFirstLoad = true;

    public FutureTradeBottomView(Context context) {
        super(context);
    }

    public FutureTradeBottomView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.initViews();
    }

    public FutureTradeBottomView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.initViews();
    }

    private void initViews() {
        // Inflating with this as root attaches the layout's children to this LinearLayout, so the
        // findViewById calls below search from here.
        this.rootView = LayoutInflater.from(this.getContext()).inflate(R.layout.future_trade_bottom_view_new, this);
        this.bottomContainer = (LinearLayout)this.findViewById(R.id.bottom_container);
        this.bankTradeTab = (FuturesBankTradeView)this.findViewById(R.id.future_trade_bottom_tab);
        this.pageViews = new ArrayList();
        this.tabTitles = new ArrayList();
        // Runs parallel to tabTitles; 0 means no icon, so only the second tab gets the tips image.
        List<Integer> tipIcons = new ArrayList();
        this.tabTitles.add("持仓");
        this.tabTitles.add("挂单");
        this.tabTitles.add("委托");
        this.tabTitles.add("成交");
        tipIcons.add(0);
        tipIcons.add(R.drawable.trade_tips_img);
        tipIcons.add(0);
        tipIcons.add(0);
        this.bankTradeTab.setTitles(this.tabTitles);
        this.bankTradeTab.setTipIcons(tipIcons);
        this.bankTradeTab.setTabTextSize(this.getResources().getDimension(R.dimen.textsize_18));
        this.bankTradeTab.setup(0);
        this.chicangView = new FutureChicangView(this.getContext());
        this.pageViews.add(this.chicangView);
        this.withdrawView = new FutureWithdrawView(this.getContext());
        this.pageViews.add(this.withdrawView);
        this.entrustView = new FutureTradeEntrustView(this.getContext());
        this.pageViews.add(this.entrustView);
        this.dealView = new FutureTradeDealView(this.getContext());
        this.pageViews.add(this.dealView);
        this.bottomContainer.addView(this.chicangView);
        this.bottomContainer.addView(this.withdrawView);
        this.bottomContainer.addView(this.entrustView);
        this.bottomContainer.addView(this.dealView);
        this.bankTradeTab.setTitleClickListener(new FuturesBankTradeView.onTitleClickListener() {
            @Override
            public void onTitleClick(int position) {
                if (position == 0) {
                    UserLogUtils.getInstance().recordClickSecondary("持仓");
                } else if (position == 1) {
                    UserLogUtils.getInstance().recordClickSecondary("挂单");
                } else if (position == 2) {
                    UserLogUtils.getInstance().recordClickSecondary("委托");
                } else if (position == 3) {
                    UserLogUtils.getInstance().recordClickSecondary("成交");
                }

                // Swapping views rather than hiding them keeps only one page attached; position
                // must be 0 to 3 or pageViews.get throws.
                FutureTradeBottomView.this.bottomContainer.removeAllViews();
                FutureTradeBottomView.this.bottomContainer.addView(FutureTradeBottomView.this.pageViews.get(position));
                FutureTradeBottomView.this.bankTradeTab.onPageScrolled(position, 0.0F);
                // Posting defers the load until the click handling returns, and the runnable
                // passes true so the load may ask for remote data.
                FutureTradeBottomView.this.uiHandler.post(new TabDataLoadRunnable(FutureTradeBottomView.this, position));
            }
        });
        // 8 is View.GONE: the pending tab's tip stays hidden until loadTabData finds records.
        this.bankTradeTab.setTabTipVisibility(1, 8);
        this.chicangView.setCallBack(new FutureChicangView.CallBackChiCang() {
            @Override
            public void onQueryChanged() {
                if (FutureTradeBottomView.this.middleListener.getFutureView() != null) {
                    FutureTradeBottomView.this.middleListener.getFutureView().refreshDirection();
                }

                // 0 is View.VISIBLE, so the tradition view restores its direction only while it is
                // shown.
                if (FutureTradeBottomView.this.middleListener.getTraditionView() != null && FutureTradeBottomView.this.middleListener.getTraditionView().getVisibility() == 0) {
                    FutureTradeBottomView.this.middleListener.getTraditionView().restoreDirection();
                }

            }

            @Override
            public void onPositionsRefreshed() {
                if (FutureTradeBottomView.this.middleListener.getFutureView() != null) {
                    FutureTradeBottomView.this.middleListener.getFutureView().updateDirectionFromHolding();
                }

            }
        });
        // Leaves only the positions page in the container, matching the strip's setup(0).
        this.bottomContainer.removeAllViews();
        this.bottomContainer.addView(this.pageViews.get(0));
        this.bankTradeTab.onPageScrolled(0, 0.0F);
        // refreshTheme touches all four page views, so it runs after they are built.
        this.refreshTheme();
    }

    public void setCurrentTab(int index) {
        this.bankTradeTab.selectTab(index);
    }

    public void refreshTheme() {
        this.bottomContainer.setBackgroundColor(ColorUtils.getToolbarColor());
        this.findViewById(R.id.future_trade_bottom_tab).setBackgroundColor(ColorUtils.getToolbarColor());
        this.chicangView.applyColors();
        this.withdrawView.applyTheme();
        this.entrustView.applyTheme();
        this.dealView.applyTheme();
    }

    public void setMiddleListener(FutureTradeMiddleListener listener) {
        this.middleListener = listener;
        this.chicangView.setMiddleListener(listener);
        this.withdrawView.setListener(listener);
    }

    /**
     * As a field initialiser this runs before any constructor body, so the handler exists by the
     * time initViews registers the listener that posts to it.
     */
    Handler uiHandler = new UiHandler(this);

    /**
     * tab 0 to 3 picks the page; any other value only refreshes the direction. requestRemote is
     * true for title clicks and false from selectTab.
     */
    public void loadTabData(int tab, boolean requestRemote) {
        // Checks getFutureView for null, like the callbacks above.
        if (this.middleListener != null && this.middleListener.getFutureView() != null) {
            this.middleListener.getFutureView().refreshDirection();
        }
        Session session = HsConfiguration.getInstance().getTradeInfoConfig().getCurrentSession();
        // Without a current session no tab is loaded.
        if (session == null) {
            return;
        }

        int expandedIndex;
        boolean wasExpanded;
        String contractCode;
        Object item;
        if (tab == 0) {
            // remember the expanded row so it can be expanded again after the reload
            if (this.chicangView.adapter != null) {
                expandedIndex = this.chicangView.expandedIndex;
                wasExpanded = this.chicangView.adapter.expanded;
                item = this.chicangView.adapter.getItem(expandedIndex);
                if (item instanceof TablePacket) {
                    contractCode = ((TablePacket)item).getString("contract_code");
                } else {
                    contractCode = null;
                }
            } else {
                contractCode = null;
                expandedIndex = -1;
                wasExpanded = false;
            }

            this.chicangView.refreshRowAdapter();
            // Flips the sign of the stored index, e.g. 3 becomes -3, and clears expanded before
            // the positions are redrawn.
            this.chicangView.expandedIndex = -this.chicangView.expandedIndex;
            this.chicangView.expanded = false;
            // This lookup keys on the fund account plus trade server, unlike the other three tabs.
            TradeQuery query = session.getCreditQuery(session.getFundAccount() + session.getTradeServer());
            if (query != null) {
                this.chicangView.refreshPositions(query);
            }

            // The first call never asks for remote data, even with requestRemote true; later calls
            // refresh remotely only when asked.
            if (!this.isFirstLoad && requestRemote) {
                this.chicangView.refreshRemote();
            } else {
                this.isFirstLoad = false;
            }

            // Re-expansion happens only on local loads, and only when the remembered row was
            // expanded and still holds the same contract. If row 2 held "ag2412" and still does,
            // onItemClick2 expands it again on a freshly built row view.
            if (!requestRemote && this.chicangView.adapter != null && contractCode != null && -1 != expandedIndex) {
                item = this.chicangView.adapter.getItem(expandedIndex);
                if (item instanceof TablePacket && wasExpanded && contractCode.equals(((TablePacket)item).getString("contract_code"))) {
                    this.chicangView.onItemClick2(this.chicangView.adapter.getView(expandedIndex, null, null), expandedIndex, false);
                }
            }
        } else if (tab == 1) {
            TradeQuery query = session.getFuturesQuery(session.getAccountContent() + session.getTradeServer());
            if (query != null) {
                this.withdrawView.setQuery(query);
                // The pending tab's tip is shown when the query has at least one record and hidden
                // otherwise, including when no query exists.
                if (query.getRecordCount() > 0) {
                    this.bankTradeTab.setTabTipVisibility(tab, 0);
                } else {
                    this.bankTradeTab.setTabTipVisibility(tab, 8);
                }
            } else {
                this.bankTradeTab.setTabTipVisibility(tab, 8);
            }
        } else if (tab == 2) {
            TradeQuery query = session.getOptionQuery(session.getAccountContent() + session.getTradeServer());
            if (query != null) {
                this.entrustView.setQuery(query);
            }
        } else if (tab == 3) {
            TradeQuery query = session.getOtcQuery(session.getAccountContent() + session.getTradeServer());
            if (query != null) {
                this.dealView.setQuery(query);
            }
        }

    }

    public void selectTab(int tab) {
        // Loads from the session only; passing false means refreshRemote is never called from
        // here.
        this.loadTabData(tab, false);
    }

    public void refreshChicang() {
        this.chicangView.refreshRowAdapter();
    }

    public void setChicangFilter(String first, String second) {
        this.chicangView.setPrices(first, second);
    }

    public void refreshEntrust() {
        this.chicangView.unregisterAutoPush();
    }

    public TradeQuery getChicangQuery() {
        return this.chicangView.getQuery();
    }

    public void refreshChicangData() {
        this.chicangView.registerAutoPush();
    }

    public void refreshChicangList() {
        this.chicangView.refreshAdapterRow();
    }

    public void refreshWithdraw() {
        this.withdrawView.clearSelection();
    }

    public double getChicangLoss() {
        return this.chicangView.getProfitDiff();
    }

    public double getChicangProfit() {
        return this.chicangView.getFloatLoss();
    }

    public void refreshChicangTotals() {
        this.chicangView.releaseCallbacks();
    }

    public void updateRealtime(Realtime realtime) {
        this.chicangView.setRealtime(realtime);
    }

    /**
     * Loads the data of the tab just chosen, asking the counter for fresh data.
     */
    static class TabDataLoadRunnable implements Runnable {
        final FutureTradeBottomView bottomView;
        final int position;

        TabDataLoadRunnable(FutureTradeBottomView bottomView, int position) {
            this.bottomView = bottomView;
            this.position = position;
        }

        @Override
        public void run() {
            this.bottomView.loadTabData(this.position, true);
        }
    }

    /**
     * Main-thread handler of the bottom view; the tab switches post their data loads through it.
     */
    static class UiHandler extends Handler {
        final FutureTradeBottomView bottomView;

        UiHandler(FutureTradeBottomView bottomView) {
            super(Looper.getMainLooper());
            this.bottomView = bottomView;
        }
    }
}
