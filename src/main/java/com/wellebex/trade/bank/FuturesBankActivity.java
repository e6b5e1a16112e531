/*
 * Runs the bank–futures transfer screen: a ViewPager with a tab strip holding a bank-to-futures
 * page, a futures-to-bank page and a transfer history page, plus two option transfer pages for one
 * app type. buildPages creates the pages and then calls loadBanks, which takes the bank list from
 * the current session or requests it. Replies to those requests reach ResponseHandler, which hands
 * each message to ResponseRunnable on the UI thread; it dispatches by function id to fill
 * bankBodies, report transfer results, balances, fetchable funds or history rows. When the special
 * transfer flag is configured and the session's server type is "3", a login popup may be shown
 * first; LoginHandler takes that login reply, stores a parent session built from it and rebuilds
 * the pages. The fields loginChecked and retryLogin carry the login state across window focus
 * changes.
 */
package com.wellebex.trade.bank;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import com.wellebex.armo.sdk.common.busi.TablePacket;
import com.wellebex.armo.sdk.common.busi.trade.TradeQuery;
import com.wellebex.armo.sdk.common.busi.trade.futures.FutsLoginPacket;
import com.wellebex.armo.sdk.interfaces.event.INetworkEvent;
import com.wellebex.business.hswidget.dialog.FutureTradeDialog;
import com.wellebex.business.hswidget.header.HeaderTypeName;
import com.wellebex.business.webview.HtmlActivity;
import com.wellebex.common.config.HsConfiguration;
import com.wellebex.common.model.BankBody;
import com.wellebex.common.model.Session;
import com.wellebex.common.model.TradeType;
import com.wellebex.common.network.HsHandler;
import com.wellebex.common.network.RequestAPI;
import com.wellebex.common.utils.ColorUtils;
import com.wellebex.common.utils.Tool;
import com.wellebex.trade.R;
import com.wellebex.trade.bank.view.BankBalanceView;
import com.wellebex.trade.bank.view.IDialogInterface;
import com.wellebex.trade.bank.view.OptionTransferView;
import com.wellebex.trade.bank.view.TransferView;
import com.wellebex.trade.base.TradeAbstractActivity;
import com.wellebex.trade.query.adapter.DataSetTableAdapter;
import com.wellebex.trade.query.view.SixInfoViewBsName;
import com.wellebex.trade.utils.TradeTools;
import com.wellebex.trade.bank.view.FuturesBankTabView;
import com.kingstar.info.infomanager;
import com.wellebex.armo.sdk.common.busi.trade.futures.FutsAccountBalanceQuery;
import com.wellebex.armo.sdk.common.busi.trade.futures.FutsBankAccountQuery;
import com.wellebex.armo.sdk.common.busi.trade.futures.FutsBankFutuTransBillPacket;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.TimerTask;

/**
 * 银期转账：银行转期货、期货转银行、流水查询
 * 
 */
@SuppressLint("HandlerLeak")
public class FuturesBankActivity extends TradeAbstractActivity implements
		View.OnClickListener, IDialogInterface {
	public static final String FUTURESBANKRMB = "0";
	public static final String FUTURESBANKDOLLOR = "1";
	public static final String FUTURESBANKHKDOLLOR = "2";

	/**
	 * Same order as pageTitles, the tab indices and currentPage: 0 is bank to futures, 1 is
	 * futures to bank, 2 is history, and 3 and 4 are the option pages when present.
	 */
	private ArrayList<View> pageViews;// 界面
	private ArrayList<String> pageTitles;// 列表头
	ViewPager viewPager;// 出入金管理
	FuturesBankTabView tabView;// 出入金tab页
	/**
	 * Stays null until it is read from the session or filled from the bank account reply;
	 * loadBanks uses null to decide whether to send a request.
	 */
	BankBody[] bankBodies;// 期货所有银行
	TransferView bankToFuturesView;// 转帐initView
	TransferView futuresToBankView;// 转帐initView
	BankBalanceView balanceView;// 流水查询initView
	OptionTransferView optionFuturesView;
	OptionTransferView optionRightsView;
	private Button actionButton;
	private Button returnButton;
	private Button submitButton;
	EditText accountInput;
	EditText passwordInput;
	private FutsLoginPacket loginPacket;

	/**
	 * Set from the serial number of a balance reply that carries no balance, then used to query
	 * the history for that entrust.
	 */
	String entrustNo;// 委托编号
	/**
	 * Updated by both the tab click and the page change listener; after a successful transfer it
	 * decides which transfer view has its inputs cleared.
	 */
	int currentPage = 0;// 当前展示的界面
	/**
	 * Receives the futures counter login reply sent by loginFuturesAccount; the base Runnable also
	 * posts input clearing through it.
	 */
	private Handler uiHandler = new LoginHandler(this);
	PopupWindow popupWindow;
	/**
	 * True once the focus check has settled what to show (pages built or popup shown), so later
	 * focus changes do not repeat it.
	 */
	boolean loginChecked = false;
	/**
	 * True when pages were built from an existing or successful login. With loginChecked true and
	 * this false, the next focus gain closes the screen, for example after the popup's return
	 * button.
	 */
	boolean retryLogin = false;
	private LinearLayout anchorLayout;// 弹窗显示位置

	/**
	 * Static forwarders through which LoginHandler and ResponseRunnable reach the activity's
	 * private methods.
	 */
	static Session buildTradeSessionOf(FuturesBankActivity activity, INetworkEvent event) {
		return activity.buildTradeSession(event);
	}

	static void queryBankBalanceOf(FuturesBankActivity activity, String entrustNo) {
		activity.queryBankBalance(entrustNo);
	}

	@Override
	protected void onWellebexInitPage() {
		super.onWellebexInitPage();

		viewPager = (ViewPager) findViewById(R.id.future_bank_viewpager);
		tabView = (FuturesBankTabView) findViewById(R.id.future_bank_tab);

		// 换肤
		if ("1".equals(HsConfiguration.getInstance()
				.getParamConfig().getConfig("app_theme_style"))) {
			tabView.setThemeColor(ColorUtils.getAccentColor());
		}

		anchorLayout = (LinearLayout) findViewById(R.id.ids);

		// Builds the pages at once, whatever the login state; checkSpecialTransfer may build them
		// again later.
		buildPages();
	}

	@Override
	protected void onSetContentView(Context context, ViewGroup rootView) {
		// Inflates into the base class's main layout, not into rootView.
		View.inflate(context, R.layout.futures_bank_view, getMainLayout());
	}

	/**
	 * 查询期货银行列表
	 * */
	private void loadBanks() {

		Session session = HsConfiguration.getInstance().getTradeInfoConfig().getCurrentSession();

		if (session != null) {
			// getBankGroupId() always returns 1 here, so only the bank list for type 1 is read,
			// and only queryBankAccounts is sent below.
			bankBodies = session.getBankBodies(getBankGroupId());
		}
		// With no session, bankBodies keeps its earlier value, so a list that was already loaded
		// is reused and no request is sent.
		if (bankBodies == null) {
			// The progress dialog is dismissed by ResponseRunnable when the reply arrives, and
			// that reply fills bankBodies and both transfer views.
			showProgressDialog();
			if (getBankGroupId() == 1) {
				RequestAPI.queryBankAccounts(2, networkHandler);
			} else if (getBankGroupId() == 2) {
				RequestAPI.queryBankAccounts(2, networkHandler);
			}
		} else {
			// An empty array means the account has no transfer banks; the notice's confirm button
			// closes the screen, and the return skips setBanks.
			if (bankBodies.length == 0) {
				FutureTradeDialog
						.getInstance()
						.createDialog(this,
								FutureTradeDialog.TYPE_WHITE_STYLE,
								"您没有银期转账相关银行！请确认");
				FutureTradeDialog.getInstance().getConfirmButton()
						.setOnClickListener(new NoBankConfirmListener(this));
				return;
			}
			bankToFuturesView.setBanks(bankBodies);
			futuresToBankView.setBanks(bankBodies);
		}
	}

	/**
	 * Sets the history view's headers from the packet first, then gives it a table adapter over
	 * the same packet that uses SixInfoViewBsName rows.
	 */
	protected void setDefaultDataSet(TradeQuery packet) {
		balanceView.updateHeaders(packet);
		DataSetTableAdapter forkAdapter = new DataSetTableAdapter(
				this.getApplicationContext(),
				SixInfoViewBsName.class);
		forkAdapter.setPacket(packet);
		balanceView.setAdapter(forkAdapter);
	}

	/**
	 * 按委托编号查询转账流水
	 * 
	 * @param entrustNo
	 */
	private void queryBankBalance(String entrustNo) {
		// The reply comes back on networkHandler.
		RequestAPI.queryDailySerials(entrustNo, 2, this.networkHandler);
	}

	final void showBalance(String balance) {
		this.showFutureDialog("银行余额为：" + balance);
	}

	@Override
	public void showDialog() {
		this.showProgressDialog();
	}

	@Override
	protected void createTitleView() {
		// Adds one text button tagged "head_text", which onHeaderClick turns into the FAQ web
		// page.
		super.createTitleView();
		mHeaderView
				.setButtons(1,
						new HeaderTypeName[] { new HeaderTypeName(
								"head_text", "常见问题") });
	}

	@Override
	public void onHeaderClick(String tag) {
		// The FAQ URL comes from the param config key common_question_url; other tags go to the
		// base handling.
		if (tag.equals("head_text")) {
			Intent webViewIntent = new Intent();
			webViewIntent.setClass(this, HtmlActivity.class);
			webViewIntent.putExtra("key_url", HsConfiguration.getInstance()
					.getParamConfig().getConfig("common_question_url"));
			webViewIntent.putExtra("activity_title_key", "常见问题");
			startActivity(webViewIntent);
		} else {
			super.onHeaderClick(tag);
		}
	}

	@Override
	public void onClick(View v) {
		// Only the account_button id is handled; clicks from any other view do nothing.
		if (v.getId() == R.id.account_button) {
			Intent webViewIntent = new Intent();
			webViewIntent.setClass(this, HtmlActivity.class);
			webViewIntent.putExtra("key_url", "common_question_url");
			webViewIntent.putExtra("activity_title_key", "常见问题");
			startActivity(webViewIntent);
		}
	}

	@Override
	protected void onPause() {
		// Closes the keyboard popups while the reference is still held, and only then drops it.
		if (mSoftKeyBoard != null && mSoftKeyBoard.isKeyboardShowing()) {
			mSoftKeyBoard.dismissPopups();
		}
		mSoftKeyBoard = null;
		super.onPause();
	}

	/**
	 * 期货提示对话框
	 * */
	public void showFutureDialog(String message) {
		// FutureTradeDialog is a shared instance, so each call replaces whatever message it showed
		// before.
		FutureTradeDialog.getInstance().createDialog(this, FutureTradeDialog.TYPE_NOTICE,
				message);
		FutureTradeDialog.getInstance().show();
	}

	/**
	 * Field initializers run at construction, so this handler exists before onWellebexInitPage
	 * hands it to the page views in buildPages.
	 */
	private HsHandler networkHandler = new ResponseHandler(this);

	/**
	 * 提示登录失败并通过界面线程清空输入
	 */
	class Runnable extends TimerTask {
		@Override
		public void run() {
			TradeTools.showToast("登录失败，请重新登录");
			// Clearing goes through uiHandler so the setText calls run on the handler's thread
			// rather than the timer's.
			FuturesBankActivity.this.uiHandler.post(new ClearLoginInputsRunnable(FuturesBankActivity.this));
		}

	}

	@Override
	protected void onResume() {
		super.onResume();
		// Every request and page here reads the current session, so the screen closes when there
		// is none.
		if (HsConfiguration.getInstance().getTradeInfoConfig().getCurrentSession() == null) {
			finish();
		}
	}

	@Override
	public void onWindowFocusChanged(boolean hasFocus) {
		super.onWindowFocusChanged(hasFocus);
		// Runs on every focus change, gain or loss, so checkSpecialTransfer relies on its flags to
		// act only once.
		if (HsConfiguration.getInstance().getParamConfig()
				.getConfigBoolean("is_special_bank_transfer")) {
			checkSpecialTransfer(hasFocus);
		}
	}

	/**
	 * 特殊银期转账时检查期货柜台登录状态
	 * 
	 * @param hasFocus
	 */
	private void checkSpecialTransfer(boolean hasFocus) {

		Session session = HsConfiguration.getInstance().getTradeInfoConfig().getCurrentSession();
		// Server type "3" is the only case that may need the futures counter login; any other
		// session builds the pages once in the else branch.
		if (session != null && session.getTradeServerType().equals("3")) {
			// The popup takes focus, so focus comes back when it is dismissed. Without a
			// successful login (retryLogin false), the screen closes.
			if (loginChecked && hasFocus && !retryLogin) {
				this.finish();
			}

			// 已登录同一资金账号时直接初始化界面
			Session loginSession = session.getParentSession();
			// A parent session stored by an earlier login is reused when its account_content
			// matches this session's account, so the pages are built without the popup.
			if (loginSession != null) {
				String account = loginSession.getSessionParams()
						.get("account_content");
				String password = loginSession.getSessionParams().get("password");
				if (!loginChecked && session.getAccountContent().equals(account)) {
					buildPages();
					loginChecked = true;
					retryLogin = true;
				}
			}
			if (!loginChecked) {
				// initPopuptWindow must run before the listeners below are set, because
				// bindPopupViews assigns returnButton and submitButton.
				initPopuptWindow();
				popupWindow.showAtLocation(anchorLayout, Gravity.TOP, 0, 0);
				// Set before any reply arrives, so a focus loss caused by the popup itself does
				// not show it again.
				loginChecked = true;
				returnButton.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View view) {
						popupWindow.dismiss();
						finish();
					}
				});
				submitButton.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						// retryLogin goes back to false until LoginHandler reports success, so
						// dismissing the popup without that success closes the screen.
						loginChecked = true;
						retryLogin = false;
						String account = accountInput.getEditableText().toString();
						String password = passwordInput.getEditableText()
								.toString();
						// Blank account or password stops the login with a toast and sends no
						// request.
						if (Tool.isTrimEmpty(account)) {
							TradeTools.showToast("资金账号不能为空");
							return;
						}
						if (Tool.isTrimEmpty(password)) {
							TradeTools.showToast("交易密码不能为空");
							return;
						}
						loginFuturesAccount(account, password);
					}
				});
			}
		} else if (!loginChecked) {
			buildPages();
			loginChecked = true;
		}
		if (!loginChecked) {
			buildPages();
			loginChecked = true;
		}
	}

	/**
	 * 选择柜台登录时弹出的popuptWindow
	 */
	protected void initPopuptWindow() {
		// The popup is focusable and fills the screen, so while it shows the activity window loses
		// focus; that drives the focus checks.
		View popupWindows = LayoutInflater.from(this).inflate(
				R.layout.reserve_monney_popwindow, null);
		bindPopupViews(popupWindows);

		popupWindow = new PopupWindow(popupWindows, ViewGroup.LayoutParams.FILL_PARENT,
				ViewGroup.LayoutParams.FILL_PARENT, true);
		popupWindows.setOnTouchListener(new View.OnTouchListener() {

			@Override
			public boolean onTouch(View view, MotionEvent event) {
				if (popupWindow != null && popupWindow.isShowing()) {
					return false;
				}
				return false;
			}
		});
	}

	/**
	 * These fields are null until the popup is inflated; buildTradeSession and the failure
	 * runnables read them later.
	 */
	private void bindPopupViews(View v) {
		returnButton = (Button) v.findViewById(R.id.reture);
		submitButton = (Button) v.findViewById(R.id.submits);
		accountInput = (EditText) v.findViewById(R.id.edittext_name);
		passwordInput = (EditText) v.findViewById(R.id.edittext_password);
	}

	/**
	 * 初始化
	 * 
	 */
	final void buildPages() {
		pageViews = new ArrayList<View>();

		pageTitles = new ArrayList<String>();
		// 银行转期货
		pageTitles.add("银行转期货");
		pageTitles.add("期货转银行");
		pageTitles.add("流水查询");
		// This app type gets two more titles, which must stay in step with the two option views
		// added to pageViews below.
		if ("yaqhhq"
				.equals(Tool.getAppType())) {
			pageTitles.add("期货转期权");
			pageTitles.add("期货转银行");
		}

		tabView.setTitles(pageTitles);
		tabView.buildTabs(0);// 默认选中第一个

		tabView.setBackgroundColor(getResources().getColor(
				R.color.color_f6f6f8));

		// The second argument is the page index, matching the page's position in pageViews; both
		// transfer views send their requests through networkHandler.
		bankToFuturesView = new TransferView(this, 0, networkHandler);
		futuresToBankView = new TransferView(this, 1, networkHandler);
		balanceView = new BankBalanceView(this, 2, networkHandler);
		String activity_id = getIntent().getStringExtra(
				"activity_id");
		String title_name = getIntent()
				.getStringExtra("title_name");
		// The history page's title keys come from the launching intent's activity_id and
		// title_name extras.
		balanceView.setTitleKeys(activity_id, title_name);
		balanceView.setDialogCallback(this);

		pageViews.add(bankToFuturesView);
		pageViews.add(futuresToBankView);
		pageViews.add(balanceView);
		if ("yaqhhq"
				.equals(Tool.getAppType())) {
			optionFuturesView = new OptionTransferView(this,
					1);
			optionRightsView = new OptionTransferView(this,
					2);

			pageViews.add(optionFuturesView);
			pageViews.add(optionRightsView);
		}

		viewPager.setAdapter(new ViewPagerAdapter());
		viewPager.setOnPageChangeListener(pageChangeListener);
		// Tab clicks move the pager and record currentPage; swipes record it in onPageSelected.
		tabView.setTitleClickListener(new FuturesBankTabView.onTitleClickListener() {

			@Override
			public void onTitleClick(int index) {
				viewPager.setCurrentItem(index);
				currentPage = index;
			}
		});

		// Called last, because loadBanks may call setBanks on the transfer views created above.
		this.loadBanks();

	}

	/**
	 * Pages are fixed views held in pageViews. Adding or removing one means calling buildPages
	 * again, because notifyDataSetChanged is never called.
	 */
	class ViewPagerAdapter extends PagerAdapter {

		@Override
		public int getCount() {
			return pageViews.size();
		}

		@Override
		public void destroyItem(ViewGroup container, int position, Object object) {
			// Adds and removes the same view objects kept in pageViews, and isViewFromObject
			// compares by identity, so no page is ever inflated again.
			container.removeView(pageViews.get(position));
		}

		@Override
		public Object instantiateItem(ViewGroup container, int position) {
			container.addView(pageViews.get(position));
			return pageViews.get(position);
		}

		@Override
		public boolean isViewFromObject(View view, Object object) {
			return view == object;
		}

	}

	ViewPager.OnPageChangeListener pageChangeListener = new ViewPager.OnPageChangeListener() {

		@Override
		public void onPageSelected(int position) {
			currentPage = position;
			// Positions 3 and 4 exist only for the app type that adds option pages; the null
			// checks keep other apps out of these branches.
			if (position == 3 && optionFuturesView != null) {
				optionFuturesView.requestBalance();
			}
			if (position == 4 && optionRightsView != null) {
				optionRightsView.requestBalance();
			}
			// The history page searches again each time it is selected; the two transfer pages
			// load nothing on selection.
			if (position == 2 && balanceView != null) {
				balanceView.searchBalance();
			}
		}

		@Override
		public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
			// Keeps the tab indicator moving with the swipe offset.
			tabView.updateScroll(position, positionOffset);
		}

		@Override
		public void onPageScrollStateChanged(int state) {
		}
	};

	/**
	 * Only login replies with function 200 or 28017 produce a session; any other id, or a reply
	 * with a blank fund_account (which shows the reply's error text), returns null.
	 */
	private Session buildTradeSession(INetworkEvent event) {
		Session tradeSession = null;
		int functionNo = event.getFunctionId();
		if (functionNo == 200 || functionNo == 28017) {
			byte[] data = event.getMessageBody();
			TablePacket packet = new TablePacket(data);
			String fundAccout = packet.getString("fund_account");
			if (fundAccout == null || fundAccout.trim().length() <= 0) {
				TradeTools.showToast(packet.getErrorInfo());
				Log.i("返回值", "getTradeSession: " + packet.getErrorInfo());
				return tradeSession;
			}
			Map<String, String> params = new HashMap<String, String>();
			// 生成交易帐号
			params.put("fund_account", fundAccout);
			String branch_no = packet.getString("branch_no");
			// A non-blank branch_no is stored under both branch_no and op_branch_no; a blank one
			// leaves both keys out.
			if (branch_no != null && branch_no.trim().length() > 0) {
				params.put("branch_no", branch_no);
				params.put("op_branch_no", branch_no);
			}
			params.put("client_id", packet.getString("client_id"));
			params.put("init_date", packet.getString("init_date"));
			params.put("client_name", packet.getString("client_name"));
			params.put("client_rights", packet.getString("client_rights"));
			params.put("input_content", "1");
			params.put("content_type", "0");
			// The typed account stored here is what checkSpecialTransfer later compares with the
			// session's account to skip the popup.
			params.put("account_content", accountInput.getText().toString());
			params.put("password", passwordInput.getText().toString());

			params.put("trade_server", "trade_futures_default");
			params.put("subsystem_no", "111");
			params.put("SessionNo", packet.getString("SessionNo"));
			params.put("UserCode", packet.getString("UserCode"));
			params.put("UserParam1", packet.getString("UserParam1"));
			params.put("UserParam2", packet.getString("UserParam2"));
			params.put("UserParam3", packet.getString("UserParam3"));

			tradeSession = new Session();
			tradeSession.setSessionParams(params);
			// The session always takes the first configured trade type, and the account number,
			// counter and server type are set to fixed values.
			TradeType tradeType = HsConfiguration
					.getInstance().getTradeInfoConfig().getTradeTypes().get(0);
			String assetType = packet
					.getString("asset_type");
			tradeSession.setTradeType(tradeType);
			tradeSession.setTradeAccountNo("1");
			tradeSession.setSecondaryAccountNo("资金账号");
			tradeSession.setLoginDate(getCurrentTime());
			tradeSession.setCounter("1");
			tradeSession.setTradeServerType("1");
		}
		return tradeSession;
	}

	public String getCurrentTime() {
		// Pattern gives an eight-digit date, a space, the time, and a trailing space.
		SimpleDateFormat sf = new SimpleDateFormat("yyyyMMdd HH:mm:ss ");
		return sf.format(new Date(System.currentTimeMillis()));
	}

	final void loginFuturesAccount(String account, String password) {

		// trade_servers_list is comma-separated, and each entry splits on ':'. For an entry
		// "S:X:A:N", addr maps N to A and subSystemNo maps N to S.
		String tradeServersStr = HsConfiguration.getInstance().getParamConfig().getConfig("trade_servers_list");
		Map<String, String> addr = new HashMap<String, String>();
		Map<String, String> subSystemNo = new HashMap<String, String>();
		String[] tradeServerNameList = tradeServersStr.split(",");
		for (int i = 0; i < tradeServerNameList.length; i++) {
			String[] tempAddress = tradeServerNameList[i].split(":");
			if (tempAddress[1] != null) {
				addr.put(tempAddress[3], tempAddress[2]);
				subSystemNo.put(tempAddress[3], tempAddress[0]);
			}
		}

		// 转账期货柜台登录
		loginPacket = new FutsLoginPacket();
		loginPacket.setInputContent("1");
		loginPacket.setAccountContent(account);
		loginPacket.setPassword(password);
		loginPacket.setOpStation(Tool.getOpStation());
		loginPacket.putField("trade_server",
				Tool.getTradeServer(addr.get("金仕达")));
		loginPacket.putField("subsystem_no", subSystemNo.get("金仕达"));
		String trade_server = addr.get("金仕达");
		String key = HsConfiguration.getInstance().getParamConfig()
				.getConfig("penetrating_regulation_message");

		// penetrating_regulation_message holds comma-separated "address:appId:authCode" entries;
		// with "A:ID:CODE" and A equal to the chosen address, the packet gains app_id ID,
		// auth_code CODE and app_sys_info.
		if (!Tool.isEmpty((CharSequence) key)) {
			String entries[] = key.split(",");
			for (int i = 0; i < entries.length; i++) {
				String fields[] = entries[i].split(":");
				if (fields[0].equals(trade_server)) {
					loginPacket.putField("app_id", fields[1]);
					loginPacket.putField("auth_code", fields[2]);
					loginPacket.putField(
							"app_sys_info",
							infomanager.a(HsConfiguration.getInstance()
									.getContext()));
				}
			}
		}

		// The reply goes to uiHandler, so LoginHandler handles it rather than ResponseRunnable.
		RequestAPI.sendPacket(loginPacket, uiHandler);
	}

	@Override
	public CharSequence getCustomeTitle() {
		return "银期转帐";
	}

	private int getBankGroupId() {
		return 1;
	}

	/**
	 * Confirm button of the "no bank" notice: the screen has nothing to do, so it closes.
	 */
	static class NoBankConfirmListener implements View.OnClickListener {
		final FuturesBankActivity activity;

		NoBankConfirmListener(FuturesBankActivity activity) {
			this.activity = activity;
		}

		@Override
		public void onClick(View view) {
			FutureTradeDialog.getInstance().dismiss();
			activity.finish();
		}
	}

	/**
	 * Reply handler of the bank screen. Errors are handled by the runnable too, so every message goes
	 * to it on the UI thread, bypassing HsHandler's own error handling.
	 */
	static class ResponseHandler extends HsHandler {
		final FuturesBankActivity activity;

		ResponseHandler(FuturesBankActivity activity) {
			this.activity = activity;
		}

		@Override
		public void handleMessage(Message msg) {
			activity.runOnUiThread(new ResponseRunnable(this, msg));
		}

		@Override
		public void onResult(Message msg) {
		}

		@Override
		public void onFinish() {
		}
	}

	static class ResponseRunnable extends FuturesBankActivity.Runnable {
		final ResponseHandler handler;
		final Message message;

		ResponseRunnable(ResponseHandler handler, Message message) {
			// A qualified superclass constructor call: it supplies the activity as the outer
			// instance that the inner Runnable needs.
			handler.activity.super();
			this.handler = handler;
			this.message = message;
		}

		@Override
		public void run() {
			// Messages without a network event are dropped before the progress dialog is
			// dismissed.
			if (message.obj == null || !(message.obj instanceof INetworkEvent)) {
				return;
			}

			handler.activity.dismissProgressDialog();
			INetworkEvent event = (INetworkEvent) message.obj;

			// Any nonzero return code shows the error text and stops; the per-function handling
			// below runs only for successful replies.
			if (event.getReturnCode() != 0) {
				// 请求失败
				String info = event.getErrorInfo();
				handler.activity.showFutureDialog(info);
				return;
			}

			// 请求成功
			int functionNo = event.getFunctionId();
			byte[] data = event.getMessageBody();

			if (functionNo == FutsBankAccountQuery.FUNCTION_ID)// 银期账户查询
			{
				if (data == null) {
					return;
				}
				FutsBankAccountQuery packet = new FutsBankAccountQuery(
						data);
				int bankCount = packet.getRecordCount();
				// Unlike the notice in loadBanks, this one does not close the screen.
				if (bankCount == 0 || packet.getDataset() == null) {
					handler.activity.showFutureDialog("您没有银期转账相关银行！请确认");
					return;
				}

				// Moves to the start before the loop. Each moveNext() call below then advances one row, so
				// row i fills bankBodies[i].
				packet.setPosition(-1);
				handler.activity.bankBodies = new BankBody[bankCount];// 保存银行信息
				for (int i = 0; i < bankCount; i++) {
					packet.moveNext();

					handler.activity.bankBodies[i] = new BankBody();
					handler.activity.bankBodies[i]
							.setBankName(packet.getBankName());
					handler.activity.bankBodies[i]
							.setMoneyType(packet.getMoneyType());
					handler.activity.bankBodies[i].setBankNo(packet
							.getBankNo());
					handler.activity.bankBodies[i]
							.setBankAccount(packet.getBankAccount());
					handler.activity.bankBodies[i]
							.setFundAccount(packet
									.getString("fund_account"));

					// Whether the bank password is required comes from getBankPasswordRequire, and
					// falls back to the showpassword field when that is blank.
					String bankPasswordRequire = packet
							.getBankPasswordRequire();
					if (bankPasswordRequire == null
							|| bankPasswordRequire.trim().length() <= 0) {
						bankPasswordRequire = packet
								.getString("showpassword");
					}
					handler.activity.bankBodies[i]
							.setShowPassword(bankPasswordRequire);
				}
				// 保存期货所有银行
				HsConfiguration.getInstance()
						.getTradeInfoConfig().getCurrentSession()
						.setPrimaryBankBodies(handler.activity.bankBodies);
				// Both views read the list back from the session under group 1, the group
				// loadBanks reads, so the next loadBanks finds it without a request.
				handler.activity.bankToFuturesView.setBanks(HsConfiguration
						.getInstance()
						.getTradeInfoConfig()
						.getCurrentSession()
						.getBankBodies(1));
				handler.activity.futuresToBankView.setBanks(HsConfiguration
						.getInstance()
						.getTradeInfoConfig()
						.getCurrentSession()
						.getBankBodies(1));

			} else if (functionNo == FutsBankFutuTransBillPacket.FUNCTION_ID)// 委托转帐
			{

				FutsBankFutuTransBillPacket packet = new FutsBankFutuTransBillPacket(
						data);
				// Error number "0" means success: the inputs of the page being shown are cleared
				// and the trade config's refresh flag is set; anything else shows the reply's
				// error text.
				if (packet.getErrorNo().equals("0")) {
					handler.activity.showFutureDialog("转账委托成功，请查询流水！");
					if (handler.activity.currentPage == 0) {
						handler.activity.bankToFuturesView.clearInputs();
					} else if (handler.activity.currentPage == 1) {
						handler.activity.futuresToBankView.clearInputs();

					} else if (handler.activity.currentPage == 2) {
					}
					HsConfiguration
							.getInstance().getTradeInfoConfig()
							.setNeedRefresh(true);
				} else {
					String info = "转账委托失败！\n" + packet.getErrorInfo();
					handler.activity.showFutureDialog(info);
				}

			} else if (functionNo == FutsAccountBalanceQuery.FUNCTION_ID)// 银行余额查询
			{
				if (data == null) {
					return;
				}

				FutsAccountBalanceQuery packet = new FutsAccountBalanceQuery(
						data);

				// A balance is read only when there is a record, a dataset and error number "0";
				// each other case shows the same failure text with the reply's error info.
				if (packet.getRecordCount() > 0
						&& packet.getDataset() != null) {
					if (packet.getErrorNo().equals("0")) {
						packet.setPosition(-1);
						packet.moveNext();
						String balance;
						Session session = HsConfiguration
								.getInstance().getTradeInfoConfig().getCurrentSession();
						// Server type "3" reads fetch_balance, any other type reads occur_balance.
						if (session.getTradeServerType().equals("3")) {
							balance = packet.getString("fetch_balance");
						} else {
							balance = packet.getString("occur_balance");
						}
						// A non-blank balance is shown and set as the bank-to-futures page's
						// remainder, and handling ends here.
						if (balance != null && balance.trim().length() > 0) {
							handler.activity.showBalance(balance);
							handler.activity.bankToFuturesView
									.setRemainder(balance);
							return;
						}

						// With no balance, the reply's serial number is kept as the entrust
						// number; a non-blank one starts a history query and tells the user where
						// to look.
						handler.activity.entrustNo = packet.getSerialNo();
						if (handler.activity.entrustNo.trim().length() > 0) {

							FuturesBankActivity.queryBankBalanceOf(handler.activity,
									handler.activity.entrustNo);
							String info = "委托成功, 请到转账流水界面查询, 委托编号:"
									+ handler.activity.entrustNo;
							handler.activity.showFutureDialog(info);
						} else {
							String info = "获取银行余额失败!\n" + packet.getErrorInfo();
							handler.activity.showFutureDialog(info);
						}
					} else {
						String info = "获取银行余额失败!\n" + packet.getErrorInfo();
						handler.activity.showFutureDialog(info);
					}

				} else {
					String info = "获取银行余额失败!\n" + packet.getErrorInfo();
					handler.activity.showFutureDialog(info);
				}

			} else if (functionNo == 1508) { // 可取资金查询
				// Reads fetch_balance from the first row and shows it as the fetchable amount on
				// the futures-to-bank page.
				TradeQuery pack = new TradeQuery(event.getMessageBody());
				pack.setPosition(0);
				String balance = pack.getString("fetch_balance");

				handler.activity.futuresToBankView.setDesirableFund(balance);

			} else if (functionNo == 1012 || functionNo == 418
					|| functionNo == 2) {
				// 流水查询
				functionNo = event.getFunctionId();
				data = event.getMessageBody();
				if (data == null) {
					return;
				}

				handler.activity.balanceView.onResponse(data,
						functionNo);
				return;
			}
		}
	}

	/**
	 * Handles the futures counter login reply from loginFuturesAccount. Success needs return code
	 * 0 and error number "0". It dismisses the popup, sets retryLogin, stores the session from
	 * buildTradeSession (null if fund_account was blank) as the current session's parent and
	 * rebuilds the pages.
	 */
	static class LoginHandler extends Handler {
		final FuturesBankActivity activity;

		LoginHandler(FuturesBankActivity activity) {
			this.activity = activity;
		}

		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			INetworkEvent event = (INetworkEvent) msg.obj;
			activity.dismissProgressDialog();
			if (event.getReturnCode() == 0 && event.getErrorNo().equals("0")) {
				activity.popupWindow.dismiss();
				// Set in the same call as the dismiss, so when focus returns the check sees true
				// and keeps the screen open.
				activity.retryLogin = true;
				HsConfiguration.getInstance().getTradeInfoConfig().getCurrentSession().setParentSession(FuturesBankActivity.buildTradeSessionOf(activity, event));
				activity.buildPages();
			} else {
				activity.runOnUiThread(new LoginFailedRunnable(this));
			}
		}
	}

	/**
	 * Overrides run, so the base toast and posted clearing do not run; it clears the popup fields
	 * and shows the toast itself.
	 */
	static class LoginFailedRunnable extends FuturesBankActivity.Runnable {
		final LoginHandler owner;

		LoginFailedRunnable(LoginHandler owner) {
			owner.activity.super();
			this.owner = owner;
		}

		@Override
		public void run() {
			owner.activity.accountInput.setText("");
			owner.activity.passwordInput.setText("");
			TradeTools.showToast("登录失败，请重新登录");
		}

	}

	/**
	 * Clears the special-transfer login popup's fields after a failed login.
	 */
	static class ClearLoginInputsRunnable implements java.lang.Runnable {
		/**
		 * Posted by the base Runnable through uiHandler.
		 */
		final FuturesBankActivity activity;

		ClearLoginInputsRunnable(FuturesBankActivity activity) {
			this.activity = activity;
		}

		@Override
		public void run() {
			activity.accountInput.setText("");
			activity.passwordInput.setText("");
		}
	}
}
