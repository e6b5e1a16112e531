package com.wellebex.main.activity;

import android.Manifest;
import android.content.DialogInterface;

import com.wellebex.permission.PermissionUtils;

/**
 * "允许" of the explanation dialog: asks for the camera and storage permissions; the result goes to
 * NewPersonalInformationActivityCameraPermissionCallback.
 */
class NewPersonalInformationActivityCameraPermissionListener implements DialogInterface.OnClickListener {
    final NewPersonalInformationActivity activity;

    NewPersonalInformationActivityCameraPermissionListener(NewPersonalInformationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        PermissionUtils.requestPermissions(activity, new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE},
                new NewPersonalInformationActivityCameraPermissionCallback(this));
    }
}
