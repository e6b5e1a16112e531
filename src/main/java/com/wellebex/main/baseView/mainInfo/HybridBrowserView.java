/*
 * Shows a WinnerWebView page under a HybridBrowserTitle header and lets the page's JavaScript open
 * further screens. The constructor builds the layout through initData. initData configures the web
 * view, registers the bridge and sizes the inner views after the first layout pass. For page
 * "1-18" it also builds the target url from configuration and the device id. Nothing loads until
 * onResume, which reloads at most every five minutes, and the bridge methods turn JavaScript calls
 * into Intents for ForwardUtils or for starting an activity directly.
 */
package com.wellebex.main.baseView.mainInfo;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.widget.LinearLayout;

import com.wellebex.business.base.BaseView;
import com.wellebex.business.center.CenterControlUtils;
import com.wellebex.business.webview.FileDisplayActivity;
import com.wellebex.business.webview.WinnerWebView;
import com.wellebex.common.config.HsConfiguration;
import com.wellebex.common.utils.ForwardUtils;
import com.wellebex.common.utils.Tool;
import com.wellebex.main.R;

public class HybridBrowserView extends BaseView {

	/**
	 * Set only in initData when pageId is "1-18"; onResume loads whatever value it holds.
	 */
	private String url;
	/**
	 * Time of the last load in milliseconds; starting at 0 makes the first onResume always load.
	 */
	private long lastLoadTime = 0L;
	WinnerWebView webView;
	private Context context2;
	
	public HybridBrowserView(Context context, String pageId, Bundle data) {
		super(context, pageId, data);
		this.context2 = context;
		readDisplayMetrics(context);
		// Builds rootView during construction, so the view tree exists as soon as the constructor
		// returns.
		initData();
	}
	
	@SuppressLint("SetJavaScriptEnabled")
	@Override
	protected void initData() {
		rootView = (LinearLayout) inflater.inflate(R.layout.info_hybrid_main_activity, null);
		
		HybridBrowserTitle head = new HybridBrowserTitle(context2);
		rootView.addView(head, 0);
		
		webView = (WinnerWebView) findView(R.id.gapview);
		WebSettings settings = webView.getSettings();
		settings.setDomStorageEnabled(true);
		settings.setDisplayZoomControls(false);// Zoom controls of webkit.
		settings.setJavaScriptEnabled(true);
		settings.setBuiltInZoomControls(true); // enable gestures
		settings.setUseWideViewPort(true);
		settings.setLoadWithOverviewMode(true);
		settings.setSavePassword(false);
		settings.setSaveFormData(true);
		settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
		
		// Exposes jsFunction to page scripts as the global object WebViewJavascriptBridge, which
		// relies on JavaScript being enabled above.
		webView.addJavascriptInterface(new jsFunction(), "WebViewJavascriptBridge");
		
		webView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
			
			@Override
			public void onGlobalLayout() {
				
				// Removing a listener from a dead observer throws IllegalStateException, so a dead
				// observer ends the callback early.
				if (webView == null || !webView.getViewTreeObserver().isAlive()) {
					return;
				}
				// Removed at once so the sizing below runs only after the first layout pass.
				webView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
				// Copies the container's measured size onto the inner web view and the error view
				// so both fill it exactly, e.g. 1080 by 1600 pixels.
				int weight = webView.getWidth();
				int height = webView.getHeight();
				if (webView.getWebView() != null) {
					webView.getWebView().setLayoutParams(
							new LinearLayout.LayoutParams(weight, height));
				}
				if (webView.getErrorView() != null) {
					webView.getErrorView().setLayoutParams(
							new LinearLayout.LayoutParams(weight, height));
				}
			}
		});
		
		if (pageId.equals("1-18")) {
			String openId = HsConfiguration.getInstance().getRuntimeConfig().getDeviceId();
			// The fixed parameters and the device id are joined with "&" onto the configured
			// value.
			url = HsConfiguration.getInstance().getParamConfig().getValue("composite_information_url") + "&user_impType=android&openid=" + openId;
		}
	}
	
	@Override
	protected void initViews() {
		
	}

	private void readDisplayMetrics(Context context) {
		DisplayMetrics dm = new DisplayMetrics();
		WindowManager wm = (WindowManager) context.getApplicationContext()
		        .getSystemService(Context.WINDOW_SERVICE);
		if (wm != null) {
			wm.getDefaultDisplay().getMetrics(dm);
		}
	}
	
	@Override
	public void onResume(){
		super.onResume();
		// Reloads only when more than 300000 ms (five minutes) have passed since the last load, so
		// resuming two minutes after a load keeps the current page.
		if (System.currentTimeMillis() - lastLoadTime > 300000) {
			webView.loadUrl(url);
			lastLoadTime = System.currentTimeMillis();
		}
	}
	
	class jsFunction {
		@JavascriptInterface
		public void viewvisible(String url) {
			// Passes the same default title that viewgone falls back to.
			viewgone(url, "期货资讯");
		}

		@JavascriptInterface
		public void viewgone(String url, String title) {
			Intent intent = new Intent();
			
			// An empty title from the page is replaced by the default, so the target screen always
			// receives a title.
			if (Tool.isEmpty(title)) {
				intent.putExtra("title", "期货资讯");
			} else {
				intent.putExtra("title", title);
			}
			intent.putExtra("URL", url);
			
			// Hands the url and title to page "1-18-1-1" through ForwardUtils.
			ForwardUtils.forward(context2, "1-18-1-1", intent);
			
		}

		@JavascriptInterface
		public void ShowPdf(String url) {
			ShowPdf(url, "期货资讯");
		}

		@JavascriptInterface
		public void ShowPdf(String url, String name) {
			// Checked first: any url containing "pdf" in any case, e.g. "a/Report.PDF", goes to
			// page "1-80-2". The url must not be null because toLowerCase is called on it.
			if (url.toLowerCase().contains("pdf")) {
				Intent intent = new Intent();
				intent.putExtra("name", name);
				intent.putExtra("link", url);
				ForwardUtils.forward(context2, "1-80-2", intent);
			} else {
				// Otherwise a web screen opens when the name ends in htm or html (case-sensitive)
				// or the url does (case-insensitive), e.g. "news.html".
				if ((name != null
						&& (name.endsWith("htm") || name.endsWith("html")))
						|| url.toLowerCase().endsWith("htm") || url.toLowerCase().endsWith("html")) {
					Intent intent = new Intent();
					intent.putExtra("key_url", url);
					intent.putExtra("activity_title_key", name);
					
					// The target screen id is resolved from the intent instead of being fixed.
					ForwardUtils.forward(context2, CenterControlUtils.resolveWebActivityId(intent), intent);
				} else {
					// Anything else, such as "file.docx", starts FileDisplayActivity directly.
					Intent intent = new Intent(context2, FileDisplayActivity.class);
					intent.putExtra("name", name);
					intent.putExtra("link", url);
					context2.startActivity(intent);
				}
			}
		}
	}
}
