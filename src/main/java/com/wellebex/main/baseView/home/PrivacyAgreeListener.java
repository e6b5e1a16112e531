/*
 * Positive-button handler of the first privacy dialog. It stores "true" under the consent key that
 * checkPrivacyAgreement reads, calls the current callback's onAgree, dismisses the dialog and only
 * then clears dialogShowing.
 */
package com.wellebex.main.baseView.home;

import android.content.DialogInterface;

import com.wellebex.common.config.HsConfiguration;

class PrivacyAgreeListener implements DialogInterface.OnClickListener {

    final HomeDialogManager manager;

    PrivacyAgreeListener(HomeDialogManager manager) {
        this.manager = manager;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        HsConfiguration.getInstance().getRuntimeConfig().putValue("is_confirm_individual_privacy", "true");
        if (manager.callback != null) {
            manager.callback.onAgree();
        }
        dialog.dismiss();
        manager.dialogShowing = false;
    }
}
