/*
 * Permission callback for the open-account flow. When access is granted and param config
 * open_account_login_auth is true, an unregistered user goes to page "1-50-4" with "2-16" as
 * next_activity_id. A registered user, or any user when that flag is false, opens the account page
 * directly. On denial it shows a dialog with the app name about camera and storage access; its
 * second button opens app settings.
 */
package com.wellebex.business.center;

import android.content.Intent;

import com.wellebex.business.R;
import com.wellebex.common.config.HsConfiguration;
import com.wellebex.common.utils.ForwardUtils;
import com.wellebex.common.utils.Tool;
import com.wellebex.permission.IPermissionsCallback;
import com.wellebex.widget.dialog.HsAlertDialog;

final class CenterControlUtilsOpenAccountPermissionCallback implements IPermissionsCallback {
    CenterControlUtilsOpenAccountPermissionCallback() {
    }

    @Override
    public void granted() {
        if (HsConfiguration.getInstance().getParamConfig().getBoolean("open_account_login_auth")) {
            if (HsConfiguration.getInstance().getRuntimeConfig().isRegistered()) {
                openAccount();
                return;
            }
            // The next_activity_id extra tells the "1-50-4" page which page to open after it.
            Intent intent = new Intent();
            intent.putExtra("next_activity_id", "2-16");
            ForwardUtils.forward(CenterControlUtils.context, "1-50-4", intent);
            return;
        }
        openAccount();
    }

    private void openAccount() {
        // Only an app id equal to this literal uses "gtja_open_account"; every other app goes to
        // "2-16".
        if ("tzyjgtjaqh".equals(Tool.getAppId())) {
            ForwardUtils.forward(CenterControlUtils.context, "gtja_open_account");
        } else {
            ForwardUtils.forward(CenterControlUtils.context, "2-16");
        }
    }

    @Override
    public void denied(String[] permissions) {
        // The app name is formatted into %s. "取消" is added without a listener, and "去开启" runs
        // OpenPermissionSettingsListener.
        new HsAlertDialog.Builder(CenterControlUtils.context).setTitle("在线开户功能权限开启").setMessage(String.format("%s需要您授权访问相机和读写手机存储的权限，这些可在“设置”中配置。", new Object[]{CenterControlUtils.context.getString(R.string.app_name)})).addButton("取消").addButton("去开启", new OpenPermissionSettingsListener(this)).show();
    }
}
