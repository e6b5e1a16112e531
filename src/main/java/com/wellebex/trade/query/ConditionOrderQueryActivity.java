/*
 * Shows a web page in a WebView and, when a page from the same host, scheme and port as the launch
 * URL finishes loading, passes it a JSON object of session and device fields by calling its
 * appCallBack script function. onWellebexInitPage configures the view and client, and onResume
 * loads the launch URL. On page finish the shared params object is filled, and then a timestamp is
 * fetched in one of two ways: a time packet answered by handler, or an HTTP GET on a background
 * thread. Both ways end in jsInteractOperation, which posts the script call. An online network
 * event reloads the page once if the network was down at resume.
 */
package com.wellebex.trade.query;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Message;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
import android.view.animation.AnimationUtils;
import android.view.animation.RotateAnimation;
import android.webkit.JavascriptInterface;
import android.webkit.SslErrorHandler;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.wellebex.armo.sdk.common.busi.TablePacket;
import com.wellebex.armo.sdk.common.busi.macs.MacsCommBiz;
import com.wellebex.armo.sdk.common.busi.macs.MacsGetSysTimePacket;
import com.wellebex.armo.sdk.interfaces.event.INetworkEvent;
import com.wellebex.base.HsSysInfoUtils;
import com.wellebex.business.hswidget.dialog.FutureTradeDialog;
import com.wellebex.common.config.HsConfiguration;
import com.wellebex.common.config.ParamConfig;
import com.wellebex.common.event.NetStatusChangeEvent;
import com.wellebex.common.json.JSONException;
import com.wellebex.common.json.JSONObject;
import com.wellebex.common.model.Session;
import com.wellebex.common.network.HsHandler;
import com.wellebex.common.network.RequestAPI;
import com.wellebex.common.utils.Des3Filter;
import com.wellebex.common.utils.HsLog;
import com.wellebex.common.utils.Tool;
import com.wellebex.gmubase.network.NetworkManager;
import com.wellebex.trade.R;
import com.wellebex.trade.base.TradeAbstractActivity;
import com.kingstar.info.infomanager;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Iterator;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ConditionOrderQueryActivity extends TradeAbstractActivity {

	private String title;
	WebView webView;
	private ImageView loadingView;
	private ViewGroup webViewContainer;
	private String url;
	/**
	 * Snapshot taken in onResume; set to true after one reload so later online events do not
	 * reload again.
	 */
	private boolean networkConnected=false;
	/**
	 * Shared by buildJsCallbackParams, the time-fetch thread and handler; it is never cleared, so
	 * keys from an earlier page finish stay unless overwritten.
	 */
	JSONObject params = new JSONObject();
	@SuppressLint("JavascriptInterface")
	@Override
	protected void onWellebexInitPage() {
		super.onWellebexInitPage();
		webView = (WebView) findViewById(R.id.webview);
		webViewContainer = (ViewGroup) findViewById(R.id.webViewContainer);
		// Removes bridge objects that some platform WebView builds register by default, so page
		// script cannot reach them.
		webView.removeJavascriptInterface("searchBoxJavaBridge_");
		webView.removeJavascriptInterface("accessibility");
		webView.removeJavascriptInterface("accessibilityTraversal");

		WebSettings settings = webView.getSettings();
		settings.setDomStorageEnabled(true);//开启DOM
		settings.setJavaScriptEnabled(true);

		settings.setBuiltInZoomControls(true);//设置是否出现缩放工具
		settings.setDisplayZoomControls(false);
		settings.setUseWideViewPort(true);//让WebView能够支持html的viewport的标签
		settings.setLoadWithOverviewMode(true);
		settings.setSavePassword(false);//不保存密码
		settings.setSaveFormData(true); // save form data
		settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);//实现网页自适应
		final Intent intent = getIntent();
		url = intent.getStringExtra("URL");
		title=intent.getStringExtra("title");
		// The custom client and the event subscription are installed only for a null title or one
		// containing these words; other pages use default WebView behaviour and never receive the
		// callback params.
		if(title==null || title.contains("条件") || title.contains("止盈")){
			if (!EventBus.getDefault().isRegistered(this)) {
				EventBus.getDefault().register(this);
			}
            webView.setWebViewClient(new WebViewClient(){
                @Override
                public void onPageStarted(WebView view, String url, Bitmap favicon) {
                    super.onPageStarted(view, url, favicon);
					showLoadingAnimation();
                }

				// Loads every navigation in this same WebView and returns true so the system does
				// not handle the link.
				@Override
				public boolean shouldOverrideUrlLoading(WebView view, String url) {
					//重写方法,当有新的连接 要打开时,还在本WebView中显示,不会打开系统浏览器
					view.loadUrl(url);
					return true;
				}

				@Override
				public void onPageFinished(WebView view, String url) {
					super.onPageFinished(view, url);
					stopLoadingAnimation();
					// Only pages matching the launch URL's origin get the session fields.
					if (isSameOrigin(url)) {
						buildJsCallbackParams();
					}
				}

				@Override
				public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
					// Code 2 shows the disconnected notice; any other error code shows the generic
					// retry notice.
					if (errorCode == 2) {
						showFutureDialog("网络已断开，请重新连接");
					}else{
						showFutureDialog("网络异常 ,请稍后重试");
					}
					HsLog.debug("20160612", "errorCode---" + errorCode);
				}

				@Override
				public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
					// Cancelling means the page is never shown on any certificate error; there is
					// no path that proceeds.
					handler.cancel(); // 证书无效时不加载页面
				}
			});
		}

	}

	@Override
	protected void onSetContentView(Context context, ViewGroup container) {
		View.inflate(context, R.layout.condition_order_query, getMainLayout());
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Runs on every resume, so returning to the screen reloads the launch URL and drops any
		// in-page navigation.
		webView.loadUrl(url);
		networkConnected = NetworkManager.getInstance().isNetworkConnected();
	}

	@Override
	public CharSequence getCustomeTitle() {
		// Read again from the intent, so this may be null when no title extra was passed.
		return getIntent().getStringExtra("title");
	}

	final void showLoadingAnimation() {
		// Created once and added centred to the container; later calls reuse the same view.
		if (loadingView == null) {
			loadingView = new ImageView(this);
			FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
			lp.gravity = Gravity.CENTER;
			webViewContainer.addView(loadingView,lp);
		}
		loadingView.setImageResource(R.drawable.condition_query_loading);
		loadingView.clearAnimation();
		RotateAnimation rotateAnimation = (RotateAnimation) AnimationUtils.loadAnimation(this, R.anim.refresh_rotating);
		// Overrides whatever duration the anim resource sets, giving one turn per 1000 ms.
		rotateAnimation.setDuration(1000);
		loadingView.startAnimation(rotateAnimation);
	}

	final void stopLoadingAnimation() {
		if (loadingView != null) {
			// Clears the image and animation but leaves the view in the container for reuse.
			loadingView.setImageResource(0);
			loadingView.clearAnimation();
		}
	}
	//js交互操作
	@JavascriptInterface
	public void jsInteractOperation(){
		// Callers include the time-fetch thread, handler and page script, so the WebView call is
		// posted through handler rather than made on the calling thread.
		handler.post(new Runnable() {
			@Override
			public void run() {
				// The URL is checked again because the page may have navigated away after params
				// were built; params is written into the script as a JSON object literal.
				if (isSameOrigin(webView.getUrl())) {
					webView.loadUrl("javascript:appCallBack("+params+")");
				}
			}
		});
	}

	private boolean isSameOrigin(String pageUrl) {
		if (url == null || pageUrl == null) {
			return false;
		}
		Uri base = Uri.parse(url);
		Uri page = Uri.parse(pageUrl);
		return base.getHost() != null && base.getHost().equalsIgnoreCase(page.getHost())
				&& base.getScheme() != null && base.getScheme().equalsIgnoreCase(page.getScheme())
				&& base.getPort() == page.getPort();
	}

	final void buildJsCallbackParams() {
		Session sessionBean = HsConfiguration.getInstance().getTradeInfoConfig().getCurrentSession();
		final ParamConfig paramConfig=HsConfiguration.getInstance().getParamConfig();
		// With no session the method returns before the timestamp step, so the page never gets
		// appCallBack.
		if (sessionBean == null) {
			return;
		}
		try {
			// Newlines are stripped from the encrypted value before storing it.
			params.put("account_content", Des3Filter.instance.encrypt(sessionBean.getAccountContent()).replace("\n",""));
			params.put("entrust_way", paramConfig.getValue("entrust_way_secu"));
			params.put("client_ver", "6.2.8.3");
			params.put("password", Des3Filter.instance.encrypt(sessionBean.getPassword()).replace("\n",""));
			params.put("op_station", buildOpStation());
			params.put("mobile_code",sessionBean.getAccountContent());
			params.put("entrust_safety",sessionBean.getSessionParams().get("entrust_safety"));
			params.put("input_content","1");
			params.put("mac_addr",Tool.getMacAddress());
			params.put("branch_no",sessionBean.getBranchNo());
			// trade_server is set only when non-blank; otherwise any value from an earlier run
			// remains.
			if (!Tool.isBlank(HsConfiguration.getInstance().getTradeInfoConfig().getCurrentSession().getTradeServer())) {
				params.put("trade_server",Tool.formatTradeServer(HsConfiguration.getInstance().getTradeInfoConfig().getCurrentSession().getTradeServer()));
			}
			params.put("cpuid","");
			params.put("internal_ip",Tool.getLocalIpAddress());
			params.put("disk_serial_id",HsConfiguration.getInstance().getRuntimeConfig().getDeviceId());
			params.put("safety_info","");
			String tradeServer = HsConfiguration.getInstance().getTradeInfoConfig().getCurrentSession().getTradeServer();
			String penetrating_regulation_message= HsConfiguration.getInstance().getParamConfig().getValue("penetrating_regulation_message");
			String[] appIdAndAuthCode;
			// Expects comma-separated entries of server:appId:authCode, each with at least three
			// fields; with "s1:a1:c1,s2:a2:c2" and trade server s2, app_id becomes a2 and
			// auth_code c2.
			if(!Tool.isEmpty((CharSequence) penetrating_regulation_message)){
				String[] messages=penetrating_regulation_message.split(",");
				for(int i=0;i<messages.length;i++){
					appIdAndAuthCode=messages[i].split(":");
					if(appIdAndAuthCode[0].equals(tradeServer)){
						String tradeServerType = HsConfiguration.getInstance().getTradeInfoConfig().getCurrentSession().getTradeServerType();
						params.put("app_id", appIdAndAuthCode[1]);
						params.put("auth_code", appIdAndAuthCode[2]);
						// The trade server type picks the app_sys_info source: "1" and "3" give
						// one value each, and any other type also adds the integrity and
						// abnormal-status fields.
						if("1".equals(tradeServerType)) {
							params.put("app_sys_info", infomanager.a(HsConfiguration.getInstance().getContext()));
						}else if("3".equals(tradeServerType)){//ctp穿透报文
							params.put("app_sys_info", HsConfiguration.getInstance().getRuntimeConfig().getValue("ctp_app_sys_info"));
						}else {
							HsSysInfoUtils.getInstance().init(HsConfiguration.getInstance().getContext());
							params.put("app_sys_info", HsSysInfoUtils.getInstance().getEncryptedReport());
							params.put("app_sys_info_integrity", HsSysInfoUtils.getInstance().getEncryptedInfo());
							params.put("app_abnormal_type", HsSysInfoUtils.getInstance().getStatus());
						}
					}
				}
			}
			final String timeUrl=HsConfiguration.getInstance().getParamConfig().getValue("get_current_time_url");
			HsLog.debug("20160612", "getCurrentTimeUrl---" + timeUrl);
			// With no time URL configured, the timestamp comes from the time packet, whose reply
			// reaches handler.onResult.
			if(timeUrl==null) {
				RequestAPI.sendPacket(new TablePacket(MacsCommBiz.SUB_SYSTEM_NO, MacsGetSysTimePacket.FUNCTION_ID), handler);
			}else{
				// The HTTP request runs on its own thread because Android forbids network I/O on
				// the main thread.
				new Thread(new Runnable() {
					@Override
					public void run() {
						HttpURLConnection connection = null;
						InputStream inputStream = null;
						try {
							URL url = new URL(timeUrl);
							connection = (HttpURLConnection)url.openConnection();
							connection.setRequestMethod("GET");
							connection.setConnectTimeout(5000);
							if (HttpURLConnection.HTTP_OK == connection.getResponseCode()) {
								inputStream = connection.getInputStream();
								String strResult = dealResponseResult(inputStream);
								JSONObject jsonObject = new JSONObject(strResult);
								// Only the first key of the response object is used; {"t":12345}
								// sets timeStamp to 12345, and an empty object leaves any earlier
								// timeStamp in place.
								Iterator<String> iterator=jsonObject.keySet().iterator();
								if (iterator.hasNext()) {
									String key = iterator.next();
									params.put("timeStamp",jsonObject.opt(key));
								}
								HsLog.error("HttpGet方式请求成功，返回数据如下："+strResult);
								// On a non-200 response or any exception this call is skipped, so
								// the page gets no callback from this load.
								jsInteractOperation();
							} else {
								HsLog.info("HttpGet方式请求失败");
							}
						} catch (Exception e) {
							HsLog.error("query", e.getMessage());
							e.printStackTrace();
						} finally {
							if (inputStream != null) {
								try {
									inputStream.close();
								} catch (IOException e) {
									e.printStackTrace();
								}
							}
						}
					}
				}).start();
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Reads the whole stream in 30-byte chunks and decodes it with the platform default charset;
	 * if a read fails, the bytes read so far are still returned.
	 */
	public static String dealResponseResult(InputStream inputStream) {
		String resultData = null;      //存储处理结果
		ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
		byte[] data = new byte[30];
		int len = 0;
		try {
			while ((len = inputStream.read(data)) != -1) {
				byteArrayOutputStream.write(data, 0, len);
			}
		} catch (IOException e) {
			e.printStackTrace();
		}
		resultData = new String(byteArrayOutputStream.toByteArray());
		return resultData;
	}

	/**
	 * Handles only the system-time reply; it stores the parsed long as timeStamp and then triggers
	 * the script callback.
	 */
	HsHandler handler = new HsHandler() {
		@Override
		public void onResult(Message msg) {
			INetworkEvent event = (INetworkEvent) msg.obj;
		if (event.getSubSystemNo() == MacsCommBiz.SUB_SYSTEM_NO && event.getFunctionId() == MacsGetSysTimePacket.FUNCTION_ID) {
			MacsGetSysTimePacket sysTimePacket = new MacsGetSysTimePacket(event.getMessageBody());
				Long currentTime = Long.parseLong(sysTimePacket.getTimeStamp());
				try {
					params.put("timeStamp",currentTime);
				} catch (JSONException e) {
					e.printStackTrace();
				}
			jsInteractOperation();
			}
		}

		@Override
		public void onFinish() {

		}
	};

	private String buildOpStation() {
		StringBuilder sb = new StringBuilder();
		// Concatenating an int never yields an empty string, so the width is always appended.
		String width = "" + Tool.getScreenWidth();
		if (!TextUtils.isEmpty(width)) {
			sb.append(width).append(";");
		}
		String ting_wan_net_address = HsConfiguration.getInstance().getRuntimeConfig().getValue("out_ip");
		// The configured outside IP is preferred, with the local address as fallback.
		if (TextUtils.isEmpty(ting_wan_net_address)) {
			ting_wan_net_address = Tool.getLocalIpAddress();
		}
		if (!TextUtils.isEmpty(ting_wan_net_address)) {
			sb.append(ting_wan_net_address).append(";");
		}
		String MAC = Tool.getMacAddress();
		if (Tool.isEmpty((CharSequence) MAC)) {
			// When the MAC is empty the device ID takes its place, and it is skipped too if it is
			// also empty.
			MAC = Tool.getDeviceId();
		}
		if (!TextUtils.isEmpty(MAC)) {
			sb.append(MAC).append(";");
		}
		String disk = HsConfiguration.getInstance().getRuntimeConfig().getDeviceId();
		if (!TextUtils.isEmpty(disk)) {
			sb.append(disk).append(";");
		}
		sb.append("MD");
		return sb.toString();
	}

	public void showFutureDialog(String message){
		// The dialog is a shared instance, so each call re-initialises it with the new message
		// before showing it.
		FutureTradeDialog.getInstance().init(this, FutureTradeDialog.TYPE_NOTICE, message);
		FutureTradeDialog.getInstance().show();
	}
	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onNetStateChangeEvent(NetStatusChangeEvent event) {
		// Reloads only when the network was down at the last resume and an online event arrives.
		if (event != null && event.getOnline()) {
			if(!networkConnected){
				webView.reload();
				networkConnected=true;
			}
		}
	}
    @Override
    protected void onDestroy() {
        super.onDestroy();
		// Unregisters and stops the spinner when the screen is destroyed.
		EventBus.getDefault().unregister(this);
		stopLoadingAnimation();
    }
}
