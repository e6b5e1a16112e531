/*
 * Hosts a web page inside a view: the constructor builds a layout with a HybridBrowserTitle header
 * above a frame container, shows a HomeNewsFragment there through LightCore and records the load
 * time; onResume reloads once that time is over ten minutes old.
 */
package com.wellebex.main.baseView.mainInfo;

import android.content.Context;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.wellebex.business.base.BaseView;
import com.wellebex.business.lightcore.LightCore;
import com.wellebex.common.config.HsConfiguration;
import com.wellebex.common.utils.Tool;
import com.wellebex.main.R;
import com.wellebex.main.baseView.homenews.HomeNewsFragment;
import com.wellebex.webgmu.WebGMUFragment;

public class WebBrowserView extends BaseView {

	private long lastLoadTime = 0L;
	private WebGMUFragment webFragment;
	private String url;
	private Context context4;
	
	public WebBrowserView(Context context, String pageId, Bundle data) {
		super(context, pageId, data);
		// Stored before initData runs, because initData builds the header and shows the fragment
		// with this context.
		this.context4 = context;
		readDisplayMetrics(context);
		initData();
	}

	@Override
	protected void initData() {
		rootView = (LinearLayout) inflater.inflate(R.layout.hslight_info_web_fragment, null);
		FrameLayout frameLayout = (FrameLayout) rootView.findViewById(R.id.container);
		HybridBrowserTitle head = new HybridBrowserTitle(context4);
		// Index 0 puts the header above the fragment container already in the layout.
		rootView.addView(head, 0);
		
		// Only page id "1-18" gets a URL, carrying the device id and the channel; for any other
		// page url is still null when the bundle is built.
		if (pageId.equals("1-18")) {
			String openId = HsConfiguration.getInstance().getRuntimeConfig().getDeviceId();
			url = "info.vhost.light.com/model/general_model.html?prod=tzyjhtml5&"
					+ "user_impType=android&" +  "openid=" + openId + "&chnl=" + Tool.getChannel();
		}
		Bundle bundle = LightCore.createPageBundle(frameLayout, url);
		webFragment = new HomeNewsFragment();
		LightCore.showPageFragment(bundle, webFragment, context4);
		lastLoadTime = System.currentTimeMillis();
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
		// 600000 ms is ten minutes: a resume 11 minutes after the last load reloads from the URL
		// the fragment parses and restarts the timer, while one after 5 minutes does nothing.
		if (System.currentTimeMillis() - lastLoadTime > 600000) {
			String newUrl = webFragment.parseUrlfromGmu();
			webFragment.loadUrl(newUrl);
			lastLoadTime = System.currentTimeMillis();
		}
	}

	@Override
	protected void initViews() {
		
	}
	
}
