/*
 * Keeps the login button in step with the password and phone fields after each password edit. Tag
 * 0 with the new_yalogin_button drawable means at least one of the two fields is blank after
 * trimming. Tag 1 means both hold text.
 */
package com.wellebex.main.activity;

import android.text.Editable;
import android.text.TextWatcher;

import com.wellebex.common.config.HsConfiguration;
import com.wellebex.main.R;

class NewYALoginActivityPasswordWatcher implements TextWatcher {
    final NewYALoginActivity activity;

    NewYALoginActivityPasswordWatcher(NewYALoginActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void afterTextChanged(Editable editable)
    {
        // Trimming makes whitespace-only input count as blank, so a password of two spaces still
        // leaves tag 0.
        if (("".equals(editable.toString().trim())) || ("".equals(activity.loginPhoneEdit.getText().toString().trim())))
        {
            activity.loginButton.setBackgroundResource(R.drawable.new_yalogin_button);
            activity.loginButton.setTag(Integer.valueOf(0));
            return;
        }
        // An app_theme_style of "1" picks login_btn_bg for the filled state; any other value, null
        // included, picks binding_button.
        if ("1".equals(HsConfiguration.getInstance().getParamConfig().getParamValue("app_theme_style")))
            activity.loginButton.setBackgroundResource(R.drawable.login_btn_bg);
        else
            activity.loginButton.setBackgroundResource(R.drawable.binding_button);
        activity.loginButton.setTag(Integer.valueOf(1));
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count)
    {
    }
}
