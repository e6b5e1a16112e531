/*
 * Process-wide singleton that holds the app's configuration objects and readiness flags. init must
 * run before most getters are used. It builds ParamConfig first, because later configs take it,
 * and loads requirement, param and runtime settings, then the data manager. It then creates the
 * other configs, starts a background code-table parse, sets up the network library from param
 * values, moves legacy user data out of DBUtils, and turns on packet logging if configured.
 * Network replies such as site names arrive through handler and are matched by function id and
 * request id. saveAll and onDestroy write runtime, param and data-manager state back.
 */
package com.wellebex.common.config;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.WindowManager;

import com.wellebex.armo.sdk.common.busi.macs.MacsLayerInfoPacket;
import com.wellebex.armo.sdk.common.busi.macs.MacsSiteInfoePacket;
import com.wellebex.armo.sdk.common.busi.quote.QuoteSimpleInitPacket;
import com.wellebex.armo.sdk.common.config.DtkConfig;
import com.wellebex.armo.sdk.common.util.NetworkDataWorker;
import com.wellebex.armo.sdk.interfaces.event.INetworkEvent;
import com.wellebex.common.model.CloudMarketConfig;
import com.wellebex.common.model.CodeMessage;
import com.wellebex.common.model.ForwardMsg;
import com.wellebex.common.model.Stock;
import com.wellebex.common.network.MacsNetManager;
import com.wellebex.common.network.RequestAPI;
import com.wellebex.common.utils.DBUtils;
import com.wellebex.common.utils.DeviceUuidFactory;
import com.wellebex.common.utils.HsLog;
import com.wellebex.common.utils.SiteOffer;
import com.wellebex.common.utils.autopush.AutoPushUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import com.wellebex.trade.manager.HsFutureTradeManager;

/**
 * 管理配置文件
 * 
 */
public class HsConfiguration {

	private static HsConfiguration instance = new HsConfiguration();
	/** Set when the quote detail's quick order sends the user to log in first. */
	public boolean quoteFastLogin;
	/**
	 * An empty string means the name has not arrived yet; requestSiteInfo relies on this.
	 */
	public static String tradeSiteInfo = ""; // 交易站点
	public static String quoteSiteInfo = ""; // 行情站点
	public static boolean enabled = true;

	/**
	 * Keys are upper-cased by putConfig, and getConfigMap returns this map itself, so lookups must
	 * use upper-case keys.
	 */
	private static Map<String, String> configMap = new HashMap<String, String>();
	/**
	 * Static, but replaced through the instance setter; it starts empty until the code-table parse
	 * installs a map.
	 */
	private static HashMap<String, CodeMessage> codeMessages = new HashMap<String, CodeMessage>();
	private static List<CloudMarketConfig> cloudMarketConfigs = new ArrayList<>();

	private WinnerDataManager dataManager;

	public HsConfiguration() {
	}

	public Context getContext() {
		return context;
	}

	private ForwardMsg forwardMsg;

	public void setForwardMsg(ForwardMsg forward) {
		this.forwardMsg = forward;
	}

	public ForwardMsg getForwardMsg() {
		return this.forwardMsg;
	}

	public void init(Context context) {
		this.context = context;
		DtkConfig.getInstance().setDebugEnabled(false);
		// Must exist first: RuntimeConfig and TradeInfoConfig take it in their constructors, and
		// initDtk reads the timeout and heartbeat values from it.
		paramConfig = new ParamConfig(context);
		requirementConfig = new RequirmentConfig(context);
		runtimeConfig = new RuntimeConfig(context, paramConfig);
		tradeInfoConfig = new TradeInfoConfig(paramConfig);

		// Requirement and param values are loaded before runtimeConfig.initConfig, which was built
		// on paramConfig.
		requirementConfig.loadConfig();
		paramConfig.loadAllConfigs();
		runtimeConfig.initConfig();
		dataManager = new WinnerDataManager(context);
		dataManager.load();

		quoteItemConfig = new QuoteItemConfig(context);
		serviceConfig = new ServiceConfig(context);
		codeFileConfig = new CodeFileConfig(context);
		cloudFileConfig = new CloudFileConfig(context);
		bindAccountConfig = new BindAccountconfig(context);
		// Parses on a new thread, so getCodeMessages can still return the earlier map, which is
		// empty at first, right after init returns.
		codeFileConfig.parseInBackground();

		// These rely on context and paramConfig set above; migrateLegacyData also needs
		// runtimeConfig to be ready.
		initDtk();
		initTradeSysConfig();
		migrateLegacyData();
		enableDtkLog();

	}

	public DrawLayoutData getDrawLayoutData() {
		if (this.drawLayoutData == null) {
			this.drawLayoutData = new DrawLayoutData();
		}
		return this.drawLayoutData;
	}

	public CodeFileConfig getCodeFileConfig() {
		return codeFileConfig;
	}


	public CloudFileConfig getCloudFileConfig() {
		return cloudFileConfig;
	}

	public WinnerDataManager getDataManager() {
		return dataManager;
	}

	public void setStockList(List<Stock> list) {
		// Writes to the ActivityShareData singleton, not to a field of this class.
		ActivityShareData.getInstance().stockList = list;
	}

	public ActivityShareData getActivityShareData() {
		return ActivityShareData.getInstance();
	}

	public static HsConfiguration getInstance() {
		return instance;
	}

	public QuoteItemConfig getQuoteItemConfig() {

		return quoteItemConfig;
	}

	public ServiceConfig getServiceConfig() {
		return serviceConfig;
	}

	/**
	 * 初始化dtk网络库相关配置
	 */
	private void initDtk() {
		// 设置应用上下文
		DtkConfig.getInstance().setContext(context);

		// 设置请求超时时间
		DtkConfig.getInstance().setTimeout(paramConfig.getIntValue("network_timeout"));

		// 设置心跳间隔
		DtkConfig.getInstance().setHeartbeatInterval((long) paramConfig.getIntValue("dtk_heartbeart_time"));

		DtkConfig.getInstance().setAppType("Aph");

		DtkConfig.getInstance().setVersionName("6.2.8.3");

		DtkConfig.getInstance().setDebugEnabled(false);

		// 初始化Metrics
		initDisplayMetrics();

		// 初始化设备标识
		DeviceUuidFactory.getInstance(context);
	}

	/**
	 * 请求站点信息
	 */
	public void requestSiteInfo() {

		// Both requests are sent again if either name is still empty, and handler tells the
		// replies apart by these request ids.
		if (tradeSiteInfo.equals("") || quoteSiteInfo.equals("")) {
			tradeSiteRequestId = RequestAPI.querySiteInfo(handler, true);
			quoteSiteRequestId = RequestAPI.querySiteInfo(handler, false);
		}
	}

	/**
	 * 码表配置
	 * 
	 * @return
	 */
	public static Map<String, String> getConfigMap() {
		return HsConfiguration.configMap;
	}

	public static void putConfig(String key, String val) {
		// Upper-casing makes "abc" and "ABC" the same entry; a null key throws
		// NullPointerException.
		key = key.toUpperCase();
		HsConfiguration.configMap.put(key, val);
	}

	public HashMap<String, CodeMessage> getCodeMessages() {
		return codeMessages;

	}

	public synchronized void setCodeMessages(HashMap<String, CodeMessage> codeMessages) {
		// Swaps the whole map in one assignment, so a reader holding the old map keeps using it
		// unchanged.
		this.codeMessages = codeMessages;
	}

	public List<CloudMarketConfig> getCloudMarketConfigs() {
		return cloudMarketConfigs;
	}

	public void setCloudMarketConfigs(List<CloudMarketConfig> cloudMarketConfigs) {
		this.cloudMarketConfigs = cloudMarketConfigs;
	}

	/**
	 * 设置配置
	 * 
	 * @param instName
	 * @param codeCategory
	 */
	public static void putRuntimeConfig(String instName, String codeCategory) {
		// Usable only after init, because runtimeConfig is null until then.
		HsConfiguration.getInstance().getRuntimeConfig().setValue(instName, codeCategory);
	}

	// Context
	private Context context;
	// 配置文件管理服务
	private RuntimeConfig runtimeConfig = null;
	ParamConfig paramConfig;
	private RequirmentConfig requirementConfig;
	private TradeInfoConfig tradeInfoConfig;
	private QuoteItemConfig quoteItemConfig;
	public QuoteItemConfig quoteConfig;
	public TradeSysConfig tradeSysConfig;

	private ServiceConfig serviceConfig;
	private DrawLayoutData drawLayoutData;
	private CodeFileConfig codeFileConfig;
	private CloudFileConfig cloudFileConfig;
	private BindAccountconfig bindAccountConfig;


	private ActivityShareData activityShareData;

	// 线程锁
	private byte lock[] = new byte[0];
	// 配置是否完成初始化
	private boolean inited = false;

	int tradeSiteRequestId = -1; // 获取交易站点请求id
	int quoteSiteRequestId = -1; // 获取行情站点请求id

	public RuntimeConfig getRuntimeConfig() {
		return runtimeConfig;
	}

	public ParamConfig getParamConfig() {
		return paramConfig;
	}

	public TradeInfoConfig getTradeInfoConfig() {
		return tradeInfoConfig;
	}

	/** The futures trading session manager (the "me" tab logs out through it). */
	public HsFutureTradeManager getLoginManager() {
		return HsFutureTradeManager.getInstance();
	}

	public RequirmentConfig getRequirementConfig() {
		return requirementConfig;
	}

	/** The app's requirement config (the hidden requirementscfg: the product type). */
	public RequirmentConfig getAppConfig() {
		return requirementConfig;
	}

	/** Cleared by the trade login when it goes on to a page that is not the fast order. */
	public boolean needFast = true;

	public TradeSysConfig getTradeSysConfig() {
		// Created and loaded on first use; init already calls this, so after init the existing
		// object is returned.
		initTradeSysConfig();
		return tradeSysConfig;
	}

	public void initTradeSysConfig() {
		if (tradeSysConfig == null) {
			tradeSysConfig = new TradeSysConfig(context);
			tradeSysConfig.loadConfig();
		}
	}

	public void initServiceConfig() {
		// After init serviceConfig already exists, so this branch reloads it instead of creating
		// it.
		if (serviceConfig == null) {
			serviceConfig = new ServiceConfig(context);
		} else {
			serviceConfig.loadServices();
		}
	}

	public void initQuoteItemConfig() {
		// Same pattern for quoteItemConfig, which is a separate object from the lazily built
		// quoteConfig returned by getQuoteConfig.
		if (quoteItemConfig == null) {
			quoteItemConfig = new QuoteItemConfig(context);
		} else {
			quoteItemConfig.loadConfig();
		}
	}

	public void setMockMode(boolean mock) {//模拟运行标识
		this.mockMode = mock;
	}
	public boolean isMockMode() {
		return mockMode;
	}


	private boolean paramUpdated = false;// 通讯参数更新标记
	private boolean quoteReady = false;// 行情连接标记
	private boolean h5Ready= false;
	public boolean tradeSiteReady = false;//交易站点下载
	public boolean cloudReady = false;// 云版本信息下载
	public boolean userReady = false;//用户确认改动码表

	public void markParamUpdated() {
		paramUpdated = true;
	}

	public void markQuoteReady() {
		quoteReady = true;
	}

	private boolean quoteConnected;
	public void markQuoteConnected(){
		quoteConnected = true;
	}

	/**
	 * Only paramUpdated and quoteReady are cleared; quoteConnected and h5Ready keep their values.
	 */
	public void reset() {
		paramUpdated = false;
		quoteReady = false;
		quoteReady = false;
	}
	public void setH5Ready(boolean h5Ready){
		this.h5Ready = h5Ready;
	}

	public boolean isQuoteH5Ready(){
		// Needs only the param update and the H5 flag, not the quote connection.
		return paramUpdated && h5Ready ;
	}

	public boolean isAllReady() {
		System.out.println("========H5QuoteConnectSuccess=="+quoteConnected + "--paramUpdateOver-" + paramUpdated +"===H5QuoteLoginSucces="+quoteConnected);
		// All three flags must be set, each by its own mark method or all at once by markAllReady.
		return quoteReady && paramUpdated && quoteConnected;
	}
	public void markAllReady(){

		paramUpdated = true;//为通信成功
		quoteReady = true;//行情登录
		quoteConnected = true;//行情连接上
	}

	public void saveAll() {

		// Needs init to have run, because every object used here is created there.
		runtimeConfig.saveHistoryStocks();
		runtimeConfig.saveToPrefs();
		paramConfig.saveAllConfigs();
		dataManager.save();
	}

	/**
	 * 程序结束
	 */
	public void onDestroy() {
		Log.d(HsConfiguration.class.getSimpleName(), "onDestroy");
		SiteOffer.getInstance().saveCurrentSite();
		tradeInfoConfig.clearSessions();
		// Accumulates across runs: a stored 1200 plus 300 pending sends saves "1500".
		long sendsize = getRuntimeConfig().getTimeInterval("flow_history")
				+ MacsNetManager.getPendingSendCount();
		getRuntimeConfig().setValue("flow_history", String.valueOf(sendsize));
		getRuntimeConfig().setValue("first_time", "false");
		// Runs after the two setValue calls so that they are persisted, and before the workers
		// below shut down.
		saveAll();
		AutoPushUtil.shutdown();
		NetworkDataWorker.getInstance().shutdown();
	}

	/**
	 * for 老用户覆盖安装时的用户信息迁移
	 */
	private void migrateLegacyData() {
		// 数据清除
		DBUtils dbUtils = DBUtils.getInstance(context);
		String userPhone = dbUtils.getValue("op_station");
		String userCert = dbUtils.getValue("VC-CERT");
		// Moves data only when both values are present; if either is empty, both stay in the
		// database.
		if (!TextUtils.isEmpty(userPhone) && !TextUtils.isEmpty(userCert)) {
			getInstance().getRuntimeConfig().setValue("user_telephone",
					userPhone);
			dbUtils.remove("op_station");

			getInstance().getRuntimeConfig().setValue("user_cert", userCert);
			dbUtils.remove("VC-CERT");

		}
	}

	/**
	 * 按参数配置开启dtk数据包日志
	 */
	private void enableDtkLog() {
		// Can only turn packet logging on; a false value leaves the setting as it was.
		if (getParamConfig().getBooleanValue("dtk_log_packet_debug")) {
			DtkConfig.getInstance().setLogEnabled(true);
		}
	}

	/**
	 * 处理获取站点的回调
	 */
	Handler handler = new Handler() {

		// The no-argument Handler constructor binds to the Looper of the thread that creates this
		// singleton, and messages are handled there.
		@Override
		public void handleMessage(Message msg) {
			// 事件如果为空，则直接忽略
			if (msg.obj == null) {
				return;
			}

			if (msg.obj instanceof INetworkEvent) {
				INetworkEvent en = (INetworkEvent) msg.obj;
				// A 5006 event is kept in networkEvent, and its market list is only logged here.
				if (en.getFunctionId() == 5006) {
					networkEvent = en;
					QuoteSimpleInitPacket quotePacket = new QuoteSimpleInitPacket(en.getMessageBody());
					HsLog.info("初始化 市场数量", quotePacket.getMarketDataList() != null ? quotePacket.getMarketDataList().size() +"" : "null");
				}
				if (en.getFunctionId() == 300) {
					paramConfig.onNetworkEvent(en);
				} else if (232 == ((INetworkEvent) msg.obj).getFunctionId()) {
					byte[] msgdata = ((INetworkEvent) msg.obj).getMessageBody();
					MacsSiteInfoePacket macsSiteInfoePacket = new MacsSiteInfoePacket(
							msgdata);
					String siteName = macsSiteInfoePacket.getSiteName();

					if (((INetworkEvent) msg.obj).getRequestId() == tradeSiteRequestId) {
						tradeSiteRequestId = -1;
						tradeSiteInfo = siteName;
					} else if (((INetworkEvent) msg.obj).getRequestId()== quoteSiteRequestId) {
						quoteSiteRequestId = -1;
						quoteSiteInfo = siteName;
					}
				} else if (654 == ((INetworkEvent) msg.obj).getFunctionId()) {
					new MacsLayerInfoPacket(((INetworkEvent) msg.obj).getMessageBody());
				}

			}
		}
	};
	INetworkEvent networkEvent;
	private HashMap<String, Integer> intParams = new HashMap<String, Integer>();
	private boolean mockMode;

	/**
	 * 初始化DisplayMetrics
	 */
	private void initDisplayMetrics() {
		DisplayMetrics metrics = new DisplayMetrics();
		WindowManager wm = (WindowManager) context
				.getSystemService(Context.WINDOW_SERVICE);
		if (wm != null) {
			wm.getDefaultDisplay().getMetrics(metrics);
		}
	}

	public void setUserTelephone(String user_phone_non) {
		getRuntimeConfig().setValue("user_telephone", user_phone_non);
		// Saving a telephone number also marks the user as registered.
		getRuntimeConfig().setValue("is_registed", "true");
	}

	private String sessionToken;

	/**
	 * 存储sessionToken
	 *
	 * @param sessionToken
	 * @return
	 */
	public String setSessionToken(String sessionToken) {
		// Returns the value it was given.
		this.sessionToken = sessionToken;
		return this.sessionToken;
	}

	/**
	 * 获取sessionToken
	 *
	 * @return
	 */
	public String getSessionToken() {
		return sessionToken;
	}

	public String getAppType() {
		return getParamConfig().getValue("app_type");
	}

	public HashMap<String, Integer> getIntParams() {
		// Returns the map itself, not a copy.
		return intParams;
	}


	public void setIntParams(HashMap<String, Integer> intParams) {
		this.intParams = intParams;
	}

	public QuoteItemConfig getQuoteConfig() {
		initQuoteConfig();
		return quoteConfig;
	}

	public BindAccountconfig getBindAccountConfig() {
		return bindAccountConfig;
	}

	public void initQuoteConfig() {
		if (quoteConfig == null) {
			quoteConfig = new QuoteItemConfig(context);
			quoteConfig.loadConfig();
		}
	}

	public String getUserNickname() {
		// Read from the "userInfo" preferences file; returns "" if no nickname was saved.
		return context.getSharedPreferences("userInfo", Context.MODE_PRIVATE).getString("user_info_nickname","");
	}

	public void setUserNickname(String nickname) {
		// apply writes to disk asynchronously, but later reads see the new value at once.
		context.getSharedPreferences("userInfo", Context.MODE_PRIVATE).edit().putString("user_info_nickname", nickname).apply();
	}
}
