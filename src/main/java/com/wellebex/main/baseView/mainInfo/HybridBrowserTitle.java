/*
 * Builds a header strip for the hybrid browser page: initView inflates the title layout, picks its
 * background from parameter configuration and adds it as this view's child.
 */
package com.wellebex.main.baseView.mainInfo;

import android.content.Context;
import android.graphics.Color;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import com.wellebex.business.home.base.HomeHeadBaseView;
import com.wellebex.common.config.HsConfiguration;
import com.wellebex.main.R;

public class HybridBrowserTitle extends HomeHeadBaseView{

    public HybridBrowserTitle(Context context) {
        super(context);
    }

    public HybridBrowserTitle(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public HybridBrowserTitle(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void initView() {
        LayoutInflater inflater = LayoutInflater.from(context);
        View headerView = inflater.inflate(R.layout.hybrid_browser_title_layout, null);

        // A theme style of "1" sets a color resource background; any other value, or null, keeps
        // the layout's own background.
        String blue = HsConfiguration.getInstance().getParamConfig().getValue("app_theme_style");
        if ("1".equals(blue)){
            headerView.setBackgroundResource(R.color._3491f6);
        }

        // 判断配置中是否指定资讯配置顶部颜色
        String headerBg = HsConfiguration.getInstance().getParamConfig().getValue("info_header_bg");
        // Runs after the theme check, so a non-empty info_header_bg overrides it; Color.parseColor
        // throws IllegalArgumentException if the value is not a color string such as #RRGGBB.
        if (!TextUtils.isEmpty(headerBg)) {
            headerView.setBackgroundColor(Color.parseColor(headerBg));
        }

        addView(headerView);
    }

}
