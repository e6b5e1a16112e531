/*
 * Runs the futures trade login screen. It builds counter and trade-type choices from
 * configuration, refills saved accounts, sends a login packet and turns the reply into a Session.
 * Startup binds views and applies page config first. initLoginData then picks the trade type, then
 * the counter, and only then filters the saved-account list by both. The counter name shown in
 * counterTypeText is the shared key: server code, subsystem values and saved-account filtering are
 * all looked up from its text against the trade_servers_list entries. getTradeSession and
 * saveAccount read the same on-screen counter, account and password that doLogin sent, so these
 * must stay unchanged until the reply is handled.
 */
package com.wellebex.trade.login;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.support.v4.app.DialogFragment;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.TypedValue;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.ViewTreeObserver.OnGlobalLayoutListener;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemSelectedListener;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import com.ixneria.uicalulatelibrary.UIUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.wellebex.armo.sdk.common.busi.trade.futures.FutsLoginPacket;
import com.wellebex.armo.sdk.interfaces.event.INetworkEvent;
import com.wellebex.base.HsSysInfoUtils;
import com.wellebex.business.hswidget.BottomDialog;
import com.wellebex.business.utils.MobclickAgentUtils;
import com.wellebex.business.utils.MyCount;
import com.wellebex.common.config.HsConfiguration;
import com.wellebex.common.config.ParamConfig;
import com.wellebex.common.config.RuntimeProperty;
import com.wellebex.common.manager.HsActivityManager;
import com.wellebex.common.model.BindAccountModel;
import com.wellebex.common.model.Session;
import com.wellebex.common.model.TradeType;
import com.wellebex.common.network.MacsNetManager;
import com.wellebex.common.utils.ColorUtils;
import com.wellebex.common.utils.DBUtils;
import com.wellebex.common.utils.HsLog;
import com.wellebex.gmubase.utils.SharedPreferencesManager;
import com.wellebex.permission.PermissionUtils;
import com.wellebex.tool.Tool;
import com.wellebex.trade.R;
import com.wellebex.trade.base.TradeAbstractActivity;
import com.wellebex.trade.utils.TradeTools;
import com.wellebex.trade.view.FutureTradeDialog;
import com.wellebex.widget.dialog.CustomDialog;
import com.wellebex.widget.dialog.HsAlertDialog;
import com.wellebex.widget.view.wheel.base.WheelItem;
import com.wellebex.widget.view.wheel.dialog.BottomWheelDialog;
import com.wellebex.widget.view.wheel.dialog.RightClickListener;
import com.wellebex.winner.skin_module.SkinManager;
import com.kingstar.info.infomanager;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * All clicks on views registered in initViews land in onClick, which dispatches by view id.
 */
public class TradeLoginActivity extends TradeAbstractActivity implements
		OnClickListener {

	/**
	 * Preference flag stored when the location notice is accepted; while it is false,
	 * showLocationNotice shows the notice on every entry to the screen.
	 */
	private static final String LOCATION_REQUESTED_KEY = "login_location_is_requested";

	/** 账号 */
	AutoCompleteTextView accountEdit;
	/** 密码 */
	EditText passwordEdit;
	/** 启动本页面的Intent */
	private Intent loginIntent;
	/** 是否保存密码 */
	ImageView savePassword;

	/** 交易类型 */
	int tradeTypeIndex;
	/** 账号类别 */
	TradeType currentTradeType;

	/** 登录框 */
	Dialog loginProcessDialog;
	/** 登录按钮 */
	private Button loginButton;
	/** 开户按钮 */
	private TextView openAccount;

	/** 交易 下拉列表框 */
	private Spinner tradeTypeSpinner;
	/** 交易 下拉框 */
	private BottomDialog tradeTypeDialog;
	// 登录方式下拉框
	private BottomDialog loginInputDialog;
	// 柜台下拉框
	private BottomDialog counterTypeDialog;

	// 登录账号list

	List<String> accountList = new ArrayList<String>();
	// 账号对应的柜台序号

	List<Integer> accountCounterIndexes = new ArrayList<Integer>();

	// 柜台序号对应的子系统类型

	Map<Integer, String> serverSubsystemMap = new HashMap<Integer, String>();

	// 登录方式的list
	private ArrayList<String> loginInputNames = new ArrayList<String>();

	// 当前柜台序号
	int counterIndex;

	// 柜台名称

	ArrayList<String> counterTypeNames = new ArrayList<String>();
	// 柜台对应的服务器编号
	private ArrayList<String> counterTypeCodes = new ArrayList<String>();

	// 柜台名称对应服务器编号的map

	Map<String, String> tradeServerMap = new HashMap<String, String>();

	/**
	 * Maps a counter name to the first colon field of its trade_servers_list entry, sent as
	 * subsystem_no by doLogin and getTradeSession. getSubsystemNoByServerId instead returns the
	 * fifth field.
	 */
	private Map<String, String> subsystemNoMap = new HashMap<String, String>();

	// 交易类型名称
	ArrayList<String> tradeTypeNames = new ArrayList<String>();

	/**
	 * Wheel position of the current lock time. createLockTimeItems sets it by matching lockTime's
	 * text, and showLockTimeDialog preselects it.
	 */
	private int lockTimeIndex = 0;

	/**
	 * Main-thread handler used only to post the login timeout in showLoginProcessdialog.
	 */
	private Handler uiHandler = new Handler();

	/**
	 * Order matters here. UIUtils is set up before initViews because applyLoginPageConfig reads
	 * its screen width. Views must exist before initLoginData fills them, and the location notice
	 * comes last, over the filled form.
	 */
	@Override
	protected void onWellebexInitPage() {
		// Screen size is written from a background thread, so code that reads SCREEN_WIDTH or
		// SCREEN_HEIGHT right after this can still see the earlier values.
		saveScreenSize();
		UIUtils.init((Context) this);
		UIUtils.getInstance().register(this);
		initViews();
		SkinManager.getInstance().register(this);
		// The day skin asks for dark status-bar icons and lets the layout extend under the status
		// bar.
		if (SkinManager.getInstance().getSkinName().equals("day")) {
			getWindow().getDecorView().setSystemUiVisibility(
					View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
							| View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
		}
		initLoginData();
		showLocationNotice();
	}

	ImageView appLogo;
	View titleView;

	@Override
	protected void createTitleView() {
		// The layout with a simulate-trade button is used only when tl_simulate is on and
		// tl_simulate_url is non-empty; that button opens the URL.
		preCreateTitleView();
		String url = HsConfiguration.getInstance().getParamConfig()
				.getValue("tl_simulate_url");
		if (HsConfiguration.getInstance().getParamConfig()
				.getBooleanValue("tl_simulate") && !TextUtils.isEmpty(url)) {
			titleView = getLayoutInflater().inflate(
					R.layout.trade_login_title_pa_layout, null);
			titleView.findViewById(R.id.btn_simulate_trade)
					.setOnClickListener(new OnClickListener() {
						@Override
						public void onClick(View v) {
							HsActivityManager.getInstance().goTo(url);
						}
					});
		} else {
			titleView = getLayoutInflater().inflate(
					R.layout.trade_login_title_layout, null);
		}
		titleView.findViewById(R.id.back_img).setOnClickListener(
				new OnClickListener() {
					@Override
					public void onClick(View v) {
						finish();
					}
				});
		// Index 0 places the title above the login form, which onSetContentView inflates into the
		// same main layout.
		getMainLayout().addView(titleView, 0);
		// Immersive padding needs a measured title, so this waits for the first layout pass and
		// then removes the listener so the work runs once.
		titleView.getViewTreeObserver().addOnGlobalLayoutListener(
				new OnGlobalLayoutListener() {
					@Override
					public void onGlobalLayout() {
						// Below API 16 only the older removeGlobalOnLayoutListener name exists.
						if (Build.VERSION.SDK_INT < 16) {
							titleView.getViewTreeObserver()
									.removeGlobalOnLayoutListener(this);
						} else {
							titleView.getViewTreeObserver()
									.removeOnGlobalLayoutListener(this);
						}
						setImmersive(titleView);
					}
				});
	}

	@Override
	protected void onSetContentView(Context context,
									ViewGroup contentContainer) {
		// The passed container is replaced, so the form is always inflated into getMainLayout,
		// below the title view added at index 0.
		contentContainer = getMainLayout();
		View.inflate(context, R.layout.future_trade_login_activity,
				contentContainer);
	}

	/**
	 * 初始化界面控件
	 */
	private void initViews() {
		appLogo = (ImageView) findViewById(R.id.tl_app_logo);
		counterTypeLayout = (RelativeLayout) findViewById(R.id.counter_type_layout);
		tradeTypeLayout = (RelativeLayout) findViewById(R.id.trade_type_layout);
		accountLayout = (RelativeLayout) findViewById(R.id.account_layout);
		passwordLayout = (RelativeLayout) findViewById(R.id.password_layout);
		lockTimeLayout = (RelativeLayout) findViewById(R.id.lock_time_layout);

		counterTypeText = (TextView) findViewById(R.id.counter_type_text);
		counterType = (TextView) findViewById(R.id.counter_type);
		tradeTypeText = (TextView) findViewById(R.id.trade_type_text);
		accountEdit = (AutoCompleteTextView) findViewById(R.id.account_edit);
		passwordEdit = (EditText) findViewById(R.id.password_edit);
		lockText = (TextView) findViewById(R.id.lock_text);
		lockTime = (TextView) findViewById(R.id.lock_time);
		openAccount = (TextView) findViewById(R.id.open_account);

		loginButton = (Button) findViewById(R.id.trade_login);

		savePassword = (ImageView) findViewById(R.id.save_password);
		// The save-password toggle starts selected on every launch. saveAccount reads isSelected
		// to decide whether the password is stored.
		savePassword.setSelected(true);

		tradeTypeSpinner = (Spinner) findViewById(R.id.tradetypespinner);

		extConfigContainer = (LinearLayout) findViewById(R.id.ext_config_container);
		loginContainer = findViewById(R.id.login_container);

		counterTypeLayout.setOnClickListener(this);
		tradeTypeLayout.setOnClickListener(this);
		lockText.setOnClickListener(this);
		lockTime.setOnClickListener(this);
		openAccount.setOnClickListener(this);

		loginButton.setOnClickListener(this);
		// 记住密码 img
		savePassword.setOnClickListener(this);

		// Users cannot cancel the loading dialog. It closes through dismissLoginProcessdialog, the
		// 8-second timeout, or the error paths in doLogin and getTradeSession.
		loginProcessDialog = CustomDialog.createLoadingDialog(this, ""); // 登录进度框
		loginProcessDialog.setCancelable(false);
		loginProcessDialog.setCanceledOnTouchOutside(false);

		// 对话框

		tradeTypeDialog = new BottomDialog(this, false);
		loginInputDialog = new BottomDialog(this, false);
		counterTypeDialog = new BottomDialog(this, false, true);

		// Saved-account suggestions appear after a single typed character.
		accountEdit.setThreshold(1);
		riskConfirmCheck = (CheckBox) findViewById(R.id.confirm_risk);
		warnText = (TextView) findViewById(R.id.warn_text);
		// The risk confirmation is visible by default. applyLoginPageConfig and
		// applyVisibilityConfig may hide it again, and they tick it when hiding it so doLogin does
		// not block.
		riskConfirmCheck.setVisibility(View.VISIBLE);
		warnText.setVisibility(View.VISIBLE);
		setRiskWarningText(warnText);
		final SharedPreferences preferences = PreferenceManager
				.getDefaultSharedPreferences(HsConfiguration.getInstance()
						.getContext());
		// is_fengxian_show holds "1" after the user ticked the risk box and the empty string
		// otherwise, so the tick survives restarts.
		if ("1".equals(preferences.getString("is_fengxian_show", ""))) {
			riskConfirmCheck.setChecked(true);
		}
		riskConfirmCheck.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				if (riskConfirmCheck.isChecked()) {
					// 用户不再提示
					SharedPreferences.Editor editor = preferences.edit();
					editor.putString("is_fengxian_show", "1");
					editor.commit();
				} else {
					// 要提示
					SharedPreferences.Editor editor = preferences.edit();
					editor.putString("is_fengxian_show", "");
					editor.commit();
				}
			}
		});

		// 登录界面hint字体颜色控制
		if (SkinManager.getInstance().getSkinName().equals("day")) {
			// Hint colours follow the skin: light grey for the day skin, darker grey for any other
			// skin.
			accountEdit.setHintTextColor(0xffbebebe);
		} else {
			accountEdit.setHintTextColor(0xff646363);
		}

		if (SkinManager.getInstance().getSkinName().equals("day")) {
			passwordEdit.setHintTextColor(0xffbebebe);
		} else {
			passwordEdit.setHintTextColor(0xff646363);
		}

		// With asset_view on, the account field starts with the runtime fund_account. Later steps
		// in initLoginData can overwrite it.
		if (HsConfiguration.getInstance().getParamConfig()
				.getBooleanValue("asset_view")) {
			accountEdit.setText(HsConfiguration.getInstance().getRuntimeConfig()
					.getString("fund_account"));
		}
		accountEdit.addTextChangedListener(new TextWatcher() {

			@Override
			public void onTextChanged(CharSequence s, int start, int before,
									  int count) {
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
										  int after) {
			}

			@Override
			public void afterTextChanged(Editable s) {

			}
		});
		// applyVisibilityConfig runs second, so its register, trade-type and risk visibility rules
		// override the page config.
		applyLoginPageConfig();
		applyVisibilityConfig();
	}

	/**
	 * 按配置调整登录界面的logo、提示文字及扩展入口
	 */
	private void applyLoginPageConfig() {
		ParamConfig config = HsConfiguration.getInstance().getParamConfig();
		// All page customisation is skipped unless tl_pa_switch is on.
		if (!config.getBooleanValue("tl_pa_switch")) {
			return;
		}
		appLogo.setVisibility(config.getBooleanValue("tl_hide_logo") ? View.GONE : View.VISIBLE);
		if (appLogo.getVisibility() == View.VISIBLE) {
			Glide.with(this)
					.load(getResources().getIdentifier("login_logo", "drawable", this.getPackageName()))
					.transition(DrawableTransitionOptions.withCrossFade()).into(appLogo);
			// The logo is resized after its first layout, keeping its measured aspect ratio while
			// the width becomes screen width minus 54dp. Example: a measured 200x100 logo on a
			// 1080px screen where 54dp is 162px gets width 918 and height (100/200)*918 = 459.
			appLogo.getViewTreeObserver().addOnGlobalLayoutListener(new OnGlobalLayoutListener() {
				@Override
				public void onGlobalLayout() {
					if (Build.VERSION.SDK_INT < 16) {
						appLogo.getViewTreeObserver().removeGlobalOnLayoutListener(this);
					} else {
						appLogo.getViewTreeObserver().removeOnGlobalLayoutListener(this);
					}
					LinearLayout.LayoutParams layoutParams =
							(LinearLayout.LayoutParams) appLogo.getLayoutParams();
					float ratio = (float) appLogo.getHeight() / (float) appLogo.getWidth();
					int width = UIUtils.getInstance().getScreenWidth() - com.wellebex.common.utils.Tool.dip2px(54f);
					layoutParams.width = width;
					layoutParams.height = (int) (ratio * (float) width);
				}
			});
		}
		if (!TextUtils.isEmpty(config.getValue("tl_ct_hint"))) {
			counterType.setText(config.getValue("tl_ct_hint"));
		}
		if (!TextUtils.isEmpty(config.getValue("tl_oa_hint"))) {
			openAccount.setText(config.getValue("tl_oa_hint"));
		}
		if (!TextUtils.isEmpty(config.getValue("tl_oa_position")) &&
				"center".equals(config.getValue("tl_oa_position"))) {
			openAccount.setGravity(Gravity.CENTER_HORIZONTAL);
		}
		if (!TextUtils.isEmpty(config.getValue("tl_li_bg"))) {
			// The tl_li_bg value is stored as the button's tag, not applied as a background here.
			loginButton.setTag(config.getValue("tl_li_bg"));
		}
		// Hiding the risk checkbox also ticks it, so the confirmation check in doLogin passes.
		if (config.getBooleanValue("tl_hide_rt")) {
			riskConfirmCheck.setVisibility(View.GONE);
			riskConfirmCheck.setChecked(true);
		}
		if (config.getBooleanValue("tl_hide_wt")) {
			warnText.setVisibility(View.GONE);
		}

		// tl_ext_config is a JSON array of objects with id, txt, ico and action fields, laid out
		// as extra entries two per row.
		if(!TextUtils.isEmpty(config.getValue("tl_ext_config"))){
			// Any exception while parsing or building stops adding further rows; rows already
			// added stay in the container.
			try {
				JSONArray array = new JSONArray(config.getValue("tl_ext_config"));
				// Row count rounds up: 5 entries give 5/2+1 = 3 rows, with one entry in the last
				// row.
				int row = array.length()%2 == 0 ? array.length()/2 : array.length()/2+1;
				// Each entry gets half the screen width minus twice the container's right padding,
				// plus 10dp. This value is set as both its minimum and maximum width.
				int width = (Tool.getScreenWidth(getActivity()) - loginContainer.getPaddingRight() * 2) / 2
						+com.wellebex.common.utils.Tool.dip2px(10f);
				for (int i = 0; i < row; i++) {
					LinearLayout layout = new LinearLayout(getActivity());
					layout.setOrientation(LinearLayout.HORIZONTAL);
					layout.setPadding(com.wellebex.common.utils.Tool.dip2px(5f),
							com.wellebex.common.utils.Tool.dip2px(10f),
							com.wellebex.common.utils.Tool.dip2px(5f),
							com.wellebex.common.utils.Tool.dip2px(10f));
					for (int j = 0; j < 2; j++) {
						// An entry's array index is row*2+column. A missing or non-object element
						// ends that row early.
						JSONObject object = array.optJSONObject(i*2 + j);
						if(object == null){
							break;
						}
						TextView textView = new TextView(getActivity());
						// The view id is resolved from the id string as an id resource name;
						// getIdentifier returns 0 when no such resource exists.
						textView.setId(getResources().getIdentifier(object.optString("id"),
								"id", getPackageName()));
						textView.setText(object.optString("txt"));
						textView.setTag("skin:tc_646363_A8A8A8:textColor");
						textView.setSingleLine();
						textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, 40f);
						textView.setCompoundDrawablePadding(com.wellebex.common.utils.Tool.dip2px(10f));
						// The icon resource name is the ico value, an underscore and the current
						// skin name, so each skin needs its own drawable.
						String ico = object.optString("ico") + "_" +
								SkinManager.getInstance().getSkinName();
						textView.setCompoundDrawablesWithIntrinsicBounds(getResources()
								.getIdentifier(ico, "drawable", getPackageName()),
								0, 0, 0);
						// The click handler receives the entry's action string.
						textView.setOnClickListener(new TradeLoginExtListener(object.optString("action")));
						textView.setMinWidth(width);
						textView.setMaxWidth(width);
						layout.addView(textView, LinearLayout.LayoutParams.WRAP_CONTENT,
								LinearLayout.LayoutParams.WRAP_CONTENT);
					}
					extConfigContainer.addView(layout, LinearLayout.LayoutParams.MATCH_PARENT,
							LinearLayout.LayoutParams.WRAP_CONTENT);
				}
			}catch (Exception e){

			}
		}
	}

	private void applyVisibilityConfig() {
		ParamConfig config = HsConfiguration.getInstance().getParamConfig();
		// 显示或隐藏【开户】区域
		openAccount.setVisibility(config
				.getBooleanValue("is_login_show_register") ? View.VISIBLE : View.GONE);
		// 显示或隐藏【交易】类型下拉区域
		tradeTypeLayout.setVisibility(config
				.getBooleanValue("trade_type_num_limit") ? View.VISIBLE : View.GONE);
		// 未配置风险揭示书下载地址时隐藏风险确认
		if (com.wellebex.common.utils.Tool.isEmpty(
				config.getValue("trade_risk_term_download_url"))) {
			// With no risk-term download URL, the risk checkbox and text are hidden and the box is
			// ticked, so doLogin does not block on it.
			riskConfirmCheck.setVisibility(View.GONE);
			warnText.setVisibility(View.GONE);
			riskConfirmCheck.setChecked(true);
		}
	}

	/**
	 * 保存屏幕参数
	 */
	private void saveScreenSize() {
		new Thread(new Runnable() {

			@Override
			public void run() {
				// The default display's pixel width and height are stored in the runtime config.
				Display dis = getActivity().getWindowManager()
						.getDefaultDisplay();
				// 保存屏幕宽度
				HsConfiguration.getInstance().getRuntimeConfig()
						.setInt(RuntimeProperty.SCREEN_WIDTH, dis.getWidth());
				// 保存屏幕高度
				HsConfiguration.getInstance().getRuntimeConfig()
						.setInt(RuntimeProperty.SCREEN_HEIGHT, dis.getHeight());
			}
		}).start();
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Each return to the screen reconnects the secondary link if it is not connected, then
		// resolves the counter index.
		if (!MacsNetManager.isSecondaryConnected()) {
			MacsNetManager.connectSecondary();
		}
		resolveCounterIndex();

	}

	/**
	 * Steps run in a fixed order. Trade types and counters must exist before a trade type is
	 * chosen. The chosen type drives the login-input list and the remembered-account keys. The
	 * counter must be set before refreshSavedAccountList filters by it.
	 */
	private void initLoginData() {
		loginIntent = getIntent();
		// Trade info is loaded only when empty. If it is still empty, initTradeTypesAndCounters
		// finishes the activity and this method returns before touching any selection.
		if (HsConfiguration.getInstance().getTradeInfoConfig().getTradeTypes().size() == 0)
			HsConfiguration.getInstance().getTradeInfoConfig().loadTradeInfo();

		initTradeTypesAndCounters();
		if (HsConfiguration.getInstance().getTradeInfoConfig().getTradeTypes().size() == 0) {
			return;
		}

		initTradeTypeSelection();

		initLoginInputsAndSavedAccount();
		selectCounterFromIntent();

		refreshSavedAccountList();

		// An explicit login_account extra overrides any account filled in by the earlier steps.
		String loginAccount = loginIntent.getExtras().getString("login_account");
		if (!com.wellebex.common.utils.Tool.isTrimEmpty(loginAccount)) {
			accountEdit.setText(loginAccount);
		}
		// trade_timeinterval holds seconds and must parse as an integer. It is shown as whole
		// minutes: 300 becomes 5分钟 and 90 becomes 1分钟.
		int lockTime = Integer.parseInt(HsConfiguration.getInstance()
				.getRuntimeConfig().getString("trade_timeinterval"));
		this.lockTime.setText(lockTime / 60 + "分钟");

		// When unconfigured, riskTermUrl falls back to the bundled risk text, so the confirmation
		// check in doLogin normally applies.
		riskTermUrl = HsConfiguration.getInstance().getParamConfig()
				.getValue("trade_risk_term_url_str");
		if (com.wellebex.common.utils.Tool.isEmpty(riskTermUrl)) {
			riskTermUrl = getResources().getString(R.string.risk_warnings);
		}
	}

	/**
	 * 初始化登录方式并回填保存的账号
	 */
	private void initLoginInputsAndSavedAccount() {

		// Login inputs are cloned and listed by their toString in the login-method dialog; a null
		// list gives an empty dialog.
		ArrayList<TradeType.LoginInput> inputItems = currentTradeType.getLoginInputs();
		ArrayList<TradeType.LoginInput> clonedInputs = (inputItems == null) ? new ArrayList<TradeType.LoginInput>()
				: (ArrayList<TradeType.LoginInput>) inputItems.clone();
		new ArrayAdapter<TradeType.LoginInput>(this,
				R.layout.custom_simple_spinner_item,
				clonedInputs.toArray(new TradeType.LoginInput[0]))
				.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		for (int i = 0; i < clonedInputs.toArray(new TradeType.LoginInput[0]).length; i++) {
			TradeType.LoginInput loginInput = clonedInputs.toArray(new TradeType.LoginInput[0])[i];
			loginInputNames.add(loginInput.toString());
		}
		loginInputDialog.setItems(loginInputNames);
		DBUtils db = DBUtils.getInstance(getApplicationContext());

		// Remembered data is keyed by trade type index. Index 2, for example, reads remember2,
		// account2, acctype2 and branchno2, the same keys saveAccount writes.
		boolean fRemmember = Boolean.valueOf("true".equals(db.getValue("remember"
				+ tradeTypeIndex)));
		// With remembering on, the saved account fills the field only when no login_account extra
		// was given, and focus moves to the password.
		if (fRemmember) {
			// 是否保存了帐号
			if (getIntent().getStringExtra("login_account") == null) {
				String winner_account = db.getValue("account" + tradeTypeIndex);
				if (!com.wellebex.common.utils.Tool.isTrimEmpty(winner_account)) {
					accountEdit.setText(winner_account);
				}
			}

			String sqacctype = db.getValue("acctype" + tradeTypeIndex);
			String sqbranchno = db.getValue("branchno" + tradeTypeIndex);
			if (sqbranchno != null) {
				try {
					Integer.parseInt(sqbranchno);

				} catch (NumberFormatException e) {
				}
			}
			if (sqacctype != null) {
				try {
					Integer.parseInt(sqacctype);

				} catch (NumberFormatException e) {
				}
			}
			passwordEdit.requestFocus();
		} else {
			// With remembering off, the password field is cleared unless the app code is
			// tzyjqhysb.
			if(!"tzyjqhysb".equals(com.wellebex.common.utils.Tool.getAppCode())) {
				passwordEdit.setText("");
			}
		}
		// The add-stock-account flow empties and focuses the account field at this point.
		if (loginIntent.getBooleanExtra("add_stock_account_login", false)) {
			accountEdit.setText("");
			accountEdit.requestFocus();
		}
	}

	private void selectCounterFromIntent() {
		// A login_countertype extra selects the counter whose server code equals it exactly. With
		// no match, the earlier counter choice stays.
		String serverFlag = getIntent()
				.getStringExtra("login_countertype");
		if (!com.wellebex.common.utils.Tool.isEmpty(serverFlag)) {
			for (int i = 0; i < counterTypeCodes.size(); i++) {
				if (serverFlag.equals(counterTypeCodes.get(i))) {
					counterTypeText.setText(counterTypeNames.get(i));
					setQhysb(counterTypeNames.get(i));
					break;
				}
			}
		}
	}

	/**
	 * 刷新已保存账号的下拉列表
	 */
	final void refreshSavedAccountList() {

		DBUtils db = DBUtils.getInstance(this);
		// winner_trade_account holds comma-separated TradeAccount strings, newest first as written
		// by saveTradeAccount. When nothing is saved, the dropdown is left unchanged.
		String winnerAccount = db.getValue("winner_trade_account");
		if (winnerAccount == null)
			return;
		String[] accounts;
		TradeAccount tradeAccount;
		int accountType = 0;
		String inputContentType = "";
		// Only accounts matching the current trade type and the first login input's content are
		// kept. Without a trade type, type 0 and empty content are used.
		if (currentTradeType != null) {
			accountType = currentTradeType.getType();
			inputContentType = currentTradeType.getLoginInputs().get(0).inputContent;

		}
		accounts = winnerAccount.split(",");
		// accountList and accountCounterIndexes are parallel lists, so both are cleared together
		// before refilling.
		if (!accountList.isEmpty() && accountList.size() != 0) {
			accountList.clear();
			accountCounterIndexes.clear();
		}
		if (accounts != null && accounts.length > 0) {
			for (int i = 0; i < accounts.length; i++) {

				tradeAccount = TradeAccount.parse(accounts[i]);
				if (tradeAccount != null
						&& tradeAccount.getTradeType() == accountType
						&& tradeAccount.getInputContent().equals(
								inputContentType)) {
					String code = tradeAccount
							.getTradeServer();
					// An account is listed only when its server code equals the current counter's
					// code and it was saved as remembered.
					String serverId = getServerIdByCounter(counterTypeText
							.getText().toString());
					if (serverId != null && serverId.equals(code)
							&& tradeAccount.isRemember()) {
						accountList.add(tradeAccount.getAccount());
						// The account's counter position comes from getCounterIndexForAccount,
						// which falls back to 0 for an unknown server code.
						accountCounterIndexes
								.add(getCounterIndexForAccount(tradeAccount));
					}

				}
			}
		}
		int dropitemid;
		if (SkinManager.getInstance().getSkinName().equals("night")) {
			dropitemid = R.layout.trade_login_account_dropdown_item_night;
		} else {
			dropitemid = R.layout.trade_login_account_dropdown_item_day;
		}
		ArrayAdapter<String> accountAdapter = new ArrayAdapter<String>(this,
				dropitemid, accountList);
		boolean fromAddStockAccountLogin = loginIntent
				.getBooleanExtra("add_stock_account_login", false);

		accountEdit.setAdapter(accountAdapter);
		// When the field is blank and the first listed account belongs to the shown counter, that
		// account is filled in; a login_account extra then overrides it.
		if (accountList.size() != 0) {
			if (com.wellebex.common.utils.Tool.isTrimEmpty(accountEdit
					.getText().toString())
					&& counterTypeText
					.getText()
					.toString()
					.equals(counterTypeNames
							.get(accountCounterIndexes.get(0)))) {
				accountEdit.setText(accountList.get(0));
			}
			if (getIntent().getStringExtra("login_account") != null) {
				accountEdit.setText(getIntent().getStringExtra(
						"login_account"));
			}
			if (fromAddStockAccountLogin) {

				// In the add-stock-account flow the cursor moves to the end of the text.
				accountEdit.setSelection(accountEdit.getText().length());

			}
		}
		// When the field text equals a listed account, the counter switches to that account's
		// counter and counterIndex follows. If the same account is listed twice, the last match
		// wins.
		for (int i = 0; i < accountList.size()
				&& accountList.size() != 0; i++) {
			if (accountList.get(i).equals(
					accountEdit.getText().toString())) {
				if (counterTypeNames.size() != 0) {
					counterTypeText.setText(counterTypeNames
							.get(accountCounterIndexes.get(i)));
					setQhysb(counterTypeNames.get(accountCounterIndexes.get(i)));
				}
				if (counterTypeNames.size() > accountCounterIndexes.get(i)) {
					counterIndex = accountCounterIndexes.get(i);
				}
			}
		}

	}

	/**
	 * 初始化交易类型和柜台列表
	 */
	final void initTradeTypesAndCounters() {
		// With no trade types configured, the screen shows a toast and finishes. Callers must stop
		// using the selections afterwards, as initLoginData does.
		if (HsConfiguration.getInstance().getTradeInfoConfig().getTradeTypes().size() == 0) {
			TradeTools.showToast("未配置交易！");
			finish();
			return;
		}
		// The first trade type is the default until initTradeTypeSelection picks one.
		currentTradeType = HsConfiguration.getInstance().getTradeInfoConfig()
				.getTradeTypes().get(0);
		// 交易柜台序号
		if (HsConfiguration.getInstance().getTradeInfoConfig().getTradeTypes().size() > 0) {

			// The spinner lists distinct names only, so its positions can differ from trade-type
			// indexes when names repeat; its listener resolves the type by name.
			ArrayList<String> tradeTypeList = new ArrayList<String>();
			for (int i = 0; i < HsConfiguration.getInstance()
					.getTradeInfoConfig().getTradeTypes().size(); i++) {
				String cTypeName = HsConfiguration.getInstance()
						.getTradeInfoConfig().getTradeTypes().get(i).getName();
				if (!tradeTypeList.contains(cTypeName)) {
					tradeTypeList.add(cTypeName);
				}

			}
			// 交易类型下拉框
			ArrayAdapter<CharSequence> instrumentAdapter = new ArrayAdapter<CharSequence>(
					this, R.layout.custom_simple_spinner_item,
					tradeTypeList.toArray(new CharSequence[0]));
			instrumentAdapter
					.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
			tradeTypeSpinner.setAdapter(instrumentAdapter);

			// 取得柜台名称
			String serverNumConfig = HsConfiguration.getInstance()
					.getParamConfig().getValue("trade_servers_list");

			// Without trade_servers_list the counter row is hidden, and the counter-based map
			// lookups give null.
			if (com.wellebex.common.utils.Tool.isTrimEmpty(serverNumConfig)) {
				counterTypeLayout.setVisibility(View.GONE);
			} else {
				// Each entry is colon-separated with at least five fields, since fields 0, 2, 3
				// and 4 are read. For entry "a:b:c:d:e", code c and name d are listed, d maps to c
				// in tradeServerMap and to a in subsystemNoMap, and position i maps to e in
				// serverSubsystemMap.
				String[] servers = serverNumConfig.split(",");
				for (int i = 0; i < servers.length; i++) {
					String[] counter = servers[i].split(":");
					if (counter[1] != null) {
						counterTypeCodes.add(counter[2]);
						counterTypeNames.add(counter[3]);
						tradeServerMap.put(counter[3], counter[2]);
						subsystemNoMap.put(counter[3], counter[0]);
						serverSubsystemMap.put(i, counter[4]);
					}
				}

				counterTypeDialog.setItems(counterTypeNames);
				if (counterTypeNames.get(0) != null
						|| counterTypeNames.get(1) != null) {
					// The starting counter is the first one when nothing is saved. Otherwise it is
					// the counter of the first stored account, which saveTradeAccount keeps as the
					// latest login.
					String winnerAccount = DBUtils.getInstance(this).getValue(
							"winner_trade_account");
					if (com.wellebex.common.utils.Tool.isTrimEmpty(winnerAccount)) {
						counterTypeText.setText(counterTypeNames.get(0));
						setQhysb(counterTypeNames.get(0));
					} else {
						String[] accounts = winnerAccount.split(",");
						if (accounts != null && accounts.length > 0) {
							TradeAccount tradeAccount = TradeAccount
									.parse(accounts[0]);
							if (tradeAccount != null) {
								counterTypeText
										.setText(counterTypeNames
												.get(getCounterIndexForAccount(tradeAccount)));
								setQhysb(counterTypeNames
										.get(getCounterIndexForAccount(tradeAccount)));
							}
						} else {
							counterTypeText.setText(counterTypeNames.get(0));
							setQhysb(counterTypeNames.get(0));
						}
					}
				}

			}

		}
	}

	/**
	 * Chooses the starting trade type from the intent or the saved tradetype, fills the trade-type
	 * dialog and installs the spinner listener that keeps tradeTypeIndex and currentTradeType in
	 * step with the spinner.
	 */
	private void initTradeTypeSelection() {

		DBUtils db = DBUtils.getInstance(getApplicationContext());
		String sqtradetype = db.getValue("tradetype");

		// Intent value 1, which is also the default, uses the saved tradetype index. A non-numeric
		// saved value leaves the index at its initial 0.
		int requested = getIntent().getIntExtra("tradeType", 1);
		// -1: no type given (the switch screen's "add account"), as for the default
		if (requested == 1 || requested == -1) {
			if (sqtradetype != null) {
				try {
					tradeTypeIndex = Integer.parseInt(sqtradetype);
				} catch (NumberFormatException e) {
					e.printStackTrace();
				}
			}
		} else {
			tradeTypeIndex = requested;
		}
		// An index beyond the spinner's entries falls back to the first trade type.
		if (tradeTypeSpinner.getCount() > tradeTypeIndex) {
			tradeTypeSpinner.setSelection(tradeTypeIndex);
			currentTradeType = HsConfiguration.getInstance().getTradeInfoConfig().getTradeTypes()
					.get(tradeTypeIndex);
		} else {
			tradeTypeSpinner.setSelection(0);
			currentTradeType = HsConfiguration.getInstance().getTradeInfoConfig().getTradeTypes()
					.get(0);
		}
		// tradeTypeNames keeps every trade type in order, duplicates included, so a dialog index
		// maps straight into getTradeTypes.
		for (int i = 0; i < HsConfiguration.getInstance()
				.getTradeInfoConfig().getTradeTypes().size(); i++) {
			tradeTypeNames.add(HsConfiguration.getInstance()
					.getTradeInfoConfig().getTradeTypes().get(i).getName());
		}
		tradeTypeDialog.setItems(tradeTypeNames);
		tradeTypeText.setText(TradeType.getTypeName(2));
		setQhysb(TradeType.getTypeName(2).toString());
		tradeTypeSpinner.setOnItemSelectedListener(new OnItemSelectedListener() {

			@Override
			public void onItemSelected(AdapterView<?> parent, View view,
					int position, long id) {
				tradeTypeIndex = position;

				String instrumentNameTemp = ((Spinner) parent).getSelectedItem()
						.toString();
				List<TradeType> oldTradeTypes = HsConfiguration
						.getInstance().getTradeInfoConfig().getTradeTypes();
				for (TradeType tt : oldTradeTypes) {
					if (tt.getName().equals(instrumentNameTemp)) {
						currentTradeType = tt;
						break;
					}
				}
			}

			@Override
			public void onNothingSelected(AdapterView<?> parent) {
			}

		});
		// A tradeType extra re-selects the spinner at the position of that type's name. The
		// listener then sets tradeTypeIndex to the spinner position.
		int intent_trade_type = loginIntent.getIntExtra("tradeType", -1);

		ArrayAdapter<CharSequence> instrumentAdapter = (ArrayAdapter<CharSequence>) tradeTypeSpinner
				.getAdapter();
		if (intent_trade_type != -1) {
			int position = instrumentAdapter.getPosition(TradeType
					.getTypeName(intent_trade_type));
			tradeTypeSpinner.setSelection(position);
		}
		// 填入已绑定的账号
		if (com.wellebex.common.utils.Tool.hasBindAccount()) {
			for (int i = 0; i < HsConfiguration.getInstance()
					.getBindAccountConfig().getBindAccounts().size(); i++) {
				BindAccountModel bindAccount = HsConfiguration.getInstance()
						.getBindAccountConfig().getBindAccounts().get(i);
				if ("1".equals(bindAccount.getBindStatus())
						&& !com.wellebex.common.utils.Tool.isTrimEmpty(bindAccount.getAccount())
				) {
					accountEdit.setText(bindAccount.getAccount());
					passwordEdit.requestFocus();
				}
			}
		}

	}

	private void resolveCounterIndex() {
		String[] servers = null;
		String serverNumConfig = HsConfiguration.getInstance().getParamConfig()
				.getValue("trade_servers_list");
		if (!com.wellebex.common.utils.Tool.isTrimEmpty(serverNumConfig)) {
			servers = serverNumConfig.split(",");
		} else {
			servers = new String[0];
		}
		// 根据当前柜台名称取得柜台序号
		if (counterIndex == 0) {
			for (int i = 0; i < servers.length; i++) {
				if (servers[i].contains(counterTypeText.getText().toString())) {
					counterIndex = i;
					break;
				}
			}
		}

	}

	@Override
	public void onDestroy() {
		// Exceptions from the parent teardown are logged and the loading dialog is still
		// dismissed, so it does not outlive the activity.
		try {
			super.onDestroy();
		} catch (Exception e) {
			HsLog.error(e.getMessage());
		}
		dismissLoginProcessdialog();
	}

	/** 交易 布局 */
	private RelativeLayout tradeTypeLayout;
	/** 柜台类别 */
	private RelativeLayout counterTypeLayout;

	private RelativeLayout accountLayout;

	private RelativeLayout passwordLayout;
	/** 锁定时间 布局 */
	private RelativeLayout lockTimeLayout;
	/** 柜台 文本 */
	TextView counterTypeText;
	/** 柜台类别 */
	private TextView counterType;
	/** 账户类型 文本 */
	TextView tradeTypeText;
	/** 锁定时间 */
	private TextView lockText;
	/** 锁定时间 */
	TextView lockTime;
	/**
	 * 风险提示
	 */
	String riskTermUrl;
	/**
	 * 确认风险提示
	 */
	CheckBox riskConfirmCheck;
	private TextView warnText;

	private LinearLayout extConfigContainer;
	private View loginContainer;

	public void dismissLoginProcessdialog() {
		// Does nothing when the dialog is absent or already hidden, so repeated calls from timeout
		// and error paths are harmless.
		if (loginProcessDialog != null && loginProcessDialog.isShowing()) {
			loginProcessDialog.dismiss();
		}
	}

	public void setQhysb(String name) {
		if("tzyjqhysb".equals(com.wellebex.common.utils.Tool.getAppCode())) {
			if (name.contains("恒生") || name.contains("UF")) {
				String Account = "100000045";
				String Password = "<password>";
				accountEdit.setText(Account);
				passwordEdit.setText(Password);
			}
		}
	}

	@Override
	public void onClick(View view) {
		int viewId = view.getId();

		if (viewId == R.id.save_password) {
			// This only flips the toggle. The choice takes effect when saveAccount stores the
			// credentials.
			if (savePassword.isSelected()) {
				savePassword.setSelected(false);
				TradeTools.showToast("不保存密码");
			} else {
				savePassword.setSelected(true);
				TradeTools.showToast("保存密码");
			}
		} else if (viewId == R.id.trade_login) {
			doLogin();
		} else if (viewId == R.id.open_account) {
			requestPermissionsAndOpenAccount();
		} else if (viewId == R.id.counter_type_layout) {
			// 柜台
			BottomDialog.OnItemClickListerer itemClickListerer = new BottomDialog.OnItemClickListerer() {
				@Override
				public void clickedItem(int index, String content) {
					// Choosing the counter already shown does nothing. A new counter clears
					// account and password and reloads the saved accounts for that counter.
					if (!counterTypeText.getText().equals(content)) {
						counterTypeText.setText(content);
						setQhysb(content);
						accountEdit.setText("");
						passwordEdit.setText("");
						refreshSavedAccountList();
					}
				}
			};
			counterTypeDialog.setOnItemClickListener(itemClickListerer);
			counterTypeDialog.show();
		} else if (viewId == R.id.trade_type_layout) {
			// 登录类型
			BottomDialog.OnItemClickListerer itemClickListerer = new BottomDialog.OnItemClickListerer() {
				@Override
				public void clickedItem(int index, String content) {
					if (!tradeTypeText.getText().equals(content)) {
						// The dialog index addresses getTradeTypes directly because tradeTypeNames
						// is built in the same order without removing duplicates.
						currentTradeType = HsConfiguration.getInstance().getTradeInfoConfig()
								.getTradeTypes().get(index);
						tradeTypeText.setText(content);
						setQhysb(content);
						tradeTypeIndex = index;
						accountEdit.setText("");
						passwordEdit.setText("");
						refreshSavedAccountList();
					}
				}
			};
			tradeTypeDialog.setOnItemClickListener(itemClickListerer);
			tradeTypeDialog.show();
		} else if (viewId == R.id.lock_text || viewId == R.id.lock_time) {
			// The wheel dialog is built once on the first click and reused on later clicks.
			if (lockTimeDialog == null) {
				showLockTimeDialog();
			}
			lockTimeDialog.show();
		}
	}

	private void requestPermissionsAndOpenAccount() {
		// The account-opening page opens whether the camera and storage permissions are granted or
		// denied.
		PermissionUtils.requestPermissions(TradeLoginActivity.this, new String[]{
				"android.permission.CAMERA", "android.permission.READ_EXTERNAL_STORAGE",
				"android.permission.WRITE_EXTERNAL_STORAGE"},new PermissionUtils.RequestPermissionCallBack(){

			@Override
			public void granted() {
				HsActivityManager.getInstance().goTo(HsConfiguration.getInstance().getParamConfig()
						.getValue("trade_account_url"));
			}

			@Override
			public void denied() {
				HsActivityManager.getInstance().goTo(HsConfiguration.getInstance().getParamConfig()
						.getValue("trade_account_url"));
			}
		});

	}

	private BottomWheelDialog<WheelItem> lockTimeDialog;

	private void showLockTimeDialog() {
		// The dialog is shown before its title, buttons and items are set, and it is kept in
		// lockTimeDialog for reuse.
		lockTimeDialog = new BottomWheelDialog<WheelItem>(getActivity());
		lockTimeDialog.show();
		lockTimeDialog.setTitle("保持在线时长");
		lockTimeDialog.setNegativeButton("取消", null);
		lockTimeDialog.setPositiveButton("确定", new RightClickListener() {
			@Override
			protected void onClick(DialogFragment dialog, int position) {
				// Wheel position maps to minutes in the same order as createLockTimeItems, so
				// position 2 gives 15. The label and the stored interval are updated together.
				if (position >= 0) {
					int time = 0;
					switch (position) {
						case 0:
							time = 1;
							break;
						case 1:
							time = 5;
							break;
						case 2:
							time = 15;
							break;
						case 3:
							time = 30;
							break;
						case 4:
							time = 60;
							break;
						case 5:
							time = 120;
							break;
					}
					lockTime.setText(time + "分钟");
					setSharedPreference(time);
				}
			}
		});

		lockTimeDialog.setConfirmColor(ColorUtils.getRedDeepColor());
		lockTimeDialog.setCancelColor(ColorUtils.getGrayTextColorAlt());
		lockTimeDialog.setItemColor(ColorUtils.getWhiteTextMuted());

		// Items are built before the index is set because createLockTimeItems derives
		// lockTimeIndex from the current label.
		lockTimeDialog.setItems(createLockTimeItems());
		lockTimeDialog.setSelectedIndex(lockTimeIndex);

	}

	/**
	 * 保存保持在线时长设置
	 */
	public void setSharedPreference(final int time) {
		// Minutes are stored as seconds, so 15 becomes "900", matching the division by 60 in
		// initLoginData. MyCount.restart is called right after.
		HsConfiguration.getInstance().getRuntimeConfig()
				.setString("trade_timeinterval", (time * 60) + "");
		MyCount.restart();
		SharedPreferences sp = this.getSharedPreferences("loginUser",
				MODE_PRIVATE);
		// 初始化Editor对象
		SharedPreferences.Editor editor = sp.edit();
		// Sets flag to "true" in the private loginUser preferences whenever a time is chosen.
		editor.putString("flag", "true");
		editor.commit();
	}

	private WheelItem[] createLockTimeItems() {
		// The trailing comma adds no item because String.split drops trailing empty strings,
		// leaving six labels.
		String[] items = "1分钟,5分钟,15分钟,30分钟,60分钟,120分钟,".split(",");
		WheelItem[] wheelItems = new WheelItem[items.length];
		for (int i = 0; i < wheelItems.length; i++) {
			// The label matching lockTime's text sets lockTimeIndex. With no match, the previous
			// value stays.
			if (lockTime.getText().equals(items[i])) {
				lockTimeIndex = i;
			}
			wheelItems[i] = new WheelItem(items[i]);
		}
		return wheelItems;
	}

	// 根据柜台名称获取服务器编号
	private String getServerIdByCounter(String counterName) {
		// Returns field 2 of the first entry that contains the name anywhere, or null when there
		// is no config or no match. An empty name matches the first entry, since every string
		// contains the empty string.
		String serverNumConfig = HsConfiguration.getInstance().getParamConfig()
				.getValue("trade_servers_list");
		if (!com.wellebex.common.utils.Tool.isTrimEmpty(serverNumConfig)) {
			String[] servers = serverNumConfig.split(",");
			for (String server : servers) {
				if (server.contains(counterName)) {
					return server.split(":")[2];
				}
			}
		}
		return null;
	}

	// 根据保存的账号得到柜台序号
	private int getCounterIndexForAccount(TradeAccount tradeAccount) {
		// Returns the position of the account's server code in counterTypeCodes, or 0 for a null
		// account, an unknown code or no counters.
		if (tradeAccount != null) {
			String serverId = tradeAccount.getTradeServer();
			for (int j = 0; j < counterTypeCodes.size(); j++) {
				if (serverId.equals(counterTypeCodes.get(j))) {
					return j;
				}
			}
		}
		return 0;
	}

	/**
	 * 登录操作
	 */
	private void doLogin() {
		// The risk check runs whenever riskTermUrl is non-empty and comes before every other step,
		// so nothing is sent until the box is ticked.
		if (riskTermUrl.length() > 0) {
			// 未确认风险提示时不允许登录
			if (!riskConfirmCheck.isChecked()) {
				FutureTradeDialog.getInstance().createDialog(this,
						FutureTradeDialog.TYPE_WHITE_TIP,
						this.getResources().getString(R.string.trade_risk_term_check));
				FutureTradeDialog.getInstance().show();
				return;
			}
		}
		MobclickAgentUtils
				.trackEvent(this, "trade_login");
		// An account already in the session list on the same server code is rejected, and both
		// fields are cleared.
		String sq_counter_type = getServerIdByCounter(counterTypeText.getText()
				.toString());
		for (Session ts : HsConfiguration.getInstance().getTradeInfoConfig().getSessionList()) {
			if (ts != null && accountEdit.getText().toString().equals(ts.getAccountContent().toString()) && TextUtils.equals(sq_counter_type, ts.getTradeServer())) {
				FutureTradeDialog.getInstance().createDialog(this, FutureTradeDialog.TYPE_WHITE_TIP, "当前账号已登录");
				FutureTradeDialog.getInstance().show();
				//当前账号重复登录后账号和密码设为空
				accountEdit.setText("");
				passwordEdit.setText("");
				return;
			}
		}
		FutsLoginPacket futsLoginPacket = new FutsLoginPacket();

		String winner_account = accountEdit.getText().toString();
		futsLoginPacket.setEntrustSafety("1");
		futsLoginPacket.setEntrustWay(currentTradeType.getEntrustWay());
		futsLoginPacket.setBranchNo("1001");

		String sq_password = passwordEdit.getText().toString();
		// The empty check runs before the loading dialog appears, so rejected input never shows
		// it.
		if (winner_account.length() == 0 || sq_password.length() == 0) {
			FutureTradeDialog.getInstance().createDialog(this,
					FutureTradeDialog.TYPE_WHITE_TIP, "账号，密码不能为空！");
			FutureTradeDialog.getInstance().show();
			return;
		}
		// From here on the loading dialog is visible, so every later early return dismisses it, as
		// the system-info branches do.
		showLoginProcessdialog();

		futsLoginPacket.setInputContent(currentTradeType.getLoginInputs().get(0).inputContent);
		futsLoginPacket.setAccountContent(winner_account);
		futsLoginPacket.setPassword(sq_password);
		futsLoginPacket.setOpStation(com.wellebex.common.utils.Tool.getOpStation());
		// trade_server and subsystem_no are looked up by the shown counter name; with no counters
		// configured, both lookups give null.
		futsLoginPacket.putField("trade_server", com.wellebex.common.utils.Tool.formatTradeServer(tradeServerMap.get(counterTypeText.getText())));
		futsLoginPacket.putField("subsystem_no", subsystemNoMap.get(counterTypeText.getText()));
		String counterType = tradeServerMap.get(counterTypeText.getText());
		// penetrating_regulation_message is a comma list whose colon fields are a server code,
		// app_id and auth_code. The entry for the current counter's code adds those two fields
		// plus the device-information fields.
		String configKToken = HsConfiguration.getInstance().getParamConfig()
				.getValue("penetrating_regulation_message");
		if(!com.wellebex.common.utils.Tool.isEmpty(configKToken)){
			String[] split = configKToken.split(",");
			for (int i = 0; i < split.length; i++) {
				String[] s = split[i].split(":");
				if (s[0].equals(counterType)) {
					// The branch is chosen by the fifth field of the counter's trade_servers_list
					// entry. "1" and "3" have their own sources; anything else, including "" for
					// no match, uses HsSysInfoUtils.
					String subsystem_no = getSubsystemNoByServerId(tradeServerMap
							.get(counterTypeText.getText().toString()));
					futsLoginPacket.putField("app_id", s[1]);
					futsLoginPacket.putField("auth_code", s[2]);
					if ("1".equals(subsystem_no)) {
						// When the collected info is blank and is_promit_systemcollection_error is
						// on, the configured message is shown and login stops. With the flag off,
						// login continues with whatever was collected.
						if(com.wellebex.common.utils.Tool.isTrimEmpty(infomanager
								.getSystemInfo(HsActivityManager.getInstance().getTopActivity()))){
							if (HsConfiguration.getInstance().getParamConfig()
									.getBooleanValue("is_promit_systemcollection_error")) {
								FutureTradeDialog
										.getInstance()
										.createDialog(
												HsActivityManager.getInstance().getTopActivity(),
												FutureTradeDialog.TYPE_NONE,
												HsConfiguration.getInstance().getParamConfig()
														.getValue("promit_systemcollection_error_string"));
								FutureTradeDialog.getInstance().show();
								loginProcessDialog.dismiss();
								return;
							}
						}
						// A failure while collecting is ignored, and the packet goes out without
						// app_sys_info.
						try {
							futsLoginPacket.putField("app_sys_info", infomanager
									.getSystemInfo(HsConfiguration.getInstance().getContext()));
						} catch (Exception e) {
						}
					} else if ("3".equals(subsystem_no)) {
						// This branch sends the info already stored as ctp_app_sys_info in the
						// runtime config instead of collecting it now.
						if(com.wellebex.common.utils.Tool.isTrimEmpty(HsConfiguration.getInstance().getRuntimeConfig()
								.getString("ctp_app_sys_info"))){
							if (HsConfiguration.getInstance().getParamConfig()
									.getBooleanValue("is_promit_systemcollection_error")) {
								FutureTradeDialog
										.getInstance()
										.createDialog(
												HsActivityManager.getInstance().getTopActivity(),
												FutureTradeDialog.TYPE_NONE,
												HsConfiguration.getInstance().getParamConfig()
														.getValue("promit_systemcollection_error_string"));
								FutureTradeDialog.getInstance().show();
								loginProcessDialog.dismiss();
								return;
							}
						}
						// CTP信息
						futsLoginPacket.putField("app_sys_info",
								HsConfiguration.getInstance().getRuntimeConfig()
										.getString("ctp_app_sys_info"));
					} else {
						// 恒生系统信息
						HsSysInfoUtils.getInstance().init(HsActivityManager.getInstance().getTopActivity());
						// Status "1" or "3" counts as a collection failure under the same flag.
						// Otherwise the report, the integrity info and the status are all sent.
						if(("1".equals(HsSysInfoUtils.getInstance().getStatus())
								||"3".equals(HsSysInfoUtils.getInstance().getStatus()))){
							if (HsConfiguration.getInstance().getParamConfig()
									.getBooleanValue("is_promit_systemcollection_error")) {
								FutureTradeDialog
										.getInstance()
										.createDialog(
												HsActivityManager.getInstance().getTopActivity(),
												FutureTradeDialog.TYPE_WHITE_TIP,
												HsConfiguration.getInstance().getParamConfig()
														.getValue("promit_systemcollection_error_string"));
								FutureTradeDialog.getInstance().show();
								loginProcessDialog.dismiss();
								return;
							}
						}
						futsLoginPacket
								.putField("app_sys_info",
										HsSysInfoUtils.getInstance().getEncryptedReport());
						futsLoginPacket
								.putField("app_sys_info_integrity",
										HsSysInfoUtils.getInstance().getEncryptedInfo());
						futsLoginPacket
								.putField("app_abnormal_type",
										HsSysInfoUtils.getInstance().getStatus());
					}
				}
			}
		}
		// The packet is stored on TradeLoginProcess before the request goes out. The reply is
		// handled outside this method.
		TradeLoginProcess.setLoginPacket(futsLoginPacket);
		TradeLoginProcess.sendLoginRequest();
	}

	public void showLoginProcessdialog() {
		// A new timeout is posted only when the dialog goes from hidden to shown. After 8000 ms,
		// if it is still showing, it is dismissed with a timeout toast.
		if (loginProcessDialog != null && !loginProcessDialog.isShowing()) {
			loginProcessDialog.show();
			uiHandler.postDelayed(new Runnable() {

				@Override
				public void run() {
					if (loginProcessDialog.isShowing()) {
						dismissLoginProcessdialog();
						TradeTools.showToast("登陆超时，请重新登陆！");
					}
				}
			}, 8000);
		}
	}

	private String getSubsystemNoByServerId(String server_id) {

		String[] servers = null;
		String serverNumConfig = HsConfiguration.getInstance().getParamConfig()
				.getValue("trade_servers_list");
		if (!com.wellebex.common.utils.Tool.isTrimEmpty(serverNumConfig)) {
			servers = serverNumConfig.split(",");
		} else {
			servers = new String[0];
		}

		// Matches field 2 exactly and returns field 4 of that entry, so "a:b:c:d:e" with id c
		// gives e. No config or no match gives the empty string.
		for (int i = 0; i < servers.length; i++) {
			if (servers[i].split(":")[2].equals(server_id)) {
				return servers[i].split(":")[4];
			}
		}
		return "";
	}

	/**
	 * 登录成功后保存账号、密码及交易类型
	 *
	 * @param session
	 *            登录会话
	 */
	public void saveAccount(Session session) {
		// saveSessionAsync queues a credential write that keeps the password, and the direct call
		// after it writes according to the save-password toggle.
		DBUtils db = DBUtils.getInstance(getApplicationContext());
		saveSessionAsync(db, true, session);
		saveSessionCredentials(savePassword.isSelected(), session);

		// The per-trade-type keys read back by initLoginInputsAndSavedAccount are written in one
		// database transaction while holding the DBUtils instance's lock; tradetype stores the
		// index for initTradeTypeSelection.
		synchronized (db) {

			db.getDatabase().beginTransaction();
			db.replace("remember" + tradeTypeIndex, "true",
					null);
			db.replace("account" + tradeTypeIndex, accountEdit
					.getText().toString(), null);
			db.replace("acctype" + tradeTypeIndex, String.valueOf(0),
					null);
			db.replace("branchno" + tradeTypeIndex, "1001", null);
			db.replace("tradetype", String.valueOf(tradeTypeIndex),
					null);

			db.getDatabase()
					.setTransactionSuccessful();
			db.getDatabase().endTransaction();
		}

		// The account list is updated last, with remember set, so this login becomes the first
		// entry of winner_trade_account.
		saveTradeAccount(true);

	}

	private void saveSessionAsync(final DBUtils db, final boolean savePwd, final Session session) {
		runOnUiThread(new Runnable() {
			@Override
			public void run() {
				TradeLoginActivity.this.saveSessionCredentials(savePwd, session);
			}
		});
	}

	private void saveSessionCredentials(boolean savePwd, Session session) {
		// The key joins server code and fund account, so server S1 with account 123 gives S1123.
		// The value is the password or an empty string, inserted for a new key and updated
		// otherwise.
		String accountName = session.getTradeServer() + session.getFundAccount();
		String password = session.getPassword();
		DBUtils dbUtil = DBUtils.getInstance(getApplicationContext());
		if (savePwd) {
			if (dbUtil.getValue(accountName) == null) {
				dbUtil.insert(accountName, password, "");
			} else {
				dbUtil.update(accountName, password, "");
			}
		}else{
			if (dbUtil.getValue(accountName) == null) {
				dbUtil.insert(accountName, "", "");
			} else {
				dbUtil.update(accountName, "", "");
			}
		}
	}

	/**
	 * Puts this login at the front of winner_trade_account and drops older entries with the same
	 * six-field identity.
	 */
	private void saveTradeAccount(boolean fRemember) {
		int tradeType = currentTradeType.getType();
		ArrayList<TradeType.LoginInput> inputItems = currentTradeType
				.getLoginInputs();
		String inputContent = inputItems.get(0).inputContent;
		String account = accountEdit.getText().toString();

		String tradeServer = getServerIdByCounter(counterTypeText.getText()
				.toString());

		String newAccount = TradeAccount.buildAccountInfo(tradeType, inputContent,
				"1001", account, counterIndex, tradeServer, true);

		// The first six colon fields form the identity used to find older copies. When the built
		// string has fewer fields the prefix is empty, so every older entry is removed.
		String[] newAccountInfo = newAccount.split(":");
		String shortNewAccount = "";
		if (newAccountInfo.length >= 6) {
			shortNewAccount = newAccountInfo[0] + ":" + newAccountInfo[1] + ":"
					+ newAccountInfo[2] + ":" + newAccountInfo[3] + ":"
					+ newAccountInfo[4] + ":" + newAccountInfo[5];
		}
		DBUtils dbUtil = DBUtils.getInstance(this);
		String accounts = dbUtil.getValue("winner_trade_account");
		if (accounts != null && !com.wellebex.common.utils.Tool.isTrimEmpty(accounts)) {
			String[] accountsArray = accounts.split(",");
			for (String oldAccount : accountsArray) {
				if (oldAccount.contains(shortNewAccount)) {
					// Removed entries leave empty segments. With "X,Y" stored and Y matching, the
					// list becomes "X,", and the new value is "N,X,".
					accounts = accounts.replace(oldAccount, "");
				}
			}

			String tradeAccounts = newAccount + "," + accounts;
			DBUtils.getInstance(this).update("winner_trade_account",
					tradeAccounts, null);

		} else {
			DBUtils.getInstance(this).insert("winner_trade_account",
					newAccount, null);
		}
		// saveAccount, the only caller, passes true, so the account field is kept.
		if (!fRemember) {
			accountEdit.setText("");
		}
	}

	public Session getTradeSession(INetworkEvent event) {
		// Only login replies become sessions; any other function id gives null.
		if (event.getFunctionId() == FutsLoginPacket.FUNCTION_ID) {
			FutsLoginPacket futsLoginPacket = new FutsLoginPacket(
					event.getMessageBody());
			String sq_account = futsLoginPacket
					.getField("fund_account");
			// A blank fund_account means the login failed: the packet's error text is toasted, the
			// loading dialog closed and null returned.
			if(sq_account==null||sq_account.trim().length()<=0){
				TradeTools.showToast(futsLoginPacket.getErrorInfo());
				loginProcessDialog.dismiss();
				return null;
			}
			Map<String, String> sessionParams = new HashMap<String, String>(10);
			sessionParams.put("fund_account", sq_account);
			String sq_branch_no = futsLoginPacket.getField("branch_no");
			// branch_no is copied into both branch_no and op_branch_no, and only when the reply
			// carries it.
			if(sq_branch_no!=null&&sq_branch_no.trim().length()>0){
				sessionParams.put("branch_no", sq_branch_no); 
				sessionParams.put("op_branch_no", sq_branch_no); 
			}
			TradeType loginTradetype = currentTradeType;
			sessionParams.put("client_id", futsLoginPacket
					.getField("client_id"));
			sessionParams.put("init_date", futsLoginPacket
					.getField("init_date"));

			sessionParams.put("client_name", futsLoginPacket
					.getField("client_name"));

			sessionParams.put("client_rights", futsLoginPacket
					.getField("client_rights"));
			sessionParams.put("SessionNo",   futsLoginPacket
					.getField("SessionNo"));
			sessionParams.put("UserCode",  futsLoginPacket
					.getField("UserCode"));
			sessionParams.put("UserParam1", futsLoginPacket
					.getField("UserParam1"));
			sessionParams.put("UserParam2", futsLoginPacket
					.getField("UserParam2"));
			sessionParams.put("UserParam3", futsLoginPacket
					.getField("UserParam3"));

			// Input content, content type, password, server and subsystem come from the current
			// screen state, not the reply. They must not change between sending and receiving.
			sessionParams.put("input_content", loginTradetype.getLoginInputs()
					.get(0).inputContent);
			sessionParams
					.put("content_type", loginTradetype.getLoginInputs()
							.get(0).contentType);
			sessionParams.put("account_content", futsLoginPacket
					.getFundAccount()); 
			sessionParams.put("password", passwordEdit
					.getText().toString());
			sessionParams
					.put("trade_server", tradeServerMap.get(counterTypeText
							.getText().toString()));
			sessionParams.put("subsystem_no",
					subsystemNoMap.get(counterTypeText.getText()
							.toString()));
			sessionParams.put("entrust_safety", "1");

			Session session = new Session();
			session.setSessionParams(sessionParams);

			session.setTradeType(loginTradetype);
			session
                    .setTradeAccountNo(getSessionTypeCode());

			session.setSecondaryAccountNo(getFundAccountLabel());
			session.setLoginDate(getCurrentTime());

			// Counter and server type are set only when trade_servers_list produced entries. The
			// server type is the fifth field of the current counter's entry.
			if (serverSubsystemMap.size() != 0) {
				session.setCounter("1");
				session.setTradeServerType(getSubsystemNoByServerId(tradeServerMap
						.get(counterTypeText
								.getText().toString())));
			}

			return session;
		}
		return null;
	}

	private String getSessionTypeCode() {
		return "1";
	}

	private String getFundAccountLabel() {
		return "资金账号";
	}

	public String getCurrentTime() {
		// The pattern gives an eight-digit year-month-day, a space, the 24-hour time and a
		// trailing space.
		String pattern = "yyyyMMdd HH:mm:ss ";
		SimpleDateFormat format = new SimpleDateFormat(pattern);
		long time = System.currentTimeMillis();
		Date date = new Date(time);
		return format.format(date);
	}

	@Override
	public void onPointerCaptureChanged(boolean hasCapture) {
		
	}

	@Override
	public CharSequence getCustomeTitle() {
		return "交易登录";
	}

	public void clear() {
		// Both fields are cleared on the UI thread, so this can be called from any thread.
		runOnUiThread(new Runnable() {
			@Override
			public void run() {
				accountEdit.setText("");
				passwordEdit.setText("");
			}
		});
	}
	
	/**
	 * 首次进入时提示需要采集位置信息
	 */
	private void showLocationNotice(){
		// The notice is shown until accepted once. Allow stores the flag; Cancel closes the screen
		// without storing it, so the notice returns on the next visit.
		if(SharedPreferencesManager.getBooleanPreferenceSaveValue(LOCATION_REQUESTED_KEY)){
			return;
		}
		new HsAlertDialog.Builder(this)
				.setCancelable(false)
				.setTitle(String.format("“%s”需要访问您的位置",getText(R.string.app_name)))
				.setMessage("根据证监会穿透式监管要求，需要在交易接入时采集您的手机和位置信息。"
						,Gravity.START)
				.setNegativeButton("取消",new View.OnClickListener(){
					@Override
					public void onClick(View v) {
						finish();
					}
		}).setPositiveButton("允许",new View.OnClickListener(){
					@Override
					public void onClick(View v) {
						SharedPreferencesManager.setBooleanPreferenceSaveValue(LOCATION_REQUESTED_KEY,true);
					}
				}).show();

	}

	/**
	 * 设置风险提示文字及可点击的揭示书链接
	 */
	private void setRiskWarningText(TextView view) {
		String msg = "注意： 您对“电子交易风险”的确认表明您已经理解并将遵守"
				+ "《电子交易风险揭示书》" + "的各项条款进行交易操作，" +
				"同时承担相应的风险并根据相应的服务内容承担对应的收费标准。";

		SpannableString sp = new SpannableString(msg);
		ClickableSpan clickableSpan = new ClickableSpan() {

			@Override
			public void onClick(View widget) {
				showRiskTermDialog(widget);
			}
		};

		// The clickable span starts right after the prefix and covers exactly the bracketed title.
		// These strings must match the message text, or the span lands on the wrong characters.
		int whereStrat = "注意： 您对“电子交易风险”的确认表明您已经理解并将遵守".length();
		int end = whereStrat + "《电子交易风险揭示书》".length();
		sp.setSpan(clickableSpan, whereStrat, end,
				Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		view.setText(sp);
		// A transparent highlight removes the tap highlight, and LinkMovementMethod lets the span
		// receive clicks.
		view.setHighlightColor(getResources().getColor(R.color.transparent));
		view.setMovementMethod(LinkMovementMethod.getInstance()); // 设置超链接可用

	}

	// 风险揭示书窗口
	void showRiskTermDialog(View v) {

		// An empty riskTermUrl falls back to the bundled risk text.
		if (!com.wellebex.common.utils.Tool.isTrimEmpty(riskTermUrl)) {
			FutureTradeDialog.getInstance().createDialog(this,
					FutureTradeDialog.TYPE_RISK_WARNING, riskTermUrl);
		} else {
			FutureTradeDialog.getInstance().createDialog(this,
					FutureTradeDialog.TYPE_RISK_WARNING,
					getResources().getString(R.string.risk_warnings));
		}
		// Opening the terms records the current op station.
		com.wellebex.common.utils.Tool.recordOpStation(
				com.wellebex.common.utils.Tool.getOpStation());

		// Confirming ticks the risk box and cancelling unticks it, which decides whether doLogin
		// proceeds. setChecked does not run the checkbox's click listener, so is_fengxian_show is
		// not changed here.
		FutureTradeDialog.getInstance().getConfirmButton()
				.setOnClickListener(new OnClickListener() {
					@Override
					public void onClick(View v) {
						riskConfirmCheck.setChecked(true);
						FutureTradeDialog.getInstance().dismissDialog();
					}
				});

		FutureTradeDialog.getInstance().getCancelButton()
				.setOnClickListener(new OnClickListener() {
					@Override
					public void onClick(View v) {
						riskConfirmCheck.setChecked(false);
						FutureTradeDialog.getInstance().dismissDialog();
					}
				});

		FutureTradeDialog.getInstance().show();
		
	}
}
