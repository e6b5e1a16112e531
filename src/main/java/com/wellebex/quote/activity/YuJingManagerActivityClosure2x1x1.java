package com.wellebex.quote.activity;

import com.wellebex.common.utils.HsLog;

/**
 * Confirmed-delete action: reads the row index from the clicked view's tag and starts a token
 * fetch in mode 1, which then deletes that row's warning.
 */
class YuJingManagerActivityClosure2x1x1 implements Runnable {
    final YuJingManagerActivityClosure2x1 dialogAction;

    YuJingManagerActivityClosure2x1x1(YuJingManagerActivityClosure2x1 dialogAction) {
        this.dialogAction = dialogAction;
    }

    @Override
    public void run() {
        // The tag must hold an Integer row index; any other tag type throws here.
        int i = (Integer) dialogAction.view.getTag();
        HsLog.error("test", "tag   i = " + dialogAction.view.getTag());
        // The delete itself uses this tag index, while the later removal from the list uses
        // selectedPosition, so the two must refer to the same row.
        dialogAction.listener.activity.accessToken(1, dialogAction.listener.activity.dataList.get(i));
    }
}
