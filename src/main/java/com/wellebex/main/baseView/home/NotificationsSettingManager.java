package com.wellebex.main.baseView.home;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.support.v4.app.NotificationManagerCompat;

import cn.jpush.android.api.JPushInterface;

import com.wellebex.armo.sdk.interfaces.event.INetworkEvent;
import com.wellebex.common.config.HsConfiguration;
import com.wellebex.common.config.ParamConfig;
import com.wellebex.widget.dialog.HsAlertDialog;

/**
 * Notification settings: the server's param config (function 300, which also carries the texts
 * the home prompts show) and whether this app may post notifications at all.
 */
public class NotificationsSettingManager {

    /** Reason passed to UpdateListener.jpush: the system blocks this app's notifications. */
    public static final int NOTIFICATIONS_DISABLED = 1;
    /** Reason passed to UpdateListener.jpush: push was stopped in the app's own settings. */
    public static final int PUSH_STOPPED = 2;

    public interface GetServerConfigCallback {
        void onComplete();

        void onGetFailed();
    }

    public interface UpdateListener {
        void leanCloudTag(String tagName, Boolean isOpen, String childTag, boolean isupdate);

        /** index is the button the user tapped in the prompt: 0 cancel, 1 open settings. */
        void jpush(int retCode, int index);
    }

    /**
     * Requests the param config from the server and saves each value it returns; the callback
     * runs on the main thread once the reply (or its error) arrives.
     */
    public static void getServerConfig(Context context, final GetServerConfigCallback callback) {
        final ParamConfig paramConfig = HsConfiguration.getInstance().getParamConfig();
        // The handler is bound to the main looper, so both callbacks always run on the main
        // thread.
        paramConfig.requestConfig(new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                // Values are saved only for an INetworkEvent with return code 0. Any other reply,
                // including a non-event obj, saves nothing and reports failure.
                if (msg.obj instanceof INetworkEvent && ((INetworkEvent) msg.obj).getReturnCode() == 0) {
                    paramConfig.handleNetworkEvent((INetworkEvent) msg.obj);
                    callback.onComplete();
                } else {
                    callback.onGetFailed();
                }
            }
        });
    }

    /**
     * When the system blocks the app's notifications or push is stopped, asks the user to turn
     * them on and reports the tapped button to the listener. Nothing is shown otherwise.
     */
    public static void checkNotificationsSetting(Context context, final UpdateListener listener) {
        final int retCode;
        // The system block is checked first, so when both apply the reason given is
        // NOTIFICATIONS_DISABLED.
        if (!NotificationManagerCompat.from(context).areNotificationsEnabled()) {
            retCode = NOTIFICATIONS_DISABLED;
        } else if (JPushInterface.isPushStopped(context)) {
            retCode = PUSH_STOPPED;
        } else {
            // Notifications work, so no dialog is shown and the listener is never called.
            return;
        }
        // Builds and shows a dialog, so call this on the main thread with a context that can host
        // one.
        new HsAlertDialog.Builder(context)
                .setTitle("通知未开启")
                .setMessage("开启通知后，才能及时收到消息提醒")
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Each button reports the same reason together with its own index, 0 here
                        // and 1 below.
                        listener.jpush(retCode, 0);
                    }
                })
                .setPositiveButton("去开启", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        listener.jpush(retCode, 1);
                    }
                })
                .show();
    }
}
