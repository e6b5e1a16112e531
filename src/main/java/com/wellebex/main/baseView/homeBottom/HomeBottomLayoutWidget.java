package com.wellebex.main.baseView.homeBottom;

import android.app.Activity;
import android.os.Handler;

import com.wellebex.main.baseView.homenews.HomeNewsLayoutWidget2;

/**
 * 首页底部通栏(配置项 18)：页面最下方的资讯快报，内容由资讯轻应用页面加载
 */
public class HomeBottomLayoutWidget extends HomeNewsLayoutWidget2 {

    public HomeBottomLayoutWidget(Activity activity, Handler handler) {
        // The third argument is always null for the bottom bar.
        super(activity, handler, null);
    }
}
