/*
 * Lists cancellable futures orders and handles the replies to placing and cancelling them.
 * setQuery binds a TradeQuery to a single WithDrawAdapter that is kept and updated. It also gives
 * the adapter the HsHandler and a callback that asks the FutureTradeMiddleListener whether a
 * contract may be withdrawn. Replies reach handleMessage and error events reach onNetworkError;
 * both report through toasts or FutureTradeDialog and ask the listener to refresh positions. For
 * that reason setListener has to be called before any reply or withdraw click arrives.
 */
package com.wellebex.trade.home.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Message;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.wellebex.armo.sdk.common.busi.trade.TradeQuery;
import com.wellebex.armo.sdk.common.busi.trade.futures.FutsEntrustCancelPacket;
import com.wellebex.armo.sdk.common.busi.trade.futures.FutsEntrustConfirmPacket;
import com.wellebex.armo.sdk.interfaces.event.INetworkEvent;
import com.wellebex.business.base.AbstractBaseActivity;
import com.wellebex.common.config.HsConfiguration;
import com.wellebex.common.constant.Keys;
import com.wellebex.common.manager.HsActivityManager;
import com.wellebex.common.model.Session;
import com.wellebex.common.network.HsHandler;
import com.wellebex.common.utils.ColorUtils;
import com.wellebex.common.utils.Tool;
import com.wellebex.trade.R;
import com.wellebex.trade.home.adapter.WithDrawAdapter;
import com.wellebex.trade.home.inter.FutureTradeMiddleListener;
import com.wellebex.trade.utils.TradeTools;
import com.wellebex.trade.view.FutureTradeDialog;
import com.wellebex.widget.toast.HsToast;

/**
 * 撤单View
 */
public class FutureWithdrawView extends LinearLayout {
    private ListView listView;
    private WithDrawAdapter adapter;
    private boolean needsRefresh = false;
    private ViewGroup rootView;
    Context context;
    FutureTradeMiddleListener listener;

    @SuppressLint("HandlerLeak")
    protected HsHandler handler = new HsHandler() {
        @Override
        public void onResult(Message result) {
            FutureWithdrawView.this.handleMessage(result);
        }

        @Override
        public void handleErrorEvent(INetworkEvent netEvent) {
            onNetworkError(netEvent);
        }

        @Override
        public void onFinish() {

        }
    };

    /**
     * Every constructor stores the context before initView, and none applies the theme, so
     * applyTheme has to be called separately.
     */
    public FutureWithdrawView(Context context) {
        super(context);
        this.context = context;
        initView();
    }

    public FutureWithdrawView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initView();
    }

    public FutureWithdrawView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initView();
    }

    private void initView() {
        // Inflates into this view, and the list must carry the id android.R.id.list.
        rootView = (ViewGroup) LayoutInflater.from(getContext()).inflate(R.layout.future_trade_withdraw_view_new, this);
        listView = ((ListView) rootView.findViewById(android.R.id.list));
    }

    public void setListener(FutureTradeMiddleListener listener) {
        this.listener = listener;
    }

    public void applyTheme() {
        rootView.setBackgroundColor(ColorUtils.getBadgeColor());
        listView.setBackgroundColor(ColorUtils.getBadgeColor());
        findViewById(R.id.withdraw_title).setBackgroundColor(ColorUtils.getButtonTextColor());
        ((TextView) findViewById(R.id.tv0)).setBackgroundColor(ColorUtils.getCardTextColor());
        ((TextView) findViewById(R.id.tv1)).setBackgroundColor(ColorUtils.getCardTextColor());
        ((TextView) findViewById(R.id.tv2)).setBackgroundColor(ColorUtils.getCardTextColor());
        ((TextView) findViewById(R.id.tv3)).setBackgroundColor(ColorUtils.getCardTextColor());
        ((TextView) findViewById(R.id.tv4)).setBackgroundColor(ColorUtils.getCardTextColor());

        ((TextView) findViewById(R.id.tv0)).setTextColor(ColorUtils.getNavColor());
        ((TextView) findViewById(R.id.tv1)).setTextColor(ColorUtils.getNavColor());
        ((TextView) findViewById(R.id.tv2)).setTextColor(ColorUtils.getNavColor());
        ((TextView) findViewById(R.id.tv3)).setTextColor(ColorUtils.getNavColor());
        ((TextView) findViewById(R.id.tv4)).setTextColor(ColorUtils.getNavColor());

        // A one-pixel divider in the alternate header text colour separates rows, and the touch
        // listener returns false so the list still handles every touch.
        listView.setDivider(new ColorDrawable(ColorUtils.getHeaderTextColorAlt()));
        listView.setDividerHeight(1);
        listView.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return false;
            }
        });

    }

    public void setQuery(TradeQuery query) {
        // The adapter is created on the first call and afterwards only receives the new query.
        if (adapter == null) {
            adapter = new WithDrawAdapter(context, query);
        } else {
            adapter.setQuery(query);
        }

        // The handler and callback are set again on every call. The callback reads the listener
        // field at click time, so a listener set later is still used.
        adapter.setHandler(handler);
        adapter.setWithDrawClickCallBack(new WithDrawClickCallBack() {
            @Override
            public boolean onWithdrawClick(String contractCode) {
                return listener.checkContract(contractCode);
            }
        });

        // Setting the adapter again rebinds the list to the current data.
        listView.setAdapter(adapter);
    }

    public void clearSelection() {
        if (adapter != null) {
            // -1 marks no row as selected, and the redraw makes the change visible.
            adapter.setSelectedPosition(-1);
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * 网络错误，后续操作
     *
     * @param netEvent
     */
    protected void onNetworkError(INetworkEvent netEvent) {
        // Empty error text shows no toast, but positions are refreshed either way.
        if (!Tool.isEmpty((CharSequence) netEvent.getErrorInfo())) {
            HsToast.makeText(context, netEvent.getErrorInfo(), Toast.LENGTH_SHORT).show();
        }
        listener.refreshPositions();
    }

    /**
     * 处理消息：下单、撤单
     */
    protected void handleMessage(Message msg) {
        INetworkEvent event = (INetworkEvent) msg.obj;
        if (event.getReturnCode() != 0) {
            // The progress dialog is dismissed only when the top activity is an
            // AbstractBaseActivity.
            if (HsActivityManager.getInstance().getTopActivity() instanceof AbstractBaseActivity) {
                ((AbstractBaseActivity) HsActivityManager.getInstance().getTopActivity()).dismissProgressDialog();
            }
            // The toast carries the error info with a fixed suffix.
            TradeTools.showToast(event.getErrorInfo() + "WITH+Handler");
        } else {
            int function = event.getFunctionId();
            byte[] data = event.getMessageBody();
            // A reply without a body is dropped, and any progress dialog is left as it is.
            if (data == null) {
                return;
            }
            switch (function) {
                case FutsEntrustConfirmPacket.FUNCTION_ID:// 下单
                    FutsEntrustConfirmPacket packet = new FutsEntrustConfirmPacket(data);
                    // Nothing is shown when the reply has no dataset.
                    if (packet.getDataset() != null) {
                        String resultText = "";
                        // An error number of "0", or one that is blank after trimming, counts as
                        // success, and success also switches the listener to the tab
                        // Keys.sdkIntThree.
                        if ("0".equals(packet.getErrorNo()) || Tool.isTrimEmpty(packet.getErrorNo())) {
                            resultText = "委托成功\n委托编号：" + packet.getEntrustNo();
                            listener.setTabIndex(Keys.sdkIntThree);
                        } else {
                            resultText = "委托失败\n" + packet.getErrorInfo();
                        }
                        TradeTools.showToast(resultText);
                        // Both outcomes mark a refresh and reload positions.
                        needsRefresh = true;
                        listener.refreshPositions();
                    }
                    break;
                case FutsEntrustCancelPacket.FUNCTION_ID:// 撤单
                    FutsEntrustCancelPacket cancelPacket = new FutsEntrustCancelPacket(data);
                    String errorNo = cancelPacket.getErrorNo();
                    // Success here needs "0" or an exactly empty error number. Unlike the order
                    // reply, a whitespace-only or null one takes the failure branch.
                    if ("0".equals(errorNo) || "".equals(errorNo)) {
                        // While the adapter still tracks this event id as pending, the reply goes
                        // to sendModify. The method then returns without dismissing the progress
                        // dialog or showing a result.
                        if (adapter.isPending(event.getEventId() + "")) {
                            adapter.sendModify(event.getEventId() + "");
                            return;
                        }
                        if (HsActivityManager.getInstance().getTopActivity() instanceof AbstractBaseActivity) {
                            ((AbstractBaseActivity) HsActivityManager.getInstance().getTopActivity()).dismissProgressDialog();
                        }
                        String entrustNo = cancelPacket.getEntrustNo();
                        // The entrust number is appended only when it is not blank.
                        final String content = Tool.isTrimEmpty(entrustNo) ? "撤单成功！"
                                : "撤单成功！\n" + " 委托编号：" + entrustNo;
                        needsRefresh = true;
                        listener.refreshPositions();
                        // Dialog type 8 is shown with a confirm button that only hides it, and
                        // touches outside it do not close it.
                        FutureTradeDialog.getInstance().createDialog(context, 8, content);
                        FutureTradeDialog.getInstance().show();
                        FutureTradeDialog.getInstance().getConfirmButton().setOnClickListener(new OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                FutureTradeDialog.getInstance().hide();
                            }
                        });
                        FutureTradeDialog.getInstance().disableOutsideTouch();
                        break;

                    } else {
                        if (HsActivityManager.getInstance().getTopActivity() instanceof AbstractBaseActivity) {
                            ((AbstractBaseActivity) HsActivityManager.getInstance().getTopActivity()).dismissProgressDialog();
                        }
                        // On failure, the futures query for the current session, keyed by account
                        // content plus trade server, is reloaded into the list.
                        Session session = HsConfiguration.getInstance().getTradeInfoConfig().getCurrentSession();
                        TradeQuery query = session.getFuturesQuery(session.getAccountContent() + session.getTradeServer());
                        setQuery(query);
                        // errorNo is reused to hold the error info for the dialog text.
                        errorNo = cancelPacket.getErrorInfo();
                        FutureTradeDialog.getInstance().createDialog(context, 8, "撤单失败：" + errorNo);
                        FutureTradeDialog.getInstance().show();
                        listener.refreshPositions();
                        break;
                    }
                // Other function ids are ignored.
                default:
                    break;
            }
        }
    }

    public void noOp() {

    }

    /**
     * Passes the contract code of a withdraw click to the listener's checkContract and returns its
     * answer to the adapter.
     */
    public interface WithDrawClickCallBack {
        boolean onWithdrawClick(String contractCode);
    }
}
