package com.wellebex.gmubase.utils;

import android.app.ProgressDialog;
import android.content.Context;

/**
 * Progress dialog of the APK download (horizontal bar, set up by ProgressDialogActivity).
 */
public class DownloadProgressDialog extends ProgressDialog {

    /**
     * Adds no behaviour to ProgressDialog; all setup is done by the caller.
     */
    public DownloadProgressDialog(Context context) {
        super(context);
    }
}
