package com.wellebex.quote.activity;

import android.content.DialogInterface;

class KlineSetActivityInvalidRsi1DialogListener implements DialogInterface.OnClickListener {
    final KlineSetActivity activity;

    KlineSetActivityInvalidRsi1DialogListener(KlineSetActivity activity) {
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
