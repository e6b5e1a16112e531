package com.wellebex.gmubase.utils;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.Settings;

/**
 * Checks before an APK download: the system download manager must be enabled.
 */
public class UpdateHelper {

    private static final String DOWNLOAD_PACKAGE = "com.android.providers.downloads";

    /** Whether the system download manager is enabled. */
    public static boolean checkDownloadState(Context context) {
        // Any failure, such as the package not being installed, counts as disabled.
        try {
            int state = context.getPackageManager().getApplicationEnabledSetting(DOWNLOAD_PACKAGE);
            // Both the default state and the enabled state count as enabled. Only the three
            // disabled states do not.
            return !(state == PackageManager.COMPONENT_ENABLED_STATE_DISABLED
                    || state == PackageManager.COMPONENT_ENABLED_STATE_DISABLED_USER
                    || state == PackageManager.COMPONENT_ENABLED_STATE_DISABLED_UNTIL_USED);
        } catch (Exception e) {
            return false;
        }
    }

    /** Asks the user to enable the download manager in the settings. */
    public static void showDialog(final Context context) {
        // Showing a dialog needs an activity context.
        new AlertDialog.Builder(context)
                .setMessage("下载管理器已被禁用，请启用后再更新")
                .setPositiveButton("去设置", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Opens the app details screen of the download provider, where the user
                        // can enable it again.
                        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                        intent.setData(Uri.parse("package:" + DOWNLOAD_PACKAGE));
                        context.startActivity(intent);
                    }
                })
                .setNegativeButton("取消", null)
                .show();
    }

    /** The id of the last APK download, or -1 when there is none. */
    public static long getLocalDownloadId(Context context) {
        long id = SharedPreferencesManager.getLongPreferenceSaveValue(DownloadUtils.KEY_DOWNLOAD_ID);
        // A stored id of zero or below maps to -1, so callers test a single value.
        return id <= 0 ? -1 : id;
    }
}
