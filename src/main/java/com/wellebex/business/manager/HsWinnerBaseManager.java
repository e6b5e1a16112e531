/*
 * Drives the app's one-time startup through a shared singleton. init2 registers this object on the
 * event bus, starts the hybrid and H5 layers, runs the version migration and opens the H5 data
 * center with mainHandler. The parameter-config reply (function 300) reaches mainHandler, which
 * loads the config from the reply or from cache and requests an access token. The two event-bus
 * subscribers mark the quote side ready. Each of these paths calls onLoginSuccess, which reports
 * success to the stored callback only once the configuration says everything is ready. openGmu2
 * opens pages and adds a trade URL for one page family.
 */
package com.wellebex.business.manager;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.preference.PreferenceManager;

import com.wellebex.armo.sdk.interfaces.event.INetworkEvent;
import com.wellebex.common.config.HsConfiguration;
import com.wellebex.common.event.EventAction;
import com.wellebex.common.inter.HsInterface;
import com.wellebex.common.inter.HsMsgManager;
import com.wellebex.common.network.MacsNetManager;
import com.wellebex.common.network.RequestAPI;
import com.wellebex.common.network.WinnerAPIRequest;
import com.wellebex.common.network.http.HttpTDCQuotePacket;
import com.wellebex.common.network.http.WebPacket;
import com.wellebex.common.utils.DBUtils;
import com.wellebex.common.utils.ForwardUtils;
import com.wellebex.common.utils.HsLog;
import com.wellebex.common.utils.MyStockTool;
import com.wellebex.common.utils.SiteOffer;
import com.wellebex.common.utils.Tool;
import com.wellebex.gmubase.manager.GmuManager;
import com.wellebex.gmubase.manager.HybridCore;
import com.wellebex.gmubase.manager.IGmuStateCallback;
import com.wellebex.message.net.H5Application;

import java.io.IOException;
import java.net.InetAddress;
import java.net.UnknownHostException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

/**
 * Description: WinnerBaseManager.java
 */
public class HsWinnerBaseManager {

	/**
	 * Created lazily by getInstance. The callback, hasInit and needDoLogin fields below are shared
	 * by every caller through this one instance.
	 */
	private static HsWinnerBaseManager mInstance;

	/** 使用在线配置的站点方式 */
	private String siteMode = "1";

	/** 登录成功的标志 */
	private boolean hasInit = false;

	/** 第一次初始化的标志 */
	private boolean needDoLogin = true;

	/**
	 * Cached once in the constructor from the HsConfiguration singleton; every readiness mark and
	 * config lookup below goes through it.
	 */
	HsConfiguration configuration = null;

	/**
	 * Set by init2 before anything else can fail. It receives false when hybrid init throws or a
	 * connection fails, and true from onLoginSuccess.
	 */
	WinnerInitCallback callback;

	/**
	 * Runs once per process because only getInstance calls it, so the message manager is
	 * registered a single time.
	 */
	private HsWinnerBaseManager() {
		configuration = HsConfiguration.getInstance();
		initMessaging();
	}

	public void addInterface(HsInterface hsInterface) {
		HsMsgManager.getInstance().setHsInterface(hsInterface);
	}

	public static HsWinnerBaseManager getInstance() {
		if (mInstance == null) {
			mInstance = new HsWinnerBaseManager();
		}
		return mInstance;
	}

	/**
	 * 处理站点配置请求等网络消息
	 */
	public Handler mainHandler = new Handler() {
		@SuppressWarnings("synthetic-access")
		@Override
		public void handleMessage(Message msg) {
			// A message with no obj is dropped even if its what is 6002, so the H5-ready branch
			// needs a non-null obj that is not a network event.
			if (msg.obj == null) {
				return;
			}
            if (msg.obj instanceof INetworkEvent) {
                INetworkEvent packet = (INetworkEvent) msg.obj;
                // Only function id 300, the parameter-config reply, is handled. Both the success
                // and the failure branch end by marking params updated and calling onLoginSuccess,
                // so startup continues with fresh or cached configuration.
                if (packet.getReturnCode() == 0) {
                    if (packet.getFunctionId() == 300) {
                        configuration.getParamConfig().parseConfig(packet);
                        requestAccessToken();
                        String tempStr = HsConfiguration.getInstance().getParamConfig().getConfig("new_stock_calendar_quote_url");
                        // The value is read as "calendarUrl,tdcQuoteUrl". For example, "a,b" sets
                        // the calendar URL to a and the TDC quote URL to b, while a value with no
                        // comma clears both.
                        if (tempStr.split(",").length < 2) {
                            WebPacket.setCalendarUrl("");
                            HttpTDCQuotePacket.setTdcQuoteUrl("");
                        } else {
                            WebPacket.setCalendarUrl(tempStr.split(",")[0]);
                            HttpTDCQuotePacket.setTdcQuoteUrl(tempStr.split(",")[1]);
                        }
                        configuration.markParamUpdated();
                        onLoginSuccess();
                    }
               } else {
                    // On a failed config reply, the param, requirement and trade-info configs are
                    // rebuilt from local data instead of the network packet.
                    if (packet.getFunctionId() == 300) {
                        //配置数据失败，用缓存初始化
                        requestAccessToken();
                        HsConfiguration.getInstance().getParamConfig().loadFromCache();
	                    HsConfiguration.getInstance().getRequirementConfig().loadConfig();
	                    HsConfiguration.getInstance().getTradeInfoConfig().loadTradeInfo();
                        configuration.markParamUpdated();
                        onLoginSuccess();
                    }
                }
            } else if (msg.what == 6002) {
                // Marks H5 as ready; chooseSiteAndConnect clears the same flag before
                // reconnecting.
                configuration.setH5Ready(true);
            }
        }
	};


	/**
	 * 请求AccessToken
	 */
	final void requestAccessToken() {
		// Fetches the token asynchronously, so onLoginSuccess may run before the token is stored.
		// The body must hold a "data" string field that is itself JSON with access_token. The
		// token is saved under "quote_access_token", which CloudQuoteModel reads, and then the
		// code file config is reloaded. Network failures are ignored.
		WinnerAPIRequest.fetchAccessToken(new Callback() {
			@Override
			public void onFailure(Call call, IOException e) {

			}

			@Override
			public void onResponse(Call call, Response response) throws IOException {
				if (response.isSuccessful()) {
					try {
						String resultData = response.body().string();
						String dataString = new com.wellebex.common.json.JSONObject(resultData).optString("data");
						com.wellebex.common.json.JSONObject data = new com.wellebex.common.json.JSONObject(dataString);

						String accessToken = data.optString("access_token");
						PreferenceManager.getDefaultSharedPreferences(HsConfiguration.getInstance().getContext()).edit().putString("quote_access_token", accessToken).commit();

						HsConfiguration.getInstance().getCodeFileConfig().reload();
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
				// Closes the response on both success and failure so the connection is released.
				response.close();
			}
		});
	}

	/**
	 * 初始化消息系统
	 */
	private void initMessaging() {
		// Called only from the constructor, so message registration happens once per instance.
		HsMsgManager.getInstance().register();
	}

	/**
	 * 初始化混合开发框架
	 */
	private void initHybridFramework(Context context) {
		// If any step throws, the callback receives false. This relies on init2 storing the
		// callback before calling this method. The GMU state callback never filters failure codes.
		try {
			HybridCore.initHybridFramework(context);
            GmuManager.getInstance().init(new IGmuStateCallback() {

                @Override
                public void loadDataFinished() {

                }

                @Override
                public boolean filterFailureCode(int code) {
                    return false;
                }

                @Override
                public void appError(int code) {
                }
            });

        } catch (Exception e) {
			if (callback != null) {
				callback.onInitResult(false);
			}
			HsLog.error("HSEXCEPTION", e.getMessage());
			// FATAL ERROR
		}
	}

	// 初始化H5，跟渠道无关的
	public void init2(WinnerInitCallback callback, Context context) {
		// Once initialised, the callback passed in is notified directly.
		if (hasInit) {
			// Once hasInit is true, later calls only notify the new callback and repeat no setup.
			if (callback != null) {
				callback.onInitResult(true);
			}
			return;
		}

		// Guarded because init2 can run again before hasInit is set, while the earlier
		// registration is still active; onLoginSuccess unregisters once it succeeds.
		if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

		// Stored before initHybridFramework so that method's failure path can report to this
		// callback.
		this.callback = callback;

		this.initHybridFramework(context);

		// 添加潜规则
		this.migrateOnVersionUpgrade(context);

		H5Application.getInstance().init(context.getApplicationContext());

		// Passing mainHandler routes the network replies for this request into handleMessage
		// above.
		RequestAPI.openH5DataCenter(HsConfiguration.getInstance().getContext(), mainHandler);

		placeholder();

	}

	/**
	 * Writes null under APP_IS_FIRST_RUNNING in the hybrid config.
	 */
	public static void clearFirstRunFlag() {
		// 下次启动程序标志
		HybridCore.getInstance().writeConfig("APP_IS_FIRST_RUNNING", null);
	}

	/**
	 * Setting this to false makes the next init2 call run the full setup again.
	 */
	public void setInitialized(boolean hasInit) {
		this.hasInit = hasInit;
	}

	/**
	 * 定义版本升级时可能需要迁移的数据处理动作，通过当前版本号来判断是否需要执行迁移。
	 */
	private void migrateOnVersionUpgrade(Context context) {
		String beforeVersion = PreferenceManager.getDefaultSharedPreferences(context).getString("clientversion", "0");
		if (Tool.compareVersion("6.2.8.3", beforeVersion) > 0) {
			configuration.getRuntimeConfig().setConfig("first_time", "false");
			DBUtils.getInstance(context).delete("winner_trade_account");
			// 清理账户历史数据的缓存
			DBUtils.getInstance(context).delete("account_his_list");
			configuration.getRuntimeConfig().clearUpgradeData();
			configuration.getRuntimeConfig().clearUpgradeCache();
			// 未记录过版本时清理自选股
			if ("0".equals(beforeVersion)) {
				MyStockTool.resetMyStocks();
			}
			PreferenceManager.getDefaultSharedPreferences(context).edit().putString("clientversion", "6.2.8.3").commit();
		}
	}

	/**
	 * 选择站点并连接成功
	 */
	private void chooseSiteAndConnect() {
		// In siteMode 1, an empty stored site is measured from scratch, a positive
		// site_random_count triggers a new measurement, and otherwise the stored site is kept. The
		// transport argument is 1 for "tcp" and 0 otherwise. After a successful connect, the
		// config request goes to mainHandler and so leads to the function 300 handling above.
		configuration.setH5Ready(false);
		String current = configuration.getRuntimeConfig().getConfig("site_current");

		if (Integer.parseInt(siteMode) == 1) {
			int bestEver = configuration.getParamConfig().getConfigInt("site_random_count");
			if (current == null || "".equals(current)) {
				// the first time after installed
				current = SiteOffer.getInstance().measureSites(0);
				HsConfiguration.getInstance().getRuntimeConfig().setConfig("site_current", current);
			} else if(bestEver > 0) {
				// after some times selecting
				current = SiteOffer.getInstance().measureSites(bestEver);
				HsConfiguration.getInstance().getRuntimeConfig().setConfig("site_current", current);
			}
		} else if (Integer.parseInt(siteMode) == 2) {
			// TODO 异步
			current = resolveHostAddress(current) + "7001700270037004";
		}

		boolean isConnected = MacsNetManager.connectAndWait(current, configuration.getRuntimeConfig().getConfig("network_type").equals("tcp") ? 1 : 0);
		if (!isConnected) {
			if (this.callback != null) {
				this.callback.onInitResult(false);
			}
		} else {
			configuration.getParamConfig().requestConfig(mainHandler);
		}
	}

	/**
	 * TCP网络切换
	 */
	public void switchSite(String site) {
		// Order matters here. The old connection is dropped and the new site stored, then
		// clientversion is reset so migration runs again, and hasInit is cleared so init2 performs
		// full setup once the configuration is reset.
		MacsNetManager.disconnect();// 断开原有的连接
		configuration.getRuntimeConfig().setConfig("site_current", site);
		PreferenceManager.getDefaultSharedPreferences(HsConfiguration.getInstance().getContext()).edit().putString("clientversion", "0").commit();
		hasInit = false;

		// 重置配置
		configuration.reset();

	}

	/**
	 * Both subscribers run on the main thread and act only on their exact action string; any other
	 * EventAction is ignored.
	 */
	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onQuoteLoginStatus(EventAction event) {
		if ("h5_quote_login_statue".equals(event.getAction())) {
			configuration.markQuoteReady();
			onLoginSuccess();
		}
	}

	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onQuoteConnectStatus(EventAction event) {
		if ("h5_quote_connect_statue".equals(event.getAction())) {
			configuration.markQuoteConnected();
		}
	}

	/**
	 * Called from several paths and returns early until isAllReady holds. On the first ready call
	 * it unregisters from the event bus, so later quote events are no longer received. hasInit is
	 * set only when a callback exists.
	 */
	final void onLoginSuccess() {
		if (!configuration.isAllReady()) {
			return;
		}
		EventBus.getDefault().unregister(this);
		if (this.callback != null) {
			this.callback.onInitResult(true);
			this.hasInit = true;
		}
	}

	/**
	 * Returns null when the host name cannot be resolved.
	 */
	public String resolveHostAddress(String hostName) {
		String hostAddress = null;
		try {
			InetAddress ioet = InetAddress.getByName(hostName);// 传入域名
			hostAddress = ioet.getHostAddress(); // 获取IP地址
		} catch (UnknownHostException e) {
			e.printStackTrace();
		}
		return hostAddress;
	}

	/**
	 * The bundle may be replaced: a null bundle becomes a new one when the path needs the trade
	 * URL.
	 */
	public int openGmu2(Context context, String path, JSONObject jsonObject, Bundle bundle) {
		bundle = attachTradeUrl(context, path, bundle);
		return GmuManager.getInstance().openGmu(context, path, jsonObject, bundle);
	}

	/**
	 * A trade URL is attached only when the path contains "fu_td_md_qy"; other paths pass the
	 * bundle through unchanged.
	 */
	private Bundle attachTradeUrl(Context context, String path, Bundle bundle) {
		if (path.contains("fu_td_md_qy")) {
			if (bundle == null) {
				bundle = new Bundle();
			}
			bundle.putString("URL",  Tool.getTradeUrl());
		}
		return bundle;
	}

	/**
	 * For trade paths with no trade session set, the request goes to page "1-21-1" with the target
	 * path in gmu_url and the JSON as a string. Returning true tells the caller the page was
	 * redirected; false means no redirect happened.
	 */
	private boolean forwardTradePage(Context context, String path, JSONObject jsonObject, Bundle bundle) {
		if (path.contains("fu_td_home") || path.contains("fu_td_md") || path.contains("fu_td_md_qy") || path.contains("fu_td_bank") ||
				path.contains("fu_td_qhbill") || path.contains("fu_td_password")) {
			if (!HsConfiguration.getInstance().getTradeInfoConfig().isSessionSet()) {
				if (bundle == null) {
					bundle = new Bundle();
				}
				Intent intent = new Intent();
				intent.putExtra("gmu_url", path);
				if (jsonObject != null) {
					bundle.putSerializable("GMU_JSON_OBJECT_PARAM", jsonObject.toString());
				}
				intent.putExtras(bundle);
				ForwardUtils.forward(context, "1-21-1", intent);
				return true;
			}
		}
		return false;
	}

	// 空的补丁入口
	private void placeholder() {}

}
