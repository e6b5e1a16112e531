/*
 * Header strip of a quote detail screen that binds its TextViews after inflation and lays out a
 * three-value row according to the integer config "tubiaobaojia": 0 hides the row, 1 shows bid/ask
 * price with their volumes, 2 shows low/high/volume and 3 shows inner/outer volume and average
 * price. setRealtime stores the stock and Realtime, copies prices into a static data model shared
 * by every instance, and queues refreshPriceTexts on the UI thread, which switches on the mode
 * last read by refreshPriceModeView or updatePriceMode. onFieldsPacket caches share counts and
 * earnings figures that the update*Fields methods multiply by the current price. Prev/next paging
 * walks the "my stocks" list with wraparound and hands the chosen Stock to a PageChanger, and a
 * tap on the current price can forward to a trade page.
 */
package com.wellebex.quote.view.detail;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.wellebex.armo.quote.CodeInfo;
import com.wellebex.armo.sdk.common.busi.quote.QuoteRealTimePacket;
import com.wellebex.armo.sdk.common.busi.quote.QuoteRtdAutoPacket;
import com.wellebex.armo.sdk.common.busi.quote.QuoteSimpleInitPacket;
import com.wellebex.armo.sdk.common.busi.quote.fields.QuoteFieldsPacket;
import com.wellebex.armo.sdk.common.busi.tool.QuoteTool;
import com.wellebex.common.config.HsConfiguration;
import com.wellebex.common.config.PageConfig;
import com.wellebex.common.manager.HsActivityManager;
import com.wellebex.common.model.Realtime;
import com.wellebex.common.model.Stock;
import com.wellebex.common.model.StockInfoNew;
import com.wellebex.common.network.H5DataCenter;
import com.wellebex.common.utils.ColorUtils;
import com.wellebex.common.utils.FormatUtils;
import com.wellebex.common.utils.ForwardUtils;
import com.wellebex.common.utils.MyStockTool;
import com.wellebex.common.utils.Tool;
import com.wellebex.common.utils.autopush.AutoPushListener;
import com.wellebex.quote.R;
import com.wellebex.quote.interfaces.ColligateComponent;
import com.wellebex.quote.model.ColligateHeadDataModle;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * 综合行情头部
 */
public class ColligateHeadView extends LinearLayout implements View.OnClickListener, AutoPushListener, ColligateComponent {
	/**
	 * One instance shared by every ColligateHeadView in the process; setRealtime overwrites its
	 * stock and price format, so it holds whatever the most recently fed view wrote.
	 */
	private static ColligateHeadDataModle dataModel = new ColligateHeadDataModle();
	public String getStockCode() {
		return stockCode;
	}

	public String getStockName() {
		return stockName;
	}

	/**
	 * Dereferences stock, so it may be called only after setStock, setRealtime or onFieldsPacket
	 * has stored one.
	 */
	public String getNewPriceText() {
		return stock.getNewPriceStr();
	}

	public String getStockType() {
		return stockType;
	}

	public String getSubtitle() {
		return subtitle;
	}

	/**
	 * Being static synchronized, this locks on the ColligateHeadView class object, not on any view
	 * instance.
	 */
	public synchronized static ColligateHeadDataModle getDataModel() {
		return dataModel;
	}

	private String stockCode;
	private String stockName;
	private String stockType;
	private String stockMarketText;
	/**
	 * Read once in onFinishInflate from the "funck_price_compare" setting; refreshPriceTexts reads
	 * that setting again on every call instead of using this field.
	 */
	String priceCompareKey;
	private Realtime realtime;
	String subtitle;
	String extraText;
	int extraIndex;
	public ColligateHeadView(Context context) {
		super(context);
	}

	public ColligateHeadView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/**
	 * Receives the neighbouring stock chosen by showPrevStock or showNextStock; the view itself
	 * does not switch stocks.
	 */
	public interface PageChanger {
		// 上一只
		void onPrevStock(Stock stock);
		
		// 下一只
		void onNextStock(Stock stock);
	}

	private PageChanger pageChanger;
	public OnCurrentPriceLisener currentPriceListener;

	public PageChanger getPageChanger() {
		return pageChanger;
	}

	public void setPageChanger(PageChanger pageChanger) {
		this.pageChanger = pageChanger;
	}

	public void setCurrentPriceListener(OnCurrentPriceLisener currentPriceListener) {
		this.currentPriceListener = currentPriceListener;
	}

	/**
	 * initViews must run first because refreshPriceModeView sets visibility, text and gravity on
	 * the views that initViews looks up.
	 */
	@Override
	protected void onFinishInflate() {
		super.onFinishInflate();
		priceCompareKey = HsConfiguration.getInstance().getParamConfig().getConfig("funck_price_compare");
		initViews();
		refreshPriceModeView();
	}

	/**
	 * Stores the mode in priceCompareMode, which refreshPriceTexts switches on later; a value
	 * outside 0 to 3 changes no view and leaves whatever layout the previous mode set.
	 */
	public void refreshPriceModeView() {
		priceCompareMode = HsConfiguration.getInstance().getParamConfig().getConfigInt("tubiaobaojia");
		switch (priceCompareMode) {
		case 0:
			headLayout.setVisibility(View.GONE);
			break;
		case 1:

			// Mode 1 shows the three volume views and left-aligns the value views beside the buy,
			// sell and position labels.
			headLayout.setVisibility(View.VISIBLE);
			buyView.setVisibility(View.VISIBLE);
			sellView.setVisibility(View.VISIBLE);
			cangView.setVisibility(View.VISIBLE);

			buyView.setText("买");
			buyView.setGravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL);
			sellView.setText("卖");
			sellView.setGravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL);
			cangView.setText("仓");
			cangView.setGravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL);

			buyAmountView.setVisibility(View.VISIBLE);
			sellAmountView.setVisibility(View.VISIBLE);
			todayAmountView.setVisibility(View.VISIBLE);

			highestAssetsView.setGravity(Gravity.LEFT);
			lowestAssetsView.setGravity(Gravity.LEFT);
			totalAmountView.setGravity(Gravity.LEFT);
			break;
		case 2:
			// Modes 2 and 3 hide the volume views, so only the right-aligned value views remain
			// under the relabelled headings.
			headLayout.setVisibility(View.VISIBLE);
			buyView.setVisibility(View.VISIBLE);
			sellView.setVisibility(View.VISIBLE);
			cangView.setVisibility(View.VISIBLE);

			buyView.setText("最低    ");
			buyView.setGravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL);
			sellView.setText("最高    ");
			sellView.setGravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL);
			cangView.setText("成交量");
			cangView.setGravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL);

			buyAmountView.setVisibility(View.GONE);
			sellAmountView.setVisibility(View.GONE);
			todayAmountView.setVisibility(View.GONE);

			highestAssetsView.setGravity(Gravity.RIGHT);
			lowestAssetsView.setGravity(Gravity.RIGHT);
			totalAmountView.setGravity(Gravity.RIGHT);

			break;
		case 3:
			headLayout.setVisibility(View.VISIBLE);
			buyView.setVisibility(View.VISIBLE);
			sellView.setVisibility(View.VISIBLE);
			cangView.setVisibility(View.VISIBLE);

			buyView.setText("内盘");
			buyView.setGravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL);
			sellView.setText("外盘");
			sellView.setGravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL);
			cangView.setText("均价");
			cangView.setGravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL);

			buyAmountView.setVisibility(View.GONE);
			sellAmountView.setVisibility(View.GONE);
			todayAmountView.setVisibility(View.GONE);

			highestAssetsView.setGravity(Gravity.RIGHT);
			lowestAssetsView.setGravity(Gravity.RIGHT);
			totalAmountView.setGravity(Gravity.RIGHT);

			break;
		default:
			;
		}
	}




	/** The "my stocks" list as Stock objects, in list order, for paging between them. */
	private static List<Stock> myStocks() {
		// Builds a new list on every call, so each paging request sees the current contents of the
		// "my stocks" list.
		List<Stock> stocks = new ArrayList<Stock>();
		for (StockInfoNew info : MyStockTool.getMyStocks()) {
			Stock s = new Stock(info);
			s.setmCodeInfoNew(info);
			s.setStockName(info.getStockName());
			stocks.add(s);
		}
		return stocks;
	}

	/**
	 * Finds the current stock by CodeInfo equality; if stock is null or not in the list, index
	 * stays 0.
	 */
	private void showPrevStock() {
		List<Stock> stockList = myStocks();
		if (stockList != null && !stockList.isEmpty()) {
			int index = 0;
			if (stock != null) {
				for (int i = 0; i < stockList.size(); i++) {
					if (stockList.get(i).getCodeInfo().equals(stock.getCodeInfo())) {
						index = i;
						break;
					}
				}
			}
			// Adding size before the modulo keeps the index non-negative, since Java % keeps the
			// dividend's sign: with 5 stocks and index 0, (0+5-1)%5 = 4 picks the last; without it
			// (0-1)%5 would be -1. If the current stock is absent, the last item is chosen.
			Stock selectedStock = stockList.get((index + stockList.size() - 1) % stockList.size());
			if (pageChanger != null) {
				pageChanger.onPrevStock(selectedStock);
			}
		}
	}

	/**
	 * Same lookup as showPrevStock, so a stock missing from the list counts as position 0 and the
	 * next stock is then the second item.
	 */
	protected void showNextStock() {
		List<Stock> stockList = myStocks();
		int index = 0;
		if (stockList != null && stock != null) {
			for (int i = 0; i < stockList.size(); i++) {
				if (stockList.get(i).getCodeInfo().equals(stock.getCodeInfo())) {
					index = i;
					break;
				}
			}
		}
		if (stockList != null && !stockList.isEmpty()) {
			index++;
			// Wraps past the end: with 5 stocks and index 4, 5%5 = 0 picks the first; a one-item
			// list hands back that same stock.
			Stock selectedStock = stockList.get(index % stockList.size());
			if (pageChanger != null) {
				pageChanger.onNextStock(selectedStock);
			}

		}
	}

	/**
	 * All ids must exist in the inflated layout, because each result is cast and later used
	 * without a null check.
	 */
	private void initViews() {
		headLayout = (LinearLayout) findViewById(R.id.head_layout);

		highestAssetsView = (TextView) findViewById(R.id.TV_highest_assets_value);


		lowestAssetsView = (TextView) findViewById(R.id.TV_lowest_assets_value);

		currentPriceView = (TextView) findViewById(R.id.TV_price_current);

		upDownValueView = (TextView) findViewById(R.id.TV_up_down_value);



		upDownView = (TextView) findViewById(R.id.TV_up_down);


		upDownPercentView = (TextView) findViewById(R.id.TV_up_down_persent);


		sellAmountView = (TextView) findViewById(R.id.TV_sell_amount);


		buyAmountView = (TextView) findViewById(R.id.TV_buy_amount);


		todayAmountView = (TextView) findViewById(R.id.TV_today_amount);


		buyView = (TextView) findViewById(R.id.buy);
		sellView = (TextView) findViewById(R.id.sell);
		cangView = (TextView) findViewById(R.id.cang);

		totalAmountView = (TextView) findViewById(R.id.TV_total_amount_value);

		// Only these five value views get a ColligateHeadViewTextFitWatcher; the current price,
		// change and total views do not.
		addTextWatchers(lowestAssetsView, highestAssetsView, sellAmountView, buyAmountView, todayAmountView);
	}

	/**
	 * Starts true and changes only through setAutoPushEnabled.
	 */
	private boolean autoPushEnabled = true;
	/**
	 * Each label set holds four entries; resolveLabelSet picks one of them by instrument type.
	 */
	private String[] volumeLabels = { "成交量", "换手率", "市盈率", "总市值" };
	private String[] amountLabels = { "成交额", "成交量", "涨家数", "跌家数" };
	private String[] settlementLabels = { "结算", "前结", "总持", "日增" };
	private String[] amplitudeLabels = { "成交额", "振幅", "总市值", "30日涨跌" };
	private String[] stockVolumeLabels = { "成交量(股)", "换手率", "市盈率", "总市值" };
	/**
	 * Decimal places passed to Tool.formatPrice; starts at 2 and is recomputed by onFieldsPacket,
	 * restoreState and setRealtime from different sources.
	 */
	int precision = 2;
	double epsilon = 0.000001;

	/**
	 * Does nothing until setRealtime has stored a Realtime; the refresh runs through the
	 * Activity's UI thread, so the view's Context must be an Activity or the cast throws
	 * ClassCastException.
	 */
	public void updatePriceMode() {
		if (realtime != null) {
			priceCompareMode = HsConfiguration.getInstance().getParamConfig().getConfigInt("tubiaobaojia");
			((Activity) getContext()).runOnUiThread(new ColligateHeadViewPriceModeRefresh(this));
		}
	}

	/**
	 * Precision comes from QuoteSimpleInitPacket when the stock has no StockInfoNew or is a
	 * futures type, otherwise from H5DataCenter by type code.
	 */
	@Override
	public void onFieldsPacket(Stock stock, QuoteFieldsPacket fieldsPacket) {
		this.stock = stock;
		if (this.stock.getmCodeInfoNew() == null) {
			precision = QuoteSimpleInitPacket.getPricePrecision(this.stock.getCodeInfo());
		} else if (Tool.isFuturesType(this.stock.getmCodeInfoNew().getStockTypeCode())) {
			precision = QuoteSimpleInitPacket.getPricePrecision(this.stock.getCodeInfo());
		} else {
			precision = H5DataCenter.getInstance().getPrecisionByCode(this.stock.getmCodeInfoNew().getStockTypeCode());
		}
		baseValue = fieldsPacket.getEarningsPerShare();
		extraValue = fieldsPacket.getDynamicEarningsPerShare();
		// Kind 2 takes fund shares and other kinds take circulation shares, matching the kind 2
		// branch in addFieldIds; both are scaled by 10000, so 12.5 becomes 125000.
		if (stock.getCodeInfo().getKind() == 2) {
			marketValue = fieldsPacket.getFundShares() * 10000.0F;
		} else {
			marketValue = fieldsPacket.getCirculationShares() * 10000.0F;
		}
		turnoverFactor = fieldsPacket.getTotalShares() * 10000.0F;
		// For market 8192 the total is scaled by another 100 and written to both fields: a total
		// of 3 becomes 30000, then 3000000 in marketValue and turnoverFactor.
		if (stock.getCodeInfo().getMarket() == 8192) {
			marketValue = turnoverFactor = turnoverFactor * 100;
		}
		fieldsPacket.getWeightedAvgCount();
	}

	/**
	 * A null stock is ignored; otherwise the update is queued on this view's message queue, so it
	 * runs on the UI thread after the current work.
	 */
	public void postStockUpdate(final Stock updatedStock) {
		if (updatedStock == null) {
			return;
		}
		post(new ColligateHeadViewStockUpdate(this, updatedStock));
	}

	/**
	 * Queued the same way as postStockUpdate but without a null check, so a null packet reaches
	 * ColligateHeadViewRtdPacketUpdate.
	 */
	public void handleRtdPacket(final QuoteRtdAutoPacket rtdPacket) {
		post(new ColligateHeadViewRtdPacketUpdate(this, rtdPacket));

	}

	private void addTextWatchers(final TextView... dynamicTextViews) {
		for (TextView view : dynamicTextViews) {
			view.addTextChangedListener(new ColligateHeadViewTextFitWatcher(this, view));
		}
	}

	private int priceCompareMode;

	public void refreshRealTime(final QuoteRealTimePacket realTime) {
		"--".equals(realTime.getLastPriceText());
		QuoteSimpleInitPacket.getPriceFormat(this.stock.getCodeInfo());
	}

	/**
	 * The "昨结" setting makes non-spot types colour prices against the previous settlement price,
	 * while spot types and any other setting use the previous close. Modes other than 1 to 3
	 * change nothing.
	 */
	public void refreshPriceTexts() {
		String pricecompare = HsConfiguration.getInstance().getParamConfig().getConfig("funck_price_compare");
		switch (priceCompareMode) {

		case 1:// 买一、卖一
			// Only mode 1 guards against a missing Realtime; modes 2 and 3 assume setRealtime has
			// already run.
			if (realtime == null) {
				return;
			}
			ArrayList<Realtime.PriceVolumeItem> mBuyPriceList = realtime.getBuyPriceList();
			ArrayList<Realtime.PriceVolumeItem> mSellPriceList = realtime.getSellPriceList();

			if (mBuyPriceList != null) {
				// Element 0 is the top level of the book, so a non-null but empty list throws
				// IndexOutOfBoundsException. The font tier follows the text length of the raw
				// double: 12.5 gives "12.5" (4 chars, medium), 100.0 gives "100.0" (5, smaller)
				// and 1234.56 gives "1234.56" (7, smallest).
				if (String.valueOf(mBuyPriceList.get(0).price).length() < 5) {
					this.highestAssetsView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelSize(R.dimen.font_medium));
				} else if (String.valueOf(mBuyPriceList.get(0).price).length() < 7) {
					this.highestAssetsView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelSize(R.dimen.font_smaller));
				} else {
					this.highestAssetsView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelSize(R.dimen.font_smallest));
				}
			}

			if (mSellPriceList != null) {
				if (String.valueOf(mSellPriceList.get(0).price).length() < 5) {
					this.lowestAssetsView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelSize(R.dimen.font_medium));
				} else if (String.valueOf(mSellPriceList.get(0).price).length() < 7) {
					this.lowestAssetsView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelSize(R.dimen.font_smaller));
				} else {
					this.lowestAssetsView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelSize(R.dimen.font_smallest));
				}
			}

			// These sizes are provisional: the total and today amounts are sized again below with
			// a threshold of 8, and the later call wins, so a 7-character value ends at smaller
			// rather than smallest.
			if (String.valueOf(this.realtime.getTotalAmount()).length() < 5) {
				this.totalAmountView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelSize(R.dimen.font_medium));
			} else if (String.valueOf(this.realtime.getTotalAmount()).length() < 7) {
				this.totalAmountView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelSize(R.dimen.font_smaller));
			} else {
				this.totalAmountView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelSize(R.dimen.font_smallest));
			}

			if (String.valueOf(this.realtime.getTodayAmount()).length() < 5) {
				this.todayAmountView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelSize(R.dimen.font_medium));
			} else if (String.valueOf(this.realtime.getTodayAmount()).length() < 7) {
				this.todayAmountView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelSize(R.dimen.font_smaller));
			} else {
				this.todayAmountView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelSize(R.dimen.font_smallest));
			}

			// In mode 1 highestAssetsView shows the best buy price and lowestAssetsView the best
			// sell price, despite the names.
			if (mBuyPriceList != null) {
				this.highestAssetsView.setText(Tool.formatPrice(precision, mBuyPriceList.get(0).price+""));
				// Native-detail types colour by the stock's M_Zhangdie against 0 instead of
				// comparing this price with a reference price.
				if (Tool.isNativeDetailCategory(stock.getStockTypeCode())) {
					this.highestAssetsView.setTextColor(ColorUtils.getChangeColor(stock.getM_Zhangdie(), 0));
				} else {
					if ("昨结".equals(pricecompare) && !Tool.isSpotType(stock.getStockTypeCode())) {
						this.highestAssetsView.setTextColor(ColorUtils.getChangeColor(mBuyPriceList.get(0).price, stock.getPrevSettlementPrice()));
					} else {
						this.highestAssetsView.setTextColor(ColorUtils.getChangeColor(mBuyPriceList.get(0).price, stock.getPrevClosePrice()));
					}
				}
				buyAmountView.setText(mBuyPriceList.get(0).volume + "");
			}

			if (mSellPriceList != null) {
				this.lowestAssetsView.setText(Tool.formatPrice(precision, mSellPriceList.get(0).price+""));
				if (Tool.isNativeDetailCategory(stock.getStockTypeCode())) {
					this.lowestAssetsView.setTextColor(ColorUtils.getChangeColor(stock.getM_Zhangdie(), 0));
				} else {
					if ("昨结".equals(pricecompare) && !Tool.isSpotType(stock.getStockTypeCode())) {
						this.lowestAssetsView.setTextColor(ColorUtils.getChangeColor(mSellPriceList.get(0).price, stock.getPrevSettlementPrice()));
					} else {
						this.lowestAssetsView.setTextColor(ColorUtils.getChangeColor(mSellPriceList.get(0).price, stock.getPrevClosePrice()));
					}
				}
				sellAmountView.setText(mSellPriceList.get(0).volume + "");
			}

			totalAmountView.setText(realtime.getTotalAmount() + "");
			if (String.valueOf(this.realtime.getTotalAmount()).length() < 5) {
				this.totalAmountView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelSize(R.dimen.font_medium));
			} else if (String.valueOf(this.realtime.getTotalAmount()).length() < 8) {
				this.totalAmountView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelSize(R.dimen.font_smaller));
			} else {
				this.totalAmountView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelSize(R.dimen.font_smallest));
			}

			// A zero amount skips the second sizing pass, so the view keeps the medium tier set
			// above for the one-character "0".
			if (this.realtime.getTodayAmount() == 0) {
				todayAmountView.setText("0");
			} else {
				todayAmountView.setText(realtime.getTodayAmount() + "");
				if (String.valueOf(this.realtime.getTodayAmount()).length() < 5) {
					this.todayAmountView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelSize(R.dimen.font_medium));
				} else if (String.valueOf(this.realtime.getTodayAmount()).length() < 8) {
					this.todayAmountView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelSize(R.dimen.font_smaller));
				} else {
					this.todayAmountView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelSize(R.dimen.font_smallest));
				}
			}

			break;
		// lowestAssetsView gets the low price, highestAssetsView the high price and
		// totalAmountView the raw volume text; the high and low are coloured against the same
		// reference price as in mode 1.
		case 2:// 最低、最高、成交量
			double lowPrice = realtime.getLowPrice();

			if (String.valueOf(lowPrice).length() < 5) {
				this.lowestAssetsView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelSize(R.dimen.font_medium));
			} else if (String.valueOf(lowPrice).length() < 7) {
				this.lowestAssetsView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelSize(R.dimen.font_smaller));
			} else {
				this.lowestAssetsView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelSize(R.dimen.font_smallest));
			}

			double highPrice = realtime.getHighPrice();

			if (String.valueOf(highPrice).length() < 5) {
				this.highestAssetsView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelSize(R.dimen.font_medium));
			} else if (String.valueOf(highPrice).length() < 7) {
				this.highestAssetsView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelSize(R.dimen.font_smaller));
			} else {
				this.highestAssetsView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelSize(R.dimen.font_smallest));
			}

			if (String.valueOf(realtime.getVolume()).length() < 5) {
				this.totalAmountView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelSize(R.dimen.font_medium));
			} else if (String.valueOf(realtime.getVolume()).length() < 7) {
				this.totalAmountView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelSize(R.dimen.font_smaller));
			} else {
				this.totalAmountView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelSize(R.dimen.font_smallest));
			}
			if ("昨结".equals(pricecompare) && !Tool.isSpotType(stock.getStockTypeCode())) {
				this.lowestAssetsView.setTextColor(ColorUtils.getChangeColor(lowPrice, stock.getPrevSettlementPrice()));
			} else {
				this.lowestAssetsView.setTextColor(ColorUtils.getChangeColor(lowPrice, stock.getPrevClosePrice()));
			}
			if ("昨结".equals(pricecompare) && !Tool.isSpotType(stock.getStockTypeCode())) {
				highestAssetsView.setTextColor(ColorUtils.getChangeColor(highPrice, stock.getPrevSettlementPrice()));
			} else {
				highestAssetsView.setTextColor(ColorUtils.getChangeColor(highPrice, stock.getPrevClosePrice()));
			}
			this.lowestAssetsView.setText(Tool.formatPrice(precision, lowPrice+""));
			this.highestAssetsView.setText(Tool.formatPrice(precision, highPrice+""));
			this.totalAmountView.setText((realtime.getVolume()) + "");
			break;
		case 3:// 内外盘

			// Outer volume goes to highestAssetsView and inner volume to lowestAssetsView, both
			// through Tool.formatVolume with 0 as its second argument.
			double neipan = realtime.getInnerVolume();

			if (String.valueOf(neipan).length() < 5) {
				this.lowestAssetsView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelSize(R.dimen.font_medium));
			} else if (String.valueOf(neipan).length() < 7) {
				this.lowestAssetsView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelSize(R.dimen.font_smaller));
			} else {
				this.lowestAssetsView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelSize(R.dimen.font_smallest));
			}

			double waipan = realtime.getOuterVolume();

			if (String.valueOf(waipan).length() < 5) {
				this.highestAssetsView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelSize(R.dimen.font_medium));
			} else if (String.valueOf(waipan).length() < 7) {
				this.highestAssetsView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelSize(R.dimen.font_smaller));
			} else {
				this.highestAssetsView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelSize(R.dimen.font_smallest));
			}

			this.highestAssetsView.setText(Tool.formatVolume(waipan, 0));
			this.lowestAssetsView.setText(Tool.formatVolume(neipan, 0));
			if (realtime.getAveragePrice() != 0) {
				// This formatPrice overload takes the text first and the precision second, the
				// reverse of the calls above; a zero average is shown as "0" without formatting.
				this.totalAmountView.setText(Tool.formatPrice(realtime.getAveragePrice()+"", precision));
			} else {
				this.totalAmountView.setText("0");
			}

			break;
		default:

		}

	}

	/**
	 * Precision here always comes from H5DataCenter, unlike onFieldsPacket. The previous
	 * settlement and close prices are copied into the stock as floats before the refresh is
	 * queued, so the colour comparisons in refreshPriceTexts see them. Context must be an
	 * Activity.
	 */
	public void setRealtime(Stock stock, Realtime realtime) {
		this.stock = stock;
		this.realtime = realtime;
		precision = H5DataCenter.getInstance().getPrecisionByCode(this.stock.getStockTypeCode());
		dataModel.setStock(stock);
		DecimalFormat format = QuoteSimpleInitPacket.getPriceFormat(this.stock.getCodeInfo());
		dataModel.setDecimalFormat(format);
		newPrice = stock.getNewPrice();
		this.stock.setNewPrice(newPrice);
		this.stock.setPrevSettlementPrice((float) realtime.getPrevSettlementPrice());
		this.stock.setPrevClosePrice((float) realtime.getPrevClosePrice());
		postStockUpdate(this.stock);
		((Activity) getContext()).runOnUiThread(new ColligateHeadViewPriceTextsRefresh(this));
	}

	// 元素集
	public void resolveLabelSet() {
		// Checks run in order: index, stock, special stock (sector or not), futures, then any
		// non-bond type; a bond type matches none and gets no label set, and each choice stays in
		// a local variable.
		if (Tool.isIndexType(stock.getStockTypeCode())) {
			String[] labels = amountLabels;
		} else if (Tool.isStockType(stock.getStockTypeCode())) {
			String[] labels = volumeLabels;
		} else if (Tool.isSpecialStockType(stock.getStockTypeCode())) {
			if (Tool.isSectorType(stock.getCodeType())) {
				String[] labels = amplitudeLabels;
			} else {
				String[] labels = stockVolumeLabels;
			}
		} else if (Tool.isFuturesType(stock.getStockTypeCode())) {
			String[] labels = settlementLabels;
		} else if (!Tool.isBondType(stock.getCodeType())) {
			String[] labels = volumeLabels;
		}
	}

	@Override
	public void addFieldIds(Stock stock, List<Byte> fieldIds) {
		fieldIds.add((byte) 2);
		fieldIds.add((byte) 3);
		fieldIds.add((byte) 4);
		fieldIds.add((byte) 5);
		fieldIds.add((byte) 8);
		fieldIds.add((byte) 41);
		fieldIds.add((byte) 1);
		fieldIds.add((byte) 77);
		if (stock.getCodeInfo().getKind() == 2) {
			fieldIds.add((byte) 12);
		} else {
			fieldIds.add((byte) 14);
		}
		if (stock.getCodeInfo().getMarket() != 4096 || stock.getCodeInfo().getKind() != 3) {
			if (Tool.isBondType(stock.getCodeInfo().getCodeType())) {
				fieldIds.add((byte) 117);
			} else {
				fieldIds.add((byte) 40);
				fieldIds.add((byte) 7);
			}
		}
	}

	/**
	 * Only taps on the current price view are handled, and only when a stock is set.
	 */
	@Override
	public void onClick(View view) {
		if (stock == null) {
			return;
		}
		if (view.getId() == R.id.TV_price_current) {
			// Code type 9729 is exempt from the market 8192 block, so it reaches its own trade
			// branch below; market 16384 is blocked for every code type.
			if ((stock.getCodeType() != 9729 && stock.getCodeInfo().getMarket() == 8192) || stock.getCodeInfo().getMarket() == 16384) {
				Tool.showToast("不支持港股和期货交易");
				return;
			}
			TextView textView = (TextView) view;
			// Non-numeric text such as the "--" from showEmptyPrice makes the tap do nothing.
			if (Tool.isNumeric(textView.getText().toString())) {
				if (stock.getCodeType() == 9729) {

					// With no active session the check is skipped and the forward proceeds; only
					// an active session that is not stock-type stops it.
					if (HsConfiguration.getInstance().getTradeInfoConfig().hasCurrentSession()) {
						if (!HsConfiguration.getInstance().getTradeInfoConfig().getCurrentSession().isStockType()) {
							Tool.showToast("请切换到普通交易账号,再重新操作");
							return;
						}
					}

					Intent intent = new Intent();

					intent.putExtra("index", 1);
					intent.putExtra("stock_key", stock);
					intent.putExtra("trade_is_buy_key", false);
					// The displayed price is parsed and sent as the order price, with
					// trade_is_buy_key false and index as the int 1.
					intent.putExtra("stock_price_key", Double.valueOf(textView.getText().toString()));
					ForwardUtils.forward(getContext(), "1-21-39", intent);
					return;
				}
				
				// Masking with 0xff00 keeps the high byte of the code type, so 0x1C05 & 0xff00 =
				// 0x1C00 = 7168 matches and every low-byte variant takes this branch.
				if (7168 == (stock.getCodeType() & 0xff00)) {

					// The forward is allowed only when PageConfig has the "1-21-30" item; this
					// branch sends index as the String "2", buy true, and no price.
					if (PageConfig.getInstance(getContext()).findItem("1-21-30") == null) {
						Tool.showToast("本版本暂不支持股转交易");
						return;
					}

					if (HsConfiguration.getInstance().getTradeInfoConfig().hasCurrentSession()) {
						if (!HsConfiguration.getInstance().getTradeInfoConfig().getCurrentSession().isStockType()) {
							Tool.showToast("请切换到普通交易账号,再重新操作");
							return;
						}
					}

					Intent intent = new Intent();

					intent.putExtra("index", "2");
					intent.putExtra("stock_key", stock);
					intent.putExtra("trade_is_buy_key", true);
					ForwardUtils.forward(getContext(), "1-21-30-3", intent);
				}
			}
		}
	}

	/**
	 * Precision is read from the field this.stock, which must already be set, while the restored
	 * prices are written into the stock parameter.
	 */
	@Override
	public void restoreState(Stock stock, Bundle args) {
		if (this.stock.getmCodeInfoNew() == null) {
			precision = QuoteSimpleInitPacket.getPricePrecision(this.stock.getCodeInfo());
		} else if (Tool.isFuturesType(this.stock.getmCodeInfoNew().getStockTypeCode())) {
			precision = QuoteSimpleInitPacket.getPricePrecision(this.stock.getCodeInfo());
		} else {
			precision = H5DataCenter.getInstance().getPrecisionByCode(this.stock.getmCodeInfoNew().getStockTypeCode());
		}
		// Both previous prices are stored as Strings and parsed with Float.valueOf, so a missing
		// key throws NullPointerException and non-numeric text throws NumberFormatException;
		// closePrice is a float and defaults to 0 when absent.
		stock.setPrevClosePrice(Float.valueOf(args.getString("prevClosePrice")));
		stock.setPrevSettlementPrice(Float.valueOf(args.getString("prevSettlementPrice")));
		stock.setNewPrice(args.getFloat("closePrice"));
		stock.setAnyPersent(null);
		// The saved range text is shown as-is, with no formatting.
		upDownPercentView.setText(args.getString("range"));
	}

	@Override
	public void onComponentResume() {
		// Uses the manager's top Activity rather than this view's Context; when there is none, the
		// refresh is skipped.
		final Activity activity = HsActivityManager.getInstance().getTopActivity();
		if (activity != null) {
			activity.runOnUiThread(new ColligateHeadViewResumeRefresh(this));
		}
	}

	@Override
	protected void onWindowVisibilityChanged(int visibility) {
		super.onWindowVisibilityChanged(visibility);
	}

	@Override
	public void receiveAuto(Realtime realtime) {
		if (stock != null && realtime.getStock().getmCodeInfoNew().equals(stock.getmCodeInfoNew())) {
			boolean enabled = autoPushEnabled;
		}
	}

	/**
	 * Returns a new one-element list holding the current stock's StockInfoNew on each call, or
	 * null before any stock is set.
	 */
	@Override
	public CopyOnWriteArrayList<StockInfoNew> getCodeInfos() {
		if (stock != null) {
			CopyOnWriteArrayList<StockInfoNew> codeInfos = new CopyOnWriteArrayList<StockInfoNew>();
			codeInfos.add(stock.getmCodeInfoNew());
			return codeInfos;
		}
		return null;
	}

	@Override
	public void setAutoPushEnabled(boolean enabled) {
		this.autoPushEnabled = enabled;
	}

	public boolean isAutoPushEnabled() {
		return autoPushEnabled;
	}

	/**
	 * A null stock is ignored, so the previously shown stock stays in place.
	 */
	@Override
	public void setStock(Stock stock) {
		if (stock == null) {
			return;
		}
		this.stock = stock;
		Tool.isIndexType(this.stock.getStockTypeCode());
		Tool.isFuturesType(this.stock.getStockTypeCode());

		resolveLabelSet();
		List<Stock> stockList = myStocks();
		if (stockList == null || stockList.size() <= 1 || this.stock == null) {
			Stock current = this.stock;
		}
	}

	/** Shows "--" for the price, change and percent when the stock has no valid price. */
	void showEmptyPrice() {
		currentPriceView.setText("--");
		upDownValueView.setText("--");
		upDownPercentView.setText("--");
	}

	TextView currentPriceView;

	// 涨跌额
	TextView upDownValueView;

	// 涨跌
	TextView upDownView;

	// 涨跌幅
	TextView upDownPercentView;

	private TextView sellAmountView;

	TextView totalAmountView;
	
	private TextView buyAmountView;

	private TextView todayAmountView;

	/**
	 * The meaning of these value views follows priceCompareMode: highestAssetsView holds buy, high
	 * or outer volume, lowestAssetsView holds sell, low or inner volume, and totalAmountView holds
	 * the total amount, volume or average price.
	 */
	private TextView lowestAssetsView;

	private TextView highestAssetsView;
	
	/**
	 * Heading views whose text and gravity refreshPriceModeView sets for each mode.
	 */
	private TextView sellView;
	private TextView buyView;
	private TextView cangView;

	private LinearLayout headLayout;

	Stock stock;
	
	/**
	 * Share count times 10000 from onFieldsPacket; updateComputedFields copies it into the packet
	 * as circulation shares.
	 */
	private double marketValue;
	/**
	 * Total shares times 10000, multiplied by the new price to give the amount for
	 * FormatUtils.formatAmount, so 30000 shares at 2.5 gives 75000.
	 */
	private double turnoverFactor;
	private double newPrice;
	/**
	 * Earnings per share and dynamic earnings per share from onFieldsPacket; updateComputedFields
	 * branches on baseValue being non-zero.
	 */
	private double baseValue;
	private double extraValue;

	public void onActivityAttached(Activity activity) {
	}

	public void onIndexChanged(int index) {
	}

	/**
	 * The no-argument Handler binds to the Looper of the thread that constructs the view.
	 */
	Handler handler = new Handler();
	@Override
	public void onRealTimePacket(Stock stock, QuoteRealTimePacket packet) {
		
	}
	
	/**
	 * Routing follows type: index goes to updateDefaultFields, stock to updateComputedFields,
	 * special stock to updateRatioFields when it is a sector and otherwise to
	 * updateComputedFields. Other non-sector types use updateSimpleFields for futures and
	 * updateComputedFields otherwise. A sector that is not a special stock goes nowhere. Requires
	 * stock to be set.
	 */
	public void dispatchPacket(QuoteRealTimePacket packet) {
		if (Tool.isIndexType(stock.getStockTypeCode())) {
			updateDefaultFields(packet);
		} else if (Tool.isStockType(stock.getStockTypeCode())) {
			updateComputedFields(packet);
		} else if (Tool.isSpecialStockType(stock.getStockTypeCode())) {
			if (Tool.isSectorType(stock.getCodeType())) {
				updateRatioFields(packet);
			} else {
				updateComputedFields(packet);
			}
		} else if (!Tool.isSectorType(stock.getCodeType())) {
			if (Tool.isFuturesType(stock.getStockTypeCode())) {
				updateSimpleFields(packet);
			} else {
				updateComputedFields(packet);
			}
		}
	}

	public void updateSimpleFields(QuoteRealTimePacket packet) {
		QuoteSimpleInitPacket.getPriceFormat(stock.getCodeInfo());
	}
	
	public void updateRatioFields(QuoteRealTimePacket packet) {
		QuoteSimpleInitPacket.getPricePrecision(packet.getCodeInfo());
		FormatUtils.formatAmount(turnoverFactor * stock.getNewPrice());
		// The percentage is (high - open) / previous close * 100 in double arithmetic: high 11,
		// open 10 and close 10 give 10; a zero close gives Infinity or NaN instead of an
		// exception.
		FormatUtils.formatPercent((double) (packet.getHighPrice() - packet.getOpenPrice()) / (double) stock.getPrevClosePrice() * 100);
	}
	
	public void updateComputedFields(QuoteRealTimePacket packet) {
		new DecimalFormat("0.00");
		// This local precision shadows the field and holds a volume unit; a unit of 1 is raised to
		// 100.
		int precision = QuoteTool.getVolumeUnit(packet.getCodeInfo().getCodeType());
		if (precision == 1) {
			precision = 100;
		}
		// Integer division truncates: a turnover of 12345 with unit 100 gives 123.
		long turnoverVolume = packet.getTurnover() / precision;
		packet.setCirculationShares((float) marketValue);
		if (baseValue != 0) {
			stock.getNewPrice();
			double temp = baseValue;
			if (stock.getCodeInfo().getMarket() == 4096) {
				temp = extraValue;
				if (stock.getCodeInfo().getKind() != 3) {
					double product = baseValue * extraValue;
					// The sign is inverted: a negative product gives 1, zero gives 0 and a
					// positive product gives -1, so 2 * -3 yields 1.
					int sign = 0.0 > product ? 1 : 0.0 == product ? 0 : -1;
				}
			}
		}
		FormatUtils.formatAmount(turnoverFactor * stock.getNewPrice());
	}
	
	public void updateDefaultFields(QuoteRealTimePacket packet) {
		CodeInfo codeInfo = stock.getCodeInfo();
		if (codeInfo.getKind() == 0) {
			codeInfo.getMarket();
		}
		packet.getVolume();
		packet.getTurnover();
	}
	
	public interface OnCurrentPriceLisener {
		void onCurrentPriceChanged(String price, String lastPrice, String sourcePrice);
	}
}
