/*
 * Trampoline activity opened by a notification tap. When the light message center parameter is on,
 * it reads a JSON payload from the intent's data URI, or from the JMessageExtra extra if the URI
 * is empty. It reports the open to JPush and forwards the title and extras to
 * NotificationReceiver.openNotificationEvent for navigation. It finishes itself right away in
 * every case.
 */
package com.wellebex.main.notification;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;

import cn.jpush.android.api.JPushInterface;

import com.wellebex.common.config.HsConfiguration;
import com.wellebex.main.R;

import org.json.JSONObject;

/**
 * 用于处理通知栏点击事件。
 */
public class NotificationClickActivity extends Activity {

    /**
     * Keys read from the JSON payload carried by the tapped notification.
     */
    private static final String msgIdKey = "msg_id";
    private static final String romTypeKey = "rom_type";
    private static final String titleKey = "n_title";
    private static final String extrasKey = "n_extras";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        String msgContent = null;
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notification_click);
        if (HsConfiguration.getInstance().getParamConfig().getBoolean("is_use_light_message_center")) {
            if (getIntent().getData() != null) {
                String uri = getIntent().getData().toString();
                msgContent = uri;
            }
            String uri = msgContent;
            if (TextUtils.isEmpty(uri) && getIntent().getExtras() != null) {
                uri =  getIntent().getExtras().getString("JMessageExtra");
            }
            if (!TextUtils.isEmpty(uri)) {
                try {
                    JSONObject object = new JSONObject(uri);
                    String msgId = object.optString(msgIdKey);
                    // optInt yields 0 when rom_type is missing, and the value is narrowed to a
                    // byte for the reporting call.
                    byte romType = (byte) object.optInt(romTypeKey);
                    JPushInterface.reportNotificationOpened(this, msgId, romType);
                    Bundle bundle = new Bundle();
                    // Repacks the payload under the JPush title and extra keys, which are the keys
                    // openNotificationEvent reads.
                    bundle.putString("cn.jpush.android.NOTIFICATION_CONTENT_TITLE", object.optString(titleKey));
                    bundle.putString("cn.jpush.android.EXTRA", object.optString(extrasKey));
                    NotificationReceiver notificationReceiver = new NotificationReceiver();
                    notificationReceiver.openNotificationEvent(this, bundle);
                } catch (Exception ignore) {

                }
            }
        }
        // Runs on every path, so the activity never stays visible.
        finish();
    }
}
