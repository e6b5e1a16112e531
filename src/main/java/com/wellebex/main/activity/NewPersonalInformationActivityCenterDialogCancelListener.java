package com.wellebex.main.activity;

import android.view.View;

/**
 * Cancel button of the text-input dialog: closes it without saving.
 */
class NewPersonalInformationActivityCenterDialogCancelListener implements View.OnClickListener {
    final NewPersonalInformationActivity.CenterDialog dialog;
    final NewPersonalInformationActivity activity;

    NewPersonalInformationActivityCenterDialogCancelListener(NewPersonalInformationActivity.CenterDialog centerDialog, NewPersonalInformationActivity newPersonalInformationActivity) {
        this.dialog = centerDialog;
        this.activity = newPersonalInformationActivity;
    }

    @Override
    public void onClick(View view) {
        this.dialog.dismiss();
    }
}
