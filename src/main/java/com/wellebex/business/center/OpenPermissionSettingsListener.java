/*
 * Dialog button handler that opens the app settings screen through IntentTools using the static
 * CenterControlUtils.context. It then dismisses the clicked dialog. The context must already be
 * set.
 */
package com.wellebex.business.center;

import android.content.DialogInterface;

import com.wellebex.common.constant.IntentTools;

class OpenPermissionSettingsListener implements DialogInterface.OnClickListener {
    final CenterControlUtilsOpenAccountPermissionCallback outer;

    OpenPermissionSettingsListener(CenterControlUtilsOpenAccountPermissionCallback outer) {
        this.outer = outer;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        IntentTools.openAppSettings(CenterControlUtils.context);
        dialogInterface.dismiss();
    }
}
