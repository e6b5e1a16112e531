package com.wellebex.main.baseView.home;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.wellebex.business.base.BaseView;
import com.wellebex.business.lightcore.LightCore;
import com.wellebex.business.webview.WebGMUWrapFragment;
import com.wellebex.common.config.HsConfiguration;
import com.wellebex.main.R;
import com.wellebex.webgmu.WebGMUFragment;

/**
 * 网页首页: 地址取参数 "web_home_url", 页面生命周期转给内嵌的网页 Fragment.
 */
public class HomeWebConfigView extends BaseView {
    private WebGMUFragment webFragment;

    public HomeWebConfigView(Context context, String nextPageId, Bundle pageParam) {
        super(context, nextPageId, pageParam);
        initData();
    }

    @Override
    protected void initViews() {
    }

    @SuppressLint("InflateParams")
    @Override
    protected void initData() {
        // No parent exists yet, hence the null root and the suppressed lint warning.
        rootView = (LinearLayout) inflater.inflate(R.layout.user_web_activity, null);
        FrameLayout container = rootView.findViewById(R.id.container);
        String url = HsConfiguration.getInstance().getParamConfig().getConfig("web_home_url");
        // With no "web_home_url" no fragment is made and webFragment stays null. The page is then
        // an empty container, and every lifecycle forward below is skipped.
        if (!TextUtils.isEmpty(url)) {
            Bundle parameter = LightCore.createPageBundle(container, url);
            webFragment = new WebGMUWrapFragment();
            LightCore.showPageFragment(parameter, webFragment, context);
        }
    }

    @Override
    public void logPageStart(boolean isUserReactive) {
        super.logPageStart(isUserReactive);
        // Resume is forwarded only when isUserReactive is false and the fragment is attached.
        if (!isUserReactive && webFragment != null && webFragment.isAdded()) {
            webFragment.onResume();
        }
    }

    @Override
    public boolean isHandlingBack() {
        // Always true, whatever the web page state.
        return true;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Only an attached fragment gets the pause.
        if (webFragment != null && webFragment.isAdded()) {
            webFragment.onPause();
        }
    }
}
