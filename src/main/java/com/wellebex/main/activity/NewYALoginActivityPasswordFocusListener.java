/*
 * Empties the login password field each time it gains focus, so the password is always entered
 * afresh rather than edited.
 */
package com.wellebex.main.activity;

import android.view.View;

class NewYALoginActivityPasswordFocusListener implements View.OnFocusChangeListener {
    final NewYALoginActivity activity;

    NewYALoginActivityPasswordFocusListener(NewYALoginActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onFocusChange(View view, boolean hasFocus)
    {
        if (hasFocus) {
            activity.loginPasswordEdit.setText("");
        }
    }
}
