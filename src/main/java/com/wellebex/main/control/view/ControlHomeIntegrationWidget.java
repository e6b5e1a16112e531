package com.wellebex.main.control.view;

import android.app.Activity;
import android.os.Handler;
import android.view.ViewGroup;

import com.wellebex.armo.sdk.interfaces.event.INetworkEvent;
import com.wellebex.business.hswidget.DataInterface;

/**
 * 首页运营中心卡片(活动 banner 与功能 icon)，放在首页的配置项 23
 */
public class ControlHomeIntegrationWidget extends DataInterface {
    private ControlHomeIntegrationView integrationView;

    public ControlHomeIntegrationWidget(Activity activity, Handler handler) {
        super(activity, handler);
    }

    @Override
    public void getView(ViewGroup viewGroup) {
        // getView must run before onCreate and onResume. Both use integrationView, which is null
        // until this line runs.
        integrationView = new ControlHomeIntegrationView(activity);
        viewGroup.addView(integrationView);
    }

    /**
     * Asks the operations centre for the current activities and icons once the page is built.
     */
    @Override
    public void onCreate() {
        integrationView.refresh();
    }

    /**
     * Icons edited on the settings page are shown on return.
     */
    @Override
    public void onResume() {
        integrationView.refreshIfChanged();
    }

    /**
     * Nothing is stopped on pause. receiveData below also ignores network events.
     */
    @Override
    public void onPause() {
    }

    @Override
    public void receiveData(INetworkEvent event) {
    }
}
