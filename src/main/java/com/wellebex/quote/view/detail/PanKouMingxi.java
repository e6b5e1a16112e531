/*
 * Holds two tab labels, pankou and mingxi, above a ColligatePankouView, with currentTab (1 or 2)
 * recording which of the child's two views is shown. Tab clicks switch the child view, restyle
 * both tabs by configured theme style and skin, and, for tab 2, request tick data. Tick requests
 * go through H5DataCenter to a static handler holding a weak reference; replies with what 6005 are
 * parsed into DealDetails53 and passed to the child with the current stock. Quote updates are
 * forwarded to the child, and stopRequests drops replies still queued.
 */
package com.wellebex.quote.view.detail;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixneria.uicalulatelibrary.UIUtils;
import com.wellebex.common.config.HsConfiguration;
import com.wellebex.common.model.DataCenterMessage;
import com.wellebex.common.model.DealDetails53;
import com.wellebex.common.model.Realtime;
import com.wellebex.common.model.Stock;
import com.wellebex.common.network.H5DataCenter;
import com.wellebex.common.utils.ColorUtils;
import com.wellebex.quote.R;
import com.wellebex.quote.base.StockDetailQuoteBaseView;
import com.wellebex.winner.skin_module.SkinManager;

import java.lang.ref.WeakReference;

public class PanKouMingxi extends LinearLayout implements StockDetailQuoteBaseView {

	/**
	 * Starts at 1, matching initView, which styles the pankou tab as selected.
	 */
	int currentTab = 1;

	ColligatePankouView pankouView;
	/**
	 * Created on the first requestTicks and kept afterwards, so stopRequests can clear it and
	 * later requests reuse it.
	 */
	private Handler tickHandler;
	private Stock stock;
	TextView pankouTab;
	TextView mingxiTab;

	public PanKouMingxi(Context context) {
		super(context);
		initView();
	}

	/**
	 * Ticks are requested at once whichever tab is showing.
	 */
	public void setStock(Stock stock) {
		this.stock = stock;
		requestTicks();
	}

	private void initView() {
		int selectBgId = 0;
		int unSelectBgId = 0;

		View pankouView_mingxi_layout = LayoutInflater.from(getContext()).inflate(R.layout.pankouviewlayout, this);
		UIUtils.init(getContext());
		UIUtils.getInstance().adaptView(pankouView_mingxi_layout);
		this.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
		pankouView_mingxi_layout.setBackgroundColor(ColorUtils.getBackgroundColor());
		LinearLayout pankouLayout = (LinearLayout) pankouView_mingxi_layout.findViewById(R.id.pankou_content);
		pankouTab = (TextView) pankouView_mingxi_layout.findViewById(R.id.pankou_text);
		pankouTab.setOnClickListener(tabClickListener);
		mingxiTab = (TextView) pankouView_mingxi_layout.findViewById(R.id.mingxi_text);
		mingxiTab.setOnClickListener(tabClickListener);

		String theme = SkinManager.getInstance().getSkinName();
		// Style "1" uses the _gt selected drawables; both styles share the unselected ones.
		if ("1".equals(HsConfiguration.getInstance().getParamConfig().getConfig("app_theme_style"))) {
			selectBgId = theme.equals("day") ? R.drawable.bg_quote_selected_day_gt : R.drawable.bg_quote_pankou_slected_night_gt;
			unSelectBgId = theme.equals("day") ? R.drawable.bg_quote_pankou_unselect_day : R.drawable.bg_quote_pankou_unselect_night;
		} else {
			selectBgId = theme.equals("day") ? R.drawable.bg_quote_pankou_select_day : R.drawable.bg_quote_pankou_select_night;
			unSelectBgId = theme.equals("day") ? R.drawable.bg_quote_pankou_unselect_day : R.drawable.bg_quote_pankou_unselect_night;
		}
		// Only backgrounds are set here, so text colours stay as the layout defines them until the
		// first click.
		pankouTab.setBackgroundResource(selectBgId);
		mingxiTab.setBackgroundResource(unSelectBgId);

		pankouView = new ColligatePankouView(getContext());
		pankouLayout.addView(pankouView);
	}
	private OnClickListener tabClickListener = new OnClickListener() {

		@Override
		public void onClick(View v) {
			// Zero means "not chosen"; only non-zero values are applied below, so in the non-"1"
			// style the text colours keep their current values.
			int pankouTextColor = 0;
			int mingxiTextColor = 0;
			int pankouBgId = 0;
			int mingxiBgId = 0;
			if(R.id.pankou_text == v.getId()){
				pankouView.switchView(1);
				currentTab = 1;

				String theme = SkinManager.getInstance().getSkinName();
				if ("1".equals(HsConfiguration.getInstance().getParamConfig().getConfig("app_theme_style"))) {
					pankouTextColor = getResources().getColor(R.color._3491f6);
					pankouBgId = theme.equals("day") ? R.drawable.bg_quote_selected_day_gt : R.drawable.bg_quote_pankou_slected_night_gt;
					mingxiTextColor = theme.equals("day") ? getResources().getColor(R.color._333333) : getResources().getColor(R.color._ffffff);
					mingxiBgId = theme.equals("day") ? R.drawable.bg_quote_pankou_unselect_day : R.drawable.bg_quote_pankou_unselect_night;
				}else{
					pankouBgId = theme.equals("day") ? R.drawable.bg_quote_pankou_select_day : R.drawable.bg_quote_pankou_select_night;
					mingxiBgId = theme.equals("day") ? R.drawable.bg_quote_pankou_unselect_day : R.drawable.bg_quote_pankou_unselect_night;
				}

			}else if(R.id.mingxi_text == v.getId()){
				pankouView.switchView(2);
				currentTab = 2;

				String theme = SkinManager.getInstance().getSkinName();
				if ("1".equals(HsConfiguration.getInstance().getParamConfig().getConfig("app_theme_style"))) {
					mingxiTextColor = getResources().getColor(R.color._3491f6);
					mingxiBgId = theme.equals("day") ? R.drawable.bg_quote_selected_day_gt : R.drawable.bg_quote_pankou_slected_night_gt;
					pankouTextColor = theme.equals("day") ? getResources().getColor(R.color._333333) : getResources().getColor(R.color._ffffff);
					pankouBgId = theme.equals("day") ? R.drawable.bg_quote_pankou_unselect_day : R.drawable.bg_quote_pankou_unselect_night;
				}else{
					mingxiBgId = theme.equals("day") ? R.drawable.bg_quote_pankou_select_day : R.drawable.bg_quote_pankou_select_night;
					pankouBgId = theme.equals("day") ? R.drawable.bg_quote_pankou_unselect_day : R.drawable.bg_quote_pankou_unselect_night;
				}

				// Only the mingxi tab fetches ticks on click; the pankou tab only switches.
				requestTicks();
			}
			if(pankouTextColor != 0){
				pankouTab.setTextColor(pankouTextColor);
			}

			if(mingxiTextColor != 0){
				mingxiTab.setTextColor(mingxiTextColor);
			}

			if(pankouBgId != 0){
				pankouTab.setBackgroundResource(pankouBgId);
			}

			if(mingxiBgId != 0){
				mingxiTab.setBackgroundResource(mingxiBgId);
			}
			postInvalidate();

		}
	};

	public void requestTicks() {
		if(tickHandler == null){
			tickHandler = new RequestTickHandler(this);
		}
		// The reply arrives on tickHandler; the stock stored last by setStock or updateStockQuote
		// is what gets sent.
		H5DataCenter.getInstance().requestTickData(stock, 0, 15, tickHandler, null);
	}

	/**
	 * Static with a weak reference so queued replies do not hold the view in memory after it is
	 * gone.
	 */
	private static class RequestTickHandler extends Handler {
		private WeakReference<PanKouMingxi> ref;

		public RequestTickHandler(PanKouMingxi view) {
			ref = new WeakReference<PanKouMingxi>(view);
		}

		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			// Skips replies once the view has been collected or when there is no payload.
			if (ref.get() == null || msg.obj == null) {
				return;
			}
			// Messages with any other what value are ignored.
			if (6005 == msg.what) {
				DataCenterMessage dcmsg = (DataCenterMessage) msg.obj;
				DealDetails53 deals = dcmsg.getData(new DealDetails53());
				ref.get().pankouView.updateDeals(ref.get().stock, deals);
			}
		}
	}

	@Override
	public void updateStockQuote(Stock stock, Realtime realtime) {
		// The stock is replaced too, so later tick requests and parsed replies use the new one;
		// the realtime goes to both parts of the child view.
		this.stock = stock;
		pankouView.setStock(stock);
		pankouView.updateRealtime(realtime);
		pankouView.updateMingxiRealtime(realtime);
	}

	@Override
	public void updateRealtime(Realtime realtime) {
		pankouView.updateRealtime(realtime);
		pankouView.updateMingxiRealtime(realtime);
	}

	@Override
	public void refresh() {

	}

	/**
	 * A null stock is ignored; showPankou and showMingxi differ only in the flag passed to
	 * refreshStock.
	 */
	public void showPankou(Stock stock) {
		if (stock == null)
			return;
		pankouView.refreshStock(stock, false);
	}

	public void showMingxi(Stock stock) {
		if (stock == null)
			return;
		pankouView.refreshStock(stock, true);
	}

	public boolean isMingxiTab() {
		return currentTab == 2;
	}

	/**
	 * Reapplies currentTab to the child view without restyling the tabs, and fetches ticks again
	 * when tab 2 is active.
	 */
	public void switchTab() {
		if (2 == currentTab) {
			pankouView.switchView(2);
			requestTicks();
		} else {
			pankouView.switchView(1);
		}
	}

	/**
	 * Removes pending messages so late replies are not delivered; the handler is kept for later
	 * requests.
	 */
	public void stopRequests() {
		if (tickHandler != null) {
			tickHandler.removeCallbacksAndMessages(null);
		}
	}
}
