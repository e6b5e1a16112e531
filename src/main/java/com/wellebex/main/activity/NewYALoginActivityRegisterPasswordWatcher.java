/*
 * Re-checks the register submit button after each edit of the password field. If it, or any of the
 * safety, phone or confirm fields, is blank after trimming, the button gets new_yalogin_button and
 * tag 0; otherwise it gets binding_button and tag 1.
 */
package com.wellebex.main.activity;

import android.text.Editable;
import android.text.TextWatcher;

import com.wellebex.main.R;

class NewYALoginActivityRegisterPasswordWatcher implements TextWatcher {
    final NewYALoginActivity activity;

    NewYALoginActivityRegisterPasswordWatcher(NewYALoginActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void afterTextChanged(Editable editable)
    {
        // The || chain stops at the first blank field. Spaces alone count as blank, so "  " in any
        // field keeps tag 0.
        if (("".equals(editable.toString().trim())) || ("".equals(activity.registerSafetyEdit.getText().toString().trim())) || ("".equals(activity.registerPhoneEdit.getText().toString().trim())) || ("".equals(activity.registerConfirmEdit.getText().toString().trim())))
        {
            activity.registerSubmitButton.setBackgroundResource(R.drawable.new_yalogin_button);
            activity.registerSubmitButton.setTag(Integer.valueOf(0));
            return;
        }
        activity.registerSubmitButton.setBackgroundResource(R.drawable.binding_button);
        activity.registerSubmitButton.setTag(Integer.valueOf(1));
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count)
    {
    }
}
