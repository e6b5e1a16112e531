package com.wellebex.main.notification;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.WindowManager;

import cn.jpush.android.api.JPushInterface;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.wellebex.business.center.CenterControlData;
import com.wellebex.business.center.CenterControlUtils;
import com.wellebex.business.open.dialog.OpenDialog;
import com.wellebex.business.open.dialog.OpenDialogBuilder;
import com.wellebex.business.open.dialog.model.DialogBtnItemDTO;
import com.wellebex.business.open.dialog.model.DialogClickEventDTO;
import com.wellebex.common.manager.HsActivityManager;
import com.wellebex.common.utils.Tool;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

public class NotificationReceiver {

    public void showNotificationDialog(Context context, Bundle bundle) {
        // Nothing is shown without a top activity that is still alive.
        Activity activity = HsActivityManager.getInstance().getTopActivity();
        if (activity == null) return;
        if (Tool.isActivityFinished(activity)) {
            return;
        }
        // Only bundles carrying alert text produce a dialog.
        if (bundle != null && bundle.getString(JPushInterface.EXTRA_ALERT) != null) {
            // Matches against activity.toString(), which contains the class name, so launch,
            // splash and guide screens never get the dialog.
            if (activity.toString().contains("PreloadActivity")
                    || activity.toString().contains("SplashActivity")
                    || activity.toString().contains("GuideActivity")) {
                return;
            } else if (!hasOverlayWindow(activity)) {
                String title = bundle.getString(JPushInterface.EXTRA_NOTIFICATION_TITLE);
                // Defaults to an empty string, which lets the extras' alert value fill it in
                // below.
                String alert = bundle.getString(JPushInterface.EXTRA_ALERT, "");
                JSONObject extra = JSON.parseObject(bundle.getString(JPushInterface.EXTRA_EXTRA));
                String jumpUrl = null;
                if (extra != null) {
                    if (TextUtils.isEmpty(title)) {
                        title = extra.getString("title");
                    }
                    if (TextUtils.isEmpty(alert)) {
                        alert = extra.getString("alert");
                    }

                    String html = extra.getString("messageContent");
                    String link = extra.getString("message_link");
                    // Whitespace-only content does not count as rich text. For example,
                    // messageContent "  " with message_link "" falls through to link.
                    if (html != null && !TextUtils.isEmpty(html.trim())) {
                        jumpUrl = "richtext://" + html;
                    } else if (!TextUtils.isEmpty(link)) {
                        jumpUrl = link;
                    } else {
                        jumpUrl = extra.getString("link");
                    }
                }
                DialogClickEventDTO event = new DialogClickEventDTO();
                event.setIconName(title);
                event.setClientJumpUrl(jumpUrl);
                event.setAuthType("0");
                OpenDialog dialog = new OpenDialogBuilder(activity)
                        .withType("text").withClickEvent(event).withContent(alert)
                        .withTitle(title).withButtons(new ArrayList<DialogBtnItemDTO>() {

                            {
                                add(DialogBtnItemDTO.createConfirmBtn());
                            }
                        }, null)
                        .build();
                if (dialog != null) {
                    dialog.show();
                }

                // Clears the tray notification by its id (0 if the key is missing), even when
                // build returned no dialog.
                JPushInterface.clearNotificationById(context, bundle.getInt(JPushInterface.EXTRA_NOTIFICATION_ID));

            }
        }

    }

    /**
     * When extras are missing, jumpUrl stays null and is still handed to handleEvent. Unlike the
     * dialog path, this path has no alert text and no screen checks.
     */
    public void openNotificationEvent(Context context, Bundle bundle) {
        if (bundle == null) return;
        String title = bundle.getString(JPushInterface.EXTRA_NOTIFICATION_TITLE);
        JSONObject extra = JSON.parseObject(bundle.getString(JPushInterface.EXTRA_EXTRA));
        String jumpUrl = null;
        if (extra != null) {
            if (TextUtils.isEmpty(title)) {
                title = extra.getString("title");
            }
            String html = extra.getString("messageContent");
            if (html != null && !TextUtils.isEmpty(html.trim())) {
                jumpUrl = "richtext://" + html;
            } else {
                jumpUrl = extra.getString("message_link");
                if (TextUtils.isEmpty(jumpUrl)) {
                    jumpUrl = extra.getString("link");
                }
            }
        }

        CenterControlData centerControlData = new CenterControlData();
        centerControlData.setEvt(jumpUrl);
        // Marked as not needing login and as a native event, with the title as display text.
        centerControlData.setNeedLogin("0");
        centerControlData.setType("native");
        centerControlData.setText(title);
        Activity activity = HsActivityManager.getInstance().getTopActivity();
        CenterControlUtils.handleEvent(centerControlData, activity);

    }

    /**
     * Uses reflection to read the WindowManager's private mGlobal object and its mViews list of
     * root views. It reports an overlay when there are more root views than activities on the
     * stack. For example, 3 activities and 4 views gives true.
     */
    private boolean hasOverlayWindow(Activity activity) {
        try {
            WindowManager windowManager = activity.getWindowManager();

            Field fieldGlobal = windowManager.getClass().getDeclaredField("mGlobal");
            fieldGlobal.setAccessible(true);
            Object obGlobal = fieldGlobal.get(windowManager);

            Field fieldView = obGlobal.getClass().getDeclaredField("mViews");
            fieldView.setAccessible(true);
            Object obView = fieldView.get(obGlobal);
            if (obView instanceof List) {
                int windowCount = ((List) obView).size();
                int activityCount = HsActivityManager.getInstance().getActivityStack() != null
                        ? HsActivityManager.getInstance().getActivityStack().size() : 0;
                if (windowCount > activityCount) {
                    return true;
                }
            }
            return false;
        } catch (Exception e) {

        }
        // Any reflection failure lands here, so the dialog is suppressed when the check cannot be
        // made.
        return true;
    }
}
