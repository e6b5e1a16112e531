/*
 * Builds a home-screen news block that shows a configured news page in a web view. getView
 * inflates the layout into the parent, sets the title from config and points three "more" controls
 * at the news page. It then loads the configured URL with platform, device id and page size 3
 * appended. The page calls back through a bridge object: viewvisible opens a tapped article, and
 * resize sizes the web view and its container from the height the page reports. getView must run
 * before any bridge call, since resize uses the views it stores.
 */
package com.wellebex.main.baseView.homenews;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.JavascriptInterface;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.wellebex.armo.sdk.interfaces.event.INetworkEvent;
import com.wellebex.business.home.manager.UiManager;
import com.wellebex.business.hswidget.DataInterface;
import com.wellebex.business.webview.WinnerWebView;
import com.wellebex.common.config.HsConfiguration;
import com.wellebex.common.manager.HsActivityManager;
import com.wellebex.common.utils.ForwardUtils;
import com.wellebex.common.utils.Tool;
import com.wellebex.main.R;

/**
 * 快报控件
 */
public class HomeNewsLayoutWidget extends DataInterface implements View.OnClickListener {

	/**
	 * Set by getView and resized later by resize so the block fits the web content.
	 */
	LinearLayout newsLayout;
	WinnerWebView webContainer;
	/**
	 * Read once at construction and sent as the openid query parameter.
	 */
	private String imei = HsConfiguration.getInstance().getRuntimeConfig().getImei();

	public HomeNewsLayoutWidget(Activity context, Handler handler) {
		super(context, handler);
	}

	@Override
	public void onCreate() {
		resetLayout();
	}

	/**
	 * 读取屏幕尺寸
	 */
	private void resetLayout() {
		DisplayMetrics dm = new DisplayMetrics();
		WindowManager windowManager = (WindowManager) activity
				.getApplicationContext().getSystemService(Context.WINDOW_SERVICE);
		// Skips the metrics read when the window service is unavailable.
		if (windowManager != null) {
			windowManager.getDefaultDisplay().getMetrics(dm);
		}
	}

	@Override
	@SuppressLint("JavascriptInterface")
	public void getView(ViewGroup parent) {
		LayoutInflater inflater = (LayoutInflater) activity
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// Nothing is built in this case, so the view fields stay null.
		if (inflater == null)
			return;
		// With a non-null root, inflate attaches the layout to parent and returns parent, so the
		// lookups below search the whole parent.
		ViewGroup layout = (ViewGroup) inflater.inflate(R.layout.home_newzixunlayout_yh, parent);
		webContainer =(WinnerWebView)layout.findViewById(R.id.home_newstockweb);
		newsLayout = (LinearLayout) layout.findViewById(R.id.new_linlayout);
		ImageView moreNews = (ImageView) layout.findViewById(R.id.morenews);
		TextView moreNewsText = (TextView) layout
				.findViewById(R.id.morenews_text);

		String bannerTitle = HsConfiguration.getInstance().getParamConfig()
				.getConfig("home_banner_info_title");
		TextView textonclick = (TextView) layout
				.findViewById(R.id.home_textonclick);
		textonclick.setText(bannerTitle);

		// Two bridge instances are registered under different names, so the page can call
		// viewvisible or resize through either name.
		webContainer.addJavascriptInterface(new jsFunction(), "WebViewJavascriptBridge");
		webContainer.addJavascriptInterface(new jsFunction(), "AppGetHeight");

		moreNews.setOnClickListener(this);
		moreNewsText.setOnClickListener(this);
		layout.findViewById(R.id.iv_more).setOnClickListener(this);

		String newsUrl = HsConfiguration.getInstance().getParamConfig()
				.getConfig("home_information_url");
		// The suffix starts with '&', so the configured URL is expected to already carry a query;
		// a value ending in "?a=1" becomes "?a=1&user_impType=android&openid=<imei>&pageSize=3".
		newsUrl += "&user_impType=android&openid=" + imei + "&pageSize=3";
		webContainer.loadUrl(newsUrl);

	}

	@Override
	public void receiveData(INetworkEvent iNetworkEvent) {

	}

	@Override
	public void onPause() {

	}

	@Override
	public void onResume() {

	}

	@Override
	public void onClick(View v) {
		// All three "more" views share this handler, which ignores the clicked view and always
		// opens page "1-18" with the news title.
		Bundle bundle = new Bundle();
		bundle.putString("jumpId", "1-18");
		bundle.putString("title_name", "期货资讯");
		UiManager.getInstance().showPage("1-18",
				bundle);
	}

	public class jsFunction {
		@JavascriptInterface
		public void viewvisible(String url) {
			Intent intent = new Intent();
			intent.putExtra("title", "期货资讯");// 标题名称
			intent.putExtra("URL", url);
			// Forwards from the current top activity, not from the activity this widget was built
			// with.
			ForwardUtils.forward(HsActivityManager.getInstance().getTopActivity(), "1-18-1-1",
					intent);
		}

		@JavascriptInterface
		public void resize(final float height) {
			// WebView bridge methods run on a background thread, so the view changes are posted to
			// the handler and applied after 100 ms.
			handler.postDelayed(new Runnable() {
				@Override
				public void run() {
					float img_height = height;
					// A reported height of 0 falls back to 480 dp.
					if(img_height == 0){
						img_height = 480;
					}
					// The height is in dp and scaled by density; a height of 200 at density 3
					// gives 600 px.
					webContainer.setLayoutParams(new LinearLayout.LayoutParams(
							activity.getResources()
									.getDisplayMetrics().widthPixels,
							(int)(activity.getResources().getDisplayMetrics().density * img_height)));
					// The container adds 50 dp and 8 px; for 200 at density 3 that is (200+50)*3+8
					// = 758 px.
					LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
							activity.getResources().getDisplayMetrics().widthPixels,
							(int) (activity.getResources().getDisplayMetrics().density * (img_height + 50) + 8));//实际高度

					params.topMargin = Tool.dpToPx(5.0F);
					newsLayout.setLayoutParams(params);
					// Tells the handler, with message 0, that the block has been resized.
					handler.sendEmptyMessage(0);
				}
			},100);
		}
	}
}
