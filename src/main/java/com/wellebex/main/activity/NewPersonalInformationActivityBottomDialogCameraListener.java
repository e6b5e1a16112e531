/*
 * Camera option in the bottom dialog: a click clears the activity's pending upload URIs, closes
 * the dialog and asks the activity to open the camera.
 */
package com.wellebex.main.activity;

import android.view.View;

class NewPersonalInformationActivityBottomDialogCameraListener implements View.OnClickListener {
    final NewPersonalInformationActivity.BottomDialog dialog;
    final NewPersonalInformationActivity activity;

    NewPersonalInformationActivityBottomDialogCameraListener(NewPersonalInformationActivity.BottomDialog bottomDialog, NewPersonalInformationActivity newPersonalInformationActivity) {
        this.dialog = bottomDialog;
        this.activity = newPersonalInformationActivity;
    }

    @Override
    public void onClick(View view) {
        this.activity.uploadUris = null;
        this.dialog.dialog.dismiss();
        // Runs after the dismissal, so the dialog is already closed when the camera opens.
        this.activity.openCamera();
    }
}
