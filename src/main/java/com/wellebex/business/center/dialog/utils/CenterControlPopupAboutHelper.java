/*
 * Static entry points that build a packet for one activity type, show its chosen entry in a dialog
 * and record the showing when the dialog reports a result. showActivityPopup (type 11) and
 * showNoticePopup (type 13) read only cached data through findActivity. refreshPopups and
 * resetPopups fetch fresh data into the store for a later show. currentPacket and currentDialog
 * are static and shared, so each show replaces the packet that the dialog callbacks record
 * against.
 */
package com.wellebex.business.center.dialog.utils;

import android.content.Context;

import com.wellebex.business.base.AbstractBaseActivity;
import com.wellebex.business.center.ControlToolUtils;
import com.wellebex.business.center.dialog.base.CenterControlDialog;
import com.wellebex.business.center.dialog.base.CenterControlDialogCallback;
import com.wellebex.business.center.dialog.data.CenterControlPopupAboutModel;
import com.wellebex.business.center.dialog.data.CenterControlPopupAboutPacket;
import com.wellebex.business.center.dialog.view.PopupActivity;
import com.wellebex.business.center.dialog.view.PopupAffiche;
import com.wellebex.common.config.HsConfiguration;
import com.wellebex.common.utils.Tool;

public class CenterControlPopupAboutHelper {
    public static long lastCheckTime = 0;
    private static CenterControlDialog currentDialog;
    /**
     * Callbacks read this field when the dialog reports, not when it was created, so a newer show
     * changes which packet gets recordShown.
     */
    static CenterControlPopupAboutPacket currentPacket;

    private static void showActivityPopup(final Context context) {
        currentPacket = new CenterControlPopupAboutPacket(CenterControlPopupAboutPacket.ACTIVITY_TYPE_11);
        CenterControlPopupAboutModel.ActivityBean.ActivityListBean activity = currentPacket.findActivity();
        // The entry is shown only when its image path is accepted as an image source; otherwise
        // nothing is shown or recorded.
        if (activity == null || !ControlToolUtils.isImageSource(activity.getImage_path())) {
            return;
        }
        currentDialog = new PopupActivity(context, activity, new CenterControlDialogCallback() {
            @Override
            public void onResult() {
                if (currentPacket != null) {
                    currentPacket.recordShown();
                }
            }
        });
        currentDialog.show();
    }

    public static void showNoticePopup(AbstractBaseActivity activity) {
        CenterControlDialogCallback callback = new CenterControlDialogCallback() {
            @Override
            public void onResult() {
                if (currentPacket != null) {
                    currentPacket.recordShown();
                }
            }
        };
        currentPacket = new CenterControlPopupAboutPacket(CenterControlPopupAboutPacket.ACTIVITY_TYPE_13);
        currentPacket.findActivity();
        CenterControlPopupAboutModel.ActivityBean.ActivityListBean notice = currentPacket.findActivity();
        // A notice without a content form is never shown.
        if (notice != null && notice.getContent_form() != null) {
            String forcedFlag = notice.getForced_flag();
            boolean switchOn = HsConfiguration.getInstance().getRuntimeConfig().getBoolean("is_common_notice_switch_open");
            // Shown when the notice is forced or the common notice switch is on
            if ((Tool.isEmpty(forcedFlag) || !"1".equals(forcedFlag)) && !switchOn) {
                return;
            }
            currentDialog = new PopupAffiche(activity, notice, callback);
            currentDialog.show();
        }
    }

    /**
     * Fetches types 1 and 11 without a callback, so the responses only refresh the stored caches.
     * The open dialog is reset whether or not popups are enabled.
     */
    public static void refreshPopups() {
        if (isPopupEnabled()) {
            CenterControlPopupAboutPacket packet = new CenterControlPopupAboutPacket(CenterControlPopupAboutPacket.ACTIVITY_TYPE_1);
            packet.fetchActivities(null);
            packet = new CenterControlPopupAboutPacket(CenterControlPopupAboutPacket.ACTIVITY_TYPE_11);
            packet.fetchActivities(null);
        }
        if (currentDialog != null) {
            currentDialog.reset();
        }
    }

    /**
     * When popups are disabled, all four caches are emptied, so later shows find no entry.
     */
    public static void resetPopups() {
        if (isPopupEnabled()) {
            CenterControlPopupAboutPacket packet = new CenterControlPopupAboutPacket(CenterControlPopupAboutPacket.ACTIVITY_TYPE_13);
            packet.fetchActivities(null);
        } else {
            CenterControlPopupAboutPacket.clearCache();
        }
    }

    public static boolean isPopupEnabled() {
        return HsConfiguration.getInstance().getParamConfig().getConfigBoolean("tzyj_operation_managercenter");
    }
}
