package com.wellebex.main.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

/**
 * "去开启" after a denial: opens the app's system settings page so the permission can be turned on.
 */
class NewPersonalInformationActivityPhotoSettingsListener implements DialogInterface.OnClickListener {
    final NewPersonalInformationActivityPhotoPermissionCallback callback;

    NewPersonalInformationActivityPhotoSettingsListener(NewPersonalInformationActivityPhotoPermissionCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        NewPersonalInformationActivity activity = callback.owner.activity;
        Intent setting = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        setting.setData(Uri.fromParts("package", activity.getPackageName(), null));
        activity.startActivity(setting);
    }
}
