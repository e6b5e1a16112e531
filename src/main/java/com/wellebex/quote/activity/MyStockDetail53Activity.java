/*
 * Shows one contract's quote detail screen, with pages for F10, 盘口明细, time-share, K-line and order
 * entry, plus title buttons for quick order, draw-line order, K-line period, refresh and transfer.
 * The pages sit in a LazyViewPager fed by StockDetailAdapter; the bottom radio bar and the
 * page-change listener pick the current page, and switchStock or changeStockDetailBaseView then
 * reconfigures the title buttons. Realtime pushes in receiveAuto, or HTTP snapshots for foreign
 * stocks, are copied into mStock, forwarded to the current page, and trigger paintHold. paintHold
 * turns the session's position rows into P&L marks and a holdStatus label. Actions that need a
 * trade session go through button_jump to login or account pages when none exists;
 * onTradeLoginSucceed then replays the original tap.
 */
package com.wellebex.quote.activity;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.support.v4.view.PagerAdapter;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.RotateAnimation;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.TextView;

import com.ixneria.uicalulatelibrary.UIUtils;
import com.wellebex.armo.sdk.common.busi.trade.TradeQuery;
import com.wellebex.business.home.manager.UiManager;
import com.wellebex.business.hswidget.AutofitTextView;
import com.wellebex.business.hswidget.popwindow.GuidPopwindow;
import com.wellebex.business.inter.StockDetialDrawLineTradeListener;
import com.wellebex.business.utils.DrawLineTradeUtils;
import com.wellebex.business.utils.MobclickAgentUtils;
import com.wellebex.business.utils.RiskUtils;
import com.wellebex.common.config.HsConfiguration;
import com.wellebex.common.event.EventAction;
import com.wellebex.common.inter.HsMsgManager;
import com.wellebex.common.logcat.Logcat;
import com.wellebex.common.model.CodeMessage;
import com.wellebex.common.model.Realtime;
import com.wellebex.common.model.Session;
import com.wellebex.common.model.Stock;
import com.wellebex.common.model.StockInfoNew;
import com.wellebex.common.network.H5DataCenter;
import com.wellebex.common.network.OkHttpUtils;
import com.wellebex.common.utils.AlertTools;
import com.wellebex.common.utils.ColorUtils;
import com.wellebex.common.utils.ForwardUtils;
import com.wellebex.common.utils.MyStockTool;
import com.wellebex.common.utils.Tool;
import com.wellebex.common.utils.autopush.AutoPushListener;
import com.wellebex.common.utils.autopush.AutoPushUtil;
import com.wellebex.gmubase.utils.StatusBarUitl;
import com.wellebex.quote.R;
import com.wellebex.quote.adapter.StockDetailAdapter;
import com.wellebex.quote.base.StockDetailQuoteBaseView;
import com.wellebex.quote.dialog.FastBuySellKeyBoardView;
import com.wellebex.quote.dialog.FutureWarningWindow;
import com.wellebex.quote.dialog.HuaXianBottomLayout;
import com.wellebex.quote.dialog.MyBottomDialog;
import com.wellebex.quote.kline.StockKlineView;
import com.wellebex.quote.model.DetailQuoteModel;
import com.wellebex.quote.trade.QuoteTradeView;
import com.wellebex.quote.trend.StockFenshiView;
import com.wellebex.quote.utils.QuoteTools;
import com.wellebex.quote.view.detail.F10View;
import com.wellebex.quote.view.detail.HorizontalBottomView;
import com.wellebex.quote.view.detail.PanKouMingxi;
import com.wellebex.widget.ViewPager.LazyViewPager;
import com.wellebex.widget.dialog.HsAlertDialog;
import com.wellebex.winner.skin_module.SkinManager;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

// 我的自选股详情页面，只保留F10，盘口明细，分时，日线,交易。 5张不同界面
public class MyStockDetail53Activity extends AbstractStockActivity implements View.OnClickListener, AutoPushListener {

	/**
	 * Page models in pager order. After initModel they are 下单, F10, 盘口明细, 分时, 日线, 下单, 下单: seven
	 * entries, with the 下单 model object at indexes 0, 5 and 6, because get(0) is read after the
	 * first insert.
	 */
	private List<DetailQuoteModel> quoteModels = new ArrayList<DetailQuoteModel>();
	/**
	 * Found in onWellebexInitPage; onDestroy sets its adapter to null.
	 */
	LazyViewPager viewPager;
	/**
	 * Built in initModel and set to null in onDestroy, so code that runs after destroy must not
	 * use it.
	 */
	StockDetailAdapter adapter;
	/** The screen's content, shown again when a page is selected. */
	View contentLayout;
	/** The base layout's fill view, hidden when a page is selected. */
	View hintLayout;

	/**
	 * The five tabs are added to bottomRadios in initBottom in this order: news 0, pankou 1,
	 * fenshi 2, Kline 3, trade 4. The intent's curPosition indexes that list.
	 */
	RadioButton bottom_news;
	private RadioButton bottom_pankou, bottom_fenshi;
	RadioButton bottom_Kline, bottom_trade;
	RadioButton bottom_history;
	private LinearLayout bottom_bar;
	LinearLayout bottom_menu_layout;

	/**
	 * Each title control below has a wrapping layout, and both are routed to onClick. switchStock
	 * shows or hides the layouts per page through setTitleBtnGone and setTitleBtnVisible.
	 */
	LinearLayout bottom_time_layout;
	LinearLayout Ktime_button_layout;
	LinearLayout draw_buy_layout;
	LinearLayout fast_buy_layout;
	LinearLayout refresh_button_layout;
	LinearLayout more_btn_layout;
	LinearLayout transfer_button_layout;

	TextView nav_title;

	/**
	 * Hidden in initView when the condition_bill_search_url config is empty. Its check listener
	 * fires on every setChecked, not only on taps.
	 */
	CheckBox draw_buy_box;
	private CheckBox fast_buy;

	private ImageButton refresh_button;
	private ImageButton transfer_button;
	private ImageView back_img;
	CheckBox more_btn;
	CheckBox Ktime_button;

	/**
	 * Popup menu buttons. They are looked up again each time initPopuptWindow builds the popup,
	 * and which of them exist depends on the layout chosen by currentPosition.
	 */
	protected Button addMyStockBtn;
	protected Button addToGroupBtn;
	protected Button yunQueryBtn;// 条件单查询
	protected Button bankBtn;
	protected Button setttingPopBtn, tradeSetting;// 设置，交易设置
	protected Button zhiyingzhishun_button, qiquanxingquan_button, fangqixingquan_button, cancelxingquan_button, yun_trade_button;// 交易

	protected Button yuJingBtn;// 预警
	protected Button yuJingQueryBtn;
	/**
	 * Base URL prefix for the snapshot request in requestQuoteReal. It is read once from config in
	 * onWellebexInitPage.
	 */
	private String cloudAddUrl = "";// 云条件单地址

	/**
	 * Display title of the current K-line period, such as "日线" or "15分钟". chageNavTitle writes it;
	 * changeTitle and transformKline read it.
	 */
	String currentCycle;

	HorizontalBottomView klineTimeView;// 日分切换布局
	MyBottomDialog ktimeDialog;	//按钮切换dialog
	
	/**
	 * When it equals 5, initPopuptWindow inflates the trade popup layout instead of the quote one.
	 */
	public int currentPosition = 0;

	// 可以点击的单选按钮
	List<RadioButton> bottomRadios = new ArrayList<RadioButton>();

	/** The bottom tab shown now; cleared when another tab is checked. */
	RadioButton selectedRadio;

	// 短刷
	public FastBuySellKeyBoardView mFastBuySellKeyBoardView;

	/**
	 * Created on the first yuJing call that has a session, then reused and only toggled.
	 */
	private FutureWarningWindow warningWindow;

	/**
	 * The session's position query, keyed by fund account plus trade server. paintHold and
	 * onResume refresh it, and it is handed to the quick-order keyboard.
	 */
	private TradeQuery holdQuery;
	public String price;
	/**
	 * Set by paintHold to "平空", "平多", "无持仓" or "锁仓平". It stays "" until paintHold first completes,
	 * and is passed to the draw-line layout through setPrice.
	 */
	String holdStatus = "";

	/**
	 * Both margin texts are passed to the draw-line layout when a hold refresh event arrives while
	 * that layout is showing.
	 */
	private String holdMarginTextA = "0";
	private String holdMarginTextB = "0";
	/**
	 * Passed together with tradeSubMode to setTradeState on the draw-line layout, both in hxxd and
	 * on hold refresh.
	 */
	int tradeMode = 1;
	int tradeSubMode = 1;

	/**
	 * Set to true just before the draw-line action is routed to login in hxxd.
	 */
	public boolean isHuaXian = false;
	/**
	 * Created lazily by hxxd on the time-share chart. fast() sets it back to null once the
	 * time-share view exists, so the next hxxd builds a new one.
	 */
	HuaXianBottomLayout huaXianLayout;
	// Range of the drawn line, set by the draw-line trade listener and reset to 1 on page changes.
	int rangeStart = 1;
	int rangeEnd = 1;

	/**
	 * Written by paintHold's second loop. It keeps the side of the last matching row, and the two
	 * amounts keep the last parsed enable_amount for each side.
	 */
	private String entrustBs = "0";
	private int buyEnableAmount;
	private int sellEnableAmount;

	/**
	 * The option contract remembered when the transfer button switches to the underlying. A later
	 * transfer tap on a non-option switches back to it.
	 */
	private Stock savedStock;

	/**
	 * While false, button_jump adds a from_activity_id extra. Each use of that path resets it to
	 * false.
	 */
	private boolean skipFromFlag;

	/** 选择要跳转的cycle的index */
	private int klineIndex = 0;
	/** 目前k线周期所在的index */
	private int klineSelectIndex = -1;
	/** 全部的cycle列表 */
	private ArrayList<String> klineCycles = null;

	/**
	 * Refreshed when the popup is built and flipped by addMyStock. syncMyStock receives the value
	 * from before the flip.
	 */
	private boolean inMyStock = false;

	/**
	 * The last push that matched the current contract. It is null until the first such push, and
	 * fast() passes it on as is.
	 */
	Realtime realtime;

	/**
	 * Loaded on the first refresh tap. With a repeat count of 1 the rotation plays twice per tap.
	 */
	RotateAnimation refreshAnimation;

	/**
	 * Only the latest thread started by changeStockDetailBaseView is kept here.
	 */
	Thread switchThread;

	/**
	 * Set to true at the end of onDestroy, after the page views have been released.
	 */
	boolean destroyed;

	// 分时和K线的请求并入此handler中
	public Handler mhandler = new MyStockDetail53ActivityRealtimeHandler(this);

	// 5个页面的切换监听
	CompoundButton.OnCheckedChangeListener radioCheckListener = new MyStockDetail53ActivityBottomTabCheckListener(this);

	// k线周期选中时的动作
	CompoundButton.OnCheckedChangeListener ktimeCheckListener = new MyStockDetail53ActivityKlinePeriodCheckListener(this);

	/** 切换中间导航条 */
	LazyViewPager.OnPageChangeListener pageChangeListener = new MyStockDetail53ActivityPageChangeListener(this);

	/**
	 * Installed into DrawLineTradeUtils on every onResume, together with the current stock.
	 */
	StockDetialDrawLineTradeListener drawLineTradeListener = new MyStockDetail53ActivityDrawLineTradeListener(this);

	/**
	 * Timestamps in milliseconds used by timeSpace to drop rapid repeat swipes.
	 */
	private long clickTime = 0;
	private long lastClickTime = 0;

	/**
	 * Package-level bridge that lets the separate listener classes, which receive this activity,
	 * call the private switchStock.
	 */
	static void callSwitchStock(MyStockDetail53Activity activity, Stock stock) {
		activity.switchStock(stock);
	}

	/**
	 * Inflates the shared stock layout into the main layout. Title and pager views are looked up
	 * from it later.
	 */
	@Override
	protected void onSetContentView(Context context, ViewGroup parent) {
		View.inflate(this, R.layout.abstract_stock_layout, getMainLayout());
	}

	@Override
	protected void onWellebexInitPage() {
		// Reads the contract from the "stock_key" extra and picks the bottom bar layout by skin
		// name. It also registers the activity with SkinManager and EventBus; onDestroy removes
		// both registrations.
		super.onWellebexInitPage();
		mStock = (Stock) this.getIntent().getSerializableExtra("stock_key");
		setStockView(mStock);
		viewPager = (LazyViewPager) findViewById(R.id.mviewpager);
		contentLayout = getMainLayout();
		hintLayout = getBaseLayout().getfillEmptyPostionView();
		LinearLayout bootom_bar_layout = (LinearLayout) this.findViewById(R.id.bootom_bar_layout);
		// Only the skin name "night" gets the night bar; any other name gets the day bar.
		if (SkinManager.getInstance().getSkinName().equals("night")) {
			bottom_bar = (LinearLayout) this.getLayoutInflater().inflate(R.layout.bottom_bar_night, bootom_bar_layout);
		} else {
			bottom_bar = (LinearLayout) this.getLayoutInflater().inflate(R.layout.bottom_bar_day, bootom_bar_layout);
		}
		UIUtils.init(this);
		UIUtils.getInstance().adaptView(bottom_bar);
		// 云条件单地址
		cloudAddUrl = HsConfiguration.getInstance().getParamConfig().getConfig("cloud_quote_unify_add");
		SkinManager.getInstance().register(this);
		// 开启自动推送.
		AutoPushUtil.refreshPush();
		
		// Needed for the @Subscribe method updateCharContent to receive events.
		EventBus.getDefault().register(this);
	}
	
	@Override
	public void onAttachedToWindow() {
		super.onAttachedToWindow();
		// When the config flag is on, the guide popup is shown on every attach to the window, with
		// the left-right guide page first.
		if (HsConfiguration.getInstance().getParamConfig().getConfigBoolean("is_show_stock_detail_guide")) {
			// 初始化引导图
			View view_01 = LayoutInflater.from(this).inflate(R.layout.guide_up_dow_change, null);
			View view_02 = LayoutInflater.from(this).inflate(R.layout.guide_right_left_change, null);
			SkinManager.getInstance().applySkin(view_01);
			SkinManager.getInstance().applySkin(view_02);
			View[] views = new View[] { view_02, view_01 };
			GuidPopwindow popwindow = new GuidPopwindow(views, this, 1);
			popwindow.showCurrent();
		}
	}


	@Override
	protected void onInitPage() {
		// initModel must run before initBottom and the tab selection below: the adapter has to
		// exist when the check listener switches pages, and bottomRadios has to be filled before
		// it is indexed. curPosition must be 0 to 4, or get throws. With the default 2 the 分时 tab
		// is already checked, so RadioButton's click does not toggle it and no second change event
		// fires.
		super.onInitPage();
		initModel();
		initBottom();
		// Checking 分时 here opens the time-share page first, through radioCheckListener; then the
		// tab the caller names in curPosition (1 盘口, 2 分时, 3 K线, 4 下单) is tapped.
		bottom_fenshi.requestFocus();
		bottom_fenshi.setChecked(true);
		bottomRadios.get(getIntent().getIntExtra("curPosition", 2)).performClick();
	}

	/** 初始化view */
	public void initView() {
		// Called from createTitleView after the title layout is added, because every view looked
		// up here lives in that title.
		back_img = (ImageView) findViewById(R.id.back_img);
		fast_buy = (CheckBox) findViewById(R.id.fast_buy);
		Ktime_button = (CheckBox) findViewById(R.id.Ktime_button);
		fast_buy_layout = (LinearLayout) findViewById(R.id.fast_buy_layout);
		draw_buy_box = (CheckBox) findViewById(R.id.draw_buy);
		if (Tool.isEmpty(HsConfiguration.getInstance().getParamConfig().getConfig("condition_bill_search_url"))) {
			draw_buy_box.setVisibility(View.GONE);
		} else {
			draw_buy_box.setVisibility(View.VISIBLE);
		}
		
		Ktime_button_layout = (LinearLayout) findViewById(R.id.Ktime_button_layout);
		draw_buy_layout = (LinearLayout) findViewById(R.id.draw_buy_layout);
		String theme = HsConfiguration.getInstance().getParamConfig().getConfig("app_theme_style");
		// Theme "1" gets the day-style back icon; every other value gets the default one.
		if (theme.equals("1")) {
			// 黄蓝风格
			back_img.setImageResource(R.drawable.gtja_icon_back_day);
		} else {
			back_img.setImageResource(R.drawable.home_title_btn_back);
		}
		
		// This listener runs for programmatic setChecked calls too, such as resetOtherBtn and
		// hideDrawBuy. onClick also handles taps on the same box.
		draw_buy_box.setOnCheckedChangeListener(new MyStockDetail53ActivityDrawBuyCheckListener(this));
		refresh_button = (ImageButton) findViewById(R.id.refresh_button);
		refresh_button_layout = (LinearLayout) findViewById(R.id.refresh_button_layout);

		more_btn = (CheckBox) findViewById(R.id.more_btn);
		nav_title = (TextView) findViewById(R.id.nav_title);
		more_btn_layout = (LinearLayout) findViewById(R.id.more_btn_layout);
		
		stockName = (TextView) findViewById(R.id.stock_name_title);
		// Lets the auto-fit title shrink down to 8dp for long names.
		if(stockName instanceof AutofitTextView){
			((AutofitTextView)stockName).setMinTextSize(Tool.dpToPx(8.0F));
		}
		transfer_button = (ImageButton) findViewById(R.id.transfer_button);
		transfer_button_layout = (LinearLayout) findViewById(R.id.transfer_button_layout);
		transfer_button.setOnClickListener(this);
		transfer_button_layout.setOnClickListener(this);
		back_img.setOnClickListener(this);
		more_btn.setOnClickListener(this);
		Ktime_button.setOnClickListener(this);
		draw_buy_box.setOnClickListener(this);
		fast_buy.setOnClickListener(this);
		refresh_button.setOnClickListener(this);
		fast_buy_layout.setOnClickListener(this);
		Ktime_button_layout.setOnClickListener(this);
		draw_buy_layout.setOnClickListener(this);
		refresh_button_layout.setOnClickListener(this);
		more_btn_layout.setOnClickListener(this);
	}

	// 初始化adapter
	public void initModel() {
		// pageType numbers 1 to 5 follow the order F10, 盘口明细, 分时, 日线, 下单.
		DetailQuoteModel modelF10 = new DetailQuoteModel();
		modelF10.pageType = 1;
		modelF10.pageName = "F10";
		quoteModels.add(modelF10);

		DetailQuoteModel modelMingxi = new DetailQuoteModel();
		modelMingxi.pageType = 2;
		modelMingxi.pageName = "盘口明细";
		quoteModels.add(modelMingxi);

		DetailQuoteModel modelFen = new DetailQuoteModel();
		modelFen.pageType = 3;
		modelFen.pageName = "分时";
		quoteModels.add(modelFen);

		DetailQuoteModel modelKline = new DetailQuoteModel();
		modelKline.pageType = 4;
		modelKline.pageName = "日线";
		quoteModels.add(modelKline);

		DetailQuoteModel modelTrade = new DetailQuoteModel();
		modelTrade.pageType = 5;
		modelTrade.pageName = "下单";
		quoteModels.add(modelTrade);
		// 在列表头部插入最后一条数据
		quoteModels.add(0,quoteModels.get(quoteModels.size()-1));
		// 在最后一条数据前插入第一条数据
		quoteModels.add(quoteModels.size()-1,quoteModels.get(0));
		adapter = new StockDetailAdapter(this, quoteModels);
		adapter.setStock(mStock);
		// The adapter is attached only if the pager was already found in onWellebexInitPage;
		// otherwise only the adapter field is set.
		if (viewPager != null) {
			viewPager.setAdapter(adapter);
			viewPager.setOnPageChangeListener(pageChangeListener);
		}
	}

	/**
	 * When the adapter already holds a view at index, that view becomes currentQuoteBaseView, gets
	 * its type-specific resume or refresh call, and a quote request follows. Otherwise a thread is
	 * started with aClass to fetch the view once it exists; aClass is used only on that path.
	 */
	public void changeStockDetailBaseView(Class aClass, int index) {
		if (adapter.getPageView(index) != null) {
			currentQuoteBaseView = (StockDetailQuoteBaseView) adapter.getPageView(index);
			if (currentQuoteBaseView instanceof StockFenshiView) {
				((StockFenshiView) currentQuoteBaseView).onResume();
			}
			if (currentQuoteBaseView instanceof StockKlineView) {
				((StockKlineView) currentQuoteBaseView).refreshState();
			} else if (currentQuoteBaseView instanceof PanKouMingxi) {
				((PanKouMingxi) currentQuoteBaseView).switchTab();
			} else if (currentQuoteBaseView instanceof QuoteTradeView) {
				((QuoteTradeView) currentQuoteBaseView).onResume();
			}
			requestCurrentQuote();
		} else {
			// 页面尚未创建时，在线程中获取。
			switchThread = new MyStockDetail53ActivityViewSwitchThread(this, aClass);
			switchThread.start();
		}
	}

	// 换k线周期时的弹出框样式。
	public void ktimeSwitch() {

		// 判断是否是显示更多的分时周期
		if (Boolean.valueOf(HsConfiguration.getInstance().getRuntimeConfig().getBoolean("kline_time_set_show"))) {
			klineTimeView = new HorizontalBottomView(getBaseContext(), nav_title.getText().toString(), ktimeCheckListener,mStock);
			klineTimeView.setStock(mStock);
			// Clearing first keeps only one period bar in the bottom slot when this runs again.
			bottom_time_layout.removeAllViews();
			bottom_time_layout.addView(klineTimeView);

			bottom_menu_layout.setVisibility(View.GONE);
			bottom_time_layout.setVisibility(View.VISIBLE);
		} else {
			ktimeDialog = new MyBottomDialog(this, nav_title, kTimeButton);
			ktimeDialog.setStock(mStock);
			ktimeDialog.bindKlineView(currentQuoteBaseView);
			ktimeDialog.show();
			ktimeDialog.setOnCloseListener(new MyStockDetail53ActivityKlinePeriodDialogCloseListener(this));
		}
	}

	/*
	 * 请求当前合约的行情数据。
	 */
	final void requestCurrentQuote() {
		if (Tool.isForeignStock(mStock.getmCodeInfoNew().getStockTypeCode())) {
			requestQuoteReal(mStock.getCode());
		} else {
			H5DataCenter.getInstance().requestTrendData(mStock, mhandler, null);
		}
	}

	/**
	 * Unchecking the box also fires its check listener before the layout is closed.
	 */
	public void hideDrawBuy() {
		draw_buy_box.setChecked(false);
		if (huaXianLayout != null) {
			huaXianLayout.closeWindow();
		}
	}

	/**
	 * Acts only when the is_need_optional config is on. Otherwise the transfer layout keeps the
	 * visibility the caller set; switchStock hides it just before calling here, so it stays
	 * hidden.
	 */
	public void transBtn() {
		if (HsConfiguration.getInstance().getParamConfig().getConfigBoolean("is_need_optional")) {
			if (QuoteTools.isSupportTransfer(mStock) && !Tool.isContinuousContract(mStock.getCodeInfo())) {
				transfer_button_layout.setVisibility(View.VISIBLE);
			} else {
				transfer_button_layout.setVisibility(View.GONE);
			}
		}
	}

	/**
	 * False for continuous contracts, foreign futures or stocks, and HK stocks; true for
	 * everything else. switchStock uses it to leave the F10 page.
	 */
	public boolean isSupportF10() {
		if (Tool.isContinuousContract(mStock.getCodeInfo())) {
			return false;
		}
		if (Tool.isForeignFuture(mStock.getmCodeInfoNew().stockTypeCode) || Tool.isForeignStock(mStock.getmCodeInfoNew().stockTypeCode)) {
			if (Tool.isSpotType(mStock.getmCodeInfoNew().stockTypeCode)) {
				return false;
			}
			return false;
		}
		if (Tool.isHkStock(mStock.getmCodeInfoNew().stockTypeCode)) {
			return false;
		}

		return true;

	}

	/**
	 * Same as isSupportF10 except HK stocks are allowed. switchStock uses it to leave the order
	 * page.
	 */
	public boolean isSupportTrade() {
		if (Tool.isContinuousContract(mStock.getCodeInfo())) {
			return false;
		}
		if (Tool.isForeignFuture(mStock.getmCodeInfoNew().stockTypeCode) || Tool.isForeignStock(mStock.getmCodeInfoNew().stockTypeCode)) {
			if (Tool.isSpotType(mStock.getmCodeInfoNew().stockTypeCode)) {
				return false;
			}
			return false;
		}
		return true;
	}

	/** 请求实时行情数据 */
	public void requestQuoteReal(String code) {

		// cloudAddUrl is read from the "cloud_quote_unify_add" config in onWellebexInitPage. If
		// that config is empty, the URL is only "v1/real".
		String url = cloudAddUrl + "v1/real";
		String accessToken = PreferenceManager.getDefaultSharedPreferences(HsConfiguration.getInstance().getContext())
				.getString("quote_access_token", "");

		// The same encoded value is sent as both en_prod_code and prod_code.
		Map<String, String> params = new HashMap<String, String>(5);
		params.put("access_token", accessToken);
		String encodedCode = URLEncoder.encode(code + "." + mStock.getmCodeInfoNew().getStockTypeCode());
		params.put("en_prod_code", encodedCode.replaceAll("\\+", "%2B"));
		params.put("prod_code", encodedCode.replaceAll("\\+", "%2B"));

		Map<String, String> headers = new HashMap<String, String>();
		// The market type code also travels as a header.
		headers.put("finance_mic", mStock.getmCodeInfoNew().getStockTypeCode());

		// The response is handled by the snapshot callback, which receives this activity.
		OkHttpUtils.getWithHeaders(url, params, headers, new MyStockDetail53ActivitySnapshotCallback(this));
	}

	@Override
	public CopyOnWriteArrayList<StockInfoNew> getCodeInfos() {
		CopyOnWriteArrayList<StockInfoNew> infoNews = new CopyOnWriteArrayList<StockInfoNew>();
		infoNews.add(mStock.getmCodeInfoNew());
		if (BDstock != null && BDstock.getmCodeInfoNew() != null) {
			infoNews.add(BDstock.getmCodeInfoNew());
		}
		return infoNews;

	}

	@Override
	public void receiveAuto(Realtime realtime) {
		Stock pushedStock = realtime.getStock();
		if (pushedStock == null || pushedStock.getmCodeInfoNew() == null) {
			return;
		}
		if (Tool.isOptionType(mStock.getStockTypeCode())) {
			if (BDstock != null && BDstock.getmCodeInfoNew() != null) {
				if (BDstock.getmCodeInfoNew() != null) {
					if (realtime.getStock().getmCodeInfoNew().getCode().equals(BDstock.getmCodeInfoNew().getCode())) {
						if (currentQuoteBaseView != null && (currentQuoteBaseView instanceof PanKouMingxi)) {
							((PanKouMingxi) currentQuoteBaseView).showMingxi(realtime.getStock());
						}
					}

				}
			}
		}
		// The match needs an equal code and a non-empty pushed type that contains the current type
		// as a substring. Foreign stocks are excluded here because their quotes come from the HTTP
		// snapshot path.
		if (mStock.getmCodeInfoNew().getStockCode().equals(pushedStock.getCode())
				&& !TextUtils.isEmpty(pushedStock.getStockTypeCode())
				&& pushedStock.getStockTypeCode().contains(mStock.getmCodeInfoNew().getStockTypeCode())
				&& !Tool.isForeignStock(mStock.getmCodeInfoNew().getStockTypeCode())) {
			if (currentQuoteBaseView != null) {
				currentQuoteBaseView.updateRealtime(realtime);
			}
			// 只换成实时的合约消息。
			mStock.setNewPrice((float) realtime.getNewPrice());
			mStock.setPrevClosePrice((float) realtime.getPrevClosePrice());
			mStock.setPrevSettlementPrice((float) realtime.getPrevSettlementPrice());
			mStock.setNewPrice((float) realtime.getNewPrice());
			mStock.setChiCang(realtime.getChiCang());
			// 日增, amount and exercise price are stored on the stock as strings built by
			// concatenation.
			mStock.setRiZeng(realtime.getRiZeng() + "");
			mStock.setAmount(realtime.getAmount() + "");

			mStock.setUnderlying(realtime.getUnderlying());
			mStock.setExercisePirce(realtime.getExercisePrice() + "");
			mStock.setContractCode(realtime.getContractCode());
			mStock.setCallOrPut(realtime.getCallOrPut());
			mStock.setM_futureSetmentPrice(realtime.getFutureSetmentPrice());
			mStock.setM_Zhangdie(realtime.getZhangdie());
			mStock.setZhangdieFu(realtime.getZhangdieFu());

			// Kept so that fast() can seed the keyboard with the latest quote.
			this.realtime = realtime;
			
			// 看短刷的对话框是否存在。更新短刷盘口信息。
			if (mFastBuySellKeyBoardView != null && mFastBuySellKeyBoardView.isShowing()) {
				mFastBuySellKeyBoardView.updateQuote(this.realtime, mStock);
			}
			// Running this on every matching push makes the P&L marks follow the new price.
			paintHold();
		}
	}

	@Override
	protected void createTitleView() {
		this.preCreateTitleView();
		View titleView = this.getLayoutInflater().inflate(R.layout.quote_detail_title_layout, null);
		this.getMainLayout().addView(titleView, 0);
		setImmersive(titleView) ;
		initView();
	}

	/**
	 * Dark status-bar text for the "day" skin; light text for any other skin.
	 */
	protected void resetStatusBar() {
		if (SkinManager.getInstance().getSkinName().equals("day")) {
			StatusBarUitl.setStatusTextColor(true, this);
		} else {
			StatusBarUitl.setStatusTextColor(false, this);
		}
	}

	// 点击快速委托
	public void fast() {
		if (Tool.isContinuousContract(mStock.getCodeInfo())) {
			if (!Tool.isOptionType(mStock.getStockTypeCode())) {
				Tool.showToast("连续合约不允许下单委托");
				fast_buy.setChecked(false);
				return;
			}
		}
		if (Tool.isForeignFuture(mStock.getmCodeInfoNew().stockTypeCode) || Tool.isForeignStock(mStock.getmCodeInfoNew().stockTypeCode)) {
			Tool.showToast("暂不支持该功能");
			fast_buy.setChecked(false);
			return;
		}

		if (mStock == null || mStock.getCodeInfo() == null) {
			Tool.showToast("合约信息异常");
			fast_buy.setChecked(false);
			return;
		}
		if (mStock.getmCodeInfoNew().getCode().contains("TAS")) {
			Tool.showToast("暂不支持该功能");
			fast_buy.setChecked(false);
			return;
		}
		
		// The draw-line panel and quick order never stay open together. The layout field is
		// cleared and chart gestures are handed back only when the time-share view exists.
		if (huaXianLayout != null) {
			huaXianLayout.softKeyBoard.dismissPopups();
			huaXianLayout.dismiss();
			draw_buy_box.setChecked(false);
			if (adapter.getFenshiView() != null) {
				huaXianLayout = null;
				registerGestureChangeActivity();
			}
		}
		bottom_menu_layout.setVisibility(View.VISIBLE);
		bottom_time_layout.setVisibility(View.GONE);

		
		// The first branch applies when support_risk_test is "1" and the client risk level is not
		// "3". Only the second branch syncs fast_buy with the keyboard's showState: 0 unchecks it,
		// 1 checks it.
		if (HsConfiguration.getInstance().getTradeInfoConfig().isSessionSet()) {
			if ("1".equals(HsConfiguration.getInstance().getParamConfig().getConfig("support_risk_test"))
					&& !HsConfiguration.getInstance().getTradeInfoConfig().getCurrentSession().getClientRiskLevel().equals("3")) {	//风险评测
				if (mFastBuySellKeyBoardView == null) {
					mFastBuySellKeyBoardView = new FastBuySellKeyBoardView(this);
				}
				mFastBuySellKeyBoardView.updateQuote(realtime, mStock);
				mFastBuySellKeyBoardView.loadCodeMessage(mStock.getCode().toUpperCase());
				mFastBuySellKeyBoardView.loadTradeQuery(holdQuery);
				mFastBuySellKeyBoardView.toggle();
			} else {
				if (mFastBuySellKeyBoardView == null) {
					mFastBuySellKeyBoardView = new FastBuySellKeyBoardView(this);
				}
				mFastBuySellKeyBoardView.updateQuote(realtime, mStock);
				mFastBuySellKeyBoardView.loadCodeMessage(mStock.getCode().toUpperCase());
				mFastBuySellKeyBoardView.loadTradeQuery(holdQuery);
				mFastBuySellKeyBoardView.toggle();
				if (mFastBuySellKeyBoardView.showState == 0) {
					fast_buy.setChecked(false);
				}
				if (mFastBuySellKeyBoardView.showState == 1) {
					fast_buy.setChecked(true);
				}
			}
		} else {
			// Set before the login jump, so code elsewhere can tell that this login came from
			// quick order.
			HsConfiguration.getInstance().quoteFastLogin = true;
			button_jump(0);
		}

	}

	/** 请求大单基础数据 */
	@Override
	protected void getBDRealtiem() {
		H5DataCenter.getInstance().requestTrendData(BDstock, mhandler, null);
	}

	/**
	 * Options only. It remembers the option as lastOptionStock and builds a fresh BDstock for its
	 * underlying. Underlyings that need a quote get their code converted and the exercise price
	 * copied; the type is left empty, and requestQuoteToken starts the underlying's quote.
	 */
	public void requestStockCode() {

		// 判断股票的类型，如果是期权需要请求标的的行情。
		if (Tool.isOptionType(mStock.getStockTypeCode())) {
			String underlying = mStock.getUnderlying();

			lastOptionStock = mStock;
			BDstock = new Stock();

			if (Tool.needsUnderlyingQuote(underlying)) {
				// 处理标的code
				underlying = Tool.convertUnderlyingCode(underlying);
				BDstock.setExercisePirce(mStock.getExercisePirce());
			}
			BDstock.setCodeAndType(underlying, "");
			requestQuoteToken(underlying);

		}
	}

	/**
	 * Returns early, leaving the previous marks and holdStatus in place, when there is no session,
	 * no position query or no code info. Otherwise the first loop computes per-side average price,
	 * lots and P&L for rows of this contract, and the result is drawn on the time-share or K-line
	 * chart. The second loop derives holdStatus from enable_amount.
	 */
	public void paintHold() {
		Session session = HsConfiguration.getInstance().getTradeInfoConfig().getCurrentSession();
		if (session == null) {
			return;
		}

		holdQuery = session.getCreditQuery(session.getFundAccount() + session.getTradeServer());

		if (holdQuery == null) {
			return;

		}

		if (mStock == null || mStock.getCodeInfo() == null) {
			return;
		}

		String curCode = mStock.getCodeInfo().getCode();
		String sellAmount = "", buyAmount = "";
		String sellZhangdie = "0", buyZhangdie = "0";
		float f_sellPrice = 0, f_buyPrice = 0;
		int i_sellAmount = 0, i_buyAmount = 0;
		// 合约的乘数
		int contractUnit = 1;
		// Rows match when the formatted contract code equals the current code ignoring case and
		// hedge_type is empty or "0". A later matching row on the same side overwrites an earlier
		// one.
		for (int i = 0; i < holdQuery.getRowCount(); i++) {
			holdQuery.setPosition(i);

			String holdCode = holdQuery.getInfoByParam("contract_code");

			// 投机套保
			String hedge_type = holdQuery.getInfoByParam("hedge_type");

			if (!(Tool.formatContractCode(holdCode).equalsIgnoreCase(curCode) && (Tool.isEmpty(hedge_type) || "0".equals(hedge_type)))) {
				continue;

			}

			try {
				// 查期货合约信息
				CodeMessage tempCodeMessage = Tool.getCodeMessage(holdQuery.getInfoByParam("contract_code"));

				if (tempCodeMessage != null) {
					// contractUnit is not reset per row, so a row whose contract lookup returns
					// null reuses the previous row's multiplier, or 1 if it is the first.
					contractUnit = tempCodeMessage.getAmountPerHand();
				}

				float holdPrice = 0;

				String tempPrice = holdQuery.getInfoByParam("av_position_price");
				if (!Tool.isEmpty(tempPrice)) {
					holdPrice = Tool.parseFloat(tempPrice, 0.0F);
				}

				String entrust_bs = holdQuery.getInfoByParam("entrust_bs");

				// Long P&L is (price − avg) × lots × unit, where price is the settlement price if
				// it is non-zero, else the latest price. For example, avg 3500, latest 3520, 2
				// lots and unit 10 give (3520 − 3500) × 2 × 10 = 400, shown as "400元". When both
				// prices are 0 the row is skipped after the price and lots are read, so only the
				// P&L text keeps its earlier value.
				if (entrust_bs.startsWith("买入")) {
					f_buyPrice = Float.parseFloat(holdQuery.getInfoByParam("av_position_price"));
					buyAmount = holdQuery.getInfoByParam("real_amount");

					i_buyAmount = Tool.isEmpty(buyAmount) ? 0 : Double.valueOf(buyAmount).intValue();

					// 结算价
					if (mStock.getM_futureSetmentPrice() == 0) {
						// 实时行情的最新价
						if (mStock.getNewPrice() == 0) {
							continue;
						}
						buyZhangdie = "" + String.format("%.0f", (mStock.getNewPrice() - holdPrice) * i_buyAmount * contractUnit);
					} else {
						buyZhangdie = "" + String.format("%.0f", (mStock.getM_futureSetmentPrice() - holdPrice) * i_buyAmount * contractUnit);
					}
				} else if (entrust_bs.startsWith("卖出")) {
					f_sellPrice = Float.parseFloat(holdQuery.getInfoByParam("av_position_price"));

					sellAmount = holdQuery.getInfoByParam("real_amount");

					// 卖出的持仓
					i_sellAmount = Tool.isEmpty(sellAmount) ? 0 : Double.valueOf(sellAmount).intValue();

					// 结算价
					if (mStock.getM_futureSetmentPrice() == 0) {
						// 实时行情的最新价
						if (mStock.getNewPrice() == 0) {
							continue;
						}
						sellZhangdie = "" + String.format("%.0f", (holdPrice - mStock.getNewPrice()) * i_sellAmount * contractUnit);
					} else {
						sellZhangdie = "" + String.format("%.0f", (holdPrice - mStock.getM_futureSetmentPrice()) * i_sellAmount * contractUnit);
					}

				}

			} catch (NumberFormatException e) {
				continue;
			}

		}

		// Each side is set and then redrawn in turn, first the long mark ("多…手"), then the short
		// mark ("空…手"). Pages other than the two charts get no marks.
		if (currentQuoteBaseView instanceof StockFenshiView) {
			StockFenshiView fenshiView = (StockFenshiView) currentQuoteBaseView;
			fenshiView.updateIndex(f_buyPrice, "多" + buyAmount + "手", buyZhangdie + "元");
			fenshiView.getFenshiView().invalidateView();
			fenshiView.updateIndex(f_sellPrice, "空" + sellAmount + "手", sellZhangdie + "元");
			fenshiView.getFenshiView().invalidateView();
		} else if (currentQuoteBaseView instanceof StockKlineView) {
			StockKlineView klineView = (StockKlineView) currentQuoteBaseView;
			klineView.setIndicatorParams(f_buyPrice, "多" + buyAmount + "手", buyZhangdie + "元");
			klineView.getKlineView().invalidate();
			klineView.setIndicatorParams(f_sellPrice, "空" + sellAmount + "手", sellZhangdie + "元");
			klineView.getKlineView().invalidate();
		}

		int enable_buy = 0, enable_sell = 0;
		for (int i = 0; i < holdQuery.getRowCount(); i++) {
			holdQuery.setPosition(i);

			String hedgeType = holdQuery.getInfoByParam("hedge_type");

			// This loop skips only hedge_type "1", so it accepts more rows than the first loop,
			// and it matches the side exactly instead of with startsWith.
			if ("1".equals(hedgeType)) {
				continue;
			}

			String s_code = Tool.formatContractCode(holdQuery.getInfoByParam("contract_code"));
			if (!s_code.equalsIgnoreCase(curCode)) {
				continue;
			}

			entrustBs = holdQuery.getInfoByParam("entrust_bs");
			if ("买入".equals(entrustBs)) {
				try {
					buyEnableAmount = Integer.parseInt(holdQuery.getInfoByParam("enable_amount"));
					enable_buy = 1;
				} catch (Exception e) {
					enable_buy = 0;
				}

				// A side counts as closable only when enable_amount parses and is above 0. A
				// failed parse leaves the field with its old value but sets the flag to 0.
				if (buyEnableAmount <= 0) {
					enable_buy = 0;
				}
			} else if ("卖出".equals(entrustBs)) {
				try {
					sellEnableAmount = Integer.parseInt(holdQuery.getInfoByParam("enable_amount"));
					enable_sell = 1;
				} catch (Exception e) {
					enable_sell = 0;
				}

				if (sellEnableAmount <= 0) {
					enable_sell = 0;
				}
			}
		}

		// Both sides closable gives "锁仓平", only short gives "平空", only long gives "平多", and
		// neither gives "无持仓".
		if (enable_buy == 0 || enable_sell == 0) {
			if (enable_sell != 0) {
				holdStatus = "平空";
			} else if (enable_buy != 0) {
				holdStatus = "平多";
			} else {
				holdStatus = "无持仓";
			}
		} else {
			holdStatus = "锁仓平";
		}
	}

	/**
	 * 初始化底部Radio标签和点击事件
	 */
	public void initBottom() {
		bottom_menu_layout = (LinearLayout) findViewById(R.id.bottom_menuu_bar);
		bottom_time_layout = (LinearLayout) findViewById(R.id.bottomtime);

		bottom_news = (RadioButton) findViewById(R.id.bottom_news);
		bottom_news.setOnCheckedChangeListener(radioCheckListener);
		bottomRadios.add(bottom_news);

		bottom_pankou = (RadioButton) findViewById(R.id.bottom_pankou);
		bottom_pankou.setOnCheckedChangeListener(radioCheckListener);
		bottomRadios.add(bottom_pankou);

		bottom_fenshi = (RadioButton) findViewById(R.id.bottom_fenshi);
		bottom_fenshi.setOnCheckedChangeListener(radioCheckListener);
		bottomRadios.add(bottom_fenshi);

		bottom_Kline = (RadioButton) findViewById(R.id.bottom_Kline);
		bottom_Kline.setOnCheckedChangeListener(new MyStockDetail53ActivityKlineCheckListener(this));
		bottom_Kline.setOnClickListener(new MyStockDetail53ActivityKlineClickListener(this));
		bottomRadios.add(bottom_Kline);

		bottom_trade = (RadioButton) findViewById(R.id.bottom_trade);
		bottom_trade.setOnCheckedChangeListener(radioCheckListener);
		bottomRadios.add(bottom_trade);
	}

	// 切换到下一个k线周期
	public void transformKline() {
		initKlineDate();
		if (klineCycles == null) {
			return;
		}

		if (klineCycles.size() <= 0) {
			return;
		}
		// The final "+" entry is left out of the search.
		for (int i = 0; i < klineCycles.size() - 1; i++) {

			// 找当前k线周期, 对应所在的index
			if (klineCycles.get(i).equals(navTitleStrReplaceToKLineCycle(currentCycle))) {
				klineIndex = i;
				break;
			}
		}

		klineIndex++;
		if (klineIndex >= klineCycles.size() - 1) {
			klineIndex = 0;
		}

		StockKlineView klineView = adapter.getKlineView();
		if (klineView == null) {
			return;
		}
		if (klineView.isReady()) {
			klineView.setReady(false);
			klineView.setPeriod(klineCycles.get(klineIndex));
		} else {
			klineSelectIndex = klineIndex;
			if (klineSelectIndex == klineCycles.size() - 1) {
				klineSelectIndex = 0;
			}
			klineView.setPendingPeriodIndex(klineSelectIndex);
		}

		// Minute and hour labels are saved in short form, such as "1分钟" as "1m"; day-and-longer
		// labels such as "1日" are saved unchanged.
		HsConfiguration.getInstance().getRuntimeConfig().putValue("default_kline_date", kLineCycleRevertToRealKLineCycle(klineCycles.get(klineIndex)));
	}

	/**
	 * 初始化获取k线所有的周期
	 */
	public void initKlineDate() {
		// The list comes from the runtime config, with "+" appended as the last entry.
		// transformKline never lands on it, and changeKlineTime treats it as "open the period
		// settings".
		klineCycles = new ArrayList<String>();
		klineCycles = HsConfiguration.getInstance().getRuntimeConfig().getKlineDateList();
		// 添加“+”去取展示更多周期的页面
		klineCycles.add("+");
	}

	/**
	 * 将导航条标题的日线转换为对应的k线周期，只有日线等特殊周期才需要转换，其他的直接返回原值
	 * 
	 * @param klineTitle
	 * @return
	 */
	public String navTitleStrReplaceToKLineCycle(String klineTitle) {
		switch (klineTitle) {
		case "日线":
			klineTitle = "1日";
			break;
		case "周线":
			klineTitle = "1周";
			break;
		case "月线":
			klineTitle = "1月";
			break;
		case "年线":
			klineTitle = "1年";
			break;
		case "季线":
			klineTitle = "1季";
			break;
		default:
			break;
		}
		return klineTitle;
	}

	/**
	 * 将k线周期的值换为存储k线的值(小写)
	 */
	public String kLineCycleRevertToRealKLineCycle(String klineTime) {
		switch (klineTime) {
		case "1分钟":
			klineTime = "1m";
			break;
		case "3分钟":
			klineTime = "3m";
			break;
		case "5分钟":
			klineTime = "5m";
			break;
		case "10分钟":
			klineTime = "10m";
			break;
		case "15分钟":
			klineTime = "15m";
			break;
		case "30分钟":
			klineTime = "30m";
			break;
		case "1小时":
			klineTime = "1h";
			break;
		case "2小时":
			klineTime = "2h";
			break;
		case "3小时":
			klineTime = "3h";
			break;
		case "4小时":
			klineTime = "4h";
			break;

		default:
			break;
		}
		return klineTime;
	}

	/**
	 * Built again each time more_btn becomes checked. Position 5 inflates the trade menu with
	 * exercise and stop-loss items; any other position inflates the watchlist, condition-order and
	 * settings menu. Both layouts must contain the condition query, alert, alert query and bank
	 * buttons, since those are looked up without a null check. Config keys decide visibility, and
	 * options hide both condition-order buttons.
	 */
	protected void initPopuptWindow() {
		// 获取自定义布局文件的视图
		View customView = null;
		if (currentPosition != 5) {
			customView = LayoutInflater.from(this).inflate(R.layout.my_stock_more_pop, null);
			// 添加自选股
			addMyStockBtn = (Button) customView.findViewById(R.id.add_my_stock_layout);
			addMyStockBtn.setOnClickListener(this);
			// 添加到自选股组
			addToGroupBtn = (Button) customView.findViewById(R.id.add_to_group_layout);
			addToGroupBtn.setOnClickListener(this);

			// The assignment inside the condition refreshes inMyStock from the watchlist and picks
			// the button label in one step.
			if (inMyStock = MyStockTool.isInMyStocks(mStock.getmCodeInfoNew())) {
				addMyStockBtn.setText("删除自选");
			} else {
				addMyStockBtn.setText("添加自选");
			}

			yunbutton = (Button) customView.findViewById(R.id.yun_button);// 添加条件单
			yunbutton.setOnClickListener(this);
			if (Tool.isEmpty(HsConfiguration.getInstance().getParamConfig().getConfig("condition_bill_search_url"))) {
				yunbutton.setVisibility(View.GONE);
			} else {
				yunbutton.setVisibility(View.VISIBLE);
			}

			setttingPopBtn = (Button) customView.findViewById(R.id.setting);
			setttingPopBtn.setOnClickListener(this);
		} else {
			customView = LayoutInflater.from(this).inflate(R.layout.my_stock_more_trade_pop, null);

			zhiyingzhishun_button = (Button) customView.findViewById(R.id.zhiyingzhishun_button);
			qiquanxingquan_button = (Button) customView.findViewById(R.id.qiquanxingquan_button);
			fangqixingquan_button = (Button) customView.findViewById(R.id.fangqixingquan_button);
			cancelxingquan_button = (Button) customView.findViewById(R.id.cancelxingquan_button);
			yun_trade_button = (Button) customView.findViewById(R.id.yun_trade_button);
			tradeSetting = (Button) customView.findViewById(R.id.trade_setting);
			zhiyingzhishun_button.setOnClickListener(this);
			qiquanxingquan_button.setOnClickListener(this);
			fangqixingquan_button.setOnClickListener(this);
			cancelxingquan_button.setOnClickListener(this);
			yun_trade_button.setOnClickListener(this);
			tradeSetting.setOnClickListener(this);
		}
		SkinManager.getInstance().applySkin(customView);

		yunQueryBtn = (Button) customView.findViewById(R.id.yun_query);
		yunQueryBtn.setOnClickListener(this);

		if (Tool.isEmpty(HsConfiguration.getInstance().getParamConfig().getConfig("condition_bill_url"))) {
			if (yun_trade_button != null) {
				yun_trade_button.setVisibility(View.GONE);
			}
		} else {
			if (yun_trade_button != null) {
				yun_trade_button.setVisibility(View.VISIBLE);
			}
		}

		if (Tool.isEmpty(HsConfiguration.getInstance().getParamConfig().getConfig("condition_bill_search_url"))) {
			yunQueryBtn.setVisibility(View.GONE);
		} else {
			yunQueryBtn.setVisibility(View.VISIBLE);
		}

		if (Tool.isEmpty(HsConfiguration.getInstance().getParamConfig().getConfig("stop_profit_loss_url"))) {
			if (zhiyingzhishun_button != null) {
				zhiyingzhishun_button.setVisibility(View.GONE);

			}
		} else {
			if (zhiyingzhishun_button != null) {
				zhiyingzhishun_button.setVisibility(View.VISIBLE);
			}
		}

		yuJingQueryBtn = (Button) customView.findViewById(R.id.yujing_query);
		yuJingBtn = (Button) customView.findViewById(R.id.yujing_button);
		yuJingBtn.setOnClickListener(this);
		yuJingQueryBtn.setOnClickListener(this);
		if (Tool.isEmpty(HsConfiguration.getInstance().getParamConfig().getConfig("warning_base_url"))) {
			yuJingBtn.setVisibility(View.GONE);
			yuJingQueryBtn.setVisibility(View.GONE);
		} else {
			yuJingBtn.setVisibility(View.VISIBLE);
			yuJingQueryBtn.setVisibility(View.VISIBLE);
		}
		if (Tool.isOptionType(mStock.getStockTypeCode())) {
			if (yunbutton != null) {
				yunbutton.setVisibility(View.GONE);
			}
			if (yun_trade_button != null) {
				yun_trade_button.setVisibility(View.GONE);
			}
		}

		bankBtn = (Button) customView.findViewById(R.id.bank_button);
		bankBtn.setOnClickListener(this);

		// 创建PopupWindow实例
		popupWindow = new PopupWindow(customView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
		customView.setBackgroundDrawable(new BitmapDrawable());
		// 点击外部消失
		popupWindow.setOutsideTouchable(true);
		customView.setOnTouchListener(new MyStockDetail53ActivityMenuPopupTouchListener(this));

		customView.setBackgroundColor(ColorUtils.getMoreBackgroundColor());
		popupWindow.setFocusable(true);
		popupWindow.setOnDismissListener(new MyStockDetail53ActivityMenuPopupDismissListener(this));
		customView.setOnKeyListener(new MyStockDetail53ActivityMenuPopupKeyListener(this));
	}

	// 添加预警
	public void yuJing() {

		if (Tool.isContinuousContract(mStock.getCodeInfo())) {
			Tool.showToast("连续合约不允许增加预警");
			return;
		}

		if (Tool.isSpotType(mStock.getStockTypeCode())) {
			Tool.showToast("金交所合约不允许增加预警");
			return;
		}

		if (Tool.isForeignFuture(mStock.getStockTypeCode()) || Tool.isForeignStock(mStock.getStockTypeCode())) {
			Tool.showToast("国外合约不允许增加预警");
			return;
		}

		if (HsConfiguration.getInstance().getTradeInfoConfig().isSessionSet()) {
			if (warningWindow == null) {
				warningWindow = new FutureWarningWindow(this, mStock,0);
			}
			warningWindow.togglePopup();
		} else {
			button_jump(5);
		}
	}

	/**
	 * With a session and support_risk_test "1", an empty corp_end_date shows the expired-test
	 * dialog, valid_flag "1" shows the invalid-test dialog, and any other case opens the query.
	 * With any other risk setting the query opens directly; without a session, button_jump(3)
	 * runs.
	 */
	public void yunQuery() {
		if (HsConfiguration.getInstance().getTradeInfoConfig().isSessionSet()) {			
			if ("1".equals(HsConfiguration.getInstance().getParamConfig().getConfig("support_risk_test"))) {	//风险评测
				// 风测过期
				if ("".equals(HsConfiguration.getInstance().getRuntimeConfig().getValue("corp_end_date"))) {
					new HsAlertDialog.Builder(this).setTitle("提示").setMessage(R.string.pingcedaoqi).setNegativeButton("取消")
							.setPositiveButton("去评测", new MyStockDetail53ActivityCloudQueryRiskTestExpiredListener(this)).show();

					// 风测已存在,但为失效
				} else if ("1".equals(HsConfiguration.getInstance().getRuntimeConfig().getValue("valid_flag"))) {
					new HsAlertDialog.Builder(this).setTitle("提示").setMessage(R.string.pingce).setNegativeButton("取消")
							.setPositiveButton("去评测", new MyStockDetail53ActivityCloudQueryRiskTestInvalidListener(this)).show();
				} else {
					openConditionQuery();
				}
			}else{
				openConditionQuery();
			}
						
		} else {
			button_jump(3);
		}
	}

	/**
	 * Same risk-test flow as yunQuery, leading to the bank transfer page; without a session,
	 * button_jump(2) runs.
	 */
	public void bank() {
		if (HsConfiguration.getInstance().getTradeInfoConfig().isSessionSet()) {
			if ("1".equals(HsConfiguration.getInstance().getParamConfig().getConfig("support_risk_test"))) {	//风险评测
				// 风测过期
				if ("".equals(HsConfiguration.getInstance().getRuntimeConfig().getValue("corp_end_date"))) {
					new HsAlertDialog.Builder(this).setTitle("提示").setMessage(R.string.pingcedaoqi).setNegativeButton("取消")
							.setPositiveButton("去评测", new MyStockDetail53ActivityBankRiskTestExpiredListener(this)).show();

					// 风测已存在,但为失效
				} else if ("1".equals(HsConfiguration.getInstance().getRuntimeConfig().getValue("valid_flag"))) {
					new HsAlertDialog.Builder(this).setTitle("提示").setMessage(R.string.pingce).setNegativeButton("取消")
							.setPositiveButton("去评测", new MyStockDetail53ActivityBankRiskTestInvalidListener(this)).show();
				} else {
					openBankTransfer();
				}
			} else{
				openBankTransfer();
			}
		} else {
			button_jump(2);
		}
	}

	private void openBankTransfer() {
		Intent intent = new Intent();
		intent.putExtra("title", "银期转账");
		ForwardUtils.forward(this, "bank", intent);
	}
	
	private void openConditionQuery() {
		Intent intent = new Intent();
		intent.putExtra("title", "条件单查询");
		intent.putExtra("isview", "false");
		intent.putExtra("URL", Tool.getConditionQueryUrl());
		ForwardUtils.forward(this, "2-8-16", intent);
	}

	// 添加到自定义分组
	public void addToGroup() {
		ArrayList<String> list = MyStockTool.getOtherGroupNames();
		String[] values = list.toArray(new String[list.size()]);
		AlertDialog dialog = new AlertDialog.Builder(this, R.style.MyAlertDialog).setTitle("选择分组")
				.setSingleChoiceItems(values, -1, new MyStockDetail53ActivityGroupChoiceListener(this, values)).create();
		dialog.getWindow().setLayout(Tool.dpToPx(300.0F), ViewGroup.LayoutParams.WRAP_CONTENT);
		dialog.show();
	}

	// 云条件单
	public void yun() {

		if (mStock == null) {
			Tool.showToast("合约信息异常");
			return;
		}
		if (Tool.isContinuousContract(mStock.getCodeInfo())) {
			Tool.showToast("连续合约不允许添加条件单");
			return;
		}
		if (Tool.isForeignFuture(mStock.getmCodeInfoNew().stockTypeCode) || Tool.isForeignStock(mStock.getmCodeInfoNew().stockTypeCode)) {
			Tool.showToast("暂不支持该功能");
			return;
		}
		if (Tool.isHkStock(mStock.getmCodeInfoNew().stockTypeCode)) {
			Tool.showToast("暂不支持该功能");
			return;
		}
		
		if (HsConfiguration.getInstance().getTradeInfoConfig().isSessionSet()) {
			if ("1".equals(HsConfiguration.getInstance().getParamConfig().getConfig("support_risk_test"))
					&& !HsConfiguration.getInstance().getTradeInfoConfig().getCurrentSession().getClientRiskLevel().equals("3")) {	//风险评测
				String corpValid = HsConfiguration.getInstance().getTradeInfoConfig().getCurrentSession().getSessionParams().get("corp_valid_flag");
				openStockConditionOrder();
			}else{
				openStockConditionOrder();
			}
		} else {
			button_jump(1);
		}
		return;

	}

	/**
	 * Routes actions that need a trade login or account. The codes used by callers here are 0
	 * quick order, 1 condition order, 2 bank, 3 condition query, 5 alert, 6 alert query and 9
	 * draw-line. Futures without a future account go to 1-50-4 with follow-up page ids; otherwise
	 * they go through the login flow, tagged with quote_to_login so onTradeLoginSucceed can replay
	 * the tap. For foreign contracts only codes 2 and 3 do anything. Other domestic types only
	 * toast when code info is missing.
	 */
	public void button_jump(int jumpCode) {
		Intent intent = new Intent();
		// Unchecking the four title boxes first keeps them from staying checked while another page
		// takes over.
		resetOtherBtn(fast_buy, draw_buy_box, Ktime_button, more_btn);
			
		// Futures are refused unless the app type is "future".
		if (Tool.isFutures(mStock.getStockTypeCode())) {
			if (!HsConfiguration.getInstance().getAppConfig().getAppType().equals("future")) {
				Tool.showToast("本版本暂不支持期货交易");
				return;
			}
			intent.putExtra("stock_key", mStock);
			intent.putExtra("toActivityId", "trade");//登录后，需要跳转的目标页面
			
			intent.putExtra("stock_key", mStock);
			// Condition order drops toActivityId and carries its own page id, title, URL and a
			// login tag.
			if (jumpCode == 1) {
				intent.putExtra("next_activity_id", "2-8-16");//目标页面Id
				intent.putExtra("title", "条件单");	//目标页面标题.
				intent.removeExtra("toActivityId");
				
				// 登录后需要执行的事件key
				intent.putExtra("quote_to_login", "quote_condition_order_query");
				
				intent.putExtra("URL", Tool.getConditionOrderUrl(mStock.getCode()));
			}else if (jumpCode == 3) {
				
				intent.removeExtra("toActivityId");//不需要按照登录后的目标页面处理。
				intent.putExtra("next_activity_id", "2-8-16");
				intent.putExtra("title", "条件单查询");	//目标页面标题.
				
				intent.putExtra("URL", Tool.getConditionQueryUrl());	//条件单查询用此url
			}
			if (jumpCode == 0) {// 快速委托
				intent.putExtra("quote_to_login", "quote_title_fast");
			}
			if (jumpCode == 9) {// 划线委托
				intent.putExtra("quote_to_login", "quote_title_draw");
			}
			// Without a future account the route goes through 1-50-4 to 1-21-1, with the final
			// page chosen per code; for example, code 2 ends at "bank".
			if (!Tool.hasFutureAccount()) {
				intent.putExtra("next_activity_id", "1-21-1");
				intent.putExtra("next_next_activity_id", "1-6");
				if (jumpCode == 4) {
					intent.putExtra("curPosition", 4);
				}
				if (jumpCode == 1 || jumpCode == 3) {
					intent.putExtra("next_next_activity_id", "2-8-16");
				}
				if (jumpCode == 2) {
					intent.putExtra("next_next_activity_id", "bank");
				}
				intent.putExtra("stock_key", mStock);
				if (jumpCode == 6) {
					intent.putExtra("next_next_activity_id", "2-8-18");
				}
				ForwardUtils.forward(this, "1-50-4", intent);
				return;
			}
			if (!HsConfiguration.getInstance().getParamConfig().getConfigBoolean("asset_view")
					&& !HsConfiguration.getInstance().getTradeInfoConfig().isSessionSet()) {
				if (HsConfiguration.getInstance().getParamConfig().getConfigBoolean("asset_view")) {
					if (getisBaDi()) {
						if (jumpCode != 1 && jumpCode != 3) {
							if (!skipFromFlag) {
								intent.putExtra("from_activity_id", "1-6");
							}
							skipFromFlag = false;
						}
						ForwardUtils.forward(this, "1-21-1", intent);
						return;
					}
					ForwardUtils.forward(this, "1-49");
					return;
				}
				// Codes other than 1, 2, 3 and 6 return to 1-6 after login; 2 and 6 set their own
				// next page.
				if (jumpCode != 1 && jumpCode != 2 && jumpCode != 3 && jumpCode != 6) {
					if (!skipFromFlag) {
						intent.putExtra("from_activity_id", "1-6");
					}
					skipFromFlag = false;
					intent.putExtra("next_activity_id", "1-6");
				}
				if (jumpCode == 4) {
					intent.putExtra("from_activity_id", "1-6");
					intent.putExtra("curPosition", 4);
				}
				if (jumpCode == 2) {
					intent.putExtra("next_activity_id", "bank");
				}
				if (jumpCode == 6) {
					intent.putExtra("next_activity_id", "2-8-18");
				}
				ForwardUtils.forward(this, "1-21-1", intent);
				return;
			}
			if (!HsConfiguration.getInstance().getParamConfig().getConfigBoolean("asset_view")
					&& HsConfiguration.getInstance().getTradeInfoConfig().isSessionSet()) {
				ForwardUtils.forward(this, "1-4", intent);
			}
			ForwardUtils.forward(this, "1-4", intent);
		} else if (!Tool.isForeignFuture(mStock.getStockTypeCode()) && !Tool.isForeignStock(mStock.getmCodeInfoNew().getStockTypeCode())) {
			if (mStock == null || mStock.getCodeInfo() == null) {
				Tool.showToast("合约信息异常");
			}

		} else if (jumpCode == 2) {
			if (Tool.hasFutureAccount()) {
				Tool.prepareBankQuery();
				intent.putExtra("next_activity_id", "bank");
				ForwardUtils.forward(this, "1-21-1", intent);
			} else {
				intent.putExtra("next_activity_id", "1-21-1");
				intent.putExtra("next_next_activity_id", "bank"); 	
				ForwardUtils.forward(this, "1-50-4", intent);
			}
		} else if (jumpCode == 3) {
			if (Tool.hasFutureAccount()) {
				intent.putExtra("next_activity_id", "2-8-16");
				intent.putExtra("URL", Tool.getConditionQueryUrl());
				ForwardUtils.forward(this, "1-21-1", intent);
			} else {	
				intent.putExtra("next_activity_id", "1-21-1");
				intent.putExtra("next_next_activity_id", "2-8-16");
				intent.putExtra("URL", Tool.getConditionQueryUrl());
				ForwardUtils.forward(this, "1-50-4", intent);
			}
		}
	}
	
	/** 判断是否巴迪app */
	public boolean getisBaDi () {
		return HsConfiguration.getInstance().getRuntimeConfig().getValue("client_id") != null;
	}
	
	private void openStockConditionOrder() {
		openConditionOrderPage(true);
	}
	
	/**
	 * true opens the condition order page for the current code; false opens its home page.
	 */
	private void openConditionOrderPage(boolean isOnlyChecked) {
		final String currentCode = mStock.getCode();
		Intent intent = new Intent();
		intent.putExtra("title", "条件单");
		
		if(isOnlyChecked){	
			intent.putExtra("URL", Tool.getConditionOrderUrl(currentCode));
		}else{
			intent.putExtra("URL", Tool.getConditionOrderHomeUrl());
		}
		ForwardUtils.forward(this, "2-8-16", intent);
	}

	// 自选股股票 添加 ；删除
	public void addMyStock() {
		if (mStock == null) {
			return;
		}
		StockInfoNew stockInfo = mStock.getmCodeInfoNew();
		if (HsMsgManager.getInstance().isEnabled() && !Tool.isForeignFuture(stockInfo.stockTypeCode)
				&& !Tool.isForeignStock(stockInfo.stockTypeCode)) {
			HsMsgManager.getInstance().getHsInterface().syncMyStock(this, mStock.getCode(), inMyStock, new MyStockDetail53ActivityMyStockSyncCallback(this));
		}

		if (MyStockTool.isInMyStocks(stockInfo)) {
			if (MyStockTool.removeFromMyStocks(stockInfo)) {
				addMyStockBtn.setText("添加自选");
				Tool.showToast(mStock.getStockName() + " 删除成功");
			}
			inMyStock = false;
		} else {
			if (MyStockTool.addStock(stockInfo)) {
				addMyStockBtn.setText("删除自选");
				Tool.showToast(mStock.getStockName() + " 添加成功");
			}
			inMyStock = true;
		}

		String group = MyStockTool.getGroupOf(stockInfo);
		EventAction action = new EventAction();
		action.setType("update_my_stock_date");
		action.setData(group);
		EventBus.getDefault().post(action);
		popupWindow.dismiss();
	}

	/**
	 * Only accepted clicks move lastClickTime. For example, taps at 1000, 1200 and 1400 ms give
	 * true, false (gap 200) and true (gap 400).
	 */
	public boolean timeSpace() {
		clickTime = (new Date()).getTime();
		// 两次点击时间间隔少于333毫秒 就忽略点击事件
		if (clickTime - lastClickTime > 333) {
			lastClickTime = clickTime;
			return true;
		} else {
			return false;
		}
	}

	/** 往左边拨动 */
	@Override
	protected void onPreviousButtonClicked(final Stock st) {
		if (!timeSpace()) {
			return;
		}
		Animation animation = AnimationUtils.loadAnimation(getBaseContext(), R.anim.in_from_top);
		animation.setAnimationListener(new MyStockDetail53ActivityPreviousStockAnimationListener(this, st));
		((View) currentQuoteBaseView).startAnimation(animation);
		if (currentQuoteBaseView instanceof PanKouMingxi) {
			if (!((PanKouMingxi) currentQuoteBaseView).isMingxiTab()) {
				switchStock(st);
			}
		} else {
			switchStock(st);
		}
	}

	@Override
	protected List<String> getBroadFilters() {
		// The only broadcast this screen listens for is the trade-login-success action handled in
		// onReceiverBroad.
		return Arrays.asList(new String[] { "com.wellebex.winner.qh.local.tradeloginsucceed" });
	}

	/**
	 * Replays the action that asked for login, chosen by the quote_to_login tag. Unknown or null
	 * tags do nothing.
	 */
	final void onTradeLoginSucceed(String loginData) {
		if ("quote_title_fast".equals(loginData)) { // 快速委托
			fast_buy.performClick();
		} else if ("quote_bottom_login".equals(loginData)) {
			bottom_trade.setChecked(true);
		} else if ("quote_condition_order_query".equals(loginData)) { // 条件单
			yunbutton.performClick();
		} else if ("quote_title_draw".equals(loginData)) {// 划线委托
			draw_buy_box.performClick();
		} else if ("quote_bank".equals(loginData)) { // 银期转账
			bankBtn.performClick();
		} else if ("quote_condition_order_for_query".equals(loginData)) { // 条件单查询
			yunQueryBtn.performClick();
		}
	}

	/**
	 * Unchecks the title boxes, then asks the message interface to log in, passing the tag on to
	 * the callback. Nothing happens when there is no interface.
	 */
	private void checkLoginThen(final String login) {
		resetOtherBtn(fast_buy, draw_buy_box, Ktime_button ,more_btn);
		if (HsMsgManager.getInstance().getHsInterface() == null) {
			return;
		}
		HsMsgManager.getInstance().getHsInterface().login(this, new MyStockDetail53ActivityTradeLoginCallback(this, login));
	}

	@Override
	protected void onReceiverBroad(final Intent intent) {
		if (intent.getAction() == null) {
			return;
		}
		if (intent.getAction().equals("com.wellebex.winner.qh.local.tradeloginsucceed")) {
			String loginData = intent.getStringExtra("quote_to_login");
			onTradeLoginSucceed(loginData);
		}
	}

	/**
	 * 隐藏短刷盘
	 */
	public void hideFast() {
		fast_buy.setChecked(false);
		if (mFastBuySellKeyBoardView != null) {
			mFastBuySellKeyBoardView.dismiss();
		}
	}

	/**
	 * 切换到指定的合约并刷新当前页面
	 * 
	 * @param st
	 */
	private void switchStock(final Stock st) {
		currentQuoteBaseView.refresh();
		mStock = st;
		if (mStock != null && !Tool.isForeignStock(mStock.getStockTypeCode())) {
			HsConfiguration.getInstance().getRuntimeConfig().addHistoryStock(mStock);
		}
		DrawLineTradeUtils.setStock(mStock);
		if (HsConfiguration.getInstance().getTradeInfoConfig().isSessionSet()) {
			DrawLineTradeUtils.queryNoTriggerCondition();
		}

		changeTitle();

		if (currentQuoteBaseView instanceof F10View) {
			if (!isSupportF10()) {
				bottom_pankou.performClick();
			} else {
				setTitleBtnGone(fast_buy_layout, Ktime_button_layout, draw_buy_layout, more_btn_layout, refresh_button_layout, transfer_button_layout);
				hideDrawBuy();
				hideFast();
			}
		} else if (currentQuoteBaseView instanceof PanKouMingxi) {
			((PanKouMingxi) currentQuoteBaseView).switchTab();
			setTitleBtnGone(Ktime_button_layout, draw_buy_layout, refresh_button_layout , transfer_button_layout);
			setTitleBtnVisible(fast_buy_layout, more_btn_layout);
			hideDrawBuy();
			hideFast();
			transBtn();
		} else if (currentQuoteBaseView instanceof StockFenshiView) {
			setTitleBtnGone(Ktime_button_layout, refresh_button_layout , transfer_button_layout);
			setTitleBtnVisible(fast_buy_layout, draw_buy_layout, more_btn_layout);
			transBtn();
			
			// With draw-line on, the panel is closed and the time-share chart's drag and pin
			// states are cleared, so the new contract starts unpinned.
			if (draw_buy_box.isChecked()) {
				hideDrawBuy();
				StockFenshiView stockFenshiView = adapter.getFenshiView();
				if (stockFenshiView != null && stockFenshiView.getFenshiView() != null) {
					stockFenshiView.getFenshiView().setDragging(false);
					stockFenshiView.getFenshiView().setPinned(false);
				}
			}
			if (fast_buy.isChecked()) {
				hideFast();
			}
		} else if (currentQuoteBaseView instanceof StockKlineView) {
			setTitleBtnGone(draw_buy_layout, refresh_button_layout , transfer_button_layout);
			setTitleBtnVisible(fast_buy_layout, more_btn_layout, Ktime_button_layout);
			hideDrawBuy();
			hideFast();
			transBtn();
		} else if (currentQuoteBaseView instanceof QuoteTradeView) {
			if (!isSupportTrade()) {
				bottom_Kline.performClick();
			}else{
				setTitleBtnGone(Ktime_button_layout, draw_buy_layout, fast_buy_layout , transfer_button_layout);
				setTitleBtnVisible(refresh_button_layout, more_btn_layout);
				hideDrawBuy();
				hideFast();
			}
		}
		// 取消注册自动推送, 注册自动推送。
		AutoPushUtil.unregisterListener(this);
		AutoPushUtil.addListener(this);
		adapter.setStock(mStock);
		if (ktimeDialog!=null) {
			ktimeDialog.setStock(mStock);
		}
		requestCurrentQuote();
	}

	/** 往右边拨动 */
	@Override
	protected void onNextButtonClicked(final Stock st) {

		if (!timeSpace()) {
			return;
		}

		Animation animation = AnimationUtils.loadAnimation(getBaseContext(), R.anim.in_from_bottom);
		animation.setAnimationListener(new MyStockDetail53ActivityNextStockAnimationListener(this, st));

		((View) currentQuoteBaseView).startAnimation(animation);

		if (currentQuoteBaseView instanceof PanKouMingxi) {
			if (!((PanKouMingxi) currentQuoteBaseView).isMingxiTab()) {
				switchStock(st);
			}
		} else {
			switchStock(st);
		}
	}

	public void setTitleBtnGone(View... views) {
		for (int i = 0; i < views.length; i++) {
			views[i].setVisibility(View.GONE);
		}
	}

	/**
	 * Makes each view visible, with two exceptions. The draw-line layout stays hidden for options,
	 * HK stocks, or an empty condition_bill_url, and the quick-order layout stays hidden for HK
	 * stocks.
	 */
	public void setTitleBtnVisible(View... views) {
		for (View view : views) {
			int viewId = view.getId();
			if (draw_buy_layout.getId() == viewId && (Tool.isOptionType(mStock.getStockTypeCode())
					|| Tool.isHkStock(mStock.getmCodeInfoNew().stockTypeCode)
					|| Tool.isEmpty(HsConfiguration.getInstance().getParamConfig().getConfig("condition_bill_url")))) {
				view.setVisibility(View.GONE);
			} else if (fast_buy_layout.getId() == viewId && Tool.isHkStock(mStock.getmCodeInfoNew().stockTypeCode)) {
				view.setVisibility(View.GONE);
			} else {
				view.setVisibility(View.VISIBLE);
			}
		}
	}

	@Override
	public void onClick(View view) {
		if (view.getId() == R.id.back_img) {
			finish();
		} else if (view.getId() == R.id.more_btn_layout) {
			more_btn.performClick();
		} else if (view.getId() == R.id.more_btn) {
			// The popup is built and shown only when more_btn has just become checked. In every
			// case quick order and draw-line are closed, and the keyboard is dropped so fast()
			// builds a new one.
			if (more_btn.isChecked()) {
				initPopuptWindow();
				popupWindow.showAsDropDown(view);
			}
			resetOtherBtn(fast_buy, draw_buy_box);
			if (huaXianLayout != null) {
				huaXianLayout.closeWindow();
			}
			if (mFastBuySellKeyBoardView != null) {
				mFastBuySellKeyBoardView.dismiss();
				mFastBuySellKeyBoardView = null;
			}
		} else if (view.getId() == R.id.Ktime_button || view.getId() == R.id.Ktime_button_layout) {
			MobclickAgentUtils.trackEvent(this, "quote_K_cycle");
			// k线按钮
			if (mFastBuySellKeyBoardView != null) {
				mFastBuySellKeyBoardView.dismiss();
				mFastBuySellKeyBoardView = null;
			}
			// Unchecking hides the inline period bar and restores the bottom menu, but only if
			// that bar was ever created.
			if (Ktime_button.isChecked()) {
				ktimeSwitch();
			} else {
				if (klineTimeView != null) {
					klineTimeView.setVisibility(View.GONE);
					bottom_menu_layout.setVisibility(View.VISIBLE);
				}
			}
			resetOtherBtn(fast_buy, more_btn);

		} else if (view.getId() == R.id.add_my_stock_layout) {
			addMyStock();
		} else if (view.getId() == R.id.add_to_group_layout) {
			if (HsConfiguration.getInstance().getParamConfig().getConfigBoolean("is_need_optional")) {
				// A single group means there is no custom group to pick, so a warning is shown
				// instead of the chooser.
				if (MyStockTool.getGroupNames().size() == 1) {
					AlertTools.showWarningDialog(this, "无定义分组，请添加自定义分组后再试");
				} else {
					addToGroup();
				}
			
			} else {
				if (MyStockTool.getGroupNames().size() == 1) {
					AlertTools.showWarningDialog(this, "无定义分组，请添加自定义分组后再试");
				} else {
					addToGroup();
				}
			}
			
			popupWindow.dismiss();
		} else if (view.getId() == R.id.yun_button) {// 添加条件单
			MobclickAgentUtils.trackEvent(this, "quote_cloud_condition_sheet");
			yun();
			popupWindow.dismiss();
		} else if (view.getId() == R.id.yun_trade_button) {// 交易条件单
			openStockConditionOrder();
		}else if (view.getId() == R.id.yun_query) {// 条件单查询
			MobclickAgentUtils.trackEvent(this, "quote_cloud_condition_sheet");
			yunQuery();
			popupWindow.dismiss();
		} else if (view.getId() == R.id.bank_button) {// 银期转账
			bank();
			popupWindow.dismiss();
		} else if (view.getId() == R.id.yujing_button) {// 预警

			popupWindow.dismiss();
			yuJing();
		} else if (view.getId() == R.id.yujing_query) {// 预警查询
			popupWindow.dismiss();
			openWarningQuery();
		} else if (view.getId() == R.id.setting) {// 设置
			ForwardUtils.forward(this, "2-23-1");
			popupWindow.dismiss();

		} else if (view.getId() == R.id.trade_setting) {// 交易设置
			ForwardUtils.forward(this, "2-23-2");
			popupWindow.dismiss();
		} else if (view.getId() == R.id.cancelxingquan_button) {// 行权指令撤销
			openCodePage("4-3");
			popupWindow.dismiss();
		} else if (view.getId() == R.id.zhiyingzhishun_button) {// 止盈止损查询
			openCodePage("2-8-17");
			popupWindow.dismiss();

		} else if (view.getId() == R.id.qiquanxingquan_button) {// 期权行权
			openCodePage("4-1");
			popupWindow.dismiss();

		} else if (view.getId() == R.id.fangqixingquan_button) {// 放弃行权
			openCodePage("4-2");
			popupWindow.dismiss();

		} else if (view.getId() == R.id.fast_buy || view.getId() == R.id.fast_buy_layout) {
			MobclickAgentUtils.trackEvent(this, "quote_buy_or_sell_quickly");
			// 点击了快速委托, 收起划线
			resetOtherBtn(draw_buy_box, more_btn);
			if (huaXianLayout != null) {
				huaXianLayout.closeWindow();
			}
			view.setFocusable(true);
			view.setFocusableInTouchMode(true);
			view.requestFocus();
			if (fast_buy.isChecked()) {
				fast();
			} else {
				if (mFastBuySellKeyBoardView != null) {
					mFastBuySellKeyBoardView.dismiss();
					mFastBuySellKeyBoardView = null;
				}
			}
		} else if (view.getId() == R.id.draw_buy || view.getId() == R.id.draw_buy_layout) {
			// 收起短刷
			resetOtherBtn(fast_buy, more_btn);
			if (mFastBuySellKeyBoardView != null) {
				mFastBuySellKeyBoardView.dismiss();
				mFastBuySellKeyBoardView = null;
			}

			// A tap on the wrapping layout toggles the box by hand, so both taps reach the same
			// checked-state logic below.
			if (view.getId() == R.id.draw_buy_layout) {
				draw_buy_box.setChecked(!draw_buy_box.isChecked());
			}
			if (draw_buy_box.isChecked()) {
				hxxd();
			} else {
				if (huaXianLayout != null) {
					huaXianLayout.toggleShow();
				}
			}

		} else if (view.getId() == R.id.transfer_button || view.getId() == R.id.transfer_button_layout) {
			
			// For an option, a tap saves it and jumps to the underlying, provided BDstock is set.
			// For a non-option, a tap returns to the saved option; savedStock is not cleared, so
			// later taps keep returning to it. With nothing saved, the type's transfer page opens
			// and this screen finishes.
			if (Tool.isOptionType(mStock.getStockTypeCode())) {
				// 切换到标的，并记录当前合约
				if (BDstock!=null) {
					savedStock = mStock;
					switchStock(BDstock);
				}
			
			} else {
				if (savedStock != null) {
					switchStock(savedStock);
				} else {
					String transferPageId = QuoteTools.getTransferPageId(mStock.getStockTypeCode());
					if (transferPageId != null) {
						Bundle bundle = new Bundle();
						bundle.putString ("quote_page_id", transferPageId);
						bundle.putString ("quote_page_code", mStock.getCode());
						UiManager.getInstance().openPage("1-21-31", bundle);
						finish();
					}
				}
			}

		} else if (view.getId() == R.id.refresh_button) {

			// Posts update_trade_hold to the trade module and spins the icon; the animation is
			// cleared first, so repeated taps restart it.
			MobclickAgentUtils.trackEvent(this, "trade_refresh");
			// 刷新按钮
			EventAction action = new EventAction("trade_module", "update_trade_hold");
			EventBus.getDefault().post(action);
			refresh_button.clearAnimation();
			if (refreshAnimation == null) {
				refreshAnimation = (RotateAnimation) AnimationUtils.loadAnimation(this, R.anim.refresh_rotating);
				refreshAnimation.setRepeatCount(1);
			}
			refresh_button.startAnimation(refreshAnimation);
		}
	}

	// 预警查询
	private void openWarningQuery() {
		if (Tool.isContinuousContract(mStock.getCodeInfo())) {
			if (!Tool.isOptionType(mStock.getStockTypeCode())) {
				Tool.showToast("连续合约不允许下单委托");
				return;
			}
		}
		if (Tool.isForeignFuture(mStock.getmCodeInfoNew().stockTypeCode) || Tool.isForeignStock(mStock.getmCodeInfoNew().stockTypeCode)) {
			Tool.showToast("暂不支持该功能");
			return;
		}
		if (HsConfiguration.getInstance().getTradeInfoConfig().isSessionSet()) {
			if ("1".equals(HsConfiguration.getInstance().getParamConfig().getConfig("support_risk_test"))) {	//风险评测
				// 风测过期
				if ("".equals(HsConfiguration.getInstance().getRuntimeConfig().getValue("corp_end_date"))) {
					new HsAlertDialog.Builder(this).setTitle("提示").setMessage(R.string.pingcedaoqi).setNegativeButton("取消")
							.setPositiveButton("去评测", new MyStockDetail53ActivityWarningQueryRiskTestExpiredListener(this)).show();

					// 风测已存在,但为失效
				} else if ("1".equals(HsConfiguration.getInstance().getRuntimeConfig().getValue("valid_flag"))) {
					new HsAlertDialog.Builder(this).setTitle("提示").setMessage(R.string.pingce).setNegativeButton("取消")
							.setPositiveButton("去评测", new MyStockDetail53ActivityWarningQueryRiskTestInvalidListener(this)).show();
				} else {
					openWarningManager();
				}
			} else {
				openWarningManager();
			}
		} else {
			button_jump(6);
		}
	}

	private void openWarningManager() {
		Intent intent = new Intent();
		intent.putExtra("title", "预警合约管理");
		ForwardUtils.forward(this, "2-8-19", intent);
	}

	/**
	 * With a session the page opens only if RiskUtils.checkRisk passes. Without one, every code is
	 * routed as button_jump(1).
	 */
	private void openCodePage(String code) {
		if (HsConfiguration.getInstance().getTradeInfoConfig().isSessionSet()) {
			if (RiskUtils.checkRisk()) {
				openPageForId(code);
			}
		} else {
			button_jump(1);
		}

	}

	/**
	 * Ids other than the four handled here are ignored.
	 */
	private void openPageForId(String id) {
		if ("2-8-17".equals(id)) {
			// 止盈止损
			Intent intent = new Intent();
			MobclickAgentUtils.trackEvent(this, "trade_stop_by_profit_only");
			intent.putExtra("title", "止盈止损查询");
			intent.putExtra("isview", "false");	
			intent.putExtra("URL", Tool.getStopProfitLossUrl());
			ForwardUtils.forward(this, "2-8-17", intent);
		} else if ("4-1".equals(id)) {
			// 期权行权
			Intent intent = new Intent();
			intent.putExtra("title", "期权行权");
			intent.putExtra("pager", "exercise");
			ForwardUtils.forward(this, "4-1", intent);

		} else if ("4-2".equals(id)) {
			// 期权放弃行权
			Intent intent = new Intent();
			intent.putExtra("title", "放弃行权");
			intent.putExtra("pager", "abandon");
			ForwardUtils.forward(this, "4-2", intent);

		} else if ("4-3".equals(id)) {
			// 行权指令撤销
			Intent intent = new Intent();
			intent.putExtra("title", "行权指令撤销");
			ForwardUtils.forward(this, "4-3", intent);

		}

	}

	/**
	 * Each box whose state changes fires its check listener, as the draw-line box does.
	 */
	public void resetOtherBtn(CheckBox... checkBoxs) {
		for (int i = 0; i < checkBoxs.length; i++) {
			checkBoxs[i].setChecked(false);
		}
	}

	// 划线委托
	public void hxxd() {
		if (Tool.isContinuousContract(mStock.getCodeInfo())) {
			Tool.showToast("连续合约不允许下单委托");
			draw_buy_box.setChecked(false);
			return;
		}
		
		if (Tool.isForeignFuture(mStock.getmCodeInfoNew().stockTypeCode) || Tool.isForeignStock(mStock.getmCodeInfoNew().stockTypeCode)) {
			Tool.showToast("暂不支持该功能");
			draw_buy_box.setChecked(false);
			return;
		}

		if (mStock == null || mStock.getCodeInfo() == null) {
			Tool.showToast("合约信息异常");
			draw_buy_box.setChecked(false);
			return;
		}
		if (mStock.getmCodeInfoNew().getCode().contains("TAS")) {
			Tool.showToast("暂不支持该功能");
			draw_buy_box.setChecked(false);
			return;
		}

		if (HsConfiguration.getInstance().getTradeInfoConfig().isSessionSet()) {
			if (RiskUtils.checkRisk()) {
				unRegisterGestureChangeActivity();
				if (huaXianLayout == null) {
					huaXianLayout = new HuaXianBottomLayout(this, adapter.getFenshiView().getFenshiView());
					huaXianLayout.registerTradeListener(new MyStockDetail53ActivityDrawLineLayoutTradeListener(this));
					huaXianLayout.setOnDismissListener(new MyStockDetail53ActivityDrawLineLayoutDismissListener(this));
				}
				// Mock mode is turned on at every call and turned off only on the closing path
				// below.
				HsConfiguration.getInstance().setMockMode(true);
				huaXianLayout.setStockDetailActivity(this);
				huaXianLayout.setStock(mStock);
				huaXianLayout.setPrice(holdStatus);
				huaXianLayout.setTradeState(tradeMode, tradeSubMode);
				DrawLineTradeUtils.setStock(mStock);
				if (!huaXianLayout.isShowing()) {
					unRegisterGestureChangeActivity();
				} else {
					registerGestureChangeActivity();
					DrawLineTradeUtils.queryNoTriggerCondition();
					HsConfiguration.getInstance().setMockMode(false);
				}
				huaXianLayout.toggleShow();
			}
		} else {
			isHuaXian = true;
			button_jump(9);
		}
		return;
	}

	@Subscribe(threadMode = ThreadMode.MAIN)
	public void updateCharContent(EventAction action) {
		if ("event_quote_refresh_hold".equals(action.getType())) {
			paintHold();
			if (huaXianLayout != null && huaXianLayout.isShowing()) { // 刷新划线数据
				huaXianLayout.setStock(mStock);
				huaXianLayout.setPrice(holdStatus);
				huaXianLayout.setTradeState(tradeMode, tradeSubMode);
				huaXianLayout.onStatusChanged(holdMarginTextA);
				huaXianLayout.onErrorReceived(holdMarginTextB);
			}
			
			if (mFastBuySellKeyBoardView != null) {
				mFastBuySellKeyBoardView.loadTradeQuery(holdQuery);
			}
		}else if("update_trade_hold".equals(action.getType())){
			
			if (currentQuoteBaseView instanceof QuoteTradeView) {
				((QuoteTradeView) currentQuoteBaseView).setArgument("update_trade_hold");
			}

		}else if ("requestlayout".equals(action.getType())) {
			adapter.notifyDataSetChanged();
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		if (adapter.getF10View() != null) {
			adapter.getF10View().release();
		}
		if (adapter.getPankouMingxi() != null) {
			adapter.getPankouMingxi().stopRequests();
		}
		if (adapter.getFenshiView() != null) {
			adapter.getFenshiView().onPause();
		}
		if (adapter.getKlineView() != null) {
			adapter.getKlineView().unregisterEvents();
		}
		if (adapter.getTradeView() != null) {
			adapter.getTradeView().onPause();
			adapter.getTradeView().onDestroy();
		}

		if (mFastBuySellKeyBoardView != null) {
			mFastBuySellKeyBoardView.dismiss();
		}
		if (huaXianLayout != null) {
			huaXianLayout.dismiss();
		}
		destroyed = true;
		viewPager.setAdapter((PagerAdapter) null);
		DrawLineTradeUtils.reset();
		adapter = null;
		currentQuoteBaseView = null;

		SkinManager.getInstance().unregister(this);
		
		EventBus.getDefault().unregister(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		stockName.setTextColor(ColorUtils.getDarkYellowColor());

		DrawLineTradeUtils.setStock(mStock);
		DrawLineTradeUtils.setListener(drawLineTradeListener);
		requestCurrentQuote();
		AutoPushUtil.addListener(this);
		if (currentQuoteBaseView instanceof StockFenshiView) {
			((StockFenshiView) currentQuoteBaseView).onResume();
		}
		if (currentQuoteBaseView instanceof StockKlineView) {
			((StockKlineView) currentQuoteBaseView).refreshState();
		}
			
		if (currentQuoteBaseView instanceof QuoteTradeView) {
			((QuoteTradeView) currentQuoteBaseView).onPause();
			((QuoteTradeView) currentQuoteBaseView).onResume();
		}

		if (HsConfiguration.getInstance().getTradeInfoConfig().isSessionSet()) {
			ScheduledExecutorService service = Executors.newScheduledThreadPool(1);
			service.schedule(new MyStockDetail53ActivityNoTriggerConditionQueryTask(this), 500, TimeUnit.MILLISECONDS);
			service.shutdown();

			Session session = HsConfiguration.getInstance().getTradeInfoConfig().getCurrentSession();
			if (session == null ) {
				// Without a session object the trade view is not created.
				return;
			}
			
			holdQuery = session.getCreditQuery(session.getFundAccount() + session.getTradeServer());

			// 没有持仓数据时请求刷新持仓
			if (holdQuery == null) {
				// No cached position query, so a refresh is requested; the reply arrives as
				// event_quote_refresh_hold in updateCharContent.
				upTradeChiCang();
			}
			if (Tool.isFutures(mStock.getStockTypeCode())
					&& (!Tool.isContinuousContract(mStock.getCodeInfo()) || Tool.isOptionType(mStock.getStockTypeCode()))
					&& adapter.getTradeView() == null) {
				adapter.createTradeView();
			}
		}
	}
	
	public void upTradeChiCang(){
		EventAction action = new EventAction("trade_module", "event_quote_refresh_hold");
		EventBus.getDefault().post(action);
	}

	@Override
	public void saveFanShouInfo(Intent intent) {
		if (adapter != null && adapter.getTradeView() != null) {
			adapter.getTradeView().handleIntent(intent);
		}
	}

	@Override
	protected void onPause() {
		super.onPause();
		if (adapter.getTradeView() != null) {
			adapter.getTradeView().onPause();
		}
		if (currentQuoteBaseView instanceof StockKlineView) {
			((StockKlineView) currentQuoteBaseView).resetKlineOffset();
		}
		AutoPushUtil.unregisterListener(this);
	}

	@Override
	public void onWindowFocusChanged(boolean hasFocus) {
		super.onWindowFocusChanged(hasFocus);
		Logcat.printActivity(this);
	}

	public void registerGestor() {
		registerGestureChangeActivity();
	}
	
	/** 改变标题和k线时间参数 */
	public void chageNavTitle(String period){
		switch (period) {
		case "1m":
			nav_title.setText("1分钟");
			currentCycle="1分钟";
			break;
		case "3m":
			nav_title.setText("3分钟");
			currentCycle="3分钟";
			break;
		case "5m":
			nav_title.setText("5分钟");
			currentCycle="5分钟";
			break;
		case "10m":
			nav_title.setText("10分钟");
			currentCycle="10分钟";
			break;
		case "15m":
			nav_title.setText("15分钟");
			currentCycle="15分钟";
			break;
		case "30m":
			nav_title.setText("30分钟");
			currentCycle="30分钟";
			break;
		case "1h":
			nav_title.setText("1小时");
			currentCycle="1小时";
			break;
		case "2h":
			nav_title.setText("2小时");
			currentCycle="2小时";
			break;
		case "3h":
			nav_title.setText("3小时");
			currentCycle="3小时";
			break;
		case "4h":
			nav_title.setText("4小时");
			currentCycle="4小时";
			break;
		case "1日":
			nav_title.setText("日线");
			currentCycle="日线";
			break;
		case "1周":
			nav_title.setText("周线");
			currentCycle="周线";
			break;
		case "1月":
			nav_title.setText("月线");
			currentCycle="月线";
			break;
		case "1季":
			nav_title.setText("季线");
			currentCycle="季线";
			break;
		case "1年":
			nav_title.setText("年线");
			currentCycle="年线";
			break;
		default:
			nav_title.setText("日线");
			currentCycle="日线";
			break;
		}
		this.changeTitle();
	}
	
	/**
	 * 切换k线周期，"+" 表示合上周期选择界面并打开周期设置页面
	 * 
	 * @param period
	 */
	public void changeKlineTime(String period) {
		StockKlineView klineView = adapter.getKlineView();
		if (klineView == null) {
			return;
		}

		switch (period) {
		case "1m":
			if (Tool.isForeignStock(mStock.getmCodeInfoNew().getStockTypeCode())) {
				return;
			}
			klineView.selectPeriod(R.string.Period1Minute);
			break;
		case "3m":
			if (Tool.isForeignStock(mStock.getmCodeInfoNew().getStockTypeCode())) {
				return;
			}
			klineView.selectPeriod(R.string.Period3Minute);
			break;
		case "5m":
			if (Tool.isForeignStock(mStock.getmCodeInfoNew().getStockTypeCode())) {
				return;
			}
			klineView.selectPeriod(R.string.Period5Minute);
			break;
		case "10m":
			if (Tool.isForeignStock(mStock.getmCodeInfoNew().getStockTypeCode())) {
				return;
			}
			klineView.selectPeriod(R.string.Period10Minute);
			break;
		case "15m":
			if (Tool.isForeignStock(mStock.getmCodeInfoNew().getStockTypeCode())) {
				return;
			}
			klineView.selectPeriod(R.string.Period15Minute);
			break;
		case "30m":
			if (Tool.isForeignStock(mStock.getmCodeInfoNew().getStockTypeCode())) {
				return;
			}
			klineView.selectPeriod(R.string.Period30Minute);
			break;
		case "1h":
			if (Tool.isForeignStock(mStock.getmCodeInfoNew().getStockTypeCode())) {
				return;
			}
			klineView.selectPeriod(R.string.Period60Minute);
			break;
		case "2h":
			if (Tool.isForeignStock(mStock.getmCodeInfoNew().getStockTypeCode())) {
				return;
			}
			klineView.selectPeriod(R.string.Period120Minute);
			break;
		case "3h":
			if (Tool.isForeignStock(mStock.getmCodeInfoNew().getStockTypeCode())) {
				return;
			}
			klineView.selectPeriod(R.string.Period180Minute);
			break;
		case "4h":
			if (Tool.isForeignStock(mStock.getmCodeInfoNew().getStockTypeCode())) {
				return;
			}
			klineView.selectPeriod(R.string.Period240Minute);
			break;
		case "1日":
			klineView.selectPeriod(R.string.PeriodDay);
			break;
		case "1周":
			nav_title.setText("周线");
			klineView.selectPeriod(R.string.PeriodWeek);
			break;
		case "1月":
			klineView.selectPeriod(R.string.PeriodMonth);
			break;
		case "1季":
			klineView.selectPeriod(R.string.PeriodJidu);
			break;
		case "1年":
			klineView.selectPeriod(R.string.PeriodYear);
			break;
		case "+":// 合上界面
			boolean isShowKlineTime = Boolean.valueOf(HsConfiguration.getInstance().getRuntimeConfig().getBoolean("kline_time_set_show"));
			bottom_menu_layout.setVisibility(View.VISIBLE);
			bottom_time_layout.setVisibility(View.GONE);
			Ktime_button.setChecked(false);
			ForwardUtils.forward(this, "1-20-6");
			break;

		default:
			break;
		}

		if (!period.equals("+")) {
			HsConfiguration.getInstance().getRuntimeConfig().putValue("default_kline_date", period);
		}
	}

	/**
	 * Puts currentCycle into the nav title. Contracts outside the code-display types and
	 * non-options show name(code), on two lines when the code contains "&", and otherwise at 14dp.
	 * The rest show only the code. Both labels are hidden while the nav title reads "下单".
	 */
	public void changeTitle() {
		nav_title.setText(currentCycle);
		if (!Tool.isCodeDisplayType(mStock.getStockTypeCode())
				&& (mStock.getmCodeInfoNew() == null || !Tool.isOptionType(mStock.getmCodeInfoNew().getStockTypeCode()))) {
			if (mStock.getCode().contains("&")) {
				stockName.setText(String.format("%s\n(%s)", Tool.nullToEmpty(mStock.getStockName()), Tool.nullToEmpty(mStock.getCode())));
			} else {
				stockName.setText(String.format("%s(%s)", Tool.nullToEmpty(mStock.getStockName()), Tool.nullToEmpty(mStock.getCode())));
				stockName.setTextSize(0, Tool.dpToPx(14.0F));
			}
		} else {
			stockName.setText(Tool.nullToEmpty(mStock.getCode()));
		}
		// 下单页隐藏标题
		if ("下单".equals(nav_title.getText().toString())) {
			stockName.setVisibility(View.GONE);
			nav_title.setVisibility(View.GONE);
		} else {
			stockName.setVisibility(View.VISIBLE);
			nav_title.setVisibility(View.VISIBLE);
		}
	}

	@Override
	protected void onNewIntent(Intent intent) {
	}
}
