package com.wellebex.quote.activity;

import android.content.DialogInterface;

class KlineSetActivityInvalidPsy2DialogListener implements DialogInterface.OnClickListener {
    final KlineSetActivity activity;

    KlineSetActivityInvalidPsy2DialogListener(KlineSetActivity activity) {
        this.activity = activity;
    }

    /**
     * Every button closes the dialog and resets hasInvalidInput to false; which is never checked.
     */
    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        activity.hasInvalidInput = false;
    }
}
