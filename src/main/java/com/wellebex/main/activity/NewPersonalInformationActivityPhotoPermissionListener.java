package com.wellebex.main.activity;

import android.Manifest;
import android.content.DialogInterface;

import com.wellebex.permission.PermissionUtils;

/**
 * "允许" of the explanation dialog: asks for the photo-library permissions; the result goes to
 * NewPersonalInformationActivityPhotoPermissionCallback.
 */
class NewPersonalInformationActivityPhotoPermissionListener implements DialogInterface.OnClickListener {
    final NewPersonalInformationActivity activity;

    NewPersonalInformationActivityPhotoPermissionListener(NewPersonalInformationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        PermissionUtils.requestPermissions(activity, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE},
                new NewPersonalInformationActivityPhotoPermissionCallback(this));
    }
}
