package com.wellebex.main.activity;

import com.wellebex.business.utils.ToastHelper;

/**
 * Runs on the UI thread because it changes views. It ends the reset and returns the screen to the
 * login page.
 */
class NewYALoginActivity$27$1 implements Runnable {
    final NewYALoginActivity$27 callback;

    NewYALoginActivity$27$1(NewYALoginActivity$27 callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        ToastHelper.showResetSuccess();
        this.callback.activity.setCustomeTitle("登录");
        this.callback.activity.currentPage = "LOGIN";
        this.callback.activity.initNetwork();
    }
}
