/*
 * Shows a horizontally scrolling strip of up to nine quote tiles and keeps their prices current.
 * onResume fills stockInfos from a stored stock group. When nine or fewer codes result, it asks
 * H5DataCenter for a sorted list of market codes; replies arrive on pushHandler, where a 5001
 * message appends the returned codes. requestQuotes turns stockInfos into displayStocks and
 * requests trend data. Replies 3001 and 4001, and auto-push callbacks through receiveAuto, merge
 * prices into displayStocks by code, and updateViews redraws the tiles. getView must run before
 * any of this, because it creates the nine tiles that displayStocks is drawn into by position.
 */
package com.wellebex.main.baseView.indexwidget;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.wellebex.armo.quote.CodeInfo;
import com.wellebex.armo.sdk.common.busi.quote.QuoteMacsSortPacket;
import com.wellebex.armo.sdk.interfaces.event.INetworkEvent;
import com.wellebex.business.hswidget.DataInterface;
import com.wellebex.business.model.IndexModel;
import com.wellebex.common.config.HsConfiguration;
import com.wellebex.common.model.DataCenterMessage;
import com.wellebex.common.model.Realtime;
import com.wellebex.common.model.Stock;
import com.wellebex.common.model.StockInfoNew;
import com.wellebex.common.network.H5DataCenter;
import com.wellebex.common.network.HsHandler;
import com.wellebex.common.network.RequestAPI;
import com.wellebex.common.utils.ColorUtils;
import com.wellebex.common.utils.ForwardUtils;
import com.wellebex.common.utils.MyStockTool;
import com.wellebex.common.utils.Tool;
import com.wellebex.common.utils.autopush.AutoPushListener;
import com.wellebex.common.utils.autopush.AutoPushUtil;
import com.wellebex.main.R;
import com.wellebex.winner.skin_module.SkinManager;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class IndexWidget extends DataInterface implements AutoPushListener {
	private View rootView;
	private LinearLayout indexContainer;
	private ViewGroup itemView;
	private LayoutInflater inflater;
	private boolean firstLoad = true;
	/**
	 * Codes to display, filled by onResume, quoteHandler and the 5001 branch of pushHandler; it
	 * stays null until the first onResume, so quoteHandler and pushHandler depend on onResume
	 * having run.
	 */
	CopyOnWriteArrayList<StockInfoNew> stockInfos;
	HorizontalScrollView scrollView;
	/**
	 * Rebuilt by buildDisplayStocks; index i here is drawn into itemViews.get(i) and matches the
	 * tag on that tile, which the click listener uses to pick the stock.
	 */
	ArrayList<Stock> displayStocks = new ArrayList<Stock>();
	/**
	 * Created lazily in initViews, which adds nine tiles to it.
	 */
	List<ViewGroup> itemViews = null;
	List<View> tabIcons;

	byte currentTab;

	/**
	 * Each run scrolls to lastOffset and only then increments it, so successive runs move the
	 * strip one pixel further right.
	 */
	Runnable updateRunnable = new Runnable() {

		@Override
		public void run() {
			scrollView.scrollTo(lastOffset++, 0);
		}
	};

	public Handler refreshHandler = new Handler() {
		public void handleMessage(Message message) {
			// only message 126 carrying data triggers a new quote request
			if (message != null && message.what != 6002 && message.what != 1215 && message.what == 126
					&& message.getData() != null) {
				requestQuotes();
			}
			// Every message reaches the base Handler, whether or not it triggered a request.
			super.handleMessage(message);
		}
	};


	public IndexWidget(Activity activity, Handler handler) {
		super(activity, handler);
		// context is read later for the screen width in initViews and as the forwarding source for
		// web quote pages.
		context = activity;
	}

	@Override
	public void getView(ViewGroup viewGroup) {
		int id = R.layout.home_index_full_layout;
		inflater = (LayoutInflater) activity.getApplicationContext().getSystemService(
				Context.LAYOUT_INFLATER_SERVICE);
		// Passing viewGroup as the root attaches the inflated layout to it, and rootView is that
		// root.
		rootView = inflater.inflate(id, viewGroup);
		indexContainer = (LinearLayout) rootView.findViewById(R.id.home_index_vf);
		rootView.findViewById(R.id.more_mystock).setOnClickListener(new View.OnClickListener() {
			public void onClick(View view) {
				try {
					Intent intent = new Intent();
					// Any exception raised while forwarding is printed and swallowed, so the click
					// does nothing further.
					ForwardUtils.forward(activity, "1-8", intent);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		});

		// tabIcons must exist before initViews, which adds to it without a null check;
		// gestureDetector is only read when a touch arrives.
		tabIcons = new ArrayList<View>();
		gestureDetector = new GestureDetector(activity, new GestureListener());

		initViews();

	}

	/**
	 * Splits a comma-separated code string and requests a sorted list for it, e.g.
	 * "XDCE,XZCE,CCFX,XSGE,XINE" becomes five codes and a value without commas becomes a
	 * one-element array. Empty input and the single excluded code are ignored. The first call runs
	 * the request on a new thread and later calls run it on the caller's thread; results go to
	 * pushHandler in both cases.
	 */
	protected void loadStocks(String values) {
		if (Tool.isEmpty(values)) {
			return;
		}
		if (!"003511.XBHS".equals(values)) {
			String[] codes = { "" };
			if (values != null && values.contains(",")) {
				codes = values.split(",");
			} else {
				codes[0] = values;
			}
			if (firstLoad) {
				firstLoad = false;
				loadStocksInBackground(codes);
			} else {
				H5DataCenter.getInstance().requestSortedList(codes, "2-4-2-1", 0, 9,
						Tool.SORT.STOCK_CODE, 0, pushHandler, null);
			}
		}

	}

	private void loadStocksInBackground(String[] codes) {
		new Thread(new Runnable() {
			public void run() {
				H5DataCenter.getInstance().requestSortedList(codes, "2-4-2-1", 0, 9,
						Tool.SORT.STOCK_CODE, 0, pushHandler, null);
			}
		}).start();
	}

	/**
	 * Sends a quote sort request whose reply is handled by quoteHandler; the field bytes are
	 * passed through unchanged.
	 */
	private void requestIndexData() {
		byte[] exfield = { 1, 49, 2, 77, 98, 84, 50, 46, 47, 48, 72 };

		RequestAPI
				.sendQuoteSort((short) 0, (short) 20, 10057, (byte) 1, exfield, null, quoteHandler);
	}

	/**
	 * Resets the three tab icons so only the first is selected, then builds nine tiles. Each tile
	 * is a third of the screen width wide, so three fit on screen at once. Each tile's tag is its
	 * position.
	 */
	private void initViews() {
		if (tabIcons != null)
			tabIcons.clear();
		if (indexContainer != null)
			indexContainer.removeAllViews();
		View icon1 = rootView.findViewById(R.id.view_icon1);
		tabIcons.add(icon1);
		tabIcons.add(rootView.findViewById(R.id.view_icon2));
		rootView.findViewById(R.id.view_icon3).setSelected(false);
		tabIcons.add(rootView.findViewById(R.id.view_icon3));
		rootView.findViewById(R.id.view_icon3).setSelected(false);
		icon1.setSelected(true);
		currentTab = 0;
		for (int i = 0; i < 9; i++) {
			itemView = (LinearLayout) inflater.inflate(
					R.layout.home_index_item_without_fenshi_yh, null);

			itemView.setOnClickListener(itemClickListener);
			itemView.setFocusableInTouchMode(false);
			itemView.setTag(i);
			int width = context.getResources().getDisplayMetrics().widthPixels / 3;
			ViewGroup.LayoutParams params = new LinearLayout.LayoutParams(width,
					ViewGroup.LayoutParams.WRAP_CONTENT);
			itemView.setLayoutParams(params);
			indexContainer.addView(itemView);
			if (itemViews == null) {
				itemViews = new ArrayList<ViewGroup>();
			}
			itemViews.add(itemView);
		}
		scrollView = (HorizontalScrollView) rootView.findViewById(R.id.home_index_hs);
		// When the detector returns false, the touch listener returns false too, so
		// HorizontalScrollView still scrolls normally; only a fling above the onFling threshold is
		// consumed here.
		scrollView.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				return gestureDetector.onTouchEvent(event);
			}
		});
	}

	@Override
	public void receiveData(INetworkEvent event) {

	}

	@Override
	public CopyOnWriteArrayList<StockInfoNew> getCodeInfos() {
		return stockInfos;
	}

	Context context;

	/**
	 * 更新股票报价
	 */
	public void updateViews() {
		activity.runOnUiThread(new Runnable() {
			public void run() {
				for (int i = 0; i < displayStocks.size(); i++) {
					try {
						ViewGroup item = itemViews.get(i);
						Stock quote = displayStocks.get(i);
						if (item == null) {
							return;
						}
						item.setTag(i);

						TextView nameTV = (TextView) item.findViewById(R.id.TV_home_index_name);
						ImageView colorimg = (ImageView) item
								.findViewById(R.id.iv_home_index_status);
						TextView priceTV = (TextView) item.findViewById(R.id.TV_home_index_price);
						TextView upDownTV = (TextView) item
								.findViewById(R.id.TV_home_index_updown);
						TextView upDownPrecentTV = (TextView) item
								.findViewById(R.id.TV_home_index_updownprecent);
						nameTV.setText(quote.getStockName());
						// The price precision comes from the stock type code, so prices and
						// changes use the same number of decimals.
						int reversion = H5DataCenter.getInstance().getPrecisionByCode(quote.getmCodeInfoNew().getStockTypeCode());
						String pripecisin = Tool.formatPrice(reversion, quote.getNewPriceStr());
						priceTV.setText(pripecisin);
						int color = 0xFFBEBFC2;
						if (!Tool.isNumeric(quote.getUpDownNum())) {
							upDownTV.setText(quote.getUpDownNum());
						} else if (Tool.isZero(Double.parseDouble(quote.getUpDownNum()))) {
							upDownTV.setText("0");
							upDownPrecentTV.setText("0.00" + "%");
						} else if (quote.getUpDownNum().startsWith("-")) {
							color = ColorUtils.getFallColor();
							upDownTV.setText(Tool.formatPrice(quote.getUpDownNum(), reversion));
							upDownPrecentTV.setText(quote.getAnyPersent() + "%");
						} else {
							color = ColorUtils.getRiseColor();
							upDownTV.setText("+" + Tool.formatPrice(quote.getUpDownNum(), reversion));
							upDownPrecentTV.setText("+" + quote.getAnyPersent() + "%");
						}

						priceTV.setTextColor(color);
						upDownTV.setTextColor(color);
						upDownPrecentTV.setTextColor(color);
					} catch (Exception e) {
						e.printStackTrace();
					}

				}
			}
		});

	}

	final void refreshStocks() {
		requestQuotes();
	}

	/**
	 * Does nothing while stockInfos is null or empty; otherwise it rebuilds displayStocks and
	 * requests trend data, which comes back on pushHandler.
	 */
	final void requestQuotes() {
		if ((null != stockInfos) && (stockInfos.size() != 0)) {
			buildDisplayStocks();
			H5DataCenter.getInstance().requestTrendList(displayStocks, pushHandler, "");
		}
	}

	/**
	 * Parses function 5009 and 5022 replies into codes. For each row it builds a key like "_t_c_s"
	 * and drops the leading underscore to get "t_c_s". Codes are appended only while stockInfos
	 * holds fewer than nine, so later rows are dropped, but quotes are refreshed after every such
	 * reply.
	 */
	public Handler quoteHandler = new HsHandler() {
		@Override
		public void onResult(Message msg) {
			if (msg.obj == null) {
				return;
			}
			if (msg.obj instanceof INetworkEvent) {
				INetworkEvent event = (INetworkEvent) msg.obj;
				int functionEvent = event.getFunctionId();
				switch (functionEvent) {
				case 5009:
				case 5022:
					QuoteMacsSortPacket tzyjQuotePacket = new QuoteMacsSortPacket(event.getMessageBody());
					int count = tzyjQuotePacket.getCount();
					for (int i = 0; i < count; i++) {
						tzyjQuotePacket.setIndex(i);
						Stock quote = new Stock();
						quote.setStockName(tzyjQuotePacket.getFieldString((byte) 1));
						quote.setCodeInfo(tzyjQuotePacket.getCodeInfo());
						// key format: codeType_code_stockTypeCode
						String[] names = new String[] { String.valueOf(quote.getCodeType()), quote.getCode(),
								Tool.getStockTypeCode(quote), };
						StringBuilder builder = new StringBuilder();
						for (String name : names) {
							builder.append('_');
							builder.append(name);
						}
						StockInfoNew newStock = Tool.toStockInfoNew(builder.substring(1));
						if (stockInfos.size() < 9) {
							stockInfos.add(newStock);
						}
					}
					refreshStocks();
					break;
				}
			}
		}

		@Override
		public void onFinish() {
		}
	};

	public Handler pushHandler = new Handler() {
		public void handleMessage(Message message) {
			super.handleMessage(message);
			ArrayList<Realtime> response;
			// For these three codes obj is cast to DataCenterMessage without a type check.
			if (message.what == 3001
					|| message.what == 5001
					|| message.what == 4001) {
				response = new ArrayList<Realtime>();
				DataCenterMessage dataCenterMessage = (DataCenterMessage) message.obj;
				List<Realtime> realtimes = dataCenterMessage.getRealtimes(response);
				// 4001 merges each realtime into displayStocks entries with the same code,
				// skipping null stocks on either side, then redraws.
				if (message.what == 4001) {
					
					for (int i = 0; i < realtimes.size(); ++i) {
						for (int j = 0; j < displayStocks.size(); ++j) {
							Realtime realtime = realtimes.get(i);

							Stock stock = realtime.getStock();
							Stock item = displayStocks.get(j);
							if (item == null || stock == null) {
								continue;
							}
							if (item.getCode().equals(stock.getCode())) {

								item.setStockName(stock.getStockName());
								item.getmCodeInfoNew().setStockName(stock.getStockName());
								item.setNewPrice(realtime.getNewPrice());
								item.setPrevClosePrice(realtime.getPrevClosePrice());
								item.setPrevSettlementPrice((float) realtime.getPrevSettlementPrice());
								item.setNewPrice(realtime.getNewPrice());

								item.setChiCang(realtime.getChiCang());
								item.setRiZeng(realtime.getRiZeng() + "");
								item.setAmount(realtime.getAmount() + "");
							}
						}
					}

					updateViews();

				} else {
					if (message.what == 3001) {
						// An empty reply triggers another request at once, so repeated empty
						// replies keep re-requesting.
						if(realtimes.size() == 0) {
							
							requestQuotes();
						} else {
							
							
							// Unlike the 4001 branch, this merge has no null checks on the stock
							// from the reply or the displayed one.
							for (int i = 0; i < realtimes.size(); ++i) {

								for (int j = 0; j < displayStocks.size(); ++j) {
									Realtime realtime = realtimes.get(i);

									Stock stock = realtime.getStock();
									if (displayStocks.get(j).getCode().equals(stock.getCode())) {
										displayStocks.get(j).setStockName(stock.getStockName());
										displayStocks.get(j).getmCodeInfoNew()
												.setStockName(stock.getStockName());
										displayStocks.get(j).setNewPrice(realtime.getNewPrice());
										displayStocks.get(j)
												.setPrevClosePrice(realtime.getPrevClosePrice());
										displayStocks.get(j).setPrevSettlementPrice(
												(float) realtime.getPrevSettlementPrice());
										displayStocks.get(j).setNewPrice(realtime.getNewPrice());

										displayStocks.get(j).setChiCang(realtime.getChiCang());
										displayStocks.get(j).setRiZeng(
												realtime.getRiZeng() + "");
										displayStocks.get(j).setAmount(realtime.getAmount() + "");
									}
								}
							}

							updateViews();
							// Removing and then adding this widget re-registers it for auto push
							// after the first non-empty full reply.
							AutoPushUtil.unregisterListener(IndexWidget.this);
							AutoPushUtil.addListener(IndexWidget.this);
							
						}
					} else if (message.what == 5001) {
						if (realtimes.size() == 0)
							return;
						// The check runs before each append, so a list holding nine codes still
						// gets a tenth; buildDisplayStocks shows only the first nine.
						for (int i = 0; i < realtimes.size() && stockInfos.size() <= 9; ++i) {
							Stock current = new Stock();
							current.setStockName(realtimes.get(i).getStockName());
							current.setCodeInfo(realtimes.get(i).getStock().getCodeInfo());
							stockInfos.add(realtimes.get(i).getStock().getmCodeInfoNew());
						}
						// Appended codes become tiles through requestQuotes, which rebuilds
						// displayStocks.
						refreshStocks();
					}
				}
			}
		}
	};


	int lastOffset;
	/**
	 * Zero-length array used only as the monitor for item clicks.
	 */
	byte[] lock = new byte[0];

	GestureDetector gestureDetector;

	/**
	 * Holds the horizontal velocity of the last fling that passed the threshold in onFling.
	 */
	float flingVelocity;

	/**
	 * Puts a model into its placeholder state: "--" texts, color -1 and not selected.
	 */
	private void resetModel(IndexModel model) {
		model.name = "--";
		model.price = "--";
		model.color = -1;
		model.upDown = "--";
		model.upDownPercent = "--";
		model.amount = "--";
		model.selected = false;
	}

	/**
	 * Rebuilds displayStocks from up to the first nine entries of stockInfos.
	 */
	private void buildDisplayStocks() {
		CodeInfo fallback;
		displayStocks.clear();
		for (int i = 0; (i < 9) && (i < stockInfos.size()); i++) {
			StockInfoNew newStock = stockInfos.get(i);
			// Each display stock gets a CodeInfo built from the entry's code and code type. It
			// also keeps the StockInfoNew itself, so name updates through getmCodeInfoNew write
			// into the stockInfos entry.
			fallback = new CodeInfo(stockInfos.get(i).getCode(), stockInfos.get(i).getCodeType());
			Stock liteStock = new Stock(newStock);
			liteStock.setCodeInfo(fallback);
			liteStock.setmCodeInfoNew(newStock);
			if (displayStocks.size() < 9) {
				displayStocks.add(liteStock);
			}
		}
	}

	@Override
	public void onCreate() {

	}

	@Override
	public void onResume() {
		// The group's entries are inserted at their own positions into the cleared list, so it
		// normally becomes a copy of the group. A repeated entry moves the list: for [A, B, A],
		// offset 2 finds A, removes it to leave [B], and then skips the insert because 2 exceeds
		// the size of 1, ending with [B].
		if (null == stockInfos) {
			stockInfos = new CopyOnWriteArrayList<StockInfoNew>();
		} else {
			stockInfos.clear();
		}
		ArrayList list = MyStockTool
				.getGroupStocks("\u6211\u7684\u81ea\u9009");
		if (null != list) {
			int offset = 0;
			for (offset = 0; offset < list.size(); offset++) {
				if (stockInfos.contains(list.get(offset))) {
					stockInfos.remove(list.get(offset));
				}
				if (offset <= stockInfos.size()) {
					((CopyOnWriteArrayList) stockInfos).add(offset, list.get(offset));
				}
			}
		}
		// More than nine group codes only need a quote refresh. With nine or fewer, the market
		// code list is requested so the 5001 branch can add codes.
		if ((stockInfos != null) && (stockInfos.size() > 9)) {
			if (list.size() == 0) {
				stockInfos.clear();
				loadStocks("XDCE,XZCE,CCFX,XSGE,XINE");
			} else {
				refreshStocks();
			}
		} else {
			if (stockInfos == null) {
				stockInfos = new CopyOnWriteArrayList<StockInfoNew>();
			}
			loadStocks("XDCE,XZCE,CCFX,XSGE,XINE");
		}
		// Auto push is registered here only when exactly nine codes are present; otherwise
		// registration waits for the first non-empty 3001 reply.
		if (stockInfos.size() == 9) {
			AutoPushUtil.addListener(this);
		}
	}

	@Override
	public void onPause() {
		// Undoes the registrations made in onResume and in the 3001 branch.
		AutoPushUtil.unregisterListener(this);

	}

	private class GestureListener implements GestureDetector.OnGestureListener {

		@Override
		public boolean onDown(MotionEvent motionEvent) {
			return false;
		}

		@Override
		public boolean onSingleTapUp(MotionEvent motionEvent) {
			return false;
		}

		@Override
		public void onShowPress(MotionEvent motionEvent) {
		}

		@Override
		public boolean onScroll(MotionEvent motionEvent, MotionEvent motionEvent1, float distanceX,
				float distanceY) {
			return false;
		}

		@Override
		public void onLongPress(MotionEvent motionEvent) {

		}

		/**
		 * v is the horizontal velocity and the threshold is 200 converted by Tool.dpToPx. If that
		 * conversion gives 600, a fling at -800 is stored and consumed, while one at 500 returns
		 * false and is left to the scroll view.
		 */
		@Override
		public boolean onFling(MotionEvent motionEvent, MotionEvent motionEvent1, float v, float v1) {
			int maxFlingVelocity = Tool.dpToPx(200.0f);
			if (Math.abs(v) > maxFlingVelocity) {
				flingVelocity = v;
				return true;
			}
			return false;
		}
	}

	View.OnClickListener itemClickListener = new View.OnClickListener() {

		@Override
		public void onClick(View view) {
			if (view.getTag() == null) {
				return;
			}
			synchronized (lock) {
				String code = view.getTag().toString();
				int index = Integer.parseInt(code);
				String openid = HsConfiguration.getInstance().getRuntimeConfig().getDeviceId();
				// Tiles beyond the loaded stocks have no data; with five stocks, tapping tile 7
				// returns here.
				if (displayStocks.size() <= index) {
					return;
				}
				Stock clickedItem = displayStocks.get(index);
				// Index, Hong Kong and NEEQ type codes open the native screen with a copy of all
				// displayed stocks stored in HsConfiguration. Other stocks open a web quote page.
				if ((Tool.isIndexType(clickedItem.getmCodeInfoNew().getStockTypeCode()))
						|| (Tool.isHkStock(clickedItem.getmCodeInfoNew().getStockTypeCode()))
						|| (Tool.isNeeqStock(clickedItem.getmCodeInfoNew().getStockTypeCode()))
				) {
					
					List list = new ArrayList();
					for (int i = 0; i < displayStocks.size(); i++) {
						list.add(displayStocks.get(i));
					}
					HsConfiguration.getInstance().setStockList(list);
					Intent intent = new Intent();
					intent.putExtra("stock_key", clickedItem);
					ForwardUtils.forward(activity, "1-6", intent);

				} else {
					// The name is refreshed from the code info first, so the page title shows the
					// latest name merged from quotes.
					clickedItem.setStockName(clickedItem.getmCodeInfoNew().getStockName());
					Intent intent = new Intent();
					String url = "";
					String bs = "";
					// Type codes containing XSHG get ".SS" and those containing XSHE get ".SZ";
					// any other code is sent without a suffix. For example, code 600000 with XSHG
					// is sent as stock_code=600000.SS.
					if (clickedItem.getmCodeInfoNew().getStockTypeCode().contains("XSHG")) {
						bs = ".SS";
					} else if (clickedItem.getmCodeInfoNew().getStockTypeCode().contains("XSHE")) {
						bs = ".SZ";
					}
					url = HsConfiguration.getInstance().getParamConfig()
							.getConfig("web_stock_market_url")
							+ "?prod=tzyjhtml5"
							+ "&chnl="
							+ Tool.getChannelNo()
							+ "&stock_code="
							+ clickedItem.getmCodeInfoNew().getCode()
							+ bs
							+ "&user_impType=android&openid=" + openid;
					String skinName = SkinManager.getInstance().getSkinName();
					// Only the skin named "day" gets a white page; every other skin name gets
					// black.
					if (skinName.equals("day")) {
						url += "&skinColor=white";
					} else {
						url += "&skinColor=black";
					}
					intent.putExtra("URL", url);
					intent.putExtra("title",
							clickedItem.getStockName());
					intent.putExtra("stock_code", clickedItem.getCode());
					intent.putExtra("stock_key", clickedItem);
					ForwardUtils.forward(context, "1-21-31-10", intent);
				}

			}
		}
	};

	/**
	 * Merges one pushed realtime into every displayed stock with the same code, skipping nulls,
	 * then redraws through updateViews, which posts itself to the UI thread.
	 */
	@Override
	public void receiveAuto(Realtime realtime) {
		for (int j = 0; j < displayStocks.size(); ++j) {
			Stock stock = realtime.getStock();
			Stock item = displayStocks.get(j);
			if (item == null || stock == null) {
				continue;
			}
			if (item.getCode().equals(stock.getCode())) {

				item.setStockName(stock.getStockName());
				item.getmCodeInfoNew().setStockName(stock.getStockName());
				item.setNewPrice(realtime.getNewPrice());
				item.setPrevClosePrice(realtime.getPrevClosePrice());
				item.setPrevSettlementPrice((float) realtime.getPrevSettlementPrice());
				item.setNewPrice(realtime.getNewPrice());

				item.setChiCang(realtime.getChiCang());
				item.setRiZeng(realtime.getRiZeng() + "");
				item.setAmount(realtime.getAmount() + "");
			}
		}

		updateViews();
	}
}
