package com.wellebex.main.activity;

import android.view.View;

/**
 * Cancel option of the avatar bottom dialog: only closes it.
 */
class NewPersonalInformationActivityBottomDialogCancelListener implements View.OnClickListener {
    final NewPersonalInformationActivity.BottomDialog dialog;
    final NewPersonalInformationActivity activity;

    NewPersonalInformationActivityBottomDialogCancelListener(NewPersonalInformationActivity.BottomDialog bottomDialog, NewPersonalInformationActivity newPersonalInformationActivity) {
        this.dialog = bottomDialog;
        this.activity = newPersonalInformationActivity;
    }

    @Override
    public void onClick(View view) {
        this.dialog.dismiss();
    }
}
