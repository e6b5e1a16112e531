/*
 * Settings screen with a single switch bound to JPush's global push state. The switch starts from
 * isPushStopped, and each toggle sets the switch and then calls resumePush or stopPush. The layout
 * is inflated into the base activity's main layout before page initialization looks up the switch.
 */
package com.wellebex.main.notification;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;

import cn.jpush.android.api.JPushInterface;

import com.wellebex.business.base.AbstractBaseActivity;
import com.wellebex.main.R;
import com.wellebex.main.control.messagecenter.SwitchView;

/**
 * Description:通知设置，含总开关
 */

public class NotificationSettingActivity extends AbstractBaseActivity {

    SwitchView switchView;

    @Override
    protected void onSetContentView(Context context, ViewGroup layoutParent) {

        View.inflate(context, R.layout.notification_settings, getMainLayout());
    }

    @Override
    protected void onWellebexInitPage() {
        // Lays content out under the status bar and requests dark status bar icons.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        switchView = (SwitchView) findViewById(R.id.notificationSwitchView);
        switchView.setPrimaryColor(Color.parseColor("#ffe50d22"));
        // Inverted because isPushStopped is true when push is off.
        switchView.setOpened(!JPushInterface.isPushStopped(this));
        switchView.setOnStateChangedListener(new SwitchView.OnStateChangedListener() {
            @Override
            public void toggleToOn() {
                // The switch state is set by hand in both callbacks, so the view and the push
                // state change together.
                switchView.setOpened(true);
                JPushInterface.resumePush(getApplicationContext());
            }

            @Override
            public void toggleToOff() {
                switchView.setOpened(false);
                JPushInterface.stopPush(getApplicationContext());
            }
        });

    }
}
