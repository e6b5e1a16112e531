/*
 * Runs on the UI thread when posted by the reset account query. It shows the reset-success toast
 * and returns the callback's activity to the login page by setting its title and currentPage
 * before calling showCurrentPage.
 */
package com.wellebex.main.activity;

import com.wellebex.business.utils.ToastHelper;

class NewYALoginActivityResetBackToLogin implements Runnable {
    final NewYALoginActivityResetAccountQueryCallback callback;

    NewYALoginActivityResetBackToLogin(NewYALoginActivityResetAccountQueryCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        ToastHelper.showResetSuccess();
        this.callback.activity.setCustomeTitle("登录");
        this.callback.activity.currentPage = "LOGIN";
        this.callback.activity.showCurrentPage();
    }
}
