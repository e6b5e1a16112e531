/*
 * Positive-button handler of the second, disagree dialog: it stores privacy consent in runtime
 * config, reports agreement to the manager's current callback, then dismisses the dialog and
 * clears the manager's showing flag.
 */
package com.wellebex.main.baseView.home;

import android.content.DialogInterface;

import com.wellebex.common.config.HsConfiguration;

class AgreeListener implements DialogInterface.OnClickListener {

    final HomeDialogManager manager;

    AgreeListener(HomeDialogManager manager) {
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
