/*
 * Shows a web page for one stock inside a linear layout and keeps it loaded across network
 * changes. The two-argument constructor inflates the layout, registers on EventBus, configures the
 * WebView and its scroll listener, then loads a URL. loadUrl builds that URL from a configured
 * base plus query parameters that depend on whether the stock is crude oil, an option or anything
 * else, and on the current skin. Page start and finish show and hide a spinning image in the web
 * container. The static scrollAtEdge flag is shared by every instance and rewritten on each
 * scroll, and release must be called to leave the bus.
 */
package com.wellebex.quote.view.detail;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.view.animation.RotateAnimation;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.wellebex.armo.quote.util.MarketTypeUtils;
import com.wellebex.business.webview.WebViewHeight;
import com.wellebex.common.config.HsConfiguration;
import com.wellebex.common.event.NetStatusChangeEvent;
import com.wellebex.common.model.Realtime;
import com.wellebex.common.model.Stock;
import com.wellebex.common.utils.ColorUtils;
import com.wellebex.common.utils.Tool;
import com.wellebex.gmubase.network.NetworkManager;
import com.wellebex.quote.R;
import com.wellebex.quote.base.StockDetailQuoteBaseView;
import com.wellebex.winner.skin_module.SkinManager;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * f10资料
 *
 */
public class F10View extends LinearLayout implements StockDetailQuoteBaseView {

	WebViewHeight webView;
	private ImageView loadingView;
	private ViewGroup webContainer;
	/**
	 * Connectivity as read right after the last loadUrl; onNetStatusChanged reloads only when this
	 * was false.
	 */
	private boolean networkConnected = false;//表示是否联网
	/**
	 * Static, so it is shared by all instances and the last scrolled one wins; it is false
	 * mid-page and true within 5 px of the top or 3 dp of the bottom.
	 */
	public static boolean scrollAtEdge = true;

	/**
	 * Skips initView, so webView stays null and loadStock, release and the loading methods need
	 * the two-argument constructor.
	 */
	public F10View(Context context) {
		super(context);
	}

	public F10View(Context context,Stock stock) {
		super(context);
		initView(stock);
	}

	private void initView(Stock stock) {
		LayoutInflater.from(getContext()).inflate(R.layout.condition_order_query, this);
		webContainer = (ViewGroup) findViewById(R.id.webViewContainer);
		webView = (WebViewHeight) findViewById(R.id.webview);
		// EventBus throws when an already registered subscriber registers again, so the check
		// makes a repeated init harmless.
		if(!EventBus.getDefault().isRegistered(this)) {
			EventBus.getDefault().register(F10View.this);
		}
		// The client and settings are set before loadUrl so the first page start already shows the
		// spinner and loads with these settings.
		setupWebView();
		setupScrollListener();
		loadUrl(stock);
	}

	@SuppressLint("SetJavaScriptEnabled")
	private void setupWebView() {
		// Older Android WebViews add these interfaces on their own; removing them before any load
		// keeps them away from the pages shown here.
		webView.removeJavascriptInterface("searchBoxJavaBridge_");
		webView.removeJavascriptInterface("accessibility");
		webView.removeJavascriptInterface("accessibilityTraversal");
		// Both callbacks can fire on every navigation and reload, so the spinner restarts and
		// stops each time.
		webView.setWebViewClient(new WebViewClient() {
			@Override
			public void onPageStarted(WebView view, String url, Bitmap favicon) {
				super.onPageStarted(view, url, favicon);
				showLoading();
			}

			@Override
			public void onPageFinished(WebView view, String url) {
				super.onPageFinished(view, url);
				hideLoading();
			}
		});
		// A transparent background lets the container show behind the page.
		webView.setBackgroundColor(ColorUtils.getColorById(R.color.transparent));
		WebSettings webSetting = webView.getSettings();
		webSetting.setDomStorageEnabled(true);
		webSetting.setJavaScriptEnabled(true);
		webSetting.setDisplayZoomControls(false);
		// Pinch zoom stays on while the on-screen zoom buttons are hidden by the line above.
		webSetting.setBuiltInZoomControls(true);
		webSetting.setUseWideViewPort(true);
		webSetting.setLoadWithOverviewMode(true);
		webSetting.setSavePassword(false);
		webSetting.setSaveFormData(true);
		webSetting.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
	}

	private void setupScrollListener(){
		webView.setScrollListener(new WebViewHeight.ScrollInterface() {

			@Override
			public void onScrollChanged2(int l, int t, int oldl, int oldt) {
				// The flag is cleared first and the two checks below set it again, so it ends true
				// only at the top or bottom.
				scrollAtEdge = false;
				float webViewContentHeight = webView.getContentHeight() * webView.getScale();
				// The content height is scaled by the zoom factor to put it in the same units as
				// getHeight and getScrollY.
				// This is the distance left to the bottom. For example, a content height of 2000,
				// a view height of 800 and a scrollY of 1197 leave 3, which counts as the bottom
				// edge at a density of 1.
				float threShold = webViewContentHeight - (webView.getHeight() + webView.getScrollY());
				if (threShold <= Tool.dpToPx(3f)) {
					scrollAtEdge = true;
				}
				// Within 5 px of the top counts as the top edge.
				if (webView.getScrollY() < 5){
					scrollAtEdge = true;
				}
			}
		});
	}

	/**
	 * Creates the image once, centred in the container, and reuses it afterwards; the rotation
	 * duration is forced to 1000 ms whatever the animation resource says.
	 */
	final void showLoading() {
		if (loadingView == null) {
			loadingView = new ImageView(getContext());
			FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
			lp.gravity = Gravity.CENTER;
			webContainer.addView(loadingView, lp);
		}
		loadingView.setImageResource(R.drawable.f10_loading);
		// Drops any running rotation before a new one starts, so a page that starts several times
		// keeps one steady spin.
		loadingView.clearAnimation();
		RotateAnimation animation = (RotateAnimation) AnimationUtils.loadAnimation(getContext(), R.anim.refresh_rotating);
		animation.setDuration(1000);
		loadingView.startAnimation(animation);
	}

	/**
	 * Leaves the image view in the container and only clears its picture and animation, so
	 * showLoading can reuse it.
	 */
	final void hideLoading() {
		if (loadingView != null) {
			loadingView.setImageResource(0);
			loadingView.clearAnimation();
		}
	}

	@Override
	public void updateStockQuote(Stock stock, Realtime realtime) {

	}

	@Override
	public void updateRealtime(Realtime realtime) {

	}

	@Override
	public void refresh() {

	}

	public void loadStock(Stock stock) {
		loadUrl(stock);
	}

	/**
	 * With a null stock only the configured base URL is loaded, with no type or mode parameters.
	 */
	private void loadUrl(Stock stock) {
		StringBuilder urlBuilder = new StringBuilder(HsConfiguration.getInstance().getParamConfig().getConfig("f10_unify_url"));
		int mode = 1;
		if (stock != null) {
			if ((stock.getmCodeInfoNew() != null && Tool.isCrudeOilTypeCode(stock.getmCodeInfoNew().getStockTypeCode())) || Tool.isCrudeOilTypeCode(stock.getStockTypeCode())) {
				//原油配置了使用SC数据
				if (HsConfiguration.getInstance().getParamConfig().getConfigBoolean("f10_crude_baseon")) {
					urlBuilder.append("&we_type=3&contract_code=SC");
				} else {
					// For example, a stock code of X with the flag off appends
					// "&we_type=3&contract_code=X".
					urlBuilder.append("&we_type=3&contract_code=");
					urlBuilder.append(stock.getCode());
				}
			} else if ((stock.getmCodeInfoNew() != null && Tool.isOptionType(stock.getmCodeInfoNew().getStockTypeCode())) || Tool.isOptionType(stock.getStockTypeCode())) {
				// The extended code info is used when present, else the stock's own type code.
				if((stock.getmCodeInfoNew() != null ? stock.getmCodeInfoNew().getStockTypeCode() : stock.getStockTypeCode()).toUpperCase().contains("XSHO")){
					// Type codes containing XSHO, in any case, send the contract code with
					// opt_type=1; other options send the plain code with opt_type=2.
					urlBuilder.append("&we_type=2&contract_code=");
					urlBuilder.append(stock.getContractCode());
					urlBuilder.append("&opt_type=1");
				}else{
					urlBuilder.append("&we_type=2&contract_code=");
					urlBuilder.append(stock.getCode());
					urlBuilder.append("&opt_type=2");
				}
			} else {
				// market type -> exchange code expected by the F10 page
				String exchangeCode = null;
				// A market type outside these four cases leaves exchangeCode null, and the
				// exchange_code parameter is then omitted; for example 17664 adds
				// "&exchange_code=20".
				switch (MarketTypeUtils.getMarketType(stock.getCodeType())) {
					case 16896:
						exchangeCode = "10";
						break;
					case 17664:
						exchangeCode = "20";
						break;
					case 17152:
						exchangeCode = "15";
						break;
					case 16640:
						exchangeCode = "13";
						break;
				}
				urlBuilder.append("&we_type=1&contract_code=");
				urlBuilder.append(stock.getCode());
				if (exchangeCode != null) {
					urlBuilder.append("&exchange_code=");
					urlBuilder.append(exchangeCode);
				}
			}
			// Mode is 1 only for the skin named "day"; any other skin gives 0.
			if(SkinManager.getInstance().getSkinName().equals("day")){
				mode = 1;
			} else {
				mode = 0;
			}
			urlBuilder.append("&mode=");
			urlBuilder.append(mode);
		}
		// For example, base B, an option whose type code lacks XSHO, code C and a night skin load
		// "B&we_type=2&contract_code=C&opt_type=2&mode=0".
		webView.loadUrl(urlBuilder.toString());
		// Read after loading starts; if offline here, the next online event reloads once.
		networkConnected = NetworkManager.getInstance().isNetworkConnected();
	}

	/**
	 * Runs on the main thread because it touches the WebView; only an offline-to-online change
	 * reloads, and offline events leave the flag as it is.
	 */
	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onNetStatusChanged(NetStatusChangeEvent netStatusChangeEvent) {
		if (netStatusChangeEvent != null) {
			boolean onLine = netStatusChangeEvent.getOnline();
			if(onLine){
				if(!networkConnected){
					webView.reload();
					// Set after the reload so further online events do not reload again.
					networkConnected = true;
				}
			}
		}
	}

	/**
	 * Unregistering stops the bus from delivering events to this view; hideLoading stops any spin
	 * still running.
	 */
	public void release(){
		EventBus.getDefault().unregister(this);
		hideLoading();
	}
}
