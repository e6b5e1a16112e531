package com.wellebex.main.activity;

import android.view.View;

/**
 * Second option in the bottom dialog. It clears pending upload URIs, closes the dialog and
 * opens the photo library.
 */
class NewPersonalInformationActivityBottomDialogAlbumListener implements View.OnClickListener {
    final NewPersonalInformationActivity.BottomDialog dialog;
    final NewPersonalInformationActivity activity;

    NewPersonalInformationActivityBottomDialogAlbumListener(NewPersonalInformationActivity.BottomDialog bottomDialog, NewPersonalInformationActivity newPersonalInformationActivity) {
        this.dialog = bottomDialog;
        this.activity = newPersonalInformationActivity;
    }

    @Override
    public void onClick(View view) {
        this.activity.uploadUris = null;
        this.dialog.dialog.dismiss();
        this.activity.openImage();
    }
}
