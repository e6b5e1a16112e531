package com.wellebex.frameworkgmu;

import com.wellebex.gmubase.utils.DialogUtils;

/** Opens the quote notice once its message arrives, unless an ad page has come up meanwhile. */
class GMUActivityClosure9 implements DialogUtils.DialogUtilsHandler {
    final GMUActivity activity;

    GMUActivityClosure9(GMUActivity activity) {
        this.activity = activity;
    }

    public void onMsgContent(String msgContent) {
        // hasAdPage is read when the message arrives, so an ad page opened meanwhile suppresses
        // the dialog.
        if (!this.activity.hasAdPage) {
            DialogUtils.getInstance().openDialog(msgContent);
        }
    }
}
