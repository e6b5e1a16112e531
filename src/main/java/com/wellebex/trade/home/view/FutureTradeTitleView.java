/*
 * Shows the account summary strip above the order views: equity, available funds and a use rate.
 * Each figure is read from row 0 of a session's shared fund query and adjusted by the floating
 * profit and loss passed in. loadAndRefresh fetches that query from the current session and
 * recalculates on the calling thread. refreshAsync recalculates the stored query on the activity's
 * UI thread. updateBalances, synchronized on the view, does the arithmetic, and tapping the strip
 * opens a fund screen that carries extraValue.
 */
package com.wellebex.trade.home.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.wellebex.armo.sdk.common.busi.trade.TradeQuery;
import com.wellebex.business.hswidget.AutofitTextView;
import com.wellebex.business.utils.MobclickAgentUtils;
import com.wellebex.business.utils.SchemeUtils;
import com.wellebex.common.config.HsConfiguration;
import com.wellebex.common.model.Session;
import com.wellebex.common.utils.ColorUtils;
import com.wellebex.common.utils.ForwardUtils;
import com.wellebex.common.utils.HsLog;
import com.wellebex.common.utils.Tool;
import com.wellebex.trade.R;

/**
 * 委托顶端的资金信息
 *
 */
public class FutureTradeTitleView extends LinearLayout {
    /**
     * Set only by loadAndRefresh, and until then refreshAsync and updateBalances do nothing.
     */
    TradeQuery query;
    private View rootView;
    private AutofitTextView availableView;
    private AutofitTextView equityView;
    private TextView ratioView;
    String extraValue = "0";//定时盈亏
    Context context;

    public FutureTradeTitleView(Context context) {
        super(context);
        this.context = context;
        initViews();
    }

    public FutureTradeTitleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initViews();
    }


    private void initViews() {
        // Inflates into this view, so rootView is this layout itself.
        rootView = LayoutInflater.from(getContext()).inflate(R.layout.future_trade_title_view_new, this);

        availableView = (AutofitTextView) findViewById(R.id.tv_keyong);
        equityView = (AutofitTextView) findViewById(R.id.tv_quanyi);
        ratioView = (TextView) findViewById(R.id.tv_shiyonglv);

        findViewById(R.id.title_view).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Records an analytics event, then forwards to the route with extraValue under the
                // extra key, and clears the scheme state afterwards.
                MobclickAgentUtils.trackEvent(context,"trade_money_inquiry");
                Intent intent = new Intent();
                intent.putExtra("dingshifuying", extraValue);
                ForwardUtils.forward(getContext(), "1-21-32",intent);
                
                SchemeUtils.getInstance().setFromScheme(false);
        		SchemeUtils.getInstance().setSchemeUrl("");
            }
        });
    }

    public void applyTheme(){
        rootView.setBackgroundColor(ColorUtils.getDividerLineColor());
        availableView.setTextColor(ColorUtils.getLinkColor());
        equityView.setTextColor(ColorUtils.getLinkColor());
        ratioView.setTextColor(ColorUtils.getLinkColor());

        ((TextView)rootView.findViewById(R.id.quanyi_label)).setTextColor(ColorUtils.getLinkColor());
        ((TextView)rootView.findViewById(R.id.keyong_label)).setTextColor(ColorUtils.getLinkColor());
        ((TextView)rootView.findViewById(R.id.shiyonglv_label)).setTextColor(ColorUtils.getLinkColor());

        rootView.findViewById(R.id.divider1).setBackgroundColor(ColorUtils.getPanelBackgroundColor());
        rootView.findViewById(R.id.divider2).setBackgroundColor(ColorUtils.getPanelBackgroundColor());

        rootView.findViewById(R.id.quanyi_label).setBackgroundColor(ColorUtils.getTagColor());
        rootView.findViewById(R.id.keyong_label).setBackgroundColor(ColorUtils.getTagColor());
        rootView.findViewById(R.id.shiyonglv_label).setBackgroundColor(ColorUtils.getTagColor());

        availableView.setBackgroundColor(ColorUtils.getTagColor());
        equityView.setBackgroundColor(ColorUtils.getTagColor());
        ratioView.setBackgroundColor(ColorUtils.getTagColor());
    }

    /**
     * 刷新总资产, 可用资金, 使用率
     *
     * @param floatingProfitLoss
     * @param digProfitLossTotal
     */
    public void refreshAsync(final double floatingProfitLoss, final double digProfitLossTotal) {
        ((Activity) context).runOnUiThread(new Runnable() {
            // The context must be an Activity, since it is cast to post this work to the UI
            // thread. The null check runs there, so a query loaded in the meantime is used.
            @Override
            public void run() {
                if (query == null)
                    return;
                updateBalances(floatingProfitLoss, digProfitLossTotal);
            }
        });
    }

    public void loadAndRefresh(double floatingProfitLoss, double digProfitLossTotal) {
        // With no session or no shared query, the figures stay as they are.
        Session session = HsConfiguration.getInstance().getTradeInfoConfig().getCurrentSession();
        if (session == null) {
            return;
        }
        // The shared query is keyed by the account content joined with the trade server.
        TradeQuery query = session.getShareQuery(session.getAccountContent() + session.getTradeServer());
        if (query == null) {
            return;
        }

        this.query = query;
        updateBalances(floatingProfitLoss, digProfitLossTotal);

    }

    /**
     * A fund reply has been stored on the session: its new query is read and shown with the
     * positions' profit and loss.
     */
    public void updateHoldProfit(double floatingProfitLoss, double digProfitLossTotal) {
        loadAndRefresh(floatingProfitLoss, digProfitLossTotal);
    }

    public void setExtraValue(String extraValue){
        this.extraValue = extraValue;
    }

    /**
     * Synchronized so that the UI-thread refresh and a direct call cannot interleave on the shared
     * query cursor and the views.
     */
    final synchronized void updateBalances(double floatingProfitLoss, double digProfitLossTotal) {
        try {
            if (query == null) {
                return;
            }
            // Fund figures are read from the first row only.
            query.setPosition(0);
            double f = 0;
            // A missing or unparsable value leaves the figure at 0.
            try { // 权益
                f = Double.parseDouble(query.getInfoByParam("rights_balance"));
            } catch (Exception ignore) {
            }
            {
                f += floatingProfitLoss;
                // The int cast truncates toward zero. With rights_balance 10000.0 and a floating
                // loss of -250.75, f is 9749.25, and if Tool.parseDecimal returns it unchanged,
                // "9749" is shown.
                String sf = String.valueOf(((int) Tool.parseDecimal(f + "")));
                // The text is set only when it differs from what is shown, which avoids needless
                // redraws.
                if (!
                        sf.equals(equityView.getText().toString())
                        ) {
                    equityView.setText(sf);
                }

            }

            double d = 0;
            try { // 可用
                d = Double.parseDouble(query.getInfoByParam("enable_balance"));
            } catch (Exception ignore) {
            }
            {
                // Available funds get the same floating profit and loss added as equity.
                d += floatingProfitLoss;
                String sd = String.valueOf(((int) Tool.parseDecimal(d + "")));
                if (!
                        sd.equals(availableView.getText().toString())
                        ) {
                    availableView.setText(sd);
                }
            }

            double mmfe = 0;
            try { // 追保金额
                mmfe = Double.parseDouble(query.getInfoByParam("bail_balance"));
            } catch (Exception ignore) {
            }
            double yOE = 0;// 预估费用
            try {
                yOE = Double.parseDouble(query.getInfoByParam("entrust_margin"));
            } catch (Exception ignore) {
            }
            {
                // use rate
                String sr;
                // Zero equity would divide by zero, so the rate falls back to 0 formatted with two
                // decimals.
                if (f == 0) {
                    sr = Tool.formatDecimal(0.0, 2) + "%";
                } else {
                    // The rate is (entrust_margin + bail_balance) / adjusted equity × 100. For
                    // example, 1000 and 2000 against equity 10000 give 30, formatted to two
                    // decimals with a % sign.
                    sr = Tool.formatDecimal((yOE + mmfe) / f * 100, 2) + "%";
                }
                if (!
                        Tool.isTrimEmpty(sr)
                        ) {
                    ratioView.setText(sr);
                }
            }

        } catch (Exception e) {
            // Any failure while reading or formatting is logged, and each view keeps whatever it
            // last showed.
            HsLog.error(e);
        }

    }

}
