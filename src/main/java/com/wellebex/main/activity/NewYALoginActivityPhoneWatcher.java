/*
 * Watches the phone field. It clears the password when the number drops from 11 characters to 10.
 * After each edit it enables the login button only when both phone and password are non-blank,
 * taking the button background from app_theme_style.
 */
package com.wellebex.main.activity;

import android.text.Editable;
import android.text.TextWatcher;

import com.wellebex.common.config.HsConfiguration;
import com.wellebex.main.R;

class NewYALoginActivityPhoneWatcher implements TextWatcher {
    final NewYALoginActivity activity;

    NewYALoginActivityPhoneWatcher(NewYALoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTextChanged(CharSequence text, int start, int before, int count) {
        // pendingPhone holds the previous text, so deleting one digit of an 11-digit number (11
        // then 10) wipes the password; pendingPhone must be non-null before the first edit.
        if(this.activity.pendingPhone.length() == 11 && text.length() == 10) {
            this.activity.loginPasswordEdit.setText("");
        }

        this.activity.pendingPhone = "" + text;
    }

    @Override
    public void afterTextChanged(Editable editable) {
        if(!"".equals(editable.toString().trim()) && !"".equals(this.activity.loginPasswordEdit.getText().toString().trim())) {
            if("1".equals(HsConfiguration.getInstance().getParamConfig().getConfig("app_theme_style"))) {
                this.activity.loginButton.setBackgroundResource(R.drawable.login_btn_bg);
            } else {
                this.activity.loginButton.setBackgroundResource(R.drawable.binding_button);
            }

            // The button's tag records its enabled state as Integer 1 or 0.
            this.activity.loginButton.setTag(Integer.valueOf(1));
        } else {
            this.activity.loginButton.setBackgroundResource(R.drawable.new_yalogin_button);
            this.activity.loginButton.setTag(Integer.valueOf(0));
        }

    }

    @Override
    public void beforeTextChanged(CharSequence text, int start, int count, int after) {
    }
}
