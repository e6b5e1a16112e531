/*
 * Header bar for the trade home screen, with a title, a refresh button and a more button whose
 * clicks it routes. A refresh clears scheme state, sets a shared runtime flag, asks the registered
 * listener to reload positions, then spins the refresh icon and disables it. The spin only stops
 * when outside code calls finishRefresh. updateBackground picks the header background from
 * configuration.
 */
package com.wellebex.trade.home.view;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.wellebex.business.home.base.HomeHeadBaseView;
import com.wellebex.business.utils.MobclickAgentUtils;
import com.wellebex.business.utils.SchemeUtils;
import com.wellebex.common.config.HsConfiguration;
import com.wellebex.common.utils.ColorUtils;
import com.wellebex.common.utils.ForwardUtils;
import com.wellebex.common.utils.UserLogUtils;
import com.wellebex.trade.R;
import com.wellebex.trade.constant.TradeRunTimeValue;
import com.wellebex.trade.home.inter.FutureTradeMiddleListener;

public class TradeHeaderView extends HomeHeadBaseView implements View.OnClickListener {

    private ImageView refreshButton, moreButton;
    private LinearLayout headerLayout;
    private FutureTradeMiddleListener tradeMiddleListener;
    private TextView titleView;
    private Context context;
    private boolean refreshing = false;

    public TradeHeaderView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        init();
    }

    public TradeHeaderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        init();
    }

    public TradeHeaderView(Context context) {
        super(context);
        this.context = context;
        init();
    }

    @Override
    protected void initView() {
        // With this view passed as root, inflate attaches the layout here and returns the root
        // itself, so headerLayout is this view and the cast needs the base class to be a
        // LinearLayout.
        headerLayout = (LinearLayout) LayoutInflater.from(getContext())
                .inflate(R.layout.trade_header_layout,
                        this);
        titleView = (TextView) headerLayout.findViewById(R.id.title);
        refreshButton = (ImageView) headerLayout.findViewById(R.id.refresh_button);
        moreButton = (ImageView) headerLayout.findViewById(R.id.trade_more);
        refreshButton.setOnClickListener(this);
        moreButton.setOnClickListener(this);
    }


    public void updateBackground() {
        // A theme style of "1" wins outright; otherwise a configured color is used unless
        // ColorUtils.currentMode is 2. Color.parseColor throws IllegalArgumentException on a
        // malformed color string.
        if ("1".equals(HsConfiguration.getInstance().getParamConfig().getConfig("app_theme_style"))) {
            headerLayout.setBackgroundResource(ColorUtils.getHomeTitleBackgroundDrawable());
        } else {
            String headBgColor = HsConfiguration.getInstance().getParamConfig().getConfig("info_header_bg");
            if (!TextUtils.isEmpty(headBgColor) && ColorUtils.currentMode != 2) {
                headerLayout.setBackgroundColor(Color.parseColor(headBgColor));
            } else {
                headerLayout.setBackgroundResource(ColorUtils.getTitleBackgroundDrawable());
            }
        }
    }

    @Override
    public void onClick(View v) {
        int viewId = v.getId();// 获取点击事件中控件的ID
        if (viewId == R.id.refresh_button) {
            UserLogUtils.getInstance().recordClickSecondary("交易刷新");
            refresh();
        } else if (viewId == R.id.trade_more) {
            ForwardUtils.forward(context, "trademore");// 更多
        }
    }

    /**
     * Without a listener, refresh still disables the button and runs the animation but reloads
     * nothing.
     */
    public void setTradeMiddleListener(FutureTradeMiddleListener listener) {
        this.tradeMiddleListener = listener;
    }


    /**
     * 刷新
     */
    public void refresh() {
        // Scheme state is reset first, so the refresh begins with no pending scheme URL.
        SchemeUtils.getInstance().setFromScheme(false);
        SchemeUtils.getInstance().setSchemeUrl("");
        // Static shared flag; neither method in this class resets it, including finishRefresh.
        TradeRunTimeValue.headerRefreshing = true;
        MobclickAgentUtils.trackEvent(context, "trade_refresh");
        if (tradeMiddleListener != null) {
            tradeMiddleListener.refreshPositions();
        }
        // Clearing first makes a repeated call restart the spin from the beginning.
        refreshButton.clearAnimation();
        refreshing = true;
        // A click cannot re-enter until finishRefresh, though direct calls to refresh still can.
        refreshButton.setClickable(false);
        // Loaded once on first refresh and reused by every later call.
        if (refreshAnimation == null) {
            refreshAnimation = (RotateAnimation) AnimationUtils
                    .loadAnimation(refreshButton.getContext(),
                            R.anim.refresh_rotating);
        }
        refreshButton.startAnimation(refreshAnimation);
    }

    RotateAnimation refreshAnimation;

    /**
     * Must follow each refresh, or the icon keeps spinning and the button stays unclickable.
     */
    public void finishRefresh() {
        refreshButton.clearAnimation();
        refreshButton.setClickable(true);
        refreshing = false;
    }

}
