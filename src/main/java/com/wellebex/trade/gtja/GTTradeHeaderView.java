/*
 * Title bar of the trade screen. It inflates its layout into itself, routes the refresh, more and
 * back buttons to one click handler, and chooses a background from the theme config. Refresh
 * clears the scheme state, sets the shared headerRefreshing flag, logs an event and asks the
 * middle listener to reload positions. It then spins the refresh icon with clicks disabled until
 * finishRefresh stops it. setTradeMiddleListener must be called before any refresh, because
 * refresh uses the listener without a null check.
 */
package com.wellebex.trade.gtja;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.view.animation.RotateAnimation;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.wellebex.business.base.AbstractBaseActivity;
import com.wellebex.business.utils.MobclickAgentUtils;
import com.wellebex.business.utils.SchemeUtils;
import com.wellebex.common.config.HsConfiguration;
import com.wellebex.common.utils.ColorUtils;
import com.wellebex.common.utils.ForwardUtils;
import com.wellebex.trade.R;
import com.wellebex.trade.constant.TradeRunTimeValue;
import com.wellebex.trade.home.inter.FutureTradeMiddleListener;
import com.wellebex.trade.home.view.TradeHeaderView;

public class GTTradeHeaderView extends TradeHeaderView implements View.OnClickListener {

	private Context hostContext;
	
	private TextView titleView;
	
	private ImageView refreshButton,
	moreButton;
	
	/**
	 * Loaded on the first refresh and reused on every later one.
	 */
	RotateAnimation refreshAnimation;
	
	private LinearLayout rootLayout;

	/**
	 * True from refresh() until finishRefresh().
	 */
	private boolean refreshing =false;
	private ImageButton backButton;

	private FutureTradeMiddleListener middleListener;
	

	public GTTradeHeaderView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		// Kept for forwarding, analytics and finishing the host activity.
		hostContext=context;
		init();
	}


	public GTTradeHeaderView(Context context, AttributeSet attrs) {
		super(context, attrs);
		hostContext=context;
		init();
	}


	public GTTradeHeaderView(Context context) {
		super(context);
		hostContext=context;
		init();
	}
	

	@Override
	protected void initView() {
		// Inflating with this view as root attaches the layout and returns the header itself, so
		// rootLayout refers to the header.
		rootLayout = (LinearLayout) LayoutInflater.from(getContext())
				.inflate(R.layout.gtja_trade_header_layout, this);

		titleView = (TextView) rootLayout.findViewById(R.id.title);
		refreshButton = (ImageView) rootLayout.findViewById(R.id.refresh_button);
		moreButton = (ImageView) rootLayout.findViewById(R.id.trade_more);

		
		refreshButton.setOnClickListener(this);
		moreButton.setOnClickListener(this);
		backButton = (ImageButton) rootLayout.findViewById(R.id.back_button);
		backButton.setOnClickListener(this);
		// The back listener is wired up, but the button stays hidden unless other code shows it.
		backButton.setVisibility(View.GONE);

	}

	@Override
	public void updateBackground() {
		// Only the value "1" selects the home-title background; any other value, or a missing one,
		// uses the standard title background.
		if("1".equals(HsConfiguration.getInstance().getParamConfig().getConfig("app_theme_style"))){
			rootLayout.setBackgroundResource(ColorUtils.getHomeTitleBackgroundDrawable());
		}else{
			rootLayout.setBackgroundResource(ColorUtils.getTitleBackgroundDrawable());
		}
	}


	@Override
	public void onClick(View v) {
		int viewId = v.getId();
		if (viewId == R.id.refresh_button) {
			refresh();
		} else if (viewId == R.id.trade_more) {
			ForwardUtils.forward(hostContext,"trademore");	
		} else if (viewId == R.id.back_button) {
			// The back button only finishes the host when it is an AbstractBaseActivity; otherwise
			// the click does nothing.
			if (hostContext instanceof AbstractBaseActivity) {
				((AbstractBaseActivity) hostContext).finish();
			}		
		}
	}

	@Override
	public void setTradeMiddleListener(FutureTradeMiddleListener l){
		this.middleListener=l;
	}
	@Override
	public void refresh() {
		// The scheme flag and URL are cleared so the refresh is not treated as a scheme launch.
		SchemeUtils.getInstance().setFromScheme(false);
		SchemeUtils.getInstance().setSchemeUrl("");
		TradeRunTimeValue.headerRefreshing = true;
		MobclickAgentUtils.trackEvent(hostContext, "trade_refresh");
		middleListener.refreshPositions();
		// Clearing any running animation lets the spin restart from the beginning.
		refreshButton.clearAnimation();
		refreshing=true;
		// Clicks stay disabled to block repeat refreshes until finishRefresh re-enables them.
		refreshButton.setClickable(false);
		if (refreshAnimation == null) {
			refreshAnimation = (RotateAnimation) AnimationUtils.loadAnimation(
					refreshButton.getContext(), R.anim.refresh_rotating);
		}
		refreshButton.startAnimation(refreshAnimation);
		
	}
	@Override
	public void finishRefresh() {
		refreshButton.clearAnimation();
		refreshButton.setClickable(true);
		refreshing=false;
	}

}
