/*
 * Handles JPush broadcasts by switching on the intent action: the registration id is saved to
 * shared preferences, and custom messages, rich-push callbacks, connection changes and unknown
 * actions are only logged. Received or opened notifications become a dialog or a new screen. With
 * the is_use_light_message_center flag on, those two actions are handed to NotificationReceiver.
 * Otherwise, received alerts appear in FutureTradeDialog over the top activity, and opened ones
 * start a warning or message-content activity, setting the static isAlertShowing flag exposed
 * through the accessors.
 */
package com.wellebex.main.control.messagecenter.requeathttps;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;

import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.wellebex.business.hswidget.dialog.FutureTradeDialog;
import com.wellebex.common.config.HsConfiguration;
import com.wellebex.common.manager.HsActivityManager;
import com.wellebex.common.utils.HsLog;
import com.wellebex.common.utils.Tool;
import com.wellebex.main.control.messagecenter.MessageCenterContentTextViewActivity;
import com.wellebex.main.notification.NotificationReceiver;

import java.util.Iterator;

/**
 * 自定义接收器
 */


public class MyReceiver extends BroadcastReceiver {
    private static final String LOG_TAG = "JPush";
    /**
     * Process-wide flag; this class only ever sets it to true, at the moment a dialog or activity
     * is shown.
     */
    private static boolean isAlertShowing = false;

    @Override
    public void onReceive(Context context, Intent intent) {
        // Extras are required even for actions that read none, because describeExtras walks the
        // bundle's keys.
        if (null == intent || intent.getExtras() == null) {
            return;
        }
        Bundle bundle = intent.getExtras();
        HsLog.debug(LOG_TAG, "[MyReceiver] onReceive - " + intent.getAction() + ", extras: " + describeExtras(bundle));
        // A switch on a null string would throw, so an intent without an action stops here after
        // being logged.
        if (intent.getAction() == null) return;
        switch (intent.getAction()) {
            case "cn.jpush.android.intent.REGISTRATION":
                String regId = bundle.getString("cn.jpush.android.REGISTRATION_ID");
                HsLog.info(LOG_TAG, "[MyReceiver] 接收Registration Id : " + regId);
                // The id goes into a private preferences file named after the extra key, under
                // "regId"; apply writes it asynchronously.
                SharedPreferences.Editor editor = context.getSharedPreferences("cn.jpush.android.REGISTRATION_ID", Context.MODE_PRIVATE).edit();
                editor.putString("regId", regId);
                editor.apply();

                break;
            case "cn.jpush.android.intent.MESSAGE_RECEIVED":
                HsLog.debug(LOG_TAG, "[MyReceiver] 接收到推送下来的自定义消息: " + bundle.getString("cn.jpush.android.MESSAGE"));
                break;
            case "cn.jpush.android.intent.NOTIFICATION_RECEIVED":
                HsLog.debug(LOG_TAG, "[MyReceiver] 接收到推送下来的通知");
                int notifactionId = bundle.getInt("cn.jpush.android.NOTIFICATION_ID");
                HsLog.debug(LOG_TAG, "[MyReceiver] 接收到推送下来的通知的ID: " + notifactionId);
                // The light message center takes over display entirely, skipping the
                // warning-screen and startup-screen checks below.
                if (HsConfiguration.getInstance().getParamConfig().getBoolean("is_use_light_message_center")) {
                    //使能轻量版消息中心
                    new NotificationReceiver().showNotificationDialog(context, bundle);
                } else {
                    // 判断是否需要弹窗
                    if (!Tool.isWarningActivity(HsActivityManager.getInstance().getTopActivity())
                            && bundle.getString("cn.jpush.android.ALERT") != null) {
                        // No dialog over a missing top activity or over the preload, splash or
                        // guide screens, matched by the activity's toString; this break leaves the
                        // switch without setting the flag.
                        if (HsActivityManager.getInstance().getTopActivity() == null
                                || HsActivityManager.getInstance().getTopActivity().toString().contains("PreloadActivity")
                                || HsActivityManager.getInstance().getTopActivity().toString().contains("SplashActivity")
                                || HsActivityManager.getInstance().getTopActivity().toString().contains("GuideActivity")) {
                            break;
                        }
                        // The flag is set before the shared FutureTradeDialog instance is filled
                        // with the alert text and shown.
                        setAlertShowing(true);
                        FutureTradeDialog.getInstance().init(HsActivityManager.getInstance().getTopActivity(), 0, bundle.getString("cn.jpush.android.ALERT"));
                        FutureTradeDialog.getInstance().show();
                    }
                }
                break;
            case "cn.jpush.android.intent.NOTIFICATION_OPENED":
                if (HsConfiguration.getInstance().getParamConfig().getBoolean("is_use_light_message_center")) {
                    //使能轻量版消息中心
                    new NotificationReceiver().openNotificationEvent(context, bundle);
                } else {
                    //打开自定义的Activity
                    if (bundle.getString("cn.jpush.android.ALERT") != null && bundle.getString("cn.jpush.android.ALERT").contains("满足预警条件")) {
                        // A warning alert is delivered only when a warning activity is on top:
                        // that activity's class is started again with the text in warning_content;
                        // otherwise nothing happens.
                        if (Tool.isWarningActivity(HsActivityManager.getInstance().getTopActivity())) {
                            Intent i = new Intent(context, HsActivityManager.getInstance().getTopActivity().getClass());
                            i.putExtra("warning_content", bundle.getString("cn.jpush.android.ALERT"));
                            // NEW_TASK is needed because the receiver's context is not an
                            // activity; CLEAR_TOP removes activities above an existing instance of
                            // that class.
                            i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            context.startActivity(i);
                            setAlertShowing(true);
                        }
                    } else {
                        Intent mi = new Intent(context, MessageCenterContentTextViewActivity.class);
                        // Without EXTRA data the notification opens nothing and the flag stays as
                        // it was.
                        if (Tool.isEmpty(bundle.getString("cn.jpush.android.EXTRA"))) {
                            return;
                        }
                        JSONObject obj;
                        try {
                            // EXTRA is parsed as a JSON object for push_msg_id, link and title,
                            // with digest fixed to "--"; if parsing fails the trace is printed and
                            // the activity still starts without those extras.
                            obj = JSONObject.parseObject(bundle.getString("cn.jpush.android.EXTRA"));
                            mi.putExtra("msg_id", obj.getString("push_msg_id"));
                            mi.putExtra("link", obj.getString("link"));
                            mi.putExtra("digest", "--");
                            mi.putExtra("title", obj.getString("title"));
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        mi.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        setAlertShowing(true);
                        context.startActivity(mi);
                    }
                }
                break;
            case "cn.jpush.android.intent.ACTION_RICHPUSH_CALLBACK":
                HsLog.debug(LOG_TAG, "[MyReceiver] 用户收到到RICH PUSH CALLBACK: " + bundle.getString("cn.jpush.android.EXTRA"));

                break;
            case "cn.jpush.android.intent.CONNECTION":
                // The connection state defaults to false when the extra is absent.
                boolean connected = intent.getBooleanExtra("cn.jpush.android.CONNECTION_CHANGE", false);
                HsLog.error(LOG_TAG, "[MyReceiver]" + intent.getAction() + " connected state change to " + connected);
                break;
            default:
                HsLog.debug(LOG_TAG, "[MyReceiver] Unhandled intent - " + intent.getAction());
                break;
        }
    }

    /**
     * Static, so the flag can be cleared or queried from anywhere in the process after a
     * notification has been shown.
     */
    public static void setAlertShowing(boolean isShow) {
        isAlertShowing = isShow;
    }

    public static boolean isAlertShowing() {
        return isAlertShowing;
    }

    // 打印所有的 intent extra 数据
    private String describeExtras(Bundle bundle) {
        StringBuilder sb = new StringBuilder();
        // Each known key is read with its own typed getter, because Bundle's getString returns
        // null for a value stored as an int or boolean.
        for (String key : bundle.keySet()) {
            switch (key) {
                case "cn.jpush.android.NOTIFICATION_ID":
                    sb.append("\nkey:").append(key).append(", value:").append(bundle.getInt(key));
                    break;
                case "cn.jpush.android.CONNECTION_CHANGE":
                    sb.append("\nkey:").append(key).append(", value:").append(bundle.getBoolean(key));
                    break;
                case "cn.jpush.android.EXTRA":
                    // Empty EXTRA is logged and skipped; continue moves to the next bundle key
                    // rather than only leaving the switch.
                    if (TextUtils.isEmpty(bundle.getString("cn.jpush.android.EXTRA"))) {
                        HsLog.info(LOG_TAG, "This message has no Extra data");
                        continue;
                    }
                    try {
                        // Each top-level field of the EXTRA JSON becomes its own line; invalid
                        // JSON adds nothing for this key and is logged instead.
                        org.json.JSONObject json = new org.json.JSONObject(bundle.getString("cn.jpush.android.EXTRA"));
                        Iterator<String> it = json.keys();
                        while (it.hasNext()) {
                            String myKey = it.next();
                            sb.append("\nkey:").append(key).append(", value: [")
                                    .append(myKey).append(" - ").append(json.optString(myKey)).append("]");
                        }
                    } catch (org.json.JSONException e) {
                        HsLog.error(LOG_TAG, "Get message extra JSON error!");
                    }
                    break;
                default:
                    // Any other key is read as a string, so a non-string value prints as null.
                    sb.append("\nkey:").append(key).append(", value:").append(bundle.getString(key));
                    break;
            }
        }
        return sb.toString();
    }
}
