package com.wellebex.frameworkgmu;

import com.wellebex.gmubase.utils.DialogUtils;

/** Opens the quote notice once its message arrives, unless an ad page has come up meanwhile. */
class GMUActivityQuoteNoticeHandler implements DialogUtils.DialogUtilsHandler {
    final GMUActivity activity;

    GMUActivityQuoteNoticeHandler(GMUActivity activity) {
        this.activity = activity;
    }

    public void onMsgContent(String msgContent) {
        if (!this.activity.hasAdPage) {
            DialogUtils.getInstance().openDialog(msgContent);
        }
    }
}
