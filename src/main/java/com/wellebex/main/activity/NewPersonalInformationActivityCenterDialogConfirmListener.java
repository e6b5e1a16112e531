/*
 * Confirm handler for the text-input dialog: it closes the dialog, stores the trimmed text in
 * inputText, checks nickname and name length, shows an address in the activity's address view,
 * then passes type and text to setData.
 */
package com.wellebex.main.activity;

import android.view.View;

import com.wellebex.common.utils.Tool;

class NewPersonalInformationActivityCenterDialogConfirmListener implements View.OnClickListener {
    final NewPersonalInformationActivity.CenterDialog dialog;
    final NewPersonalInformationActivity activity;
    final String type;

    NewPersonalInformationActivityCenterDialogConfirmListener(NewPersonalInformationActivity.CenterDialog centerDialog, NewPersonalInformationActivity newPersonalInformationActivity, String type) {
        this.dialog = centerDialog;
        this.activity = newPersonalInformationActivity;
        this.type = type;
    }

    @Override
    public void onClick(View view) {
        // Dismissal comes before validation, so a rejected entry still closes the dialog without
        // saving.
        this.dialog.dialog.dismiss();
        this.dialog.inputText = this.dialog.editView.getText().toString().trim();
        if ("修改昵称".equals(this.type)) {
            // A 10-character nickname is rejected and a 9-character one passes; the return skips
            // setData.
            if (this.dialog.inputText.length() >= 10) {
                Tool.showToast("用户昵称不能超过10位！");
                return;
            }
        } else if ("修改姓名".equals(this.type)) {
            if (this.dialog.inputText.length() >= 10) {
                Tool.showToast("用户姓名不能超过10位！");
                return;
            }
        } else if (!("修改身份证".equals(this.type) || !"修改地址".equals(this.type))) {
            this.activity.addressView.setText(this.dialog.editView.getText().toString().trim());
        }
        // Identity numbers are sent without any length check here. Gender and birth date are
        // derived later, in NewPersonalInformationActivitySavedFieldApplier.
        this.activity.setData(this.type, this.dialog.inputText);
    }
}
