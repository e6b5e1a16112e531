/*
 * Shows a page that hosts a web fragment for the URL configured as "web_user_url", and passes
 * pause, stop and some page starts on to that fragment. When no URL is configured, no fragment is
 * created, the container stays empty, and each lifecycle hand-off is skipped by its null check.
 */
package com.wellebex.main.baseView.userinfo;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.wellebex.business.base.BaseView;
import com.wellebex.business.lightcore.LightCore;
import com.wellebex.business.webview.WebGMUWrapFragment;
import com.wellebex.common.config.HsConfiguration;
import com.wellebex.common.config.ParamConfig;
import com.wellebex.main.R;
import com.wellebex.webgmu.WebGMUFragment;


public class UserWebConfigView extends BaseView {
    private WebGMUFragment webFragment;

    public UserWebConfigView(Context context, String nextPageId, Bundle pageParam) {
        super(context, nextPageId, pageParam);


        initDisplayMetrics(context);
        initData();
    }


    @Override
    protected void initViews() {

    }

    @SuppressLint("InflateParams")
    @Override
    protected void initData() {
        // The root layout is inflated here, before the container lookup that depends on it; the
        // fragment is created only for a non-empty URL.
        rootView = (LinearLayout) inflater.inflate(R.layout.user_web_activity, null);

        FrameLayout container = rootView.findViewById(R.id.container);
        ParamConfig paramConfig = HsConfiguration.getInstance().getParamConfig();
        String url = null;
        if (!TextUtils.isEmpty(paramConfig.getConfig("web_user_url"))) {
            url = paramConfig.getConfig("web_user_url");
        }

        if (!TextUtils.isEmpty(url)) {
            Bundle parameter = LightCore.createPageBundle(container, url);
            webFragment = new WebGMUWrapFragment();
            LightCore.showPageFragment(parameter, webFragment, context);
        }
    }


    private void initDisplayMetrics(Context context) {
        WindowManager wm = (WindowManager) context.getApplicationContext().getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics dm = new DisplayMetrics();
        Display display = wm.getDefaultDisplay();
        display.getMetrics(dm);
    }


    @Override
    public void logPageStart(boolean isUserReactive) {
        super.logPageStart(isUserReactive);
        // The fragment is resumed here only when isUserReactive is false and the fragment is
        // already attached.
        if (!isUserReactive && null != webFragment && webFragment.isAdded()) {
            webFragment.onResume();
        }
    }

    @Override
    public boolean isHandlingBack() {
        return true;
    }

    @Override
    public void onPause() {
        super.onPause();
        // The isAdded check means lifecycle calls reach the fragment only once it is attached.
        if (webFragment != null && webFragment.isAdded()) {
            webFragment.onPause();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        if (webFragment != null && webFragment.isAdded()) {
            // Stop forwards a stop to the fragment, so a page that is shown again
            // can resume it.
            webFragment.onStop();
        }
    }

}
