/*
 * A PopupWindow that serves as an in-app keyboard at the bottom of the screen, in one of three
 * modes: a grid of the user's watchlist stocks or one of two numeric price pads. The constructor
 * and setKeyboardMode inflate the layout for the mode through buildKeyboardView. In stock mode,
 * loadStocks reads the watchlist, toggles the empty-state view and requests quotes; dataHandler
 * merges the replies into stocks and calls updateStockView, which rebuilds the grid on the UI
 * thread. Tapping a stock cell writes into targetView and dismisses the popup, so setTargetView or
 * takeOver must run first. In both price modes every key goes to one shared listener object.
 */
package com.wellebex.business.hswidget.softkeyboard;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.BaseAdapter;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.ixneria.uicalulatelibrary.UIUtils;
import com.wellebex.armo.quote.CodeInfo;
import com.wellebex.business.R;
import com.wellebex.business.hswidget.NineCaseGridView;
import com.wellebex.common.manager.HsActivityManager;
import com.wellebex.common.model.DataCenterMessage;
import com.wellebex.common.model.Realtime;
import com.wellebex.common.model.Stock;
import com.wellebex.common.model.StockInfoNew;
import com.wellebex.common.network.H5DataCenter;
import com.wellebex.common.utils.MyStockTool;
import com.wellebex.common.utils.Tool;
import com.wellebex.winner.skin_module.SkinManager;

import java.util.ArrayList;
import java.util.List;

public class MyStockSoftkeyboard extends PopupWindow implements View.OnClickListener {

	/**
	 * Used as the inflater source and for runOnUiThread; buildKeyboardView instead hands UIUtils
	 * the top activity from HsActivityManager, which need not be this one.
	 */
	Activity activity;
	/**
	 * Field that receives the picked stock or the key presses; it stays null until setTargetView,
	 * and the system-keyboard task also reads it.
	 */
	TextView targetView;
	NineCaseGridView stockGrid;// 九宫格的gridview
	NinecaseAdapter adapter;

	//Stock集合
	ArrayList<Stock> stocks;

	private ArrayList<ViewGroup> keyboardRows;// 小键盘的行
	private View keyboardView;
	private TextView num0Text;
	private TextView num1Text;
	private TextView num2Text;
	private TextView num3Text;
	private TextView num4Text;
	private TextView num5Text;
	private TextView num6Text;
	private TextView num7Text;
	private TextView num8Text;
	private TextView num9Text;
	private TextView pointText;
	private TextView chaoText;

	private TextView paiduiText1;
	private TextView paiduiText2;
	private TextView paiduiText3;
	private TextView paiduiText4;

	private TextView negativePositiveText;
	private TextView plusText;
	private TextView reduceText;
	private TextView topText;
	private ImageButton deleteButton;
	private LinearLayout keyboardLayout;
	private ImageView goneKeyboardButton;
	
	private TextView noContentText;

	private static final byte[] defaultFlags = { 1 };
	private static final int inputMethodStyle = android.R.style.Animation_InputMethod;
	public static final int dialogStyle = android.R.style.Animation_Dialog;
	 /**
	  * Android release strings that start with "1." get the dialog animation and all others get
	  * the input-method one, e.g. "4.4" gives inputMethodStyle.
	  */
	 private int animationStyle = (Build.VERSION.RELEASE.startsWith("1.") ? dialogStyle : inputMethodStyle);
	 
	 
	/**
	 * Holds one of the MODE_* constants and decides which layout buildKeyboardView inflates and
	 * which widget fields it fills.
	 */
	private int keyboardMode;
	public static final int MODE_STOCK = 0;
	public static final int MODE_NEW_PRICE = 1;
	public static final int MODE_NUM_PRICE = 2;

	/**
	 * Size of stocks at the time the view was built; loadStocks does not update it.
	 */
	int stockCount;
	ViewGroup stockItemView;
	/**
	 * Number paired with the top label, stored by setTopText.
	 */
	float topValue = 0;

	private boolean refreshEnabled = false;

	/**
	 * Returns at once for the current mode. Otherwise it dismisses first because the content view
	 * is about to be replaced, rebuilds, reloads stocks only in stock mode and sets the animation
	 * again. The caller must call show again to see the new layout.
	 */
	public void setKeyboardMode(int mode) {
		if (keyboardMode == mode) {
			return;
		}
		keyboardMode = mode;
		dismiss();
		buildKeyboardView();
		if(keyboardMode==MODE_STOCK){			
			loadStocks();
		}
		setAnimationStyle(animationStyle);
	}
	/**
	 * 加载自选股数据
	 */
	public void loadStocks() {
		//初始化/清空Stock集合
		stocks = new ArrayList<Stock>();
		//获取最新自选股集合
		List<?> infos = MyStockTool.getMyStocks();
		//用来保存CodeInfo
		List<CodeInfo> codeInfos = new ArrayList<CodeInfo>();
		// Each entry from getMyStocks is cast to StockInfoNew, so any other element type throws
		// ClassCastException here.
		for(int i=0;i<infos.size();i++){
			StockInfoNew info = (StockInfoNew) infos.get(i);
			Stock stock = new Stock(info);
			//设置自选股的CodeInfo
			stock.setCodeInfo(new CodeInfo(info.getCode(), info.getCodeType()));
			//添加Stock到视图显示集合
			stocks.add(stock);
			codeInfos.add(stock.getCodeInfo());
		}
		
		// An empty watchlist shows no_stock_layout and hides the grid, but the quote request below
		// is still sent with the empty list.
		if(stocks.size() == 0){
			//如果没有自选股持仓，则显示不足文案提示
			keyboardView.findViewById(R.id.no_stock_layout).setVisibility(View.VISIBLE);
			stockGrid.setVisibility(View.GONE);
		}else {// 如果有自选股持仓，则显示持仓视图
			keyboardView.findViewById(R.id.no_stock_layout).setVisibility(View.GONE);
			stockGrid.setVisibility(View.VISIBLE);
		}
		//请求自选股持仓的实时行情
		H5DataCenter.getInstance().requestTrendList(stocks, dataHandler, "");
		
	}

	public void setRefreshEnabled(boolean refresh) {
		this.refreshEnabled = refresh;
	}

	/**
	 * 行情回调
	 */
	@SuppressLint("HandlerLeak")
	private Handler dataHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			// The reply is unwrapped as a DataCenterMessage whose getDataList receives a fresh
			// list to fill.
			super.handleMessage(msg);
			ArrayList<Realtime> list = new ArrayList<Realtime>();
			List<Realtime> realtimes = (List<Realtime>) ((DataCenterMessage) msg.obj)
					.getDataList(list);
			// Only messages with what == 3001 merge quotes and refresh the grid; every other code
			// is ignored.
			if (msg.what == 3001) {
				// An empty quote list skips the merge, yet the grid is still rebuilt below.
				if (realtimes.size() > 0) {
					//循环遍历行情数据
					for (int i = 0; i < realtimes.size(); i++) {
						//循环遍历持仓记录数据与行情数据数据
						for (int j = 0; j < stocks.size(); j++) {
							//获取每一条行情记录数据
							Realtime realtime = realtimes.get(i);
							//获取每一条行情记录的股票对象
							Stock reStock = realtime.getStock();
							//获取每一条持仓记录数据的股票对象
							Stock stock = stocks.get(j);
							
							//如果持仓记录的CodeInfo不为空并且与行情记录代码一致
							if (stock.getmCodeInfoNew() != null && stock.getmCodeInfoNew().getStockCode().equalsIgnoreCase(reStock.getCode())) {
								//如果行情股票类型码包含持仓类型码，且该类型不在排除范围内
								if (reStock.getStockTypeCode().contains(stock.getmCodeInfoNew().getStockTypeCode()) &&!Tool.isExcludedStockType(stock.getmCodeInfoNew().getStockTypeCode())) {
									//获取行情股票实时名称
									String name = reStock.getStockName();
									//如果行情股票名称为空 则取股票代码
									if (TextUtils.isEmpty(name)) {
										// A quote with no name falls back to its code, so the cell
										// never shows an empty label.
										name = reStock.getCode();
									}

									// The name is written to both the stock and its CodeInfoNew,
									// because createStockItem prefers the CodeInfoNew name.
									stock.setStockName(name);
									stock.getmCodeInfoNew().setStockName(name);
									stock.setNewPrice((float) realtime.getNewPrice());
									stock.setPrevClosePrice((float) realtime.getPrevClosePrice());
									stock.setPrevSettlementPrice((float)realtime.getPrevSettlementPrice());
									stock.setAnyPersent(null);
									// The value is copied only when its string form passes
									// Tool.isNumeric.
									if (Tool.isNumeric(realtime.getChiCang()+"")) {
										stock.setChiCang(realtime.getChiCang());
									}
									stock.setRiZeng(realtime.getRiZeng()+"");
									stock.setAmount(realtime.getAmount()+"");
									stock.setZuoChiCangLiang((int)realtime.getZuoChiCangLiang());
									// For futures types this overwrites the value set above with
									// the hold volume.
									if(Tool.isFuturesType(stock.getmCodeInfoNew().getStockTypeCode())){
										stock.setChiCang((float) realtime.getHoldVolume());
									}		
								}
							}
						}
					}
				}
				// Runs after any 3001 message, even when no quote matched a watchlist entry.
				updateStockView();
			}
		}
	};

	/**
	 * Created on the thread that builds the keyboard; the system-keyboard task posts its caret
	 * runnable through it.
	 */
	Handler handler = new Handler();
	int sortType = 0;

	/**
	 * keyboardMode is set before buildKeyboardView because the build branches on it. Stocks load
	 * after the build because loadStocks touches keyboardView and stockGrid.
	 */
	public MyStockSoftkeyboard(Activity context, int keyboardMode) {
		this.activity = context;
		this.keyboardMode = keyboardMode;
		this.buildKeyboardView();
		if (keyboardMode == MODE_STOCK) {
			this.loadStocks();
		}
		this.setAnimationStyle(animationStyle);
	}

	private void buildKeyboardView() {
		final Activity currentActivity = HsActivityManager.getInstance().getTopActivity();
		// Sets up the scaling used by scaleWidth and adaptView further down.
		UIUtils.init(currentActivity);
		
		if (keyboardMode == MODE_STOCK) {
			keyboardView = LayoutInflater.from(activity).inflate(
					R.layout.mystock_keyboard, null);
			// Full width and content height, so the popup spans the screen bottom.
			this.setWindowLayoutMode(ViewGroup.LayoutParams.MATCH_PARENT,
					ViewGroup.LayoutParams.WRAP_CONTENT);
			this.setContentView(keyboardView);
			keyboardLayout = (LinearLayout) keyboardView
					.findViewById(R.id.stock_keyboard_layout);
			noContentText=(TextView) keyboardView.findViewById(R.id.no_content);
			goneKeyboardButton=(ImageView) keyboardView
					.findViewById(R.id.gone_keyboard);
			// The switch button is hidden, but its listener is attached anyway.
			keyboardView.findViewById(R.id.change_sys_keyboard).setVisibility(View.GONE);
			keyboardView.findViewById(R.id.change_sys_keyboard).setOnClickListener(new MyStockSoftkeyboardSystemKeyboardListener(this));
			goneKeyboardButton.setOnClickListener(new MyStockSoftkeyboardHideListener(this));
			
			// stocks survives rebuilds; only the first build creates it, empty, so stockCount
			// starts at 0.
			if (this.stocks == null) {
				stocks = new ArrayList<Stock>();
			}
			stockCount = stocks.size();
			stockItemView = (LinearLayout) LayoutInflater.from(activity)
					.inflate(R.layout.item_stock_keyboard, null);
			stockItemView.setFocusableInTouchMode(false);
			// Width is the screen width minus twice the scaled 23 units; e.g. a 1080 px screen
			// where 23 scales to 30 gives 1080 - 60 = 1020.
			stockItemView.setLayoutParams(new LinearLayout.LayoutParams(Tool.getScreenWidth()
					- UIUtils.getInstance().scaleWidth(23) * 2, ViewGroup.LayoutParams.WRAP_CONTENT));

			stockGrid = (NineCaseGridView) stockItemView
					.findViewById(R.id.mysotock_keyboard_item);
			// Runs once on the first layout pass, removes itself, then forces the grid to the same
			// width as its container.
			stockGrid.getViewTreeObserver().addOnGlobalLayoutListener(
					new ViewTreeObserver.OnGlobalLayoutListener() {

						@Override
						public void onGlobalLayout() {
							stockGrid.getViewTreeObserver()
									.removeOnGlobalLayoutListener(this);
							ViewGroup.LayoutParams params = stockGrid
									.getLayoutParams();
							params.width = Tool.getScreenWidth()
									- UIUtils.getInstance().scaleWidth(23)
									* 2;
							stockGrid.setLayoutParams(params);
						}
					});

			// The grid container goes into stock_keyboard_layout, which exists only in the stock
			// layout.
			keyboardLayout.addView(stockItemView);
		}else if (keyboardMode == MODE_NUM_PRICE) {
			keyboardView = LayoutInflater.from(activity).inflate(
					R.layout.num_price_keyboard, null);
			this.setWindowLayoutMode(ViewGroup.LayoutParams.MATCH_PARENT,
					ViewGroup.LayoutParams.WRAP_CONTENT);
			this.setContentView(keyboardView);
			num0Text = (TextView) keyboardView
					.findViewById(R.id.num0);
			num1Text = (TextView) keyboardView
					.findViewById(R.id.num1);
			num2Text = (TextView) keyboardView
					.findViewById(R.id.num2);
			num3Text = (TextView) keyboardView
					.findViewById(R.id.num3);
			num4Text = (TextView) keyboardView
					.findViewById(R.id.num4);
			num5Text = (TextView) keyboardView
					.findViewById(R.id.num5);
			num6Text = (TextView) keyboardView
					.findViewById(R.id.num6);

			num7Text = (TextView) keyboardView
					.findViewById(R.id.num7);
			num8Text = (TextView) keyboardView
					.findViewById(R.id.num8);
			num9Text = (TextView) keyboardView
					.findViewById(R.id.num9);
			pointText = (TextView) keyboardView
					.findViewById(R.id.point);
			plusText = (TextView) keyboardView
					.findViewById(R.id.plus);
			reduceText = (TextView) keyboardView
					.findViewById(R.id.reduce);
			topText = (TextView) keyboardView
					.findViewById(R.id.keyboard_topText);

			negativePositiveText = (TextView) keyboardView
					.findViewById(R.id.negative_positive);
			deleteButton = (ImageButton) keyboardView
					.findViewById(R.id.delete);

			// numberClickListener is already set here even when called from the constructor,
			// because field initializers run before the constructor body.
			num0Text.setOnClickListener(numberClickListener);
			num1Text.setOnClickListener(numberClickListener);
			num2Text.setOnClickListener(numberClickListener);
			num3Text.setOnClickListener(numberClickListener);
			num4Text.setOnClickListener(numberClickListener);
			num5Text.setOnClickListener(numberClickListener);
			num6Text.setOnClickListener(numberClickListener);
			num7Text.setOnClickListener(numberClickListener);
			num8Text.setOnClickListener(numberClickListener);
			num9Text.setOnClickListener(numberClickListener);
			pointText.setOnClickListener(numberClickListener);

			negativePositiveText.setOnClickListener(numberClickListener);
			plusText.setOnClickListener(numberClickListener);
			reduceText.setOnClickListener(numberClickListener);
			deleteButton.setOnClickListener(numberClickListener);
			goneKeyboardButton=(ImageView) keyboardView
					.findViewById(R.id.gone_keyboard);
			// The hide button here only dismisses the popup, unlike the stock mode's listener
			// object.
			goneKeyboardButton.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					dismiss();
				}
			});
		}  else if (keyboardMode == MODE_NEW_PRICE) {
			keyboardView = LayoutInflater.from(activity).inflate(
					R.layout.new_price_keyboard, null);
			this.setWindowLayoutMode(ViewGroup.LayoutParams.MATCH_PARENT,
					ViewGroup.LayoutParams.WRAP_CONTENT);
			this.setContentView(keyboardView);
			paiduiText1=(TextView) keyboardView
					.findViewById(R.id.paidui_text);
			paiduiText2=(TextView) keyboardView
					.findViewById(R.id.paidui_text);
			paiduiText3=(TextView) keyboardView
					.findViewById(R.id.paidui_text);
			paiduiText4=(TextView) keyboardView
					.findViewById(R.id.paidui_text);	
			chaoText=(TextView) keyboardView
					.findViewById(R.id.chao_text);
			
			num0Text = (TextView) keyboardView
					.findViewById(R.id.num0);
			num1Text = (TextView) keyboardView
					.findViewById(R.id.num1);
			num2Text = (TextView) keyboardView
					.findViewById(R.id.num2);
			num3Text = (TextView) keyboardView
					.findViewById(R.id.num3);
			num4Text = (TextView) keyboardView
					.findViewById(R.id.num4);
			num5Text = (TextView) keyboardView
					.findViewById(R.id.num5);
			num6Text = (TextView) keyboardView
					.findViewById(R.id.num6);

			num7Text = (TextView) keyboardView
					.findViewById(R.id.num7);
			num8Text = (TextView) keyboardView
					.findViewById(R.id.num8);
			num9Text = (TextView) keyboardView
					.findViewById(R.id.num9);
			pointText = (TextView) keyboardView
					.findViewById(R.id.point);
			plusText = (TextView) keyboardView
					.findViewById(R.id.plus);
			reduceText = (TextView) keyboardView
					.findViewById(R.id.reduce);
			topText = (TextView) keyboardView
					.findViewById(R.id.keyboard_topText);

			negativePositiveText = (TextView) keyboardView
					.findViewById(R.id.negative_positive);
			deleteButton = (ImageButton) keyboardView
					.findViewById(R.id.delete);

			num0Text.setOnClickListener(numberClickListener);
			num1Text.setOnClickListener(numberClickListener);
			num2Text.setOnClickListener(numberClickListener);
			num3Text.setOnClickListener(numberClickListener);
			num4Text.setOnClickListener(numberClickListener);
			num5Text.setOnClickListener(numberClickListener);
			num6Text.setOnClickListener(numberClickListener);
			num7Text.setOnClickListener(numberClickListener);
			num8Text.setOnClickListener(numberClickListener);
			num9Text.setOnClickListener(numberClickListener);
			pointText.setOnClickListener(numberClickListener);
			paiduiText1.setOnClickListener(numberClickListener);
			paiduiText2.setOnClickListener(numberClickListener);
			paiduiText3.setOnClickListener(numberClickListener);
			paiduiText4.setOnClickListener(numberClickListener);
			chaoText.setOnClickListener(numberClickListener);

			negativePositiveText.setOnClickListener(numberClickListener);
			plusText.setOnClickListener(numberClickListener);
			reduceText.setOnClickListener(numberClickListener);
			deleteButton.setOnClickListener(numberClickListener);
			goneKeyboardButton=(ImageView) keyboardView
					.findViewById(R.id.gone_keyboard);
			goneKeyboardButton.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					dismiss();
					
				}
			});
		} 
		// Skin and scaling run last, after every child lookup, on whichever layout was inflated.
		SkinManager.getInstance().applySkin(keyboardView);
        UIUtils.getInstance().adaptView(keyboardView);
	}

	/**
	 * topText is looked up only in the two price modes; in stock mode the field is null and this
	 * call throws.
	 */
	public void setTopText(String topText,float topValue) {
		this.topText.setText(topText);
		this.topValue=topValue;
	}

	public void setSortType(int value) {
		sortType = value;
	}

	/**
	 * Initialized before any constructor code runs and shared by every key in both price layouts.
	 */
	private View.OnClickListener numberClickListener = new MyStockSoftkeyboardNumberClickListener(this);

	/**
	 * 
	 * 更新自选股界面数据
	 */
	final void updateStockView() {
		// Called from dataHandler; runOnUiThread runs the rebuild at once when already on the UI
		// thread and posts it otherwise.
		activity.runOnUiThread(new MyStockSoftkeyboardRebuildGridRunnable(this));
	}
	/**
	 * Adapter over views that are already built: getView ignores convertView and returns the
	 * stored view for the position, and a null list counts as 0 items.
	 */
	public static class NinecaseAdapter extends BaseAdapter {
		private ArrayList<View> items;
		public void setItems(ArrayList<View> items) {
			this.items = items;
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public int getCount() {
			return null == items ? 0 : items.size();
		}

		@Override
		public Object getItem(int position) {
			return getItemView(position);
		}

		public View getItemView(int position) {
			// An out-of-range position throws from ArrayList.get rather than returning null.
			return null == items ? null : items.get(position);
		}

		public NinecaseAdapter(Context ctx,
				ArrayList<View> ArrayList) {
			// Keeps the caller's list itself, so later changes to it show through getCount.
			items = ArrayList;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			return getItemView(position);
		}
	}

	/**
	 * Same cell layout as createStockItem but with an empty name and no tap handler; its width fix
	 * is set by a separate listener object.
	 */
	final LinearLayout createBlankStockItem() {
		LinearLayout stockItem = (LinearLayout) activity.getLayoutInflater()
				.inflate(R.layout.layout_stock_keyboard_item, null);
		final TextView stockName = (TextView) stockItem
				.findViewById(R.id.stock_name);
		stockName.getViewTreeObserver().addOnGlobalLayoutListener(
				new MyStockSoftkeyboardStockNameWidthListener(this, stockName));
		SkinManager.getInstance().applySkin(stockItem);
		stockName.setText("");
		return stockItem;
	}

	final LinearLayout createStockItem(final int index) {
		// Returns null for an index past the list, a null stock, or a name that is null, empty or
		// "test", so callers must skip null.
		if (index >= stocks.size()
				|| stocks.get(index) == null
				|| stocks.get(index).getStockName() == null
				|| "".equals(stocks.get(index).getStockName())
				|| "test".equals(stocks.get(index).getStockName()))
			return null;
		LinearLayout stockItem = (LinearLayout) activity.getLayoutInflater()
				.inflate(R.layout.layout_stock_keyboard_item, null);
		final TextView stockName = (TextView) stockItem
				.findViewById(R.id.stock_name);
		stockName.getViewTreeObserver().addOnGlobalLayoutListener(
				new ViewTreeObserver.OnGlobalLayoutListener() {
				@Override
				public void onGlobalLayout() {
					stockName.getViewTreeObserver()
							.removeOnGlobalLayoutListener(this);
					ViewGroup.LayoutParams params = stockName
							.getLayoutParams();
					// One third of the screen minus twice the scaled 26 units, with int division;
					// e.g. 1080 px and 34 give (1080 - 68) / 3 = 337.
					params.width = (Tool.getScreenWidth()
							- UIUtils.getInstance().scaleWidth(26) * 2)
							/ 3;
					stockName.setLayoutParams(params);
				}
				});
		SkinManager.getInstance().applySkin(stockItem);	
		String nameopp;
		
		//如果不是代码类型
		if(!Tool.isCodeDisplayType(stocks.get(index).getStockTypeCode())){				
			if (stocks.get(index).getmCodeInfoNew() != null) {
				nameopp = stocks.get(index).getmCodeInfoNew().getStockName();
				if (nameopp == null) {
					nameopp = stocks.get(index).getStockName();
				}
			} else {
				nameopp = stocks.get(index).getStockName();
			}
		}else{// 显示代码名称
			nameopp = stocks.get(index).getCode();
		}
		stockName.setText(nameopp);
		// The tag stores the list index for the tap handler, which reads stocks at click time, so
		// a reload in between can resolve to another entry.
		stockName.setTag(index);
		stockName.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				TextView stockName = (TextView) v;
				// A cell whose text is empty does nothing.
				if (!"".equals(stockName.getText().toString())) {// 当字不为空的时候才调用填值的方法
					// The tag is first set to the Stock object; the else branch below replaces it
					// with the upper-cased code.
					targetView.setTag(stocks.get((Integer) v.getTag()));
					// When the activity's toString contains that name, only the shown text is
					// copied; otherwise the text becomes the stock name and the tag the code.
					if (activity.toString().contains(
							"AddMyStockYuJinActivity")) {
						targetView.setText(stockName.getText().toString());
					} else {
						//添加行情股票代码
						targetView.setTag(stocks.get((Integer)v.getTag()).getCode().toUpperCase());
						//添加股票名称
						targetView.setText(stocks.get((Integer)v.getTag()).getStockName());
					}
					// The popup closes after each pick.
					dismiss();
				}

			}
		});

		return stockItem;
	}

	public void show() {
		// Showing twice is a no-op; keyboardView serves only as the anchor for the window token,
		// and the popup sits bottom-centered with no offset.
		if (isShowing())
			return;
		this.showAtLocation(keyboardView, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
	}

	@Override
	public void dismiss() {
		// Only delegates; every internal close path, such as mode switches, picks and the hide
		// buttons, goes through it.
		super.dismiss();
	}

	public void setTargetView(TextView target) {
		targetView = target;
	}

	/** The field becomes the keys' target and the keyboard shows. */
	public void takeOver(TextView target) {
		setTargetView(target);
		show();
	}

	/**
	 * 键盘是否已绑定输入目标；未绑定时按键无处输入，需要先 setTargetView
	 */
	public boolean isInited() {
		return targetView != null;
	}

	public void refreshSkin() {
		// Reapplies the current skin to the layout already built, without inflating it again.
		SkinManager.getInstance().applySkin(keyboardView);
	}
	@Override
	public void onClick(View v) {


	}

}
