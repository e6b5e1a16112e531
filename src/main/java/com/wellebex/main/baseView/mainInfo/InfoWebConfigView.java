/*
 * Shows the configured information home page in a web fragment under a HybridBrowserTitle header.
 * initData, called by the constructor, reads info_home_url and, when it is set, attaches a
 * WebGMUWrapFragment to the container through LightCore. Whether the network was connected at that
 * moment is kept in pageLoaded. logPageStart uses it to reload the page once when a connection
 * appears later. Pause and stop are passed on to the fragment while it is added.
 */
package com.wellebex.main.baseView.mainInfo;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.wellebex.business.base.BaseView;
import com.wellebex.business.lightcore.LightCore;
import com.wellebex.business.webview.WebGMUWrapFragment;
import com.wellebex.common.config.HsConfiguration;
import com.wellebex.common.config.ParamConfig;
import com.wellebex.gmubase.network.NetworkManager;
import com.wellebex.main.R;
import com.wellebex.webgmu.WebGMUFragment;

public class InfoWebConfigView extends BaseView {
	/**
	 * False until a load happens with the network connected; once true, logPageStart never reloads
	 * again.
	 */
	private boolean pageLoaded = false;
	/**
	 * Stays null when no home url is configured, which turns off both reloading and lifecycle
	 * forwarding.
	 */
	private WebGMUFragment webFragment;
	private Context context3;
	
	public InfoWebConfigView(Context context, String pageId, Bundle data) {
		super(context, pageId, data);
		this.context3 = context;
		readDisplayMetrics(context);
		initData();
	}

	@SuppressLint("InflateParams")
	@Override
	protected void initData() {
		rootView = (LinearLayout) inflater.inflate(R.layout.info_web_activity, null);
		
		HybridBrowserTitle head = new HybridBrowserTitle(context3);
		rootView.addView(head, 0);

		FrameLayout frameLayout = (FrameLayout) rootView.findViewById(R.id.container);
		
		// 取出参数配置中的信息配置首页地址
		ParamConfig pc = HsConfiguration.getInstance().getParamConfig();
		String url = null;
		// A missing or empty value leaves url null, so no fragment is created.
		if (!TextUtils.isEmpty(pc.getValue("info_home_url"))) {
			url = pc.getValue("info_home_url");
		}
		if (!TextUtils.isEmpty(url)) {
			// The bundle binds the page to the container frame, so the fragment shows inside this
			// view.
			Bundle bundle = LightCore.createPageBundle(frameLayout, url);
			webFragment = new WebGMUWrapFragment();
			LightCore.showPageFragment(bundle, webFragment, context);
			// 网络未连接时，在 logPageStart() 中重新加载
			pageLoaded = NetworkManager.getInstance().isNetworkConnected();
		}
	}
	
	@Override
	public void logPageStart(boolean isTimerPage) {
		super.logPageStart(isTimerPage);
		// 尝试, 如果未加载则重新加载
		if (!pageLoaded && NetworkManager.getInstance().isNetworkConnected() && webFragment != null) {
			webFragment.reloadCurrentPage();
			pageLoaded = true;
			// 刷新后，需要手动调用 onResume
			if (!isTimerPage && webFragment.isAdded()) {
				webFragment.onResume();
			}
		}
	}

	private void readDisplayMetrics(Context context) {
		DisplayMetrics dm = new DisplayMetrics();
		WindowManager wm = (WindowManager) context.getApplicationContext()
		        .getSystemService(Context.WINDOW_SERVICE);
		wm.getDefaultDisplay().getMetrics(dm);		
	}
	
	@Override
	public void onPause() {
		super.onPause();
		// Skipped when the fragment is null or not added to a host.
		if (webFragment != null && webFragment.isAdded()) {
			webFragment.onPause();
		}
	}

	@Override
	public void onStop() {
		super.onStop();
		if (webFragment != null && webFragment.isAdded()) {
			webFragment.onStop();
		}
	}
	
	@Override
	protected void initViews() {
		
	}
	
	/**
	 * 是否需要接管页面的后退事件处理
	 * @return ：是
	 */
	@Override
	public boolean isHandlingBack() {
		// Always true, so this view takes over back presses.
		return true;
	}
	
}
