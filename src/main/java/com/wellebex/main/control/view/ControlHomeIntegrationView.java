/*
 * Stacks an optional image banner above a home icon view and fills both from
 * ControlHomeIntegrationViewPresenter. On construction, and on refresh in light mode, loadData
 * pulls the activity map and icon list from the presenter. updateViews picks a dark or normal mode
 * from presenter.accept and rebuilds the children only when that mode changes, and updateIcons
 * pushes icon data into the icon view. A parameter flag read once per instance decides whether the
 * banner is used at all.
 */
package com.wellebex.main.control.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.wellebex.business.center.CenterControlData;
import com.wellebex.common.config.HsConfiguration;
import com.wellebex.main.control.presenter.ControlHomeIntegrationViewPresenter;
import com.wellebex.main.utils.HomeControlToolUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ControlHomeIntegrationView extends LinearLayout {

    /**
     *显示方式
     */
    private int displayMode = -1;//默认不显示

    private ControlHomeIconView iconView;
    private ControlHomeBanner banner;
    private ControlHomeIntegrationViewPresenter presenter;
    /**
     * Read once per instance; the banner is created and updated only when this is true.
     */
    private boolean bannerEnabled = HsConfiguration.getInstance().getParamConfig().getBoolean("tzyj_operation_managercenter_type_for20");

    public ControlHomeIntegrationView(Context context) {
        super(context);
        init();
    }

    public ControlHomeIntegrationView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init(){
        this.setOrientation(LinearLayout.VERTICAL);
        iconView = new ControlHomeIconView(getContext());
        presenter = new ControlHomeIntegrationViewPresenter(this);
        loadData();
    }

    /**
     * A null map is replaced by an empty one before updateViews so containsKey can run, while
     * presenter.accept still receives the original value.
     */
    private void loadData(){
        HashMap<String, List<CenterControlData>> map = presenter.getActivityMap();
        //reload icon data every time
        ArrayList<CenterControlData> iconData = presenter.getHomeIconList();
        // updateViews adds the child views, so it runs for icon data even with no activity data.
        if((map != null && map.size() > 0) || (iconData != null && iconData.size() > 0))
            updateViews(map != null ? map : new HashMap<String, List<CenterControlData>>(),presenter.accept(map));
        if(iconData != null && iconData.size() > 0)
            updateIcons(iconData);
    }

    private void rebuildViews(){
        this.removeAllViews();
        // The banner is created only once; the null check keeps a rebuild from making a second
        // instance.
        if(bannerEnabled && banner == null){
            banner = new ControlHomeBanner(getContext());
            this.addView(banner);
        }
        // Icons fill the width and take their own height, and are added after the banner so they
        // sit below it in the vertical layout.
        LayoutParams iconParam = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        prepareLayout();
        this.addView(iconView,iconParam);
    }

    public void updateViews(HashMap<String, List<CenterControlData>> map, boolean isDark){
        if(isDark){
            if(displayMode != 1){
                displayMode = 1;
                onModeChanged();
            }
        }else {
            if(displayMode != 0){
                displayMode = 0;
                rebuildViews();
            }
            // Only the entry under key "2" feeds the banner.
            if(bannerEnabled && map.containsKey("2"))
                banner.update(map.get("2"));
        }
    }

    public synchronized void updateIcons(List<CenterControlData> data){
        iconView.update(data);
    }

    public void refresh(){
        // With the light-control flag off, the presenter refreshes; with it on, data reloads only
        // in light mode and nothing happens otherwise.
        if(!HsConfiguration.getInstance().getParamConfig().getBoolean("is_future_light_control")){
            presenter.refresh();
        } else {
            if(HsConfiguration.getInstance().getRuntimeConfig().isLightMode()){
                loadData();
            }
        }
    }

    public void refreshIfChanged() {
        // The shared flag is cleared before reloading, so one set of the flag causes one icon
        // reload.
        if(HomeControlToolUtils.dataLoaded){
            HomeControlToolUtils.dataLoaded = false;
            updateIcons(presenter.getHomeIconList());
        }
    }

    public void prepareLayout(){

    }

    private void onModeChanged(){

    }

}
