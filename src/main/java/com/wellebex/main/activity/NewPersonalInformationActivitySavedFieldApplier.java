package com.wellebex.main.activity;

import com.wellebex.common.config.HsConfiguration;

/**
 * Applies a successful edit on the UI thread. Which fields change is chosen by the dialog title.
 */
class NewPersonalInformationActivitySavedFieldApplier implements Runnable {
    final NewPersonalInformationActivitySaveFieldCallback owner;

    NewPersonalInformationActivitySavedFieldApplier(NewPersonalInformationActivitySaveFieldCallback owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        if ("修改昵称".equals(this.owner.title)) {
            this.owner.activity.nickname = this.owner.value;
            this.owner.activity.nameView.setText(this.owner.value);
            // Only the nickname is pushed to HsConfiguration. The name and ID number stay local to
            // the activity.
            HsConfiguration.getInstance().setUserNickname(this.owner.activity.nickname);
        } else if ("修改姓名".equals(this.owner.title)) {
            this.owner.activity.realName = this.owner.value;
            this.owner.activity.realNameView.setText(this.owner.value);
        } else if ("修改身份证".equals(this.owner.title)) {
            this.owner.activity.idCardNumber = this.owner.value;
            this.owner.activity.idCardView.setText(this.owner.value);
            // gender comes from the parity of the sequence digit
            if (this.owner.activity.idCardNumber.length() == 15) {
                // parseInt throws NumberFormatException if that character is not a digit.
                if (Integer.parseInt(this.owner.activity.idCardNumber.substring(this.owner.activity.idCardNumber.length() - 1, this.owner.activity.idCardNumber.length())) % 2 != 0) {
                    this.owner.activity.genderView.setText("男");
                } else {
                    this.owner.activity.genderView.setText("女");
                }
            } else if (this.owner.activity.idCardNumber.length() == 18) {
                if (Integer.parseInt(this.owner.activity.idCardNumber.substring(this.owner.activity.idCardNumber.length() - 2, this.owner.activity.idCardNumber.length() - 1)) % 2 != 0) {
                    this.owner.activity.genderView.setText("男");
                } else {
                    this.owner.activity.genderView.setText("女");
                }
            }
            // birth date digits of the ID number
            String substring;
            // For 15 characters this takes the 6 characters at indices 6 to 11, for example
            // "110105491231002" gives "491231".
            if (this.owner.activity.idCardNumber.length() == 15) {
                substring = this.owner.activity.idCardNumber.substring(this.owner.activity.idCardNumber.length() - 9, this.owner.activity.idCardNumber.length() - 3);
                this.owner.activity.birthView.setText(substring);
            } else if (this.owner.activity.idCardNumber.length() == 18) {
                substring = this.owner.activity.idCardNumber.substring(this.owner.activity.idCardNumber.length() - 12, this.owner.activity.idCardNumber.length() - 4);
                this.owner.activity.birthView.setText(substring);
            } else if (this.owner.activity.idCardNumber.trim().length() == 0) {
                this.owner.activity.birthView.setText("");
                this.owner.activity.genderView.setText("");
            }
        }
    }
}
