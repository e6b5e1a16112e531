/*
 * A panel listing a stock's trade ticks. showDealDetails builds a fresh adapter on the UI thread,
 * marks the data as loaded and resizes the panel so every row fits without scrolling. Real-time
 * quotes, in either packet or Realtime form, update the stock's price and are posted to the
 * adapter. Both are dropped until the first details have been shown. applyTheme colors the panel,
 * the divider and the header labels, and the divider height it sets feeds into the resize.
 */
package com.wellebex.quote.view.detail;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.wellebex.armo.sdk.common.busi.quote.QuoteRealTimePacket;
import com.wellebex.armo.sdk.common.busi.quote.fields.QuoteFieldsPacket;
import com.wellebex.common.model.DealDetails53;
import com.wellebex.common.model.Market;
import com.wellebex.common.model.Realtime;
import com.wellebex.common.model.Stock;
import com.wellebex.common.model.StockTickItem53;
import com.wellebex.common.model.TradeTime;
import com.wellebex.common.network.H5DataCenter;
import com.wellebex.common.utils.ColorUtils;
import com.wellebex.quote.R;
import com.wellebex.quote.adapter.MingxiAdapter;

import java.text.SimpleDateFormat;
import java.util.Date;

public class ColligateMingxiView extends LinearLayout {
	private Button showMoreButton;
	ListView mingxiList;
	Stock stock;
	private QuoteFieldsPacket fieldsPacket;
	/**
	 * This becomes true only inside the runnable posted by showDealDetails; until then both
	 * real-time entry points return early.
	 */
	boolean dataLoaded = false;

	private void initView() {
		LayoutInflater.from(getContext()).inflate(
				R.layout.quote_future_mingxi, this);
		this.mingxiList = ((ListView) findViewById(R.id.mingxi_list));
		// applyTheme touches mingxiList, so it must come after that lookup.
		applyTheme();
		this.showMoreButton = ((Button) findViewById(R.id.show_more));
		this.mingxiList.setEnabled(false);
	}

	public ColligateMingxiView(Context context) {
		super(context);
		initView();
	}

	public ColligateMingxiView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initView();
	}

	public void setData(Stock stock, QuoteFieldsPacket fieldsPacket) {
		this.stock = stock;
		this.fieldsPacket = fieldsPacket;
	}

	public void showDealDetails(final DealDetails53 dealDetails, final Stock stock) {
		// Posting runs the work on the view's UI thread. The stock passed here replaces the field
		// when the work runs.
		post(new Runnable() {
			public void run() {
				ColligateMingxiView.this.stock = stock;
				for (int k = 0; k < dealDetails.getTickItems().size(); k++) {
					StockTickItem53 tickItem = (StockTickItem53) dealDetails.getTickItems().get(k);
				}

				Market.TypeItem typeItem = H5DataCenter.getInstance().findTypeItem(stock.getStockTypeCode());

				// A type code with no matching type item skips the trade-time pass.
				if (typeItem != null) {
					for (int i = 0; i < typeItem.getTradeTimes().size(); i++) {
						TradeTime tradeTime = (TradeTime) typeItem.getTradeTimes().get(i);
					}
				}
			
				// Each call builds a new adapter and replaces the previous one with its rows.
				MingxiAdapter mingxiAdapter = new MingxiAdapter(getContext());
				mingxiAdapter.setDealDetails(dealDetails, stock);
				mingxiList.setAdapter(mingxiAdapter);
				dataLoaded = true;
				// This runs after setAdapter because it measures rows through the same adapter.
				resizeToContent(mingxiAdapter);
				mingxiAdapter.notifyDataSetChanged();
				return;
			}
		});
	}

	/**
	 * Sets the panel's height to the total of all measured rows plus dividers and its width to
	 * MATCH_PARENT. For example, three 40-pixel rows with a 3-pixel divider give 120 + 3 × 2 =
	 * 126.
	 */
	private void resizeToContent(MingxiAdapter adapter) {
		// Starts from nothing, then adds each row's measured height.
		int height = 0;
		int rowCount = adapter.getCount();
		View rowView = null;
		for (int k = 0;; k++) {
			// The loop exits only here, once every row from 0 to rowCount minus 1 has been
			// measured.
			if (k >= rowCount) {
				// With rows present, one divider height is added per gap between rows. With no rows
				// the height stays at nothing.
				if (rowView != null)
					height += mingxiList.getDividerHeight() * (rowCount - 1);
				ViewGroup.LayoutParams layoutParams = getLayoutParams();
				// Without layout params, for example before the view has a parent, the view is
				// left unresized.
				if (layoutParams == null)
					return;
				// -1 is MATCH_PARENT. getLayoutParams returns the same object, and setLayoutParams
				// then requests a new layout.
				getLayoutParams().width = -1;
				getLayoutParams().height = height;
				setLayoutParams(layoutParams);
				return;
			}
			// A null convertView makes the adapter supply a new row rather than a recycled one.
			rowView = adapter.getView(k, null, this.mingxiList);
			// Zero specs are UNSPECIFIED, so each row measures at the height it asks for.
			rowView.measure(0, 0);
			height += rowView.getMeasuredHeight();
		}
	}

	public void setStock(Stock stock) {
		this.stock = stock;
	}

	public void onRealTimePacket(QuoteRealTimePacket realTimePacket) {
		// Packets arriving before the first details, or whose setCodeInfo call returns false, are
		// ignored.
		if (!this.dataLoaded || !realTimePacket.setCodeInfo(this.stock.getCodeInfo())) {
			return;
		}
		this.stock.setAnyPersent(null);
		this.stock.setNewPrice(realTimePacket.getLastPrice());
		postRealTimePacket(realTimePacket);
	}

	public void onRealtime(Realtime realtime) {
		// Unlike the packet path, this path also checks that realtime and stock are not null.
		if (!this.dataLoaded || realtime == null) {
			return;
		}
		if (stock == null) {
			return;
		}
		this.stock.setAnyPersent(null);
		// The last price is narrowed to float for setNewPrice.
		this.stock.setNewPrice((float) realtime.getLastPrice());
		postRealtime(realtime);
	}

	public static String formatTime(long seconds) {
		// Seconds are scaled to milliseconds and formatted in the default time zone, so 60 gives
		// 1970-01-01 00:01:00 in UTC.
		return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(1000L * seconds));
	}

	private void postRealTimePacket(QuoteRealTimePacket packet) {
		// The adapter work is posted so it runs on the UI thread.
		post(new RealTimePacketUpdate(this, packet));
	}

	private void postRealtime(Realtime realtime) {
		post(new RealtimeUpdate(this, realtime));
	}

	public void applyTheme() {
		setBackgroundColor(ColorUtils.getTextWhiteOnNight());
		this.mingxiList
				.setDivider(new ColorDrawable(ColorUtils.getBrownColor()));
		// The divider height is in pixels, and resizeToContent counts it once per gap between
		// rows.
		this.mingxiList.setDividerHeight(3);
		findViewById(R.id.title_line).setBackgroundColor(
				ColorUtils.getBrownColor());
		((TextView) findViewById(R.id.mingxi_title_current))
				.setTextColor(ColorUtils.getNeutralChangeColor());
		((TextView) findViewById(R.id.mingxi_title_time))
				.setTextColor(ColorUtils.getNeutralChangeColor());
		((TextView) findViewById(R.id.mingxi_title_price))
				.setTextColor(ColorUtils.getNeutralChangeColor());
		((TextView) findViewById(R.id.mingxi_title_zengcang))
				.setTextColor(ColorUtils.getNeutralChangeColor());
		((TextView) findViewById(R.id.mingxi_title_kaiping))
				.setTextColor(ColorUtils.getNeutralChangeColor());
	}

	/**
	 * Runs on the UI thread: hands the pushed quote to the tick list's adapter and redraws the list.
	 */
	static class RealTimePacketUpdate implements Runnable {
		final ColligateMingxiView view;
		final QuoteRealTimePacket packet;

		RealTimePacketUpdate(ColligateMingxiView view, QuoteRealTimePacket packet) {
			this.view = view;
			this.packet = packet;
		}

		@Override
		public void run() {
			MingxiAdapter adapter = (MingxiAdapter) view.mingxiList.getAdapter();
			// getAdapter is null until showDealDetails has set an adapter, and the update is
			// skipped then.
			if (adapter != null) {
				adapter.onRealtimePacket(packet);
				adapter.notifyDataSetChanged();
			}
		}
	}

	/**
	 * Runs on the UI thread: hands the pushed quote to the tick list's adapter and redraws the list.
	 */
	static class RealtimeUpdate implements Runnable {
		final ColligateMingxiView view;
		final Realtime realtime;

		RealtimeUpdate(ColligateMingxiView view, Realtime realtime) {
			this.view = view;
			this.realtime = realtime;
		}

		@Override
		public void run() {
			MingxiAdapter adapter = (MingxiAdapter) view.mingxiList.getAdapter();
			// As in the packet update, nothing happens while there is no adapter.
			if (adapter != null) {
				adapter.onRealtime(realtime);
				adapter.notifyDataSetChanged();
			}
		}
	}
}
